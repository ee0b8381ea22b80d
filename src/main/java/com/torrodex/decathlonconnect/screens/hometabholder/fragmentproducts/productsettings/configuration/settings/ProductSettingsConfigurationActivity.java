/*
 * Settings screen for a connected watch: it reads the device and its remote settings from the
 * launching intent, hands them to an injected view model, and reveals rows according to the
 * settings types the view model reports. Each row flips a switch, opens a bottom-sheet picker, or
 * starts a sub-screen through its own result launcher. Every result is written back into the view
 * model, whose observers push fresh text, visibility and picker data into the rows. On back, a
 * save dialog appears if the view model reports changes; saving hands the edited settings to the
 * connection screen and closes this one.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.DialogFragment;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ProductSettingsType;
import com.torrodex.decathlonconnect.data.config.SupportedLanguage;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.connection.ProductSettingsConnectionActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.devicenotifications.LegacyDeviceNotificationsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pageConfigurations.PagesConfigurationsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.DoublePickerArgumentsType;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.alarm.AlarmSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.automaticMotion.AutomaticMotionActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.doNotDisturb.DoNotDisturbActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate.HeartRateSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.language.LanguageSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.menstrual.MenstrualReminderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music.MusicSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sedentary.SedentaryAlertActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.shortcuts.PageShortcutsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.modes.SportsModeActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts.SportShortcutsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.watchface.ido.IDOWatchfaceSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.weather.WeatherForecastActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.watchfaces.WatchFacesActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.notifications.DeviceNotificationsActivity;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.productsettings.PageConfiguration;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsBC900;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.LongSitSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Collectors;

import javax.inject.Inject;

import unnamed.AnalyticsParam;
import unnamed.FirebaseAnalyticsManager;
import unnamed.AutomaticSports;
import unnamed.BaseActivity;
import unnamed.DeviceModelNames;
import unnamed.DeviceSettings;
import unnamed.DeviceWatchSettings;
import unnamed.DoublePickerArguments;
import unnamed.DualNumberPickerSheet;
import unnamed.NumberPickerBottomSheet;
import unnamed.PreferencesAppManager;
import unnamed.ProductSettingsConfigurationBinding;
import unnamed.ProductSettingsConfigurationViewModel;
import unnamed.ProductSettingsExtractor;
import unnamed.SaveProductSettingsDialog;
import unnamed.ValuePicker;
import unnamed.WearableFeatureFlags;
import unnamed.WeatherForecastResult;

/**
 * Implements the save dialog's listener, so the save and discard choices from the dialog shown on
 * back arrive in onSaveChanges and onDiscardChanges.
 */
public class ProductSettingsConfigurationActivity extends BaseActivity implements SaveProductSettingsDialog.Listener {

  /**
   * Used as the prefix of the fragment tags for the picker sheets and the save dialog.
   */
  public static final String TAG = ProductSettingsConfigurationActivity.class.getSimpleName();

  /**
   * Set in onCreate before anything else reads it; every view access in this class goes through
   * it, so nothing that touches binding may run earlier.
   */
  public ProductSettingsConfigurationBinding binding;

  /**
   * Both injected fields stay null until the inject call in onCreate, so no field initializer in
   * this class may read them.
   */
  @Inject public PreferencesAppManager preferencesAppManager;
  @Inject
  public ProductSettingsConfigurationViewModel viewModel;

  /**
   * Launchers created in field initializers are registered while the activity is constructed,
   * which meets the AndroidX rule that registerForActivityResult runs before the activity is
   * started; none of these initializers read the view model.
   */
  public final ActivityResultLauncher<Intent> alarmsLauncher = createAlarmsLauncher();

  /**
   * Assigned in onCreate rather than at construction, which is still before the activity starts,
   * so registration stays valid.
   */
  public ActivityResultLauncher<Intent> pageShortcutsLauncher;
  public final ActivityResultLauncher<Intent> weatherLauncher = createWeatherLauncher();
  public final ActivityResultLauncher<Intent> dndLauncher = createDndLauncher();

  public final ActivityResultLauncher<Intent> automaticMotionLauncher = createAutomaticMotionLauncher();

  public final ActivityResultLauncher<Intent> languageLauncher = createLanguageLauncher();
  public final ActivityResultLauncher<Intent> watchFaceLauncher = createWatchFaceLauncher();

  public final ActivityResultLauncher<Intent> pagesLauncher = createPagesLauncher();

  /**
   * Created in onCreate after initialize, because createSportsLauncher picks its result handler
   * from the device model held by the view model.
   */
  public ActivityResultLauncher<Intent> sportsLauncher;

  public ActivityResultLauncher<Intent> menstrualLauncher;

  public ActivityResultLauncher<Intent> musicLauncher;

  public ActivityResultLauncher<Intent> heartRateLauncher;

  public final ActivityResultLauncher<Intent> productSettingsLauncher = createProductSettingsLauncher();
  public final ActivityResultLauncher<Intent> smartphoneNotificationLauncher = createSmartphoneNotificationLauncher();

  public final ActivityResultLauncher<Intent> sedentaryLauncher = createSedentaryLauncher();

  /**
   * Kept so updateGoalsPicker can refresh the right column while the sheet is visible; null until
   * showGoalsPicker first runs, and replaced each time it runs.
   */
  public DualNumberPickerSheet goalsPickerDialog = null;

  /**
   * Same role for the auto-lap sheet: set by showAutoLapPicker and read by updateAutoLapPicker.
   */
  public DualNumberPickerSheet autoLapPickerDialog = null;

    @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setDisplayHomeAsUpEnabled(false);

    binding = ProductSettingsConfigurationBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    // DI
    ((DecathlonConnectApplication) getApplication()).appComponent().inject(this);

    // Both extras are cast without a type check; initialize must run before any code that calls
    // viewModel.getDevice, such as createSportsLauncher, setupMenstrual and applySettingsTypes.
    UserDeviceSdk device = (UserDeviceSdk) getIntent().getSerializableExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE");
    DeviceWatchSettings remoteSettings = (DeviceWatchSettings) getIntent().getParcelableExtra("com.torrodex.decathlonconnect.extra.REMOTE_SETTINGS");
    viewModel.initialize(device, remoteSettings);

    // These launchers are registered after initialize; sportsLauncher needs the device model, and
    // all of them are still registered before the activity starts.
    pageShortcutsLauncher = createPageShortcutsLauncher();

    sportsLauncher = createSportsLauncher();

    menstrualLauncher = createMenstrualLauncher();

    musicLauncher = createMusicLauncher();

    heartRateLauncher = createHeartRateLauncher();

