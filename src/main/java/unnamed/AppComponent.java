/*
 * Builds the dependency graph for the home settings screen. A Builder collects an optional
 * HomeSettingsModule and a required CoreComponent, and build() returns an AppComponentImpl holding
 * just those two. Each provision method on the implementation forwards to the matching
 * CoreComponent method and fails with a NullPointerException if that returns null. Injecting a
 * HomeSettingsFragment builds a UserSettingsViewModel from the module and six CoreComponent
 * services, then assigns it through the fragment's members injector. RootBuilder describes a
 * separate builder contract that Builder does not implement.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;

import dagger.internal.Preconditions;

public interface AppComponent {
    EntryPoint getEntryPoint();

    /**
     * Builder contract in which each module setter returns the builder, so calls chain until
     * build() produces the AppComponent.
     */
    public interface RootBuilder {
        RootBuilder appModule(AppModule appModule);

        RootBuilder databaseModule(DatabaseModule databaseModule);

        AppComponent build();

        RootBuilder providerModule(ProviderModule providerModule);

        RootBuilder serviceModule(ServiceModule serviceModule);

        RootBuilder networkModule(NetworkModule networkModule);
    }

    /**
     * Each call returns a new Builder, so builders never share the module or dependencies they
     * collect.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Optional: if nothing is set, build() fills it with a default-constructed
         * HomeSettingsModule.
         */
        public HomeSettingsModule module;
        /**
         * Required: build() throws if this is still null.
         */
        public CoreComponent dependencies;

        public Builder() {
        }

        /**
         * Preconditions.checkNotNull throws NullPointerException on null, so this setter can never
         * clear the module. The field is public, though, and can still be assigned directly.
         */
        public Builder setModule(HomeSettingsModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setDependencies(CoreComponent dependencies) {
            this.dependencies = Preconditions.checkNotNull(dependencies);
            return this;
        }

        /**
         * The module default is applied before the dependencies check, so a missing module never
         * blocks the build. A missing CoreComponent throws IllegalStateException naming
         * CoreComponent.class. Each call creates a new AppComponentImpl, and two calls give two
         * impls sharing the same module and dependencies objects.
         */
        public AppComponentContract build() {
            if (module == null) {
                this.module = new HomeSettingsModule();
            }
            Preconditions.checkBuilderRequirement(dependencies, CoreComponent.class);
            return new AppComponentImpl(module, dependencies);
        }
    }

    /**
     * Keeps no cached instances: every getter asks dependencies again on each call, so whether
     * callers get the same object twice depends entirely on the CoreComponent.
     */
    public static final class AppComponentImpl implements AppComponentContract {
        public final HomeSettingsModule module;
        public final AppComponentImpl self = this;
        public final CoreComponent dependencies;

        public AppComponentImpl(HomeSettingsModule module, CoreComponent dependencies) {
            this.dependencies = dependencies;
            this.module = module;
        }

        @Override
        public Context getContext() {
            // checkNotNullFromComponent turns a null from the upstream component into a
            // NullPointerException at this call instead of passing null to the caller. Every
            // getter below wraps its result the same way.
            return Preconditions.checkNotNullFromComponent(dependencies.getContext());
        }

        @Override
        public FirebaseAnalyticsManager getLoggingService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getLoggingService());
        }

        @Override
        public DailyActivityLinkDataModifier getAnalyticsService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsService());
        }

        @Override
        public LinkdataRepository getNetworkService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getNetworkService());
        }

        @Override
        public DevicePictureUpdater getPreferenceService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getPreferenceService());
        }

        @Override
        public AccountManager getStorageService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getStorageService());
        }

        @Override
        public DatabaseDeviceManager getAuthService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getAuthService());
        }

        @Override
        public DatabaseUserManager getConfigService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getConfigService());
        }

        @Override
        public UserConsentManager getUserConsentManager() {
            return Preconditions.checkNotNullFromComponent(dependencies.getUserConsentManager());
        }

        @Override
        public AccountRequestsManager getCrashReporter() {
            return Preconditions.checkNotNullFromComponent(dependencies.getCrashReporter());
        }

        @Override
        public SettingsService getSettingsService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getSettingsService());
        }

        @Override
        public JobScheduler getJobScheduler() {
            return Preconditions.checkNotNullFromComponent(dependencies.getJobScheduler());
        }

        @Override
        public SportEventBus getTrackingService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getTrackingService());
        }

        @Override
        public WatchfaceDownloader getPaymentService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getPaymentService());
        }

        @Override
        public BluetoothService getBluetoothService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getBluetoothService());
        }

        @Override
        public ActivityLinkDataRepository getNotificationService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getNotificationService());
        }

        @Override
        public WalletService getWalletService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getWalletService());
        }

        @Override
        public SportChoiceRepository getDatabaseService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getDatabaseService());
        }

        @Override
        public SdkManager getAccountService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getAccountService());
        }

        @Override
        public LatestActivityProvider getSensorService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getSensorService());
        }

        @Override
        public LoginViewModel getRemoteConfig() {
            return Preconditions.checkNotNullFromComponent(dependencies.getRemoteConfig());
        }

        @Override
        public SynchronizationFlowManager getMediaService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getMediaService());
        }

        @Override
        public FavoriteDeviceChecker getDeviceService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getDeviceService());
        }

        @Override
        public FirmwareUpgradeController getSyncService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getSyncService());
        }

        @Override
        public SchedulerProvider getOrderService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getOrderService());
        }

        @Override
        public Application getApplication() {
            // createHelper reads the same CoreComponent getApplication() value directly when
            // building the view model.
            return Preconditions.checkNotNullFromComponent(dependencies.getApplication());
        }

        @Override
        public DatabaseNotificationsManager getCacheService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getCacheService());
        }

        @Override
        public FirmwareUpgradeManager getFirmwareManager() {
            return Preconditions.checkNotNullFromComponent(dependencies.getFirmwareManager());
        }

        @Override
        public DailyHeartRateRepository getProfileService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getProfileService());
        }

        @Override
        public PreferencesAppManager getEventBus() {
            // The PreferencesAppManager returned here is the same source createHelper passes as
            // its third argument.
            return Preconditions.checkNotNullFromComponent(dependencies.getEventBus());
        }

        @Override
        public DeviceSettingsLoader getDeviceSettingsLoader() {
            return Preconditions.checkNotNullFromComponent(dependencies.getDeviceSettingsLoader());
        }

        @Override
        public GeoService getGeoService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getGeoService());
        }

        @Override
        public UserRecordLoader getHealthService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getHealthService());
        }

        @Override
        public DeviceFirmwareChecker getCache() {
            return Preconditions.checkNotNullFromComponent(dependencies.getCache());
        }

        @Override
        public GeonauteSdkManager getGeonauteSdkManager() {
            return Preconditions.checkNotNullFromComponent(dependencies.getGeonauteSdkManager());
        }

        @Override
        public DatabaseActivitiesManager getCameraService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getCameraService());
        }

        @Override
        public LocationHelper getMapRenderer() {
            return Preconditions.checkNotNullFromComponent(dependencies.getMapRenderer());
        }

        @Override
        public WatchfaceSdkController getImageLoader() {
            return Preconditions.checkNotNullFromComponent(dependencies.getImageLoader());
        }

        /**
         * getNetworkService and getMapService both return a LinkdataRepository, each from its own
         * CoreComponent method. createHelper uses the getMapService one.
         */
        @Override
        public LinkdataRepository getMapService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getMapService());
        }

        @Override
        public GooglePlayReviewManager getRouteService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getRouteService());
        }

        @Override
        public NotificationScheduler getSessionService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getSessionService());
        }

        @Override
        public ActivityRepository getUpdateService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getUpdateService());
        }

        @Override
        public AccountProvider getStoreService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getStoreService());
        }

        @Override
        public ActivitySummaryLoader getRecorderService() {
            return Preconditions.checkNotNullFromComponent(dependencies.getRecorderService());
        }

        @Override
        public AuthInterceptor getAuthInterceptor() {
            return Preconditions.checkNotNullFromComponent(dependencies.getAuthInterceptor());
        }

        @Override
        public DeviceLinkingManager provideAudioManager() {
            return Preconditions.checkNotNullFromComponent(dependencies.provideAudioManager());
        }

        /**
         * Entry point for field injection; it delegates to injectIntoTarget and discards the
         * returned fragment.
         */
        @Override
        public void inject(HomeSettingsFragment fragment) {
            injectIntoTarget(fragment);
        }

        /**
         * Returns the same fragment it was given, after its vm field has been set, so the call can
         * be chained.
         */
        public final HomeSettingsFragment injectIntoTarget(HomeSettingsFragment fragment) {
            // createHelper runs again on every injection, so injecting two fragments makes two
            // separate factory calls and nothing is reused here.
            HomeSettingsFragment_MembersInjector.injectVm(fragment, createHelper());
            return fragment;
        }

        /**
         * Argument order passed to the factory: module, Application, PreferencesAppManager
         * (getEventBus), AccountProvider (getStoreService), DatabaseDeviceManager
         * (getAuthService), LinkdataRepository (getMapService), DatabaseUserManager
         * (getConfigService). Each value is null-checked before the factory runs, so a null
         * upstream fails here first.
         */
        public final UserSettingsViewModel createHelper() {
            return ViewModelModule.provideUserSettingsViewModelFactory(module, Preconditions.checkNotNullFromComponent(dependencies.getApplication()), Preconditions.checkNotNullFromComponent(dependencies.getEventBus()), Preconditions.checkNotNullFromComponent(dependencies.getStoreService()), Preconditions.checkNotNullFromComponent(dependencies.getAuthService()), Preconditions.checkNotNullFromComponent(dependencies.getMapService()), Preconditions.checkNotNullFromComponent(dependencies.getConfigService()));
        }
    }
}
