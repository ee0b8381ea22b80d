package com.torrodex.decathlonconnect.application;

import android.app.Application;
import android.content.Context;

import dagger.internal.Preconditions;

import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.DeviceLinkingService;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpdateManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.platform.notification.NotificationsQueue;
import com.torrodex.decathlonconnect.screens.firmware.fastfixAvailable.FastFixUpdateAvailableActivity;
import com.torrodex.decathlonconnect.screens.firmware.update.success.FirmwareUpgradeSuccess;
import com.torrodex.decathlonconnect.screens.generic.genericerror.GenericErrorActivity;
import com.torrodex.decathlonconnect.screens.generic.quicksettings.QuickSettingsActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.AccountSetupActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.ScaleSetupActivity;
import com.torrodex.decathlonconnect.screens.generic.sports.SportSelectionActivity;
import com.torrodex.decathlonconnect.screens.generic.successfailure.fragment.FailureGenericFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.DashboardFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.HomeBodyDetailsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear.BodyDetailsPeriodWeekMonthYearFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.editdashboard.EditDashboardFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.HomeDailyDetailsDayFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodnight.NightDetailsPeriodNightFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.HomeProductSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.HomeProductSettingsViewModel;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionViewModel;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.ProductSettingsConfigurationActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.devicenotifications.LegacyDeviceNotificationsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pageConfigurations.PagesConfigurationsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsViewModel;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.menstrual.MenstrualReminderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsViewModel;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido.IDOWatchfaceSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastViewModel;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.watchfaces.WatchFacesActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.DeviceRemoveActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.DeviceRemoveViewModel;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.firmwarestatus.CheckFirmwareStatusActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.account_settings.AccountSettingsWebView;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.samsungHealth.SamsungHealthPermissionsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportDetailsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.edition.SportDetailsEditionView;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.map.FullMapActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.StatsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.zoom.ZoomChartActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.zones.ZonesFragment;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingViewModel;
import com.torrodex.decathlonconnect.screens.pairing.scale.warning.ScaleWarningScreenActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.GetWeightActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.ScaleGetWeightFailureActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.welcome.WelcomeWeighingActivity;
import com.torrodex.decathlonconnect.screens.pairing.scan.Scale700ScanViewModel;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductViewModel;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.SwitchToConnectModeActivity;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialViewModel;
import com.torrodex.decathlonconnect.screens.settings.stridelength.SettingsStrideLengthActivity;
import com.torrodex.decathlonconnect.screens.settings.zones.SettingZonesActivity;
import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenActivity;
import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenViewModel;
import com.torrodex.decathlonconnect.screens.support.SupportExplanationActivity;
import com.torrodex.decathlonconnect.screens.weight.AddWeightActivity;
import com.torrodex.decathlonconnect.screens.weight.AddWeightViewModel;
import com.torrodex.decathlonconnect.usecase.business.device.IsDevicePairingPossibleUseCase;

import unnamed.AccountChangeReceiver;
import unnamed.AccountChangeReceiverInjector;
import unnamed.AccountFragment;
import unnamed.AccountFragmentInjector;
import unnamed.AccountManager;
import unnamed.AccountModule;
import unnamed.AccountSettingsWebViewInjector;
import unnamed.AccountUseCase;
import unnamed.AccountViewModel;
import unnamed.AccountViewModelFactory;
import unnamed.ActivityFeedFragment;
import unnamed.ActivityFeedFragmentInjector;
import unnamed.ActivityFeedModule;
import unnamed.ActivityFeedViewModel;
import unnamed.ActivityFeedViewModelFactory;
import unnamed.ActivitySettingsFragment;
import unnamed.ActivitySettingsFragmentInjector;
import unnamed.ActivitySettingsModule;
import unnamed.ActivitySettingsUseCase;
import unnamed.ActivitySettingsViewModel;
import unnamed.ActivitySettingsViewModelFactory;
import unnamed.ActivitySyncWorker;
import unnamed.ActivityTypeRepository;
import unnamed.AddWeightActivityInjector;
import unnamed.AddWeightModule;
import unnamed.AddWeightViewModelFactory;
import unnamed.Analytics;
import com.torrodex.decathlonconnect.application.AppComponent;
import unnamed.AppNavigator;
import unnamed.AppSettings;
import unnamed.AppStateManager;
import unnamed.AuthTokenProvider;
import unnamed.BackgroundSyncManager;
import unnamed.BaseActivityInjector;
import unnamed.BaseErrorActivity;
import unnamed.BaseErrorActivityInjector;
import unnamed.BaseScanFragmentInjector;
import unnamed.BaseSyncWorkerInjector;
import unnamed.BluetoothStateProvider;
import unnamed.BodyDetailsPeriodModule;
import unnamed.BodyDetailsPeriodViewModel;
import unnamed.BodyDetailsPeriodViewModelFactory;
import unnamed.BodyDetailsPeriodWeekMonthYearFragmentInjector;
import unnamed.BodyHistoryFragment;
import unnamed.BodyHistoryFragmentInjector;
import unnamed.BodyHistoryModule;
import unnamed.BodyHistoryUseCase;
import unnamed.BodyHistoryViewModelFactory;
import unnamed.BodyRepository;
import unnamed.ChartDataMapper;
import unnamed.ChartDataMapperFactory;
import unnamed.ChartDataModule;
import unnamed.CheckFirmwareStatusActivityInjector;
import unnamed.CheckFirmwareStatusModule;
import unnamed.CheckFirmwareStatusViewModel;
import unnamed.CheckFirmwareStatusViewModelFactory;
import unnamed.ConnectionModeRepository;
import unnamed.ConnectionSettingsRepository;
import unnamed.CoreComponent;
import unnamed.DailyDetailsActivity;
import unnamed.DailyDetailsActivityInjector;
import unnamed.DailyDetailsModule;
import unnamed.DailyDetailsViewModelFactory;
import unnamed.DailyStepsFragment;
import unnamed.DailyStepsFragmentInjector;
import unnamed.DailyWidgetsConfigFactory;
import unnamed.DailyWidgetsProvider;
import unnamed.DailyWidgetsProviderFactory;
import unnamed.DailyWidgetsView;
import unnamed.DailyWidgetsViewInjector;
import unnamed.DashboardFragmentInjector;
import unnamed.DashboardModule;
import unnamed.DashboardViewModel;
import unnamed.DashboardViewModelFactory;
import unnamed.DataMapper;
import unnamed.DeviceConnectionManager;
import unnamed.DeviceDetailsFragment;
import unnamed.DeviceDetailsFragmentInjector;
import unnamed.DeviceDetailsModule;
import unnamed.DeviceDetailsViewModel;
import unnamed.DeviceDetailsViewModelFactory;
import unnamed.DeviceInfoRepository;
import unnamed.DeviceInfoUseCase;
import unnamed.DeviceLinkingServiceInjector;
import unnamed.DeviceListSettingsFragment;
import unnamed.DeviceListSettingsFragmentInjector;
import unnamed.DeviceListSettingsModule;
import unnamed.DeviceListSettingsViewModel;
import unnamed.DeviceListSettingsViewModelFactory;
import unnamed.DeviceListUseCase;
import unnamed.DeviceNotificationsFragment;
import unnamed.DeviceNotificationsFragmentInjector;
import unnamed.DeviceNotificationsModule;
import unnamed.DeviceNotificationsViewModel;
import unnamed.DeviceNotificationsViewModelFactory;
import unnamed.DeviceRemoveActivityInjector;
import unnamed.DeviceRemoveModule;
import unnamed.DeviceRemoveViewModelFactory;
import unnamed.DeviceRepository;
import unnamed.DeviceSettingsFragment;
import unnamed.DeviceSettingsFragmentInjector;
import unnamed.DeviceSettingsHeaderViewModel;
import unnamed.DeviceSettingsHeaderViewModelFactory;
import unnamed.DeviceSettingsModule;
import unnamed.DeviceSettingsRepository;
import unnamed.DeviceSettingsViewModel;
import unnamed.DeviceSettingsViewModelFactory;
import unnamed.DeviceSyncManager;
import unnamed.DeviceSyncSettingsFragment;
import unnamed.DeviceSyncSettingsFragmentInjector;
import unnamed.DeviceSyncSettingsModule;
import unnamed.DeviceSyncSettingsViewModel;
import unnamed.DeviceSyncSettingsViewModelFactory;
import unnamed.DeviceSyncWorker;
import unnamed.DeviceSyncWorkerInjector;
import unnamed.EditDashboardFragmentInjector;
import unnamed.EditDashboardModule;
import unnamed.EditDashboardViewModel;
import unnamed.EditDashboardViewModelFactory;
import unnamed.EventRepository;
import unnamed.FailureGenericFragmentInjector;
import unnamed.FailureGenericModule;
import unnamed.FailureGenericViewModelFactory;
import unnamed.FastFixModule;
import unnamed.FastFixUpdateAvailableActivityInjector;
import unnamed.FastFixViewModelFactory;
import unnamed.FavoriteSportsRepository;
import unnamed.FirmwareUpgradeServiceInjector;
import unnamed.FirmwareUpgradeSuccessInjector;
import unnamed.FullMapActivityInjector;
import unnamed.FullMapModule;
import unnamed.FullMapViewModelFactory;
import unnamed.GenericErrorActivityInjector;
import unnamed.GenericErrorModule;
import unnamed.GenericErrorViewModelFactory;
import unnamed.GetWeightActivityInjector;
import unnamed.GetWeightModule;
import unnamed.GetWeightViewModel;
import unnamed.GetWeightViewModelFactory;
import unnamed.GoalRepository;
import unnamed.GoalSettingsFragment;
import unnamed.GoalSettingsFragmentInjector;
import unnamed.GoalSettingsModule;
import unnamed.GoalSettingsUseCase;
import unnamed.GoalSettingsViewModel;
import unnamed.GoalSettingsViewModelFactory;
import unnamed.HeartRateSettingsActivityInjector;
import unnamed.HeartRateSettingsModule;
import unnamed.HeartRateSettingsViewModelFactory;
import unnamed.HelpFragment;
import unnamed.HelpFragmentInjector;
import unnamed.HelpModule;
import unnamed.HelpViewModelFactory;
import unnamed.HistoryRepository;
import unnamed.HomeBodyDetailsFragmentInjector;
import unnamed.HomeDailyDetailsDayFragmentInjector;
import unnamed.HomeDailyDetailsNightFragmentInjector;
import unnamed.HomeDailyFragment;
import unnamed.HomeDailyFragmentInjector;
import unnamed.HomeDailyModule;
import unnamed.HomeDailyViewModel;
import unnamed.HomeDailyViewModelFactory;
import unnamed.HomeProductSettingsActivityInjector;
import unnamed.HomeProductSettingsModule;
import unnamed.HomeProductSettingsViewModelFactory;
import unnamed.IDOWatchfaceSettingsActivityInjector;
import unnamed.IdoDeviceManager;
import unnamed.LegacyDeviceNotificationsActivityInjector;
import unnamed.LegacyDeviceNotificationsModule;
import unnamed.LegacyDeviceNotificationsViewModel;
import unnamed.LegacyDeviceNotificationsViewModelFactory;
import unnamed.LocationPermissionUseCase;
import unnamed.LocationProvider;
import unnamed.LocationSettingsFragment;
import unnamed.LocationSettingsFragmentInjector;
import unnamed.LocationSettingsModule;
import unnamed.LocationSettingsViewModel;
import unnamed.LocationSettingsViewModelFactory;
import unnamed.LocationUseCase;
import unnamed.MeasurementRepository;
import unnamed.MeasurementSyncWorker;
import unnamed.MeasurementSyncWorkerInjector;
import unnamed.MenstrualReminderActivityInjector;
import unnamed.MusicSettingsActivityInjector;
import unnamed.MusicSettingsModule;
import unnamed.MusicSettingsViewModelFactory;
import unnamed.NetworkMonitor;
import unnamed.NightDetailsModule;
import unnamed.NightDetailsPeriodNightFragmentInjector;
import unnamed.NightDetailsViewModel;
import unnamed.NightDetailsViewModelFactory;
import unnamed.NightSettingsFragment;
import unnamed.NightSettingsFragmentInjector;
import unnamed.NightSettingsModule;
import unnamed.NightSettingsUseCase;
import unnamed.NightSettingsViewModel;
import unnamed.NightSettingsViewModelFactory;
import unnamed.NotificationsQueueInjector;
import unnamed.OnboardingFragment;
import unnamed.OnboardingFragmentInjector;
import unnamed.OnboardingModule;
import unnamed.OnboardingViewModel;
import unnamed.OnboardingViewModelFactory;
import unnamed.PagesConfigurationsActivityInjector;
import unnamed.PagesConfigurationsModule;
import unnamed.PagesConfigurationsViewModelFactory;
import unnamed.PairingActivityInjector;
import unnamed.PairingInitializer;
import unnamed.PairingInitializerFactory;
import unnamed.PairingManager;
import unnamed.PairingModule;
import unnamed.PairingScanFragment;
import unnamed.PairingScanFragmentInjector;
import unnamed.PairingSelectProductActivityInjector;
import unnamed.PairingSelectProductModule;
import unnamed.PairingSelectProductViewModelFactory;
import unnamed.PairingTutorialActivityInjector;
import unnamed.PairingTutorialModule;
import unnamed.PairingTutorialViewModelFactory;
import unnamed.PairingViewModelFactory;
import unnamed.PreferencesRepository;
import unnamed.ProductListUseCase;
import unnamed.ProductSettingsConfigurationActivityInjector;
import unnamed.ProductSettingsConfigurationModule;
import unnamed.ProductSettingsConfigurationViewModel;
import unnamed.ProductSettingsConfigurationViewModelFactory;
import unnamed.ProductSettingsConnectionActivityInjector;
import unnamed.ProductSettingsConnectionModule;
import unnamed.ProductSettingsConnectionViewModelFactory;
import unnamed.ProfileSettingsFragment;
import unnamed.ProfileSettingsFragmentInjector;
import unnamed.ProfileSettingsModule;
import unnamed.ProfileSettingsRepository;
import unnamed.ProfileSettingsViewModel;
import unnamed.ProfileSettingsViewModelFactory;
import unnamed.RemoteConfig;
import unnamed.SamsungHealthModule;
import unnamed.SamsungHealthPermissionsActivityInjector;
import unnamed.SamsungHealthViewModelFactory;
import unnamed.SaveWeightUseCase;
import unnamed.Scale700ScanFragment;
import unnamed.Scale700ScanFragmentInjector;
import unnamed.Scale700ScanModule;
import unnamed.Scale700ScanViewModelFactory;
import unnamed.SessionRepository;
import unnamed.SessionSettingsFragment;
import unnamed.SessionSettingsFragmentInjector;
import unnamed.SessionSettingsModule;
import unnamed.SessionSettingsViewModel;
import unnamed.SessionSettingsViewModelFactory;
import unnamed.SessionSyncWorker;
import unnamed.SettingZonesActivityInjector;
import unnamed.SettingZonesModule;
import unnamed.SettingZonesViewModelFactory;
import unnamed.SettingsHomeFragment;
import unnamed.SettingsHomeFragmentInjector;
import unnamed.SettingsHomeModule;
import unnamed.SettingsHomeViewModelFactory;
import unnamed.SettingsStrideLengthActivityInjector;
import unnamed.SettingsStrideLengthViewModel;
import unnamed.SplashscreenActivityInjector;
import unnamed.SplashscreenModule;
import unnamed.SplashscreenViewModelFactory;
import unnamed.SportDetailsActivityInjector;
import unnamed.SportDetailsEditionModule;
import unnamed.SportDetailsEditionViewInjector;
import unnamed.SportDetailsEditionViewModel;
import unnamed.SportDetailsEditionViewModelFactory;
import unnamed.SportDetailsModule;
import unnamed.SportDetailsViewModel;
import unnamed.SportDetailsViewModelFactory;
import unnamed.SportListRepository;
import unnamed.SportSelectionActivityInjector;
import unnamed.SportSelectionModule;
import unnamed.SportSelectionViewModel;
import unnamed.SportSelectionViewModelFactory;
import unnamed.StartupMigrationUseCase;
import unnamed.StartupSyncUseCase;
import unnamed.StatsFragmentInjector;
import unnamed.StatsModule;
import unnamed.StatsViewModel;
import unnamed.StatsViewModelFactory;
import unnamed.SuccessFailureActivity;
import unnamed.SuccessFailureActivityInjector;
import unnamed.SuccessFailureModule;
import unnamed.SuccessFailureViewModelFactory;
import unnamed.SupportExplanationActivityInjector;
import unnamed.SupportHelper;
import unnamed.SupportHelperFactory;
import unnamed.SupportModule;
import unnamed.SyncRepository;
import unnamed.ThirdPartySyncManager;
import unnamed.UserRepository;
import unnamed.WatchFacesActivityInjector;
import unnamed.WatchFacesModule;
import unnamed.WatchFacesViewModelFactory;
import unnamed.WatchfaceDownloader;
import unnamed.WatchfaceRepository;
import unnamed.WatchfaceStorage;
import unnamed.WeatherForecastActivityInjector;
import unnamed.WeatherForecastModule;
import unnamed.WeatherForecastViewModelFactory;
import unnamed.WeightProfileUseCase;
import unnamed.WelcomeWeighingActivityInjector;
import unnamed.WelcomeWeighingModule;
import unnamed.WelcomeWeighingViewModelFactory;
import unnamed.WorkoutRepository;
import unnamed.ZonesFragmentInjector;
import unnamed.ZonesModule;
import unnamed.ZonesViewModel;
import unnamed.ZonesViewModelFactory;
import unnamed.ZoomChartActivityInjector;
import unnamed.ZoomChartModule;
import unnamed.ZoomChartViewModel;
import unnamed.ZoomChartViewModelFactory;

