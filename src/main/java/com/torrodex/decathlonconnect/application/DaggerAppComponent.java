/*
 * Builds a dependency-injection component that fills the fields of activities, fragments, views,
 * services, workers and receivers with objects taken from a CoreComponent or made by per-screen
 * modules and factories. The static builder() returns a Builder, whose build() puts a
 * default-constructed instance into each module slot left null, requires a CoreComponent and
 * passes everything to AppComponentImpl. Each inject(X) override hands the object to a matching
 * injectXFields method, which runs a fixed sequence of static injector calls. Those calls take
 * view models or presenters from provider methods, which combine a module with fresh core lookups.
 * The getter overrides at the end expose the core entries through the ScreenInjector interface and
 * null-check every call.
 */
package com.torrodex.decathlonconnect.application;

import android.app.Application;
import android.content.Context;
import com.torrodex.decathlonconnect.dependencies.consent.UserConsentManager;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.platform.AudioManagerService;
import com.torrodex.decathlonconnect.platform.DeviceLinkingService;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.platform.notification.NotificationsQueue;
import com.torrodex.decathlonconnect.screens.firmware.fastfixAvailable.FastFixUpdateAvailableActivity;
import com.torrodex.decathlonconnect.screens.firmware.update.success.FirmwareUpgradeSuccess;
import com.torrodex.decathlonconnect.screens.generic.genericerror.GenericErrorActivity;
import com.torrodex.decathlonconnect.screens.generic.quicksettings.QuickSettingsActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.AccountSetupActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.ScaleSetupActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.SetupActivity;
import com.torrodex.decathlonconnect.screens.generic.setup.goal.type.SetupGoalTypeFragment;
import com.torrodex.decathlonconnect.screens.generic.setup.goal.value.SetupGoalValueFragment;
import com.torrodex.decathlonconnect.screens.generic.setup.sleep.SetupSleepFragment;
import com.torrodex.decathlonconnect.screens.generic.setup.systemunit.SetupSystemUnitFragment;
import com.torrodex.decathlonconnect.screens.generic.setup.wrist.SetupWristFragment;
import com.torrodex.decathlonconnect.screens.generic.sports.SportSelectionActivity;
import com.torrodex.decathlonconnect.screens.generic.successfailure.SuccessFailureGenericActivity;
import com.torrodex.decathlonconnect.screens.generic.successfailure.fragment.FailureGenericFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.DashboardFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.HomeBodyDetailsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay.BodyDetailsPeriodDayFragment;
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
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications.explanations.NotificationExplanationActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.account_settings.AccountSettingsWebView;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.samsungHealth.SamsungHealthPermissionsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportDetailsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.edition.SportDetailsEditionView;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.map.FullMapActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits.SplitsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits.SplitsPresenter;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.StatsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.zoom.ZoomChartActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay.BodyMoreDetailsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup.SumUpFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.zones.ZonesFragment;
import com.torrodex.decathlonconnect.screens.pairing.explanation.BackgroundLocationPermissionExplanation;
import com.torrodex.decathlonconnect.screens.pairing.explanation.LocationPermissionExplanation;
import com.torrodex.decathlonconnect.screens.pairing.onboarding.OnboardingActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingViewModel;
import com.torrodex.decathlonconnect.screens.pairing.scale.warning.ScaleWarningScreenActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.FailureScaleGetWeightActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.GetWeightActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.welcome.WelcomeWeighingActivity;
import com.torrodex.decathlonconnect.screens.pairing.scan.PairingScanActivity;
import com.torrodex.decathlonconnect.screens.pairing.scan.PairingScanPresenter;
import unnamed.GoalsHelper;
import unnamed.PairingThanksActivityInjector;
import unnamed.PairingThanksPresenter;
import unnamed.SetupActivityInjector;
import unnamed.SetupGoalTypeFragmentInjector;
import unnamed.SetupGoalTypePresenter;
import unnamed.SetupGoalValueFragmentInjector;
import unnamed.SetupGoalValuePresenter;
import unnamed.SetupPresenter;
import unnamed.SetupSystemUnitFragmentInjector;
import unnamed.SetupWristFragmentInjector;
import unnamed.SystemUnitPresenter;
import unnamed.WristPresenter;
import unnamed.Scale700ScanViewModel;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductViewModel;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.SwitchToConnectModeActivity;
import com.torrodex.decathlonconnect.screens.pairing.thanks.PairingThanksActivity;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialViewModel;
import com.torrodex.decathlonconnect.screens.settings.stridelength.SettingsStrideLengthActivity;
import com.torrodex.decathlonconnect.screens.settings.zones.SettingZonesActivity;
import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenActivity;
import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenViewModel;
import com.torrodex.decathlonconnect.screens.support.SupportExplanationActivity;
import com.torrodex.decathlonconnect.screens.support.SupportGeonauteActivity;
import com.torrodex.decathlonconnect.screens.weight.AddWeightActivity;
import com.torrodex.decathlonconnect.screens.weight.AddWeightViewModel;
import com.torrodex.decathlonconnect.usecase.business.device.IsDevicePairingPossibleUseCase;
import dagger.internal.Preconditions;
import unnamed.AboutFragment;
import unnamed.AccountChangeReceiver;
import unnamed.AccountChangeReceiverInjector;
import unnamed.AccountFragment;
import unnamed.AccountFragmentInjector;
import unnamed.AccountManager;
import unnamed.AccountModule;
import unnamed.AccountProvider;
import unnamed.AccountRequestsManager;
import unnamed.AccountSettingsWebViewInjector;
import unnamed.UserAccountViewModel;
import unnamed.AccountViewModelFactory;
import unnamed.ActivationListView;
import unnamed.ActivitiesPresenter;
import unnamed.ActivityFeedModule;
import unnamed.ActivityFeedViewModelFactory;
import unnamed.ActivityHistoryFragment;
import unnamed.ActivityLinkDataRepository;
import unnamed.DeleteActivityUseCase;
import unnamed.ActivityLinkDataMapper;
import unnamed.ActivityPagerController;
import unnamed.ActivityRepository;
import unnamed.ActivitySettingsFragment;
import unnamed.ActivitySettingsFragmentInjector;
import unnamed.ActivitySettingsModule;
import unnamed.ActivitySettingsViewModelFactory;
import unnamed.ActivitySummaryLoader;
import unnamed.ActivitySyncWorker;
import unnamed.ActivitySyncWorkerInjector;
import unnamed.ActivityViewInjector;
import unnamed.AddWeightActivityInjector;
import unnamed.AddWeightViewModelFactory;
import unnamed.CoreComponent;
import unnamed.AudioManagerServiceInjector;
import unnamed.AuthInterceptor;
import unnamed.BaseActivity;
import unnamed.BaseActivityInjector;
import unnamed.BaseErrorActivity;
import unnamed.BaseFragment;
import unnamed.BluetoothService;
import unnamed.BodyDetailsPeriodModule;
import unnamed.BodyDetailsPeriodViewModelFactory;
import unnamed.BodyDetailsPeriodWeekMonthYearFragmentInjector;
import unnamed.BodyDataPresenter;
import unnamed.BodyHistoryFragmentInjector;
import unnamed.BodyHistoryModule;
import unnamed.BodyHistoryUseCase;
import unnamed.BodyHistoryViewModelFactory;
import unnamed.ChangeFavoriteDeviceUseCase;
import unnamed.ChartDataMapper;
import unnamed.ChartDataMapperFactory;
import unnamed.ChartDataModule;
import unnamed.CheckFirmwareStatusActivityInjector;
import unnamed.CheckFirmwareStatusModule;
import unnamed.CheckFirmwareStatusPresenter;
import unnamed.CheckFirmwareStatusViewModelFactory;
import unnamed.DailyActivityLinkDataModifier;
import unnamed.DailyDetailsActivityInjector;
import unnamed.DailyDetailsBaseActivity;
import unnamed.DailyDetailsModule;
import unnamed.DailyFragment;
import unnamed.DailyHeartRateFragment;
import unnamed.DailyHeartRateFragmentInjector;
import unnamed.DailyHeartRateRepository;
import unnamed.DailyStepsFragmentInjector;
import unnamed.DashboardWidgetsPresenter;
import unnamed.MainSchedulerProvider;
import unnamed.ModuleProviderFactory;
import unnamed.NetworkModule;
import unnamed.SchedulerIoProvider;
import unnamed.PresenterFactory;
import unnamed.WeighingNavigatorFactory;
import unnamed.DailyWidgetsConfigFactory;
import unnamed.DailyWidgetsProvider;
import unnamed.DailyWidgetsProviderFactory;
import unnamed.DashboardConfigContract;
import unnamed.DashboardFragmentMembersInjector;
import unnamed.DashboardModule;
import unnamed.DashboardPresenter;
import unnamed.DashboardViewModelFactory;
import unnamed.DashboardWidgetAdapter;
import unnamed.DatabaseActivitiesManager;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseNotificationsManager;
import unnamed.DatabaseUserManager;
import unnamed.DeviceDetailsFragment;
import unnamed.DeviceDetailsFragmentInjector;
import unnamed.DeviceDetailsModule;
import unnamed.DeviceDetailsViewModel;
import unnamed.DeviceDetailsViewModelFactory;
import unnamed.DeviceEventReceiver;
import unnamed.DeviceFirmwareChecker;
import unnamed.DeviceLinkingManager;
import unnamed.DeviceListSettingsModule;
import unnamed.DeviceNotificationsFragmentInjector;
import unnamed.DeviceNotificationsModule;
import unnamed.DeviceNotificationsViewModelFactory;
import unnamed.Client;
import unnamed.DevicePictureUpdater;
import unnamed.DeviceRemoveInjector;
import unnamed.DeviceRemoveViewModelFactory;
import unnamed.DeviceScanViewModel;
import unnamed.DeviceSettingsFragment;
import unnamed.DeviceSettingsFragmentInjector;
import unnamed.DeviceSettingsHeaderViewModel;
import unnamed.DeviceSettingsHeaderViewModelFactory;
import unnamed.DeviceSettingsLoader;
import unnamed.DeviceSettingsModule;
import unnamed.DeviceSettingsViewModel;
import unnamed.DeviceSettingsViewModelFactory;
import unnamed.DeviceSyncSettingsFragment;
import unnamed.DeviceSyncSettingsFragmentInjector;
import unnamed.DeviceSyncSettingsModule;
import unnamed.DeviceSyncSettingsViewModelFactory;
import unnamed.DeviceSyncTask;
import unnamed.DevicesListFragment;
import unnamed.DevicesListFragmentInjector;
import unnamed.EditDashboardFragmentInjector;
import unnamed.EditDashboardModule;
import unnamed.EditDashboardViewModelFactory;
import unnamed.FailureGenericFragmentInjector;
import unnamed.FailureGenericModule;
import unnamed.FastFixModule;
import unnamed.FastFixUpdateAvailableActivityInjector;
import unnamed.FavoriteDeviceChecker;
import unnamed.FirebaseAnalyticsManager;
import unnamed.FirmwareProgressFragment;
import unnamed.FirmwareUpdateAvailableDialogFragment;
import unnamed.FirmwareUpdateAvailableDialogFragmentInjector;
import unnamed.FirmwareUpdateDialogFragment;
import unnamed.FirmwareUpdateMandatoryDialogFragment;
import unnamed.UpdateFirmwareExtraManager;
import unnamed.FirmwareUpgradeController;
import unnamed.FirmwareUpgradeServiceInjector;
import unnamed.FullMapActivityInjector;
import unnamed.FullMapModule;
import unnamed.GenericErrorActivityInjector;
import unnamed.GenericErrorModule;
import unnamed.GeoService;
import unnamed.GetWeightActivityInjector;
import unnamed.GetWeightModule;
import unnamed.GetWeightViewModelFactory;
import unnamed.GoalSettingsFragment;
import unnamed.GoalSettingsFragmentInjector;
import unnamed.GoalSettingsModule;
import unnamed.GoalSettingsViewModel;
import unnamed.GoalSettingsViewModelFactory;
import unnamed.GooglePlayReviewManager;
import unnamed.HeartRateSettingsInjector;
import unnamed.HeartRateSettingsModule;
import unnamed.HeartRateSettingsViewModelFactory;
import unnamed.HelpModule;
import unnamed.HistoricWeatherForecastUseCase;
import unnamed.HomeBodyDetailsFragmentInjector;
import unnamed.HomeDailyDetailsDayFragmentInjector;
import unnamed.HomeDailyDetailsNightFragmentInjector;
import unnamed.HomeDailyFragmentInjector;
import unnamed.HomeDailyModule;
import unnamed.HomeDailyViewModel;
import unnamed.HomeDailyViewModelFactory;
import unnamed.HomeProductSettingsActivityInjector;
import unnamed.HomeProductSettingsViewModelFactory;
import unnamed.HomeTabFragment;
import unnamed.IDOWatchfaceSettingsActivityInjector;
import unnamed.JobScheduler;
import unnamed.LatestActivityProvider;
import unnamed.LegacyDeviceNotificationsActivityInjector;
import unnamed.LegacyDeviceNotificationsModule;
import unnamed.LegacyDeviceNotificationsViewModelFactory;
import unnamed.LinkdataRepository;
import unnamed.LocationHelper;
import unnamed.LocationSettingsFragment;
import unnamed.LocationSettingsFragmentInjector;
import unnamed.LocationSettingsModule;
import unnamed.LocationSettingsViewModel;
import unnamed.LocationSettingsViewModelFactory;
import unnamed.LoginViewModel;
import unnamed.BodyDetailsPresenter;
import unnamed.MeasurementSyncWorker;
import unnamed.MeasurementSyncWorkerInjector;
import unnamed.MediaControlService;
import unnamed.MediaControlServiceMembersInjector;
import unnamed.MusicSettingsActivityInjector;
import unnamed.MusicSettingsModule;
import unnamed.MusicSettingsViewModelFactory;
import unnamed.NightDetailsModule;
import unnamed.NightDetailsPeriodNightFragmentInjector;
import unnamed.NightDetailsPeriodNightPresenter;
import unnamed.NightDetailsViewModelFactory;
import unnamed.NightSettingsFragmentInjector;
import unnamed.NightSettingsModule;
import unnamed.NightSettingsUseCase;
import unnamed.NightSettingsViewModelFactory;
import unnamed.NotificationBridge;
import unnamed.NotificationBridgeInjector;
import unnamed.NotificationExplanationPresenter;
import unnamed.NotificationScheduler;
import unnamed.NotificationsQueueInjector;
import unnamed.OnboardingActivityInjector;
import unnamed.OnboardingFragmentInjector;
import unnamed.OnboardingPresenter;
import unnamed.OnboardingModule;
import unnamed.OnboardingViewModelFactory;
import unnamed.PagesConfigurationsActivityInjector;
import unnamed.PagesConfigurationsModule;
import unnamed.PairingActivityInjector;
import unnamed.PairingScanFragmentInjector;
import unnamed.PairingScanActivityInjector;
import unnamed.BluetoothPhoneState;
import unnamed.UserProfileManager;
import unnamed.PairingSelectProductActivityInjector;
import unnamed.PairingSelectProductModule;
import unnamed.PairingSelectProductViewModelFactory;
import unnamed.PairingStepFragment;
import unnamed.PairingTutorialActivityInjector;
import unnamed.PairingTutorialFragment;
import unnamed.PairingTutorialModule;
import unnamed.PairingTutorialViewModelFactory;
import unnamed.PairingViewModelFactory;
import unnamed.PeMembersInjector;
import unnamed.PreferencesAppManager;
import unnamed.ProductNotificationsPresenter;
import unnamed.ProductSettingsConfigurationActivityInjector;
import unnamed.ProductSettingsConfigurationViewModel;
import unnamed.ProductSettingsConfigurationViewModelFactory;
import unnamed.ProductSettingsConnectionActivityInjector;
import unnamed.ProductSettingsConnectionModule;
import unnamed.ProductSettingsConnectionViewModelFactory;
import unnamed.ProductSettingsViewModelFactory;
import unnamed.ProductsFragment;
import unnamed.ProfileSettingsFragment;
import unnamed.ProfileSettingsFragmentInjector;
import unnamed.ProfileSettingsModule;
import unnamed.ProfileSettingsViewModel;
import unnamed.ProfileSettingsViewModelFactory;
import unnamed.SamsungHealthModule;
import unnamed.SamsungHealthPermissionsActivityInjector;
import unnamed.SaveWeightUseCase;
import unnamed.Scale700ScanFragment;
import unnamed.Scale700ScanFragmentInjector;
import unnamed.ScanViewModelFactory;
import unnamed.SchedulerProvider;
import unnamed.ScreenInjector;
import unnamed.SdkManager;
import unnamed.SessionSettingsFragment;
import unnamed.SessionSettingsFragmentInjector;
import unnamed.SessionSettingsModule;
import unnamed.SessionSettingsViewModel;
import unnamed.SessionSettingsViewModelFactory;
import unnamed.SessionSyncWorker;
import unnamed.SessionSyncWorkerInjector;
import unnamed.SettingZonesActivityInjector;
import unnamed.SettingZonesModule;
import unnamed.SettingsFragment;
import unnamed.SettingsHomeFragmentInjector;
import unnamed.SettingsHomeModule;
import unnamed.SettingsService;
import unnamed.SettingsStrideLengthActivityInjector;
import unnamed.SetupBirthdateFragment;
import unnamed.SetupGenderFragment;
import unnamed.SetupHeightFragment;
import unnamed.SetupHeightViewModel;
import unnamed.SetupNameFragment;
import unnamed.SetupScaleProfileViewModel;
import unnamed.SetupSleepPresenter;
import unnamed.SetupStartFragment;
import unnamed.SetupSummaryFragment;
import unnamed.SetupWeightFragment;
import unnamed.SetupWeightViewModel;
import unnamed.SplashscreenInjector;
import unnamed.SplashscreenViewModelFactory;
import unnamed.SportActivitiesFragment;
import unnamed.SportActivitiesFragmentMembersInjector;
import unnamed.SportChoiceRepository;
import unnamed.SportDetailsActivityInjector;
import unnamed.SportDetailsEditionModule;
import unnamed.SportDetailsEditionPresenter;
import unnamed.SportDetailsEditionViewInjector;
import unnamed.SportDetailsEditionViewModelFactory;
import unnamed.SportDetailsModule;
import unnamed.SportDetailsPresenter;
import unnamed.SportDetailsViewModelFactory;
import unnamed.SportEventBus;
import unnamed.SportSelectionActivityInjector;
import unnamed.SportSelectionModule;
import unnamed.SportSelectionViewModelFactory;
import unnamed.StatsFragmentInjector;
import unnamed.StatsModule;
import unnamed.StatsPresenter;
import unnamed.StatsViewModelFactory;
import unnamed.StrideLengthViewModel;
import unnamed.SuccessFailureActivityInjector;
import unnamed.SuccessFailureModule;
import unnamed.SumUpFragmentInjector;
import unnamed.SumUpPresenter;
import unnamed.SupportExplanationActivityInjector;
import unnamed.SupportGeonauteActivityInjector;
import unnamed.SupportHelperFactory;
import unnamed.SupportModule;
import unnamed.SyncService;
import unnamed.SynchronizationFlowManager;
import unnamed.TermsConditionsFragment;
import unnamed.TermsConditionsFragmentInjector;
import unnamed.UpdateGoalsMeasureUseCase;
import unnamed.UpdateWeightMeasureUseCase;
import unnamed.UserInfoRepository;
import unnamed.UserMeasureSyncer;
import unnamed.UserRecordLoader;
import unnamed.ViewModelModule;
import unnamed.WalletService;
import unnamed.WatchFacesActivityInjector;
import unnamed.WatchFacesModule;
import unnamed.WatchfaceDownloader;
import unnamed.WatchfaceSdkController;
import unnamed.WeatherForecastActivityInjector;
import unnamed.WeatherForecastFragment;
import unnamed.WeatherForecastFragmentInjector;
import unnamed.WeatherForecastQuickViewModel;
import unnamed.WeatherForecastModule;
import unnamed.WeatherForecastUseCase;
import unnamed.WeatherForecastViewModelFactory;
import unnamed.WebContentFragment;
import unnamed.WeightPresenterContract;
import unnamed.WelcomeWeighingActivityInjector;
import unnamed.WelcomeWeighingModule;
import unnamed.ZendeskSupportManager;
import unnamed.ZonesFragmentMembersInjector;
import unnamed.ZonesModule;
import unnamed.ZonesPresenter;
import unnamed.ZonesViewModelFactory;
import unnamed.ZoomChartActivityInjector;
import unnamed.BodyMoreDetailsActivityInjector;
import unnamed.ZoomChartModule;
import unnamed.ZoomChartPresenter;
import unnamed.ZoomChartViewModelFactory;

