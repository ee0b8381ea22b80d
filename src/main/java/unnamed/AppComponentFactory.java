/*
 * Wires the app's object graph from twenty module objects. Callers take an AppComponentBuilder
 * from builder(), set modules and call build(). build() fills every missing module except the
 * ApplicationHolder with a default instance and passes all twenty to AppComponentImpl. Its
 * constructor keeps nine modules as fields, then runs initialize(), which turns each module
 * factory into a Provider field in dependency order. Each CoreComponent getter then either reads
 * one of those Provider fields or calls a factory's static provide or create method directly,
 * feeding it modules and values from other getters.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Assembles the CoreComponent object graph. The builder collects modules and fills in defaults.
 * AppComponentImpl turns module factories into Provider fields and serves them through the
 * CoreComponent getters.
 */
public final class AppComponentFactory {

    /**
     * Creates instance of {CoreComponent} builder.
     *
     * @return instance of {CoreComponent} builder.
     */
    public static AppComponentBuilder builder() {
        // Each call returns a new builder whose module fields all start null.
        return new AppComponentBuilder();
    }

    /**
     * Provider fields are assigned only in initialize(), which the constructor calls last. Every
     * getter therefore depends on construction having completed.
     */
    public static final class AppComponentImpl implements CoreComponent {
        /**
         * These nine module fields are the ones the getters use directly. The other eleven modules
         * reach only the initialize() parameters.
         */
        public final ApplicationHolder appModule;

        public final ClientModule clientModule;

        public final DependencyFactory2 dependencyModule;

        public final DatabaseModule databaseModule;

        public final LocationModule locationModule;

        public final ComponentFactory componentModule;

        public final ForecastModule forecastModule;

        public final FirmwareModule firmwareModule;

        public final DataModule dataModule;

        public final AppComponentImpl self = this;

        public Provider<Application> applicationProvider;

        public Provider<LoginViewModel> loginViewModelProvider;

        /**
         * Holds the FirebaseAnalyticsManager built from the storage module and the Application.
         * getLoggingService returns this cached instance, and the geonaute and weather bindings
         * take it as an input.
         */
        public Provider<FirebaseAnalyticsManager> appStorageProvider;

        public Provider<AuthInterceptor> authInterceptorProvider;

        public Provider<String> baseUrlProvider;

        /**
         * OkHttpClient built from sdkModule. retrofitClientProvider,
         * measuresRetrofitClientProvider and clientProvider share it, and getMapService reads it
         * too.
         */
        public Provider<OkHttpClient> clientBuilderProvider;

        public Provider<CallAdapter.Factory> requestAdapterFactoryProvider;

        public Provider<Gson> measuresGsonProvider;

        public Provider<Retrofit> retrofitClientProvider;

        public Provider<ApiService> apiServiceProvider;

        public Provider<Retrofit> measuresRetrofitClientProvider;

        public Provider<BodyMeasuresApi> bodyMeasuresApiProvider;

        public Provider<LinkdataService> dataTypeFilterProvider;

        /**
         * Stored without DoubleCheck, so every get() goes back to the factory. Many bindings below
         * take it as their AccountProvider.
         */
        public Provider<AccountProvider> accountProviderProvider;

        public Provider<DataMapper> clientOptionsBuilderProvider;

        /**
         * LinkdataRepository binding, stored without DoubleCheck. Most repository, device and sync
         * bindings depend on it.
         */
        public Provider<LinkdataRepository> clientProvider;

        public Provider<DatabaseUserManager> databaseUserManagerProvider;

        public Provider<Context> contextProvider;

        public Provider<LocationHelper> locationHelperProvider;

        public Provider<PreferencesAppManager> preferencesAppManagerProvider;

        public Provider<GeonauteSdkManager> geonauteSdkManagerProvider;

        /**
         * The next three fields form a second network stack built from retrofitModule. It is
         * separate from the clientModule stack above.
         */
        public Provider<String> apiBaseUrlProvider;

        public Provider<OkHttpClient> apiClientBuilderProvider;

        public Provider<Gson> gsonProvider;

        public Provider<Retrofit> apiRetrofitClientProvider;

        public Provider<IdoWeatherForecastServiceManager> idoWeatherForecastServiceManagerProvider;

        public Provider<WeatherRepository> weatherRepositoryProvider;

        public Provider<UpgradeFastFixIdoUseCase> upgradeFastFixIdoUseCaseProvider;

        /**
         * DeviceConnectionChecker cached through DoubleCheck and built from the unscoped
         * sdkManagerProvider.
         */
        public Provider<DeviceConnectionChecker> sdkConnectorProvider;

        public Provider<SdkManager> sdkManagerProvider;

        public Provider<FirmwareUpgradeManager> firmwareUpgradeManagerProvider;

        public Provider<DatabaseDeviceManager> databaseDeviceManagerProvider;

        public Provider<DeviceSyncService> deviceSyncServiceProvider;

        /**
         * Holds the AccountRequestsManager built from clientModule, the account provider and the
         * login view model.
         */
        public Provider<AccountRequestsManager> crashReporterProvider;

        public Provider<DatabaseActivitiesManager> databaseActivitiesManagerProvider;

        public Provider<DailyActivityLinkDataModifier> activityModifierProvider;

        public Provider<ActivityUploadAndMerge> activityUploadAndMergeProvider;

        public Provider<CustomSettingsStrategyBuilder> customSettingsStrategyBuilderProvider;

        public Provider<SynchronizationOperations> synchronizationOperationsProvider;

        /**
         * Holds the SynchronizationFlowManager built from synchronizationOperationsProvider.
         * notificationSchedulerProvider takes it as an input.
         */
        public Provider<SynchronizationFlowManager> preferenceStoreProvider;

        public Provider<NotificationScheduler> notificationSchedulerProvider;