/**
 * Wires the screens, workers and services of the app to the objects exposed by a CoreComponent.
 * Nothing here is cached. Every provider method builds a new object on each call, and every core
 * dependency is fetched from the core component again at each use. A screen injected twice
 * therefore gets two separate view models, while core objects are shared only if the core
 * component itself hands out the same instance.
 */
public final class DaggerAppComponent {

    /**
     * Entry point. Each call returns an independent Builder, so two builders never share modules
     * or a core component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules and the core component needed to build the {@link AppComponent}.
     */
    public static final class Builder {
        /**
         * The module fields are public, so they can be assigned without the null check the setters
         * apply. build() replaces a null module with a default one, so a direct null assignment
         * only loses the custom module and does not fail.
         */
        public SportDetailsModule sportDetailsModule;

        public DeviceSettingsModule deviceSettingsModule;

        public StatsModule statsModule;

        public SettingsHomeModule settingsHomeModule;

        public HomeProductSettingsModule homeProductSettingsModule;

        public NightDetailsModule nightDetailsModule;

        public SportDetailsEditionModule sportDetailsEditionModule;

        public SportSelectionModule sportSelectionModule;

        public DashboardModule dashboardModule;

        public FullMapModule fullMapModule;

        public OnboardingModule onboardingModule;

        public LegacyDeviceNotificationsModule legacyDeviceNotificationsModule;

        public HelpModule helpModule;

        public ActivityFeedModule activityFeedModule;

        public EditDashboardModule editDashboardModule;

        public ChartDataModule chartDataModule;

        public SupportModule supportModule;

        public AccountModule accountModule;

        public SuccessFailureModule successFailureModule;

        public PairingModule pairingModule;

        public Scale700ScanModule scale700ScanModule;

        public PairingTutorialModule pairingTutorialModule;

        public DailyDetailsModule dailyDetailsModule;

        public ProductSettingsConnectionModule productSettingsConnectionModule;

        public ProductSettingsConfigurationModule productSettingsConfigurationModule;

        public ZonesModule zonesModule;

        public WatchFacesModule watchFacesModule;

        public SamsungHealthModule samsungHealthModule;

        public PagesConfigurationsModule pagesConfigurationsModule;

        public ZoomChartModule zoomChartModule;

        public CheckFirmwareStatusModule checkFirmwareStatusModule;

        public FastFixModule fastFixModule;

        public DeviceRemoveModule deviceRemoveModule;

        public HomeDailyModule homeDailyModule;

        public GetWeightModule getWeightModule;

        public WelcomeWeighingModule welcomeWeighingModule;

        public SplashscreenModule splashscreenModule;

        public BodyHistoryModule bodyHistoryModule;

        public BodyDetailsPeriodModule bodyDetailsPeriodModule;

        public PairingSelectProductModule pairingSelectProductModule;

        public GenericErrorModule genericErrorModule;

        public SettingZonesModule settingZonesModule;

        public ProfileSettingsModule profileSettingsModule;

        public ActivitySettingsModule activitySettingsModule;

        public NightSettingsModule nightSettingsModule;

        public DeviceSyncSettingsModule deviceSyncSettingsModule;

        public GoalSettingsModule goalSettingsModule;

        public DeviceListSettingsModule deviceListSettingsModule;

        public DeviceNotificationsModule deviceNotificationsModule;

        public MusicSettingsModule musicSettingsModule;

        public SessionSettingsModule sessionSettingsModule;

        public HeartRateSettingsModule heartRateSettingsModule;

        public LocationSettingsModule locationSettingsModule;

        public DeviceDetailsModule deviceDetailsModule;

        public FailureGenericModule failureGenericModule;

        public WeatherForecastModule weatherForecastModule;

        public AddWeightModule addWeightModule;

        /**
         * Unlike the modules, this is never defaulted. Leaving it null makes build() fail.
         */
        public CoreComponent coreComponent;

        /**
         * Sets the core component that provides the shared dependencies.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Creates the component; modules that were not set are created with their default constructor.
         * The core component must have been set before.
         */
        public AppComponent build() {
            // The default modules are created before the core component is checked. If that check
            // fails, the builder keeps these defaults, and a later build() reuses them.
            if (sportDetailsModule == null) {
                this.sportDetailsModule = new SportDetailsModule();
            }
            if (deviceSettingsModule == null) {
                this.deviceSettingsModule = new DeviceSettingsModule();
            }
            if (statsModule == null) {
                this.statsModule = new StatsModule();
            }
            if (settingsHomeModule == null) {
                this.settingsHomeModule = new SettingsHomeModule();
            }
            if (homeProductSettingsModule == null) {
                this.homeProductSettingsModule = new HomeProductSettingsModule();
            }
            if (nightDetailsModule == null) {
                this.nightDetailsModule = new NightDetailsModule();
            }
            if (sportDetailsEditionModule == null) {
                this.sportDetailsEditionModule = new SportDetailsEditionModule();
            }
            if (sportSelectionModule == null) {
                this.sportSelectionModule = new SportSelectionModule();
            }
            if (dashboardModule == null) {
                this.dashboardModule = new DashboardModule();
            }
            if (fullMapModule == null) {
                this.fullMapModule = new FullMapModule();
            }
            if (onboardingModule == null) {
                this.onboardingModule = new OnboardingModule();
            }
            if (legacyDeviceNotificationsModule == null) {
                this.legacyDeviceNotificationsModule = new LegacyDeviceNotificationsModule();
            }
            if (helpModule == null) {
                this.helpModule = new HelpModule();
            }
            if (activityFeedModule == null) {
                this.activityFeedModule = new ActivityFeedModule();
            }
            if (editDashboardModule == null) {
                this.editDashboardModule = new EditDashboardModule();
            }
            if (chartDataModule == null) {
                this.chartDataModule = new ChartDataModule();
            }
            if (supportModule == null) {
                this.supportModule = new SupportModule();
            }
            if (accountModule == null) {
                this.accountModule = new AccountModule();
            }
            if (successFailureModule == null) {
                this.successFailureModule = new SuccessFailureModule();
            }
            if (pairingModule == null) {
                this.pairingModule = new PairingModule();
            }
            if (scale700ScanModule == null) {
                this.scale700ScanModule = new Scale700ScanModule();
            }
            if (pairingTutorialModule == null) {
                this.pairingTutorialModule = new PairingTutorialModule();
            }
            if (dailyDetailsModule == null) {
                this.dailyDetailsModule = new DailyDetailsModule();
            }
            if (productSettingsConnectionModule == null) {
                this.productSettingsConnectionModule = new ProductSettingsConnectionModule();
            }
            if (productSettingsConfigurationModule == null) {
                this.productSettingsConfigurationModule = new ProductSettingsConfigurationModule();
            }
            if (zonesModule == null) {
                this.zonesModule = new ZonesModule();
            }
            if (watchFacesModule == null) {
                this.watchFacesModule = new WatchFacesModule();
            }
            if (samsungHealthModule == null) {
                this.samsungHealthModule = new SamsungHealthModule();
            }
            if (pagesConfigurationsModule == null) {
                this.pagesConfigurationsModule = new PagesConfigurationsModule();
            }
            if (zoomChartModule == null) {
                this.zoomChartModule = new ZoomChartModule();
            }
            if (checkFirmwareStatusModule == null) {
                this.checkFirmwareStatusModule = new CheckFirmwareStatusModule();
            }
            if (fastFixModule == null) {
                this.fastFixModule = new FastFixModule();
            }
            if (deviceRemoveModule == null) {
                this.deviceRemoveModule = new DeviceRemoveModule();
            }
            if (homeDailyModule == null) {
                this.homeDailyModule = new HomeDailyModule();
            }
            if (getWeightModule == null) {
                this.getWeightModule = new GetWeightModule();
            }
            if (welcomeWeighingModule == null) {
                this.welcomeWeighingModule = new WelcomeWeighingModule();
            }
            if (splashscreenModule == null) {
                this.splashscreenModule = new SplashscreenModule();
            }
            if (bodyHistoryModule == null) {
                this.bodyHistoryModule = new BodyHistoryModule();
            }
            if (bodyDetailsPeriodModule == null) {
                this.bodyDetailsPeriodModule = new BodyDetailsPeriodModule();
            }
            if (pairingSelectProductModule == null) {
                this.pairingSelectProductModule = new PairingSelectProductModule();
            }
            if (genericErrorModule == null) {
                this.genericErrorModule = new GenericErrorModule();
            }
            if (settingZonesModule == null) {
                this.settingZonesModule = new SettingZonesModule();
            }
            if (profileSettingsModule == null) {
                this.profileSettingsModule = new ProfileSettingsModule();
            }
            if (activitySettingsModule == null) {
                this.activitySettingsModule = new ActivitySettingsModule();
            }
            if (nightSettingsModule == null) {
                this.nightSettingsModule = new NightSettingsModule();
            }
            if (deviceSyncSettingsModule == null) {
                this.deviceSyncSettingsModule = new DeviceSyncSettingsModule();
            }
            if (goalSettingsModule == null) {
                this.goalSettingsModule = new GoalSettingsModule();
            }
            if (deviceListSettingsModule == null) {
                this.deviceListSettingsModule = new DeviceListSettingsModule();
            }
            if (deviceNotificationsModule == null) {
                this.deviceNotificationsModule = new DeviceNotificationsModule();
            }
            if (musicSettingsModule == null) {
                this.musicSettingsModule = new MusicSettingsModule();
            }
            if (sessionSettingsModule == null) {
                this.sessionSettingsModule = new SessionSettingsModule();
            }
            if (heartRateSettingsModule == null) {
                this.heartRateSettingsModule = new HeartRateSettingsModule();
            }
            if (locationSettingsModule == null) {
                this.locationSettingsModule = new LocationSettingsModule();
            }
            if (deviceDetailsModule == null) {
                this.deviceDetailsModule = new DeviceDetailsModule();
            }
            if (failureGenericModule == null) {
                this.failureGenericModule = new FailureGenericModule();
            }
            if (weatherForecastModule == null) {
                this.weatherForecastModule = new WeatherForecastModule();
            }
            if (addWeightModule == null) {
                this.addWeightModule = new AddWeightModule();
            }
            // This is the one required input. It fails here if coreComponent(...) was never called
            // or the field was set to null, so no component is created without a core. It comes
            // after the module defaults because those can never fail.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            // The argument order must match the AppComponentImpl constructor exactly. Several
            // modules share no type with their neighbours only by name, so a swap of two
            // same-typed positions would not compile, but any reordering of the parameter list has
            // to be mirrored here.
            return new AppComponentImpl(sportDetailsModule, deviceSettingsModule, statsModule, settingsHomeModule,
                    homeProductSettingsModule, nightDetailsModule, sportDetailsEditionModule, sportSelectionModule,
                    dashboardModule, fullMapModule, onboardingModule, legacyDeviceNotificationsModule, helpModule,
                    activityFeedModule, editDashboardModule, chartDataModule, supportModule, accountModule,
                    successFailureModule, pairingModule, scale700ScanModule, pairingTutorialModule, dailyDetailsModule,
                    productSettingsConnectionModule, productSettingsConfigurationModule, zonesModule, watchFacesModule,
                    samsungHealthModule, pagesConfigurationsModule, zoomChartModule, checkFirmwareStatusModule,
                    fastFixModule, deviceRemoveModule, homeDailyModule, getWeightModule, welcomeWeighingModule,
                    splashscreenModule, bodyHistoryModule, bodyDetailsPeriodModule, pairingSelectProductModule,
                    genericErrorModule, settingZonesModule, profileSettingsModule, activitySettingsModule,
                    nightSettingsModule, deviceSyncSettingsModule, goalSettingsModule, deviceListSettingsModule,
                    deviceNotificationsModule, musicSettingsModule, sessionSettingsModule, heartRateSettingsModule,
                    locationSettingsModule, deviceDetailsModule, failureGenericModule, weatherForecastModule,
                    addWeightModule, coreComponent);
        }

