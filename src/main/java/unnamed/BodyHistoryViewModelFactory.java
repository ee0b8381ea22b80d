package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through BodyHistoryModule.provideBodyHistoryViewModel; a null from the module fails here.
 */
public final class BodyHistoryViewModelFactory {
    public static Object create(BodyHistoryModule module, LinkdataRepository linkdataRepository, AccountProvider accountProvider, DatabaseUserManager databaseUserManager, BodyHistoryUseCase bodyHistoryUseCase) {
        return Preconditions.checkNotNullFromProvides(module.provideBodyHistoryViewModel(linkdataRepository, accountProvider, databaseUserManager, bodyHistoryUseCase));
    }
}
