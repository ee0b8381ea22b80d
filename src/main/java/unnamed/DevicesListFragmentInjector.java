/*
 * Sets the five dependencies of a DevicesListFragment by writing its fields directly. The
 * constructor keeps one Provider per dependency. injectMembers asks each Provider for an instance
 * and hands it to the matching static setter. Each setter writes one field and checks nothing, so
 * whatever a Provider returns, null included, lands in the field as is. The static setters can
 * also be called on their own to set a single field without building this class.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DevicesListFragmentInjector implements MembersInjector<DevicesListFragment> {
    private final Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;
    private final Provider<AccountProvider> preferencesAccountManagerProvider;
    private final Provider<PreferencesAppManager> preferencesAppManagerProvider;
    private final Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider;
    /**
     * Supplies the NotificationScheduler that injectBluetoothStateCentralizer writes into the
     * fragment's bluetoothStateCentralizer field.
     */
    private final Provider<NotificationScheduler> bluetoothStateCentralizerProvider;

    public DevicesListFragmentInjector(
            Provider<DatabaseDeviceManager> databaseDeviceManagerProvider,
            Provider<AccountProvider> preferencesAccountManagerProvider,
            Provider<PreferencesAppManager> preferencesAppManagerProvider,
            Provider<FirebaseAnalyticsManager> firebaseAnalyticsManagerProvider,
            Provider<NotificationScheduler> bluetoothStateCentralizerProvider) {
        this.databaseDeviceManagerProvider = databaseDeviceManagerProvider;
        this.preferencesAccountManagerProvider = preferencesAccountManagerProvider;
        this.preferencesAppManagerProvider = preferencesAppManagerProvider;
        this.firebaseAnalyticsManagerProvider = firebaseAnalyticsManagerProvider;
        this.bluetoothStateCentralizerProvider = bluetoothStateCentralizerProvider;
    }

    @Override
    public void injectMembers(DevicesListFragment instance) {
        // get() is called once per injection, in this fixed order. Whether the fragment receives a
        // shared or a fresh instance depends on each Provider, not on this class.
        injectDatabaseDeviceManager(instance, databaseDeviceManagerProvider.get());
        injectPreferencesAccountManager(instance, preferencesAccountManagerProvider.get());
        injectPreferencesAppManager(instance, preferencesAppManagerProvider.get());
        injectFirebaseAnalyticsManager(instance, firebaseAnalyticsManagerProvider.get());
        injectBluetoothStateCentralizer(instance, bluetoothStateCentralizerProvider.get());
    }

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
