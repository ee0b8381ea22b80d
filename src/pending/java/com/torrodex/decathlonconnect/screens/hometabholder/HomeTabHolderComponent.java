package com.torrodex.decathlonconnect.screens.hometabholder;

import android.app.Application;
import android.content.Context;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

import unnamed.AccountProvider;
import unnamed.AppComponent2;
import unnamed.ActivityModifier;
import unnamed.ActivityRepository;
import unnamed.BaseActivityInjector;
import unnamed.BluetoothService;
import unnamed.Client;
import unnamed.ClientPreconditions;
import unnamed.CrashReporter;
import unnamed.DailyHeartRateRepository;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseNotificationsManager;
import unnamed.DatabaseUserManager;
import unnamed.DeviceService;
import unnamed.DeviceSettingsLoader;
import unnamed.DevicePictureUpdater;
import unnamed.FirebaseAnalyticsManager;
import unnamed.FirmwareUpgradeController;
import unnamed.GeoService;
import unnamed.GooglePlayReviewManager;
import unnamed.HomeFragmentPresenter;
import unnamed.HomeTabHolderActivityComponent;
import unnamed.HomeTabHolderActivityInjector;
import unnamed.HomeTabHolderModule;
import unnamed.HomeTabHolderModuleProvider;
import unnamed.ImageLoader;
import unnamed.JobScheduler;
import unnamed.LinkdataRepository;
import unnamed.LocationHelper;
import unnamed.LoginViewModel;
import unnamed.NotificationScheduler;
import unnamed.NotificationService;
import unnamed.PreferencesAppManager;
import unnamed.SchedulerProvider;
import unnamed.SdkManager;
import unnamed.SensorService;
import unnamed.SettingsRepository;
import unnamed.SettingsService;
import unnamed.SportChoiceRepository;
import unnamed.StorageService;
import unnamed.SynchronizationManager;
import unnamed.TrackingService;
import unnamed.UserRecordLoader;
import unnamed.VideoService;
import unnamed.WalletService;
import unnamed.WatchfaceDownloader;

/**
 * Activity-scoped dependency graph for the home tab holder screen. Every dependency is taken from
 * the app component except the one value the module supplies to the presenter.
 */
public final class HomeTabHolderComponent {

  /**
   * Returns a fresh builder. Both setModule and setAppComponent must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public HomeTabHolderModule module;

    public AppComponent2 appComponent;

    public Builder() {
    }

    /**
     * Null is refused here, at set time, so a missing module surfaces at the call site rather than
     * deep inside injection.
     */
    public Builder setModule(HomeTabHolderModule module) {
      this.module = ClientPreconditions.checkNotNull(module);
      return this;
    }

    /**
     * Null is refused here as well, so a component can never be built around a null parent.
     */
    public Builder setAppComponent(AppComponent2 appComponent) {
      this.appComponent = ClientPreconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fails if either setter was never called. The checks run before construction, so a
     * half-configured component is never handed out.
     */
    public HomeTabHolderActivityComponent build() {
      ClientPreconditions.checkBuilderRequirement(module, HomeTabHolderModule.class);
      ClientPreconditions.checkBuilderRequirement(appComponent, AppComponent2.class);
      return new HomeTabHolderComponentImpl(module, appComponent);
    }
  }

  /**
   * Forwards every provision method to the parent app component. Nothing is cached, so each call
   * asks the parent again.
   */
  public static final class HomeTabHolderComponentImpl implements HomeTabHolderActivityComponent {
    public final HomeTabHolderComponentImpl self = this;

    public final AppComponent2 appComponent;

    public final HomeTabHolderModule module;

    public HomeTabHolderComponentImpl(HomeTabHolderModule module, AppComponent2 appComponent) {
      this.appComponent = appComponent;
      this.module = module;
    }

    @Override
    public SdkManager getAccountService() {
      // Every provision below wraps the parent's value in checkNotNullFromComponent, so a null
      // from the parent fails here instead of spreading into the screen.
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getAccountService());
    }