/**
 * Wires the screens, workers and services of the app to the objects exposed by the core component (CoreComponent).
 * Nothing here is cached. Every provider method builds a new object on each call, and every core
 * dependency is fetched from the core component again at each use. A screen injected twice
 * therefore gets two separate view models, while core objects are shared only if the core
 * component itself hands out the same instance.
 */
public final class DaggerAppComponent {

    /**
     * Each call returns a new, independent Builder. No state is kept statically, so two builders
     * yield two unrelated components, even when they are given the same core component.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the modules and the core component needed to build the {@link ScreenInjector}.
     */
    public static final class Builder {
        /**
         * The builder's slots are public, so a caller may assign any module directly instead of
         * using one of the few setter methods. A slot still null when build() runs is given a
         * default instance.
         */
        public SportDetailsModule sportDetailsModule;

        public DeviceSettingsModule deviceSettingsModule;

        public StatsModule statsModule;

        public SettingsHomeModule settingsHomeModule;

        /**
         * The home product settings slot is typed as HomeProductSettingsViewModelFactory. Its
         * create method is what homeProductSettingsViewModel calls, so an instance assigned here
         * replaces how that view model is made.
         */
        public HomeProductSettingsViewModelFactory homeProductSettingsModule;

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

        /**
         * This slot holds a PairingViewModelFactory used as a module. Its createPairingViewModel
         * method backs every PairingActivity injection made by the finished component.
         */
        public PairingViewModelFactory pairingModule;

        /**
         * One ScanViewModelFactory instance serves two providers: the scale scan view model and
         * the Bluetooth scanner handed to pairing tutorial fragments. Replacing it affects both.
         */
        public ScanViewModelFactory scale700ScanModule;

        public PairingTutorialModule pairingTutorialModule;

        public DailyDetailsModule dailyDetailsModule;

        public ProductSettingsConnectionModule productSettingsConnectionModule;

        /**
         * The product settings configuration slot is typed as ProductSettingsViewModelFactory.
         * ProductSettingsConfigurationViewModelFactory.create receives it as its first argument.
         */
        public ProductSettingsViewModelFactory productSettingsConfigurationModule;

        public ZonesModule zonesModule;

        public WatchFacesModule watchFacesModule;

        public SamsungHealthModule samsungHealthModule;

        public PagesConfigurationsModule pagesConfigurationsModule;

        public ZoomChartModule zoomChartModule;

        public CheckFirmwareStatusModule checkFirmwareStatusModule;

        public FastFixModule fastFixModule;

        /**
         * DeviceRemoveViewModelFactory instance whose createDeviceRemoveViewModel method builds
         * the view model for DeviceRemoveActivity.
         */
        public DeviceRemoveViewModelFactory deviceRemoveModule;

        public HomeDailyModule homeDailyModule;

        public GetWeightModule getWeightModule;

        public WelcomeWeighingModule welcomeWeighingModule;

        /**
         * SplashscreenViewModelFactory instance whose createSplashscreenViewModel method receives
         * twelve arguments when the splash screen is injected.
         */
        public SplashscreenViewModelFactory splashscreenModule;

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

        /**
         * The add-weight slot holds a ViewModelModule. AddWeightViewModelFactory.provideViewModel
         * takes it as its first argument.
         */
        public ViewModelModule addWeightModule;

        /**
         * This slot has no default. Unlike the modules, build() never creates one, so it must be
         * supplied through coreComponent(...) or by assigning the field before build() is called.
         */
        public CoreComponent coreComponent;

        /**
         * Sets the core component that provides the shared dependencies.
         */
        public Builder coreComponent(CoreComponent coreComponent) {
            // checkNotNull throws NullPointerException here for a null argument, so a bad value is
            // reported at the setter call and not later in build(). The builder is returned for
            // chaining.
            this.coreComponent = Preconditions.checkNotNull(coreComponent);
            return this;
        }

        /**
         * Creates the component; modules that were not set are created with their default constructor.
         * The core component must have been set before.
         */
        public ScreenInjector build() {
            // Each null slot is filled on the builder itself, not in a local copy. After one
            // build() every slot is non-null, so a second build() from the same builder reuses
            // those module objects. For example, two components built back to back share one
            // SportDetailsModule instance.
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
                this.homeProductSettingsModule = new HomeProductSettingsViewModelFactory();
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
                this.pairingModule = new PairingViewModelFactory();
            }
            if (scale700ScanModule == null) {
                this.scale700ScanModule = new ScanViewModelFactory();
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
                this.productSettingsConfigurationModule = new ProductSettingsViewModelFactory();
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
                this.deviceRemoveModule = new DeviceRemoveViewModelFactory();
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
                this.splashscreenModule = new SplashscreenViewModelFactory();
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
            // All module defaults are filled before the core check below. A builder without a core
            // component therefore still ends up with every module slot populated when the
            // exception is thrown.
            if (addWeightModule == null) {
                this.addWeightModule = new ViewModelModule();
            }
            // Throws IllegalStateException naming CoreComponent when no core component was set.
            // This is the only requirement build() enforces, because every module slot has a
            // default.
            Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
            // The module slots are passed by position. Adding a module means inserting it at the
            // same place in this call, in the constructor's parameter list and in the
            // constructor's field assignments, or the wrong module lands in the wrong field.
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
            // A null argument throws NullPointerException. Five module setters are offered: this
            // one and those for sport details, stats, device settings and support. Every other
            // module can be set only through its public field.
            this.deviceListSettingsModule = Preconditions.checkNotNull(deviceListSettingsModule);
            return this;
        }

        /**
         * Sets the sport details module.
         */
        public Builder sportDetailsModule(SportDetailsModule sportDetailsModule) {
            // Replaces the module that sportDetailsViewModel reads. That provider is the source of
            // the presenter set on each SportDetailsActivity.
            this.sportDetailsModule = Preconditions.checkNotNull(sportDetailsModule);
            return this;
        }

        /**
         * Sets the stats module.
         */
        public Builder statsModule(StatsModule statsModule) {
            // Replaces the module that statsViewModel reads. That provider is used whenever a
            // StatsFragment is injected.
            this.statsModule = Preconditions.checkNotNull(statsModule);
            return this;
        }

        /**
         * Sets the device settings module.
         */
        public Builder deviceSettingsModule(DeviceSettingsModule deviceSettingsModule) {
            // One module supplies both view models set on a DeviceSettingsFragment. Replacing it
            // changes the header view model and the settings view model together.
            this.deviceSettingsModule = Preconditions.checkNotNull(deviceSettingsModule);
            return this;
        }

        /**
         * Sets the support module.
         */
        public Builder supportModule(SupportModule supportModule) {
            // supportHelper() reads this module for each support helper it builds. A replacement
            // therefore reaches the account fragment, the account view model, the home product
            // settings view model, the success-failure activity and both support screens.
            this.supportModule = Preconditions.checkNotNull(supportModule);
            return this;
        }

        /**
         * Starts with every slot null. Slots stay null until a setter, a direct assignment or
         * build() fills them.
         */
        public Builder() {}
    }

    /**
     * Component that injects the screens and services, taking the shared dependencies from the core component.
     */
    public static final class AppComponentImpl implements ScreenInjector {
        public final AppComponentImpl componentImpl = this;

        /**
         * Source of every shared object. Providers and inject methods call its getters again on
         * each use and wrap each result in checkNotNullFromComponent, which throws
         * NullPointerException if a getter yields null.
         */
        public final CoreComponent coreComponent;

        /**
         * Read only by sportDetailsViewModel.
         */
        public final SportDetailsModule sportDetailsModule;

        /**
         * Read only by pairingViewModel, through its createPairingViewModel method.
         */
        public final PairingViewModelFactory pairingModule;

        /**
         * Read by scale700ScanViewModel and by pairingInitializer, so one module instance
         * configures both the scale scan screen and the pairing tutorial fragment.
         */
        public final ScanViewModelFactory scale700ScanModule;

        /**
         * Read by deviceSettingsViewModel and deviceSettingsHeaderViewModel. Both results end up
         * on the same DeviceSettingsFragment.
         */
        public final DeviceSettingsModule deviceSettingsModule;

        /**
         * Read only by statsViewModel.
         */
        public final StatsModule statsModule;

        /**
         * Read by onboardingViewModel, whose SplitsPresenter result is set on SplitsFragment.
         */
        public final OnboardingModule onboardingModule;

        /**
         * Read by zonesViewModel for ZonesFragment.
         */
        public final ZonesModule zonesModule;

        /**
         * Read when a SettingsFragment is injected, through provideSettingsHomeViewModel.
         */
        public final SettingsHomeModule settingsHomeModule;

        /**
         * Read by homeProductSettingsViewModel through its create method.
         */
        public final HomeProductSettingsViewModelFactory homeProductSettingsModule;

        /**
         * Read by supportHelper, which several screens and view models call, each time getting a
         * new helper.
         */
        public final SupportModule supportModule;

        /**
         * Read by nightDetailsViewModel for the night period fragment.
         */
        public final NightDetailsModule nightDetailsModule;

        /**
         * Read by chartDataMapper, which both the activity feed presenter and the night details
         * presenter call, so each of them gets its own mapper built from this module.
         */
        public final ChartDataModule chartDataModule;

        /**
         * Read by sportDetailsEditionViewModel for SportDetailsEditionView.
         */
        public final SportDetailsEditionModule sportDetailsEditionModule;

        /**
         * Read by sportSelectionViewModel for SportSelectionActivity.
         */
        public final SportSelectionModule sportSelectionModule;

        /**
         * Read by dashboardViewModel, the presenter set on DashboardFragment.
         */
        public final DashboardModule dashboardModule;

        /**
         * Read by legacyDeviceNotificationsViewModel for LegacyDeviceNotificationsActivity.
         */
        public final LegacyDeviceNotificationsModule legacyDeviceNotificationsModule;

        /**
         * Read when FullMapActivity is injected, through provideFullMapPresenter.
         */
        public final FullMapModule fullMapModule;

        public final HelpModule helpModule;

        /**
         * Read by activityFeedViewModel, the presenter set on SportActivitiesFragment.
         */
        public final ActivityFeedModule activityFeedModule;

        /**
         * Read by editDashboardViewModel for EditDashboardFragment.
         */
        public final EditDashboardModule editDashboardModule;

        /**
         * Read by accountViewModel for AccountFragment.
         */
        public final AccountModule accountModule;

        /**
         * Read when SuccessFailureGenericActivity is injected, through
         * provideSuccessFailurePresenter.
         */
        public final SuccessFailureModule successFailureModule;

        /**
         * Read by pairingTutorialViewModel for PairingTutorialActivity.
         */
        public final PairingTutorialModule pairingTutorialModule;

        /**
         * Read by four providers: the daily details activity presenter, the body presenter, the
         * day presenter and the night view model. One instance therefore configures four different
         * screens.
         */
        public final DailyDetailsModule dailyDetailsModule;

        /**
         * Read by productSettingsConnectionViewModel.
         */
        public final ProductSettingsConnectionModule productSettingsConnectionModule;

        /**
         * Read by productSettingsConfigurationViewModel.
         */
        public final ProductSettingsViewModelFactory productSettingsConfigurationModule;

        /**
         * Read when WatchFacesActivity is injected, through provideWatchFacePresenter.
         */
        public final WatchFacesModule watchFacesModule;

        /**
         * Read when the Samsung Health permissions activity is injected, through
         * provideSamsungHealthViewModel.
         */
        public final SamsungHealthModule samsungHealthModule;

        /**
         * Read twice per PagesConfigurationsActivity injection, once for its view model and once
         * for its presenter.
         */
        public final PagesConfigurationsModule pagesConfigurationsModule;

        /**
         * Read by zoomChartViewModel.
         */
        public final ZoomChartModule zoomChartModule;

        /**
         * Read by checkFirmwareStatusViewModel.
         */
        public final CheckFirmwareStatusModule checkFirmwareStatusModule;

        /**
         * Read when FastFixUpdateAvailableActivity is injected, through
         * provideFastFixUpdatePresenter.
         */
        public final FastFixModule fastFixModule;

        /**
         * Read by deviceRemoveViewModel through createDeviceRemoveViewModel.
         */
        public final DeviceRemoveViewModelFactory deviceRemoveModule;

