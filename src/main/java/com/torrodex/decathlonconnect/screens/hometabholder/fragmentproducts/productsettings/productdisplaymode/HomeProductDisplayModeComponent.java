/*
 * Builds the dependency graph for the product display-mode screen on top of the application-wide
 * CoreComponent, in the shape of a Dagger component. HomeProductDisplayModeActivity.onCreate calls
 * builder(), passes the app component and a HomeProductDisplayModeModule wrapping itself, calls
 * build() and then inject(this). Injection fills the base-activity members from the parent
 * component and sets the presenter, which is made from the module's view plus two parent services.
 * Every other method re-exposes one parent getter with a null check on the returned value, so code
 * holding this component reaches the same objects the parent hands out.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.productdisplaymode;

import android.app.Application;
import android.content.Context;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;

import unnamed.AccountManager;
import unnamed.AccountProvider;
import unnamed.AccountRequestsManager;
import unnamed.ActivityLinkDataRepository;
import unnamed.ActivityRepository;
import unnamed.ActivitySummaryLoader;
import unnamed.CoreComponent;
import unnamed.AuthInterceptor;
import unnamed.BaseActivityInjector;
import unnamed.BluetoothService;
import unnamed.DailyActivityLinkDataModifier;
import unnamed.DailyHeartRateRepository;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseNotificationsManager;
import unnamed.DatabaseUserManager;
import unnamed.DeviceFirmwareChecker;
import unnamed.DeviceLinkingManager;
import unnamed.DevicePictureUpdater;
import unnamed.DeviceSettingsLoader;
import unnamed.FavoriteDeviceChecker;
import unnamed.FirebaseAnalyticsManager;
import unnamed.FirmwareUpgradeController;
import unnamed.GeoService;
import unnamed.GooglePlayReviewManager;
import unnamed.HomeProductDisplayModeActivityComponent;
import unnamed.HomeProductDisplayModeActivityInjector;
import unnamed.HomeProductDisplayModeModule;
import unnamed.HomeProductDisplayModeModuleViewFactory;
import unnamed.HomeProductDisplayModePresenter;
import unnamed.JobScheduler;
import unnamed.LatestActivityProvider;
import unnamed.LinkdataRepository;
import unnamed.LocationHelper;
import unnamed.LoginViewModel;
import unnamed.NotificationScheduler;
import unnamed.PreferencesAppManager;
import unnamed.SchedulerProvider;
import unnamed.SdkManager;
import unnamed.SettingsService;
import unnamed.SportChoiceRepository;
import unnamed.SportEventBus;
import unnamed.SynchronizationFlowManager;
import unnamed.UserRecordLoader;
import unnamed.WalletService;
import unnamed.WatchfaceDownloader;
import unnamed.WatchfaceSdkController;
import dagger.internal.Preconditions;
public final class HomeProductDisplayModeComponent {
    /**
     * Each call returns a fresh, empty builder; nothing is shared between builders.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters may be called in any order and a repeat call overwrites the earlier value; only
     * build() checks that both were supplied.
     */
    public static final class Builder {
        public HomeProductDisplayModeModule activityModule;
        public CoreComponent parentComponent;

        public Builder() {
        }

        public Builder setActivityModule(HomeProductDisplayModeModule module) {
            // checkNotNull rejects null at once with NullPointerException, so each builder field
            // is either unset or non-null.
            this.activityModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setParentComponent(CoreComponent parentComponent) {
            this.parentComponent = Preconditions.checkNotNull(parentComponent);
            // Same null rule as setActivityModule; the activity passes the application's
            // getAppComponent() result here.
            return this;
        }

        public HomeProductDisplayModeActivityComponent build() {
            // A setter never called leaves its field null, and checkBuilderRequirement then throws
            // IllegalStateException naming the missing class, so omitting setActivityModule fails
            // here rather than later at inject.
            Preconditions.checkBuilderRequirement(activityModule, HomeProductDisplayModeModule.class);
            Preconditions.checkBuilderRequirement(parentComponent, CoreComponent.class);

            // Each build() makes a new ComponentImpl around the same module and parent, so two
            // builds share those objects but not presenters.
            return new ComponentImpl(activityModule, parentComponent);
        }
    }

    /**
     * Holds no cached instances: every request is answered by calling the module factory or the
     * parent again.
     */
    public static final class ComponentImpl implements HomeProductDisplayModeActivityComponent {
        public final HomeProductDisplayModeModule activityModule;
        public final ComponentImpl self = this;
        public final CoreComponent parentComponent;

        /**
         * Only stores the two collaborators; no parent getter runs until a method needs one, so
         * building never touches the parent's services.
         */
        public ComponentImpl(HomeProductDisplayModeModule activityModuleParam, CoreComponent parentComponentParam) {
            parentComponent = parentComponentParam;
            activityModule = activityModuleParam;
        }

        /**
         * Creates a new presenter on every call, so each inject gets its own. The view comes from
         * the module through HomeProductDisplayModeModuleViewFactory, and the other two
         * constructor arguments are the parent's getAuthService and getStoreService values, each
         * null-checked.
         */
        public final HomeProductDisplayModePresenter providePresenter() {
            return new HomeProductDisplayModePresenter(HomeProductDisplayModeModuleViewFactory.provideView(activityModule), Preconditions.checkNotNullFromComponent(parentComponent.getAuthService()), Preconditions.checkNotNullFromComponent(parentComponent.getStoreService()));
        }

        /**
         * Sets three base-activity members from parent services: analytics from getLoggingService,
         * preferences from getEventBus, and the consent manager from getUserConsentManager. It
         * then sets the presenter and returns the same instance it was given. A null from any of
         * these parent getters throws NullPointerException before the presenter is created.
         */
        public final HomeProductDisplayModeActivity injectActivity(HomeProductDisplayModeActivity instance) {
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(parentComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(parentComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(parentComponent.getUserConsentManager()));
            HomeProductDisplayModeActivityInjector.injectPresenter(instance, providePresenter());
            return instance;
        }

        @Override
        public void inject(HomeProductDisplayModeActivity activity) {
            // The interface entry point; the value returned by injectActivity is dropped because
            // the activity is filled in place.
            injectActivity(activity);
        }

        /**
         * From here to the end, each override forwards to the parent getter of the same name and
         * passes the result through checkNotNullFromComponent, which throws NullPointerException
         * rather than hand a null to the caller. No value is stored, so every call reaches the
         * parent again.
         */
        @Override
        public Context getContext() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getContext());
        }

        @Override
        public SdkManager getAccountService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getAccountService());
        }

        @Override
        public Application getApplication() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getApplication());
        }

        @Override
        public UserRecordLoader getHealthService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getHealthService());
        }

        @Override
        public SportChoiceRepository getDatabaseService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getDatabaseService());
        }

        @Override
        public WatchfaceDownloader getPaymentService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getPaymentService());
        }

        @Override
        public WatchfaceSdkController getImageLoader() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getImageLoader());
        }

        @Override
        public DatabaseActivitiesManager getCameraService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getCameraService());
        }

        @Override
        public SchedulerProvider getOrderService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getOrderService());
        }

        @Override
        public LoginViewModel getRemoteConfig() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getRemoteConfig());
        }

        @Override
        public ActivityLinkDataRepository getNotificationService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getNotificationService());
        }

        @Override
        public WalletService getWalletService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getWalletService());
        }

        @Override
        public FavoriteDeviceChecker getDeviceService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getDeviceService());
        }

        @Override
        public AccountRequestsManager getCrashReporter() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getCrashReporter());
        }

        @Override
        public SettingsService getSettingsService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getSettingsService());
        }

        @Override
        public ActivityRepository getUpdateService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getUpdateService());
        }

        @Override
        public AccountManager getStorageService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getStorageService());
        }

        /**
         * The preference service getter returns a DevicePictureUpdater, as declared by the
         * parent component.
         */
        @Override
        public DevicePictureUpdater getPreferenceService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getPreferenceService());
        }

        /**
         * Also the first service argument of providePresenter, so the presenter and callers of
         * this getter each get whatever the parent returns at the moment of their call.
         */
        @Override
        public DatabaseDeviceManager getAuthService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getAuthService());
        }

        @Override
        public PreferencesAppManager getEventBus() {
            // injectActivity passes this parent value into the base activity's preferences member.
            return Preconditions.checkNotNullFromComponent(parentComponent.getEventBus());
        }

        /**
         * getNetworkService and getMapService both return LinkdataRepository but call different
         * parent getters, so whether they yield the same object is up to the parent.
         */
        @Override
        public LinkdataRepository getNetworkService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getNetworkService());
        }

        @Override
        public SportEventBus getTrackingService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getTrackingService());
        }

        @Override
        public FirebaseAnalyticsManager getLoggingService() {
            // Supplies the analytics member that injectActivity sets on the activity.
            return Preconditions.checkNotNullFromComponent(parentComponent.getLoggingService());
        }

        @Override
        public DailyActivityLinkDataModifier getAnalyticsService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getAnalyticsService());
        }

        @Override
        public FirmwareUpgradeController getSyncService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getSyncService());
        }

        @Override
        public GeoService getGeoService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getGeoService());
        }

        @Override
        public LocationHelper getMapRenderer() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getMapRenderer());
        }

        @Override
        public SynchronizationFlowManager getMediaService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getMediaService());
        }

        @Override
        public DatabaseUserManager getConfigService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getConfigService());
        }

        @Override
        public BluetoothService getBluetoothService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getBluetoothService());
        }

        @Override
        public LinkdataRepository getMapService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getMapService());
        }

        @Override
        public JobScheduler getJobScheduler() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getJobScheduler());
        }

        @Override
        public LatestActivityProvider getSensorService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getSensorService());
        }

        @Override
        public GooglePlayReviewManager getRouteService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getRouteService());
        }

        @Override
        public UserConsentManager getUserConsentManager() {
            // Also used by injectActivity for the base activity's consent-manager member.
            return Preconditions.checkNotNullFromComponent(parentComponent.getUserConsentManager());
        }

        @Override
        public DeviceFirmwareChecker getCache() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getCache());
        }

        @Override
        public NotificationScheduler getSessionService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getSessionService());
        }

        @Override
        public DatabaseNotificationsManager getCacheService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getCacheService());
        }

        @Override
        public DeviceSettingsLoader getDeviceSettingsLoader() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getDeviceSettingsLoader());
        }

        @Override
        public AccountProvider getStoreService() {
            // The second service argument of providePresenter.
            return Preconditions.checkNotNullFromComponent(parentComponent.getStoreService());
        }

        @Override
        public com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager getFirmwareManager() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getFirmwareManager());
        }

        @Override
        public GeonauteSdkManager getGeonauteSdkManager() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getGeonauteSdkManager());
        }

        @Override
        public ActivitySummaryLoader getRecorderService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getRecorderService());
        }

        @Override
        public DailyHeartRateRepository getProfileService() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getProfileService());
        }

        @Override
        public AuthInterceptor getAuthInterceptor() {
            return Preconditions.checkNotNullFromComponent(parentComponent.getAuthInterceptor());
        }

        /**
         * This last forwarder follows the same null-check rule as the getters above, even though
         * its name starts with provide.
         */
        @Override
        public DeviceLinkingManager provideAudioManager() {
            return Preconditions.checkNotNullFromComponent(parentComponent.provideAudioManager());
        }
    }
}
