package unnamed;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

/**
 * Sets the injected fields of FirmwareUpgradeService; each call overwrites the field.
 */
public final class FirmwareUpgradeServiceInjector {

    public static void injectAnalytics(FirmwareUpgradeService instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analyticsTracker = firebaseAnalyticsManager;
    }

    public static void injectDeviceRepository(FirmwareUpgradeService instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.userDeviceRepository = databaseDeviceManager;
    }

    public static void injectGeonauteSdkManager(FirmwareUpgradeService instance, GeonauteSdkManager geonauteSdkManager) {
        instance.sdkManager = geonauteSdkManager;
    }

    public static void injectMeasurementRepository(FirmwareUpgradeService instance, LinkdataRepository linkdataRepository) {
        instance.firmwareRepository = linkdataRepository;
    }

    public static void injectUserRepository(FirmwareUpgradeService instance, AccountProvider accountProvider) {
        instance.accountManager = accountProvider;
    }

    public static void injectUserPrefs(FirmwareUpgradeService instance, PreferencesAppManager preferencesAppManager) {
        instance.userPrefs = preferencesAppManager;
    }

    public static void injectUpgradeCompletionHandler(FirmwareUpgradeService instance, FirmwareUpgradeCompletionHandler firmwareUpgradeCompletionHandler) {
        instance.upgradeCompletionHandler = firmwareUpgradeCompletionHandler;
    }
}