        /**
         * Holds the cached ChainOperationsProcessor built by DeviceServiceFactory from
         * prefsModule.
         */
        public Provider<ChainOperationsProcessor> deviceConnectionServiceProvider;

        public Provider<DeviceFirmwareChecker> deviceFirmwareCheckerProvider;

        /**
         * Holds the cached DeviceLinkingManager that provideAudioManager returns.
         */
        public Provider<DeviceLinkingManager> chainOperationsProcessorProvider;

        public Provider<UserConsentManager> userConsentManagerProvider;

        public Provider<GooglePlayReviewManager> googlePlayReviewManagerProvider;

        public Provider<FirmwareDownloader> firmwareDownloaderProvider;

        public Provider<FirmwareUpgradeController> firmwareUpgradeControllerProvider;

        public Provider<FavoriteDeviceChecker> deviceServiceProvider;

        public Provider<JobScheduler> jobSchedulerProvider;

        public Provider<SportChoiceRepository> sportChoiceRepositoryProvider;

        public Provider<SportEventBus> sportEventBusProvider;

        public Provider<BluetoothService> bluetoothServiceProvider;

        public Provider<LatestActivityProvider> latestActivityProviderProvider;

        public Provider<ActivityLinkDataRepository> activityLinkDataRepositoryProvider;

        public Provider<ActivityRepository> activityRepositoryProvider;

        public Provider<SchedulerProvider> schedulerProviderProvider;

        public Provider<DailyHeartRateRepository> dailyHeartRateRepositoryProvider;

        public Provider<DeviceSettingsLoader> deviceSettingsLoaderProvider;

        public Provider<SettingsService> settingsServiceProvider;

        public Provider<UserRecordLoader> userRecordLoaderProvider;

        /**
         * Holds the WatchfaceRepository built from the second Retrofit.
         * watchfaceRepositoryProvider takes it to build the WatchfaceSdkController.
         */
        public Provider<WatchfaceRepository> watchfaceServiceProvider;

        public Provider<WatchfaceSdkController> watchfaceRepositoryProvider;

        public Provider<WatchfaceDownloader> watchfaceDownloaderProvider;

        public Provider<DevicePictureUpdater> devicePictureUpdaterProvider;

        public Provider<ActivitySummaryLoader> recorderServiceProvider;

        /**
         * Holds the cached WalletService built by RecorderFactory. getWalletService returns it.
         */
        public Provider<WalletService> activitySummaryLoaderProvider;

        /**
         * The nine fields are set from the same objects passed on to initialize(). Directly
         * assembled values and Provider-backed ones therefore share the same modules.
         */
        public AppComponentImpl(ApplicationHolder appModuleParam,
                                AppModule storageModuleParam,
                                SdkModule sdkModuleParam,
                                RetrofitModule retrofitModuleParam,
                                ClientModule clientModuleParam,
                                NetworkModule networkModuleParam,
                                DependencyFactory2 dependencyModuleParam,
                                DatabaseModule databaseModuleParam,
                                GeonauteModule geonauteModuleParam,
                                ForecastModule forecastModuleParam,
                                FirmwareModule firmwareModuleParam,
                                DataModule dataModuleParam,
                                ConnectionFactory prefsModuleParam,
                                LocationModule locationModuleParam,
                                ProvideModule appParamModuleParam,
                                ComponentFactory componentModuleParam,
                                SettingsModule settingsModuleParam,
                                FeatureModule featureModuleParam,
                                SyncModule syncModuleParam,
                                AuthModule authModuleParam) {
            this.appModule = appModuleParam;
            this.clientModule = clientModuleParam;
            this.dependencyModule = dependencyModuleParam;
            this.databaseModule = databaseModuleParam;
            this.locationModule = locationModuleParam;
            this.componentModule = componentModuleParam;
            this.forecastModule = forecastModuleParam;
            this.firmwareModule = firmwareModuleParam;
            this.dataModule = dataModuleParam;

            initialize(appModuleParam, storageModuleParam, sdkModuleParam, retrofitModuleParam,
                    clientModuleParam, networkModuleParam, dependencyModuleParam, databaseModuleParam, geonauteModuleParam,
                    forecastModuleParam, firmwareModuleParam, dataModuleParam, prefsModuleParam, locationModuleParam,
                    appParamModuleParam, componentModuleParam, settingsModuleParam, featureModuleParam, syncModuleParam,
                    authModuleParam);

        }

