/*
 * Static factory that asks the DataModule for an AccountManager built on the given linkdata
 * repository, and throws if the module returns null.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Hands out the {@link AccountManager} of the {@link DataModule} directly; no provider is kept for
 * it.
 */
public final class StorageServiceFactory {

    public static AccountManager create(DataModule module, LinkdataRepository linkdataRepository) {
        return Preconditions.checkNotNullFromProvides(module.provideAccountManager(linkdataRepository));
    }
}
