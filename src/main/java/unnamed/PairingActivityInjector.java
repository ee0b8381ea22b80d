package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingViewModel;

/**
 * Sets the injected fields of PairingActivity; each call overwrites the field.
 */
public final class PairingActivityInjector {

    public static void injectDeviceRepository(PairingActivity instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.databaseDeviceManager = databaseDeviceManager;
    }

    public static void injectPairingViewModel(PairingActivity instance, PairingViewModel pairingViewModel) {
        instance.pairingViewModel = pairingViewModel;
    }

    public static void injectSessionRepository(PairingActivity instance, DatabaseUserManager databaseUserManager) {
        instance.databaseUserManager = databaseUserManager;
    }

    public static void injectUserRepository(PairingActivity instance, AccountProvider accountProvider) {
        instance.preferencesAccountManager = accountProvider;
    }

    public static void injectBluetoothStateCentralizer(PairingActivity instance, NotificationScheduler notificationScheduler) {
        instance.bluetoothStateCentralizer = notificationScheduler;
    }

    public static void injectDeviceSettings(PairingActivity instance, PreferencesAppManager preferencesAppManager) {
        instance.deviceSettings = preferencesAppManager;
    }
}
