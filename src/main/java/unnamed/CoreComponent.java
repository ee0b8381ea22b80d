/*
 * Getters a screen uses to pull shared objects from the graph that ComponentBaseActivity.onCreate
 * builds and getComponent returns. Each method maps one type to a provider in that graph.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

/**
 * Dependency graph exposing app-wide singletons; several getter names differ from the returned
 * types, so go by the type when wiring.
 */
public interface CoreComponent {

    Context getContext();

    /**
     * Same type as ComponentBaseActivity.crashReporter; getCrashReporter below returns
     * AccountRequestsManager instead.
     */
    FirebaseAnalyticsManager getLoggingService();

    DailyActivityLinkDataModifier getAnalyticsService();


    /**
     * getMapService returns this same type, and whether the two give one instance depends on how
     * the graph scopes LinkdataRepository.
     */
    LinkdataRepository getNetworkService();

    DevicePictureUpdater getPreferenceService();

    AccountManager getStorageService();

    /**
     * DatabaseDeviceManager, the type that ConnectionActivity_MembersInjector's
     * authServiceProvider also supplies.
     */
    DatabaseDeviceManager getAuthService();

    DatabaseUserManager getConfigService();

    UserConsentManager getUserConsentManager();

    AccountRequestsManager getCrashReporter();

    SettingsService getSettingsService();

    JobScheduler getJobScheduler();

    SportEventBus getTrackingService();

    WatchfaceDownloader getPaymentService();

    BluetoothService getBluetoothService();

    ActivityLinkDataRepository getNotificationService();

    WalletService getWalletService();

    SportChoiceRepository getDatabaseService();

    SdkManager getAccountService();

    LatestActivityProvider getSensorService();

    LoginViewModel getRemoteConfig();


    SynchronizationFlowManager getMediaService();

    FavoriteDeviceChecker getDeviceService();

    FirmwareUpgradeController getSyncService();

    SchedulerProvider getOrderService();


    /**
     * getContext and getApplication both exist; this one returns the Application type itself.
     */
    Application getApplication();

    DatabaseNotificationsManager getCacheService();

    FirmwareUpgradeManager getFirmwareManager();

    DailyHeartRateRepository getProfileService();

    /**
     * PreferencesAppManager, the type of ComponentBaseActivity.preferencesStore.
     */
    PreferencesAppManager getEventBus();

    DeviceSettingsLoader getDeviceSettingsLoader();

    GeoService getGeoService();

    UserRecordLoader getHealthService();

    DeviceFirmwareChecker getCache();

    GeonauteSdkManager getGeonauteSdkManager();

    DatabaseActivitiesManager getCameraService();

    LocationHelper getMapRenderer();


    WatchfaceSdkController getImageLoader();

    LinkdataRepository getMapService();

    GooglePlayReviewManager getRouteService();

    NotificationScheduler getSessionService();

    ActivityRepository getUpdateService();

    /**
     * AccountProvider, the type that the connection screen's storeServiceProvider injects.
     */
    AccountProvider getStoreService();

    ActivitySummaryLoader getRecorderService();

    AuthInterceptor getAuthInterceptor();

    /**
     * The device linking manager that starts the music and device linking service.
     */
    DeviceLinkingManager provideAudioManager();
}
