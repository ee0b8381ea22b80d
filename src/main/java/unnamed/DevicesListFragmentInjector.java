package unnamed;

/**
 * Sets the injected fields of DevicesListFragment; each call overwrites the field.
 */
public final class DevicesListFragmentInjector {

    public static void injectDatabaseDeviceManager(DevicesListFragment instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.databaseDeviceManager = databaseDeviceManager;
    }

    public static void injectPreferencesAccountManager(DevicesListFragment instance, AccountProvider preferencesAccountManager) {
        instance.preferencesAccountManager = preferencesAccountManager;
    }

    public static void injectPreferencesAppManager(DevicesListFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.preferencesAppManager = preferencesAppManager;
    }

    public static void injectFirebaseAnalyticsManager(DevicesListFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.firebaseAnalyticsManager = firebaseAnalyticsManager;
    }

    public static void injectBluetoothStateCentralizer(DevicesListFragment instance, NotificationScheduler bluetoothStateCentralizer) {
        instance.bluetoothStateCentralizer = bluetoothStateCentralizer;
    }
}
