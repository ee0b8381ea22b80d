/*
 * Performs field injection on a PairingActivity. The constructor keeps one Provider per
 * dependency, and injectMembers asks each provider for a value on every call and hands it to the
 * matching static setter. Each setter assigns a single public field of the activity, so other
 * generated code can also set one dependency alone. Because get runs on every call, whether two
 * activities share an instance depends only on how each provider was bound.
 */
package unnamed;

import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingViewModel;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PairingActivityInjector implements MembersInjector<PairingActivity> {
    private final Provider<DatabaseDeviceManager> deviceRepositoryProvider;
    private final Provider<PairingViewModel> pairingViewModelProvider;
    private final Provider<DatabaseUserManager> sessionRepositoryProvider;
    private final Provider<AccountProvider> userRepositoryProvider;
    private final Provider<NotificationScheduler> bluetoothStateCentralizerProvider;
    private final Provider<PreferencesAppManager> deviceSettingsProvider;

    /**
     * Each provider is stored, not called, so nothing is built until injectMembers runs.
     */
    public PairingActivityInjector(
            Provider<DatabaseDeviceManager> deviceRepositoryProvider,
            Provider<PairingViewModel> pairingViewModelProvider,
            Provider<DatabaseUserManager> sessionRepositoryProvider,
            Provider<AccountProvider> userRepositoryProvider,
            Provider<NotificationScheduler> bluetoothStateCentralizerProvider,
            Provider<PreferencesAppManager> deviceSettingsProvider) {
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.pairingViewModelProvider = pairingViewModelProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.bluetoothStateCentralizerProvider = bluetoothStateCentralizerProvider;
        this.deviceSettingsProvider = deviceSettingsProvider;
    }

    @Override
    public void injectMembers(PairingActivity instance) {
        // Fields are set strictly in this order. A provider that throws leaves the earlier fields
        // set and the later ones untouched.
        injectDeviceRepository(instance, deviceRepositoryProvider.get());
        injectPairingViewModel(instance, pairingViewModelProvider.get());
        injectSessionRepository(instance, sessionRepositoryProvider.get());
        injectUserRepository(instance, userRepositoryProvider.get());
        injectBluetoothStateCentralizer(instance, bluetoothStateCentralizerProvider.get());
        injectDeviceSettings(instance, deviceSettingsProvider.get());
    }

    /**
     * Like every setter here, this stores the value as given, null included, and calling it again
     * replaces the earlier value.
     */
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