        /**
         * Sets the device list settings module.
         */
        public Builder deviceListSettingsModule(DeviceListSettingsModule deviceListSettingsModule) {
            this.deviceListSettingsModule = Preconditions.checkNotNull(deviceListSettingsModule);
            return this;
        }

        /**
         * Sets the sport details module.
         */
        public Builder sportDetailsModule(SportDetailsModule sportDetailsModule) {
            this.sportDetailsModule = Preconditions.checkNotNull(sportDetailsModule);
            return this;
        }

        /**
         * Sets the stats module.
         */
        public Builder statsModule(StatsModule statsModule) {
            this.statsModule = Preconditions.checkNotNull(statsModule);
            return this;
        }

        /**
         * Sets the device settings module.
         */
        public Builder deviceSettingsModule(DeviceSettingsModule deviceSettingsModule) {
            this.deviceSettingsModule = Preconditions.checkNotNull(deviceSettingsModule);
            return this;
        }

        /**
         * Sets the support module.
         */
        public Builder supportModule(SupportModule supportModule) {
            this.supportModule = Preconditions.checkNotNull(supportModule);
            return this;
        }

        /**
         * Public no-argument constructor. All fields start null, and build() fills in the modules.
         */
        public Builder() {}
    }

    /**
     * Component that injects the screens and services, taking the shared dependencies from the core component.
     */
    public static final class AppComponentImpl implements AppComponent {
        /**
         * Self reference kept as a field. It always points to this same object.
         */
        public final AppComponentImpl componentImpl = this;

        /**
         * Every core dependency is read through this reference at each use, never copied into a
         * field here.
         */
        public final CoreComponent coreComponent;

        public final SportDetailsModule sportDetailsModule;

        public final PairingModule pairingModule;

        public final Scale700ScanModule scale700ScanModule;

        public final DeviceSettingsModule deviceSettingsModule;

        public final StatsModule statsModule;

        public final OnboardingModule onboardingModule;

        public final ZonesModule zonesModule;

        public final SettingsHomeModule settingsHomeModule;

        public final HomeProductSettingsModule homeProductSettingsModule;

        public final SupportModule supportModule;

        public final NightDetailsModule nightDetailsModule;

        public final ChartDataModule chartDataModule;

        public final SportDetailsEditionModule sportDetailsEditionModule;

        public final SportSelectionModule sportSelectionModule;

        public final DashboardModule dashboardModule;

        public final LegacyDeviceNotificationsModule legacyDeviceNotificationsModule;

        public final FullMapModule fullMapModule;

        public final HelpModule helpModule;

        public final ActivityFeedModule activityFeedModule;

        public final EditDashboardModule editDashboardModule;

        public final AccountModule accountModule;

        public final SuccessFailureModule successFailureModule;

        public final PairingTutorialModule pairingTutorialModule;

        public final DailyDetailsModule dailyDetailsModule;

        public final ProductSettingsConnectionModule productSettingsConnectionModule;

        public final ProductSettingsConfigurationModule productSettingsConfigurationModule;

        public final WatchFacesModule watchFacesModule;

        public final SamsungHealthModule samsungHealthModule;

        public final PagesConfigurationsModule pagesConfigurationsModule;

        public final ZoomChartModule zoomChartModule;

        public final CheckFirmwareStatusModule checkFirmwareStatusModule;

        public final FastFixModule fastFixModule;

        public final DeviceRemoveModule deviceRemoveModule;

        public final HomeDailyModule homeDailyModule;

        public final GetWeightModule getWeightModule;

        public final WelcomeWeighingModule welcomeWeighingModule;

        public final BodyDetailsPeriodModule bodyDetailsPeriodModule;

        public final BodyHistoryModule bodyHistoryModule;

        public final SplashscreenModule splashscreenModule;

        public final PairingSelectProductModule pairingSelectProductModule;

        public final GenericErrorModule genericErrorModule;

        public final SettingZonesModule settingZonesModule;

        public final ProfileSettingsModule profileSettingsModule;

        public final ActivitySettingsModule activitySettingsModule;

        public final NightSettingsModule nightSettingsModule;

        public final DeviceSyncSettingsModule deviceSyncSettingsModule;

        public final GoalSettingsModule goalSettingsModule;

        public final DeviceListSettingsModule deviceListSettingsModule;

        public final MusicSettingsModule musicSettingsModule;

        public final SessionSettingsModule sessionSettingsModule;

        public final HeartRateSettingsModule heartRateSettingsModule;

        public final LocationSettingsModule locationSettingsModule;

        public final DeviceDetailsModule deviceDetailsModule;

        public final FailureGenericModule failureGenericModule;

        public final WeatherForecastModule weatherForecastModule;

        public final AddWeightModule addWeightModule;

        public final DeviceNotificationsModule deviceNotificationsModule;

        /**
         * Worker entry point. It only sets fields on the given worker and returns nothing, so the
         * caller keeps its own reference.
         */
        @Override
        public void injectDeviceSyncWorker(DeviceSyncWorker deviceSyncWorker) {
            injectDeviceSyncWorkerFields(deviceSyncWorker);
        }

