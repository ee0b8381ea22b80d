/*
 * Builds the object graph for the home tab holder screen. The Builder collects a
 * HomeTabHolderModule and a CoreComponent, and build() passes both to HomeTabHolderComponentImpl.
 * That implementation keeps no dependencies of its own. Each accessor calls the CoreComponent
 * method of the same name and passes the result through Dagger's checkNotNullFromComponent, so a
 * null from the parent fails at once with a NullPointerException instead of later at the point of
 * use. Injecting a HomeTabHolderActivity runs injectMembers, then injectActivity, which fills the
 * base activity fields, builds a new HomePresenter and fills the screen's own fields. Only
 * presenter construction reads the module.
 */
package com.torrodex.decathlonconnect.screens.hometabholder;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

import unnamed.WatchfaceSdkController;
import unnamed.SynchronizationFlowManager;
import unnamed.AccountManager;
import unnamed.AccountRequestsManager;
import unnamed.ActivityLinkDataRepository;
import unnamed.ActivitySummaryLoader;
import unnamed.AuthInterceptor;
import unnamed.DailyActivityLinkDataModifier;
import unnamed.DeviceFirmwareChecker;
import unnamed.DeviceLinkingManager;
import unnamed.FavoriteDeviceChecker;
import unnamed.HomePresenter;
import unnamed.LatestActivityProvider;
import unnamed.LogoutUseCase;
import unnamed.SportEventBus;
import unnamed.AccountProvider;
import unnamed.CoreComponent;
import unnamed.ActivityRepository;
import unnamed.BaseActivityInjector;
import unnamed.BluetoothService;
import unnamed.DailyHeartRateRepository;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseNotificationsManager;
import unnamed.DatabaseUserManager;
import unnamed.DeviceSettingsLoader;
import unnamed.DevicePictureUpdater;
import unnamed.FirebaseAnalyticsManager;
import unnamed.FirmwareUpgradeController;
import unnamed.GeoService;
import unnamed.GooglePlayReviewManager;
import unnamed.HomeTabHolderActivityComponent;
import unnamed.HomeTabHolderActivityInjector;
import unnamed.HomeTabHolderModule;
import unnamed.HomeTabHolderModuleProvider;
import unnamed.JobScheduler;
import unnamed.LinkdataRepository;
import unnamed.LocationHelper;
import unnamed.LoginViewModel;
import unnamed.NotificationScheduler;
import unnamed.PreferencesAppManager;
import unnamed.SchedulerProvider;
import unnamed.SdkManager;
import unnamed.SettingsService;
import unnamed.SportChoiceRepository;
import unnamed.UserRecordLoader;
import unnamed.WalletService;
import unnamed.WatchfaceDownloader;

public final class HomeTabHolderComponent {

  /**
   * Starting point for the component. Both setModule and setAppComponent must be called, in either
   * order, before build().
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Stays null until setModule is called. build() rejects a null value here with an
     * IllegalStateException.
     */
    public HomeTabHolderModule module;

    public CoreComponent appComponent;

    public Builder() {
    }

    /**
     * A null argument throws a NullPointerException right away. Calling it again replaces the
     * stored module, and the last value wins.
     */
    public Builder setModule(HomeTabHolderModule module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Has the same null rule as setModule. The component given here supplies every dependency the
     * built graph hands out.
     */
    public Builder setAppComponent(CoreComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * If a setter was skipped, this throws an IllegalStateException that names the missing class.
     * The module is checked first, so when both are missing the message names HomeTabHolderModule.
     * Each call returns a new implementation that shares the same module and parent.
     */
    public HomeTabHolderActivityComponent build() {
      Preconditions.checkBuilderRequirement(module, HomeTabHolderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, CoreComponent.class);
      return new HomeTabHolderComponentImpl(module, appComponent);
    }
  }

  /**
   * Scope and lifetime of the objects it returns are decided by appComponent. This class adds only
   * the null checks and the presenter construction.
   */
  public static final class HomeTabHolderComponentImpl implements HomeTabHolderActivityComponent {
    public final HomeTabHolderComponentImpl self = this;

    /**
     * Asked again on every accessor call. Nothing is cached here, so each call returns whatever
     * the parent returns at that moment.
     */
    public final CoreComponent appComponent;

    /**
     * Read only in createTabHolderPresenter, through HomeTabHolderModuleProvider.provide, which
     * supplies the presenter's second argument.
     */
    public final HomeTabHolderModule module;

    /**
     * Stores both arguments without checking them. The Builder is what ensures they are non-null.
     */
    public HomeTabHolderComponentImpl(HomeTabHolderModule module, CoreComponent appComponent) {
      this.appComponent = appComponent;
      this.module = module;
    }

    /**
     * Every accessor below follows the same steps: call the parent method of the same name, then
     * throw a NullPointerException if the parent returned null.
     */
    @Override
    public SdkManager getAccountService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAccountService());
    }

