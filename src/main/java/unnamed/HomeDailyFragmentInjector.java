/*
 * Fills thirteen fields of DailyFragment. The constructor keeps one provider per dependency, and
 * injectMembers asks each provider for an instance and hands it to the matching static method,
 * which writes one field. Nothing is fetched until injectMembers runs, and every call fetches
 * again, so injecting twice asks every provider twice.
 */
package unnamed;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeDailyFragmentInjector implements MembersInjector<DailyFragment> {
    /**
     * Each provider feeds the fragment field whose name is its own minus the trailing Provider;
     * for example, bluetoothStateProviderProvider feeds bluetoothStateProvider.
     */
    private final Provider<FirebaseAnalyticsManager> analyticsProvider;
    private final Provider<BluetoothService> bluetoothStateProviderProvider;
    private final Provider<DatabaseActivitiesManager> bodyRepositoryProvider;
    private final Provider<DailyWidgetsProvider> dailyWidgetsProviderProvider;
    private final Provider<FavoriteDeviceChecker> deviceConnectionManagerProvider;
    private final Provider<DatabaseDeviceManager> deviceRepositoryProvider;
    private final Provider<FirmwareUpgradeController> deviceSyncManagerProvider;
    private final Provider<HomeDailyViewModel> homeDailyViewModelProvider;
    private final Provider<LinkdataRepository> measurementRepositoryProvider;
    private final Provider<SchedulerProvider> networkMonitorProvider;
    private final Provider<PreferencesAppManager> pairingManagerProvider;
    private final Provider<DatabaseUserManager> sessionRepositoryProvider;
    private final Provider<AccountProvider> userRepositoryProvider;

    /**
     * Every parameter has a distinct provider type, so passing two of them in swapped positions
     * fails to compile.
     */
    public HomeDailyFragmentInjector(
            Provider<FirebaseAnalyticsManager> analyticsProvider,
            Provider<BluetoothService> bluetoothStateProviderProvider,
            Provider<DatabaseActivitiesManager> bodyRepositoryProvider,
            Provider<DailyWidgetsProvider> dailyWidgetsProviderProvider,
            Provider<FavoriteDeviceChecker> deviceConnectionManagerProvider,
            Provider<DatabaseDeviceManager> deviceRepositoryProvider,
            Provider<FirmwareUpgradeController> deviceSyncManagerProvider,
            Provider<HomeDailyViewModel> homeDailyViewModelProvider,
            Provider<LinkdataRepository> measurementRepositoryProvider,
            Provider<SchedulerProvider> networkMonitorProvider,
            Provider<PreferencesAppManager> pairingManagerProvider,
            Provider<DatabaseUserManager> sessionRepositoryProvider,
            Provider<AccountProvider> userRepositoryProvider) {
        // Only stores the providers; none is asked for a value here, so building the injector
        // creates no dependencies.
        this.analyticsProvider = analyticsProvider;
        this.bluetoothStateProviderProvider = bluetoothStateProviderProvider;
        this.bodyRepositoryProvider = bodyRepositoryProvider;
        this.dailyWidgetsProviderProvider = dailyWidgetsProviderProvider;
        this.deviceConnectionManagerProvider = deviceConnectionManagerProvider;
        this.deviceRepositoryProvider = deviceRepositoryProvider;
        this.deviceSyncManagerProvider = deviceSyncManagerProvider;
        this.homeDailyViewModelProvider = homeDailyViewModelProvider;
        this.measurementRepositoryProvider = measurementRepositoryProvider;
        this.networkMonitorProvider = networkMonitorProvider;
        this.pairingManagerProvider = pairingManagerProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public void injectMembers(DailyFragment instance) {
        // Runs in the order of the constructor's parameters, with one get per provider. If, say,
        // the seventh get throws, the first six fields are already written and the last seven keep
        // whatever they held.
        injectAnalytics(instance, analyticsProvider.get());
        injectBluetoothStateProvider(instance, bluetoothStateProviderProvider.get());
        injectBodyRepository(instance, bodyRepositoryProvider.get());
        injectDailyWidgetsProvider(instance, dailyWidgetsProviderProvider.get());
        injectDeviceConnectionManager(instance, deviceConnectionManagerProvider.get());
        injectDeviceRepository(instance, deviceRepositoryProvider.get());
        injectDeviceSyncManager(instance, deviceSyncManagerProvider.get());
        injectHomeDailyViewModel(instance, homeDailyViewModelProvider.get());
        injectMeasurementRepository(instance, measurementRepositoryProvider.get());
        injectNetworkMonitor(instance, networkMonitorProvider.get());
        injectPairingManager(instance, pairingManagerProvider.get());
        injectSessionRepository(instance, sessionRepositoryProvider.get());
        // Last assignment; code that reads these fields before injectMembers returns may find some
        // still unset.
        injectUserRepository(instance, userRepositoryProvider.get());
    }

    /**
     * Every static inject method writes one field and nothing else; being public and static, each
     * can also be called with an instance already at hand, without going through a provider.
     */
    public static void injectAnalytics(DailyFragment instance, FirebaseAnalyticsManager firebaseAnalyticsManager) {
        // DailyFragment shares this package, so its fields only need to be non-private for these
        // assignments.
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
        // Receives the view model from homeDailyViewModelProvider like any other dependency;
        // whether fragments share it depends on that provider.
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
        // As with every field here, a second injection overwrites this one with whatever the
        // provider returns next.
        instance.userRepository = accountProvider;
    }
}
