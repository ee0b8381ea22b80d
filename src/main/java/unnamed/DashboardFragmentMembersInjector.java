/*
 * Sets the nine dependency fields of a DashboardFragment from Dagger providers. The constructor
 * keeps one Provider per dependency; injectMembers asks each for a value with get() and passes it
 * to the matching static inject method, which writes one field on the fragment. The static methods
 * need no injector instance, so a single field can be set on its own.
 */
package unnamed;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.DashboardFragment;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DashboardFragmentMembersInjector implements MembersInjector<DashboardFragment> {
    /**
     * Providers are stored rather than values, so each injectMembers call asks them anew and
     * receives whatever instance their bindings supply.
     */
    private final Provider<DashboardPresenter> presenterProvider;
    /**
     * Name and type differ: this supplies a NotificationScheduler, which goes into the fragment's
     * bluetoothStateCentralizer field.
     */
    private final Provider<NotificationScheduler> bluetoothStateCentralizerProvider;
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<SynchronizationFlowManager> synchronizationManagerProvider;
    /**
     * Supplies an AccountProvider for the fragment's connectionState field.
     */
    private final Provider<AccountProvider> connectionStateProvider;
    /**
     * Supplies a DatabaseDeviceManager for the deviceInfo field.
     */
    private final Provider<DatabaseDeviceManager> deviceInfoProvider;
    /**
     * Supplies a DeviceLinkingManager for the settingsRepository field.
     */
    private final Provider<DeviceLinkingManager> settingsRepositoryProvider;
    private final Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider;
    private final Provider<PreferencesAppManager> userPreferencesProvider;

    /**
     * No argument is checked for null; a null provider only fails with NullPointerException when
     * injectMembers calls get() on it.
     */
    public DashboardFragmentMembersInjector(
            Provider<DashboardPresenter> presenterProvider,
            Provider<NotificationScheduler> bluetoothStateCentralizerProvider,
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<SynchronizationFlowManager> synchronizationManagerProvider,
            Provider<AccountProvider> connectionStateProvider,
            Provider<DatabaseDeviceManager> deviceInfoProvider,
            Provider<DeviceLinkingManager> settingsRepositoryProvider,
            Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider,
            Provider<PreferencesAppManager> userPreferencesProvider) {
        this.presenterProvider = presenterProvider;
        this.bluetoothStateCentralizerProvider = bluetoothStateCentralizerProvider;
        this.analyticsProvider = analyticsProvider;
        this.synchronizationManagerProvider = synchronizationManagerProvider;
        this.connectionStateProvider = connectionStateProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.settingsRepositoryProvider = settingsRepositoryProvider;
        this.firmwareUpgradeManagerProvider = firmwareUpgradeManagerProvider;
        this.userPreferencesProvider = userPreferencesProvider;
    }

    /**
     * Calling this again on the same fragment overwrites every field with new get() results.
     */
    @Override
    public void injectMembers(DashboardFragment instance) {
        // Values are fetched and assigned one at a time in this order; if a get() throws, the
        // fields assigned before it remain set and the later ones stay untouched.
        injectPresenter(instance, presenterProvider.get());
        injectBluetoothStateCentralizer(instance, bluetoothStateCentralizerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectSynchronizationManager(instance, synchronizationManagerProvider.get());
        injectConnectionState(instance, connectionStateProvider.get());
        injectDeviceInfo(instance, deviceInfoProvider.get());
        injectSettingsRepository(instance, settingsRepositoryProvider.get());
        injectFirmwareUpgradeManager(instance, firmwareUpgradeManagerProvider.get());
        injectUserPreferences(instance, userPreferencesProvider.get());
    }

    /**
     * Writes the field directly, so DashboardFragment, which lives in another package, must
     * declare presenter public; the same holds for every field set below.
     */
    public static void injectPresenter(DashboardFragment dashboardFragment, DashboardPresenter dashboardPresenter) {
        dashboardFragment.presenter = dashboardPresenter;
    }

    public static void injectBluetoothStateCentralizer(DashboardFragment dashboardFragment, NotificationScheduler notificationScheduler) {
        dashboardFragment.bluetoothStateCentralizer = notificationScheduler;
    }

    public static void injectAnalytics(DashboardFragment dashboardFragment, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        dashboardFragment.analytics = firebaseAnalyticsManager;
    }

    public static void injectSynchronizationManager(DashboardFragment dashboardFragment, SynchronizationFlowManager synchronizationManager) {
        dashboardFragment.synchronizationManager = synchronizationManager;
    }

    public static void injectConnectionState(DashboardFragment dashboardFragment, AccountProvider accountProvider) {
        dashboardFragment.connectionState = accountProvider;
    }

    public static void injectDeviceInfo(DashboardFragment dashboardFragment, DatabaseDeviceManager databaseDeviceManager) {
        dashboardFragment.deviceInfo = databaseDeviceManager;
    }

    public static void injectSettingsRepository(DashboardFragment dashboardFragment, DeviceLinkingManager deviceLinkingManager) {
        dashboardFragment.settingsRepository = deviceLinkingManager;
    }

    public static void injectFirmwareUpgradeManager(DashboardFragment dashboardFragment, FirmwareUpgradeManager firmwareUpgradeManager) {
        dashboardFragment.firmwareUpgradeManager = firmwareUpgradeManager;
    }

    public static void injectUserPreferences(DashboardFragment dashboardFragment, PreferencesAppManager preferencesAppManager) {
        dashboardFragment.userPreferences = preferencesAppManager;
    }
}