        /**
         * The assignment order is the dependency order. Each factory receives provider fields that
         * earlier lines assigned. If a line moves above any of its inputs, that factory receives
         * null in place of the provider. Some results go through DoubleCheck.provider and some are
         * stored as the factory returned them, and each binding keeps its own choice.
         */
        @SuppressWarnings("unchecked")
        public final void initialize(final ApplicationHolder appModuleParam,
                                final AppModule storageModuleParam,
                                final SdkModule sdkModuleParam,
                                final RetrofitModule retrofitModuleParam,
                                final ClientModule clientModuleParam,
                                final NetworkModule networkModuleParam,
                                final DependencyFactory2 dependencyModuleParam,
                                final DatabaseModule databaseModuleParam,
                                final GeonauteModule geonauteModuleParam,
                                final ForecastModule forecastModuleParam,
                                final FirmwareModule firmwareModuleParam,
                                final DataModule dataModuleParam,
                                final ConnectionFactory prefsModuleParam,
                                final LocationModule locationModuleParam,
                                final ProvideModule appParamModuleParam,
                                final ComponentFactory componentModuleParam,
                                final SettingsModule settingsModuleParam,
                                final FeatureModule featureModuleParam,
                                final SyncModule syncModuleParam,
                                final AuthModule authModuleParam) {

            // Assigned first because many bindings take the Application. DoubleCheck makes each
            // get() return one shared instance taken from the holder.
            this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(appModuleParam));
            // Cached LoginViewModel from dependencyModule. crashReporterProvider, getCrashReporter
            // and getRemoteConfig all read this one instance.
            this.loginViewModelProvider = DoubleCheck.provider(LoginViewModelFactory.create(dependencyModuleParam,
                    applicationProvider));
            this.appStorageProvider = DoubleCheck.provider(AppModuleFactory.create(storageModuleParam,
                    applicationProvider));
            // Depends on authModule alone, so its position among the other lines doesn't matter.
            this.authInterceptorProvider = DoubleCheck.provider(AuthModuleFactory.create(authModuleParam));
            this.baseUrlProvider = DoubleCheck
                    .provider(BaseUrlFactory.create(clientModuleParam));
            this.clientBuilderProvider = DoubleCheck
                    .provider(ClientBuilderFactory.create(sdkModuleParam));
            this.requestAdapterFactoryProvider = DoubleCheck
                    .provider(CallAdapterFactoryFactory.create(clientModuleParam));
            this.measuresGsonProvider = DoubleCheck
                    .provider(MeasuresGsonFactory.create(clientModuleParam));
            // Combines the base URL, OkHttpClient, call adapter factory and Gson into one cached
            // Retrofit. apiServiceProvider then turns it into an ApiService.
            this.retrofitClientProvider = DoubleCheck
                    .provider(RetrofitServiceFactory.create(clientModuleParam, baseUrlProvider, clientBuilderProvider,
                            requestAdapterFactoryProvider, measuresGsonProvider));
            this.apiServiceProvider = DoubleCheck
                    .provider(ApiServiceFactory.create(clientModuleParam, retrofitClientProvider));
            // A second Retrofit from networkModule. It reuses the same client, call adapter
            // factory and Gson but takes no base URL provider, and bodyMeasuresApiProvider reads
            // it.
            this.measuresRetrofitClientProvider = DoubleCheck
                    .provider(MeasuresRetrofitFactory.create(networkModuleParam, clientBuilderProvider,
                            requestAdapterFactoryProvider, measuresGsonProvider));
            this.bodyMeasuresApiProvider = DoubleCheck
                    .provider(BodyMeasuresApiFactory.create(networkModuleParam, measuresRetrofitClientProvider));
            // Joins the ApiService and the BodyMeasuresApi into the cached LinkdataService.
            // clientProvider and getMapService take it.
            this.dataTypeFilterProvider = DoubleCheck
                    .provider(DataTypeFilterFactory.create(clientModuleParam, apiServiceProvider, bodyMeasuresApiProvider));
            // Stored as the factory returned it, with no DoubleCheck, so callers of get() aren't
            // promised one shared AccountProvider.
            this.accountProviderProvider = ModuleProvideCoreFactory.create(dependencyModuleParam, applicationProvider);
            this.clientOptionsBuilderProvider = DoubleCheck
                    .provider(DataMapperFactory.create(clientModuleParam));
            // Takes five inputs, all assigned above: clientModule, the cached LinkdataService, the
            // unscoped account provider, the shared OkHttpClient and the cached DataMapper.
            this.clientProvider = LinkdataRepositoryFactory
                    .create(clientModuleParam, dataTypeFilterProvider, accountProviderProvider, clientBuilderProvider,
                            clientOptionsBuilderProvider);
            // Built from databaseModule alone and not cached. Later lines take it through the
            // preferences, upload and repository bindings.
            this.databaseUserManagerProvider = DatabaseUserManagerFactory.create(databaseModuleParam);
            // Has to come after databaseUserManagerProvider and accountProviderProvider, which it
            // takes together with the Application.
            this.preferencesAppManagerProvider = PreferencesAppManagerFactory
                    .create(dependencyModuleParam, applicationProvider, databaseUserManagerProvider,
                            accountProviderProvider);
            // Comes from appModule through AppContextFactory, not from applicationProvider.
            // locationHelperProvider is the first binding that reads it.
            this.contextProvider = AppContextFactory.create(appModuleParam);
            // Unscoped LocationHelper built from locationModule and contextProvider. The geonaute,
            // weather and synchronization bindings take it.
            this.locationHelperProvider = LocationHelperFactory
                    .create(locationModuleParam, contextProvider);
            // Eight inputs, all assigned on earlier lines. The result is cached, so the upgrade
            // use case, device sync, notification scheduler and device connection bindings share
            // one GeonauteSdkManager.
            this.geonauteSdkManagerProvider = DoubleCheck.provider(GeonauteSdkManagerFactory.create(geonauteModuleParam,
                    applicationProvider, clientProvider, databaseUserManagerProvider, accountProviderProvider,
                    preferencesAppManagerProvider, locationHelperProvider, appStorageProvider));
            // Begins the retrofitModule stack. This URL, an OkHttpClient from OkHttpBuilderFactory
            // and a separate Gson feed apiRetrofitClientProvider.
            this.apiBaseUrlProvider = ApiBaseUrlFactory.create(retrofitModuleParam);
            this.apiClientBuilderProvider = DoubleCheck
                    .provider(OkHttpBuilderFactory.create(sdkModuleParam));
            this.gsonProvider = DoubleCheck
                    .provider(GsonFactory.create(retrofitModuleParam));
            // This Retrofit backs the weather service manager and the watchface service. It is
            // separate from retrofitClientProvider.
            this.apiRetrofitClientProvider = DoubleCheck
                    .provider(RetrofitFactory.create(retrofitModuleParam, apiBaseUrlProvider, apiClientBuilderProvider,
                            gsonProvider));
            this.idoWeatherForecastServiceManagerProvider = DoubleCheck
                    .provider(IdoWeatherServiceFactory.create(retrofitModuleParam, apiRetrofitClientProvider));
            // Cached weather repository from featureModule. It combines the location helper, the
            // weather service manager, the analytics manager and the preferences manager.
            this.weatherRepositoryProvider = DoubleCheck.provider(ModuleProvideFactory.create(featureModuleParam,
                    locationHelperProvider, idoWeatherForecastServiceManagerProvider, appStorageProvider,
                    preferencesAppManagerProvider));
            this.upgradeFastFixIdoUseCaseProvider = DoubleCheck
                    .provider(ModuleSdkManagerProvider.create(featureModuleParam, geonauteSdkManagerProvider));
            // Unscoped SdkManager from componentModule and the Application. The connector, device
            // settings, settings service and watchface bindings take it.
            this.sdkManagerProvider = SdkManagerFactory
                    .create(componentModuleParam, applicationProvider);
            this.sdkConnectorProvider = DoubleCheck
                    .provider(ProvidedValueFactory.create(featureModuleParam, sdkManagerProvider));
            // Builds the FirmwareUpgradeManager from contextProvider without caching. The
            // synchronization, notification and device connection bindings take it.
            this.firmwareUpgradeManagerProvider = FirmwareProviderFactory.create(firmwareModuleParam, contextProvider);
            this.databaseDeviceManagerProvider = DatabaseDeviceManagerFactory.create(databaseModuleParam);
            // Unscoped DeviceSyncService. createDeviceSyncService passes the same inputs as direct
            // values.
            this.deviceSyncServiceProvider = DeviceSyncServiceFactory.create(forecastModuleParam,
                    databaseDeviceManagerProvider, geonauteSdkManagerProvider, accountProviderProvider);
            this.crashReporterProvider = AccountRequestsManagerFactory.create(clientModuleParam, accountProviderProvider,
                    loginViewModelProvider);
            this.databaseActivitiesManagerProvider = DatabaseActivitiesManagerFactory.create(databaseModuleParam);
            // Unscoped DailyActivityLinkDataModifier from forecastModule and the activities
            // database manager. getAnalyticsService assembles the same pair per call.
            this.activityModifierProvider = ForecastProvider.create(forecastModuleParam,
                    databaseActivitiesManagerProvider);
            // Seven inputs, with the LinkdataRepository and the AccountProvider taken from their
            // unscoped providers.
            this.activityUploadAndMergeProvider = ActivityUploadAndMergeFactory.create(componentModuleParam,
                    contextProvider, databaseActivitiesManagerProvider, clientProvider, databaseDeviceManagerProvider,
                    accountProviderProvider, databaseUserManagerProvider);
            // Combines three cached feature bindings with the context. It has to follow
            // weatherRepositoryProvider, upgradeFastFixIdoUseCaseProvider and
            // sdkConnectorProvider.
            this.customSettingsStrategyBuilderProvider = CustomSettingsStrategyBuilderFactory.create(
                    componentModuleParam, contextProvider, weatherRepositoryProvider, upgradeFastFixIdoUseCaseProvider,
                    sdkConnectorProvider);
            // Takes fifteen arguments, so it has to come after every provider it lists, the
            // strategy builder just above included. createSynchronizationOperations keeps the same
            // argument positions.
            this.synchronizationOperationsProvider = SynchronizationOperationsFactory
                    .create(componentModuleParam, contextProvider, sdkManagerProvider, crashReporterProvider,
                            accountProviderProvider, databaseDeviceManagerProvider, clientProvider,
                            databaseUserManagerProvider, preferencesAppManagerProvider, activityModifierProvider,
                            databaseActivitiesManagerProvider, activityUploadAndMergeProvider, locationHelperProvider,
                            firmwareUpgradeManagerProvider, customSettingsStrategyBuilderProvider);
            // notificationSchedulerProvider takes this provider, so this line must come first.
            this.preferenceStoreProvider = SynchronizationFlowFactory.create(componentModuleParam,
                    synchronizationOperationsProvider);
            // Eight inputs and no caching. getSessionService assembles the same eight values per
            // call, in this order.
            this.notificationSchedulerProvider = NotificationSchedulerFactory
                    .create(forecastModuleParam, firmwareUpgradeManagerProvider, deviceSyncServiceProvider,
                            geonauteSdkManagerProvider, clientProvider, databaseDeviceManagerProvider,
                            preferenceStoreProvider, accountProviderProvider);
            // Cached ChainOperationsProcessor from prefsModule. It takes the notification
            // scheduler, the repository, the firmware manager, the device manager, the geonaute
            // manager and the account provider.
            this.deviceConnectionServiceProvider = DoubleCheck
                    .provider(DeviceServiceFactory
                            .create(prefsModuleParam, contextProvider, notificationSchedulerProvider, clientProvider,
                                    firmwareUpgradeManagerProvider, databaseDeviceManagerProvider,
                                    geonauteSdkManagerProvider, accountProviderProvider));
            // Cached DeviceFirmwareChecker from firmwareModule. getCache returns it.
            this.deviceFirmwareCheckerProvider = DoubleCheck.provider(DeviceFirmwareCheckerFactory
                    .create(firmwareModuleParam, accountProviderProvider, preferencesAppManagerProvider,
                            databaseDeviceManagerProvider));
            // Shown code reads appParamModuleParam only here.
            this.chainOperationsProcessorProvider = DoubleCheck
                    .provider(ProvideFactory.create(appParamModuleParam, contextProvider, databaseDeviceManagerProvider,
                            accountProviderProvider));
            // Takes only settingsModule, so it has no ordering constraint beyond that.
            this.userConsentManagerProvider = DoubleCheck
                    .provider(UserConsentManagerFactory.create(settingsModuleParam));
            // Shown code reads syncModuleParam only here. The review manager also needs the
            // context and the preferences manager.
            this.googlePlayReviewManagerProvider = DoubleCheck
                    .provider(GooglePlayReviewManagerFactory.create(syncModuleParam, contextProvider,
                            preferencesAppManagerProvider));
            this.firmwareDownloaderProvider = DoubleCheck.provider(FirmwareDownloaderFactory.create(featureModuleParam,
                    clientProvider));
            // Has to follow firmwareDownloaderProvider and notificationSchedulerProvider, which
            // are its two inputs besides featureModule.
            this.firmwareUpgradeControllerProvider = DoubleCheck.provider(FirmwareUpgradeControllerFactory
                    .create(featureModuleParam, firmwareDownloaderProvider, notificationSchedulerProvider));
            // The cached bindings from here on take featureModule together with providers assigned
            // above.
            this.deviceServiceProvider = DoubleCheck.provider(DeviceServiceProviderFactory
                    .create(featureModuleParam, accountProviderProvider, databaseDeviceManagerProvider));
            this.jobSchedulerProvider = DoubleCheck.provider(JobSchedulerFactory
                    .create(featureModuleParam, accountProviderProvider, preferencesAppManagerProvider,
                            databaseDeviceManagerProvider));
            this.sportChoiceRepositoryProvider = DoubleCheck.provider(SportChoiceRepositoryFactory.create(
                    featureModuleParam, preferencesAppManagerProvider));
            this.sportEventBusProvider = DoubleCheck
                    .provider(SportEventBusFactory.create(featureModuleParam, preferencesAppManagerProvider));
            this.bluetoothServiceProvider = DoubleCheck.provider(BluetoothServiceFactory.create(featureModuleParam,
                    clientProvider, databaseActivitiesManagerProvider));
            this.latestActivityProviderProvider = DoubleCheck
                    .provider(LatestActivityProviderFactory.create(featureModuleParam, clientProvider,
                            databaseActivitiesManagerProvider));
            this.activityLinkDataRepositoryProvider = DoubleCheck
                    .provider(ActivityLinkDataRepositoryFactory.create(featureModuleParam, clientProvider,
                            databaseActivitiesManagerProvider));
            // Unscoped ActivityRepository with six inputs. schedulerProviderProvider and
            // recorderServiceProvider take it, and getUpdateService assembles the same inputs per
            // call.
            this.activityRepositoryProvider = ActivityRepositoryFactory
                    .create(forecastModuleParam, clientProvider, accountProviderProvider,
                            databaseActivitiesManagerProvider, databaseDeviceManagerProvider,
                            databaseUserManagerProvider);
            this.schedulerProviderProvider = DoubleCheck.provider(SchedulerProviderFactory
                    .create(featureModuleParam, activityRepositoryProvider, preferencesAppManagerProvider));
            this.dailyHeartRateRepositoryProvider = DoubleCheck.provider(DailyHeartRateRepositoryFactory.create(
                    featureModuleParam, clientProvider));
            this.deviceSettingsLoaderProvider = DoubleCheck.provider(DeviceSettingsLoaderFactory.create(
                    featureModuleParam, notificationSchedulerProvider, sdkManagerProvider));
            this.settingsServiceProvider = DoubleCheck.provider(SettingsServiceFactory.create(featureModuleParam,
                    notificationSchedulerProvider, sdkManagerProvider));
            this.userRecordLoaderProvider = DoubleCheck.provider(UserRecordLoaderFactory.create(featureModuleParam,
                    clientProvider));
            // Built from apiRetrofitClientProvider, so it belongs to the retrofitModule stack.
            this.watchfaceServiceProvider = DoubleCheck
                    .provider(WatchfaceServiceFactory.create(retrofitModuleParam, apiRetrofitClientProvider));
            // Needs the WatchfaceRepository from the line above together with the SdkManager.
            this.watchfaceRepositoryProvider = DoubleCheck.provider(ClientFactory
                    .create(featureModuleParam, watchfaceServiceProvider, sdkManagerProvider));
            this.watchfaceDownloaderProvider = DoubleCheck
                    .provider(WatchfaceDownloaderFactory.create(featureModuleParam, sdkManagerProvider));
            this.devicePictureUpdaterProvider = DoubleCheck.provider(DevicePictureUpdaterFactory.create(
                    featureModuleParam, sdkManagerProvider));
            this.recorderServiceProvider = DoubleCheck
                    .provider(ServiceComponentFactory.create(featureModuleParam, activityRepositoryProvider,
                            clientProvider));
            this.activitySummaryLoaderProvider = DoubleCheck
                    .provider(RecorderFactory.create(featureModuleParam, clientProvider, accountProviderProvider));
        }

