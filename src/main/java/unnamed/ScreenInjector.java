/*
 * Lists the types whose existing instances can be passed to an implementation of this interface,
 * with one inject overload per type. Each call hands over the object and gets nothing back, so any
 * result must come through changes to the passed object. Which overload runs is fixed by the
 * argument's compile-time type, so this list decides which types can be injected and through which
 * method.
 */
package unnamed;

import com.torrodex.decathlonconnect.platform.AudioManagerService;
import com.torrodex.decathlonconnect.platform.DeviceLinkingService;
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
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.ProductSettingsConfigurationActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.devicenotifications.LegacyDeviceNotificationsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pageConfigurations.PagesConfigurationsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.menstrual.MenstrualReminderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido.IDOWatchfaceSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.watchfaces.WatchFacesActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.DeviceRemoveActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.firmwarestatus.CheckFirmwareStatusActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications.explanations.NotificationExplanationActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.account_settings.AccountSettingsWebView;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings.samsungHealth.SamsungHealthPermissionsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportDetailsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.edition.SportDetailsEditionView;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.map.FullMapActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits.SplitsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.StatsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.zoom.ZoomChartActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay.BodyMoreDetailsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup.SumUpFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.zones.ZonesFragment;
import com.torrodex.decathlonconnect.screens.pairing.explanation.BackgroundLocationPermissionExplanation;
import com.torrodex.decathlonconnect.screens.pairing.explanation.LocationPermissionExplanation;
import com.torrodex.decathlonconnect.screens.pairing.onboarding.OnboardingActivity;
import com.torrodex.decathlonconnect.screens.pairing.pairing.PairingActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.warning.ScaleWarningScreenActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.FailureScaleGetWeightActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.GetWeightActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.welcome.WelcomeWeighingActivity;
import com.torrodex.decathlonconnect.screens.pairing.scan.PairingScanActivity;
import com.torrodex.decathlonconnect.screens.pairing.selectproduct.PairingSelectProductActivity;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.SwitchToConnectModeActivity;
import com.torrodex.decathlonconnect.screens.pairing.thanks.PairingThanksActivity;
import com.torrodex.decathlonconnect.screens.pairing.tutorialpairing.PairingTutorialActivity;
import com.torrodex.decathlonconnect.screens.settings.stridelength.SettingsStrideLengthActivity;
import com.torrodex.decathlonconnect.screens.settings.zones.SettingZonesActivity;
import com.torrodex.decathlonconnect.screens.splashscreen.SplashscreenActivity;
import com.torrodex.decathlonconnect.screens.support.SupportExplanationActivity;
import com.torrodex.decathlonconnect.screens.support.SupportGeonauteActivity;
import com.torrodex.decathlonconnect.screens.weight.AddWeightActivity;

/**
 * Also extends CoreComponent, so a concrete implementation must supply every overload below plus
 * whatever CoreComponent declares.
 */
public interface ScreenInjector extends CoreComponent {
    /**
     * The object must already exist before the call, since inject receives it rather than creating
     * it. Types used here without an import, such as MediaControlService, belong to this same
     * package.
     */
    void inject(MediaControlService mediaControlService);

    /**
     * Overloads are chosen at compile time from the argument's declared type. A new type that
     * needs injection needs its own overload here; otherwise the call binds to a supertype
     * overload if one exists, or fails to compile. Two overloads with the same parameter type
     * would not compile. Calling inject with a bare null is ambiguous across these overloads
     * unless it is cast.
     */
    void inject(AccountSetupActivity accountSetupActivity);

    void inject(SplashscreenActivity splashscreenActivity);

    void inject(HomeProductSettingsActivity homeProductSettingsActivity);

    void inject(ZoomChartActivity zoomChartActivity);

    void inject(BodyMoreDetailsActivity bodyMoreDetailsActivity);

    void inject(WatchFacesActivity watchFacesActivity);

    /**
     * The three firmware dialog overloads (here, FirmwareUpdateDialogFragment and
     * FirmwareUpdateMandatoryDialogFragment) have distinct parameter types, so each dialog class
     * reaches its own method; if one of them extends another, the most specific declared type
     * wins.
     */
    void inject(FirmwareUpdateAvailableDialogFragment firmwareUpdateAvailableDialogFragment);

    void inject(SetupStartFragment setupStartFragment);