        /**
         * Exposes the core's object after a null check. A core that returns null fails here
         * instead of handing null to the caller.
         */
        @Override
        public IdoDeviceManager idoDeviceManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.idoDeviceManager());
        }

        /**
         * Builds the provider and its widget config from the same homeDailyModule. Each call
         * creates a new config, so the provider and a DailyWidgetsView injected separately do not
         * share a config instance.
         */
        public final DailyWidgetsProvider dailyWidgetsProvider() {
            return DailyWidgetsProviderFactory.create(homeDailyModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.bodyRepository()),
                    DailyWidgetsConfigFactory.create(homeDailyModule));
        }

        /**
         * The three base activity fields are injected before the screen's own view model. Any
         * subclass that relies on them during its own injection finds them already set.
         */
        public final MusicSettingsActivity injectMusicSettingsActivityFields(MusicSettingsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            MusicSettingsActivityInjector.injectMusicSettingsViewModel(activity, musicSettingsViewModel());
            return activity;
        }

        /**
         * This is the widest view model here, with thirteen core dependencies plus a fresh chart
         * data mapper. Any one of them returning null from the core fails the whole injection of
         * the activity feed screen.
         */
        public final ActivityFeedViewModel activityFeedViewModel() {
            return ActivityFeedViewModelFactory.create(activityFeedModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.workoutRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()), chartDataMapper(),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.goalRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.networkMonitor()),
                    Preconditions.checkNotNullFromComponent(coreComponent.activityTypeRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.preferencesRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.syncRepository()));
        }

        @Override
        public void injectAccountSetupActivity(AccountSetupActivity activity) {
            injectAccountSetupActivityFields(activity);
        }

        @Override
        public void injectSplashscreenActivity(SplashscreenActivity activity) {
            injectSplashscreenActivityFields(activity);
        }

        /**
         * The weight saving use case is assembled freshly here, together with the weight profile
         * use case it depends on. Each add weight view model therefore gets its own chain.
         */
        public final AddWeightViewModel addWeightViewModel() {
            return AddWeightViewModelFactory.create(addWeightModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()), saveWeightUseCase());
        }

        /**
         * The view model is created before the pairing manager is looked up. A null from any of
         * the view model's core dependencies aborts before the fragment gets any field.
         */
        public final NightDetailsPeriodNightFragment injectNightDetailsPeriodNightFragmentFields(NightDetailsPeriodNightFragment fragment) {
            NightDetailsPeriodNightFragmentInjector.injectNightDetailsViewModel(fragment, nightDetailsViewModel());
            NightDetailsPeriodNightFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            return fragment;
        }

        public final EditDashboardViewModel editDashboardViewModel() {
            return EditDashboardViewModelFactory.create(editDashboardModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
        }

        @Override
        public void injectHomeProductSettingsActivity(HomeProductSettingsActivity activity) {
            injectHomeProductSettingsActivityFields(activity);
        }

        @Override
        public void injectZoomChartActivity(ZoomChartActivity activity) {
            injectZoomChartActivityFields(activity);
        }

        /**
         * Plain construction with no module. Each call creates a new use case, and
         * homeProductSettingsViewModel() relies on that.
         */
        public final DeviceInfoUseCase deviceInfoUseCase() {
            return new DeviceInfoUseCase(Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceInfoRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
        }

        /**
         * Only the view model is injected. The fragment gets no core object directly.
         */
        public final DeviceNotificationsFragment injectDeviceNotificationsFragmentFields(DeviceNotificationsFragment fragment) {
            DeviceNotificationsFragmentInjector.injectDeviceNotificationsViewModel(fragment, deviceNotificationsViewModel());
            return fragment;
        }

        public final ZoomChartViewModel zoomChartViewModel() {
            return ZoomChartViewModelFactory.create(zoomChartModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.workoutRepository()));
        }

        @Override
        public GoalRepository goalRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.goalRepository());
        }

        @Override
        public void injectWatchFacesActivity(WatchFacesActivity activity) {
            injectWatchFacesActivityFields(activity);
        }

        /**
         * Removal needs both the SDK manager and the device repositories. All six come from the
         * core, so the view model sees the same shared objects as the rest of the app if the core
         * shares them.
         */
        public final DeviceRemoveViewModel deviceRemoveViewModel() {
            return DeviceRemoveViewModelFactory.create(deviceRemoveModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.geonauteSdkManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceInfoRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
        }

        /**
         * The queue is a platform object, not a screen, so it gets no base activity fields, only
         * the five collaborators listed.
         */
        public final NotificationsQueue injectNotificationsQueueFields(NotificationsQueue queue) {
            NotificationsQueueInjector.injectDeviceRepository(queue, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            NotificationsQueueInjector.injectUserRepository(queue, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            NotificationsQueueInjector.injectAppNavigator(queue, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            NotificationsQueueInjector.injectPairingManager(queue, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            NotificationsQueueInjector.injectThirdPartySyncManager(queue, Preconditions.checkNotNullFromComponent(coreComponent.thirdPartySyncManager()));
            return queue;
        }

        /**
         * Uses coreComponent.context() rather than application(). The two are separate core
         * entries and are not assumed to be the same object here.
         */
        public final CheckFirmwareStatusViewModel checkFirmwareStatusViewModel() {
            return CheckFirmwareStatusViewModelFactory.create(checkFirmwareStatusModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.context()),
                    Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()));
        }

        @Override
        public void injectMeasurementSyncWorker(MeasurementSyncWorker worker) {
            injectMeasurementSyncWorkerFields(worker);
        }

        @Override
        public void injectSettingsHomeFragment(SettingsHomeFragment fragment) {
            injectSettingsHomeFragmentFields(fragment);
        }

        public final DeviceDetailsViewModel deviceDetailsViewModel() {
            return DeviceDetailsViewModelFactory.create(deviceDetailsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
        }

        /**
         * This view model comes from the module alone, with no core dependency, so it cannot fail
         * on a missing core object.
         */
        public final PagesConfigurationsActivity injectPagesConfigurationsActivityFields(PagesConfigurationsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            PagesConfigurationsActivityInjector.injectViewModel(activity, PagesConfigurationsViewModelFactory.create(pagesConfigurationsModule));
            return activity;
        }

        public final HomeDailyViewModel homeDailyViewModel() {
            return HomeDailyViewModelFactory.create(homeDailyModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.workoutRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.bodyRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
        }

        @Override
        public void injectDeviceSettingsFragment(DeviceSettingsFragment fragment) {
            injectDeviceSettingsFragmentFields(fragment);
        }

        @Override
        public void injectEditDashboardFragment(EditDashboardFragment fragment) {
            injectEditDashboardFragmentFields(fragment);
        }

        public final LocationUseCase locationUseCase() {
            return new LocationUseCase(Preconditions.checkNotNullFromComponent(coreComponent.locationProvider()));
        }

        /**
         * Besides the base fields, the pairing screen gets its own navigator and repositories.
         * These are looked up again rather than taken from its view model.
         */
        public final PairingActivity injectPairingActivityFields(PairingActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            // The pairing view model is built after the three base fields are set. A failure
            // inside it leaves the activity partly injected.
            PairingActivityInjector.injectPairingViewModel(activity, pairingViewModel());
            PairingActivityInjector.injectAppNavigator(activity, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            PairingActivityInjector.injectSessionRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
            PairingActivityInjector.injectDeviceRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            PairingActivityInjector.injectUserRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            return activity;
        }

        public final GetWeightViewModel getWeightViewModel() {
            return GetWeightViewModelFactory.create(getWeightModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.context()),
                    Preconditions.checkNotNullFromComponent(coreComponent.geonauteSdkManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
        }

        @Override
        public void injectSessionSyncWorker(SessionSyncWorker worker) {
            injectSessionSyncWorkerFields(worker);
        }

        @Override
        public AuthTokenProvider authTokenProvider() {
            return Preconditions.checkNotNullFromComponent(coreComponent.authTokenProvider());
        }

        /**
         * Each call gives a new use case over the core's location provider. The weather and
         * location settings view models each build their own.
         */
        public final LocationPermissionUseCase locationPermissionUseCase() {
            return new LocationPermissionUseCase(Preconditions.checkNotNullFromComponent(coreComponent.locationProvider()));
        }

        public final PairingSelectProductActivity injectPairingSelectProductActivityFields(PairingSelectProductActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            PairingSelectProductActivityInjector.injectPairingSelectProductViewModel(activity, pairingSelectProductViewModel());
            return activity;
        }

        public final BodyDetailsPeriodViewModel bodyDetailsPeriodViewModel() {
            return BodyDetailsPeriodViewModelFactory.create(bodyDetailsPeriodModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.context()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
        }

        @Override
        public void injectScaleSetupActivity(ScaleSetupActivity activity) {
            injectScaleSetupActivityFields(activity);
        }

        @Override
        public void injectPagesConfigurationsActivity(PagesConfigurationsActivity activity) {
            injectPagesConfigurationsActivityFields(activity);
        }

        public final BodyHistoryUseCase bodyHistoryUseCase() {
            return new BodyHistoryUseCase(Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
        }

        /**
         * The analytics object is set twice, once through the base injector and once through the
         * tutorial injector. Both calls fetch it again from the core, so the two fields hold the
         * same object only if the core returns the same instance each time.
         */
        public final PairingTutorialActivity injectPairingTutorialActivityFields(PairingTutorialActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            PairingTutorialActivityInjector.injectPairingTutorialViewModel(activity, pairingTutorialViewModel());
            PairingTutorialActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            return activity;
        }

        /**
         * Declared as Object, so callers get no compile-time type. The fragment injector accepts
         * what BodyHistoryViewModelFactory.create returns.
         */
        public final Object bodyHistoryViewModel() {
            return BodyHistoryViewModelFactory.create(bodyHistoryModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()), bodyHistoryUseCase());
        }

        @Override
        public void injectGetWeightActivity(GetWeightActivity activity) {
            injectGetWeightActivityFields(activity);
        }

        @Override
        public void injectDashboardFragment(DashboardFragment fragment) {
            injectDashboardFragmentFields(fragment);
        }

        /**
         * The view model depends only on a freshly built use case. The use case holds the core
         * objects.
         */
        public final GoalSettingsViewModel goalSettingsViewModel() {
            return GoalSettingsViewModelFactory.create(goalSettingsModule, goalSettingsUseCase());
        }

        /**
         * The pairing manager is injected twice, through the base injector and again through the
         * configuration injector, so the screen has two fields for it. Each call fetches from the
         * core again.
         */
        public final ProductSettingsConfigurationActivity injectProductSettingsConfigurationActivityFields(ProductSettingsConfigurationActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            ProductSettingsConfigurationActivityInjector.injectProductSettingsConfigurationViewModel(activity, productSettingsConfigurationViewModel());
            ProductSettingsConfigurationActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            return activity;
        }

        public final StatsViewModel statsViewModel() {
            return StatsViewModelFactory.create(statsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.context()),
                    Preconditions.checkNotNullFromComponent(coreComponent.workoutRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
        }

        @Override
        public void injectScaleGetWeightFailureActivity(ScaleGetWeightFailureActivity activity) {
            injectScaleGetWeightFailureActivityFields(activity);
        }

        @Override
        public void injectFirmwareUpgradeService(FirmwareUpgradeService service) {
            injectFirmwareUpgradeServiceFields(service);
        }

        /**
         * The heart rate view model receives only the application. All other state has to come
         * from the module or the application.
         */
        public final HeartRateSettingsViewModel heartRateSettingsViewModel() {
            return HeartRateSettingsViewModelFactory.create(heartRateSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()));
        }

        public final ProductSettingsConnectionActivity injectProductSettingsConnectionActivityFields(ProductSettingsConnectionActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            ProductSettingsConnectionActivityInjector.injectProductSettingsConnectionViewModel(activity, productSettingsConnectionViewModel());
            return activity;
        }

        public final OnboardingViewModel onboardingViewModel() {
            return OnboardingViewModelFactory.create(onboardingModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.context()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
        }

        @Override
        public void injectWeatherForecastActivity(WeatherForecastActivity activity) {
            injectWeatherForecastActivityFields(activity);
        }

        @Override
        public void injectDeviceLinkingService(DeviceLinkingService service) {
            injectDeviceLinkingServiceFields(service);
        }

        /**
         * Five of the arguments are built here per call: supportHelper(), productListUseCase() and
         * deviceInfoUseCase(). The activity gets a separate support helper from
         * injectHomeProductSettingsActivityFields, so the view model and the activity do not share
         * one.
         */
        public final HomeProductSettingsViewModel homeProductSettingsViewModel() {
            return HomeProductSettingsViewModelFactory.create(homeProductSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()),
                    Preconditions.checkNotNullFromComponent(coreComponent.firmwareUpdateManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()), supportHelper(),
                    productListUseCase(), deviceInfoUseCase(),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
        }

        /**
         * The quick settings screen gets only the base activity fields, with no view model from
         * this component.
         */
        public final QuickSettingsActivity injectQuickSettingsActivityFields(QuickSettingsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            return activity;
        }

        public final ZonesViewModel zonesViewModel() {
            return ZonesViewModelFactory.create(zonesModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
        }

        @Override
        public void injectNotificationsQueue(NotificationsQueue queue) {
            injectNotificationsQueueFields(queue);
        }

        @Override
        public DeviceInfoRepository deviceInfoRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.deviceInfoRepository());
        }

        /**
         * Takes a new support helper and a new account use case. The account fragment injection
         * builds yet another support helper for the fragment itself.
         */
        public final AccountViewModel accountViewModel() {
            return AccountViewModelFactory.create(accountModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()), supportHelper(),
                    Preconditions.checkNotNullFromComponent(coreComponent.accountManager()), accountUseCase(),
                    Preconditions.checkNotNullFromComponent(coreComponent.eventRepository()));
        }

        public final SamsungHealthPermissionsActivity injectSamsungHealthPermissionsActivityFields(SamsungHealthPermissionsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            SamsungHealthPermissionsActivityInjector.injectViewModel(activity, SamsungHealthViewModelFactory.create(samsungHealthModule));
            return activity;
        }

        /**
         * The night details view model receives a fresh chart data mapper, separate from the one
         * in activityFeedViewModel().
         */
        public final NightDetailsViewModel nightDetailsViewModel() {
            return NightDetailsViewModelFactory.create(nightDetailsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.context()),
                    Preconditions.checkNotNullFromComponent(coreComponent.workoutRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.appSettings()),
                    Preconditions.checkNotNullFromComponent(coreComponent.bodyRepository()), chartDataMapper());
        }

        @Override
        public void injectActivitySettingsFragment(ActivitySettingsFragment fragment) {
            injectActivitySettingsFragmentFields(fragment);
        }

        @Override
        public MeasurementRepository measurementRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository());
        }

        /**
         * The help view model needs only the module. The support helper is a new instance per
         * injected fragment.
         */
        public final HelpFragment injectHelpFragmentFields(HelpFragment fragment) {
            HelpFragmentInjector.injectViewModel(fragment, HelpViewModelFactory.create(helpModule));
            HelpFragmentInjector.injectSupportHelper(fragment, supportHelper());
            return fragment;
        }

        public final ScaleGetWeightFailureActivity injectScaleGetWeightFailureActivityFields(ScaleGetWeightFailureActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            return activity;
        }

        public final SportDetailsEditionViewModel sportDetailsEditionViewModel() {
            return SportDetailsEditionViewModelFactory.create(sportDetailsEditionModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.context()),
                    Preconditions.checkNotNullFromComponent(coreComponent.workoutRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.bodyRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sportListRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.networkMonitor()));
        }

        @Override
        public void injectDeviceRemoveActivity(DeviceRemoveActivity activity) {
            injectDeviceRemoveActivityFields(activity);
        }

        @Override
        public void injectAddWeightActivity(AddWeightActivity activity) {
            injectAddWeightActivityFields(activity);
        }

        /**
         * The web view is injected through BaseActivityInjector like an activity, so it must
         * expose the same three base fields.
         */
        public final AccountSettingsWebView injectAccountSettingsWebViewFields(AccountSettingsWebView view) {
            BaseActivityInjector.injectAnalytics(view, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(view, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(view, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            // The auth token provider is fetched at injection time. A later change in the core's
            // provider is not reflected in an already injected view.
            AccountSettingsWebViewInjector.injectAuthTokenProvider(view, Preconditions.checkNotNullFromComponent(coreComponent.authTokenProvider()));
            return view;
        }

        public final ScaleSetupActivity injectScaleSetupActivityFields(ScaleSetupActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            return activity;
        }

        public final SportSelectionViewModel sportSelectionViewModel() {
            return SportSelectionViewModelFactory.create(sportSelectionModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.context()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.bodyRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.networkMonitor()),
                    Preconditions.checkNotNullFromComponent(coreComponent.favoriteSportsRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sportListRepository()));
        }

        @Override
        public void injectSwitchToConnectModeActivity(SwitchToConnectModeActivity activity) {
            injectSwitchToConnectModeActivityFields(activity);
        }

        @Override
        public NetworkMonitor networkMonitor() {
            return Preconditions.checkNotNullFromComponent(coreComponent.networkMonitor());
        }

        public final AccountSetupActivity injectAccountSetupActivityFields(AccountSetupActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            return activity;
        }

        public final ScaleWarningScreenActivity injectScaleWarningScreenActivityFields(ScaleWarningScreenActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            return activity;
        }

        public final DashboardViewModel dashboardViewModel() {
            return DashboardViewModelFactory.create(dashboardModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
        }

        @Override
        public void injectDeviceListSettingsFragment(DeviceListSettingsFragment fragment) {
            injectDeviceListSettingsFragmentFields(fragment);
        }

        @Override
        public WatchfaceStorage watchfaceStorage() {
            return Preconditions.checkNotNullFromComponent(coreComponent.watchfaceStorage());
        }

        /**
         * The add weight view model builds its whole save chain at this point, so injecting this
         * activity constructs two extra use cases each time.
         */
        public final AddWeightActivity injectAddWeightActivityFields(AddWeightActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            AddWeightActivityInjector.injectAddWeightViewModel(activity, addWeightViewModel());
            return activity;
        }

        public final SettingZonesActivity injectSettingZonesActivityFields(SettingZonesActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            SettingZonesActivityInjector.injectViewModel(activity, SettingZonesViewModelFactory.create(settingZonesModule));
            return activity;
        }

        public final LegacyDeviceNotificationsViewModel legacyDeviceNotificationsViewModel() {
            return LegacyDeviceNotificationsViewModelFactory.create(legacyDeviceNotificationsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.context()));
        }

        @Override
        public HistoryRepository historyRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.historyRepository());
        }

        @Override
        public void injectDeviceNotificationsFragment(DeviceNotificationsFragment fragment) {
            injectDeviceNotificationsFragmentFields(fragment);
        }

        /**
         * A worker gets no analytics or navigator. Only the SDK manager and the two repositories
         * are set.
         */
        public final DeviceSyncWorker injectDeviceSyncWorkerFields(DeviceSyncWorker deviceSyncWorker) {
            DeviceSyncWorkerInjector.injectGeonauteSdkManager(deviceSyncWorker, Preconditions.checkNotNullFromComponent(coreComponent.geonauteSdkManager()));
            DeviceSyncWorkerInjector.injectDeviceRepository(deviceSyncWorker, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            DeviceSyncWorkerInjector.injectUserRepository(deviceSyncWorker, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            return deviceSyncWorker;
        }

        public final SettingsStrideLengthActivity injectSettingsStrideLengthActivityFields(SettingsStrideLengthActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            SettingsStrideLengthActivityInjector.injectSettingsStrideLengthViewModel(activity, settingsStrideLengthViewModel());
            return activity;
        }

        public final ProductSettingsConfigurationViewModel productSettingsConfigurationViewModel() {
            return ProductSettingsConfigurationViewModelFactory.create(productSettingsConfigurationModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
        }

        @Override
        public ConnectionSettingsRepository connectionSettingsRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.connectionSettingsRepository());
        }

        @Override
        public void injectSessionSettingsFragment(SessionSettingsFragment fragment) {
            injectSessionSettingsFragmentFields(fragment);
        }

        /**
         * bodyHistoryViewModel() runs first. The pairing manager and analytics are injected only
         * if it succeeds.
         */
        public final BodyHistoryFragment injectBodyHistoryFragmentFields(BodyHistoryFragment fragment) {
            BodyHistoryFragmentInjector.injectBodyHistoryViewModel(fragment, bodyHistoryViewModel());
            BodyHistoryFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BodyHistoryFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            return fragment;
        }

        public final ProfileSettingsFragment injectProfileSettingsFragmentFields(ProfileSettingsFragment fragment) {
            ProfileSettingsFragmentInjector.injectProfileSettingsViewModel(fragment, profileSettingsViewModel());
            return fragment;
        }

        public final ProductSettingsConnectionViewModel productSettingsConnectionViewModel() {
            return ProductSettingsConnectionViewModelFactory.create(productSettingsConnectionModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.connectionSettingsRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.connectionModeRepository()));
        }

        @Override
        public void injectPairingTutorialActivity(PairingTutorialActivity activity) {
            injectPairingTutorialActivityFields(activity);
        }

        @Override
        public void injectIDOWatchfaceSettingsActivity(IDOWatchfaceSettingsActivity activity) {
            injectIDOWatchfaceSettingsActivityFields(activity);
        }

        /**
         * A new body details period view model is created for each injected fragment, so week,
         * month and year fragments never share one through this component.
         */
        public final BodyDetailsPeriodWeekMonthYearFragment injectBodyDetailsPeriodWeekMonthYearFragmentFields(BodyDetailsPeriodWeekMonthYearFragment fragment) {
            BodyDetailsPeriodWeekMonthYearFragmentInjector.injectBodyDetailsPeriodViewModel(fragment, bodyDetailsPeriodViewModel());
            return fragment;
        }

        public final SettingsHomeFragment injectSettingsHomeFragmentFields(SettingsHomeFragment fragment) {
            SettingsHomeFragmentInjector.injectViewModel(fragment, SettingsHomeViewModelFactory.create(settingsHomeModule));
            return fragment;
        }

        /**
         * The scan view model needs eight core objects. Any null among them stops the scan
         * fragment from being injected.
         */
        public final Scale700ScanViewModel scale700ScanViewModel() {
            return Scale700ScanViewModelFactory.create(scale700ScanModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.geonauteSdkManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
        }

        @Override
        public SportListRepository sportListRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.sportListRepository());
        }

        @Override
        public void injectOnboardingFragment(OnboardingFragment fragment) {
            injectOnboardingFragmentFields(fragment);
        }

        public final CheckFirmwareStatusActivity injectCheckFirmwareStatusActivityFields(CheckFirmwareStatusActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            CheckFirmwareStatusActivityInjector.injectCheckFirmwareStatusViewModel(activity, checkFirmwareStatusViewModel());
            return activity;
        }

        public final GoalSettingsFragment injectGoalSettingsFragmentFields(GoalSettingsFragment fragment) {
            GoalSettingsFragmentInjector.injectGoalSettingsViewModel(fragment, goalSettingsViewModel());
            return fragment;
        }

        /**
         * The pairing initializer is built from scale700ScanModule, not pairingModule. Replacing
         * the scan module therefore changes the initializer used by PairingScanFragment too.
         */
        public final PairingInitializer pairingInitializer() {
            return PairingInitializerFactory.create(scale700ScanModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.geonauteSdkManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
        }

        @Override
        public void injectPairingActivity(PairingActivity activity) {
            injectPairingActivityFields(activity);
        }

        /**
         * The dashboard fragment gets its view model first, then eight core objects. The view
         * model and the fragment receive their own lookups of the pairing manager, user repository
         * and device repository.
         */
        public final DashboardFragment injectDashboardFragmentFields(DashboardFragment fragment) {
            DashboardFragmentInjector.injectDashboardViewModel(fragment, dashboardViewModel());
            DashboardFragmentInjector.injectAppNavigator(fragment, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            DashboardFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            DashboardFragmentInjector.injectRemoteConfig(fragment, Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig()));
            DashboardFragmentInjector.injectUserRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            DashboardFragmentInjector.injectDeviceRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            DashboardFragmentInjector.injectDeviceInfoRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.deviceInfoRepository()));
            DashboardFragmentInjector.injectFirmwareUpdateManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.firmwareUpdateManager()));
            DashboardFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            return fragment;
        }

        public final ActivitySettingsFragment injectActivitySettingsFragmentFields(ActivitySettingsFragment fragment) {
            ActivitySettingsFragmentInjector.injectActivitySettingsViewModel(fragment, activitySettingsViewModel());
            return fragment;
        }

        /**
         * Built with a constructor, not a module factory, so no builder module can replace it.
         */
        public final SettingsStrideLengthViewModel settingsStrideLengthViewModel() {
            return new SettingsStrideLengthViewModel(Preconditions.checkNotNullFromComponent(coreComponent.application()));
        }

        @Override
        public void injectBodyHistoryFragment(BodyHistoryFragment fragment) {
            injectBodyHistoryFragmentFields(fragment);
        }

        @Override
        public void injectHomeDailyDetailsDayFragment(HomeDailyDetailsDayFragment fragment) {
            injectHomeDailyDetailsDayFragmentFields(fragment);
        }

        /**
         * The receiver needs only the user repository. Nothing else is set on it.
         */
        public final AccountChangeReceiver injectAccountChangeReceiverFields(AccountChangeReceiver receiver) {
            AccountChangeReceiverInjector.injectUserRepository(receiver, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            return receiver;
        }

        /**
         * The view model is passed to injectSessionSettings, which is named for the settings
         * rather than the view model. The value set is still the session settings view model.
         */
        public final SessionSettingsFragment injectSessionSettingsFragmentFields(SessionSettingsFragment fragment) {
            SessionSettingsFragmentInjector.injectSessionSettings(fragment, sessionSettingsViewModel());
            return fragment;
        }

        public final ProfileSettingsViewModel profileSettingsViewModel() {
            return ProfileSettingsViewModelFactory.create(profileSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.profileSettingsRepository()));
        }

        @Override
        public SyncRepository syncRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.syncRepository());
        }

        @Override
        public void injectPairingScanFragment(PairingScanFragment fragment) {
            injectPairingScanFragmentFields(fragment);
        }

        /**
         * The daily details view model comes from the module alone. The same factory serves the
         * body, day and night fragments, each getting a new instance.
         */
        public final DailyDetailsActivity injectDailyDetailsActivityFields(DailyDetailsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            DailyDetailsActivityInjector.injectViewModel(activity, DailyDetailsViewModelFactory.create(dailyDetailsModule));
            return activity;
        }

        public final DeviceSyncSettingsFragment injectDeviceSyncSettingsFragmentFields(DeviceSyncSettingsFragment fragment) {
            DeviceSyncSettingsFragmentInjector.injectDeviceSyncSettingsViewModel(fragment, deviceSyncSettingsViewModel());
            return fragment;
        }

        public final ActivitySettingsViewModel activitySettingsViewModel() {
            return ActivitySettingsViewModelFactory.create(activitySettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()), activitySettingsUseCase());
        }

        @Override
        public AppNavigator appNavigator() {
            return Preconditions.checkNotNullFromComponent(coreComponent.appNavigator());
        }

        @Override
        public void injectWelcomeWeighingActivity(WelcomeWeighingActivity activity) {
            injectWelcomeWeighingActivityFields(activity);
        }

        /**
         * The linking service receives the two repositories it needs and nothing from the base
         * injectors.
         */
        public final DeviceLinkingService injectDeviceLinkingServiceFields(DeviceLinkingService service) {
            DeviceLinkingServiceInjector.injectDeviceRepository(service, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            DeviceLinkingServiceInjector.injectUserRepository(service, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            return service;
        }

        public final LocationSettingsFragment injectLocationSettingsFragmentFields(LocationSettingsFragment fragment) {
            LocationSettingsFragmentInjector.injectLocationSettingsViewModel(fragment, locationSettingsViewModel());
            return fragment;
        }

        public final SessionSettingsViewModel sessionSettingsViewModel() {
            return SessionSettingsViewModelFactory.create(sessionSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
        }

        @Override
        public PreferencesRepository preferencesRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.preferencesRepository());
        }

        @Override
        public void injectProductSettingsConfigurationActivity(ProductSettingsConfigurationActivity activity) {
            injectProductSettingsConfigurationActivityFields(activity);
        }

        public final DeviceRemoveActivity injectDeviceRemoveActivityFields(DeviceRemoveActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            DeviceRemoveActivityInjector.injectDeviceRemoveViewModel(activity, deviceRemoveViewModel());
            return activity;
        }

        public final NightSettingsFragment injectNightSettingsFragmentFields(NightSettingsFragment fragment) {
            NightSettingsFragmentInjector.injectNightSettingsViewModel(fragment, nightSettingsViewModel());
            return fragment;
        }

        public final DeviceSyncSettingsViewModel deviceSyncSettingsViewModel() {
            return DeviceSyncSettingsViewModelFactory.create(deviceSyncSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.geonauteSdkManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
        }

        @Override
        public void injectActivitySyncWorker(ActivitySyncWorker worker) {
            injectActivitySyncWorkerFields(worker);
        }

        @Override
        public void injectSportSelectionActivity(SportSelectionActivity activity) {
            injectSportSelectionActivityFields(activity);
        }

        public final DeviceDetailsFragment injectDeviceDetailsFragmentFields(DeviceDetailsFragment fragment) {
            DeviceDetailsFragmentInjector.injectDeviceDetailsViewModel(fragment, deviceDetailsViewModel());
            DeviceDetailsFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            DeviceDetailsFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            DeviceDetailsFragmentInjector.injectAppNavigator(fragment, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            return fragment;
        }

        public final DeviceListSettingsFragment injectDeviceListSettingsFragmentFields(DeviceListSettingsFragment fragment) {
            DeviceListSettingsFragmentInjector.injectDeviceListSettingsViewModel(fragment, deviceListSettingsViewModel());
            return fragment;
        }

        /**
         * The location settings view model receives the provider directly and also two use cases
         * that wrap the same provider.
         */
        public final LocationSettingsViewModel locationSettingsViewModel() {
            return LocationSettingsViewModelFactory.create(locationSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.locationProvider()), locationPermissionUseCase(),
                    locationUseCase());
        }

        @Override
        public UserRepository userRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.userRepository());
        }

        @Override
        public void injectFastFixUpdateAvailableActivity(FastFixUpdateAvailableActivity activity) {
            injectFastFixUpdateAvailableActivityFields(activity);
        }

        public final EditDashboardFragment injectEditDashboardFragmentFields(EditDashboardFragment fragment) {
            EditDashboardFragmentInjector.injectEditDashboardViewModel(fragment, editDashboardViewModel());
            return fragment;
        }

        /**
         * The splash screen is injected with its view model only. It gets none of the three base
         * activity fields the other activities receive.
         */
        public final SplashscreenActivity injectSplashscreenActivityFields(SplashscreenActivity activity) {
            SplashscreenActivityInjector.injectSplashscreenViewModel(activity, splashscreenViewModel());
            return activity;
        }

        public final NightSettingsViewModel nightSettingsViewModel() {
            return NightSettingsViewModelFactory.create(nightSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()), nightSettingsUseCase());
        }

        @Override
        public void injectBodyDetailsPeriodWeekMonthYearFragment(BodyDetailsPeriodWeekMonthYearFragment fragment) {
            injectBodyDetailsPeriodWeekMonthYearFragmentFields(fragment);
        }

        @Override
        public void injectDailyStepsFragment(DailyStepsFragment fragment) {
            injectDailyStepsFragmentFields(fragment);
        }

        @Override
        public void injectQuickSettingsActivity(QuickSettingsActivity activity) {
            injectQuickSettingsActivityFields(activity);
        }

        /**
         * The base error screen adds the navigator on top of the base fields. GenericErrorActivity
         * repeats these four steps and then adds its own view model.
         */
        public final BaseErrorActivity injectBaseErrorActivityFields(BaseErrorActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            BaseErrorActivityInjector.injectAppNavigator(activity, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            return activity;
        }

        public final OnboardingFragment injectOnboardingFragmentFields(OnboardingFragment fragment) {
            OnboardingFragmentInjector.injectOnboardingViewModel(fragment, onboardingViewModel());
            return fragment;
        }

        public final DeviceListSettingsViewModel deviceListSettingsViewModel() {
            return DeviceListSettingsViewModelFactory.create(deviceListSettingsModule, deviceListUseCase());
        }

        @Override
        public ThirdPartySyncManager thirdPartySyncManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.thirdPartySyncManager());
        }

        @Override
        public void injectHomeDailyDetailsNightFragment(HomeDailyDetailsNightFragment fragment) {
            injectHomeDailyDetailsNightFragmentFields(fragment);
        }

        /**
         * Analytics is set before the view model here, unlike most screens. Neither depends on the
         * other.
         */
        public final FailureGenericFragment injectFailureGenericFragmentFields(FailureGenericFragment fragment) {
            FailureGenericFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            FailureGenericFragmentInjector.injectViewModel(fragment, FailureGenericViewModelFactory.create(failureGenericModule));
            return fragment;
        }

        public final SportDetailsActivity injectSportDetailsActivityFields(SportDetailsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            SportDetailsActivityInjector.injectSportDetailsViewModel(activity, sportDetailsViewModel());
            return activity;
        }

        /**
         * The splash view model builds three use cases at this point: startup sync, startup
         * migration and account. Each of them reads the user and session repositories
         * independently of the view model.
         */
        public final SplashscreenViewModel splashscreenViewModel() {
            return SplashscreenViewModelFactory.create(splashscreenModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.eventRepository()), startupSyncUseCase(),
                    startupMigrationUseCase(), accountUseCase(),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.thirdPartySyncManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.appStateManager()));
        }

        @Override
        public void injectFullMapActivity(FullMapActivity activity) {
            injectFullMapActivityFields(activity);
        }

        @Override
        public FirmwareUpdateManager firmwareUpdateManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.firmwareUpdateManager());
        }

        @Override
        public DeviceSettingsRepository deviceSettingsRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.deviceSettingsRepository());
        }

        /**
         * The fast fix view model comes from the module alone. The navigator is set after it.
         */
        public final FastFixUpdateAvailableActivity injectFastFixUpdateAvailableActivityFields(FastFixUpdateAvailableActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            FastFixUpdateAvailableActivityInjector.injectViewModel(activity, FastFixViewModelFactory.create(fastFixModule));
            FastFixUpdateAvailableActivityInjector.injectAppNavigator(activity, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            return activity;
        }

        /**
         * The edition view is injected as a base activity and then gets its own view model with
         * nine core objects.
         */
        public final SportDetailsEditionView injectSportDetailsEditionViewFields(SportDetailsEditionView view) {
            BaseActivityInjector.injectAnalytics(view, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(view, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(view, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            SportDetailsEditionViewInjector.injectSportDetailsEditionViewModel(view, sportDetailsEditionViewModel());
            return view;
        }

        public final DeviceSettingsViewModel deviceSettingsViewModel() {
            return DeviceSettingsViewModelFactory.create(deviceSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceSettingsRepository()));
        }

        @Override
        public void injectSportDetailsEditionView(SportDetailsEditionView view) {
            injectSportDetailsEditionViewFields(view);
        }

        @Override
        public void injectSettingZonesActivity(SettingZonesActivity activity) {
            injectSettingZonesActivityFields(activity);
        }

        @Override
        public void injectSuccessFailureActivity(SuccessFailureActivity activity) {
            injectSuccessFailureActivityFields(activity);
        }

        /**
         * The data mapper is set through the shared sync worker injector before the
         * worker-specific fields. The activity and session workers receive only that shared field.
         */
        public final MeasurementSyncWorker injectMeasurementSyncWorkerFields(MeasurementSyncWorker worker) {
            BaseSyncWorkerInjector.injectDataMapper(worker, Preconditions.checkNotNullFromComponent(coreComponent.dataMapper()));
            MeasurementSyncWorkerInjector.injectIdoDeviceManager(worker, Preconditions.checkNotNullFromComponent(coreComponent.idoDeviceManager()));
            MeasurementSyncWorkerInjector.injectMeasurementRepository(worker, Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()));
            return worker;
        }

        public final SportSelectionActivity injectSportSelectionActivityFields(SportSelectionActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            SportSelectionActivityInjector.injectSportSelectionViewModel(activity, sportSelectionViewModel());
            return activity;
        }

        /**
         * The weight profile use case is built last, inside this constructor call, so each save
         * use case owns its own profile use case.
         */
        public final SaveWeightUseCase saveWeightUseCase() {
            return new SaveWeightUseCase(Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()), weightProfileUseCase());
        }

        @Override
        public void injectAccountChangeReceiver(AccountChangeReceiver receiver) {
            injectAccountChangeReceiverFields(receiver);
        }

        @Override
        public void injectSamsungHealthPermissionsActivity(SamsungHealthPermissionsActivity activity) {
            injectSamsungHealthPermissionsActivityFields(activity);
        }

        @Override
        public void injectHomeDailyFragment(HomeDailyFragment fragment) {
            injectHomeDailyFragmentFields(fragment);
        }

        /**
         * Only the data mapper is injected. The worker must get everything else some other way.
         */
        public final ActivitySyncWorker injectActivitySyncWorkerFields(ActivitySyncWorker worker) {
            BaseSyncWorkerInjector.injectDataMapper(worker, Preconditions.checkNotNullFromComponent(coreComponent.dataMapper()));
            return worker;
        }

        public final StatsFragment injectStatsFragmentFields(StatsFragment fragment) {
            StatsFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            StatsFragmentInjector.injectStatsViewModel(fragment, statsViewModel());
            return fragment;
        }

        public final AccountUseCase accountUseCase() {
            return new AccountUseCase(Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.eventRepository()));
        }

        @Override
        public void injectMenstrualReminderActivity(MenstrualReminderActivity activity) {
            injectMenstrualReminderActivityFields(activity);
        }

        @Override
        public void injectHomeBodyDetailsFragment(HomeBodyDetailsFragment fragment) {
            injectHomeBodyDetailsFragmentFields(fragment);
        }

        @Override
        public void injectDailyDetailsActivity(DailyDetailsActivity activity) {
            injectDailyDetailsActivityFields(activity);
        }

        public final SessionSyncWorker injectSessionSyncWorkerFields(SessionSyncWorker worker) {
            BaseSyncWorkerInjector.injectDataMapper(worker, Preconditions.checkNotNullFromComponent(coreComponent.dataMapper()));
            return worker;
        }

        /**
         * The pairing manager is set twice, once by the base injector and once by the
         * success/failure injector. Both values are fetched again from the core.
         */
        public final SuccessFailureActivity injectSuccessFailureActivityFields(SuccessFailureActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            SuccessFailureActivityInjector.injectViewModel(activity, SuccessFailureViewModelFactory.create(successFailureModule));
            SuccessFailureActivityInjector.injectAppNavigator(activity, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            SuccessFailureActivityInjector.injectDeviceRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            SuccessFailureActivityInjector.injectSessionRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
            SuccessFailureActivityInjector.injectUserRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            SuccessFailureActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            // A new support helper per injected screen.
            SuccessFailureActivityInjector.injectSupportHelper(activity, supportHelper());
            return activity;
        }

        public final DeviceListUseCase deviceListUseCase() {
            return new DeviceListUseCase(Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
        }

        @Override
        public BackgroundSyncManager backgroundSyncManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.backgroundSyncManager());
        }

        @Override
        public DeviceConnectionManager deviceConnectionManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.deviceConnectionManager());
        }

        @Override
        public DeviceSyncManager deviceSyncManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.deviceSyncManager());
        }

        /**
         * The upgrade service gets seven core objects, including the app state manager. A null
         * from any of them stops injection midway, leaving earlier fields set.
         */
        public final FirmwareUpgradeService injectFirmwareUpgradeServiceFields(FirmwareUpgradeService service) {
            FirmwareUpgradeServiceInjector.injectGeonauteSdkManager(service, Preconditions.checkNotNullFromComponent(coreComponent.geonauteSdkManager()));
            FirmwareUpgradeServiceInjector.injectAppStateManager(service, Preconditions.checkNotNullFromComponent(coreComponent.appStateManager()));
            FirmwareUpgradeServiceInjector.injectMeasurementRepository(service, Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()));
            FirmwareUpgradeServiceInjector.injectDeviceRepository(service, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            FirmwareUpgradeServiceInjector.injectUserRepository(service, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            FirmwareUpgradeServiceInjector.injectDataMapper(service, Preconditions.checkNotNullFromComponent(coreComponent.dataMapper()));
            FirmwareUpgradeServiceInjector.injectAnalytics(service, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            return service;
        }

        /**
         * The header view model and the settings view model are both built from
         * deviceSettingsModule, but they are separate instances.
         */
        public final DeviceSettingsFragment injectDeviceSettingsFragmentFields(DeviceSettingsFragment fragment) {
            DeviceSettingsFragmentInjector.injectDeviceSettingsHeaderViewModel(fragment, deviceSettingsHeaderViewModel());
            DeviceSettingsFragmentInjector.injectDeviceSettingsViewModel(fragment, deviceSettingsViewModel());
            return fragment;
        }

        public final GoalSettingsUseCase goalSettingsUseCase() {
            return new GoalSettingsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()));
        }

        @Override
        public void injectPairingSelectProductActivity(PairingSelectProductActivity activity) {
            injectPairingSelectProductActivityFields(activity);
        }

        @Override
        public Context context() {
            return Preconditions.checkNotNullFromComponent(coreComponent.context());
        }

        @Override
        public void injectHeartRateSettingsActivity(HeartRateSettingsActivity activity) {
            injectHeartRateSettingsActivityFields(activity);
        }

        /**
         * The firmware upgrade success screen reuses the success/failure injector in full and then
         * adds the data mapper. It must therefore keep every field SuccessFailureActivity expects.
         */
        public final FirmwareUpgradeSuccess injectFirmwareUpgradeSuccessFields(FirmwareUpgradeSuccess success) {
            BaseActivityInjector.injectAnalytics(success, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(success, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(success, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            SuccessFailureActivityInjector.injectViewModel(success, SuccessFailureViewModelFactory.create(successFailureModule));
            SuccessFailureActivityInjector.injectAppNavigator(success, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            SuccessFailureActivityInjector.injectDeviceRepository(success, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            SuccessFailureActivityInjector.injectSessionRepository(success, Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
            SuccessFailureActivityInjector.injectUserRepository(success, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            SuccessFailureActivityInjector.injectPairingManager(success, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            SuccessFailureActivityInjector.injectSupportHelper(success, supportHelper());
            FirmwareUpgradeSuccessInjector.injectDataMapper(success, Preconditions.checkNotNullFromComponent(coreComponent.dataMapper()));
            return success;
        }

        public final SupportExplanationActivity injectSupportExplanationActivityFields(SupportExplanationActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            SupportExplanationActivityInjector.injectSupportHelper(activity, supportHelper());
            return activity;
        }

        public final ActivitySettingsUseCase activitySettingsUseCase() {
            return new ActivitySettingsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
        }

        @Override
        public void injectAccountFragment(AccountFragment fragment) {
            injectAccountFragmentFields(fragment);
        }

        @Override
        public void injectSupportExplanationActivity(SupportExplanationActivity activity) {
            injectSupportExplanationActivityFields(activity);
        }

        @Override
        public void injectProfileSettingsFragment(ProfileSettingsFragment fragment) {
            injectProfileSettingsFragmentFields(fragment);
        }

        /**
         * The full map view model needs only its module, so a map screen can be injected even if
         * none of the core repositories is used.
         */
        public final FullMapActivity injectFullMapActivityFields(FullMapActivity fullMapActivity) {
            BaseActivityInjector.injectAnalytics(fullMapActivity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(fullMapActivity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(fullMapActivity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            FullMapActivityInjector.injectViewModel(fullMapActivity, FullMapViewModelFactory.create(fullMapModule));
            return fullMapActivity;
        }

        /**
         * The switch to connect mode screen is injected exactly like SuccessFailureActivity,
         * through the same injector and with a new success/failure view model.
         */
        public final SwitchToConnectModeActivity injectSwitchToConnectModeActivityFields(SwitchToConnectModeActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            SuccessFailureActivityInjector.injectViewModel(activity, SuccessFailureViewModelFactory.create(successFailureModule));
            SuccessFailureActivityInjector.injectAppNavigator(activity, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            SuccessFailureActivityInjector.injectDeviceRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            SuccessFailureActivityInjector.injectSessionRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
            SuccessFailureActivityInjector.injectUserRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            SuccessFailureActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            SuccessFailureActivityInjector.injectSupportHelper(activity, supportHelper());
            return activity;
        }

        public final StartupMigrationUseCase startupMigrationUseCase() {
            return new StartupMigrationUseCase(Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()));
        }

        @Override
        public Analytics analytics() {
            return Preconditions.checkNotNullFromComponent(coreComponent.analytics());
        }

        @Override
        public void injectZonesFragment(ZonesFragment fragment) {
            injectZonesFragmentFields(fragment);
        }

        @Override
        public AppSettings appSettings() {
            return Preconditions.checkNotNullFromComponent(coreComponent.appSettings());
        }

        /**
         * Same four steps as the base error screen, followed by the generic error view model.
         */
        public final GenericErrorActivity injectGenericErrorActivityFields(GenericErrorActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            BaseErrorActivityInjector.injectAppNavigator(activity, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            GenericErrorActivityInjector.injectViewModel(activity, GenericErrorViewModelFactory.create(genericErrorModule));
            return activity;
        }

        public final WatchFacesActivity injectWatchFacesActivityFields(WatchFacesActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            WatchFacesActivityInjector.injectViewModel(activity, WatchFacesViewModelFactory.create(watchFacesModule));
            return activity;
        }

        public final NightSettingsUseCase nightSettingsUseCase() {
            return new NightSettingsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
        }

        @Override
        public WatchfaceRepository watchfaceRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.watchfaceRepository());
        }

        @Override
        public WatchfaceDownloader watchfaceDownloader() {
            return Preconditions.checkNotNullFromComponent(coreComponent.watchfaceDownloader());
        }

        @Override
        public AccountManager accountManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.accountManager());
        }

        public final GetWeightActivity injectGetWeightActivityFields(GetWeightActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            GetWeightActivityInjector.injectGetWeightViewModel(activity, getWeightViewModel());
            return activity;
        }

        public final WeatherForecastActivity injectWeatherForecastActivityFields(WeatherForecastActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            WeatherForecastActivityInjector.injectWeatherForecastViewModel(activity, weatherForecastViewModel());
            return activity;
        }

        public final StartupSyncUseCase startupSyncUseCase() {
            return new StartupSyncUseCase(Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
        }

        @Override
        public DeviceRepository deviceRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository());
        }

        @Override
        public void injectMusicSettingsActivity(MusicSettingsActivity activity) {
            injectMusicSettingsActivityFields(activity);
        }

        @Override
        public void injectCheckFirmwareStatusActivity(CheckFirmwareStatusActivity activity) {
            injectCheckFirmwareStatusActivityFields(activity);
        }

        public final HeartRateSettingsActivity injectHeartRateSettingsActivityFields(HeartRateSettingsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            HeartRateSettingsActivityInjector.injectHeartRateSettingsViewModel(activity, heartRateSettingsViewModel());
            return activity;
        }

        public final WelcomeWeighingActivity injectWelcomeWeighingActivityFields(WelcomeWeighingActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            WelcomeWeighingActivityInjector.injectViewModel(activity, WelcomeWeighingViewModelFactory.create(welcomeWeighingModule));
            return activity;
        }

        public final WeatherForecastViewModel weatherForecastViewModel() {
            return WeatherForecastViewModelFactory.create(weatherForecastModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.locationProvider()), locationPermissionUseCase(),
                    locationUseCase());
        }

        @Override
        public SessionRepository sessionRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository());
        }

        @Override
        public void injectActivityFeedFragment(ActivityFeedFragment fragment) {
            injectActivityFeedFragmentFields(fragment);
        }

        @Override
        public UserConsentManager userConsentManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager());
        }

        /**
         * The widget config is created here from homeDailyModule and is a different instance from
         * the one inside dailyWidgetsProvider().
         */
        public final DailyWidgetsView injectDailyWidgetsViewFields(DailyWidgetsView view) {
            DailyWidgetsViewInjector.injectPairingManager(view, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            DailyWidgetsViewInjector.injectDailyWidgetsConfig(view, DailyWidgetsConfigFactory.create(homeDailyModule));
            DailyWidgetsViewInjector.injectPreferencesRepository(view, Preconditions.checkNotNullFromComponent(coreComponent.preferencesRepository()));
            DailyWidgetsViewInjector.injectDeviceRepository(view, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            DailyWidgetsViewInjector.injectUserRepository(view, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            return view;
        }

        /**
         * The view model is created first and is the costliest step. The five core objects are
         * injected only after it succeeds.
         */
        public final ActivityFeedFragment injectActivityFeedFragmentFields(ActivityFeedFragment fragment) {
            ActivityFeedFragmentInjector.injectActivityFeedViewModel(fragment, activityFeedViewModel());
            ActivityFeedFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            ActivityFeedFragmentInjector.injectSessionRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
            ActivityFeedFragmentInjector.injectDeviceRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            ActivityFeedFragmentInjector.injectUserRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            ActivityFeedFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            return fragment;
        }

        /**
         * Every call makes a new helper. Home product settings, account, help, support explanation
         * and the success/failure screens each get their own.
         */
        public final SupportHelper supportHelper() {
            return SupportHelperFactory.create(supportModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
        }

        @Override
        public void injectHelpFragment(HelpFragment fragment) {
            injectHelpFragmentFields(fragment);
        }

        @Override
        public void injectFirmwareUpgradeSuccess(FirmwareUpgradeSuccess success) {
            injectFirmwareUpgradeSuccessFields(success);
        }

        @Override
        public void injectDeviceSyncSettingsFragment(DeviceSyncSettingsFragment fragment) {
            injectDeviceSyncSettingsFragmentFields(fragment);
        }

        /**
         * Shares the daily details factory and module with the day and night fragments, but gets
         * its own view model instance.
         */
        public final HomeBodyDetailsFragment injectHomeBodyDetailsFragmentFields(HomeBodyDetailsFragment fragment) {
            HomeBodyDetailsFragmentInjector.injectViewModel(fragment, DailyDetailsViewModelFactory.create(dailyDetailsModule));
            return fragment;
        }

        public final ZonesFragment injectZonesFragmentFields(ZonesFragment fragment) {
            ZonesFragmentInjector.injectZonesViewModel(fragment, zonesViewModel());
            ZonesFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            return fragment;
        }

        @Override
        public void injectStatsFragment(StatsFragment fragment) {
            injectStatsFragmentFields(fragment);
        }

        @Override
        public void injectScale700ScanFragment(Scale700ScanFragment fragment) {
            injectScale700ScanFragmentFields(fragment);
        }

        @Override
        public FavoriteSportsRepository favoriteSportsRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.favoriteSportsRepository());
        }

        /**
         * The day fragment adds the pairing manager. The night fragment does not.
         */
        public final HomeDailyDetailsDayFragment injectHomeDailyDetailsDayFragmentFields(HomeDailyDetailsDayFragment fragment) {
            HomeDailyDetailsDayFragmentInjector.injectViewModel(fragment, DailyDetailsViewModelFactory.create(dailyDetailsModule));
            HomeDailyDetailsDayFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            return fragment;
        }

        public final ZoomChartActivity injectZoomChartActivityFields(ZoomChartActivity activity) {
            ZoomChartActivityInjector.injectZoomChartViewModel(activity, zoomChartViewModel());
            return activity;
        }

        @Override
        public AppStateManager appStateManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.appStateManager());
        }

        @Override
        public void injectSettingsStrideLengthActivity(SettingsStrideLengthActivity activity) {
            injectSettingsStrideLengthActivityFields(activity);
        }

        @Override
        public void injectNightSettingsFragment(NightSettingsFragment fragment) {
            injectNightSettingsFragmentFields(fragment);
        }

        public final HomeDailyDetailsNightFragment injectHomeDailyDetailsNightFragmentFields(HomeDailyDetailsNightFragment fragment) {
            HomeDailyDetailsNightFragmentInjector.injectViewModel(fragment, DailyDetailsViewModelFactory.create(dailyDetailsModule));
            return fragment;
        }

        /**
         * Checks against the device and user repositories. A new use case is built for each
         * pairing product selection view model.
         */
        public final IsDevicePairingPossibleUseCase isDevicePairingPossibleUseCase() {
            return new IsDevicePairingPossibleUseCase(Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
        }

        @Override
        public void injectScaleWarningScreenActivity(ScaleWarningScreenActivity activity) {
            injectScaleWarningScreenActivityFields(activity);
        }

        @Override
        public ConnectionModeRepository connectionModeRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.connectionModeRepository());
        }

        @Override
        public void injectBaseErrorActivity(BaseErrorActivity activity) {
            injectBaseErrorActivityFields(activity);
        }

        /**
         * No view model is injected. The fragment works directly on the five core objects it
         * receives.
         */
        public final DailyStepsFragment injectDailyStepsFragmentFields(DailyStepsFragment fragment) {
            DailyStepsFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            DailyStepsFragmentInjector.injectSessionRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
            DailyStepsFragmentInjector.injectDeviceRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            DailyStepsFragmentInjector.injectUserRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            DailyStepsFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            return fragment;
        }

        public final ProductListUseCase productListUseCase() {
            return new ProductListUseCase(Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
        }

        @Override
        public ActivityTypeRepository activityTypeRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.activityTypeRepository());
        }

        @Override
        public void injectSportDetailsActivity(SportDetailsActivity activity) {
            injectSportDetailsActivityFields(activity);
        }

        @Override
        public void injectGenericErrorActivity(GenericErrorActivity activity) {
            injectGenericErrorActivityFields(activity);
        }

        /**
         * The view model is built before the firmware update manager, support helper and navigator
         * are set. The activity's support helper differs from the one inside its view model.
         */
        public final HomeProductSettingsActivity injectHomeProductSettingsActivityFields(HomeProductSettingsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            HomeProductSettingsActivityInjector.injectHomeProductSettingsViewModel(activity, homeProductSettingsViewModel());
            HomeProductSettingsActivityInjector.injectFirmwareUpdateManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.firmwareUpdateManager()));
            HomeProductSettingsActivityInjector.injectSupportHelper(activity, supportHelper());
            HomeProductSettingsActivityInjector.injectAppNavigator(activity, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            return activity;
        }

        public final MusicSettingsViewModel musicSettingsViewModel() {
            return MusicSettingsViewModelFactory.create(musicSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()));
        }

        @Override
        public void injectAccountSettingsWebView(AccountSettingsWebView view) {
            injectAccountSettingsWebViewFields(view);
        }

        @Override
        public void injectDeviceDetailsFragment(DeviceDetailsFragment fragment) {
            injectDeviceDetailsFragmentFields(fragment);
        }

        @Override
        public BluetoothStateProvider bluetoothStateProvider() {
            return Preconditions.checkNotNullFromComponent(coreComponent.bluetoothStateProvider());
        }

        /**
         * The account fragment receives a view model plus seven direct dependencies, including its
         * own support helper separate from the view model's.
         */
        public final AccountFragment injectAccountFragmentFields(AccountFragment fragment) {
            AccountFragmentInjector.injectAccountViewModel(fragment, accountViewModel());
            AccountFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            AccountFragmentInjector.injectSupportHelper(fragment, supportHelper());
            AccountFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            AccountFragmentInjector.injectUserConsentManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            AccountFragmentInjector.injectAppNavigator(fragment, Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()));
            AccountFragmentInjector.injectEventRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.eventRepository()));
            return fragment;
        }

        /**
         * Each call yields a new mapper over the workout, session and user repositories, so view
         * models never share one through this component.
         */
        public final ChartDataMapper chartDataMapper() {
            return ChartDataMapperFactory.create(chartDataModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.workoutRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
        }

        @Override
        public void injectProductSettingsConnectionActivity(ProductSettingsConnectionActivity activity) {
            injectProductSettingsConnectionActivityFields(activity);
        }

        @Override
        public RemoteConfig remoteConfig() {
            return Preconditions.checkNotNullFromComponent(coreComponent.remoteConfig());
        }

        @Override
        public GeonauteSdkManager geonauteSdkManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.geonauteSdkManager());
        }

        /**
         * The home daily fragment has the largest injection here. The view model and the widget
         * provider are built first, then eleven core objects. Any null from the core stops the
         * sequence at that point.
         */
        public final HomeDailyFragment injectHomeDailyFragmentFields(HomeDailyFragment fragment) {
            HomeDailyFragmentInjector.injectHomeDailyViewModel(fragment, homeDailyViewModel());
            HomeDailyFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            HomeDailyFragmentInjector.injectDailyWidgetsProvider(fragment, dailyWidgetsProvider());
            HomeDailyFragmentInjector.injectSessionRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()));
            HomeDailyFragmentInjector.injectDeviceRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()));
            HomeDailyFragmentInjector.injectBodyRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.bodyRepository()));
            HomeDailyFragmentInjector.injectMeasurementRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()));
            HomeDailyFragmentInjector.injectUserRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
            HomeDailyFragmentInjector.injectDeviceConnectionManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.deviceConnectionManager()));
            HomeDailyFragmentInjector.injectBluetoothStateProvider(fragment, Preconditions.checkNotNullFromComponent(coreComponent.bluetoothStateProvider()));
            HomeDailyFragmentInjector.injectDeviceSyncManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.deviceSyncManager()));
            HomeDailyFragmentInjector.injectNetworkMonitor(fragment, Preconditions.checkNotNullFromComponent(coreComponent.networkMonitor()));
            HomeDailyFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            return fragment;
        }

        public final DeviceNotificationsViewModel deviceNotificationsViewModel() {
            return DeviceNotificationsViewModelFactory.create(deviceNotificationsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceInfoRepository()));
        }

        @Override
        public DataMapper dataMapper() {
            return Preconditions.checkNotNullFromComponent(coreComponent.dataMapper());
        }

        @Override
        public BodyRepository bodyRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.bodyRepository());
        }

        @Override
        public ProfileSettingsRepository profileSettingsRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.profileSettingsRepository());
        }

        /**
         * The watch face settings screen gets the repository, storage, downloader and device
         * manager directly, without a view model.
         */
        public final IDOWatchfaceSettingsActivity injectIDOWatchfaceSettingsActivityFields(IDOWatchfaceSettingsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            IDOWatchfaceSettingsActivityInjector.injectWatchfaceRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.watchfaceRepository()));
            IDOWatchfaceSettingsActivityInjector.injectWatchfaceStorage(activity, Preconditions.checkNotNullFromComponent(coreComponent.watchfaceStorage()));
            IDOWatchfaceSettingsActivityInjector.injectWatchfaceDownloader(activity, Preconditions.checkNotNullFromComponent(coreComponent.watchfaceDownloader()));
            IDOWatchfaceSettingsActivityInjector.injectIdoDeviceManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.idoDeviceManager()));
            return activity;
        }

        /**
         * The pairing possibility check is built fresh and passed last.
         */
        public final PairingSelectProductViewModel pairingSelectProductViewModel() {
            return PairingSelectProductViewModelFactory.create(pairingSelectProductModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    isDevicePairingPossibleUseCase());
        }

        @Override
        public WorkoutRepository workoutRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.workoutRepository());
        }

        @Override
        public void injectGoalSettingsFragment(GoalSettingsFragment fragment) {
            injectGoalSettingsFragmentFields(fragment);
        }

        @Override
        public void injectDailyWidgetsView(DailyWidgetsView view) {
            injectDailyWidgetsViewFields(view);
        }

        /**
         * The shared scan analytics field is set before the pairing initializer.
         */
        public final PairingScanFragment injectPairingScanFragmentFields(PairingScanFragment fragment) {
            BaseScanFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            PairingScanFragmentInjector.injectPairingInitializer(fragment, pairingInitializer());
            return fragment;
        }

        public final PairingTutorialViewModel pairingTutorialViewModel() {
            return PairingTutorialViewModelFactory.create(pairingTutorialModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
        }

        @Override
        public Application application() {
            return Preconditions.checkNotNullFromComponent(coreComponent.application());
        }

        @Override
        public void injectLegacyDeviceNotificationsActivity(LegacyDeviceNotificationsActivity activity) {
            injectLegacyDeviceNotificationsActivityFields(activity);
        }

        @Override
        public PairingManager pairingManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.pairingManager());
        }

        /**
         * Same order as the pairing scan fragment: shared analytics first, then the scale scan
         * view model.
         */
        public final Scale700ScanFragment injectScale700ScanFragmentFields(Scale700ScanFragment fragment) {
            BaseScanFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            Scale700ScanFragmentInjector.injectScale700ScanViewModel(fragment, scale700ScanViewModel());
            return fragment;
        }

        /**
         * Twelve core objects, among them both the SDK manager and the device manager. The pairing
         * view model fails to build if either is missing from the core.
         */
        public final PairingViewModel pairingViewModel() {
            return PairingViewModelFactory.create(pairingModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.geonauteSdkManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.idoDeviceManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.measurementRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.appNavigator()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()),
                    Preconditions.checkNotNullFromComponent(coreComponent.deviceInfoRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.eventRepository()));
        }

        @Override
        public void injectNightDetailsPeriodNightFragment(NightDetailsPeriodNightFragment fragment) {
            injectNightDetailsPeriodNightFragmentFields(fragment);
        }

        @Override
        public LocationProvider locationProvider() {
            return Preconditions.checkNotNullFromComponent(coreComponent.locationProvider());
        }

        @Override
        public EventRepository eventRepository() {
            return Preconditions.checkNotNullFromComponent(coreComponent.eventRepository());
        }

        public final LegacyDeviceNotificationsActivity injectLegacyDeviceNotificationsActivityFields(LegacyDeviceNotificationsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            LegacyDeviceNotificationsActivityInjector.injectLegacyDeviceNotificationsViewModel(activity, legacyDeviceNotificationsViewModel());
            return activity;
        }

        public final WeightProfileUseCase weightProfileUseCase() {
            return new WeightProfileUseCase(Preconditions.checkNotNullFromComponent(coreComponent.application()),
                    Preconditions.checkNotNullFromComponent(coreComponent.sessionRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.userRepository()));
        }

        @Override
        public void injectFailureGenericFragment(FailureGenericFragment fragment) {
            injectFailureGenericFragmentFields(fragment);
        }

        @Override
        public void injectLocationSettingsFragment(LocationSettingsFragment fragment) {
            injectLocationSettingsFragmentFields(fragment);
        }

        /**
         * Uses deviceSettingsModule, the same module as deviceSettingsViewModel().
         */
        public final DeviceSettingsHeaderViewModel deviceSettingsHeaderViewModel() {
            return DeviceSettingsHeaderViewModelFactory.create(deviceSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
        }

        /**
         * The pairing manager is set both by the base injector and by the reminder injector.
         */
        public final MenstrualReminderActivity injectMenstrualReminderActivityFields(MenstrualReminderActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
            BaseActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.userConsentManager()));
            MenstrualReminderActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()));
            return activity;
        }

        public final SportDetailsViewModel sportDetailsViewModel() {
            return SportDetailsViewModelFactory.create(sportDetailsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.context()),
                    Preconditions.checkNotNullFromComponent(coreComponent.workoutRepository()),
                    Preconditions.checkNotNullFromComponent(coreComponent.pairingManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.analytics()));
        }

        /**
         * Stores what the builder passes, without null checks. It assumes build() has already
         * defaulted every module and checked the core component, so calling it directly with nulls
         * defers the failure to the first use.
         */
        public AppComponentImpl(SportDetailsModule sportDetailsModule, DeviceSettingsModule deviceSettingsModule,
                StatsModule statsModule, SettingsHomeModule settingsHomeModule,
                HomeProductSettingsModule homeProductSettingsModule, NightDetailsModule nightDetailsModule,
                SportDetailsEditionModule sportDetailsEditionModule, SportSelectionModule sportSelectionModule,
                DashboardModule dashboardModule, FullMapModule fullMapModule, OnboardingModule onboardingModule,
                LegacyDeviceNotificationsModule legacyDeviceNotificationsModule, HelpModule helpModule,
                ActivityFeedModule activityFeedModule, EditDashboardModule editDashboardModule,
                ChartDataModule chartDataModule, SupportModule supportModule, AccountModule accountModule,
                SuccessFailureModule successFailureModule, PairingModule pairingModule,
                Scale700ScanModule scale700ScanModule, PairingTutorialModule pairingTutorialModule,
                DailyDetailsModule dailyDetailsModule, ProductSettingsConnectionModule productSettingsConnectionModule,
                ProductSettingsConfigurationModule productSettingsConfigurationModule, ZonesModule zonesModule,
                WatchFacesModule watchFacesModule, SamsungHealthModule samsungHealthModule,
                PagesConfigurationsModule pagesConfigurationsModule, ZoomChartModule zoomChartModule,
                CheckFirmwareStatusModule checkFirmwareStatusModule, FastFixModule fastFixModule,
                DeviceRemoveModule deviceRemoveModule, HomeDailyModule homeDailyModule, GetWeightModule getWeightModule,
                WelcomeWeighingModule welcomeWeighingModule, SplashscreenModule splashscreenModule,
                BodyHistoryModule bodyHistoryModule, BodyDetailsPeriodModule bodyDetailsPeriodModule,
                PairingSelectProductModule pairingSelectProductModule, GenericErrorModule genericErrorModule,
                SettingZonesModule settingZonesModule, ProfileSettingsModule profileSettingsModule,
                ActivitySettingsModule activitySettingsModule, NightSettingsModule nightSettingsModule,
                DeviceSyncSettingsModule deviceSyncSettingsModule, GoalSettingsModule goalSettingsModule,
                DeviceListSettingsModule deviceListSettingsModule, DeviceNotificationsModule deviceNotificationsModule,
                MusicSettingsModule musicSettingsModule, SessionSettingsModule sessionSettingsModule,
                HeartRateSettingsModule heartRateSettingsModule, LocationSettingsModule locationSettingsModule,
                DeviceDetailsModule deviceDetailsModule, FailureGenericModule failureGenericModule,
                WeatherForecastModule weatherForecastModule, AddWeightModule addWeightModule,
                CoreComponent coreComponent) {
            // The assignment order has no effect. No field is read during construction.
            this.coreComponent = coreComponent;
            this.sportDetailsModule = sportDetailsModule;
            this.pairingModule = pairingModule;
            this.scale700ScanModule = scale700ScanModule;
            this.deviceSettingsModule = deviceSettingsModule;
            this.statsModule = statsModule;
            this.onboardingModule = onboardingModule;
            this.zonesModule = zonesModule;
            this.settingsHomeModule = settingsHomeModule;
            this.homeProductSettingsModule = homeProductSettingsModule;
            this.supportModule = supportModule;
            this.nightDetailsModule = nightDetailsModule;
            this.chartDataModule = chartDataModule;
            this.sportDetailsEditionModule = sportDetailsEditionModule;
            this.sportSelectionModule = sportSelectionModule;
            this.dashboardModule = dashboardModule;
            this.legacyDeviceNotificationsModule = legacyDeviceNotificationsModule;
            this.fullMapModule = fullMapModule;
            this.helpModule = helpModule;
            this.activityFeedModule = activityFeedModule;
            this.editDashboardModule = editDashboardModule;
            this.accountModule = accountModule;
            this.successFailureModule = successFailureModule;
            this.pairingTutorialModule = pairingTutorialModule;
            this.dailyDetailsModule = dailyDetailsModule;
            this.productSettingsConnectionModule = productSettingsConnectionModule;
            this.productSettingsConfigurationModule = productSettingsConfigurationModule;
            this.watchFacesModule = watchFacesModule;
            this.samsungHealthModule = samsungHealthModule;
            this.pagesConfigurationsModule = pagesConfigurationsModule;
            this.zoomChartModule = zoomChartModule;
            this.checkFirmwareStatusModule = checkFirmwareStatusModule;
            this.fastFixModule = fastFixModule;
            this.deviceRemoveModule = deviceRemoveModule;
            this.homeDailyModule = homeDailyModule;
            this.getWeightModule = getWeightModule;
            this.welcomeWeighingModule = welcomeWeighingModule;
            this.bodyDetailsPeriodModule = bodyDetailsPeriodModule;
            this.bodyHistoryModule = bodyHistoryModule;
            this.splashscreenModule = splashscreenModule;
            this.pairingSelectProductModule = pairingSelectProductModule;
            this.genericErrorModule = genericErrorModule;
            this.settingZonesModule = settingZonesModule;
            this.profileSettingsModule = profileSettingsModule;
            this.activitySettingsModule = activitySettingsModule;
            this.nightSettingsModule = nightSettingsModule;
            this.deviceSyncSettingsModule = deviceSyncSettingsModule;
            this.goalSettingsModule = goalSettingsModule;
            this.deviceListSettingsModule = deviceListSettingsModule;
            this.musicSettingsModule = musicSettingsModule;
            this.sessionSettingsModule = sessionSettingsModule;
            this.heartRateSettingsModule = heartRateSettingsModule;
            this.locationSettingsModule = locationSettingsModule;
            this.deviceDetailsModule = deviceDetailsModule;
            this.failureGenericModule = failureGenericModule;
            this.weatherForecastModule = weatherForecastModule;
            this.addWeightModule = addWeightModule;
            this.deviceNotificationsModule = deviceNotificationsModule;
        }
    }
}