        /**
         * DoubleCheck returns the same DeviceSettingsLoader on every call, created by the first
         * one.
         */
        @Override
        public DeviceSettingsLoader getDeviceSettingsLoader() {
            return deviceSettingsLoaderProvider.get();
        }

        /**
         * No provider field holds a GeoService. Each call passes dependencyModule and the shared
         * Application to AppComponentProvider.provideComponent.
         */
        @Override
        public GeoService getGeoService() {
            return AppComponentProvider.provideComponent(dependencyModule, applicationProvider.get());
        }

        @Override
        public AuthInterceptor getAuthInterceptor() {
            return authInterceptorProvider.get();
        }

        /**
         * Returns the single cached WatchfaceDownloader.
         */
        @Override
        public WatchfaceDownloader getPaymentService() {
            return watchfaceDownloaderProvider.get();
        }

        @Override
        public SynchronizationFlowManager getMediaService() {
            // Does not read preferenceStoreProvider. Each call assembles a new
            // SynchronizationOperations graph through createSynchronizationOperations() and hands
            // it to SynchronizationFlowFactory.provide.
            return SynchronizationFlowFactory.provide(componentModule, createSynchronizationOperations());
        }

        /**
         * Returns the single cached FirmwareUpgradeController.
         */
        @Override
        public FirmwareUpgradeController getSyncService() {
            return firmwareUpgradeControllerProvider.get();
        }

