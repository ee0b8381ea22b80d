/*
 * The one method builds a UserSettingsViewModel from the six collaborators it is given and passes
 * them to the constructor in the same order; nothing is checked for null here.
 */
package unnamed;

import android.app.Application;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class HomeSettingsModule {

    public UserSettingsViewModel provideUserSettingsViewModel(Application application, PreferencesAppManager preferencesAppManager, AccountProvider preferencesAccountManager, DatabaseDeviceManager databaseDeviceManager, LinkdataRepository linkdataRequestManager, DatabaseUserManager databaseUserManager) {
        return new UserSettingsViewModel(application, preferencesAppManager, preferencesAccountManager, databaseDeviceManager, linkdataRequestManager, databaseUserManager);
    }
}
