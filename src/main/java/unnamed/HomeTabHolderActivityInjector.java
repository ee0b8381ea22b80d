package unnamed;

import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;

/**
 * Sets the injected fields of HomeTabHolderActivity; each call overwrites the field.
 */
public final class HomeTabHolderActivityInjector {

    public static void injectPresenter(HomeTabHolderActivity instance, HomePresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectLinkdataRepository(HomeTabHolderActivity instance, LinkdataRepository linkdataRepository) {
        instance.sessionManager = linkdataRepository;
    }

    public static void injectSynchronizationManager(HomeTabHolderActivity instance, SynchronizationFlowManager synchronizationFlowManager) {
        instance.deviceStateSource = synchronizationFlowManager;
    }

    public static void injectFirmwareUpgradeManager(HomeTabHolderActivity instance, FirmwareUpgradeManager firmwareUpgradeManager) {
        instance.firmwareUpgrader = firmwareUpgradeManager;
    }

    public static void injectNotificationScheduler(HomeTabHolderActivity instance, NotificationScheduler notificationScheduler) {
        instance.deviceConnector = notificationScheduler;
    }

    public static void injectSyncStateSource(HomeTabHolderActivity instance, SynchronizationFlowManager synchronizationFlowManager) {
        instance.syncStateSource = synchronizationFlowManager;
    }

    public static void injectUserPreferences(HomeTabHolderActivity instance, PreferencesAppManager preferencesAppManager) {
        instance.eventBus = preferencesAppManager;
    }
}
