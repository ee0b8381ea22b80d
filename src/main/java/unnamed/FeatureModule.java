/*
 * Builds the app's data and device helpers from the repositories, preference managers and SDK
 * managers it is given, one method per helper type. Each method checks its arguments, then
 * forwards them unchanged and in the same order to the constructor. Method names often differ from
 * the type returned; createSyncOrchestrator, for one, builds a BluetoothService, so callers should
 * go by the return type. Only createFirmwareInstallUseCase needs another method's result type, and
 * only createSdkDeviceManager reaches beyond its arguments, to the SdkDeviceManager singleton.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

import dec.geo.sdk.sdklayer.SdkDeviceManager;

/**
 * Stateless factory. Every method rejects null arguments through Intrinsics checks before building
 * anything, and each call returns a new instance. Callers that need one shared object must keep
 * the result themselves.
 */
public final class FeatureModule {

    /**
     * Null checks run in parameter order, so with both arguments null the exception names
     * linkdataRequestsManager and the constructor is never reached.
     */
    public final BluetoothService createSyncOrchestrator(LinkdataRepository linkdataRequestsManager, DatabaseActivitiesManager databaseActivitiesManager) {
        // The string names the parameter in the null-check message, so it has to change along with
        // the parameter name.
        Intrinsics.checkNotNullParameter(linkdataRequestsManager, "linkdataRequestsManager");
        Intrinsics.checkNotNullParameter(databaseActivitiesManager, "databaseActivitiesManager");
        // Arguments go to the constructor in the order received; since their types differ,
        // swapping them would not compile.
        return new BluetoothService(linkdataRequestsManager, databaseActivitiesManager);
    }

    /**
     * The result is the type createFirmwareInstallUseCase expects as its first argument.
     */
    public final FirmwareDownloader createLinkDataRepository(LinkdataRepository linkDataRequestsManager) {
        Intrinsics.checkNotNullParameter(linkDataRequestsManager, "linkDataRequestsManager");
        // FirmwareDownloaderFactory.provide calls this method, so every FirmwareDownloader built
        // by that factory comes from here.
        return new FirmwareDownloader(linkDataRequestsManager);
    }

    /**
     * Builds a UserRecordLoader from the repository alone. createLinkDataRepository and
     * createAppLinkHandler take the same single argument, so passing one repository to all three
     * gives three unrelated objects.
     */
    public final UserRecordLoader createLinkDataSync(LinkdataRepository linkDataRequestsManager) {
        Intrinsics.checkNotNullParameter(linkDataRequestsManager, "linkDataRequestsManager");
        return new UserRecordLoader(linkDataRequestsManager);
    }