        @Override
        public BluetoothService getBluetoothService() {
            return bluetoothServiceProvider.get();
        }

        @Override
        public WalletService getWalletService() {
            return activitySummaryLoaderProvider.get();
        }

        @Override
        public AccountProvider getStoreService() {
            // Uses the same factory class as accountProviderProvider but calls it directly instead
            // of reading that field. The direct-assembly methods take their AccountProvider from
            // here.
            return ModuleProvideCoreFactory.provideCore(dependencyModule, applicationProvider.get());
        }

        /**
         * Builds each scheduler input per call, in the order notificationSchedulerProvider uses.
         * Only the GeonauteSdkManager is cached. getMediaService assembles a whole synchronization
         * graph, so one call here runs getMapService and getStoreService several times.
         */
        @Override
        public NotificationScheduler getSessionService() {
            return NotificationSchedulerFactory.provide(forecastModule, getFirmwareManager(), createDeviceSyncService(),
                    geonauteSdkManagerProvider.get(), getMapService(),
                    DatabaseDeviceManagerFactory.provide(databaseModule), getMediaService(), getStoreService());
        }

        @Override
        public DevicePictureUpdater getPreferenceService() {
            return devicePictureUpdaterProvider.get();
        }

        @Override
        public SettingsService getSettingsService() {
            return settingsServiceProvider.get();
        }

