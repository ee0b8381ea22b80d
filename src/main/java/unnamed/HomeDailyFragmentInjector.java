package unnamed;

/**
 * Sets the injected fields of DailyFragment; each call overwrites the field.
 */
public final class HomeDailyFragmentInjector {

    public static void injectAnalytics(DailyFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        instance.analytics = firebaseAnalyticsManager;
    }

    public static void injectBluetoothStateProvider(DailyFragment instance, BluetoothService bluetoothService) {
        instance.bluetoothStateProvider = bluetoothService;
    }

    public static void injectBodyRepository(DailyFragment instance, DatabaseActivitiesManager databaseActivitiesManager) {
        instance.bodyRepository = databaseActivitiesManager;
    }

    public static void injectDailyWidgetsProvider(DailyFragment instance, DailyWidgetsProvider dailyWidgetsProvider) {
        instance.dailyWidgetsProvider = dailyWidgetsProvider;
    }

    public static void injectDeviceConnectionManager(DailyFragment instance, FavoriteDeviceChecker favoriteDeviceChecker) {
        instance.deviceConnectionManager = favoriteDeviceChecker;
    }

    public static void injectDeviceRepository(DailyFragment instance, DatabaseDeviceManager databaseDeviceManager) {
        instance.deviceRepository = databaseDeviceManager;
    }

    public static void injectDeviceSyncManager(DailyFragment instance, FirmwareUpgradeController firmwareUpgradeController) {
        instance.deviceSyncManager = firmwareUpgradeController;
    }

    public static void injectHomeDailyViewModel(DailyFragment instance, HomeDailyViewModel homeDailyViewModel) {
        instance.homeDailyViewModel = homeDailyViewModel;
    }

    public static void injectMeasurementRepository(DailyFragment instance, LinkdataRepository linkdataRepository) {
        instance.measurementRepository = linkdataRepository;
    }

    public static void injectNetworkMonitor(DailyFragment instance, SchedulerProvider schedulerProvider) {
        instance.networkMonitor = schedulerProvider;
    }

    public static void injectPairingManager(DailyFragment instance, PreferencesAppManager preferencesAppManager) {
        instance.pairingManager = preferencesAppManager;
    }

    public static void injectSessionRepository(DailyFragment instance, DatabaseUserManager databaseUserManager) {
        instance.sessionRepository = databaseUserManager;
    }

    public static void injectUserRepository(DailyFragment instance, AccountProvider accountProvider) {
        instance.userRepository = accountProvider;
    }
}
