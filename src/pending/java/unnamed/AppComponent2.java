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
public interface AppComponent2 {

    Context getContext();

    FirebaseAnalyticsManager getLoggingService();

    ActivityModifier getAnalyticsService();


    Client getNetworkService();

    DevicePictureUpdater getPreferenceService();

    StorageService getStorageService();

    DatabaseDeviceManager getDatabaseDeviceManager();

    DatabaseUserManager getDatabaseService();

    UserConsentManager getUserConsentManager();

    SportChoiceRepository getCrashReporter();

    SettingsService getSettingsService();

    JobScheduler getJobScheduler();

    TrackingService getTrackingService();

    WatchfaceDownloader getPaymentService();

    BluetoothService getBluetoothService();

    NotificationService getNotificationService();

    WalletService getWalletService();

    LocationService getLocationService();

    Config getAccountService();

    SensorService getSensorService();

    LoginViewModel getRemoteConfig();


    MediaService getMediaService();

    DeviceService getDeviceService();

    FirmwareUpgradeController getSyncService();

    SchedulerProvider getOrderService();


    Application getApplication();

    DatabaseNotificationsManager getCacheService();

    FirmwareUpgradeManager getFirmwareManager();

    DailyHeartRateRepository getProfileService();

    PreferencesAppManager getEventBus();

    DeviceSettingsLoader getDeviceSettingsLoader();

    GeoService getGeoService();

    UserRecordLoader getHealthService();

    VideoService getVideoService();

    GeonauteSdkManager getGeonauteSdkManager();

    DatabaseActivitiesManager getCameraService();

    LocationHelper getMapRenderer();


    ImageLoader getImageLoader();

    LinkdataRepository getMapService();

    GooglePlayReviewManager getRouteService();

    /**
     * Despite the name, the signature gives no sign that this returns null.
     */
    NotificationScheduler getSyncServiceOrNull();

    ActivityRepository getUpdateService();

    AccountProvider getStoreService();

    WorkoutService getWorkoutService();
}
