package unnamed;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.DashboardFragment;

/**
 * Static setters that assign straight into DashboardFragment's fields, so those fields must stay
 * accessible from this package. Each call overwrites the field without a null check.
 */
public final class DashboardFragmentMembersInjector {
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
