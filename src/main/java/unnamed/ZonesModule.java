/*
 * Passes both dependencies straight to the ZonesPresenter constructor without checking or keeping
 * them.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class ZonesModule {

    public ZonesPresenter provideZonesPresenter(AccountProvider accountProvider, DatabaseUserManager databaseUserManager) {
        return new ZonesPresenter(accountProvider, databaseUserManager);
    }
}