        /**
         * Read by homeDailyViewModel and twice by dailyWidgetsProvider, once for the provider and
         * once for its widget config.
         */
        public final HomeDailyModule homeDailyModule;

        /**
         * Read by getWeightViewModel for GetWeightActivity.
         */
        public final GetWeightModule getWeightModule;

        /**
         * Read when WelcomeWeighingActivity is injected, through provideWelcomeWeighingPresenter.
         */
        public final WelcomeWeighingModule welcomeWeighingModule;

        /**
         * Read by bodyDetailsPeriodViewModel for the week, month and year body fragment.
         */
        public final BodyDetailsPeriodModule bodyDetailsPeriodModule;

        /**
         * Read by bodyHistoryViewModel for the body period day fragment.
         */
        public final BodyHistoryModule bodyHistoryModule;

        /**
         * Read by splashscreenViewModel through createSplashscreenViewModel.
         */
        public final SplashscreenViewModelFactory splashscreenModule;

        /**
         * Read by pairingSelectProductViewModel.
         */
        public final PairingSelectProductModule pairingSelectProductModule;

        /**
         * Read when GenericErrorActivity is injected, through provideSessionModel.
         */
        public final GenericErrorModule genericErrorModule;

        /**
         * Read when SettingZonesActivity is injected, through
         * provideSettingZonesContractPresenter.
         */
        public final SettingZonesModule settingZonesModule;

        /**
         * Read by profileSettingsViewModel.
         */
        public final ProfileSettingsModule profileSettingsModule;

        /**
         * Read by activitySettingsViewModel, which serves both ActivitySettingsFragment and
         * SetupWeightFragment.
         */
        public final ActivitySettingsModule activitySettingsModule;

        /**
         * Read by nightSettingsViewModel for SetupSleepFragment.
         */
        public final NightSettingsModule nightSettingsModule;

        /**
         * Read by deviceSyncSettingsViewModel for DeviceSyncSettingsFragment.
         */
        public final DeviceSyncSettingsModule deviceSyncSettingsModule;

        /**
         * Read by goalSettingsViewModel for GoalSettingsFragment.
         */
        public final GoalSettingsModule goalSettingsModule;

        public final DeviceListSettingsModule deviceListSettingsModule;

        /**
         * Read by musicSettingsViewModel for MusicSettingsActivity.
         */
        public final MusicSettingsModule musicSettingsModule;

        /**
         * Read by sessionSettingsViewModel for SessionSettingsFragment.
         */
        public final SessionSettingsModule sessionSettingsModule;

        /**
         * Read by heartRateSettingsViewModel for HeartRateSettingsActivity.
         */
        public final HeartRateSettingsModule heartRateSettingsModule;

        /**
         * Read by locationSettingsViewModel for LocationSettingsFragment.
         */
        public final LocationSettingsModule locationSettingsModule;

        /**
         * Read by deviceDetailsViewModel for DeviceDetailsFragment.
         */
        public final DeviceDetailsModule deviceDetailsModule;

        /**
         * Read when FailureGenericFragment is injected, through provideAuthResponse.
         */
        public final FailureGenericModule failureGenericModule;

        /**
         * Read by weatherForecastViewModel for WeatherForecastActivity. The quick weather view
         * model does not use it.
         */
        public final WeatherForecastModule weatherForecastModule;

        /**
         * Read by addWeightViewModel for AddWeightActivity.
         */
        public final ViewModelModule addWeightModule;

        /**
         * Read by deviceNotificationsViewModel, whose presenter is set on
         * NotificationExplanationActivity.
         */
        public final DeviceNotificationsModule deviceNotificationsModule;

        /**
         * A MediaControlService is filled by injectDeviceSyncWorkerFields. The returned instance
         * is dropped, because the object is modified in place.
         */
        @Override
        public void inject(MediaControlService deviceSyncWorker) {
            injectDeviceSyncWorkerFields(deviceSyncWorker);
        }

        /**
         * Builds the provider and its widget config from the same homeDailyModule. Each call
         * creates a new config, so the provider and a DashboardWidgetAdapter injected separately do not
         * share a config instance.
         */
        public final DailyWidgetsProvider dailyWidgetsProvider() {
            // Java evaluates the arguments left to right. The network and camera lookups therefore
            // run before the config factory, and a null from either one throws before any config
            // is made.
            return DailyWidgetsProviderFactory.create(homeDailyModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getCameraService()),
                    DailyWidgetsConfigFactory.create(homeDailyModule));
        }

        /**
         * Sets three ActivityViewInjector fields, then the view model. If a lookup yields null,
         * the NullPointerException leaves the earlier fields set and the later ones unset, since
         * nothing is rolled back. The same partial state applies to every inject method in this
         * class.
         */
        public final MusicSettingsActivity injectMusicSettingsActivityFields(MusicSettingsActivity activity) {
            ActivityViewInjector.injectLoggingService(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            ActivityViewInjector.injectEventBus(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            ActivityViewInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            MusicSettingsActivityInjector.injectMusicSettingsViewModel(activity, musicSettingsViewModel());
            return activity;
        }

        /**
         * Builds the activity feed presenter from its module, a new chart data mapper and twelve
         * core lookups. getEventBus appears twice in the argument list, so the presenter receives
         * two separate results of that getter, which are the same object only if the core returns
         * the same one.
         */
        public final ActivitiesPresenter activityFeedViewModel() {
            return ActivityFeedViewModelFactory.create(activityFeedModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getMediaService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()), chartDataMapper(),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getHealthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getOrderService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getDatabaseService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getJobScheduler()));
        }

        /**
         * Only the three base activity fields are set. No account-specific object is built for
         * this screen.
         */
        @Override
        public void inject(AccountSetupActivity activity) {
            injectAccountSetupActivityFields(activity);
        }

        /**
         * The splash screen receives a single field, but building it runs splashscreenViewModel,
         * which constructs three helper objects before its factory is called.
         */
        @Override
        public void inject(SplashscreenActivity activity) {
            injectSplashscreenActivityFields(activity);
        }