    @Override
    public DeviceService getDeviceService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getDeviceService());
    }

    @Override
    public GeoService getGeoService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getGeoService());
    }

    @Override
    public SettingsRepository getLocationService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getLocationService());
    }

    @Override
    public LinkdataRepository getMapService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getMapService());
    }

    @Override
    public SchedulerProvider getOrderService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getOrderService());
    }

    @Override
    public WatchfaceDownloader getPaymentService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getPaymentService());
    }

    @Override
    public GooglePlayReviewManager getRouteService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getRouteService());
    }

    @Override
    public DeviceSettingsLoader getDeviceSettingsLoader() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getDeviceSettingsLoader());
    }

    @Override
    public TrackingService getTrackingService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getTrackingService());
    }

    @Override
    public WalletService getWalletService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getWalletService());
    }

    @Override
    public NotificationScheduler getSessionService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getSessionService());
    }

    @Override
    public DailyHeartRateRepository getProfileService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getProfileService());
    }

    @Override
    public AccountProvider getStoreService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getStoreService());
    }

    @Override
    public DatabaseNotificationsManager getCacheService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getCacheService());
    }

    @Override
    public FirmwareUpgradeManager getFirmwareManager() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getFirmwareManager());
    }

    @Override
    public UserRecordLoader getHealthService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getHealthService());
    }

    @Override
    public FirmwareUpgradeController getSyncService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getSyncService());
    }

    @Override
    public BluetoothService getBluetoothService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getBluetoothService());
    }

    @Override
    public NotificationService getNotificationService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getNotificationService());
    }

    @Override
    public Context getContext() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getContext());
    }

    @Override
    public FirebaseAnalyticsManager getLoggingService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getLoggingService());
    }

    @Override
    public ActivityModifier getAnalyticsService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getAnalyticsService());
    }

    @Override
    public Client getNetworkService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getNetworkService());
    }

    @Override
    public DevicePictureUpdater getPreferenceService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getPreferenceService());
    }

    @Override
    public StorageService getStorageService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getStorageService());
    }

    @Override
    public DatabaseDeviceManager getAuthService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getAuthService());
    }

    @Override
    public DatabaseUserManager getConfigService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getConfigService());
    }

    @Override
    public UserConsentManager getUserConsentManager() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getUserConsentManager());
    }

    @Override
    public SportChoiceRepository getDatabaseService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getDatabaseService());
    }

    @Override
    public CrashReporter getCrashReporter() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getCrashReporter());
    }

    @Override
    public SettingsService getSettingsService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getSettingsService());
    }

    @Override
    public JobScheduler getJobScheduler() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getJobScheduler());
    }

    @Override
    public SensorService getSensorService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getSensorService());
    }

    @Override
    public SynchronizationManager getMediaService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getMediaService());
    }

    @Override
    public GeonauteSdkManager getGeonauteSdkManager() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getGeonauteSdkManager());
    }

    @Override
    public ImageLoader getImageLoader() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getImageLoader());
    }

    @Override
    public DatabaseActivitiesManager getCameraService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getCameraService());
    }

    @Override
    public VideoService getVideoService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getVideoService());
    }

    @Override
    public ActivityRepository getUpdateService() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getUpdateService());
    }

    @Override
    public Application getApplication() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getApplication());
    }

    @Override
    public PreferencesAppManager getEventBus() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getEventBus());
    }

    @Override
    public LocationHelper getMapRenderer() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getMapRenderer());
    }

    @Override
    public LoginViewModel getRemoteConfig() {
      return ClientPreconditions.checkNotNullFromComponent(appComponent.getRemoteConfig());
    }

    /**
     * The activity is injected through injectActivity; the returned instance is discarded because
     * the fields are set in place.
     */
    @Override
    public void injectMembers(HomeTabHolderActivity activity) {
      injectActivity(activity);
    }

    /**
     * A new presenter is built on every call, so each injected activity gets its own instance. The
     * argument order must match the HomeFragmentPresenter constructor; the second argument is the
     * only one taken from the module.
     */
    public final HomeFragmentPresenter createTabHolderPresenter() {
      return new HomeFragmentPresenter(ClientPreconditions.checkNotNullFromComponent(appComponent.getContext()), HomeTabHolderModuleProvider.provide(module), ClientPreconditions.checkNotNullFromComponent(appComponent.getAuthService()), ClientPreconditions.checkNotNullFromComponent(appComponent.getStoreService()), ClientPreconditions.checkNotNullFromComponent(appComponent.getCameraService()), ClientPreconditions.checkNotNullFromComponent(appComponent.getStorageService()), ClientPreconditions.checkNotNullFromComponent(appComponent.getLoggingService()), ClientPreconditions.checkNotNullFromComponent(appComponent.getSyncService()), ClientPreconditions.checkNotNullFromComponent(appComponent.getRouteService()));
    }

    /**
     * The base activity fields are injected first, then the screen's own fields. The presenter is
     * created here, so its dependencies are resolved at injection time.
     */
    public final HomeTabHolderActivity injectActivity(HomeTabHolderActivity instance) {
      BaseActivityInjector.injectAnalytics(instance, ClientPreconditions.checkNotNullFromComponent(appComponent.getLoggingService()));
      BaseActivityInjector.injectPreferences(instance, ClientPreconditions.checkNotNullFromComponent(appComponent.getEventBus()));
      BaseActivityInjector.injectUserConsentManager(instance, ClientPreconditions.checkNotNullFromComponent(appComponent.getUserConsentManager()));
      HomeTabHolderActivityInjector.injectPresenter(instance, createTabHolderPresenter());
      HomeTabHolderActivityInjector.injectLinkdataRepository(instance, ClientPreconditions.checkNotNullFromComponent(appComponent.getMapService()));
      // getMediaService feeds two fields, here and again as the sync state source below. Both
      // receive whatever the parent returns on each call.
      HomeTabHolderActivityInjector.injectSynchronizationManager(instance, ClientPreconditions.checkNotNullFromComponent(appComponent.getMediaService()));
      HomeTabHolderActivityInjector.injectFirmwareUpgradeManager(instance, ClientPreconditions.checkNotNullFromComponent(appComponent.getFirmwareManager()));
      HomeTabHolderActivityInjector.injectNotificationScheduler(instance, ClientPreconditions.checkNotNullFromComponent(appComponent.getSessionService()));
      HomeTabHolderActivityInjector.injectSyncStateSource(instance, ClientPreconditions.checkNotNullFromComponent(appComponent.getMediaService()));
      // getEventBus is injected twice, once as the base preferences and once as the user
      // preferences.
      HomeTabHolderActivityInjector.injectUserPreferences(instance, ClientPreconditions.checkNotNullFromComponent(appComponent.getEventBus()));
      return instance;
    }
  }
}