    /**
     * Returns a SchedulerProvider. The activity repository is checked first, so with both
     * arguments null the message names synchronizationActivitiesManager.
     */
    public final SchedulerProvider createPreferencesSyncUseCase(ActivityRepository synchronizationActivitiesManager, PreferencesAppManager preferencesAppManager) {
        Intrinsics.checkNotNullParameter(synchronizationActivitiesManager, "synchronizationActivitiesManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        return new SchedulerProvider(synchronizationActivitiesManager, preferencesAppManager);
    }

    /**
     * Returns a DailyHeartRateRepository; the repository is its only input and the only value
     * checked.
     */
    public final DailyHeartRateRepository createAppLinkHandler(LinkdataRepository linkDataRequestsManager) {
        Intrinsics.checkNotNullParameter(linkDataRequestsManager, "linkDataRequestsManager");
        return new DailyHeartRateRepository(linkDataRequestsManager);
    }

    /**
     * All four dependencies are forwarded by position. The parameter called
     * firebaseAnalyticsManager is a FirebaseAnalyticsManager and fills the constructor's third slot.
     */
    public final WeatherRepository createWeatherSyncUseCase(LocationHelper locationManager, IdoWeatherForecastServiceManager idoWeatherForecastServiceManager, FirebaseAnalyticsManager firebaseAnalyticsManager, PreferencesAppManager preferencesAppManager) {
        Intrinsics.checkNotNullParameter(locationManager, "locationManager");
        Intrinsics.checkNotNullParameter(idoWeatherForecastServiceManager, "idoWeatherForecastServiceManager");
        Intrinsics.checkNotNullParameter(firebaseAnalyticsManager, "firebaseAnalyticsManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        return new WeatherRepository(locationManager, idoWeatherForecastServiceManager, firebaseAnalyticsManager, preferencesAppManager);
    }

    /**
     * Returns a FavoriteDeviceChecker built from the account preferences and the device database.
     * createAccountPreferencesSync takes the same pair, with PreferencesAppManager between them.
     */
    public final FavoriteDeviceChecker createAccountDeviceSync(AccountProvider preferencesAccountManager, DatabaseDeviceManager databaseDeviceManager) {
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        return new FavoriteDeviceChecker(preferencesAccountManager, databaseDeviceManager);
    }

    /**
     * Takes the same two inputs as createBluetoothStateUseCase. The two methods differ only in the
     * type they build.
     */
    public final DeviceSettingsLoader createBluetoothConnectionManager(NotificationScheduler bluetoothStateCentralizer, SdkManager geonauteSdkManager) {
        Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
        return new DeviceSettingsLoader(bluetoothStateCentralizer, geonauteSdkManager);
    }

    /**
     * Argument order here is ActivityRepository first, then LinkdataRepository, unlike the
     * builders that take the repository first.
     */
    public final ActivitySummaryLoader createWatchfaceSyncUseCase(ActivityRepository synchronizationActivitiesManager, LinkdataRepository linkDataRequestsManager) {
        Intrinsics.checkNotNullParameter(synchronizationActivitiesManager, "synchronizationActivitiesManager");
        Intrinsics.checkNotNullParameter(linkDataRequestsManager, "linkDataRequestsManager");
        return new ActivitySummaryLoader(synchronizationActivitiesManager, linkDataRequestsManager);
    }

    /**
     * The only builder that pairs an SdkManager with a WatchfaceRepository; the watchface
     * repository is checked first.
     */
    public final WatchfaceSdkController createWatchfaceSdkController(WatchfaceRepository idoWatchfaceServiceManager, SdkManager geonauteSdkManager) {
        Intrinsics.checkNotNullParameter(idoWatchfaceServiceManager, "idoWatchfaceServiceManager");
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
        return new WatchfaceSdkController(idoWatchfaceServiceManager, geonauteSdkManager);
    }

    /**
     * JobScheduler here is this package's class, since no other is imported. The three managers
     * arrive in the same order FirmwareModule.provideDeviceFirmwareChecker takes them.
     */
    public final JobScheduler createAccountPreferencesSync(AccountProvider preferencesAccountManager, PreferencesAppManager preferencesAppManager, DatabaseDeviceManager databaseDeviceManager) {
        Intrinsics.checkNotNullParameter(preferencesAccountManager, "preferencesAccountManager");
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        Intrinsics.checkNotNullParameter(databaseDeviceManager, "databaseDeviceManager");
        return new JobScheduler(preferencesAccountManager, preferencesAppManager, databaseDeviceManager);
    }

    /**
     * Takes the same inputs as createSyncOrchestrator and createDeviceLinkHandler. Each still
     * builds a separate object, even when given the same repository and database manager.
     */
    public final LatestActivityProvider createDeviceLinkUseCase(LinkdataRepository linkDataRequestsManager, DatabaseActivitiesManager databaseActivitiesManager) {
        Intrinsics.checkNotNullParameter(linkDataRequestsManager, "linkDataRequestsManager");
        Intrinsics.checkNotNullParameter(databaseActivitiesManager, "databaseActivitiesManager");
        return new LatestActivityProvider(linkDataRequestsManager, databaseActivitiesManager);
    }

    /**
     * Both arguments are checked before construction, so a null database manager fails here and
     * never reaches the ActivityLinkDataRepository constructor.
     */
    public final ActivityLinkDataRepository createDeviceLinkHandler(LinkdataRepository linkDataRequestsManager, DatabaseActivitiesManager databaseActivitiesManager) {
        Intrinsics.checkNotNullParameter(linkDataRequestsManager, "linkDataRequestsManager");
        Intrinsics.checkNotNullParameter(databaseActivitiesManager, "databaseActivitiesManager");
        return new ActivityLinkDataRepository(linkDataRequestsManager, databaseActivitiesManager);
    }

    /**
     * Needs only the SdkManager interface; createSdkDeviceManager is the one builder that demands
     * the concrete manager class.
     */
    public final DeviceConnectionChecker createGeonauteDeviceSync(SdkManager geonauteSdkManager) {
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
        return new DeviceConnectionChecker(geonauteSdkManager);
    }

    /**
     * This method and createAppPreferencesUseCase both take only the app preferences, yet they
     * build different types: a SportChoiceRepository and a SportEventBus.
     */
    public final SportChoiceRepository createPairingPreferencesUseCase(PreferencesAppManager preferencesAppManager) {
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        return new SportChoiceRepository(preferencesAppManager);
    }

    public final SportEventBus createAppPreferencesUseCase(PreferencesAppManager preferencesAppManager) {
        Intrinsics.checkNotNullParameter(preferencesAppManager, "preferencesAppManager");
        return new SportEventBus(preferencesAppManager);
    }

    /**
     * Builds a WatchfaceDownloader from the SdkManager alone, with no WatchfaceRepository, unlike
     * createWatchfaceSdkController.
     */
    public final WatchfaceDownloader createDeviceInfoProvider(SdkManager geonauteSdkManager) {
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
        return new WatchfaceDownloader(geonauteSdkManager);
    }

    /**
     * The scheduler is checked first, so with both arguments null the message names
     * bluetoothStateCentralizer.
     */
    public final SettingsService createBluetoothStateUseCase(NotificationScheduler bluetoothStateCentralizer, SdkManager geonauteSdkManager) {
        Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
        return new SettingsService(bluetoothStateCentralizer, geonauteSdkManager);
    }

    /**
     * Its parameter names, linkdataRequestManager and accountPrefManager, differ from those of the
     * other builders, and they are what a null-check message here reports.
     */
    public final WalletService createLinkAccountUseCase(LinkdataRepository linkdataRequestManager, AccountProvider accountPrefManager) {
        Intrinsics.checkNotNullParameter(linkdataRequestManager, "linkdataRequestManager");
        Intrinsics.checkNotNullParameter(accountPrefManager, "accountPrefManager");
        return new WalletService(linkdataRequestManager, accountPrefManager);
    }

    /**
     * Needs a FirmwareDownloader, such as the one createLinkDataRepository returns, so that one
     * must be built first.
     */
    public final FirmwareUpgradeController createFirmwareInstallUseCase(FirmwareDownloader downloadFirmwareUseCase, NotificationScheduler bluetoothStateCentralizer) {
        // The downloader is checked before the scheduler, so with both null the message names
        // downloadFirmwareUseCase.
        Intrinsics.checkNotNullParameter(downloadFirmwareUseCase, "downloadFirmwareUseCase");
        Intrinsics.checkNotNullParameter(bluetoothStateCentralizer, "bluetoothStateCentralizer");
        return new FirmwareUpgradeController(downloadFirmwareUseCase, bluetoothStateCentralizer);
    }

    /**
     * Takes the concrete GeonauteSdkManager rather than SdkManager. Its second dependency comes
     * from the process-wide SdkDeviceManager singleton, not from a parameter.
     */
    public final UpgradeFastFixIdoUseCase createSdkDeviceManager(GeonauteSdkManager geonauteSdkManager) {
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
        // Read on every call, so each use case gets whatever instance the singleton holds at that
        // moment.
        SdkDeviceManager instance = SdkDeviceManager.getInstance();
        // If getInstance returns null, this fails with a null-check exception instead of passing
        // null into the constructor.
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        return new UpgradeFastFixIdoUseCase(geonauteSdkManager, instance);
    }

    /**
     * One of three types built from an SdkManager alone, along with DeviceConnectionChecker and
     * WatchfaceDownloader. Each call gives a separate object, even for the same manager.
     */
    public final DevicePictureUpdater createDeviceConnectionUseCase(SdkManager geonauteSdkManager) {
        Intrinsics.checkNotNullParameter(geonauteSdkManager, "geonauteSdkManager");
        return new DevicePictureUpdater(geonauteSdkManager);
    }
}