    /**
     * A call through a BaseFragment reference lands here even when the runtime object's class has
     * its own overload, because only the static type is considered. If a BaseFragment subclass
     * loses its own overload, its calls silently bind here instead of breaking the build.
     */
    void inject(BaseFragment baseFragment);

    void inject(EditDashboardFragment editDashboardFragment);

    void inject(FirmwareUpdateDialogFragment firmwareUpdateDialogFragment);

    void inject(ScaleSetupActivity scaleSetupActivity);

    void inject(PagesConfigurationsActivity pagesConfigurationsActivity);

    void inject(GetWeightActivity getWeightActivity);

    void inject(DashboardFragment dashboardFragment);

    /**
     * The parameter name differs from its type's name; only the type affects which overload is
     * chosen.
     */
    void inject(FailureScaleGetWeightActivity scaleGetWeightFailureActivity);

    /**
     * FirmwareUpgradeService, DeviceLinkingService, NotificationsQueue and AudioManagerService are
     * imported from platform packages rather than screens packages, so injection here is not
     * limited to screen classes.
     */
    void inject(FirmwareUpgradeService firmwareUpgradeService);

    void inject(WeatherForecastActivity weatherForecastActivity);

    void inject(DeviceLinkingService deviceLinkingService);

    void inject(NotificationsQueue notificationsQueue);

    void inject(SetupHeightFragment setupHeightFragment);

    void inject(DeviceRemoveActivity deviceRemoveActivity);

    void inject(AddWeightActivity addWeightActivity);

    void inject(SwitchToConnectModeActivity switchToConnectModeActivity);

    void inject(SetupSummaryFragment setupSummaryFragment);

    void inject(HomeTabFragment homeTabFragment);

    void inject(SetupGenderFragment setupGenderFragment);

    void inject(PairingTutorialActivity pairingTutorialActivity);

    void inject(IDOWatchfaceSettingsActivity iDOWatchfaceSettingsActivity);

    void inject(SyncService syncService);

    void inject(PairingActivity pairingActivity);

    void inject(DeviceEventReceiver deviceEventReceiver);

    void inject(HomeDailyDetailsDayFragment homeDailyDetailsDayFragment);

    void inject(PairingTutorialFragment pairingTutorialFragment);

    void inject(WelcomeWeighingActivity welcomeWeighingActivity);

    void inject(ProductSettingsConfigurationActivity productSettingsConfigurationActivity);

    void inject(FirmwareUpdateMandatoryDialogFragment firmwareUpdateMandatoryDialogFragment);

    void inject(SportSelectionActivity sportSelectionActivity);

    void inject(FastFixUpdateAvailableActivity fastFixUpdateAvailableActivity);

    void inject(BodyDetailsPeriodWeekMonthYearFragment bodyDetailsPeriodWeekMonthYearFragment);

    void inject(DashboardWidgetAdapter dashboardWidgetAdapter);

    void inject(QuickSettingsActivity quickSettingsActivity);

    void inject(HomeDailyDetailsNightFragment homeDailyDetailsNightFragment);

    void inject(FullMapActivity fullMapActivity);

    void inject(SportDetailsEditionView sportDetailsEditionView);

    void inject(SettingZonesActivity settingZonesActivity);

    /**
     * The same rule as for BaseFragment applies: calls made through a BaseActivity reference
     * resolve here, whatever the object's runtime class.
     */
    void inject(BaseActivity baseActivity);

    void inject(DailyFragment dailyFragment);

    void inject(SamsungHealthPermissionsActivity samsungHealthPermissionsActivity);

    void inject(SportActivitiesFragment sportActivitiesFragment);

    void inject(MenstrualReminderActivity menstrualReminderActivity);

    void inject(HomeBodyDetailsFragment homeBodyDetailsFragment);

    void inject(ProductsFragment productsFragment);

    void inject(PairingSelectProductActivity pairingSelectProductActivity);

    void inject(HeartRateSettingsActivity heartRateSettingsActivity);

    void inject(SettingsFragment settingsFragment);

    void inject(SupportExplanationActivity supportExplanationActivity);

    void inject(TermsConditionsFragment termsConditionsFragment);

    void inject(ZonesFragment zonesFragment);

    void inject(MusicSettingsActivity musicSettingsActivity);

    void inject(CheckFirmwareStatusActivity checkFirmwareStatusActivity);

