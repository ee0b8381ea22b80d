/*
 * Builds the support manager by passing the user database manager, the account provider and the
 * device database manager straight to the module's provider method. Nothing is kept between calls.
 */
package unnamed;

import dagger.internal.Preconditions;

/**
 * Builds the object through SupportModule.provideZendeskSupportManager; a null from the module fails here.
 */
public final class SupportHelperFactory {
    public static ZendeskSupportManager create(SupportModule module, DatabaseUserManager databaseUserManager, AccountProvider accountProvider, DatabaseDeviceManager databaseDeviceManager) {
        return Preconditions.checkNotNullFromProvides(module.provideZendeskSupportManager(databaseUserManager, accountProvider, databaseDeviceManager));
    }
}
