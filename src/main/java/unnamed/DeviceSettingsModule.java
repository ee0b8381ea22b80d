/*
 * Builds the two view models of the device settings screen, passing each dependency straight to
 * the constructor.
 */
package unnamed;

import android.app.Application;

/**
 * Provides the objects of its screen, each call a new one.
 */
public final class DeviceSettingsModule {

    /**
     * Six dependencies, in constructor order; none is checked.
     */
    public DeviceSettingsViewModel provideDeviceSettingsViewModel(Application application, DatabaseDeviceManager databaseDeviceManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, FirebaseAnalyticsManager firebaseAnalyticsManager, DeviceSettingsLoader deviceSettingsLoader) {
        return new DeviceSettingsViewModel(application, databaseDeviceManager, preferencesAppManager, accountProvider, firebaseAnalyticsManager, deviceSettingsLoader);
    }

    /**
     * The header view model shares only PreferencesAppManager with the settings view model.
     */
    public DeviceSettingsHeaderViewModel provideDeviceSettingsHeaderViewModel(PreferencesAppManager preferencesAppManager) {
        return new DeviceSettingsHeaderViewModel(preferencesAppManager);
    }
}
