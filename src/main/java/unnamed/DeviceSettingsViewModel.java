/*
 * Holder for the device settings screen's six dependencies, exposed as public final fields; it
 * does no work of its own and keeps whatever it is given, nulls included.
 */
package unnamed;

import android.app.Application;

public class DeviceSettingsViewModel {
    public final Application application;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final PreferencesAppManager preferencesAppManager;
    public final AccountProvider accountProvider;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;
    public final DeviceSettingsLoader deviceSettingsLoader;

    /**
     * Fields are set once here and cannot change; DeviceSettingsModule passes its arguments in
     * this same order.
     */
    public DeviceSettingsViewModel(Application application, DatabaseDeviceManager databaseDeviceManager, PreferencesAppManager preferencesAppManager, AccountProvider accountProvider, FirebaseAnalyticsManager firebaseAnalyticsManager, DeviceSettingsLoader deviceSettingsLoader) {
        this.application = application;
        this.databaseDeviceManager = databaseDeviceManager;
        this.preferencesAppManager = preferencesAppManager;
        this.accountProvider = accountProvider;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.deviceSettingsLoader = deviceSettingsLoader;
    }
}
