/*
 * Creates the support manager from the user database manager, the account provider and the device
 * database manager, passed on in that order.
 */
package unnamed;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class SupportModule {

    public ZendeskSupportManager provideZendeskSupportManager(DatabaseUserManager databaseUserManager, AccountProvider accountProvider, DatabaseDeviceManager databaseDeviceManager) {
        return new ZendeskSupportManager(databaseUserManager, accountProvider, databaseDeviceManager);
    }
}
