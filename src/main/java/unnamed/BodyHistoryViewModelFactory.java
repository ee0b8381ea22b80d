package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through BodyHistoryModule.provideBodyDetailsPresenter; a null from the module fails here.
 */
public final class BodyHistoryViewModelFactory {
    public static BodyDataPresenter create(BodyHistoryModule module, LinkdataRepository linkdataRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, BodyHistoryUseCase bodyHistoryUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideBodyDetailsPresenter(linkdataRepository, accountProvider, databaseUserManager, bodyHistoryUseCase));
    }
}
