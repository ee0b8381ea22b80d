/*
 * Each create call asks the module again, so every caller gets a new ZonesPresenter over the
 * dependencies it passed in.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through ZonesModule.provideZonesPresenter; a null from the module fails here.
 */
public final class ZonesViewModelFactory {
    public static ZonesPresenter create(ZonesModule module, AccountProvider accountProvider, DatabaseUserManager databaseUserManager) {
        return Preconditions.checkNotNullFromProvides(module.provideZonesPresenter(accountProvider, databaseUserManager));
    }
}