    @Override
    public FavoriteDeviceChecker getDeviceService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDeviceService());
    }

    @Override
    public GeoService getGeoService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getGeoService());
    }


    /**
     * Returns the same type as getNetworkService but calls a different parent method.
     * injectActivity uses this one for the activity's LinkdataRepository field.
     */
    @Override
    public LinkdataRepository getMapService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getMapService());
    }

    @Override
    public SchedulerProvider getOrderService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getOrderService());
    }

    @Override
    public WatchfaceDownloader getPaymentService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPaymentService());
    }

    @Override
    public GooglePlayReviewManager getRouteService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getRouteService());
    }

    @Override
    public DeviceSettingsLoader getDeviceSettingsLoader() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDeviceSettingsLoader());
    }

    @Override
    public SportEventBus getTrackingService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getTrackingService());
    }

    @Override
    public WalletService getWalletService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getWalletService());
    }

    @Override
    public NotificationScheduler getSessionService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getSessionService());
    }

    @Override
    public DailyHeartRateRepository getProfileService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getProfileService());
    }

    @Override
    public AccountProvider getStoreService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getStoreService());
    }

    @Override
    public DatabaseNotificationsManager getCacheService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getCacheService());
    }

    /**
     * injectActivity also passes this parent value into the activity's firmware upgrade field.
     */
    @Override
    public FirmwareUpgradeManager getFirmwareManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.getFirmwareManager());
    }

    @Override
    public UserRecordLoader getHealthService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getHealthService());
    }

    @Override
    public FirmwareUpgradeController getSyncService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getSyncService());
    }

    @Override
    public BluetoothService getBluetoothService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getBluetoothService());
    }

    @Override
    public ActivityLinkDataRepository getNotificationService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getNotificationService());
    }

    /**
     * The presenter receives this context as its first constructor argument.
     */
    @Override
    public Context getContext() {
      return Preconditions.checkNotNullFromComponent(appComponent.getContext());
    }

    @Override
    public FirebaseAnalyticsManager getLoggingService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getLoggingService());
    }

    @Override
    public DailyActivityLinkDataModifier getAnalyticsService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAnalyticsService());
    }

    @Override
    public LinkdataRepository getNetworkService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getNetworkService());
    }

    @Override
    public DevicePictureUpdater getPreferenceService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getPreferenceService());
    }

    @Override
    public AccountManager getStorageService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getStorageService());
    }

    @Override
    public DatabaseDeviceManager getAuthService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAuthService());
    }

    @Override
    public DatabaseUserManager getConfigService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getConfigService());
    }

    @Override
    public UserConsentManager getUserConsentManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUserConsentManager());
    }

    @Override
    public SportChoiceRepository getDatabaseService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getDatabaseService());
    }

    @Override
    public AccountRequestsManager getCrashReporter() {
      return Preconditions.checkNotNullFromComponent(appComponent.getCrashReporter());
    }

    @Override
    public SettingsService getSettingsService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getSettingsService());
    }

    @Override
    public JobScheduler getJobScheduler() {
      return Preconditions.checkNotNullFromComponent(appComponent.getJobScheduler());
    }

    @Override
    public LatestActivityProvider getSensorService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getSensorService());
    }

    /**
     * injectActivity calls this parent method twice, once for the synchronization manager field
     * and once for the sync state source field.
     */
    @Override
    public SynchronizationFlowManager getMediaService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getMediaService());
    }

    @Override
    public GeonauteSdkManager getGeonauteSdkManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.getGeonauteSdkManager());
    }

    @Override
    public WatchfaceSdkController getImageLoader() {
      return Preconditions.checkNotNullFromComponent(appComponent.getImageLoader());
    }

    @Override
    public DatabaseActivitiesManager getCameraService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getCameraService());
    }


    @Override
    public ActivityRepository getUpdateService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getUpdateService());
    }

    @Override
    public Application getApplication() {
      return Preconditions.checkNotNullFromComponent(appComponent.getApplication());
    }

    /**
     * injectActivity calls this parent method twice, once for the base preferences field and once
     * for the user preferences field.
     */
    @Override
    public PreferencesAppManager getEventBus() {
      return Preconditions.checkNotNullFromComponent(appComponent.getEventBus());
    }

    @Override
    public LocationHelper getMapRenderer() {
      return Preconditions.checkNotNullFromComponent(appComponent.getMapRenderer());
    }

    @Override
    public LoginViewModel getRemoteConfig() {
      return Preconditions.checkNotNullFromComponent(appComponent.getRemoteConfig());
    }

    @Override
    public DeviceFirmwareChecker getCache() {
      return Preconditions.checkNotNullFromComponent(appComponent.getCache());
    }

    @Override
    public ActivitySummaryLoader getRecorderService() {
      return Preconditions.checkNotNullFromComponent(appComponent.getRecorderService());
    }

    @Override
    public AuthInterceptor getAuthInterceptor() {
      return Preconditions.checkNotNullFromComponent(appComponent.getAuthInterceptor());
    }

    @Override
    public DeviceLinkingManager provideAudioManager() {
      return Preconditions.checkNotNullFromComponent(appComponent.provideAudioManager());
    }

    /**
     * Required by the component interface. It delegates to injectActivity, so both entry points
     * share one injection path.
     */
    @Override
    public void injectMembers(HomeTabHolderActivity activity) {
      injectActivity(activity);
    }

    /**
     * A new presenter is built on every call, so each injected activity gets its own instance. The
     * argument order must match the HomePresenter constructor; the second argument is the
     * only one taken from the module.
     */
    public final HomePresenter createTabHolderPresenter() {
      // The LogoutUseCase is built inline from getStoreService and getCameraService. Those two
      // services are also passed to the presenter directly, so the presenter and its logout use
      // case get whatever the parent returns on those calls. If any parent accessor returns null,
      // construction stops with a NullPointerException before the presenter exists.
      return new HomePresenter(Preconditions.checkNotNullFromComponent(appComponent.getContext()), HomeTabHolderModuleProvider.provide(module), Preconditions.checkNotNullFromComponent(appComponent.getAuthService()), Preconditions.checkNotNullFromComponent(appComponent.getStoreService()), Preconditions.checkNotNullFromComponent(appComponent.getCameraService()), new LogoutUseCase(Preconditions.checkNotNullFromComponent(appComponent.getStoreService()), Preconditions.checkNotNullFromComponent(appComponent.getCameraService())), Preconditions.checkNotNullFromComponent(appComponent.getLoggingService()), Preconditions.checkNotNullFromComponent(appComponent.getSyncService()), Preconditions.checkNotNullFromComponent(appComponent.getRouteService()));
    }

    /**
     * The base activity fields are filled first, then the screen's own fields. Every call here
     * asks appComponent again rather than reusing an earlier result. The same instance that was
     * passed in is returned.
     */
    public final HomeTabHolderActivity injectActivity(HomeTabHolderActivity instance) {
      BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(appComponent.getLoggingService()));
      BaseActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
      BaseActivityInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getUserConsentManager()));
      // A fresh presenter is built for every injection, so injecting the same activity again
      // replaces its presenter.
      HomeTabHolderActivityInjector.injectPresenter(instance, createTabHolderPresenter());
      HomeTabHolderActivityInjector.injectLinkdataRepository(instance, Preconditions.checkNotNullFromComponent(appComponent.getMapService()));
      HomeTabHolderActivityInjector.injectSynchronizationManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getMediaService()));
      HomeTabHolderActivityInjector.injectFirmwareUpgradeManager(instance, Preconditions.checkNotNullFromComponent(appComponent.getFirmwareManager()));
      HomeTabHolderActivityInjector.injectNotificationScheduler(instance, Preconditions.checkNotNullFromComponent(appComponent.getSessionService()));
      // This uses the same parent method as the synchronization manager field above. Both fields
      // receive what getMediaService returns.
      HomeTabHolderActivityInjector.injectSyncStateSource(instance, Preconditions.checkNotNullFromComponent(appComponent.getMediaService()));
      // Fed by getEventBus, the same parent method used for the base preferences field at the top
      // of this method.
      HomeTabHolderActivityInjector.injectUserPreferences(instance, Preconditions.checkNotNullFromComponent(appComponent.getEventBus()));
      return instance;
    }
  }
}