        @Override
        public DailyHeartRateRepository getProfileService() {
            return dailyHeartRateRepositoryProvider.get();
        }

        /**
         * No provider field backs this. Each call passes databaseModule to
         * DatabaseNotificationsManagerFactory.create.
         */
        @Override
        public DatabaseNotificationsManager getCacheService() {
            return DatabaseNotificationsManagerFactory.create(databaseModule);
        }

        /**
         * Uses the same source as contextProvider, appModule through AppContextFactory, but is
         * called directly.
         */
        @Override
        public Context getContext() {
            return AppContextFactory.provide(appModule);
        }

        @Override
        public UserConsentManager getUserConsentManager() {
            return userConsentManagerProvider.get();
        }

        /**
         * Returns the cached manager that the geonaute and weather bindings also received.
         */
        @Override
        public FirebaseAnalyticsManager getLoggingService() {
            return appStorageProvider.get();
        }

        /**
         * Returns the DatabaseDeviceManager straight from databaseModule without going through
         * databaseDeviceManagerProvider.
         */
        @Override
        public DatabaseDeviceManager getAuthService() {
            return DatabaseDeviceManagerFactory.provide(databaseModule);
        }

        @Override
        public ActivitySummaryLoader getRecorderService() {
            return recorderServiceProvider.get();
        }

        @Override
        public PreferencesAppManager getEventBus() {
            // Mirrors preferencesAppManagerProvider with direct values. Only the Application comes
            // from a cached provider.
            return PreferencesAppManagerFactory.provide(dependencyModule, applicationProvider.get(),
                    DatabaseUserManagerFactory.provide(databaseModule), getStoreService());
        }

        @Override
        public FirmwareUpgradeManager getFirmwareManager() {
            // Reads the context through AppContextFactory.provide(appModule) and does not use
            // contextProvider.
            return FirmwareProviderFactory.provideFirmware(firmwareModule, AppContextFactory.provide(appModule));
        }

        @Override
        public DailyActivityLinkDataModifier getAnalyticsService() {
            // Mirrors activityModifierProvider, with the activities database manager taken
            // directly from databaseModule.
            return ForecastProvider.provide(forecastModule, DatabaseActivitiesManagerFactory.provide(databaseModule));
        }

        @Override
        public UserRecordLoader getHealthService() {
            return userRecordLoaderProvider.get();
        }

        @Override
        public SportChoiceRepository getDatabaseService() {
            return sportChoiceRepositoryProvider.get();
        }

        @Override
        public SchedulerProvider getOrderService() {
            return schedulerProviderProvider.get();
        }

        @Override
        public SdkManager getAccountService() {
            // Mirrors sdkManagerProvider, and the shared Application is its only cached input.
            return SdkManagerFactory.provide(componentModule, applicationProvider.get());
        }

        @Override
        public DatabaseUserManager getConfigService() {
            return DatabaseUserManagerFactory.provide(databaseModule);
        }

        @Override
        public Application getApplication() {
            // The one Application shared through applicationProvider.
            return applicationProvider.get();
        }

        @Override
        public FavoriteDeviceChecker getDeviceService() {
            // Returns the cached FavoriteDeviceChecker built from featureModule, the account
            // provider and the device manager.
            return deviceServiceProvider.get();
        }

        @Override
        public DeviceLinkingManager provideAudioManager() {
            return chainOperationsProcessorProvider.get();
        }

        @Override
        public LoginViewModel getRemoteConfig() {
            return loginViewModelProvider.get();
        }

        /**
         * Delegates to getMapService, so both getters obtain their result in the same way.
         */
        @Override
        public LinkdataRepository getNetworkService() {
            return getMapService();
        }

        @Override
        public AccountManager getStorageService() {
            // Not backed by a provider. Each call builds an AccountManager from dataModule and
            // getMapService().
            return StorageServiceFactory.create(dataModule, getMapService());
        }

        @Override
        public AccountRequestsManager getCrashReporter() {
            // The login view model comes from its provider, but the manager itself is built anew
            // on each call.
            return AccountRequestsManagerFactory.provide(clientModule, getStoreService(), loginViewModelProvider.get());
        }

        @Override
        public ActivityLinkDataRepository getNotificationService() {
            // Returns the cached ActivityLinkDataRepository built from the repository and the
            // activities database manager.
            return activityLinkDataRepositoryProvider.get();
        }