    // initViews runs before observeViewModel, so the toolbar, click listeners and menstrual row
    // are in place before any observer callback can run.
    initViews();
    observeViewModel();
  }

  // Creates
  public final ActivityResultLauncher<Intent> createPageShortcutsLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onPageShortcutsResult(result));
  }

  public final ActivityResultLauncher<Intent> createAlarmsLauncher() {
    // Each create method registers StartActivityForResult with one handler below; the intent later
    // launched through it must come from the screen whose result extra that handler reads.
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::onAlarmsResult);
  }

  public final ActivityResultLauncher<Intent> createSportsModeLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onSportsModeResult(result));
  }

  public final ActivityResultLauncher<Intent> createSportShortcutsLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onSportShortcutsResult(result));
  }

  public final ActivityResultLauncher<Intent> createSportsLauncher() {
    // An IDO_ID205L returns quick-sport shortcut toggles while the other models return a sorted
    // sports list, so this choice must match the screen createSportsIntent opens for the same
    // model. The choice is made once, in onCreate.
    if (viewModel.getDevice().getAppModel() == ConfigDeviceModel.IDO_ID205L) {
      return createSportShortcutsLauncher();
    }
    else {
      return createSportsModeLauncher();
    }
  }

  public final ActivityResultLauncher<Intent> createWeatherLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onWeatherResult(result));
  }

  public final ActivityResultLauncher<Intent> createDndLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onDndResult(result));
  }

  public final ActivityResultLauncher<Intent> createAutomaticMotionLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onAutomaticMotionResult(result));
  }

  public final ActivityResultLauncher<Intent> createLanguageLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onLanguageResult(result));
  }

  public final ActivityResultLauncher<Intent> createWatchFaceLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onWatchFaceResult(result));
  }

  public final ActivityResultLauncher<Intent> createPagesLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onPagesResult(result));
  }

  public final ActivityResultLauncher<Intent> createProductSettingsLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onProductSettingsResult(result));
  }

  public final ActivityResultLauncher<Intent> createSmartphoneNotificationLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onSmartphoneNotificationResult(result));
  }

  public final ActivityResultLauncher<Intent> createSedentaryLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
             result -> onSedentaryResult(result));
  }

  public final ActivityResultLauncher<Intent> createMenstrualLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onMenstrualResult(result));
  }

  public final ActivityResultLauncher<Intent> createMusicLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> onMusicResult(result));
  }

  public final ActivityResultLauncher<Intent> createHeartRateLauncher() {
    return registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
        result -> onHeartRateResult(result));
  }

  // Results
  public final void onPageShortcutsResult(ActivityResult result) {
    // Like most handlers here, a non-OK code or a null data intent leaves the view model
    // untouched; the payload sits under the shared generic_settings_result_key extra.
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        // The result object is not null-checked before getShortcuts is called.
        PageShortcutsActivity.SortedShortcutsResult resultS = intent.getParcelableExtra("generic_settings_result_key");

        viewModel.setMenuItems(resultS.getShortcuts());
      }
    }
  }

  public final void onAlarmsResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        final AlarmSettingsActivity.AlarmListArgs resultAlarmList = intent.getParcelableExtra("generic_settings_result_key");
        // The returned list is handed to setAlarms as it comes back, with no merging against the
        // previous alarms.
        List<WatchAlarm> alarms = resultAlarmList.getAlarms();
        viewModel.setAlarms(alarms);
      }
    }
  }

  public final void onSportsModeResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        SportsModeActivity.SortedSportsResult resultS = intent.getParcelableExtra("generic_settings_result_key");

        // Reached only for models other than IDO_ID205L, which open the sports mode screen.
        viewModel.setSortedSports(resultS.getSports());
      }
    }
  }

  public final void onSportShortcutsResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        SportShortcutsActivity.ShortcutSettingsList resultS = intent.getParcelableExtra("generic_settings_result_key");

        List<SportShortcutsActivity.ShortcutSetting> list = resultS.getSettings();
         // Turns the returned settings list into a sport-to-enabled map. Collectors.toMap throws
         // IllegalStateException if two settings name the same sport, and the resulting map keeps
         // no list order.
         Map<ProductSettingsIDO.QuickSportType, Boolean> sortedShortcuts =  list.stream().collect(Collectors.toMap(SportShortcutsActivity.ShortcutSetting::getSport, SportShortcutsActivity.ShortcutSetting::isEnabled));

        viewModel.setQuickSportShortcuts(sortedShortcuts);
      }
    }
  }

  public final void onWeatherResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        WeatherForecastResult resultS = intent.getParcelableExtra("generic_settings_result_key");

        // All three values come from the screen opened in onWeatherClick; the temperature format
        // is an index, the same form toUnitIndex produced when the screen was opened.
        viewModel.setTemperatureUnit(resultS.isWeatherForecastEnabled(), resultS.getTemperatureFormatIndex(), resultS.getWeatherLocation());

      }
    }
  }

  public final void onDndResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        final DndSettings resultS = intent.getParcelableExtra("generic_settings_result_key");

        // The whole DndSettings object from the screen opened in onDndClick goes to the view
        // model.
        viewModel.setDndSettings(resultS);

      }
    }
  }

  public final void onMusicResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        MusicSettingsActivity.MusicSettingsResult resultM = intent.getParcelableExtra("generic_settings_result_key");
        // Only the music switch state is taken from the result.
        viewModel.setMusicEnabled(resultM.isMusicSwitchEnabled());
      }
    }
  }

  public final void onHeartRateResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        HeartRateSettingsActivity.HeartRateSettingsResult resultH = intent.getParcelableExtra("generic_settings_result_key");
        // Only the continuous heart-rate tracking flag is taken from the result.
        viewModel.setHeartRateEnabled(resultH.isContinuousHRTrackingEnabled());
      }
    }
  }

  public final void onAutomaticMotionResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        final AutomaticSports resultS = intent.getParcelableExtra("generic_settings_result_key");

        // The AutomaticSports object built by the motion screen replaces what
        // createAutomaticMotionIntent sent.
        viewModel.setAutoMotion(resultS);

      }
    }
  }

  public final void onLanguageResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        LanguageSettingsActivity.LanguageSettingsResult resultS = intent.getParcelableExtra("generic_settings_result_key");
        SupportedLanguage language = resultS.getLanguageSettings().getLanguage();
        // A null language in the result leaves the current language as it was.
        if (language != null) {
           viewModel.setLanguage(language);
        }
      }
    }
  }

  public final void onMenstrualResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
        MenstrualReminderActivity.SettingsResult resultMenstrual =
            intent.getParcelableExtra("generic_settings_result_key");
        MenstrualReminderActivity.MenstrualReminderActivitySettings cycleAndReminderSettings = resultMenstrual.getSettings();
        // One result carries both parts; the cycle settings are applied before the reminder
        // settings.
        viewModel.setMenstrualCycle(cycleAndReminderSettings.getCycleSettings());
        viewModel.setMenstrualReminder(cycleAndReminderSettings.getReminderSettings());
      }
    }
  }


  public final void onWatchFaceResult(ActivityResult result) {
    if (result.getResultCode() == RESULT_OK) {
      Intent intent = result.getData();
      if (intent != null) {
          // Missing extras fall back to style 0 and both flags false; for example, a result with
          // only WATCH_FACE_STYLE set to 3 gives setWatchFace(3, false, false). The keys match
          // those openWatchFaceSettings sends.
          int watchFaceStyle = intent.getIntExtra("com.torrodex.decathlonconnect.extra.WATCH_FACE_STYLE", 0);
          boolean watchFaceDate = intent.getBooleanExtra("com.torrodex.decathlonconnect.extra.WATCH_FACE_DATE", false);
          boolean watchFaceActivityGauge = intent.getBooleanExtra("com.torrodex.decathlonconnect.extra.WATCH_FACE_ACTIVITY_GAUGE", false);

          viewModel.setWatchFace(watchFaceStyle, watchFaceDate, watchFaceActivityGauge);
      }
    }
  }

  public final void onProductSettingsResult(ActivityResult result) {
    // Returns early on any non-OK code; the EXTRA_PRODUCT_SETTINGS key matches the one
    // openLegacyNotifications sends.
    if (result.getResultCode() != RESULT_OK) return;

    Intent intent = result.getData();
    if (intent != null) {
      ProductSettings productSettings = intent.getParcelableExtra("EXTRA_PRODUCT_SETTINGS");
      viewModel.setProductSettings(productSettings);
    }
  }

  public final void onSmartphoneNotificationResult(ActivityResult result) {
      // No data is read: RESULT_OK sets true, and every other code, including the RESULT_CANCELED
      // an activity returns by default, sets false.
      viewModel.setSmartphoneNotification(result.getResultCode() == RESULT_OK);
  }

  public final void onSedentaryResult(ActivityResult result) {
          if (result.getResultCode() == RESULT_OK) {
            Intent intent = result.getData();
        if (intent != null) {
                      final LongSitSettings sedentary =
                              intent.getParcelableExtra("generic_settings_result_key");

          // The long-sit settings come back from the screen opened in onSedentaryClick and replace
          // those sent by createSedentaryIntent.
          viewModel.setLongSitSettings(sedentary);
        }
      }
  }

  public final void onPagesResult(ActivityResult result) {
    if (result.getResultCode() != RESULT_OK) return;

    Intent intent = result.getData();
    if (intent != null) {
      // The PAGES key matches the one onPagesClick puts into the bundle it sends.
      PageConfiguration pages = intent.getParcelableExtra("com.torrodex.decathlonconnect.extra.PAGES");
      viewModel.setPageConfiguration(pages);
    }
  }

  public void navigateToPages(UserDeviceSdk device, Bundle bundle) {
    Intent intent = new Intent(this, PagesConfigurationsActivity.class);
    // The caller's bundle is added after the device extra, so its entries travel in the same
    // intent next to USER_DEVICE.
    intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", device);
    intent.putExtras(bundle);

    pagesLauncher.launch(intent);
  }

  // Toolbar
  public final void setupToolbar() {
    // The title is centred and the back arrow is shown.
    binding.toolbar.setTitle(getString(R.string.settings_section_main_settings_user_settings),
        DecathlonConnectGenericToolbar.TitlePosition.CENTER);
    binding.toolbar.showBackArrow();

    binding.toolbar.setClickListener(new DecathlonConnectGenericToolbar.ClickListener() {
      // No right action is configured, so its click does nothing.
      @Override
      public void onRightActionClicked() {
      }

      @Override
      public void onLeftActionClicked() {
        // Goes through onBackPressed, the same path as the system back key.
        onBackPressed();
      }
    });
  }

  // Initialization
  public final void initViews() {
    // setupMenstrual reads the view model, so initViews may only run after initialize.
    setupToolbar();
    bindClickListeners();
    setupMenstrual();
  }

  public final void observeViewModel() {
    // Drives which rows applySettingsTypes makes visible.
    viewModel.observeSettingsTypes(this, this::applySettingsTypes);

    observeToggles();
    observeMainData();
    observePickers();
  }

  public final void observeToggles() {
    // Can hide the weather group as well as show it, while applySettingsTypes only ever shows it.
    viewModel.observeDataVisible(this, this::setWeatherVisible);

    // Lap
    viewModel.observeLapEnabled(this, this::setLapSwitchState);
    // The lap switch value decides whether the auto-lap row is shown; its own state is set by
    // observeLapEnabled.
    viewModel.observeLapSwitch(this, this::setAutoLapVisible);
    viewModel.observePauseEnabled(this, this::setPauseSwitchState);
  }

  public final void observeMainData() {
    // Each observer pushes one preformatted string into one row's expandable value.
    viewModel.observeWrist(this, this::setWristText);
    viewModel.observeStepGoal(this, this::setStepGoalText);
    viewModel.observeDistanceGoal(this, this::setDistanceGoalText);
    viewModel.observeCaloriesGoal(this, this::setCaloriesGoalText);
    viewModel.observeGoal(this, this::setGoalsText);
    viewModel.observeSpeed(this, this::setSpeedUnitText);
    viewModel.observeTimeFormat(this, this::setTimeFormatText);
    viewModel.observeLapSummary(this, this::setAutoLapText);
    viewModel.observeUnit(this, this::setSystemUnitText);
    viewModel.observeWeatherForecast(this, this::setWeatherText);
    viewModel.observeMotionTextEnabled(this, this::setAutomaticMotionText);
    viewModel.observeDnd(this, this::setDoNotDisturbText);
    viewModel.observeLanguage(this, this::setLanguageText);
    viewModel.observeAlarms(this, this::setAlarmsText);
    viewModel.observeNotification(this, this::setNotificationsText);
    viewModel.observeMusic(this, this::setMusicText);
    viewModel.observeHeartRate(this, this::setHeartRateText);
  }

  public final void observePickers() {
    // Most picker observers only rebind a row's click listener, so the next tap opens a sheet
    // preloaded with the newest values; auto-lap INIT opens its sheet at once, and non-INIT goal
    // and lap data refresh an open sheet.
    viewModel.observeWristPicker(this, this::bindWristPicker);
    viewModel.observeUnitPicker(this, this::bindSystemUnit);
    viewModel.observeSpeedPicker(this, this::bindSpeedUnit);
    viewModel.observeDistancePicker(this, this::bindDistanceGoal);
    viewModel.observeStepsPicker(this, this::bindStepGoal);
    viewModel.observeCaloriesPicker(this, this::bindCaloriesGoal);
    viewModel.observeTimeFormatPicker(this, this::bindTimeFormat);
    viewModel.observeLapPicker(this, this::handleAutoLapPickerResult);
    viewModel.observeFitnessGoalPicker(this, this::handleGoalsPickerResult);
  }

  public final void showCaloriesGoalPicker(ValuePicker picker, View view) {
    // Shows the picker's values with its current index preselected; the chosen index, not its
    // string, goes to onCaloriesGoalSelected together with this same picker.
    NumberPickerBottomSheet sheet = NumberPickerBottomSheet.Companion.newInstance(getString(R.string.settings_section_goal_calories),
            picker.getValues(),
            picker.getSelectedIndex());

    sheet.setOnValueSelectedListener((index, string) -> onCaloriesGoalSelected(picker, index, string));

    // Each sheet has its own tag built from TAG, so sheets of different pickers are told apart in
    // the fragment manager.
    sheet.show(getSupportFragmentManager(), TAG + ".CaloriesGoalsPickerDialog");
  }

  public final void showDistanceGoalPicker(ValuePicker picker, View view) {
    // Same pattern as the calories sheet, with the distance title and handler.
    NumberPickerBottomSheet sheet = NumberPickerBottomSheet.Companion.newInstance(getString(R.string.settings_section_goal_distance),
            picker.getValues(),
            picker.getSelectedIndex());

    sheet.setOnValueSelectedListener((index, string) -> onDistanceGoalSelected(picker, index, string));

    sheet.show(getSupportFragmentManager(), TAG + ".DistanceGoalsPickerDialog");
  }

  public final void showSpeedUnitPicker(ValuePicker picker, View view) {
    // Same pattern, for speed or pace; the chosen index goes to setSpeedOrPace.
    NumberPickerBottomSheet sheet = NumberPickerBottomSheet.Companion.newInstance(getString(R.string.settings_section_main_settings_units_speed),
            picker.getValues(),
            picker.getSelectedIndex());

    sheet.setOnValueSelectedListener((index, string) -> onSpeedUnitSelected(picker, index, string));

    sheet.show(getSupportFragmentManager(), TAG + ".SpeedUnitPickerDialog");
  }

  public final void showStepGoalPicker(ValuePicker picker, View view) {
    // Same pattern, for the step goal; the chosen index goes to setStepsGoal.
    NumberPickerBottomSheet sheet = NumberPickerBottomSheet.Companion.newInstance(getString(R.string.settings_section_goal_step),
            picker.getValues(),
            picker.getSelectedIndex());

    sheet.setOnValueSelectedListener((index, string) -> onStepGoalSelected(picker, index, string));

    sheet.show(getSupportFragmentManager(), TAG + ".StepGoalsPickerDialog");
  }

  public final void showWristPicker(ValuePicker picker, View view) {
    // Same pattern, for the wrist; the chosen index goes to setWristSide.
    NumberPickerBottomSheet sheet = NumberPickerBottomSheet.Companion.newInstance(getString(R.string.product_menu_wrist),
            picker.getValues(),
            picker.getSelectedIndex());

    sheet.setOnValueSelectedListener((index, string) -> onWristSelected(picker, index, string));

    sheet.show(getSupportFragmentManager(), TAG + ".WristPickerDialog");
  }

  public final void showGoalsPicker(String[] goals, int goalsSelected, String[] types,
                               int typesSelected, String value, View view) {

    // The left column holds the goal values and the right column the goal types, each with its
    // preselected index; the field keeps the sheet so later updates can reach it.
    goalsPickerDialog = DualNumberPickerSheet.FACTORY.newInstance(getString(R.string.settings_section_goals),
            goals,
            goalsSelected,
            types,
            typesSelected,
            "", value);

    // Left column changes go to setGoalValue and right column changes to selectGoalType.
    goalsPickerDialog.setListener(new PickerValueListener(this));
    goalsPickerDialog.show(getSupportFragmentManager(), TAG +".GoalsPickerDialog");
  }

  public final void handleGoalsPickerResult(DoublePickerArguments args) {
    // INIT arguments need both indices: if either is null, nothing is bound and the goals row
    // keeps its previous listener.
    if (args.getType() == DoublePickerArgumentsType.INIT) {
      if (args.getFirstSelectedIndex() != null && args.getSecondSelectedIndex() != null) {
        // bindGoalsPicker takes both arrays first and both indices after, unlike showGoalsPicker,
        // which pairs each array with its index.
        bindGoalsPicker(args.getFirstValues(), args.getSecondValues(), args.getFirstSelectedIndex(),
                args.getSecondSelectedIndex(), args.getLabel());
      }
    }
    else {
      // Every other type only refreshes the right column, so the left column's values and
      // selection are untouched.
      if (args.getSecondSelectedIndex() != null) {
        updateGoalsPicker(args.getSecondValues(), args.getSecondSelectedIndex(), args.getLabel());
      }
    }
  }

  public void updateGoalsPicker(String[] goals, int selected, String value) {
    // If the sheet was never shown or is no longer visible, the update is dropped; the next tap
    // reopens it from the arguments captured at INIT.
    if (goalsPickerDialog != null && goalsPickerDialog.isVisible()) {

      // The new values are set before the selected index, so the index refers to the new list; for
      // example, index 2 picks the third entry of the new array.
      goalsPickerDialog.setRightValues(goals);
      goalsPickerDialog.setRightHint(value);
      goalsPickerDialog.setRightValue(selected);
    }
  }

  public void showAutoLapPicker(String[] times, int timesSelected, String[] types,
                                 int typesSelected, String value) {
    // The left column holds the lap values and the right column the lap types, each with its
    // preselected index.
    autoLapPickerDialog = DualNumberPickerSheet.FACTORY.newInstance(getString(R.string.home_product_settings_configuration_auto_lap),
            times,
            timesSelected,
            types,
            typesSelected,
            "", value);

    // Left column changes go to setLapValue and right column changes to selectLapType.
    autoLapPickerDialog.setListener(new DualNumberPickerSheet.OnValuesChangedListener() {
      @Override
      public void onLeftValueChanged(int index, String value) {
        viewModel.setLapValue(index);
      }

      @Override
      public void onRightValueChanged(int index, String value) {
        viewModel.selectLapType(index);
      }
    });

    // This tag has no TAG prefix, unlike the other sheets.
    autoLapPickerDialog.show(getSupportFragmentManager(), "AutoLapPickerDialog");
  }

  public final void handleAutoLapPickerResult(DoublePickerArguments args) {
    if (args.getType() == DoublePickerArgumentsType.INIT) {
      // Unlike the goals picker, INIT arguments open the auto-lap sheet straight away; if either
      // index is null, nothing opens.
      if (args.getFirstSelectedIndex() != null && args.getSecondSelectedIndex() != null) {
        showAutoLapPicker(args.getFirstValues(), args.getFirstSelectedIndex(), args.getSecondValues(),
                args.getSecondSelectedIndex(), args.getLabel());
      }
    }
    else {
      if (args.getSecondSelectedIndex() != null) {
        // Non-INIT arguments only refresh the right column of an open sheet.
        updateAutoLapPicker(args.getSecondValues(), args.getSecondSelectedIndex(), args.getLabel());
      }
    }
  }

  public void updateAutoLapPicker(String[] times, int selected, String value) {
    if (autoLapPickerDialog != null && autoLapPickerDialog.isVisible()) {
      // Values are replaced before the selected index, so the index refers to the new list; the
      // hint is set last.
      autoLapPickerDialog.setRightValues(times);
      autoLapPickerDialog.setRightValue(selected);

      autoLapPickerDialog.setRightHint(value);
    }
  }

  public final void showSystemUnitPicker(ValuePicker picker, View view) {
    // Same pattern as the other single pickers, for the unit system; the chosen index goes to
    // setUnitSystem.
    NumberPickerBottomSheet sheet = NumberPickerBottomSheet.Companion.newInstance(getString(R.string.settings_section_main_settings_units),
            picker.getValues(),
            picker.getSelectedIndex());

    sheet.setOnValueSelectedListener((index, string) -> onSystemUnitSelected(picker, index, string));

    sheet.show(getSupportFragmentManager(), TAG + ".SystemUnitPickerDialog");
  }

  public final void showTimeFormatPicker(ValuePicker picker, View view) {
    // Same pattern, for the time format; the chosen index goes to setTimeFormat.
    NumberPickerBottomSheet sheet = NumberPickerBottomSheet.Companion.newInstance(getString(R.string.settings_section_main_settings_time_format),
            picker.getValues(),
            picker.getSelectedIndex());

    sheet.setOnValueSelectedListener((index, string) -> onTimeFormatSelected(picker, index, string));

    sheet.show(getSupportFragmentManager(), TAG + ".TimeFormatPickerDialog");
  }

  public final void bindClickListeners() {
    // Lap

    binding.autoLapSwitch.setListenerSwitch(this::onLapSwitchChanged);

    // A tap only asks the view model for lap picker data; the sheet is opened from
    // handleAutoLapPickerResult.
    binding.goToAutoLap.setOnClickListener(this::onAutoLapClick);

    binding.autoPauseSwitch.setListenerSwitch(this::onAutoPauseSwitchChanged);

    // Other settings
    binding.goToWatchFace.setOnClickListener(this::onWatchFaceClick);

    // The IDO watch face row opens its screen without a launcher, so no result comes back here.
    binding.goToWatchFaceIdo.setOnClickListener(this::onWatchFaceIdoClick);

    binding.goToPagesConfigurations.setOnClickListener(this::onPagesClick);

    binding.goToSmartphoneNotificationsScreen.setOnClickListener(this::onNotificationsClick);

    binding.goToAlarms.setOnClickListener(this::onAlarmsClick);

    // Listeners are attached whether or not the row is visible; visibility is decided separately
    // by applySettingsTypes.
    binding.pageShortcutsGoToButton.setOnClickListener(this::onPageShortcutsClick);

    binding.sportsGoToButton.setOnClickListener(this::onSportsClick);

    binding.musicGoToButton.setOnClickListener(this::onMusicClick);

    binding.heartRateGoToButton.setOnClickListener(this::onHeartRateClick);

    binding.weatherGoToButton.setOnClickListener(this::onWeatherClick);

    binding.doNotDisturbGoToButton.setOnClickListener(this::onDndClick);

    binding.automaticMotionGoToButton.setOnClickListener(this::onAutomaticMotionClick);

    binding.languagesButton.setOnClickListener(this::onLanguageClick);

    // Boolean.TRUE.equals treats a null flag as off; with the flag off, the sedentary button gets
    // no listener here.
    if (Boolean.TRUE.equals(WearableFeatureFlags.SEDENTARY_ALERT_ENABLED)) binding.sedentaryAlertGoToButton.setOnClickListener(this::onSedentaryClick);
  }

  public final void setupMenstrual() {
    // The sex is read once, so a later change in the view model does not re-run this setup.
    boolean isFemale = viewModel.isFemale();

    // The menstrual row is wired only when the feature flag and isFemale are both true and cycle
    // settings exist; otherwise its text observer and click listener are never attached.
    if (Boolean.TRUE.equals(WearableFeatureFlags.MENSTRUAL_ENABLED && isFemale) && viewModel.getMenstrualCycleSettings() != null) {
      viewModel.observeMenstrual(this, this::setMenstrualText);

      binding.goToMenstrual.setOnClickListener(this::onMenstrualClick);

      // The visibility change is posted rather than made directly, so it runs on a later
      // main-thread pass, after onCreate has returned.
      scheduleShowMenstrualGroup();
    }
  }

  /**
   * Posts showMenstrualGroup() to the main looper instead of running it right away.
   */
  public final void scheduleShowMenstrualGroup() {
    new Handler(Looper.getMainLooper()).post(this::showMenstrualGroup);
  }

  public final void showMenstrualGroup() {
    // Nothing in this class hides the group again once it is shown.
    binding.menstrualGroup.setVisibility(View.VISIBLE);
  }

  // Interface
  public void setLapSwitchState(boolean enabled) {
    binding.autoLapSwitch.setSwitchState(enabled);
  }

  public void setPauseSwitchState(boolean enabled) {
    binding.autoPauseSwitch.setSwitchState(enabled);
  }

  /**
   * The text setters below place the view model's formatted strings into rows; they do no
   * formatting of their own.
   */
  public void setSpeedUnitText(String text) {
    binding.speedUnitGoTo.setExpandableValue(text);
  }

  public void setDistanceGoalText(String text) {
    binding.goToDistanceGoal.setExpandableValue(text);
  }

  public void setCaloriesGoalText(String text) {
    binding.goToCaloriesGoal.setExpandableValue(text);
  }

  public void setStepGoalText(String text) {
    binding.goToStepGoal.setExpandableValue(text);
  }

  public void setGoalsText(String text) {
    binding.goalsGoTo.setExpandableValue(text);
  }

  public void setTimeFormatText(String text) {
    binding.goToTimeFormat.setExpandableValue(text);
  }

  public void setAutoLapText(String text) {
    binding.goToAutoLap.setExpandableValue(text);
  }

  public void setSystemUnitText(String text) {
    binding.goToSystemUnit.setExpandableValue(text);
  }

  // Visibility
  public void setAutoLapVisible(boolean visible) {
    // GONE rather than INVISIBLE, so a hidden auto-lap row takes no layout space.
    binding.goToAutoLap.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setWeatherText(String text) {
    binding.weatherGoToButton.setExpandableValue(text);
  }

  public void setWeatherVisible(boolean visible) {
    // GONE also removes the space of the whole weather group.
    binding.weatherGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void setAutomaticMotionText(String text) {
      binding.automaticMotionGoToButton.setExpandableValue(text);
  }

  public void setDoNotDisturbText(String text) {
      binding.doNotDisturbGoToButton.setExpandableValue(text);
  }

  public void setLanguageText(String text) {
    binding.languagesButton.setExpandableValue(text);
  }

  public void setAlarmsText(String text) {
      binding.goToAlarms.setExpandableValue(text);
  }

  public void setNotificationsText(String text) {
        binding.goToSmartphoneNotificationsScreen.setExpandableValue(text);
  }

  public void setWristText(String text) {
    binding.goToWrist.setExpandableValue(text);
  }

  public void setMenstrualText(String text) {
    binding.goToMenstrual.setExpandableValue(text);
  }

  public void setMusicText(String text) {
    binding.musicGoToButton.setExpandableValue(text);
  }

  public void setHeartRateText(String text) {
    binding.heartRateGoToButton.setExpandableValue(text);
  }

  // Navigation
  public void navigateToConnection(UserDeviceSdk device, DeviceWatchSettings settings,
                                    DeviceSettings remoteSettings) {
    // Builds the write intent from the device, its edited watch settings and the device settings
    // from the view model; the meaning of the last flag is defined by the connection screen.
    Intent intent = ProductSettingsConnectionActivity.createWriteIntent(this,
        device,
        settings,
        remoteSettings,
        true);

    startActivity(intent);

    // finish removes this screen from the back stack, so leaving the connection screen does not
    // return to the editor.
    finish();
  }

  public void openLegacyNotifications(ProductSettings productSettings) {
    Intent intent = new Intent(this, LegacyDeviceNotificationsActivity.class);
    // The current product settings go out under the same key onProductSettingsResult reads back.
    intent.putExtra("EXTRA_PRODUCT_SETTINGS", productSettings);

    // Results come back through productSettingsLauncher, so the returned settings replace the view
    // model's product settings.
    productSettingsLauncher.launch(intent);
  }

  public final void openDeviceNotifications() {
    Intent intent = new Intent(this, DeviceNotificationsActivity.class);
    // The IDO notification screen gets only the device; its result is read as a plain OK or not
    // OK.
    intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", viewModel.getDevice());

    smartphoneNotificationLauncher.launch(intent);
  }

  public void showSaveDialog() {
    // The dialog is created without arguments; its save and discard choices come back through this
    // activity's listener methods.
    SaveProductSettingsDialog dialog = new SaveProductSettingsDialog();

    dialog.show(getSupportFragmentManager(), TAG + ".SaveProductSettingsDialog");
  }

  // Listeners
  public final void onLapSwitchChanged(View view, boolean isChecked) {
      // The new switch state goes straight to the view model; no row is shown or hidden here.
      viewModel.setLapEnabled(isChecked);
  }

  public final void onAutoLapClick(View view) {
    viewModel.updateLapPicker();
  }

  public final void onAutoPauseSwitchChanged(View view, boolean isChecked) {
      // The pause switch has no related row, so only the view model changes.
      viewModel.setPauseEnabled(isChecked);
  }

  public final void onWatchFaceClick(View view) {
    // Opens watch face settings only for OnCoach500 product settings; other types do nothing.
    openWatchFaceSettings();
  }

  public final void onWatchFaceIdoClick(View view) {
    // Started with startActivity, so no result from the IDO watch face screen reaches the view
    // model.
    Intent intent = IDOWatchfaceSettingsActivity.createSettingsIntent(
            this,
            viewModel.getDevice());

    startActivity(intent);
  }

  public final void onPagesClick(View view) {
    // Only BC900 product settings carry a page configuration, so taps on other types do nothing.
    ProductSettings productSettings = viewModel.getProductSettings();

    if (productSettings instanceof ProductSettingsBC900) {
      Bundle pageArgs = new Bundle();
      pageArgs.putParcelable("com.torrodex.decathlonconnect.extra.PAGES", ((ProductSettingsBC900) productSettings).getPageConfiguration());

      navigateToPages(viewModel.getDevice(), pageArgs);
    }
  }

  public final void onWeatherClick(View view) {
    // Opens the weather screen only when the state exists, its enabled flag is non-null, and its
    // product settings are IDO; otherwise the tap does nothing.
    DeviceWatchSettings deviceWatchSettings = viewModel.getState();
    if (deviceWatchSettings != null) {
      Boolean isWeatherForecastEnabled = deviceWatchSettings.getEnabled();
      final ProductSettings productSettings = deviceWatchSettings.getProductSettings();
      if (productSettings instanceof ProductSettingsIDO && isWeatherForecastEnabled != null) {
        Intent intent = WeatherForecastActivity.newIntent(this,
                isWeatherForecastEnabled,
                viewModel.toUnitIndex(((ProductSettingsIDO)productSettings).getUnitTemperature()),
                viewModel.getDeviceManager().getWeatherLocation());
        weatherLauncher.launch(intent);
      }
    }
  }

  public final void onDndClick(View view) {
    // A null result from the extractor means no DnD settings for this device, and the tap does
    // nothing.
    DndSettings dndSettings = ProductSettingsExtractor.extractDndSettings(viewModel.getProductSettings());
    if (dndSettings != null) {
      Intent intent = DoNotDisturbActivity.Companion.createIntent(this, dndSettings);

      dndLauncher.launch(intent);
    }
  }

  public final void onAlarmsClick(View view) {
        // Opens with the current state's alarms; the edited list comes back through
        // onAlarmsResult.
        Intent intent = AlarmSettingsActivity.Companion.newIntent(
                this, viewModel.getState().getAlarms(),  true
        );

    alarmsLauncher.launch(intent);
  }

  public final void onLanguageClick(View view) {
    ProductSettings productSettings = viewModel.getProductSettings();
    // Only IDO product settings carry a unit language, so other types do nothing.
    if (productSettings instanceof ProductSettingsIDO) {
      // The current locale preselects the language, and the device model is passed so the screen
      // knows the device it serves.
      Locale currentLocale = ((ProductSettingsIDO)productSettings).getUnitLanguage().getLocale();
      Intent intent =  LanguageSettingsActivity.Companion.newIntent(this,
              currentLocale,
              viewModel.getDevice().getAppModel());

      languageLauncher.launch(intent);
    }
  }

  public final void onMenstrualClick(View view) {
    // Sends the cycle and reminder settings; both come back together in onMenstrualResult.
    Intent intent = MenstrualReminderActivity.Companion
        .newIntent(this, viewModel.getMenstrualCycleSettings(), viewModel.getMenstrualReminderSettings());
    menstrualLauncher.launch(intent);
  }

  public final void onMusicClick(View view) {
    // The intent comes from createMusicIntent, which is null for models other than CW500M and
    // CW500S.
    Intent intent = createMusicIntent();
    musicLauncher.launch(intent);
  }

  public final void onHeartRateClick(View view) {
    // The intent comes from createHeartRateIntent, which has the same model rule as music.
    Intent intent = createHeartRateIntent();
    heartRateLauncher.launch(intent);
  }

  public final void onSedentaryClick(View view) {
    // Reachable only when the sedentary flag is on, since bindClickListeners sets the listener
    // only then.
    Intent intent = createSedentaryIntent();
    sedentaryLauncher.launch(intent);
  }

  public final Intent createMusicIntent() {
    ConfigDeviceModel model = viewModel.getDevice().getAppModel();
    // Returns an intent for CW500M and CW500S only, with the current music flag; every other model
    // gets null.
    switch (model) {
      case CW500M:
      case CW500S:
        return MusicSettingsActivity.Companion.newIntent(this, viewModel.getDevice(), viewModel.isMusicEnabled());
    }
    return null;
  }

  public final Intent createHeartRateIntent() {
    ConfigDeviceModel model = viewModel.getDevice().getAppModel();
    // Returns an intent for CW500M and CW500S only, with the current heart-rate flag; every other
    // model gets null.
    switch (model) {
      case CW500M:
      case CW500S:
        return HeartRateSettingsActivity.Companion.newIntent(this, viewModel.getDevice(), viewModel.isHeartRateEnabled());
    }
    return null;
  }

  public final Intent createSportsIntent(ProductSettingsIDO productSettings) {
    ConfigDeviceModel model = viewModel.getDevice().getAppModel();
    // CW500 and CW900 models get the sports mode screen with the sorted sport list; IDO_ID205L
    // gets the quick-sport shortcuts screen. This matches the handler createSportsLauncher picked,
    // and any other model gets null.
    switch (model) {
      case CW500M:
      case CW500S:
      case CW900GPS:
      case CW900GPS2:
      return SportsModeActivity.Companion.createIntent(this, viewModel.getDevice(), productSettings.getSortedSport());
      case IDO_ID205L:
        return SportShortcutsActivity.launcher.createIntent(this, productSettings.getQuickSportShortcuts());
    }

    return null;
  }

  public final Intent createAutomaticMotionIntent() {
    // The extracted settings are passed as they come, with no null check, unlike onDndClick.
    AutomaticSports settings = ProductSettingsExtractor.extractAutomaticMotionSettings(viewModel.getProductSettings());
    return AutomaticMotionActivity.Companion.createIntent(this, settings);
  }

  public final Intent createSedentaryIntent() {
    // Expects IDO product settings; any other type makes the cast throw ClassCastException.
    final LongSitSettings sedentarySettings = ((ProductSettingsIDO)viewModel.getProductSettings()).getLongSitSettings();
    return SedentaryAlertActivity.launcher.createIntent(this, sedentarySettings);
  }

  public final Intent createPageShortcutsIntent(ProductSettingsIDO productSettings) {
    ConfigDeviceModel model = viewModel.getDevice().getAppModel();
    // Only CW500M and CW500S get an intent, built from the menu list items; every other model gets
    // null.
    switch (model) {
      case CW500M:
      case CW500S:
        return PageShortcutsActivity.IntentFactory.createIntent(this, viewModel.getDevice(), productSettings.getMenuListSettings().getItems());
    }

    return null;
  }

  public final void onNotificationsClick(View view) {
    // IDO-category devices use the newer notification screen, whose result is only OK or not; all
    // others use the legacy screen, which sends back full product settings.
    if (viewModel.getDevice().getAppModel().getCategory().equals(ConfigDeviceCategory.IDO)) {
      openDeviceNotifications();
    }
    else {
      openLegacyNotifications(viewModel.getProductSettings());
    }

    // The model name is logged as the product name, or "?" when there is no device.
    String productName = viewModel.getDevice() != null ? DeviceModelNames.getModelName(viewModel.getDevice().getAppModel()) : "?";

    // The analytics event is logged after either branch, once per tap.
    new FirebaseAnalyticsManager(this).logEvent("product_settings_notification",
            new AnalyticsParam("product_name", productName));
  }

  public final void onSportsClick(View view) {
    ProductSettings productSettings = viewModel.getProductSettings();
    // Sports are offered only for IDO product settings; createSportsIntent then picks the screen
    // by device model.
    if (productSettings instanceof ProductSettingsIDO) {
      Intent intent = createSportsIntent((ProductSettingsIDO)productSettings);
      sportsLauncher.launch(intent);
    }
  }

  public final void onPageShortcutsClick(View view) {
    ProductSettings productSettings = viewModel.getProductSettings();
    // Page shortcuts also need IDO product settings; createPageShortcutsIntent then limits them to
    // CW500 models.
    if (productSettings instanceof ProductSettingsIDO) {
      Intent intent = createPageShortcutsIntent((ProductSettingsIDO)productSettings);
      pageShortcutsLauncher.launch(intent);
    }
  }

  public final void onAutomaticMotionClick(View view) {
    Intent intent = createAutomaticMotionIntent();
    automaticMotionLauncher.launch(intent);
  }

  // Pickers
  public void bindWristPicker(ValuePicker picker) {
    // Each call replaces the row's previous listener, so the latest picker emission or selection
    // is the one a tap opens.
    binding.goToWrist.setOnClickListener(v -> {
      showWristPicker(picker, v);
    });
  }

  public void bindTimeFormat(ValuePicker picker) {
    binding.goToTimeFormat.setOnClickListener(v -> showTimeFormatPicker(picker, v));
  }

  public void bindStepGoal(ValuePicker picker) {
    binding.goToStepGoal.setOnClickListener(v -> showStepGoalPicker(picker, v));
  }

  public void bindGoalsPicker(String[] goals, String[] types, int selectedGoal,
                              int selectedType, String value) {

    // The arrays, indices and label are captured at bind time, so the sheet opens with the INIT
    // data even after the view model has moved on.
    binding.goalsGoTo.setOnClickListener(v -> showGoalsPicker(goals, selectedGoal, types, selectedType, value, v));
  }

  public void bindSpeedUnit(ValuePicker picker) {
    binding.speedUnitGoTo.setOnClickListener(v -> showSpeedUnitPicker(picker, v));
  }

  public void bindDistanceGoal(ValuePicker picker) {
    binding.goToDistanceGoal.setOnClickListener(v -> showDistanceGoalPicker(picker, v));
  }


  public void bindCaloriesGoal(ValuePicker picker) {
    binding.goToCaloriesGoal.setOnClickListener(v -> showCaloriesGoalPicker(picker, v));
  }

  public void bindSystemUnit(ValuePicker picker) {
    binding.goToSystemUnit.setOnClickListener(v -> showSystemUnitPicker(picker, v));
  }

  public final void onWristSelected(ValuePicker picker, int pick, String value) {
    // The index goes to the view model, and the same picker object then records it and is rebound,
    // so the next sheet opens on it; choosing index 1 calls setWristSide(1) and preselects 1 next
    // time.
    viewModel.setWristSide(pick);
    picker.setSelectedIndex(pick);
    bindWristPicker(picker);
  }

  public final void onTimeFormatSelected(ValuePicker picker, int pick, String value) {
    // Same pattern: view model first, then the picker's own selection, then the rebind.
    viewModel.setTimeFormat(pick);
    picker.setSelectedIndex(pick);
    bindTimeFormat(picker);
  }

  public final void onStepGoalSelected(ValuePicker picker, int pick, String value) {
    // Same pattern for the step goal index.
    viewModel.setStepsGoal(pick);
    picker.setSelectedIndex(pick);
    bindStepGoal(picker);
  }

  public final void onSpeedUnitSelected(ValuePicker picker, int pick, String value) {
    // Same pattern for the speed or pace index.
    viewModel.setSpeedOrPace(pick);
    picker.setSelectedIndex(pick);
    bindSpeedUnit(picker);
  }

  public final void onDistanceGoalSelected(ValuePicker picker, int pick, String value) {
    // Same pattern for the distance goal index.
    viewModel.setDistanceGoal(pick);
    picker.setSelectedIndex(pick);
    bindDistanceGoal(picker);
  }

  public final void onCaloriesGoalSelected(ValuePicker picker, int pick, String value) {
    // Same pattern for the calories goal index.
    viewModel.setCaloriesGoal(pick);
    picker.setSelectedIndex(pick);
    bindCaloriesGoal(picker);
  }

  public final void onSystemUnitSelected(ValuePicker picker, int pick, String value) {
    // Same pattern for the unit system index.
    viewModel.setUnitSystem(pick);
    picker.setSelectedIndex(pick);
    bindSystemUnit(picker);
  }

// Override methods

  @Override
  public void handleBackPressed() {
      // Unsaved changes lead to the save dialog; with none, the screen closes at once.
      if (viewModel.hasChanges()) {
      showSaveDialog();
    } else {
      closeScreen();
    }
  }

  public void applySettingsTypes(ProductSettingsType[] supportedTypes) {
    // Tracks whether ALARMS has come up yet in the loop, for the auto-lap separator.
    boolean hasAlarms = false;
    // Rows are only made visible, never hidden, except the pages row when its flag is off; types
    // the switch does not list change nothing.
    for (ProductSettingsType type : supportedTypes) {
      switch (type) {
        case WRIST:
          binding.wristGroup.setVisibility(View.VISIBLE);
          break;
        // All four goal types show the shared goals card and header, so any one of them shows the
        // card.
        case GOAL:
          binding.goalsCard.setVisibility(View.VISIBLE);
          binding.goalsGroup.setVisibility(View.VISIBLE);
          binding.textViewHeaderGoals.setVisibility(View.VISIBLE);
          break;
        case STEP_GOAL:
          binding.goalsCard.setVisibility(View.VISIBLE);
          binding.stepGoalsGroup.setVisibility(View.VISIBLE);
          binding.textViewHeaderGoals.setVisibility(View.VISIBLE);
          break;
        case CALORIES_GOAL:
          binding.goalsCard.setVisibility(View.VISIBLE);
          binding.caloriesGoalsGroup.setVisibility(View.VISIBLE);
          binding.textViewHeaderGoals.setVisibility(View.VISIBLE);
          break;
        case DISTANCE_GOAL:
          binding.goalsCard.setVisibility(View.VISIBLE);
          binding.distanceGoalsGroup.setVisibility(View.VISIBLE);
          binding.textViewHeaderGoals.setVisibility(View.VISIBLE);
          break;
        case TIME_FORMAT:
          binding.timeFormatGroup.setVisibility(View.VISIBLE);
          break;
        case SPEED_UNIT:
          binding.speedUnitGroup.setVisibility(View.VISIBLE);
          break;
        case SYSTEM_UNIT:
          binding.systemUnitGroup.setVisibility(View.VISIBLE);
          break;
        case LAP_CONFIGURATION:
          binding.autoLapGroup.setVisibility(View.VISIBLE);
          // The result depends on array order: ALARMS then LAP_CONFIGURATION shows the separator,
          // while LAP_CONFIGURATION then ALARMS leaves it hidden.
          if (hasAlarms) {
            binding.autoLapSeparator.setVisibility(View.VISIBLE);
          }
          break;
        case PAUSE_CONFIGURATION:
          binding.autoPauseGroup.setVisibility(View.VISIBLE);
          break;
        case ALARMS:
          binding.alarmsGroup.setVisibility(View.VISIBLE);
          hasAlarms = true;
          break;
        case WATCH_FACE:
          binding.watchfaceGroup.setVisibility(View.VISIBLE);
          break;
        case WATCH_FACE_IDO:
          binding.watchfaceIdoGroup.setVisibility(View.VISIBLE);
          break;
        case PAGES_CONFIGURATIONS:
          // With the flag off, the pages row is set GONE even though the device supports it.
          if (Boolean.TRUE.equals(WearableFeatureFlags.PAGES_CONFIGURATIONS_ENABLED)) {
            binding.pagesConfigurationGroup.setVisibility(View.VISIBLE);
          } else {
            binding.pagesConfigurationGroup.setVisibility(View.GONE);
          }
          break;
        case WEATHER_FORECAST:
        // Either weather type shows the same group; setWeatherVisible can still hide it later.
        case TEMPERATURE_UNIT:
          binding.weatherGroup.setVisibility(View.VISIBLE);
          break;
        case DO_NOT_DISTURB:
          binding.doNotDisturbGroup.setVisibility(View.VISIBLE);
          break;
        case AUTOMATIC_MOTION_RECOGNITION:
          binding.automaticMotionGroup.setVisibility(View.VISIBLE);
          break;
        case MUSIC:
          binding.musicGroup.setVisibility(View.VISIBLE);
          break;
        case HEART_RATE:
          binding.heartRateGroup.setVisibility(View.VISIBLE);
          break;
        case SPORTS:
          binding.sportsGroup.setVisibility(View.VISIBLE);
          break;
        case PAGE_SHORTCUTS:
          binding.pageShortcutsGroup.setVisibility(View.VISIBLE);
          break;
        case LANGUAGE:
          binding.languagesGroup.setVisibility(View.VISIBLE);
          break;
        case SEDENTARY_ALERT:
          if (Boolean.TRUE.equals(WearableFeatureFlags.SEDENTARY_ALERT_ENABLED)) {
            binding.sedentaryAlertGroup.setVisibility(View.VISIBLE);
          }
          break;
        case SMARTPHONE_NOTIFICATION_SCREEN:
          // Boolean.TRUE.equals treats a null flag as off.
          if (Boolean.TRUE.equals(WearableFeatureFlags.SMARTPHONE_NOTIFICATIONS_ENABLED)) {
            showSmartphoneNotificationGroup();
          }
          break;
      }
    }

    // Show Smartphone notification screen for IDO
    if (viewModel.getDevice().getAppModel().getCategory().equals(ConfigDeviceCategory.IDO)) {
      // IDO-category devices get the notification row after the loop, whatever the flag or the
      // supported types.
      showSmartphoneNotificationGroup();
    }
  }

  public final void showSmartphoneNotificationGroup() {
    binding.smartphoneNotificationScreenGroup.setVisibility(View.VISIBLE);
  }

  public final void openWatchFaceSettings() {
    ProductSettings productSettings = viewModel.getProductSettings();
    // Only OnCoach500 product settings carry watch face data; other types do nothing.
    if (productSettings instanceof ProductSettingsOnCoach500) {
      Bundle pageArgs = new Bundle();
      ProductSettingsOnCoach500 productOnCoach = (ProductSettingsOnCoach500)productSettings;

      pageArgs.putInt("com.torrodex.decathlonconnect.extra.WATCH_FACE_STYLE", productOnCoach.getWatchFaceStyle());
      // The date and activity gauge ints become booleans by equality with 1, so 0 gives false and
      // so does any other value, such as 2.
      pageArgs.putBoolean("com.torrodex.decathlonconnect.extra.WATCH_FACE_DATE", productOnCoach.getWatchFaceDate() == 1);
      pageArgs.putBoolean("com.torrodex.decathlonconnect.extra.WATCH_FACE_ACTIVITY_GAUGE", productOnCoach.getWatchFaceActivityGauge() == 1);

      openWatchFaces(viewModel.getDevice(), pageArgs);
    }
  }

  public void openWatchFaces(UserDeviceSdk device, Bundle bundle) {
    Intent intent = new Intent(this, WatchFacesActivity.class);
    intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", device);
    intent.putExtras(bundle);

    // The edited style and flags come back through onWatchFaceResult under the same extra keys.
    watchFaceLauncher.launch(intent);
  }

  @Override
  public void onDiscardChanges(DialogFragment dialogFragment) {
    // Discarding closes the screen without writing anything to the device.
    closeScreen();
  }

  @Override
  public void onSaveChanges(DialogFragment dialogFragment) {
    // Everything sent to the connection screen is read from the view model at this moment.
    UserDeviceSdk device = viewModel.getDevice();
    ProductSettings productSettings = viewModel.getProductSettings();
    DeviceWatchSettings watchSettings = viewModel.getState();
    DeviceSettings deviceSettings = viewModel.getDeviceManager();
    if (productSettings instanceof ProductSettingsOnCoach500) {
      // For OnCoach500 the device's auto-silent-disabled flag is set to the inverse of the product
      // settings' auto-silent mode before navigating.
      device.setAutoSilentModeDisabled(!((ProductSettingsOnCoach500) productSettings).isAutoSilentMode());
    }
    // Navigating also finishes this screen.
    navigateToConnection(device, watchSettings, deviceSettings);
  }

  public void closeScreen() {
    // Closes without saving; used both when there are no changes and when the user discards them.
    finish();
  }
}
