package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class BodyHistoryModule {

    public BodyDataPresenter provideBodyDetailsPresenter(LinkdataRepository linkdataRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, BodyHistoryUseCase bodyHistoryUseCase) {
        return new BodyDataPresenter(linkdataRepository, accountProvider, databaseUserManager, bodyHistoryUseCase);
    }
}