        /**
         * The weight saving use case is assembled freshly here, so each add weight view model gets
         * its own.
         */
        public final AddWeightViewModel addWeightViewModel() {
            return AddWeightViewModelFactory.provideViewModel(addWeightModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()), saveWeightUseCase());
        }

        /**
         * The night view model is built first, so its eight core lookups and its chart data mapper
         * all complete before the pairing-manager field is set from getEventBus.
         */
        public final NightDetailsPeriodNightFragment injectNightDetailsPeriodNightFragmentFields(NightDetailsPeriodNightFragment fragment) {
            NightDetailsPeriodNightFragmentInjector.injectNightDetailsViewModel(fragment, nightDetailsViewModel());
            NightDetailsPeriodNightFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            return fragment;
        }

        /**
         * Returns a DashboardConfigContract from the edit dashboard module, the config service and
         * the event bus. EditDashboardFragment injection is its only caller.
         */
        public final DashboardConfigContract editDashboardViewModel() {
            return EditDashboardViewModelFactory.create(editDashboardModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
        }

        @Override
        public void inject(HomeProductSettingsActivity activity) {
            injectHomeProductSettingsActivityFields(activity);
        }

        @Override
        public void inject(ZoomChartActivity activity) {
            injectZoomChartActivityFields(activity);
        }

        @Override
        public void inject(BodyMoreDetailsActivity activity) {
            injectBodyMoreDetailsActivityFields(activity);
        }

        /**
         * Creates a ChangeFavoriteDeviceUseCase from the store service, the audio manager entry
         * and the auth service. It is passed straight into homeProductSettingsViewModel and not
         * kept anywhere.
         */
        public final ChangeFavoriteDeviceUseCase deviceInfoUseCase() {
            return new ChangeFavoriteDeviceUseCase(Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideAudioManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
        }

        /**
         * Fills a NotificationExplanationActivity: first the three base activity fields, then the
         * presenter from deviceNotificationsViewModel, which needs the application, auth, store
         * and audio manager entries.
         */
        public final NotificationExplanationActivity injectDeviceNotificationsFragmentFields(NotificationExplanationActivity fragment) {
            BaseActivityInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            DeviceNotificationsFragmentInjector.injectDeviceNotificationsViewModel(fragment, deviceNotificationsViewModel());
            return fragment;
        }

        /**
         * Besides its module, the update service is the sole core input. That one lookup is the
         * only way a null core entry can stop zoom chart injection.
         */
        public final ZoomChartPresenter zoomChartViewModel() {
            return ZoomChartViewModelFactory.create(zoomChartModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService()));
        }

        @Override
        public void inject(WatchFacesActivity activity) {
            injectWatchFacesActivityFields(activity);
        }

        /**
         * Calls the module's createDeviceRemoveViewModel with six core objects.
         * checkNotNullFromProvides turns a null from that module method into a
         * NullPointerException, whereas results of the Factory.create calls elsewhere are passed
         * on without such a check.
         */
        public final DeviceRemoveViewModel deviceRemoveViewModel() {
            return Preconditions.checkNotNullFromProvides(deviceRemoveModule.createDeviceRemoveViewModel(Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()), Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()), Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()), Preconditions.checkNotNullFromComponent(coreComponent.provideAudioManager()), Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()), Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService())));
        }

        /**
         * Sets five queue fields, each from a different core getter, in the order device, user,
         * navigator, pairing and third-party sync. The queue is filled in place and also returned.
         */
        public final NotificationsQueue injectNotificationsQueueFields(NotificationsQueue queue) {
            NotificationsQueueInjector.injectDeviceRepository(queue, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            NotificationsQueueInjector.injectUserRepository(queue, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            NotificationsQueueInjector.injectAppNavigator(queue, Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()));
            NotificationsQueueInjector.injectPairingManager(queue, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            NotificationsQueueInjector.injectThirdPartySyncManager(queue, Preconditions.checkNotNullFromComponent(coreComponent.getCacheService()));
            return queue;
        }

        /**
         * Uses coreComponent.getContext() rather than application(). The two are separate core
         * entries and are not assumed to be the same object here.
         */
        public final CheckFirmwareStatusPresenter checkFirmwareStatusViewModel() {
            return CheckFirmwareStatusViewModelFactory.create(checkFirmwareStatusModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
        }

        @Override
        public void inject(MeasurementSyncWorker worker) {
            injectMeasurementSyncWorkerFields(worker);
        }

        /**
         * A SettingsFragment is filled by injectSettingsHomeFragmentFields, which sets only the
         * view model provided by the settings home module.
         */
        @Override
        public void inject(SettingsFragment fragment) {
            injectSettingsHomeFragmentFields(fragment);
        }

        /**
         * Built from the details module plus the auth and store entries. Each
         * DeviceDetailsFragment injection gets a new instance.
         */
        public final DeviceDetailsViewModel deviceDetailsViewModel() {
            return DeviceDetailsViewModelFactory.create(deviceDetailsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
        }

        /**
         * After the base fields, the pages module supplies two objects, a view model and then a
         * presenter. Each is checked with checkNotNullFromProvides, so a null from either module
         * method stops injection at that step.
         */
        public final PagesConfigurationsActivity injectPagesConfigurationsActivityFields(PagesConfigurationsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            PagesConfigurationsActivityInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(pagesConfigurationsModule.providePagesConfigurationsViewModel()));
            PagesConfigurationsActivityInjector.injectPresenter(activity, Preconditions.checkNotNullFromProvides(pagesConfigurationsModule.providePagesConfigurationsPresenter()));
            return activity;
        }

        /**
         * Five core lookups feed the home daily factory. The same homeDailyModule also builds the
         * widgets provider, so a DailyFragment holds two objects derived from one module instance.
         */
        public final HomeDailyViewModel homeDailyViewModel() {
            return HomeDailyViewModelFactory.create(homeDailyModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getCameraService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
        }

        @Override
        public void inject(DeviceSettingsFragment fragment) {
            injectDeviceSettingsFragmentFields(fragment);
        }

        @Override
        public void inject(EditDashboardFragment fragment) {
            injectEditDashboardFragmentFields(fragment);
        }

        /**
         * Wraps the map renderer entry in a new WeatherForecastUseCase. The location settings,
         * weather forecast and quick weather providers each call it, so each of them gets a
         * separate instance.
         */
        public final WeatherForecastUseCase locationUseCase() {
            return new WeatherForecastUseCase(Preconditions.checkNotNullFromComponent(coreComponent.getMapRenderer()));
        }

        /**
         * Sets the base fields, then the pairing view model, then five more core entries.
         * getEventBus is read twice, for the base preferences field and for the device settings
         * field, as two independent calls.
         */
        public final PairingActivity injectPairingActivityFields(PairingActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            PairingActivityInjector.injectPairingViewModel(activity, pairingViewModel());
            PairingActivityInjector.injectSessionRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()));
            PairingActivityInjector.injectDeviceRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            PairingActivityInjector.injectUserRepository(activity, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            PairingActivityInjector.injectBluetoothStateCentralizer(activity, Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()));
            PairingActivityInjector.injectDeviceSettings(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            return activity;
        }

        /**
         * Returns a WeightPresenterContract built from the weight module and eight core entries,
         * the context entry first. GetWeightActivity injection is its only caller.
         */
        public final WeightPresenterContract getWeightViewModel() {
            return GetWeightViewModelFactory.create(getWeightModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
        }

        @Override
        public void inject(SessionSyncWorker worker) {
            injectSessionSyncWorkerFields(worker);
        }

        /**
         * Like locationUseCase, but wraps the map renderer in a HistoricWeatherForecastUseCase.
         * All three weather and location providers pass it as the argument just before
         * locationUseCase.
         */
        public final HistoricWeatherForecastUseCase locationPermissionUseCase() {
            return new HistoricWeatherForecastUseCase(Preconditions.checkNotNullFromComponent(coreComponent.getMapRenderer()));
        }

        /**
         * The product selection view model carries an IsDevicePairingPossibleUseCase that is built
         * for this one injection and shared with nothing else.
         */
        public final PairingSelectProductActivity injectPairingSelectProductActivityFields(PairingSelectProductActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            PairingSelectProductActivityInjector.injectPairingSelectProductViewModel(activity, pairingSelectProductViewModel());
            return activity;
        }

        /**
         * Returns a BodyDetailsPresenter. It takes getContext as its first core argument, then the
         * network, config, store and event bus entries. The week, month and year body fragment is
         * its caller.
         */
        public final BodyDetailsPresenter bodyDetailsPeriodViewModel() {
            return BodyDetailsPeriodViewModelFactory.create(bodyDetailsPeriodModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
        }

        @Override
        public void inject(ScaleSetupActivity activity) {
            injectScaleSetupActivityFields(activity);
        }

        @Override
        public void inject(PagesConfigurationsActivity activity) {
            injectPagesConfigurationsActivityFields(activity);
        }

        /**
         * Combines the network and config entries. bodyHistoryViewModel also receives these same
         * two entries directly, through separate lookups, alongside this use case.
         */
        public final BodyHistoryUseCase bodyHistoryUseCase() {
            return new BodyHistoryUseCase(Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()));
        }

        /**
         * getLoggingService is read twice, once for the base analytics field and once for the
         * tutorial's own analytics field. Each field holds whatever the core getter returned on
         * its call.
         */
        public final PairingTutorialActivity injectPairingTutorialActivityFields(PairingTutorialActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            PairingTutorialActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            PairingTutorialActivityInjector.injectPairingTutorialViewModel(activity, pairingTutorialViewModel());
            return activity;
        }

        /**
         * Returns a BodyDataPresenter from the history module, three core entries and a new
         * BodyHistoryUseCase. The use case is the last argument, so it is built only after the
         * three lookups succeed.
         */
        public final BodyDataPresenter bodyHistoryViewModel() {
            return BodyHistoryViewModelFactory.create(bodyHistoryModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()), bodyHistoryUseCase());
        }

        @Override
        public void inject(GetWeightActivity activity) {
            injectGetWeightActivityFields(activity);
        }

        @Override
        public void inject(DashboardFragment fragment) {
            injectDashboardFragmentFields(fragment);
        }

        /**
         * The factory receives no core entry directly. All core access goes through
         * goalSettingsUseCase, which needs the store, event bus, config and network entries.
         */
        public final GoalSettingsViewModel goalSettingsViewModel() {
            return GoalSettingsViewModelFactory.create(goalSettingsModule, goalSettingsUseCase());
        }

        /**
         * The event bus getter feeds both the base preferences field and the pairing manager
         * field, as two calls. The configuration view model is set last.
         */
        public final ProductSettingsConfigurationActivity injectProductSettingsConfigurationActivityFields(ProductSettingsConfigurationActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            ProductSettingsConfigurationActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            ProductSettingsConfigurationActivityInjector.injectProductSettingsConfigurationViewModel(activity, productSettingsConfigurationViewModel());
            return activity;
        }

        /**
         * Returns a StatsPresenter from the stats module with the context, update, event bus,
         * store and config entries, in that order.
         */
        public final StatsPresenter statsViewModel() {
            return StatsViewModelFactory.create(statsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()));
        }

        /**
         * A FailureScaleGetWeightActivity gets only the three base activity fields. No weighing
         * object is built for it.
         */
        @Override
        public void inject(FailureScaleGetWeightActivity activity) {
            injectScaleGetWeightFailureActivityFields(activity);
        }

        @Override
        public void inject(FirmwareUpgradeService service) {
            injectFirmwareUpgradeServiceFields(service);
        }

        /**
         * Needs only the application entry from the core, besides its module.
         */
        public final HeartRateSettingsViewModel heartRateSettingsViewModel() {
            return HeartRateSettingsViewModelFactory.create(heartRateSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()));
        }

        /**
         * Sets the base fields, then the connection view model. That view model needs eight core
         * entries, so its assembly is where most of the lookups in this injection happen.
         */
        public final ProductSettingsConnectionActivity injectProductSettingsConnectionActivityFields(ProductSettingsConnectionActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            ProductSettingsConnectionActivityInjector.injectProductSettingsConnectionViewModel(activity, productSettingsConnectionViewModel());
            return activity;
        }

        /**
         * Returns a SplitsPresenter from the onboarding factory, using the context and event bus
         * entries. It is set on SplitsFragment through OnboardingFragmentInjector.
         */
        public final SplitsPresenter onboardingViewModel() {
            return OnboardingViewModelFactory.create(onboardingModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
        }

        @Override
        public void inject(WeatherForecastActivity activity) {
            injectWeatherForecastActivityFields(activity);
        }

        /**
         * Hands the service to a method that sets nothing, so injecting a DeviceLinkingService
         * leaves it unchanged.
         */
        @Override
        public void inject(DeviceLinkingService service) {
            injectDeviceLinkingServiceFields(service);
        }

        /**
         * Passes ten arguments to the factory's create. Three of them, the support helper, the
         * favourite device checker and the change-favourite use case, are built fresh during
         * argument evaluation. A null from any of the four earlier core lookups stops the call
         * before those three objects exist.
         */
        public final HomeProductSettingsViewModel homeProductSettingsViewModel() {
            return Preconditions.checkNotNullFromProvides(homeProductSettingsModule.create(Preconditions.checkNotNullFromComponent(coreComponent.getApplication()), Preconditions.checkNotNullFromComponent(coreComponent.getMediaService()), Preconditions.checkNotNullFromComponent(coreComponent.getFirmwareManager()), Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()), supportHelper(), productListUseCase(), deviceInfoUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()), Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()), Preconditions.checkNotNullFromComponent(coreComponent.getEventBus())));
        }

        /**
         * Sets only the three base activity fields. Nothing specific to quick settings is built.
         */
        public final QuickSettingsActivity injectQuickSettingsActivityFields(QuickSettingsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return activity;
        }

        /**
         * Returns a ZonesPresenter built from the store and config entries.
         * ZonesFragmentMembersInjector stores it through its injectViewModelFactory setter.
         */
        public final ZonesPresenter zonesViewModel() {
            return ZonesViewModelFactory.create(zonesModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()));
        }

        @Override
        public void inject(NotificationsQueue queue) {
            injectNotificationsQueueFields(queue);
        }

        /**
         * Creates a new NetworkModule on every call and passes it, with the store service, to
         * ModuleProviderFactory.provideInstance. The store service is therefore looked up twice
         * here, and a new support helper and a new UserInfoRepository are built as well.
         */
        public final UserAccountViewModel accountViewModel() {
            return AccountViewModelFactory.create(accountModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()), supportHelper(),
                    ModuleProviderFactory.provideInstance(new NetworkModule(), Preconditions.checkNotNullFromComponent(coreComponent.getStoreService())), accountUseCase(),
                    Preconditions.checkNotNullFromComponent(coreComponent.getRemoteConfig()));
        }

        /**
         * All four fields go through SamsungHealthPermissionsActivityInjector instead of
         * BaseActivityInjector. The view model comes from the Samsung Health module without any
         * core input.
         */
        public final SamsungHealthPermissionsActivity injectSamsungHealthPermissionsActivityFields(SamsungHealthPermissionsActivity activity) {
            SamsungHealthPermissionsActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            SamsungHealthPermissionsActivityInjector.injectPairingManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            SamsungHealthPermissionsActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            SamsungHealthPermissionsActivityInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(samsungHealthModule.provideSamsungHealthViewModel()));
            return activity;
        }

        /**
         * Eight core entries plus a new chart data mapper. The mapper looks up the update, config
         * and store services again, so those three getters are called twice while this presenter
         * is built.
         */
        public final NightDetailsPeriodNightPresenter nightDetailsViewModel() {
            return NightDetailsViewModelFactory.create(nightDetailsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getSettingsService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getCameraService()), chartDataMapper());
        }

        @Override
        public void inject(ActivitySettingsFragment fragment) {
            injectActivitySettingsFragmentFields(fragment);
        }

        /**
         * Fills a SupportGeonauteActivity. getLoggingService is read for the base analytics field
         * and again for the activity's own analytics tracker, and a new support helper is built
         * last.
         */
        public final SupportGeonauteActivity injectHelpFragmentFields(SupportGeonauteActivity fragment) {
            BaseActivityInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            SupportGeonauteActivityInjector.injectAnalyticsTracker(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            SupportGeonauteActivityInjector.injectZendeskHelper(fragment, supportHelper());
            return fragment;
        }

        public final FailureScaleGetWeightActivity injectScaleGetWeightFailureActivityFields(FailureScaleGetWeightActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return activity;
        }

        /**
         * Nine core entries in a fixed order, from the context to the order service, including the
         * tracking service. SportDetailsEditionView is the only injection that uses this provider.
         */
        public final SportDetailsEditionPresenter sportDetailsEditionViewModel() {
            return SportDetailsEditionViewModelFactory.create(sportDetailsEditionModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getCameraService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getTrackingService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getOrderService()));
        }

        @Override
        public void inject(DeviceRemoveActivity activity) {
            injectDeviceRemoveActivityFields(activity);
        }

        @Override
        public void inject(AddWeightActivity activity) {
            injectAddWeightActivityFields(activity);
        }

        /**
         * The auth token provider field receives the core AuthInterceptor. Apart from the accessor
         * near the end, this is the only place in the class that reads getAuthInterceptor.
         */
        public final AccountSettingsWebView injectAccountSettingsWebViewFields(AccountSettingsWebView view) {
            AccountSettingsWebViewInjector.injectAnalytics(view, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            AccountSettingsWebViewInjector.injectPairingManager(view, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            AccountSettingsWebViewInjector.injectUserConsentManager(view, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            AccountSettingsWebViewInjector.injectAuthTokenProvider(view, Preconditions.checkNotNullFromComponent(coreComponent.getAuthInterceptor()));
            return view;
        }

        /**
         * Sets only the three base activity fields.
         */
        public final ScaleSetupActivity injectScaleSetupActivityFields(ScaleSetupActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return activity;
        }

        /**
         * Eight core entries feed the sport selection factory, from the context through the
         * tracking service.
         */
        public final ActivationListView sportSelectionViewModel() {
            return SportSelectionViewModelFactory.create(sportSelectionModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getCameraService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getOrderService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getDatabaseService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getTrackingService()));
        }

        @Override
        public void inject(SwitchToConnectModeActivity activity) {
            injectSwitchToConnectModeActivityFields(activity);
        }

        public final AccountSetupActivity injectAccountSetupActivityFields(AccountSetupActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return activity;
        }

        /**
         * Sets the event bus and consent fields through ActivityViewInjector. Unlike the music,
         * weather, heart rate, watchface and menstrual screens, it does not set the logging field.
         */
        public final ScaleWarningScreenActivity injectScaleWarningScreenActivityFields(ScaleWarningScreenActivity activity) {
            ActivityViewInjector.injectEventBus(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            ActivityViewInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return activity;
        }

        /**
         * Returns a DashboardPresenter built from the event bus, store and auth entries.
         */
        public final DashboardPresenter dashboardViewModel() {
            return DashboardViewModelFactory.create(dashboardModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
        }

        /**
         * A DevicesListFragment is filled by injectDeviceListSettingsFragmentFields, which sets
         * five core-backed fields and builds no view model.
         */
        @Override
        public void inject(DevicesListFragment fragment) {
            injectDeviceListSettingsFragmentFields(fragment);
        }

        /**
         * Sets the base fields, then a new add-weight view model. That view model has its own
         * SaveWeightUseCase, so two AddWeightActivity instances never share a use case.
         */
        public final AddWeightActivity injectAddWeightActivityFields(AddWeightActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            AddWeightActivityInjector.injectViewModel(activity, addWeightViewModel());
            return activity;
        }

        /**
         * Sets the base fields, then the presenter from the setting zones module, checked with
         * checkNotNullFromProvides.
         */
        public final SettingZonesActivity injectSettingZonesActivityFields(SettingZonesActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            SettingZonesActivityInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(settingZonesModule.provideSettingZonesContractPresenter()));
            return activity;
        }

        /**
         * Needs only the context entry from the core.
         */
        public final ProductNotificationsPresenter legacyDeviceNotificationsViewModel() {
            return LegacyDeviceNotificationsViewModelFactory.create(legacyDeviceNotificationsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getContext()));
        }

        @Override
        public void inject(NotificationExplanationActivity fragment) {
            injectDeviceNotificationsFragmentFields(fragment);
        }

        /**
         * Fills a MediaControlService with the Geonaute SDK manager, the auth service and the
         * store service. AudioManagerService receives the same three entries through its own
         * injector further down.
         */
        public final MediaControlService injectDeviceSyncWorkerFields(MediaControlService deviceSyncWorker) {
            MediaControlServiceMembersInjector.injectGeonauteSdk(deviceSyncWorker, Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()));
            MediaControlServiceMembersInjector.injectDatabaseDeviceManager(deviceSyncWorker, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            MediaControlServiceMembersInjector.injectPreferencesAccountManager(deviceSyncWorker, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            return deviceSyncWorker;
        }

        /**
         * Sets the base fields, then a StrideLengthViewModel made from the application entry.
         */
        public final SettingsStrideLengthActivity injectSettingsStrideLengthActivityFields(SettingsStrideLengthActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            SettingsStrideLengthActivityInjector.injectSettingsStrideLengthViewModel(activity, settingsStrideLengthViewModel());
            return activity;
        }

        /**
         * Five core entries: application, event bus, store, auth and config.
         */
        public final ProductSettingsConfigurationViewModel productSettingsConfigurationViewModel() {
            return ProductSettingsConfigurationViewModelFactory.create(productSettingsConfigurationModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()));
        }

        @Override
        public void inject(SessionSettingsFragment fragment) {
            injectSessionSettingsFragmentFields(fragment);
        }

        /**
         * Fills a BodyDetailsPeriodDayFragment. The history view model comes first, and its three
         * lookups plus its use case run before the unit-preferences and analytics fields are set.
         */
        public final BodyDetailsPeriodDayFragment injectBodyHistoryFragmentFields(BodyDetailsPeriodDayFragment fragment) {
            BodyHistoryFragmentInjector.injectBodyHistoryViewModel(fragment, bodyHistoryViewModel());
            BodyHistoryFragmentInjector.injectUnitPreferences(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BodyHistoryFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            return fragment;
        }

        /**
         * Sets a single field: a profile settings view model built from the store entry.
         */
        public final ProfileSettingsFragment injectProfileSettingsFragmentFields(ProfileSettingsFragment fragment) {
            ProfileSettingsFragmentInjector.injectProfileSettingsViewModel(fragment, profileSettingsViewModel());
            return fragment;
        }

        /**
         * Eight core entries, ending with the device settings loader and the device service.
         * deviceSettingsViewModel also reads the same loader entry.
         */
        public final ProductSettingsConnectionViewModel productSettingsConnectionViewModel() {
            return ProductSettingsConnectionViewModelFactory.create(productSettingsConnectionModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getDeviceSettingsLoader()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getDeviceService()));
        }

        @Override
        public void inject(PairingTutorialActivity activity) {
            injectPairingTutorialActivityFields(activity);
        }

        @Override
        public void inject(IDOWatchfaceSettingsActivity activity) {
            injectIDOWatchfaceSettingsActivityFields(activity);
        }

        /**
         * Sets a single field from bodyDetailsPeriodViewModel.
         */
        public final BodyDetailsPeriodWeekMonthYearFragment injectBodyDetailsPeriodWeekMonthYearFragmentFields(BodyDetailsPeriodWeekMonthYearFragment fragment) {
            BodyDetailsPeriodWeekMonthYearFragmentInjector.injectBodyDetailsPeriodViewModel(fragment, bodyDetailsPeriodViewModel());
            return fragment;
        }

        /**
         * The view model comes from settingsHomeModule with no core input.
         * checkNotNullFromProvides rejects a null from the module method.
         */
        public final SettingsFragment injectSettingsHomeFragmentFields(SettingsFragment fragment) {
            SettingsHomeFragmentInjector.injectViewModel(fragment, Preconditions.checkNotNullFromProvides(settingsHomeModule.provideSettingsHomeViewModel()));
            return fragment;
        }

        /**
         * Passes eight core entries to the scan module's createScale700ScanViewModel, then applies
         * the provided-value null check.
         */
        public final Scale700ScanViewModel scale700ScanViewModel() {
            return Preconditions.checkNotNullFromProvides(scale700ScanModule.createScale700ScanViewModel(Preconditions.checkNotNullFromComponent(coreComponent.getApplication()), Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()), Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()), Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()), Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()), Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()), Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()), Preconditions.checkNotNullFromComponent(coreComponent.getConfigService())));
        }

        /**
         * A SplitsFragment is filled by injectOnboardingFragmentFields, which sets the presenter
         * from onboardingViewModel.
         */
        @Override
        public void inject(SplitsFragment fragment) {
            injectOnboardingFragmentFields(fragment);
        }

        /**
         * Sets the base fields, then the firmware status presenter, which takes getContext rather
         * than getApplication.
         */
        public final CheckFirmwareStatusActivity injectCheckFirmwareStatusActivityFields(CheckFirmwareStatusActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            CheckFirmwareStatusActivityInjector.injectCheckFirmwareStatusViewModel(activity, checkFirmwareStatusViewModel());
            return activity;
        }

        /**
         * Sets a single field from goalSettingsViewModel, which builds its own
         * UpdateGoalsMeasureUseCase.
         */
        public final GoalSettingsFragment injectGoalSettingsFragmentFields(GoalSettingsFragment fragment) {
            GoalSettingsFragmentInjector.injectGoalSettingsViewModel(fragment, goalSettingsViewModel());
            return fragment;
        }

        /**
         * The pairing initializer is built from scale700ScanModule, not pairingModule. Replacing
         * the scan module therefore changes the initializer used by PairingTutorialFragment too.
         */
        public final DeviceScanViewModel pairingInitializer() {
            return Preconditions.checkNotNullFromProvides(scale700ScanModule.createBluetoothScanner(Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()), Preconditions.checkNotNullFromComponent(coreComponent.getApplication()), Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()), Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService())));
        }

        @Override
        public void inject(PairingActivity activity) {
            injectPairingActivityFields(activity);
        }

        /**
         * Sets nine fields: the presenter first, then eight core entries. getEventBus supplies the
         * last field and is also read inside dashboardViewModel, so the fragment and its presenter
         * each get it through a separate call.
         */
        public final DashboardFragment injectDashboardFragmentFields(DashboardFragment fragment) {
            DashboardFragmentMembersInjector.injectPresenter(fragment, dashboardViewModel());
            DashboardFragmentMembersInjector.injectBluetoothStateCentralizer(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()));
            DashboardFragmentMembersInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            DashboardFragmentMembersInjector.injectSynchronizationManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getMediaService()));
            DashboardFragmentMembersInjector.injectConnectionState(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            DashboardFragmentMembersInjector.injectDeviceInfo(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            DashboardFragmentMembersInjector.injectSettingsRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.provideAudioManager()));
            DashboardFragmentMembersInjector.injectFirmwareUpgradeManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getFirmwareManager()));
            DashboardFragmentMembersInjector.injectUserPreferences(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            return fragment;
        }

        /**
         * Sets a single field from activitySettingsViewModel.
         */
        public final ActivitySettingsFragment injectActivitySettingsFragmentFields(ActivitySettingsFragment fragment) {
            ActivitySettingsFragmentInjector.injectActivitySettingsViewModel(fragment, activitySettingsViewModel());
            return fragment;
        }

        /**
         * Built directly with the application entry alone, with no module or factory involved.
         */
        public final StrideLengthViewModel settingsStrideLengthViewModel() {
            return new StrideLengthViewModel(Preconditions.checkNotNullFromComponent(coreComponent.getApplication()));
        }

        @Override
        public void inject(BodyDetailsPeriodDayFragment fragment) {
            injectBodyHistoryFragmentFields(fragment);
        }

        @Override
        public void inject(HomeDailyDetailsDayFragment fragment) {
            injectHomeDailyDetailsDayFragmentFields(fragment);
        }

        /**
         * Sets only the user repository field, from the store entry.
         */
        public final AccountChangeReceiver injectAccountChangeReceiverFields(AccountChangeReceiver receiver) {
            AccountChangeReceiverInjector.injectUserRepository(receiver, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            return receiver;
        }

        /**
         * Sets a single field from sessionSettingsViewModel, which needs the application and event
         * bus entries.
         */
        public final SessionSettingsFragment injectSessionSettingsFragmentFields(SessionSettingsFragment fragment) {
            SessionSettingsFragmentInjector.injectSessionSettings(fragment, sessionSettingsViewModel());
            return fragment;
        }

        /**
         * Returns a ProfileSettingsViewModel from the profile module and the store entry.
         */
        public final ProfileSettingsViewModel profileSettingsViewModel() {
            return ProfileSettingsViewModelFactory.create(profileSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
        }

        /**
         * A PairingTutorialFragment is filled by injectPairingScanFragmentFields, which sets the
         * scanner from pairingInitializer.
         */
        @Override
        public void inject(PairingTutorialFragment fragment) {
            injectPairingScanFragmentFields(fragment);
        }

        /**
         * Sets the event bus and consent fields through ActivityViewInjector, then the presenter
         * from dailyDetailsModule. The logging field is not set.
         */
        public final DailyDetailsBaseActivity injectDailyDetailsActivityFields(DailyDetailsBaseActivity activity) {
            ActivityViewInjector.injectEventBus(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            ActivityViewInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            DailyDetailsActivityInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(dailyDetailsModule.provideDailyDetailsPresenter()));
            return activity;
        }

        /**
         * Sets a single field from deviceSyncSettingsViewModel.
         */
        public final DeviceSyncSettingsFragment injectDeviceSyncSettingsFragmentFields(DeviceSyncSettingsFragment fragment) {
            DeviceSyncSettingsFragmentInjector.injectDeviceSyncSettingsViewModel(fragment, deviceSyncSettingsViewModel());
            return fragment;
        }

        /**
         * Returns a SetupWeightViewModel that serves both ActivitySettingsFragment and
         * SetupWeightFragment. Each call builds a new view model with its own
         * UpdateWeightMeasureUseCase.
         */
        public final SetupWeightViewModel activitySettingsViewModel() {
            return ActivitySettingsViewModelFactory.create(activitySettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()), activitySettingsUseCase());
        }

        @Override
        public void inject(WelcomeWeighingActivity activity) {
            injectWelcomeWeighingActivityFields(activity);
        }

        public final DeviceLinkingService injectDeviceLinkingServiceFields(DeviceLinkingService service) {
            return service;
        }

        /**
         * Sets a single field from locationSettingsViewModel.
         */
        public final LocationSettingsFragment injectLocationSettingsFragmentFields(LocationSettingsFragment fragment) {
            LocationSettingsFragmentInjector.injectLocationSettingsViewModel(fragment, locationSettingsViewModel());
            return fragment;
        }

        /**
         * Returns a SessionSettingsViewModel from the application and event bus entries.
         */
        public final SessionSettingsViewModel sessionSettingsViewModel() {
            return SessionSettingsViewModelFactory.create(sessionSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
        }

        @Override
        public void inject(ProductSettingsConfigurationActivity activity) {
            injectProductSettingsConfigurationActivityFields(activity);
        }

        /**
         * Sets the base fields, then the view model from deviceRemoveViewModel, which needs six
         * core entries.
         */
        public final DeviceRemoveActivity injectDeviceRemoveActivityFields(DeviceRemoveActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            DeviceRemoveInjector.injectViewModel(activity, deviceRemoveViewModel());
            return activity;
        }

        /**
         * Fills a SetupSleepFragment with the SetupSleepPresenter from nightSettingsViewModel.
         */
        public final SetupSleepFragment injectNightSettingsFragmentFields(SetupSleepFragment fragment) {
            NightSettingsFragmentInjector.injectNightSettingsViewModel(fragment, nightSettingsViewModel());
            return fragment;
        }

        /**
         * Returns a SetupScaleProfileViewModel from the config, store, Geonaute SDK manager and
         * logging entries.
         */
        public final SetupScaleProfileViewModel deviceSyncSettingsViewModel() {
            return DeviceSyncSettingsViewModelFactory.create(deviceSyncSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
        }

        @Override
        public void inject(ActivitySyncWorker worker) {
            injectActivitySyncWorkerFields(worker);
        }

        @Override
        public void inject(SportSelectionActivity activity) {
            injectSportSelectionActivityFields(activity);
        }

        /**
         * Sets the view model first, then the pairing manager, analytics and app navigator fields
         * from three core getters.
         */
        public final DeviceDetailsFragment injectDeviceDetailsFragmentFields(DeviceDetailsFragment fragment) {
            DeviceDetailsFragmentInjector.injectDeviceDetailsViewModel(fragment, deviceDetailsViewModel());
            DeviceDetailsFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            DeviceDetailsFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            DeviceDetailsFragmentInjector.injectAppNavigator(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()));
            return fragment;
        }

        /**
         * Sets five fields from core entries in the order auth, store, event bus, logging and
         * session. No view model is built.
         */
        public final DevicesListFragment injectDeviceListSettingsFragmentFields(DevicesListFragment fragment) {
            DevicesListFragmentInjector.injectDatabaseDeviceManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            DevicesListFragmentInjector.injectPreferencesAccountManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            DevicesListFragmentInjector.injectPreferencesAppManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            DevicesListFragmentInjector.injectFirebaseAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            DevicesListFragmentInjector.injectBluetoothStateCentralizer(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()));
            return fragment;
        }

        /**
         * Three core entries plus two new use cases. The historic-forecast use case is built
         * before the forecast use case, and each wraps its own map renderer lookup.
         */
        public final LocationSettingsViewModel locationSettingsViewModel() {
            return LocationSettingsViewModelFactory.create(locationSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getMapRenderer()), locationPermissionUseCase(),
                    locationUseCase());
        }

        @Override
        public void inject(FastFixUpdateAvailableActivity activity) {
            injectFastFixUpdateAvailableActivityFields(activity);
        }

        public final EditDashboardFragment injectEditDashboardFragmentFields(EditDashboardFragment fragment) {
            EditDashboardFragmentInjector.injectEditDashboardViewModel(fragment, editDashboardViewModel());
            return fragment;
        }

        public final SplashscreenActivity injectSplashscreenActivityFields(SplashscreenActivity activity) {
            SplashscreenInjector.injectViewModel(activity, splashscreenViewModel());
            return activity;
        }

        /**
         * Returns a SetupSleepPresenter. The new NightSettingsUseCase is the last argument, built
         * after the config, event bus and store lookups.
         */
        public final SetupSleepPresenter nightSettingsViewModel() {
            return NightSettingsViewModelFactory.create(nightSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()), nightSettingsUseCase());
        }

        @Override
        public void inject(BodyDetailsPeriodWeekMonthYearFragment fragment) {
            injectBodyDetailsPeriodWeekMonthYearFragmentFields(fragment);
        }

        /**
         * An ActivityHistoryFragment is filled by injectDailyStepsFragmentFields, which builds a
         * new DashboardWidgetsPresenter for it.
         */
        @Override
        public void inject(ActivityHistoryFragment fragment) {
            injectDailyStepsFragmentFields(fragment);
        }

        @Override
        public void inject(QuickSettingsActivity activity) {
            injectQuickSettingsActivityFields(activity);
        }

        /**
         * Sets only the three base activity fields.
         */
        public final BaseErrorActivity injectBaseErrorActivityFields(BaseErrorActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return activity;
        }

        public final SplitsFragment injectOnboardingFragmentFields(SplitsFragment fragment) {
            OnboardingFragmentInjector.injectOnboardingViewModel(fragment, onboardingViewModel());
            return fragment;
        }

        @Override
        public void inject(HomeDailyDetailsNightFragment fragment) {
            injectHomeDailyDetailsNightFragmentFields(fragment);
        }

        /**
         * Analytics is set before the view model. The view model comes from
         * failureGenericModule.provideAuthResponse without any core input.
         */
        public final FailureGenericFragment injectFailureGenericFragmentFields(FailureGenericFragment fragment) {
            FailureGenericFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            FailureGenericFragmentInjector.injectViewModel(fragment, Preconditions.checkNotNullFromProvides(failureGenericModule.provideAuthResponse()));
            return fragment;
        }

        /**
         * Sets the base fields, then the presenter from sportDetailsViewModel.
         */
        public final SportDetailsActivity injectSportDetailsActivityFields(SportDetailsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            SportDetailsActivityInjector.injectSportDetailsViewModel(activity, sportDetailsViewModel());
            return activity;
        }

        /**
         * Takes twelve arguments. The sync task, the measure syncer and the user info repository
         * are built during argument evaluation: after the application and remote config lookups,
         * and before the remaining seven core lookups.
         */
        public final SplashscreenViewModel splashscreenViewModel() {
            return Preconditions.checkNotNullFromProvides(splashscreenModule.createSplashscreenViewModel(Preconditions.checkNotNullFromComponent(coreComponent.getApplication()), Preconditions.checkNotNullFromComponent(coreComponent.getRemoteConfig()), startupSyncUseCase(), startupMigrationUseCase(), accountUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()), Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()), Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()), Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()), Preconditions.checkNotNullFromComponent(coreComponent.getCacheService()), Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()), Preconditions.checkNotNullFromComponent(coreComponent.getCrashReporter())));
        }

        @Override
        public void inject(FullMapActivity activity) {
            injectFullMapActivityFields(activity);
        }

        /**
         * Sets the base fields, then the fast-fix presenter from its module, then the app
         * navigator from the session entry.
         */
        public final FastFixUpdateAvailableActivity injectFastFixUpdateAvailableActivityFields(FastFixUpdateAvailableActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            FastFixUpdateAvailableActivityInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(fastFixModule.provideFastFixUpdatePresenter()));
            FastFixUpdateAvailableActivityInjector.injectAppNavigator(activity, Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()));
            return activity;
        }

        /**
         * The view receives the same three base fields through BaseActivityInjector as the
         * activities do, then its edition presenter.
         */
        public final SportDetailsEditionView injectSportDetailsEditionViewFields(SportDetailsEditionView view) {
            BaseActivityInjector.injectAnalytics(view, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(view, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(view, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            SportDetailsEditionViewInjector.injectSportDetailsEditionViewModel(view, sportDetailsEditionViewModel());
            return view;
        }

        /**
         * Six core entries, ending with the device settings loader.
         */
        public final DeviceSettingsViewModel deviceSettingsViewModel() {
            return DeviceSettingsViewModelFactory.create(deviceSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getDeviceSettingsLoader()));
        }

        @Override
        public void inject(SportDetailsEditionView view) {
            injectSportDetailsEditionViewFields(view);
        }

        @Override
        public void inject(SettingZonesActivity activity) {
            injectSettingZonesActivityFields(activity);
        }

        @Override
        public void inject(SuccessFailureGenericActivity activity) {
            injectSuccessFailureActivityFields(activity);
        }

        /**
         * Sets three worker fields from the analytics, account and network entries.
         */
        public final MeasurementSyncWorker injectMeasurementSyncWorkerFields(MeasurementSyncWorker worker) {
            MeasurementSyncWorkerInjector.injectDataMapper(worker, Preconditions.checkNotNullFromComponent(coreComponent.getAnalyticsService()));
            MeasurementSyncWorkerInjector.injectIdoDeviceManager(worker, Preconditions.checkNotNullFromComponent(coreComponent.getAccountService()));
            MeasurementSyncWorkerInjector.injectMeasurementRepository(worker, Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
            return worker;
        }

        /**
         * Sets the base fields, then the sport selection view model.
         */
        public final SportSelectionActivity injectSportSelectionActivityFields(SportSelectionActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            SportSelectionActivityInjector.injectSportSelectionViewModel(activity, sportSelectionViewModel());
            return activity;
        }

        /**
         * Creates a SaveWeightUseCase over the network entry. addWeightViewModel is its only
         * caller.
         */
        public final SaveWeightUseCase saveWeightUseCase() {
            return new SaveWeightUseCase(Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
        }

        @Override
        public void inject(AccountChangeReceiver receiver) {
            injectAccountChangeReceiverFields(receiver);
        }

        @Override
        public void inject(SamsungHealthPermissionsActivity activity) {
            injectSamsungHealthPermissionsActivityFields(activity);
        }

        /**
         * A DailyFragment is filled by injectHomeDailyFragmentFields.
         */
        @Override
        public void inject(DailyFragment fragment) {
            injectHomeDailyFragmentFields(fragment);
        }

        /**
         * Sets a single field, the data mapper, from getAnalyticsService. SessionSyncWorker
         * receives the same single field through its own injector.
         */
        public final ActivitySyncWorker injectActivitySyncWorkerFields(ActivitySyncWorker worker) {
            ActivitySyncWorkerInjector.injectDataMapper(worker, Preconditions.checkNotNullFromComponent(coreComponent.getAnalyticsService()));
            return worker;
        }

        /**
         * The pairing manager field is set before the view model is built.
         */
        public final StatsFragment injectStatsFragmentFields(StatsFragment fragment) {
            StatsFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            StatsFragmentInjector.injectStatsViewModel(fragment, statsViewModel());
            return fragment;
        }

        /**
         * Builds a UserInfoRepository from the config, store and remote config entries. A separate
         * instance is made for the account view model, for the splash screen view model and for
         * each UserProfileManager inside a pairing scan presenter.
         */
        public final UserInfoRepository accountUseCase() {
            return new UserInfoRepository(Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getRemoteConfig()));
        }

        @Override
        public void inject(MenstrualReminderActivity activity) {
            injectMenstrualReminderActivityFields(activity);
        }

        @Override
        public void inject(HomeBodyDetailsFragment fragment) {
            injectHomeBodyDetailsFragmentFields(fragment);
        }

        @Override
        public void inject(DailyDetailsBaseActivity activity) {
            injectDailyDetailsActivityFields(activity);
        }

        public final SessionSyncWorker injectSessionSyncWorkerFields(SessionSyncWorker worker) {
            SessionSyncWorkerInjector.injectDataMapper(worker, Preconditions.checkNotNullFromComponent(coreComponent.getAnalyticsService()));
            return worker;
        }

        /**
         * Sets the base fields, the presenter from the success-failure module, then a new support
         * helper.
         */
        public final SuccessFailureGenericActivity injectSuccessFailureActivityFields(SuccessFailureGenericActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            SuccessFailureActivityInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(successFailureModule.provideSuccessFailurePresenter()));
            SuccessFailureActivityInjector.injectSupport(activity, supportHelper());
            return activity;
        }

        /**
         * Sets seven service fields from seven different core getters. The upgrade completion
         * handler comes from getCache.
         */
        public final FirmwareUpgradeService injectFirmwareUpgradeServiceFields(FirmwareUpgradeService service) {
            FirmwareUpgradeServiceInjector.injectGeonauteSdkManager(service, Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()));
            FirmwareUpgradeServiceInjector.injectMeasurementRepository(service, Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
            FirmwareUpgradeServiceInjector.injectDeviceRepository(service, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            FirmwareUpgradeServiceInjector.injectUserRepository(service, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            FirmwareUpgradeServiceInjector.injectAnalytics(service, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            FirmwareUpgradeServiceInjector.injectUserPrefs(service, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            FirmwareUpgradeServiceInjector.injectUpgradeCompletionHandler(service, Preconditions.checkNotNullFromComponent(coreComponent.getCache()));
            return service;
        }

        /**
         * The header view model is built and set before the settings view model, and both come
         * from deviceSettingsModule.
         */
        public final DeviceSettingsFragment injectDeviceSettingsFragmentFields(DeviceSettingsFragment fragment) {
            DeviceSettingsFragmentInjector.injectDeviceSettingsHeaderViewModel(fragment, deviceSettingsHeaderViewModel());
            DeviceSettingsFragmentInjector.injectDeviceSettingsViewModel(fragment, deviceSettingsViewModel());
            return fragment;
        }

        /**
         * Creates an UpdateGoalsMeasureUseCase from the store, event bus, config and network
         * entries.
         */
        public final UpdateGoalsMeasureUseCase goalSettingsUseCase() {
            return new UpdateGoalsMeasureUseCase(Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
        }

        @Override
        public void inject(PairingSelectProductActivity activity) {
            injectPairingSelectProductActivityFields(activity);
        }

        @Override
        public void inject(HeartRateSettingsActivity activity) {
            injectHeartRateSettingsActivityFields(activity);
        }

        /**
         * Sets only the three base activity fields.
         */
        public final FirmwareUpgradeSuccess injectFirmwareUpgradeSuccessFields(FirmwareUpgradeSuccess success) {
            BaseActivityInjector.injectAnalytics(success, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(success, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(success, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return success;
        }

        /**
         * Sets the base fields, then a new support helper.
         */
        public final SupportExplanationActivity injectSupportExplanationActivityFields(SupportExplanationActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            SupportExplanationActivityInjector.injectSupportHelper(activity, supportHelper());
            return activity;
        }

        /**
         * Creates an UpdateWeightMeasureUseCase from the config, store and network entries. Only
         * activitySettingsViewModel calls it.
         */
        public final UpdateWeightMeasureUseCase activitySettingsUseCase() {
            return new UpdateWeightMeasureUseCase(Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
        }

        @Override
        public void inject(AccountFragment fragment) {
            injectAccountFragmentFields(fragment);
        }

        @Override
        public void inject(SupportExplanationActivity activity) {
            injectSupportExplanationActivityFields(activity);
        }

        @Override
        public void inject(ProfileSettingsFragment fragment) {
            injectProfileSettingsFragmentFields(fragment);
        }

        /**
         * Sets the base fields, then the map presenter from the full map module.
         */
        public final FullMapActivity injectFullMapActivityFields(FullMapActivity fullMapActivity) {
            BaseActivityInjector.injectAnalytics(fullMapActivity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(fullMapActivity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(fullMapActivity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            FullMapActivityInjector.injectViewModel(fullMapActivity, Preconditions.checkNotNullFromProvides(fullMapModule.provideFullMapPresenter()));
            return fullMapActivity;
        }

        /**
         * Sets only the three base activity fields.
         */
        public final SwitchToConnectModeActivity injectSwitchToConnectModeActivityFields(SwitchToConnectModeActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return activity;
        }

        /**
         * Creates a UserMeasureSyncer from the config and network entries. It is used by the
         * splash screen view model and by the UserProfileManager in the pairing scan presenter.
         */
        public final UserMeasureSyncer startupMigrationUseCase() {
            return new UserMeasureSyncer(Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
        }

        @Override
        public void inject(ZonesFragment fragment) {
            injectZonesFragmentFields(fragment);
        }

        /**
         * Sets the base fields, then the model from the generic error module.
         */
        public final GenericErrorActivity injectGenericErrorActivityFields(GenericErrorActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            GenericErrorActivityInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(genericErrorModule.provideSessionModel()));
            return activity;
        }

        /**
         * Sets the base fields, then the presenter from the watch faces module, stored through
         * injectHandler.
         */
        public final WatchFacesActivity injectWatchFacesActivityFields(WatchFacesActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            WatchFacesActivityInjector.injectHandler(activity, Preconditions.checkNotNullFromProvides(watchFacesModule.provideWatchFacePresenter()));
            return activity;
        }

        /**
         * Creates a NightSettingsUseCase from the network, store and config entries.
         */
        public final NightSettingsUseCase nightSettingsUseCase() {
            return new NightSettingsUseCase(Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()));
        }

        /**
         * Sets the event bus and consent fields through ActivityViewInjector, then the weight
         * presenter. The logging field is not set.
         */
        public final GetWeightActivity injectGetWeightActivityFields(GetWeightActivity activity) {
            ActivityViewInjector.injectEventBus(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            ActivityViewInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            GetWeightActivityInjector.injectGetWeightViewModel(activity, getWeightViewModel());
            return activity;
        }

        /**
         * Sets the logging, event bus and consent fields through ActivityViewInjector, then a new
         * weather forecast view model.
         */
        public final WeatherForecastActivity injectWeatherForecastActivityFields(WeatherForecastActivity activity) {
            ActivityViewInjector.injectLoggingService(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            ActivityViewInjector.injectEventBus(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            ActivityViewInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            WeatherForecastActivityInjector.injectWeatherForecastViewModel(activity, weatherForecastViewModel());
            return activity;
        }

        /**
         * Creates a DeviceSyncTask from the event bus, store and auth entries.
         * splashscreenViewModel is its only caller.
         */
        public final DeviceSyncTask startupSyncUseCase() {
            return new DeviceSyncTask(Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
        }

        @Override
        public void inject(MusicSettingsActivity activity) {
            injectMusicSettingsActivityFields(activity);
        }

        @Override
        public void inject(CheckFirmwareStatusActivity activity) {
            injectCheckFirmwareStatusActivityFields(activity);
        }

        /**
         * Sets the three ActivityViewInjector fields, then passes the view model to
         * HeartRateSettingsInjector.injectMembers.
         */
        public final HeartRateSettingsActivity injectHeartRateSettingsActivityFields(HeartRateSettingsActivity activity) {
            ActivityViewInjector.injectLoggingService(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            ActivityViewInjector.injectEventBus(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            ActivityViewInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            HeartRateSettingsInjector.injectMembers(activity, heartRateSettingsViewModel());
            return activity;
        }

        /**
         * Sets the base fields, then the presenter from the welcome weighing module.
         */
        public final WelcomeWeighingActivity injectWelcomeWeighingActivityFields(WelcomeWeighingActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            WelcomeWeighingActivityInjector.injectViewModel(activity, Preconditions.checkNotNullFromProvides(welcomeWeighingModule.provideWelcomeWeighingPresenter()));
            return activity;
        }

        /**
         * Takes the same map renderer and use cases as the quick weather view model below, but
         * passes through the weather module factory and has no event bus input.
         */
        public final WeatherForecastViewModel weatherForecastViewModel() {
            return WeatherForecastViewModelFactory.provideWeatherForecastViewModel(weatherForecastModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getMapRenderer()), locationPermissionUseCase(),
                    locationUseCase());
        }

        /**
         * A SportActivitiesFragment is filled by injectActivityFeedFragmentFields.
         */
        @Override
        public void inject(SportActivitiesFragment fragment) {
            injectActivityFeedFragmentFields(fragment);
        }

        /**
         * Fills a DashboardWidgetAdapter with five core entries through PeMembersInjector. No view
         * model or config is created.
         */
        public final DashboardWidgetAdapter injectDailyWidgetsViewFields(DashboardWidgetAdapter view) {
            PeMembersInjector.injectUserSettings(view, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            PeMembersInjector.injectGoalSource(view, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            PeMembersInjector.injectSportsSource(view, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            PeMembersInjector.injectDataSource(view, Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()));
            PeMembersInjector.injectHeartRateSource(view, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            return view;
        }

        /**
         * The view model is created first and is the costliest step. The core objects are
         * injected only after it succeeds.
         */
        public final SportActivitiesFragment injectActivityFeedFragmentFields(SportActivitiesFragment fragment) {
            SportActivitiesFragmentMembersInjector.injectPresenter(fragment, activityFeedViewModel());
            SportActivitiesFragmentMembersInjector.injectAppPreferences(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            SportActivitiesFragmentMembersInjector.injectDatabaseUserManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()));
            SportActivitiesFragmentMembersInjector.injectDatabaseDeviceManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            SportActivitiesFragmentMembersInjector.injectPreferencesAccountManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            SportActivitiesFragmentMembersInjector.injectFirebaseAnalyticsManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            // Builds a new ActivityPagerController for each injection, with its own new
            // ActivityLinkDataMapper, from the network and camera entries.
            SportActivitiesFragmentMembersInjector.injectActivityFilterDataSource(fragment, new ActivityPagerController(Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()), Preconditions.checkNotNullFromComponent(coreComponent.getCameraService()), new ActivityLinkDataMapper()));
            SportActivitiesFragmentMembersInjector.injectDatabaseActivitiesManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getCameraService()));
            SportActivitiesFragmentMembersInjector.injectLinkDataRequestsManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
            // Builds a new DeleteActivityUseCase for each injection, again over the network and
            // camera entries.
            SportActivitiesFragmentMembersInjector.injectDeleteActivityUseCase(fragment, new DeleteActivityUseCase(Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()), Preconditions.checkNotNullFromComponent(coreComponent.getCameraService())));
            SportActivitiesFragmentMembersInjector.injectFindOldestActivityUseCase(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getNotificationService()));
            SportActivitiesFragmentMembersInjector.injectFindNewestActivityUseCase(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getSensorService()));
            SportActivitiesFragmentMembersInjector.injectFetchAndSaveSportsBoundToActivitiesUseCase(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getOrderService()));
            return fragment;
        }

        /**
         * Each call builds a new ZendeskSupportManager from the support module and the config,
         * store and auth entries. Screens that call it separately never share a helper.
         */
        public final ZendeskSupportManager supportHelper() {
            return SupportHelperFactory.create(supportModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
        }

        @Override
        public void inject(SupportGeonauteActivity fragment) {
            injectHelpFragmentFields(fragment);
        }

        @Override
        public void inject(FirmwareUpgradeSuccess success) {
            injectFirmwareUpgradeSuccessFields(success);
        }

        @Override
        public void inject(DeviceSyncSettingsFragment fragment) {
            injectDeviceSyncSettingsFragmentFields(fragment);
        }

        /**
         * Sets a single field from dailyDetailsModule.provideBodyPresenter, with no core input.
         */
        public final HomeBodyDetailsFragment injectHomeBodyDetailsFragmentFields(HomeBodyDetailsFragment fragment) {
            HomeBodyDetailsFragmentInjector.injectViewModel(fragment, Preconditions.checkNotNullFromProvides(dailyDetailsModule.provideBodyPresenter()));
            return fragment;
        }

        /**
         * Sets the zones presenter first, then the preferences manager from the event bus entry.
         */
        public final ZonesFragment injectZonesFragmentFields(ZonesFragment fragment) {
            ZonesFragmentMembersInjector.injectViewModelFactory(fragment, zonesViewModel());
            ZonesFragmentMembersInjector.injectPreferencesManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            return fragment;
        }

        @Override
        public void inject(StatsFragment fragment) {
            injectStatsFragmentFields(fragment);
        }

        @Override
        public void inject(Scale700ScanFragment fragment) {
            injectScale700ScanFragmentFields(fragment);
        }

        /**
         * The tracker field receives the day presenter from dailyDetailsModule, and the factory
         * field receives the event bus entry.
         */
        public final HomeDailyDetailsDayFragment injectHomeDailyDetailsDayFragmentFields(HomeDailyDetailsDayFragment fragment) {
            HomeDailyDetailsDayFragmentInjector.injectTracker(fragment, Preconditions.checkNotNullFromProvides(dailyDetailsModule.provideHomeDailyDetailsDayPresenter()));
            HomeDailyDetailsDayFragmentInjector.injectFactory(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            return fragment;
        }

        /**
         * Sets only the zoom chart presenter. No base activity fields are set on this activity
         * here.
         */
        public final ZoomChartActivity injectZoomChartActivityFields(ZoomChartActivity activity) {
            ZoomChartActivityInjector.injectZoomChartViewModel(activity, zoomChartViewModel());
            return activity;
        }

        /**
         * Sets a single field, the store entry, as the preferences account manager.
         */
        public final BodyMoreDetailsActivity injectBodyMoreDetailsActivityFields(BodyMoreDetailsActivity activity) {
            BodyMoreDetailsActivityInjector.injectPreferencesAccountManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            return activity;
        }

        @Override
        public void inject(SettingsStrideLengthActivity activity) {
            injectSettingsStrideLengthActivityFields(activity);
        }

        @Override
        public void inject(SetupSleepFragment fragment) {
            injectNightSettingsFragmentFields(fragment);
        }

        /**
         * Sets a single field, the night view model from dailyDetailsModule.
         */
        public final HomeDailyDetailsNightFragment injectHomeDailyDetailsNightFragmentFields(HomeDailyDetailsNightFragment fragment) {
            HomeDailyDetailsNightFragmentInjector.injectViewModel(fragment, Preconditions.checkNotNullFromProvides(dailyDetailsModule.provideDailyDetailsNightViewModel()));
            return fragment;
        }

        /**
         * Creates an IsDevicePairingPossibleUseCase from the auth and store entries. Only
         * pairingSelectProductViewModel uses it.
         */
        public final IsDevicePairingPossibleUseCase isDevicePairingPossibleUseCase() {
            return new IsDevicePairingPossibleUseCase(Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
        }

        @Override
        public void inject(ScaleWarningScreenActivity activity) {
            injectScaleWarningScreenActivityFields(activity);
        }

        @Override
        public void inject(BaseErrorActivity activity) {
            injectBaseErrorActivityFields(activity);
        }

        /**
         * Sets the widgets presenter first, then five core entries in the order event bus, config,
         * auth, store and logging.
         */
        public final ActivityHistoryFragment injectDailyStepsFragmentFields(ActivityHistoryFragment fragment) {
            DailyStepsFragmentInjector.injectPresenter(fragment, dashboardWidgetsPresenter());
            DailyStepsFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            DailyStepsFragmentInjector.injectSessionRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()));
            DailyStepsFragmentInjector.injectDeviceRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            DailyStepsFragmentInjector.injectUserRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            DailyStepsFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            return fragment;
        }

        /**
         * Assembles the widgets presenter with three helper objects built inline: a presenter
         * factory, an IO scheduler provider and a main scheduler provider, each over its own new
         * core lookups. The update, config, store, auth and event bus getters are therefore called
         * more than once for a single presenter.
         */
        public final DashboardWidgetsPresenter dashboardWidgetsPresenter() {
            return new DashboardWidgetsPresenter(Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getMediaService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getMapService()),
                    WeighingNavigatorFactory.proxyProvidePresenterFactory(new PresenterFactory(),
                            Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService()),
                            Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                            Preconditions.checkNotNullFromComponent(coreComponent.getStoreService())),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    new SchedulerIoProvider(Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                            Preconditions.checkNotNullFromComponent(coreComponent.getStoreService())),
                    Preconditions.checkNotNullFromComponent(coreComponent.getOrderService()),
                    new MainSchedulerProvider(Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                            Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                            Preconditions.checkNotNullFromComponent(coreComponent.getEventBus())),
                    Preconditions.checkNotNullFromComponent(coreComponent.getProfileService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getRecorderService()));
        }

        /**
         * Builds a FavoriteDeviceChecker locally from the store and auth entries. The core's
         * getDeviceService also returns a FavoriteDeviceChecker, but that is a separate entry and
         * is not used here.
         */
        public final FavoriteDeviceChecker productListUseCase() {
            return new FavoriteDeviceChecker(Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
        }

        @Override
        public void inject(SportDetailsActivity activity) {
            injectSportDetailsActivityFields(activity);
        }

        @Override
        public void inject(GenericErrorActivity activity) {
            injectGenericErrorActivityFields(activity);
        }

        /**
         * Sets the base fields, the home product settings view model, then the firmware manager
         * and session entries. The view model is built before the last two lookups.
         */
        public final HomeProductSettingsActivity injectHomeProductSettingsActivityFields(HomeProductSettingsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            HomeProductSettingsActivityInjector.injectHomeProductSettingsViewModel(activity, homeProductSettingsViewModel());
            HomeProductSettingsActivityInjector.injectFirmwareUpdateManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getFirmwareManager()));
            HomeProductSettingsActivityInjector.injectAppNavigator(activity, Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()));
            return activity;
        }

        /**
         * Needs only the application entry, besides its module.
         */
        public final MusicSettingsViewModel musicSettingsViewModel() {
            return MusicSettingsViewModelFactory.create(musicSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()));
        }

        @Override
        public void inject(AccountSettingsWebView view) {
            injectAccountSettingsWebViewFields(view);
        }

        @Override
        public void inject(DeviceDetailsFragment fragment) {
            injectDeviceDetailsFragmentFields(fragment);
        }

        /**
         * accountViewModel builds its own support helper, and a second one is built for the
         * fragment's support field. One fragment therefore holds two distinct
         * ZendeskSupportManager objects.
         */
        public final AccountFragment injectAccountFragmentFields(AccountFragment fragment) {
            AccountFragmentInjector.injectAccountViewModel(fragment, accountViewModel());
            AccountFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            AccountFragmentInjector.injectSupportHelper(fragment, supportHelper());
            AccountFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            AccountFragmentInjector.injectUserConsentManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            AccountFragmentInjector.injectAppNavigator(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()));
            AccountFragmentInjector.injectEventRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getRemoteConfig()));
            return fragment;
        }

        /**
         * Returns a ChartDataMapper from the chart module and the update, config and store
         * entries. It is rebuilt for each presenter that needs one.
         */
        public final ChartDataMapper chartDataMapper() {
            return ChartDataMapperFactory.create(chartDataModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
        }

        @Override
        public void inject(ProductSettingsConnectionActivity activity) {
            injectProductSettingsConnectionActivityFields(activity);
        }

        /**
         * Sets thirteen fields. The view model comes first, then the pairing manager, then the
         * widgets provider, then ten core entries. Building the view model and the provider runs
         * their own lookups before any repository field is set.
         */
        public final DailyFragment injectHomeDailyFragmentFields(DailyFragment fragment) {
            HomeDailyFragmentInjector.injectHomeDailyViewModel(fragment, homeDailyViewModel());
            HomeDailyFragmentInjector.injectPairingManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            HomeDailyFragmentInjector.injectDailyWidgetsProvider(fragment, dailyWidgetsProvider());
            HomeDailyFragmentInjector.injectSessionRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()));
            HomeDailyFragmentInjector.injectDeviceRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            HomeDailyFragmentInjector.injectBodyRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getCameraService()));
            HomeDailyFragmentInjector.injectMeasurementRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
            HomeDailyFragmentInjector.injectUserRepository(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            HomeDailyFragmentInjector.injectDeviceConnectionManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getDeviceService()));
            HomeDailyFragmentInjector.injectBluetoothStateProvider(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getBluetoothService()));
            HomeDailyFragmentInjector.injectDeviceSyncManager(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getSyncService()));
            HomeDailyFragmentInjector.injectNetworkMonitor(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getOrderService()));
            HomeDailyFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            return fragment;
        }

        /**
         * Returns a NotificationExplanationPresenter from the application, auth, store and audio
         * manager entries.
         */
        public final NotificationExplanationPresenter deviceNotificationsViewModel() {
            return DeviceNotificationsViewModelFactory.create(deviceNotificationsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.provideAudioManager()));
        }

        /**
         * Sets three ActivityViewInjector fields and three watchface entries, then builds a
         * Client. The client reads the idoWatchfaceServiceManager field of getImageLoader's
         * result, which has been null-checked, together with a second account lookup.
         */
        public final IDOWatchfaceSettingsActivity injectIDOWatchfaceSettingsActivityFields(IDOWatchfaceSettingsActivity activity) {
            ActivityViewInjector.injectLoggingService(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            ActivityViewInjector.injectEventBus(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            ActivityViewInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            IDOWatchfaceSettingsActivityInjector.injectIdoDeviceManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getAccountService()));
            IDOWatchfaceSettingsActivityInjector.injectSelectWatchfaceUseCase(activity, Preconditions.checkNotNullFromComponent(coreComponent.getPaymentService()));
            IDOWatchfaceSettingsActivityInjector.injectUploadWallpaperUseCase(activity, Preconditions.checkNotNullFromComponent(coreComponent.getPreferenceService()));
            IDOWatchfaceSettingsActivityInjector.injectFetchWatchfaceInfoDetailUseCase(activity, new Client(Preconditions.checkNotNullFromComponent(coreComponent.getAccountService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getImageLoader()).idoWatchfaceServiceManager));
            return activity;
        }

        /**
         * Returns a PairingSelectProductViewModel. The new pairing-possible use case is its last
         * argument.
         */
        public final PairingSelectProductViewModel pairingSelectProductViewModel() {
            return PairingSelectProductViewModelFactory.create(pairingSelectProductModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    isDevicePairingPossibleUseCase());
        }

        @Override
        public void inject(GoalSettingsFragment fragment) {
            injectGoalSettingsFragmentFields(fragment);
        }

        @Override
        public void inject(DashboardWidgetAdapter view) {
            injectDailyWidgetsViewFields(view);
        }

        /**
         * Sets a single field, the scanner from pairingInitializer, on a PairingTutorialFragment.
         */
        public final PairingTutorialFragment injectPairingScanFragmentFields(PairingTutorialFragment fragment) {
            PairingScanFragmentInjector.injectPairingInitializer(fragment, pairingInitializer());
            return fragment;
        }

        /**
         * Returns a PairingTutorialViewModel from the application, logging and Geonaute SDK
         * entries.
         */
        public final PairingTutorialViewModel pairingTutorialViewModel() {
            return PairingTutorialViewModelFactory.provideViewModel(pairingTutorialModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()));
        }

        @Override
        public void inject(LegacyDeviceNotificationsActivity activity) {
            injectLegacyDeviceNotificationsActivityFields(activity);
        }

        /**
         * Sets analytics first, then the scale scan view model.
         */
        public final Scale700ScanFragment injectScale700ScanFragmentFields(Scale700ScanFragment fragment) {
            Scale700ScanFragmentInjector.injectAnalytics(fragment, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            Scale700ScanFragmentInjector.injectScale700ScanViewModel(fragment, scale700ScanViewModel());
            return fragment;
        }

        /**
         * Passes ten core entries to the pairing module's createPairingViewModel, then applies the
         * provided-value null check.
         */
        public final PairingViewModel pairingViewModel() {
            return Preconditions.checkNotNullFromProvides(pairingModule.createPairingViewModel(Preconditions.checkNotNullFromComponent(coreComponent.getApplication()), Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()), Preconditions.checkNotNullFromComponent(coreComponent.getAccountService()), Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()), Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()), Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()), Preconditions.checkNotNullFromComponent(coreComponent.getSessionService()), Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()), Preconditions.checkNotNullFromComponent(coreComponent.provideAudioManager()), Preconditions.checkNotNullFromComponent(coreComponent.getConfigService())));
        }

        @Override
        public void inject(NightDetailsPeriodNightFragment fragment) {
            injectNightDetailsPeriodNightFragmentFields(fragment);
        }

        /**
         * Sets the base fields, then the legacy notifications presenter built from the context
         * entry.
         */
        public final LegacyDeviceNotificationsActivity injectLegacyDeviceNotificationsActivityFields(LegacyDeviceNotificationsActivity activity) {
            BaseActivityInjector.injectAnalytics(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            LegacyDeviceNotificationsActivityInjector.injectLegacyDeviceNotificationsViewModel(activity, legacyDeviceNotificationsViewModel());
            return activity;
        }


        @Override
        public void inject(FailureGenericFragment fragment) {
            injectFailureGenericFragmentFields(fragment);
        }

        @Override
        public void inject(LocationSettingsFragment fragment) {
            injectLocationSettingsFragmentFields(fragment);
        }

        /**
         * Reads deviceSettingsModule, the same module as deviceSettingsViewModel, and needs only
         * the event bus entry.
         */
        public final DeviceSettingsHeaderViewModel deviceSettingsHeaderViewModel() {
            return DeviceSettingsHeaderViewModelFactory.create(deviceSettingsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
        }

        /**
         * Sets the three ActivityViewInjector fields and nothing screen-specific.
         */
        public final MenstrualReminderActivity injectMenstrualReminderActivityFields(MenstrualReminderActivity activity) {
            ActivityViewInjector.injectLoggingService(activity, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            ActivityViewInjector.injectEventBus(activity, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            ActivityViewInjector.injectUserConsentManager(activity, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return activity;
        }

        /**
         * Returns a SportDetailsPresenter from the context, update, event bus and logging entries.
         */
        public final SportDetailsPresenter sportDetailsViewModel() {
            return SportDetailsViewModelFactory.create(sportDetailsModule,
                    Preconditions.checkNotNullFromComponent(coreComponent.getContext()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
        }

        @Override
        public void inject(FirmwareUpdateAvailableDialogFragment firmwareUpdateAvailableDialogFragment) {
            injectFirmwareUpdateAvailableDialogFragmentFields(firmwareUpdateAvailableDialogFragment);
        }

        /**
         * Sets the SDK manager from getAccountService and the linkdata manager from
         * getNetworkService, then a new UpdateFirmwareExtraManager that belongs to this dialog
         * alone.
         */
        public final FirmwareUpdateAvailableDialogFragment injectFirmwareUpdateAvailableDialogFragmentFields(FirmwareUpdateAvailableDialogFragment instance) {
            FirmwareUpdateAvailableDialogFragmentInjector.injectSdkManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAccountService()));
            FirmwareUpdateAvailableDialogFragmentInjector.injectLinkDataRequestsManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
            FirmwareUpdateAvailableDialogFragmentInjector.injectUpdateFirmwareExtraManager(instance, new UpdateFirmwareExtraManager());
            return instance;
        }

        @Override
        public void inject(SetupStartFragment setupStartFragment) {
            injectSetupStartFragmentFields(setupStartFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final SetupStartFragment injectSetupStartFragmentFields(SetupStartFragment instance) {
            return instance;
        }

        @Override
        public void inject(BaseFragment baseFragment) {
            injectBaseFragmentFields(baseFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final BaseFragment injectBaseFragmentFields(BaseFragment instance) {
            return instance;
        }

        @Override
        public void inject(FirmwareUpdateDialogFragment firmwareUpdateDialogFragment) {
            injectFirmwareUpdateDialogFragmentFields(firmwareUpdateDialogFragment);
        }

        /**
         * Sets nothing and returns the dialog unchanged.
         */
        public final FirmwareUpdateDialogFragment injectFirmwareUpdateDialogFragmentFields(FirmwareUpdateDialogFragment instance) {
            return instance;
        }

        @Override
        public void inject(SetupHeightFragment setupHeightFragment) {
            injectSetupHeightFragmentFields(setupHeightFragment);
        }

        /**
         * Calls setViewModel directly instead of using an injector class. Each call builds a new
         * SetupHeightViewModel from the config, event bus, store and network entries.
         */
        public final SetupHeightFragment injectSetupHeightFragmentFields(SetupHeightFragment instance) {
            instance.setViewModel(new SetupHeightViewModel(Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService())));
            return instance;
        }

        @Override
        public void inject(SetupSummaryFragment setupSummaryFragment) {
            injectSetupSummaryFragmentFields(setupSummaryFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final SetupSummaryFragment injectSetupSummaryFragmentFields(SetupSummaryFragment instance) {
            return instance;
        }

        @Override
        public void inject(HomeTabFragment homeTabFragment) {
            injectHomeTabFragmentFields(homeTabFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final HomeTabFragment injectHomeTabFragmentFields(HomeTabFragment instance) {
            return instance;
        }

        @Override
        public void inject(SetupGenderFragment setupGenderFragment) {
            injectSetupGenderFragmentFields(setupGenderFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final SetupGenderFragment injectSetupGenderFragmentFields(SetupGenderFragment instance) {
            return instance;
        }

        @Override
        public void inject(SyncService syncService) {
            injectSyncServiceFields(syncService);
        }

        /**
         * Sets nothing and returns the service unchanged.
         */
        public final SyncService injectSyncServiceFields(SyncService instance) {
            return instance;
        }

        @Override
        public void inject(DeviceEventReceiver deviceEventReceiver) {
            injectDeviceEventReceiverFields(deviceEventReceiver);
        }

        /**
         * Sets nothing and returns the receiver unchanged.
         */
        public final DeviceEventReceiver injectDeviceEventReceiverFields(DeviceEventReceiver instance) {
            return instance;
        }

        @Override
        public void inject(FirmwareUpdateMandatoryDialogFragment firmwareUpdateMandatoryDialogFragment) {
            injectFirmwareUpdateMandatoryDialogFragmentFields(firmwareUpdateMandatoryDialogFragment);
        }

        /**
         * Uses the available-dialog injector and sets only a new UpdateFirmwareExtraManager.
         * Unlike the available dialog, this dialog gets no SDK manager and no linkdata manager
         * here.
         */
        public final FirmwareUpdateMandatoryDialogFragment injectFirmwareUpdateMandatoryDialogFragmentFields(FirmwareUpdateMandatoryDialogFragment instance) {
            FirmwareUpdateAvailableDialogFragmentInjector.injectUpdateFirmwareExtraManager(instance, new UpdateFirmwareExtraManager());
            return instance;
        }

        @Override
        public void inject(BaseActivity baseActivity) {
            injectBaseActivityFields(baseActivity);
        }

        /**
         * Sets the three base fields that most activities here also receive before their own
         * fields.
         */
        public final BaseActivity injectBaseActivityFields(BaseActivity instance) {
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return instance;
        }

        @Override
        public void inject(ProductsFragment productsFragment) {
            injectProductsFragmentFields(productsFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final ProductsFragment injectProductsFragmentFields(ProductsFragment instance) {
            return instance;
        }

        @Override
        public void inject(TermsConditionsFragment termsConditionsFragment) {
            injectTermsConditionsFragmentFields(termsConditionsFragment);
        }

        /**
         * Sets the account provider from the store entry and the linkdata repository from the
         * network entry.
         */
        public final TermsConditionsFragment injectTermsConditionsFragmentFields(TermsConditionsFragment instance) {
            TermsConditionsFragmentInjector.injectAccountProvider(instance, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            TermsConditionsFragmentInjector.injectLinkdataRepository(instance, Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()));
            return instance;
        }

        @Override
        public void inject(WebContentFragment webContentFragment) {
            injectWebContentFragmentFields(webContentFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final WebContentFragment injectWebContentFragmentFields(WebContentFragment instance) {
            return instance;
        }

        @Override
        public void inject(AboutFragment aboutFragment) {
            injectAboutFragmentFields(aboutFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final AboutFragment injectAboutFragmentFields(AboutFragment instance) {
            return instance;
        }

        @Override
        public void inject(SetupBirthdateFragment setupBirthdateFragment) {
            injectSetupBirthdateFragmentFields(setupBirthdateFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final SetupBirthdateFragment injectSetupBirthdateFragmentFields(SetupBirthdateFragment instance) {
            return instance;
        }

        @Override
        public void inject(PairingStepFragment pairingStepFragment) {
            injectPairingStepFragmentFields(pairingStepFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final PairingStepFragment injectPairingStepFragmentFields(PairingStepFragment instance) {
            return instance;
        }

        @Override
        public void inject(SetupWeightFragment setupWeightFragment) {
            injectSetupWeightFragmentFields(setupWeightFragment);
        }

        /**
         * Calls setViewModel with a new activitySettingsViewModel result. That is the same kind of
         * object ActivitySettingsFragment receives, but a separate instance.
         */
        public final SetupWeightFragment injectSetupWeightFragmentFields(SetupWeightFragment instance) {
            instance.setViewModel(activitySettingsViewModel());
            return instance;
        }

        @Override
        public void inject(FirmwareProgressFragment firmwareProgressFragment) {
            injectFirmwareProgressFragmentFields(firmwareProgressFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final FirmwareProgressFragment injectFirmwareProgressFragmentFields(FirmwareProgressFragment instance) {
            return instance;
        }

        @Override
        public void inject(SetupNameFragment setupNameFragment) {
            injectSetupNameFragmentFields(setupNameFragment);
        }

        /**
         * Sets nothing and returns the fragment unchanged.
         */
        public final SetupNameFragment injectSetupNameFragmentFields(SetupNameFragment instance) {
            return instance;
        }

        @Override
        public void inject(DailyHeartRateFragment dailyHeartRateFragment) {
            injectDailyHeartRateFragmentFields(dailyHeartRateFragment);
        }

        /**
         * Sets four core entries, then a new ActivityLinkDataMapper that belongs to this fragment
         * alone.
         */
        public final DailyHeartRateFragment injectDailyHeartRateFragmentFields(DailyHeartRateFragment instance) {
            DailyHeartRateFragmentInjector.injectPreferencesAppManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            DailyHeartRateFragmentInjector.injectFetchHeartRateWeightedAverageUseCase(instance, Preconditions.checkNotNullFromComponent(coreComponent.getProfileService()));
            DailyHeartRateFragmentInjector.injectDatabaseDeviceManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            DailyHeartRateFragmentInjector.injectPreferencesAccountManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            DailyHeartRateFragmentInjector.injectActivityFilterConverter(instance, new ActivityLinkDataMapper());
            return instance;
        }

        @Override
        public void inject(WeatherForecastFragment weatherForecastFragment) {
            injectWeatherForecastFragmentFields(weatherForecastFragment);
        }

        /**
         * Sets a single field from weatherForecastQuickViewModel.
         */
        public final WeatherForecastFragment injectWeatherForecastFragmentFields(WeatherForecastFragment instance) {
            WeatherForecastFragmentInjector.injectViewModel(instance, weatherForecastQuickViewModel());
            return instance;
        }

        /**
         * Built directly with the application, event bus and map renderer entries plus two new use
         * cases, without the weather module.
         */
        public final WeatherForecastQuickViewModel weatherForecastQuickViewModel() {
            return new WeatherForecastQuickViewModel(Preconditions.checkNotNullFromComponent(coreComponent.getApplication()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()),
                    Preconditions.checkNotNullFromComponent(coreComponent.getMapRenderer()), locationPermissionUseCase(),
                    locationUseCase());
        }

        @Override
        public void inject(AudioManagerService audioManagerService) {
            injectAudioManagerServiceFields(audioManagerService);
        }

        /**
         * Sets the Geonaute SDK manager, the auth service and the store service, the same three
         * entries MediaControlService receives.
         */
        public final AudioManagerService injectAudioManagerServiceFields(AudioManagerService instance) {
            AudioManagerServiceInjector.injectGeonauteSdk(instance, Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()));
            AudioManagerServiceInjector.injectDatabaseDeviceManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()));
            AudioManagerServiceInjector.injectPreferencesAccountManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            return instance;
        }

        @Override
        public void inject(PairingThanksActivity pairingThanksActivity) {
            injectPairingThanksActivityFields(pairingThanksActivity);
        }

        /**
         * Sets the base fields, then a new PairingThanksPresenter over the context entry.
         */
        public final PairingThanksActivity injectPairingThanksActivityFields(PairingThanksActivity instance) {
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            PairingThanksActivityInjector.injectPresenter(instance, new PairingThanksPresenter(Preconditions.checkNotNullFromComponent(coreComponent.getContext())));
            return instance;
        }

        @Override
        public void inject(BackgroundLocationPermissionExplanation backgroundLocationPermissionExplanation) {
            injectBackgroundLocationPermissionExplanationFields(backgroundLocationPermissionExplanation);
        }

        /**
         * Sets only the three base activity fields.
         */
        public final BackgroundLocationPermissionExplanation injectBackgroundLocationPermissionExplanationFields(BackgroundLocationPermissionExplanation instance) {
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return instance;
        }

        @Override
        public void inject(LocationPermissionExplanation locationPermissionExplanation) {
            injectLocationPermissionExplanationFields(locationPermissionExplanation);
        }

        /**
         * Sets only the three base activity fields.
         */
        public final LocationPermissionExplanation injectLocationPermissionExplanationFields(LocationPermissionExplanation instance) {
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            return instance;
        }

        @Override
        public void inject(SumUpFragment sumUpFragment) {
            injectSumUpFragmentFields(sumUpFragment);
        }

        /**
         * Sets the unit settings from the event bus entry, then a new SumUpPresenter over the
         * health and logging entries.
         */
        public final SumUpFragment injectSumUpFragmentFields(SumUpFragment instance) {
            SumUpFragmentInjector.injectUnitSettings(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            SumUpFragmentInjector.injectPresenter(instance, new SumUpPresenter(Preconditions.checkNotNullFromComponent(coreComponent.getHealthService()), Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService())));
            return instance;
        }

        @Override
        public void inject(OnboardingActivity onboardingActivity) {
            injectOnboardingActivityFields(onboardingActivity);
        }

        /**
         * Sets the base fields, a new OnboardingPresenter with no inputs, then the tracker from
         * the logging entry.
         */
        public final OnboardingActivity injectOnboardingActivityFields(OnboardingActivity instance) {
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            OnboardingActivityInjector.injectMPresenter(instance, new OnboardingPresenter());
            OnboardingActivityInjector.injectTracker(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            return instance;
        }

        @Override
        public void inject(PairingScanActivity pairingScanActivity) {
            injectPairingScanActivityFields(pairingScanActivity);
        }

        /**
         * Builds a PairingScanPresenter with nested new objects: a BluetoothPhoneState over its
         * own context lookup, and a UserProfileManager over a new UserInfoRepository and a new
         * UserMeasureSyncer. getContext, getStoreService and getConfigService are each called more
         * than once here.
         */
        public final PairingScanActivity injectPairingScanActivityFields(PairingScanActivity instance) {
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            PairingScanActivityInjector.injectPresenter(instance, new PairingScanPresenter(Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager()), Preconditions.checkNotNullFromComponent(coreComponent.getAccountService()), Preconditions.checkNotNullFromComponent(coreComponent.getAuthService()), Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()), Preconditions.checkNotNullFromComponent(coreComponent.getContext()), Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService()), new BluetoothPhoneState(Preconditions.checkNotNullFromComponent(coreComponent.getContext())), Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()), new UserProfileManager(accountUseCase(), startupMigrationUseCase(), Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()), Preconditions.checkNotNullFromComponent(coreComponent.getStoreService())), Preconditions.checkNotNullFromComponent(coreComponent.getConfigService())));
            return instance;
        }

        @Override
        public void inject(SetupGoalValueFragment setupGoalValueFragment) {
            injectSetupGoalValueFragmentFields(setupGoalValueFragment);
        }

        /**
         * Builds a new GoalsHelper from the config and store entries and passes it, with the
         * context entry, to a new SetupGoalValuePresenter.
         */
        public final SetupGoalValueFragment injectSetupGoalValueFragmentFields(SetupGoalValueFragment instance) {
            SetupGoalValueFragmentInjector.injectPresenter(instance, new SetupGoalValuePresenter(new GoalsHelper(Preconditions.checkNotNullFromComponent(coreComponent.getConfigService()), Preconditions.checkNotNullFromComponent(coreComponent.getStoreService())), Preconditions.checkNotNullFromComponent(coreComponent.getContext())));
            return instance;
        }

        @Override
        public void inject(SetupGoalTypeFragment setupGoalTypeFragment) {
            injectSetupGoalTypeFragmentFields(setupGoalTypeFragment);
        }

        /**
         * Sets a new SetupGoalTypePresenter made from the context entry.
         */
        public final SetupGoalTypeFragment injectSetupGoalTypeFragmentFields(SetupGoalTypeFragment instance) {
            SetupGoalTypeFragmentInjector.injectPresenter(instance, new SetupGoalTypePresenter(Preconditions.checkNotNullFromComponent(coreComponent.getContext())));
            return instance;
        }

        @Override
        public void inject(SetupSystemUnitFragment setupSystemUnitFragment) {
            injectSetupSystemUnitFragmentFields(setupSystemUnitFragment);
        }

        /**
         * Sets a new SystemUnitPresenter made from the event bus and context entries.
         */
        public final SetupSystemUnitFragment injectSetupSystemUnitFragmentFields(SetupSystemUnitFragment instance) {
            SetupSystemUnitFragmentInjector.injectPresenter(instance, new SystemUnitPresenter(Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()), Preconditions.checkNotNullFromComponent(coreComponent.getContext())));
            return instance;
        }

        @Override
        public void inject(SetupActivity setupActivity) {
            injectSetupActivityFields(setupActivity);
        }

        /**
         * Sets the base fields, then a new SetupPresenter with no inputs.
         */
        public final SetupActivity injectSetupActivityFields(SetupActivity instance) {
            BaseActivityInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService()));
            BaseActivityInjector.injectPreferences(instance, Preconditions.checkNotNullFromComponent(coreComponent.getEventBus()));
            BaseActivityInjector.injectUserConsentManager(instance, Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager()));
            SetupActivityInjector.injectPresenter(instance, new SetupPresenter());
            return instance;
        }

        @Override
        public void inject(SetupWristFragment setupWristFragment) {
            injectSetupWristFragmentFields(setupWristFragment);
        }

        /**
         * Sets a new WristPresenter with no inputs.
         */
        public final SetupWristFragment injectSetupWristFragmentFields(SetupWristFragment instance) {
            SetupWristFragmentInjector.injectPresenter(instance, new WristPresenter());
            return instance;
        }

        @Override
        public void inject(NotificationBridge notificationBridge) {
            injectNotificationBridgeFields(notificationBridge);
        }

        /**
         * Sets the context entry and, as the permission checker, the store entry.
         */
        public final NotificationBridge injectNotificationBridgeFields(NotificationBridge instance) {
            NotificationBridgeInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(coreComponent.getContext()));
            NotificationBridgeInjector.injectPermissionChecker(instance, Preconditions.checkNotNullFromComponent(coreComponent.getStoreService()));
            return instance;
        }

        /**
         * Each accessor from here on forwards to the same-named core getter through
         * checkNotNullFromComponent, so a ScreenInjector caller gets a NullPointerException
         * instead of a null. Nothing is stored, so two calls return the same object only if the
         * core does.
         */
        @Override
        public Context getContext() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getContext());
        }

        @Override
        public FirebaseAnalyticsManager getLoggingService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getLoggingService());
        }

        @Override
        public DailyActivityLinkDataModifier getAnalyticsService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getAnalyticsService());
        }

        /**
         * Returns a LinkdataRepository, as getMapService below does. The two are separate core
         * entries, and providers here read them independently.
         */
        @Override
        public LinkdataRepository getNetworkService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getNetworkService());
        }

        @Override
        public DevicePictureUpdater getPreferenceService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getPreferenceService());
        }

        @Override
        public AccountManager getStorageService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getStorageService());
        }

        @Override
        public DatabaseDeviceManager getAuthService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getAuthService());
        }

        @Override
        public DatabaseUserManager getConfigService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getConfigService());
        }

        @Override
        public UserConsentManager getUserConsentManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getUserConsentManager());
        }

        @Override
        public AccountRequestsManager getCrashReporter() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getCrashReporter());
        }

        @Override
        public SettingsService getSettingsService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getSettingsService());
        }

        @Override
        public JobScheduler getJobScheduler() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getJobScheduler());
        }

        @Override
        public SportEventBus getTrackingService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getTrackingService());
        }

        @Override
        public WatchfaceDownloader getPaymentService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getPaymentService());
        }

        @Override
        public BluetoothService getBluetoothService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getBluetoothService());
        }

        @Override
        public ActivityLinkDataRepository getNotificationService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getNotificationService());
        }

        @Override
        public WalletService getWalletService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getWalletService());
        }

        @Override
        public SportChoiceRepository getDatabaseService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getDatabaseService());
        }

        @Override
        public SdkManager getAccountService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getAccountService());
        }

        @Override
        public LatestActivityProvider getSensorService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getSensorService());
        }

        @Override
        public LoginViewModel getRemoteConfig() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getRemoteConfig());
        }

        @Override
        public SynchronizationFlowManager getMediaService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getMediaService());
        }

        /**
         * Returns the core's FavoriteDeviceChecker. productListUseCase builds its own checker
         * instead of using this one.
         */
        @Override
        public FavoriteDeviceChecker getDeviceService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getDeviceService());
        }

        @Override
        public FirmwareUpgradeController getSyncService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getSyncService());
        }

        @Override
        public SchedulerProvider getOrderService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getOrderService());
        }

        @Override
        public Application getApplication() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getApplication());
        }

        @Override
        public DatabaseNotificationsManager getCacheService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getCacheService());
        }

        @Override
        public FirmwareUpgradeManager getFirmwareManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getFirmwareManager());
        }

        @Override
        public DailyHeartRateRepository getProfileService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getProfileService());
        }

        @Override
        public PreferencesAppManager getEventBus() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getEventBus());
        }

        @Override
        public DeviceSettingsLoader getDeviceSettingsLoader() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getDeviceSettingsLoader());
        }

        @Override
        public GeoService getGeoService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getGeoService());
        }

        @Override
        public UserRecordLoader getHealthService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getHealthService());
        }

        @Override
        public DeviceFirmwareChecker getCache() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getCache());
        }

        @Override
        public GeonauteSdkManager getGeonauteSdkManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getGeonauteSdkManager());
        }

        @Override
        public DatabaseActivitiesManager getCameraService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getCameraService());
        }

        @Override
        public LocationHelper getMapRenderer() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getMapRenderer());
        }

        @Override
        public WatchfaceSdkController getImageLoader() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getImageLoader());
        }

        @Override
        public LinkdataRepository getMapService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getMapService());
        }

        @Override
        public GooglePlayReviewManager getRouteService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getRouteService());
        }

        @Override
        public NotificationScheduler getSessionService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getSessionService());
        }

        @Override
        public ActivityRepository getUpdateService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getUpdateService());
        }

        @Override
        public AccountProvider getStoreService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getStoreService());
        }

        @Override
        public ActivitySummaryLoader getRecorderService() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getRecorderService());
        }

        @Override
        public AuthInterceptor getAuthInterceptor() {
            return Preconditions.checkNotNullFromComponent(coreComponent.getAuthInterceptor());
        }

        /**
         * Unlike the other accessors, this one is named provideAudioManager. It still forwards to
         * the same-named core method with the same null check.
         */
        @Override
        public DeviceLinkingManager provideAudioManager() {
            return Preconditions.checkNotNullFromComponent(coreComponent.provideAudioManager());
        }

        /**
         * Stores each argument without checking it. Non-null modules are guaranteed only when the
         * instance comes from Builder.build(); direct construction with a null module defers the
         * failure to the first provider that reads that field.
         */
        public AppComponentImpl(SportDetailsModule sportDetailsModule, DeviceSettingsModule deviceSettingsModule,
                StatsModule statsModule, SettingsHomeModule settingsHomeModule,
                HomeProductSettingsViewModelFactory homeProductSettingsModule, NightDetailsModule nightDetailsModule,
                SportDetailsEditionModule sportDetailsEditionModule, SportSelectionModule sportSelectionModule,
                DashboardModule dashboardModule, FullMapModule fullMapModule, OnboardingModule onboardingModule,
                LegacyDeviceNotificationsModule legacyDeviceNotificationsModule, HelpModule helpModule,
                ActivityFeedModule activityFeedModule, EditDashboardModule editDashboardModule,
                ChartDataModule chartDataModule, SupportModule supportModule, AccountModule accountModule,
                SuccessFailureModule successFailureModule, PairingViewModelFactory pairingModule,
                ScanViewModelFactory scale700ScanModule, PairingTutorialModule pairingTutorialModule,
                DailyDetailsModule dailyDetailsModule, ProductSettingsConnectionModule productSettingsConnectionModule,
                ProductSettingsViewModelFactory productSettingsConfigurationModule, ZonesModule zonesModule,
                WatchFacesModule watchFacesModule, SamsungHealthModule samsungHealthModule,
                PagesConfigurationsModule pagesConfigurationsModule, ZoomChartModule zoomChartModule,
                CheckFirmwareStatusModule checkFirmwareStatusModule, FastFixModule fastFixModule,
                DeviceRemoveViewModelFactory deviceRemoveModule, HomeDailyModule homeDailyModule, GetWeightModule getWeightModule,
                WelcomeWeighingModule welcomeWeighingModule, SplashscreenViewModelFactory splashscreenModule,
                BodyHistoryModule bodyHistoryModule, BodyDetailsPeriodModule bodyDetailsPeriodModule,
                PairingSelectProductModule pairingSelectProductModule, GenericErrorModule genericErrorModule,
                SettingZonesModule settingZonesModule, ProfileSettingsModule profileSettingsModule,
                ActivitySettingsModule activitySettingsModule, NightSettingsModule nightSettingsModule,
                DeviceSyncSettingsModule deviceSyncSettingsModule, GoalSettingsModule goalSettingsModule,
                DeviceListSettingsModule deviceListSettingsModule, DeviceNotificationsModule deviceNotificationsModule,
                MusicSettingsModule musicSettingsModule, SessionSettingsModule sessionSettingsModule,
                HeartRateSettingsModule heartRateSettingsModule, LocationSettingsModule locationSettingsModule,
                DeviceDetailsModule deviceDetailsModule, FailureGenericModule failureGenericModule,
                WeatherForecastModule weatherForecastModule, ViewModelModule addWeightModule,
                CoreComponent coreComponent) {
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