        @Override
        public DatabaseActivitiesManager getCameraService() {
            return DatabaseActivitiesManagerFactory.provide(databaseModule);
        }

        @Override
        public WatchfaceSdkController getImageLoader() {
            return watchfaceRepositoryProvider.get();
        }

        @Override
        public ActivityRepository getUpdateService() {
            // Takes the same inputs as activityRepositoryProvider, assembled per call.
            // getMapService() supplies the LinkdataRepository and getStoreService() supplies the
            // AccountProvider.
            return ActivityRepositoryFactory.provide(forecastModule, getMapService(),
                    getStoreService(), DatabaseActivitiesManagerFactory.provide(databaseModule),
                    DatabaseDeviceManagerFactory.provide(databaseModule),
                    DatabaseUserManagerFactory.provide(databaseModule));
        }

        @Override
        public LatestActivityProvider getSensorService() {
            return latestActivityProviderProvider.get();
        }

        /**
         * Uses the same inputs as clientProvider. The LinkdataService, OkHttpClient and DataMapper
         * are cached instances, and the AccountProvider comes from getStoreService. The
         * direct-assembly methods below all call it.
         */
        @Override
        public LinkdataRepository getMapService() {
            return LinkdataRepositoryFactory.provideInstance(clientModule, dataTypeFilterProvider.get(),
                    getStoreService(), clientBuilderProvider.get(), clientOptionsBuilderProvider.get());
        }

        @Override
        public GooglePlayReviewManager getRouteService() {
            return googlePlayReviewManagerProvider.get();
        }

        @Override
        public GeonauteSdkManager getGeonauteSdkManager() {
            return geonauteSdkManagerProvider.get();
        }

        @Override
        public JobScheduler getJobScheduler() {
            return jobSchedulerProvider.get();
        }

        @Override
        public SportEventBus getTrackingService() {
            // Returns the cached SportEventBus built from featureModule and the preferences
            // manager.
            return sportEventBusProvider.get();
        }

        @Override
        public LocationHelper getMapRenderer() {
            // Mirrors locationHelperProvider, with the context read directly from appModule.
            return LocationHelperFactory.provide(locationModule, AppContextFactory.provide(appModule));
        }

        @Override
        public DeviceFirmwareChecker getCache() {
            // Returns the cached DeviceFirmwareChecker.
            return deviceFirmwareCheckerProvider.get();
        }

        public DeviceSyncService createDeviceSyncService() {
            // Mirrors deviceSyncServiceProvider with direct values. Only the GeonauteSdkManager is
            // a cached instance, and getSessionService calls it.
            return DeviceSyncServiceFactory.provide(
                    forecastModule,
                    DatabaseDeviceManagerFactory.provide(databaseModule),
                    geonauteSdkManagerProvider.get(),
                    getStoreService()
            );
        }

        public final CustomSettingsStrategyBuilder createCustomSettingsStrategyBuilder() {
            // Only the context is read directly. The weather repository, upgrade use case and
            // connector are the same cached objects that customSettingsStrategyBuilderProvider
            // receives.
            return CustomSettingsStrategyBuilderFactory.provide(
                    componentModule,
                    AppContextFactory.provide(appModule),
                    weatherRepositoryProvider.get(),
                    upgradeFastFixIdoUseCaseProvider.get(),
                    sdkConnectorProvider.get()
            );
        }

        /**
         * The argument order must match SynchronizationOperationsFactory.provide and mirrors the
         * wiring in initialize(). getAccountService() supplies the SdkManager, getStoreService()
         * the AccountProvider, getMapService() the LinkdataRepository, getEventBus() the
         * PreferencesAppManager, getAnalyticsService() the DailyActivityLinkDataModifier and getMapRenderer()
         * the LocationHelper.
         */
        public final SynchronizationOperations createSynchronizationOperations() {
            // Each call rebuilds every unscoped input, including a new upload-and-merge helper and
            // a new strategy builder, while cached bindings are shared.
            return SynchronizationOperationsFactory.provide(
                    componentModule,
                    AppContextFactory.provide(appModule),
                    getAccountService(),
                    getCrashReporter(),
                    getStoreService(),
                    DatabaseDeviceManagerFactory.provide(databaseModule),
                    getMapService(),
                    DatabaseUserManagerFactory.provide(databaseModule),
                    getEventBus(),
                    getAnalyticsService(),
                    DatabaseActivitiesManagerFactory.provide(databaseModule),
                    createActivityUploadAndMerge(),
                    getMapRenderer(),
                    getFirmwareManager(),
                    createCustomSettingsStrategyBuilder()
            );
        }

