package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class BodyHistoryModule {

    public BodyHistoryViewModel provideBodyHistoryViewModel(LinkdataRepository linkdataRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, BodyHistoryUseCase bodyHistoryUseCase) {
        return new BodyHistoryViewModel(linkdataRepository, accountProvider, databaseUserManager, bodyHistoryUseCase);
    }
}