    void inject(WebContentFragment webContentFragment);

    void inject(AboutFragment aboutFragment);

    void inject(FirmwareUpgradeSuccess firmwareUpgradeSuccess);

    void inject(SetupBirthdateFragment setupBirthdateFragment);

    void inject(StatsFragment statsFragment);

    void inject(PairingStepFragment pairingStepFragment);

    void inject(SettingsStrideLengthActivity settingsStrideLengthActivity);

    void inject(SetupWeightFragment setupWeightFragment);

    void inject(ScaleWarningScreenActivity scaleWarningScreenActivity);

    void inject(FirmwareProgressFragment firmwareProgressFragment);

    void inject(SportDetailsActivity sportDetailsActivity);

    void inject(GenericErrorActivity genericErrorActivity);

    void inject(AccountSettingsWebView accountSettingsWebView);

    void inject(DevicesListFragment devicesListFragment);

    void inject(ProductSettingsConnectionActivity productSettingsConnectionActivity);

    void inject(SetupNameFragment setupNameFragment);

    void inject(DailyHeartRateFragment dailyHeartRateFragment);

    void inject(LegacyDeviceNotificationsActivity legacyDeviceNotificationsActivity);

    void inject(NightDetailsPeriodNightFragment nightDetailsPeriodNightFragment);

    void inject(FailureGenericFragment failureGenericFragment);

    void inject(WeatherForecastFragment weatherForecastFragment);

    /**
     * MeasurementSyncWorker, SessionSyncWorker and ActivitySyncWorker are unimported, so they live
     * in this package, and each has its own overload for calls typed with it.
     */
    void inject(MeasurementSyncWorker measurementSyncWorker);

    void inject(DeviceSettingsFragment deviceSettingsFragment);

    void inject(SessionSyncWorker sessionSyncWorker);

    void inject(ActivitySettingsFragment activitySettingsFragment);

    void inject(NotificationExplanationActivity notificationExplanationActivity);

    void inject(SessionSettingsFragment sessionSettingsFragment);

    void inject(SplitsFragment splitsFragment);

    void inject(BodyDetailsPeriodDayFragment bodyDetailsPeriodDayFragment);

    void inject(ActivitySyncWorker activitySyncWorker);

    void inject(ActivityHistoryFragment activityHistoryFragment);

    void inject(SuccessFailureGenericActivity successFailureGenericActivity);

    void inject(AccountChangeReceiver accountChangeReceiver);

    /**
     * DailyDetailsBaseActivity and BaseErrorActivity have overloads separate from BaseActivity's.
     * A call typed as one of them picks its own overload, and falls back to BaseActivity's only if
     * the class extends BaseActivity and its own overload is removed.
     */
    void inject(DailyDetailsBaseActivity dailyDetailsBaseActivity);

    void inject(AccountFragment accountFragment);

    void inject(ProfileSettingsFragment profileSettingsFragment);

    void inject(SupportGeonauteActivity supportGeonauteActivity);

    void inject(DeviceSyncSettingsFragment deviceSyncSettingsFragment);

    void inject(Scale700ScanFragment scale700ScanFragment);

    void inject(SetupSleepFragment setupSleepFragment);

    void inject(BaseErrorActivity baseErrorActivity);

    void inject(DeviceDetailsFragment deviceDetailsFragment);

    void inject(GoalSettingsFragment goalSettingsFragment);

    void inject(LocationSettingsFragment locationSettingsFragment);

    void inject(AudioManagerService audioManagerService);

    void inject(PairingThanksActivity pairingThanksActivity);

    void inject(BackgroundLocationPermissionExplanation backgroundLocationPermissionExplanation);

    void inject(LocationPermissionExplanation locationPermissionExplanation);

    void inject(SumUpFragment sumUpFragment);

    void inject(OnboardingActivity onboardingActivity);

    void inject(PairingScanActivity pairingScanActivity);

    void inject(SetupGoalValueFragment setupGoalValueFragment);

    void inject(SetupGoalTypeFragment setupGoalTypeFragment);

    void inject(SetupSystemUnitFragment setupSystemUnitFragment);

    void inject(SetupActivity setupActivity);

    void inject(SetupWristFragment setupWristFragment);

    /**
     * Declaration order plays no part in resolution, so a new overload can go anywhere in this
     * list.
     */
    void inject(NotificationBridge notificationBridge);
}
