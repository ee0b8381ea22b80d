/*
 * Static entry with no state that hands all six dependencies to the module unchanged.
 */
package unnamed;

import android.app.Application;
import dagger.internal.Preconditions;

/**
 * Builds the object through DeviceSettingsModule.provideDeviceSettingsViewModel; a null from the module fails here.
 */
public final class DeviceSettingsViewModelFactory {
    /**
     * The module must not be null; the six dependencies are forwarded in order without checks, so
     * a null among them reaches the constructor.
     */
    public static DeviceSettingsViewModel create(DeviceSettingsModule module, Application application, DatabaseDeviceManager databaseDeviceManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, FirebaseAnalyticsManager firebaseAnalyticsManager, DeviceSettingsLoader deviceSettingsLoader) {
        return Preconditions.checkNotNullFromProvides(module.provideDeviceSettingsViewModel(application, databaseDeviceManager, preferencesAppManager, accountProvider, firebaseAnalyticsManager, deviceSettingsLoader));
    }
}