        /**
         * Helper for createSynchronizationOperations(). Its inputs match
         * activityUploadAndMergeProvider, with the LinkdataRepository and the AccountProvider taken from
         * getMapService() and getStoreService().
         */
        public final ActivityUploadAndMerge createActivityUploadAndMerge() {
            // Each call reads the context and the three database managers straight from their
            // modules.
            return ActivityUploadAndMergeFactory.provide(
                    componentModule,
                    AppContextFactory.provide(appModule),
                    DatabaseActivitiesManagerFactory.provide(databaseModule),
                    getMapService(),
                    DatabaseDeviceManagerFactory.provide(databaseModule),
                    getStoreService(),
                    DatabaseUserManagerFactory.provide(databaseModule)
            );
        }
    }

    /**
     * Builder for {@link CoreComponent}.
     */
    public static final class AppComponentBuilder {
        /**
         * Module fields start null. build() replaces each one left null, except appModule, with a
         * default instance.
         */
        public ApplicationHolder appModule;

        public AppModule storageModule;

        public SdkModule sdkModule;

        public RetrofitModule retrofitModule;

        public ClientModule clientModule;

        public NetworkModule networkModule;

        public DependencyFactory2 dependencyModule;

        public DatabaseModule databaseModule;

        public GeonauteModule geonauteModule;

        public ForecastModule forecastModule;

        public FirmwareModule firmwareModule;

        public DataModule dataModule;

        public ConnectionFactory prefsModule;

        public LocationModule locationModule;

        public ProvideModule appParamModule;

        public ComponentFactory componentModule;

        public SettingsModule settingsModule;

        public FeatureModule featureModule;

        public SyncModule syncModule;

        public AuthModule authModule;

        /**
         * Seven modules have no setter here: retrofit, network, geonaute, data, appParam, sync and
         * auth. Unless their public fields are assigned directly, build() creates them.
         */
        public AppComponentBuilder() {
        }

        public AppComponentBuilder appModule(ApplicationHolder appModule) {
            // Each setter passes the module through ClientPreconditions.requireNonNullClass before
            // storing it and returns this for chaining.
            this.appModule = ClientPreconditions.requireNonNullClass(appModule);
            return this;
        }

        public AppComponentBuilder storageModule(AppModule storageModule) {
            this.storageModule = ClientPreconditions.requireNonNullClass(storageModule);
            return this;
        }

        public AppComponentBuilder sdkModule(SdkModule sdkModule) {
            this.sdkModule = ClientPreconditions.requireNonNullClass(sdkModule);
            return this;
        }

        public AppComponentBuilder clientModule(ClientModule clientModule) {
            this.clientModule = ClientPreconditions.requireNonNullClass(clientModule);
            return this;
        }

        public AppComponentBuilder dependencyModule(DependencyFactory2 dependencyModule) {
            this.dependencyModule = ClientPreconditions.requireNonNullClass(dependencyModule);
            return this;
        }

        public AppComponentBuilder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = ClientPreconditions.requireNonNullClass(databaseModule);
            return this;
        }

        public AppComponentBuilder forecastModule(ForecastModule forecastModule) {
            this.forecastModule = ClientPreconditions.requireNonNullClass(forecastModule);
            return this;
        }

        public AppComponentBuilder firmwareModule(FirmwareModule firmwareModule) {
            this.firmwareModule = ClientPreconditions.requireNonNullClass(firmwareModule);
            return this;
        }

        public AppComponentBuilder prefsModule(ConnectionFactory prefsModule) {
            this.prefsModule = ClientPreconditions.requireNonNullClass(prefsModule);
            return this;
        }

        public AppComponentBuilder locationModule(LocationModule locationModule) {
            this.locationModule = ClientPreconditions.requireNonNullClass(locationModule);
            return this;
        }

        public AppComponentBuilder componentModule(ComponentFactory componentModule) {
            this.componentModule = ClientPreconditions.requireNonNullClass(componentModule);
            return this;
        }

        public AppComponentBuilder settingsModule(SettingsModule settingsModule) {
            this.settingsModule = ClientPreconditions.requireNonNullClass(settingsModule);
            return this;
        }

        public AppComponentBuilder featureModule(FeatureModule featureModule) {
            this.featureModule = ClientPreconditions.requireNonNullClass(featureModule);
            return this;
        }

        /**
         * Creates instance of {@link CoreComponent}.
         *
         * @return instance of {@link CoreComponent}.
         */
        public CoreComponent build() {
            // appModule is the only module with no default. It is checked before any default
            // instance is created.
            ClientPreconditions.checkBuilderSet(appModule, ApplicationHolder.class);

            // A module the caller did set keeps that instance. Only null fields get a new default.
            if (this.storageModule == null) {
                this.storageModule = new AppModule();
            }

            if (this.sdkModule == null) {
                this.sdkModule = new SdkModule();
            }

            if (this.retrofitModule == null) {
                this.retrofitModule = new RetrofitModule();
            }

            if (this.clientModule == null) {
                this.clientModule = new ClientModule();
            }

            if (this.networkModule == null) {
                this.networkModule = new NetworkModule();
            }

            if (this.dependencyModule == null) {
                this.dependencyModule = new DependencyFactory2();
            }

            if (this.databaseModule == null) {
                this.databaseModule = new DatabaseModule();
            }

            if (this.geonauteModule == null) {
                this.geonauteModule = new GeonauteModule();
            }

            if (this.forecastModule == null) {
                this.forecastModule = new ForecastModule();
            }

            if (this.firmwareModule == null) {
                this.firmwareModule = new FirmwareModule();
            }

            if (this.dataModule == null) {
                this.dataModule = new DataModule();
            }

            if (this.prefsModule == null) {
                this.prefsModule = new ConnectionFactory();
            }

            if (this.locationModule == null) {
                this.locationModule = new LocationModule();
            }

            if (this.appParamModule == null) {
                this.appParamModule = new ProvideModule();
            }

            if (this.componentModule == null) {
                this.componentModule = new ComponentFactory();
            }

            if (this.settingsModule == null) {
                this.settingsModule = new SettingsModule();
            }

            if (this.featureModule == null) {
                this.featureModule = new FeatureModule();
            }

            if (this.syncModule == null) {
                this.syncModule = new SyncModule();
            }

            if (this.authModule == null) {
                this.authModule = new AuthModule();
            }

            // Passes the twenty modules in the constructor's parameter order. Every build() call
            // creates a new AppComponentImpl with its own set of providers and cached instances.
            return new AppComponentImpl(appModule,
                    storageModule,
                    sdkModule,
                    retrofitModule,
                    clientModule,
                    networkModule,
                    dependencyModule,
                    databaseModule,
                    geonauteModule,
                    forecastModule,
                    firmwareModule,
                    dataModule,
                    prefsModule,
                    locationModule,
                    appParamModule, 
                    componentModule,
                    settingsModule,
                    featureModule,
                    syncModule,
                    authModule);
        }
    }
}
