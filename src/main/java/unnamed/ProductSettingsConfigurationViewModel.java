/*
 * Holds the editable settings of one device for a settings screen and turns them into display
 * strings and picker models published through LiveData. initialize loads the registered device
 * asynchronously, normalizes a few values, and stores JSON snapshots of the product settings, user
 * settings, device manager, weather flag and enabled alarms. It then runs applyAllSettings, which
 * calls one update method for each settings type the device model lists. Each setter writes into
 * the current settings objects, sometimes rebuilding the DeviceWatchSettings wrapper, and posts
 * refreshed text. hasChanges serializes the same parts again and compares them with the snapshots.
 * Most branches depend on whether the settings object is ProductSettingsOnCoach500 or
 * ProductSettingsIDO, and goal and lap values move between stored numbers and picker indices
 * through toDisplayGoal, toSliderIndex, buildRange and indexOfLapValue.
 */
package unnamed;





import androidx.lifecycle.LifecycleOwner;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import android.app.Application;
import android.content.Context;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ProductSettingsType;
import com.torrodex.decathlonconnect.data.config.SupportedLanguage;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.DoublePickerArgumentsType;
import com.google.gson.Gson;

import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.productsettings.PageConfiguration;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsBC900;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettingsOnCoach500;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOLang;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOMenuItem;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.LongSitSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenstrualCycleSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenstrualReminderSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenuListSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

/**
 * Every published value goes out with postValue, so the update methods and setters can run on the
 * thread that delivers the device lookup as well as on the main thread.
 */
public class ProductSettingsConfigurationViewModel extends BaseViewModel {

    /**
     * Used only through getContext, to reach the application context for string and array
     * resources.
     */
    public final Application application;
    /**
     * Supplies the DeviceSettings kept in deviceManager and the default menu items that initialize
     * uses when a device's menu list is empty.
     */
    public final PreferencesAppManager repository;
    /**
     * Provides the account id used both to find the registered device and to read the user
     * profile.
     */
    public final AccountProvider userProvider;

    /**
     * Current wrapper of product settings, user settings, weather flag and alarms. Some setters
     * replace it with a new instance, while others mutate the objects it holds. hasChanges detects
     * both kinds of change because it serializes the contents rather than comparing references.
     */
    public DeviceWatchSettings state;
    /**
     * Read from repository in initialize. Its JSON is part of the change check, and
     * setTemperatureUnit writes the weather location into it.
     */
    public DeviceSettings deviceManager;

    /**
     * Starts as the device passed to initialize and is replaced by the registered device once the
     * lookup succeeds. The smartphone notification flag is stored on this object.
     */
    public UserDeviceSdk device;

    /**
     * One Gson instance serves every snapshot and every later comparison, so both sides of
     * hasChanges are written with the same serialization rules.
     */
    public final Gson gson;
    /**
     * Weather flag captured at load. It stays null until the lookup succeeds and is compared with
     * Objects.equals, so null on both sides counts as unchanged.
     */
    public Boolean initialWeatherForecast = null;
    /**
     * JSON of the product settings after the load-time normalizations. It is compared as plain
     * text against a fresh serialization in hasChanges.
     */
    public String initialProductSettingsJson = "";
    public String initialUserSettingsJson = "";
    /**
     * Sorted JSON strings of the alarms that were enabled at load. Sorting makes the comparison
     * independent of list order, and disabled alarms never enter the list.
     */
    public ArrayList<String> initialAlarmJsons = new ArrayList<>();
    /**
     * JSON of deviceManager at load, which includes the weather location.
     */
    public String initialRmJson = "";
    /**
     * Looks up the account's registered device entity, which initialize maps to a UserDeviceSdk.
     */
    public final DatabaseDeviceManager deviceService;
    /**
     * Supplies the profile read by getUserProfile.
     */
    public final DatabaseUserManager profileService;
    /**
     * Goal type that the IDO goal picker is currently editing. selectGoalType sets it, the IDO
     * branch of setGoalValue reads it, and it is STEPS until the first selection.
     */
    public GOAL_TYPE selectedGoalType = GOAL_TYPE.STEPS;

    /**
     * Settings types of the device model, posted once after the device lookup succeeds, before the
     * row texts are filled.
     */
    public final MutableLiveData<ProductSettingsType[]>  settingsTypesLiveData  = new MutableLiveData<>();
    /**
     * Only ever posted as false, and only for devices whose SDK type is IDO.
     */
    public final MutableLiveData<Boolean>  dataVisibleLiveData  = new MutableLiveData<>();
    /**
     * Both lap flags follow the stored lap configuration: false for configuration 0 and true for 1
     * and 2. lapSummaryLiveData holds the lap label followed by the value and unit.
     */
    public final MutableLiveData<Boolean>  lapEnabledLiveData  = new MutableLiveData<>();
    public final MutableLiveData<Boolean>  lapSwitchLiveData  = new MutableLiveData<>();
    public final MutableLiveData<Boolean>  pauseEnabledLiveData  = new MutableLiveData<>();
    /**
     * Text shown for each settings row. Each value is built from string resources and posted
     * whenever the matching update method or setter runs.
     */
    public final MutableLiveData<String>  wristLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  stepGoalLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  distanceGoalLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  caloriesGoalLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  goalLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  speedLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  timeFormatLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  lapSummaryLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  unitLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  weatherForecastLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  musicLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  heartRateLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  menstrualLiveData  = new MutableLiveData<>();
    /**
     * Single-column picker models holding labels and a selected index. Each posting method builds
     * the labels and the index from the same goal type and units, so the index points into that
     * array.
     */
    public final MutableLiveData<ValuePicker>  wristPickerLiveData  = new MutableLiveData<>();
    public final MutableLiveData<ValuePicker>  unitPickerLiveData  = new MutableLiveData<>();
    public final MutableLiveData<ValuePicker>  speedPickerLiveData  = new MutableLiveData<>();
    public final MutableLiveData<ValuePicker>  distancePickerLiveData  = new MutableLiveData<>();
    public final MutableLiveData<ValuePicker>  stepsPickerLiveData  = new MutableLiveData<>();
    public final MutableLiveData<ValuePicker>  caloriesPickerLiveData  = new MutableLiveData<>();
    public final MutableLiveData<ValuePicker>  timeFormatPickerLiveData  = new MutableLiveData<>();
    /**
     * Two-column picker models. INIT values also carry the left-hand labels and index, while
     * UPDATE_RIGHT_VALUES values pass null for those and replace only the right-hand values, index
     * and unit.
     */
    public final MutableLiveData<DoublePickerArguments>  lapPickerLiveData  = new MutableLiveData<>();
    public final MutableLiveData<DoublePickerArguments>  goalPickerLiveData  = new MutableLiveData<>();
    /**
     * Activated or deactivated texts for motion recognition, do not disturb, alarms and
     * notifications, plus the display name of the device language.
     */
    public final MutableLiveData<String>  motionRecognitionLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  doNotDisturbLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  languageLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  alarmsLiveData  = new MutableLiveData<>();
    public final MutableLiveData<String>  notificationLiveData  = new MutableLiveData<>();


    /**
     * Stores the collaborators only. Nothing is loaded and no LiveData is posted until initialize
     * runs.
     */
    public ProductSettingsConfigurationViewModel(
            Application application,
            PreferencesAppManager repository,
            AccountProvider userProvider,
            DatabaseDeviceManager deviceService,
            DatabaseUserManager profileService) {

        this.application = application;
        this.repository = repository;
        this.userProvider = userProvider;
        this.deviceService = deviceService;
        this.profileService = profileService;

        // Shared by the snapshots taken in initialize and the comparisons in hasChanges.
        gson = new Gson();
    }

    /**
     * These static pass-throughs let the anonymous SingleObserver in initialize reach this
     * instance's members. applyDeviceSettings runs applyAllSettings, and sortQuickSports runs
     * sortByKey.
     */
    public static Gson gsonOf(ProductSettingsConfigurationViewModel viewModel) {
        return viewModel.gson;
    }

    public static PreferencesAppManager repositoryOf(ProductSettingsConfigurationViewModel viewModel) {
        return viewModel.repository;
    }

    public static MutableLiveData settingsTypesLiveDataOf(ProductSettingsConfigurationViewModel viewModel) {
        return viewModel.settingsTypesLiveData;
    }

    public static UserDeviceSdk deviceOf(ProductSettingsConfigurationViewModel viewModel) {
        return viewModel.device;
    }

    public static void setDeviceOf(ProductSettingsConfigurationViewModel viewModel, UserDeviceSdk device) {
        viewModel.device = device;
    }

    public static void applyDeviceSettings(ProductSettingsConfigurationViewModel viewModel) {
        viewModel.applyAllSettings();
    }

    /**
     * The raw Map type leaves the key and value types unchecked at the call site. The map is
     * handed straight to sortByKey.
     */
    public static Map sortQuickSports(ProductSettingsConfigurationViewModel viewModel, Map map) {
        return viewModel.sortByKey(map);
    }

    //region public methods
    /**
     * Binds the device and its settings, then loads the registered device and keeps a snapshot of the initial state.
     */
    public void initialize(UserDeviceSdk device, DeviceWatchSettings state) {

        // Both fields must be set before the lookup starts, because onSuccess reads state for the
        // alarms, weather flag and settings, and reads the device's app model for the settings
        // types.
        this.device = device;
        this.state = state;

        // Taken before the lookup so that getDeviceManager returns it when the snapshot is built
        // in onSuccess.
        this.deviceManager = repository.getDeviceSettings();

        // Finds the device registered for this account by the app model's name and converts it to
        // a UserDeviceSdk. The result arrives in onSuccess or onError.
        deviceService.findDeviceForUser(userProvider.getAccountId(), device.getAppModel().name())
                .map(DeviceEntityMapper.COMPANION::toSdk)
                .subscribe(new SingleObserver<UserDeviceSdk>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onSuccess(UserDeviceSdk registeredDevice) {
                        // Fetched once here for the quick sport sorting. The menu defaulting below
                        // fetches the settings again, which is the same object as long as state
                        // has not been replaced in between.
                        ProductSettings settings = getProductSettings();

                        // Read from the device passed to initialize, because the field is swapped
                        // for the registered device only near the end of this callback.
                        ProductSettingsType[] settingsTypes = deviceOf(ProductSettingsConfigurationViewModel.this).getAppModel().getSettingsTypes();
                        if (settings instanceof ProductSettingsIDO) {
                            ProductSettingsIDO productSettingsIDO = (ProductSettingsIDO) settings;
                            // Sorting before the snapshot means that a later
                            // setQuickSportShortcuts with the same entries serializes in the same
                            // key order, so hasChanges does not report a change caused only by map
                            // ordering.
                            productSettingsIDO.setQuickSportShortcuts(sortQuickSports(ProductSettingsConfigurationViewModel.this, productSettingsIDO.getQuickSportShortcuts()));
                        }

                        // Null alarms leave initialAlarmJsons empty. hasChanges builds its list
                        // the same way, so null on both sides compares equal.
                        if (state.getAlarms() != null) {
                            for (WatchAlarm a : state.getAlarms()) {
                                if (a.isEnabled()) {
                                    // Only enabled alarms are serialized. Turning an alarm off
                                    // removes its entry, which still changes the sorted list.
                                    initialAlarmJsons.add(gsonOf(ProductSettingsConfigurationViewModel.this).toJson(a));
                                }
                            }

                            Collections.sort(initialAlarmJsons);
                        }

                        // For these two SDK types the settings are cast to ProductSettingsIDO
                        // without a check, so the settings must be of that type.
                        if (device.getSdkDeviceType() == SdkDeviceType.CW500M || device.getSdkDeviceType() == SdkDeviceType.CW500S) {

                            ProductSettingsIDO productSettings0 = (ProductSettingsIDO) getProductSettings();
                            MenuListSettings menuListSettings = productSettings0.getMenuListSettings();
                            // An empty menu list is filled with the repository defaults before the
                            // snapshot, so the defaults count as the starting state and not as an
                            // unsaved change.
                            if(menuListSettings.getItems().isEmpty()) {
                                menuListSettings.setItems(repositoryOf(ProductSettingsConfigurationViewModel.this).getDefaultMenuItems());
                            }
                        }

                        // The snapshots are taken after the normalizations above and before any UI
                        // update, so hasChanges compares against exactly what the screen shows
                        // first.
                        initialWeatherForecast = state.getEnabled();
                        initialUserSettingsJson = gsonOf(ProductSettingsConfigurationViewModel.this).toJson(getUserSettings());
                        initialProductSettingsJson = gsonOf(ProductSettingsConfigurationViewModel.this).toJson(getProductSettings());
                        // The device manager JSON includes the weather location that
                        // setTemperatureUnit can change.
                        initialRmJson = gsonOf(ProductSettingsConfigurationViewModel.this).toJson(getDeviceManager());
                        // Swapped only now. Everything above worked with the device passed in, and
                        // applyAllSettings below works with the registered one.
                        setDeviceOf(ProductSettingsConfigurationViewModel.this, registeredDevice);
                        // Posted before the row texts so that observers know which settings types
                        // to lay out.
                        settingsTypesLiveDataOf(ProductSettingsConfigurationViewModel.this).postValue(settingsTypes);
                        // Fills every row's text and picker for the settings types of the
                        // registered device's model.
                        applyDeviceSettings(ProductSettingsConfigurationViewModel.this);

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged. Nothing is posted, so the settings types, row
                        // texts and snapshots stay unset.
                        Logger.logThrowable("ProductSettingsConfigurationViewModel", "", e);
                    }
                });
    }

    /**
     * Dispatches one update for each settings type of the device model, and types not listed in
     * the switch are ignored. The language, do-not-disturb, motion and menstrual updaters cast to
     * ProductSettingsIDO without checking, and updateAlarmsText needs a non-null alarm list, so
     * the model may list those types only when these conditions hold. device must already be set.
     */
    public final void applyAllSettings() {
        ProductSettingsType[] settingsTypes = device.getAppModel().getSettingsTypes();
        for (ProductSettingsType settingType : settingsTypes) {
            switch (settingType) {
                case WRIST:
                    updateWristText();
                    break;
                case SYSTEM_UNIT:
                    updateUnitPicker();
                    break;
                case TIME_FORMAT:
                    updateTimeFormatPicker();
                    break;
                case ALARMS:
                    updateAlarmsText();
                    break;
                case WEATHER_FORECAST:
                    updateWeatherText();
                    break;
                case HEART_RATE:
                    updateHeartRateText();
                    break;
                case MENSTRUAL:
                    updateMenstrualText();
                    break;
                case MUSIC:
                    updateMusicText();
                    break;
                case GOAL:
                    updateGoalPickers();
                    break;
                case DISTANCE_GOAL:
                    updateDistanceGoal();
                    break;
                case STEP_GOAL:
                    updateStepsGoal();
                    break;
                case CALORIES_GOAL:
                    updateCaloriesGoal();
                    break;
                case LAP_CONFIGURATION:
                    updateLapConfiguration();
                    break;
                case PAUSE_CONFIGURATION:
                    updatePauseText();
                    break;
                case SPEED_UNIT:
                    updateSpeedPicker();
                    break;
                case AUTOMATIC_MOTION_RECOGNITION:
                    updateMotionText();
                    break;
                case DO_NOT_DISTURB:
                    updateDndText();
                    break;
                case LANGUAGE:
                    updateLanguageText();
                    break;
                case SMARTPHONE_NOTIFICATION_TOGGLE:
                // Both notification types share one updater, which chooses its source from the
                // device category.
                case SMARTPHONE_NOTIFICATION_SCREEN:
                    updateSmartphoneNotification();
                    break;
            }
        }

        // dataVisible is posted only here, and only for the IDO SDK type.
        if (device.getSdkDeviceType().equals(SdkDeviceType.IDO)) {
            dataVisibleLiveData.postValue(false);
        }
    }

    /**
     * Returns the current state of device setting.
     *
     * @return The current state of device setting.
     */
    public ProductSettings getProductSettings() {
        return state.getProductSettings();
    }

    /**
     * Binds the observer for the owner's lifecycle. An observer that becomes active receives the
     * last posted array.
     */
    public void observeSettingsTypes(LifecycleOwner owner, Observer<ProductSettingsType[]> observer) {
        settingsTypesLiveData.observe(owner, observer);
    }

    /**
     * Replaces the product settings of the current state.
     */
    public void setProductSettings(ProductSettings settings) {
        // Builds a new wrapper from the given settings and the current user settings, weather flag
        // and alarms. The previous settings object is no longer reachable through state.
        this.state = new DeviceWatchSettings(settings,
                state.getUserSettings(),
                state.getEnabled(),
                state.getAlarms()
        );

        // Only the notification text is refreshed, because for the ONCOACH category it depends on
        // the product settings' auto silent mode. The other rows keep their last posted text.
        updateSmartphoneNotification();
    }

    /**
     * Replaces the alarms of the current state.
     */
    public void setAlarms(List<WatchAlarm> alarms) {
        // Rebuilt so that state holds the caller's list. hasChanges later compares the enabled
        // entries of that list with the snapshot.
        this.state = new DeviceWatchSettings(getProductSettings(),
                getUserSettings(),
                state.getEnabled(),
                alarms
        );

        // updateAlarmsText streams the list, so alarms must not be null here.
        updateAlarmsText();
    }

    /**
     * Copies the given long sit reminder settings into the product settings.
     */
    public void setLongSitSettings(LongSitSettings value) {

        // Settings that are not ProductSettingsIDO ignore the call entirely.
        ProductSettings productSettings = getProductSettings();
        if (productSettings instanceof ProductSettingsIDO) {
            ProductSettingsIDO productSettingsIDO = (ProductSettingsIDO) productSettings;
            // The fields are copied into the existing LongSitSettings object rather than replacing
            // it, so the object held by the settings keeps its identity.
            productSettingsIDO.getLongSitSettings().setOnOff(value.isOnOff());
            productSettingsIDO.getLongSitSettings().setStartHour(value.getStartHour());
            productSettingsIDO.getLongSitSettings().setStartMinute(value.getStartMinute());
            productSettingsIDO.getLongSitSettings().setEndHour(value.getEndHour());
            productSettingsIDO.getLongSitSettings().setEndMinute(value.getEndMinute());

            // The wrapper is rebuilt with the same settings object, whose long sit values were
            // already changed by the setters above.
            this.state = new DeviceWatchSettings(productSettingsIDO,
                    state.getUserSettings(),
                    state.getEnabled(),
                    state.getAlarms()
            );
        }
    }

    /**
     * Sets the page configuration when it has pages.
     */
    public void setPageConfiguration(PageConfiguration pageConfiguration) {

        // A null configuration, or one with no pages, leaves the current configuration in place,
        // and only ProductSettingsBC900 accepts one. Nothing is posted and state is not rebuilt.
        if(pageConfiguration != null && !pageConfiguration.getPages().isEmpty()) {
            ProductSettings productSettings = getProductSettings();
            if(productSettings instanceof ProductSettingsBC900) {
                ((ProductSettingsBC900)productSettings).setPageConfiguration(pageConfiguration);
            }
        }
    }

    /**
     * Sets the quick sport shortcuts, sorted by sport type.
     */
    public void setQuickSportShortcuts(Map<ProductSettingsIDO.QuickSportType, Boolean> shortcuts) {
        // The keys are sorted with sortByKey, the same order used at load, so equal content
        // produces equal JSON.
        ProductSettings productSettings = getProductSettings();
        if (productSettings instanceof ProductSettingsIDO) {
            ((ProductSettingsIDO) productSettings).setQuickSportShortcuts(sortByKey(shortcuts));

            this.state = new DeviceWatchSettings(productSettings,
                    state.getUserSettings(),
                    state.getEnabled(),
                    state.getAlarms()
            );
        }
    }

    /**
     * Returns a new LinkedHashMap whose iteration order follows the natural ordering of the keys,
     * which also fixes the order in which Gson writes them. The input map is not modified. For
     * example, entries {C=true, A=false} come back as A=false, then C=true.
     */
    public final Map<ProductSettingsIDO.QuickSportType, Boolean> sortByKey(Map<ProductSettingsIDO.QuickSportType, Boolean> unsorted) {

        return unsorted.entrySet().stream()

                .sorted(Map.Entry.comparingByKey())

                .collect(Collectors.toMap(
                        Map.Entry::getKey,
                        Map.Entry::getValue,

                        ProductSettingsConfigurationViewModel::selectFirst,

                        LinkedHashMap::new
                ))
                ;
    }

    /**
     * Merge function for toMap: when two entries share a key, the earlier value is kept. Entries
     * taken from one Map's entrySet have distinct keys.
     */
    public static Boolean selectFirst(Boolean a, Boolean b) {
        return a;
    }

    /**
     * Sets the speed or pace display.
     */
    public void setSpeedOrPace(int speedOrPace) {
        // Only ProductSettingsOnCoach500 holds speed or pace. speedOrPace is used directly as an
        // index into the labels for the current units, so it must lie within that array.
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            ((ProductSettingsOnCoach500) getProductSettings()).setSpeedOrPace(speedOrPace);

            int units = ((ProductSettingsOnCoach500) getProductSettings()).getUnits();
            String[] unitTypes = SettingsHelper.getSpeedUnits(getContext(), units);

            speedLiveData.postValue(unitTypes[speedOrPace]);

        }
    }

    /**
     * Sets or unsets the user has changed the Distance Goal.
     *
     */
    public void setDistanceGoal(int distanceSubGoal) {
        // distanceSubGoal is a picker index, not a distance. With units 0 the display range equals
        // the stored range, so the value is min + step × index, clamped. For example, with min 1
        // and step 1, index 3 gives 4, stored as 4000 in goal slot 1. With units 1 the picker
        // walks the converted range: the picked value is converted back for storage, while the
        // text keeps the converted number.
        if (getProductSettings() instanceof ProductSettingsIDO) {
            GOAL_TYPE selGoal = GOAL_TYPE.DISTANCE;
            // getUnitMode gives the units code that toDisplayGoal and the label helpers expect.
            int units = SettingsHelper.getUnitMode((ProductSettingsIDO) getProductSettings());

            // Both boundaries are in display units, so for units 1 they come from kmToMilesInt.
            int minboundary = toDisplayGoal(selGoal, selGoal.getMinValue(), units);
            int maxBoundary = toDisplayGoal(selGoal, selGoal.getMaxValue(), units);

            int step = selGoal.getStep() * distanceSubGoal;
            int goalValue1 = minboundary + step;

            // Converts from display units back to stored units. For any units code other than 1
            // this returns the value unchanged.
            int formatDisplayGoalValue = toDisplayGoalInverse(selGoal, goalValue1, units);

            // Clamped to the unconverted range, because this is the value written to the settings.
            int goalValue = Math.max(formatDisplayGoalValue, selGoal.getMinValue());
            goalValue = Math.min(goalValue, selGoal.getMaxValue());

            int displayValue = goalValue;

            // For units 1 the text shows the slider-side value clamped to the converted range, so
            // the shown number matches the picker label rather than the converted-back value.
            if (units == 1) {
                int step2 = selGoal.getStep() * distanceSubGoal;
                int goalValue2 = minboundary + step2;

                int finalFilter = Math.max(goalValue2, minboundary);
                finalFilter = Math.min(finalFilter, maxBoundary);

                displayValue = finalFilter;
            }

            // Update Products
            int goal = goalValue * 1000;
            ((ProductSettingsIDO) getProductSettings()).setGoal(1, goal);

            // The unit label comes from the same units code used to build the range.
            distanceGoalLiveData.postValue(displayValue + " " + UnitFormatter.getInstance().getMileLabel(getContext(), units));

        }
    }


    /**
     * Sets or unsets the user has changed the Calories Goal.
     *
     */
    public void setCaloriesGoal(int caloriesSubGoal) {
        // Uses the same index-to-value arithmetic as steps: the value is min + step × index,
        // clamped to the range, and is written to goal slot 2 with no unit conversion. For
        // example, with min 100 and step 50, index 2 gives 200.
        if (getProductSettings() instanceof ProductSettingsIDO) {

            GOAL_TYPE selGoal = GOAL_TYPE.CALORIES;
            int units = SettingsHelper.getUnitMode((ProductSettingsIDO) getProductSettings());

            int minboundary = toDisplayGoal(selGoal, selGoal.getMinValue(), units);
            int maxBoundary = toDisplayGoal(selGoal, selGoal.getMaxValue(), units);

            int step = selGoal.getStep() * caloriesSubGoal;
            int goalValue = minboundary + step;

            int goalValue2 = Math.max(goalValue, minboundary);
            int goalValue3 = Math.min(goalValue2, maxBoundary);

            ((ProductSettingsIDO) getProductSettings()).setGoal(2, goalValue3);

            // The text uses the buildRange label at the same index rather than the computed
            // number. For an in-range index both come from min + step × index, and the index must
            // lie within the labels array.
            String[] labels = this.buildRange(selGoal, units);

            caloriesGoalLiveData.postValue(labels[caloriesSubGoal] + " " + getContext().getString(R.string.params_unit_energy_label_kcal));

        }
    }

    /**
     * Sets the Steps Goal.
     *
     */
    public void setStepsGoal(int stepSubGoal) {
        // Writes goal slot 0. For example, with min 1000 and step 500, index 4 gives 1000 + 2000 =
        // 3000.
        if (getProductSettings() instanceof ProductSettingsIDO) {

            GOAL_TYPE selGoal = GOAL_TYPE.STEPS;
            int units = SettingsHelper.getUnitMode((ProductSettingsIDO) getProductSettings());

            int minboundary = toDisplayGoal(selGoal, selGoal.getMinValue(), units);
            int maxBoundary = toDisplayGoal(selGoal, selGoal.getMaxValue(), units);

            int step = selGoal.getStep() * stepSubGoal;
            int goalValue = minboundary + step;

            // Clamping keeps the stored value inside the range, but labels[stepSubGoal] below
            // still needs an index within the array.
            int goalValue2 = Math.max(goalValue, minboundary);
            int goalValue3 = Math.min(goalValue2, maxBoundary);

            ((ProductSettingsIDO) getProductSettings()).setGoal(0, goalValue3);

            String[] labels = buildRange(selGoal, units);
            stepGoalLiveData.postValue(labels[stepSubGoal] + " " + getContext().getString(R.string.params_unit_goal_label_steps));

        }
    }

    /**
     * Returns the current device manager.
     *
     * @return The current device manager.
     */
    public DeviceSettings getDeviceManager() {
        return deviceManager;
    }

    /**
     * Returns the current user settings.
     *
     * @return The current user settings.
     */
    public UserSettings getUserSettings() {
        return state.getUserSettings();
    }

    /**
     * Returns the current state of device setting.
     *
     * @return The current state of device setting.
     */
    public DeviceWatchSettings getState() {
        return state;
    }

    public UserDeviceSdk getDevice() {
        return device;
    }

    /**
     * Returns null when the settings are not ProductSettingsIDO, so callers must handle null.
     */
    public MenstrualCycleSettings getMenstrualCycleSettings() {
        ProductSettings productSettings = getProductSettings();
        if (productSettings instanceof ProductSettingsIDO) {
            return ((ProductSettingsIDO) productSettings).getMenstrualCycleSettings();
        }
        return null;
    }

    /**
     * Same as the cycle getter: null unless the settings are ProductSettingsIDO.
     */
    public MenstrualReminderSettings getMenstrualReminderSettings() {
        ProductSettings productSettings = getProductSettings();
        if (productSettings instanceof ProductSettingsIDO) {
            return ((ProductSettingsIDO) productSettings).getMenstrualReminderSettings();
        }
        return null;
    }

    /**
     * Rebuilds the same five views of the state that initialize captured and returns true if any
     * of them differ. Because the comparison uses JSON text, in-place edits to the settings
     * objects are detected even though the snapshot holds no references to them. Values stored on
     * device itself, such as the notification flag, are not part of the comparison.
     */
    public boolean hasChanges() {
        // Built exactly like initialAlarmJsons: enabled alarms only, serialized, then sorted, so
        // list order and disabled alarms do not count.
        ArrayList<String> nextAlarmJsons = new ArrayList<>();
        if (state.getAlarms() != null) {
            for (WatchAlarm a : state.getAlarms()) {
                if (a.isEnabled()) {
                    nextAlarmJsons.add(gson.toJson(a));
                }
            }

            Collections.sort(nextAlarmJsons);
        }

        boolean isAlarmsChanged = !initialAlarmJsons.equals(nextAlarmJsons);

        String nextProductSettingsJson = gson.toJson(getProductSettings());
        String nextUserSettingsJson = gson.toJson(getUserSettings());
        String nextRmJson = gson.toJson(getDeviceManager());

        // Objects.equals handles a null weather flag on either side.
        boolean isWeatherForecastChanged = !Objects.equals(initialWeatherForecast, state.getEnabled());
        boolean isProductSettingsChanged = !initialProductSettingsJson.equals(nextProductSettingsJson);
        boolean isUserSettingsChanged = !initialUserSettingsJson.equals(nextUserSettingsJson);
        boolean isDeviceManagerChanged = !initialRmJson.equals(nextRmJson);

        return isProductSettingsChanged || isUserSettingsChanged || isDeviceManagerChanged || isWeatherForecastChanged || isAlarmsChanged;
    }
    //endregion

//region Updates
    public final void updateWristText() {
        // Only UserSettingsGeneric carries handedness. Index 1 means right-handed, matching
        // setWristSide, so the wrist labels need at least two entries.
        if (getUserSettings() instanceof UserSettingsGeneric) {
            String[] labels = UserDeviceSdk.Wrist.getLabels(getContext());
            int isRight = ((UserSettingsGeneric) state.getUserSettings()).isRightHanded() ? 1 : 0;
            wristPickerLiveData.postValue(new ValuePicker(labels, isRight));
            wristLiveData.postValue(labels[isRight]);
        }
    }

    /**
     * For ProductSettingsOnCoach500 the stored units value is used directly as the index. For
     * ProductSettingsIDO, unit distance 1 maps to index 0 and any other value to index 1, which is
     * the reverse of what setUnitSystem writes. Other settings types post nothing.
     */
    public final void updateUnitPicker() {

        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            String[] unitTypes = getContext().getResources().getStringArray(R.array.unit_types);
            int units = ((ProductSettingsOnCoach500) getProductSettings()).getUnits();
            unitPickerLiveData.postValue(new ValuePicker(unitTypes, units));
            unitLiveData.postValue(unitTypes[units]);

        } else if (getProductSettings() instanceof ProductSettingsIDO) {
            String[] unitTypes = getContext().getResources().getStringArray(R.array.unit_types);

            int units;
            if (((ProductSettingsIDO) getProductSettings()).getUnitDistance() == 1) {
                units = 0;
            } else {
                units = 1;
            }

            unitPickerLiveData.postValue(new ValuePicker(unitTypes, units));
            unitLiveData.postValue(unitTypes[units]);

        }
    }

    /**
     * Only ProductSettingsOnCoach500 is handled. The label set depends on the units, and the
     * stored speedOrPace selects within it, the same indexing that setSpeedOrPace uses.
     */
    public final void updateSpeedPicker() {

            if (getProductSettings() instanceof ProductSettingsOnCoach500) {

                int units = ((ProductSettingsOnCoach500) getProductSettings()).getUnits();
                String[] unitTypes = SettingsHelper.getSpeedUnits(getContext(), units);
                int speedOrPace = ((ProductSettingsOnCoach500) getProductSettings()).getSpeedOrPace();
                speedPickerLiveData.postValue(new ValuePicker(unitTypes, speedOrPace));

                speedLiveData.postValue(unitTypes[speedOrPace]);

            }
    }

    /**
     * Both branches post the picker and the text at the same index. Settings of any other type
     * leave both unposted.
     */
    public final void updateTimeFormatPicker() {

        if (getProductSettings() instanceof ProductSettingsOnCoach500) {

            String[] timeFormatTypes = getContext().getResources().getStringArray(R.array.time_format_types);
            int timeFormat = ((ProductSettingsOnCoach500) getProductSettings()).getTimeFormat();
            // OnCoach time format 1 maps to picker index 0; setTimeFormat writes the reverse.
            int index = timeFormat == 1 ? 0 : 1;

            timeFormatPickerLiveData.postValue(new ValuePicker(timeFormatTypes, index));
            timeFormatLiveData.postValue(timeFormatTypes[index]);

        } else if (getProductSettings() instanceof ProductSettingsIDO) {


            String[] timeFormatTypes = getContext().getResources().getStringArray(R.array.time_format_types);
            int timeFormat = ((ProductSettingsIDO) getProductSettings()).getUnitTimeMode();
            // IDO time mode 2 maps to picker index 0, and setTimeFormat writes 2 for index 0.
            int index = timeFormat == 2 ? 0 : 1;

            timeFormatPickerLiveData.postValue(new ValuePicker(timeFormatTypes, index));
            timeFormatLiveData.postValue(timeFormatTypes[index]);

        }
    }

    /**
     * Pause configuration 0 means enabled and 1 means disabled, matching setPauseEnabled. Any
     * other value posts nothing, so the switch keeps its previous state.
     */
    public final void updatePauseText() {

        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            int configuration = ((ProductSettingsOnCoach500) getProductSettings()).getPauseConfiguration();

            switch (configuration) {
                case 0:
                    pauseEnabledLiveData.postValue(true);
                    break;
                case 1:
                    pauseEnabledLiveData.postValue(false);
                    break;
            }
        }
    }

    /**
     * Rebuilds the lap row from the stored configuration and data: 0 clears both lap flags, 1
     * stores seconds and shows minutes, and 2 stores the distance scaled by 1000. For example,
     * configuration 1 with data 300 shows 5 minutes at picker index 4, and configuration 2 with
     * data 5000 shows 5 at index 4.
     */
    public final void updateLapConfiguration() {

        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            int configuration = ((ProductSettingsOnCoach500) getProductSettings()).getLapConfiguration();
            int value = ((ProductSettingsOnCoach500) getProductSettings()).getLapData();
            int units = ((ProductSettingsOnCoach500) getProductSettings()).getUnits();

            StringBuilder stringBuilder = new StringBuilder();

            // The label goes first so that the value and unit are appended after it.
            stringBuilder.append(getLapLabel(configuration));

            switch (configuration) {
                case 0:
                    lapEnabledLiveData.postValue(false);
                    lapSwitchLiveData.postValue(false);
                    break;

                case 1:
                    lapEnabledLiveData.postValue(true);
                    lapSwitchLiveData.postValue(true);

                    // Integer division, so 330 seconds shows as 5 minutes.
                    value /= 60;
                    String timeUnit = getLapUnitLabel(configuration, units);

                    DoublePickerArguments doublePickerArguments = new DoublePickerArguments(
                            null,
                            null,

                            NumberFormatter.formatter.range(1, 99),

                            indexOfLapValue(configuration, value),

                            timeUnit,
                            DoublePickerArgumentsType.UPDATE_RIGHT_VALUES);

                    // Only the right column is sent. The left lap-type column is set up by
                    // updateLapPicker or setLapEnabled.
                    lapPickerLiveData.postValue(doublePickerArguments);

                    stringBuilder.append(" - ");
                    stringBuilder.append(value);
                    stringBuilder.append(timeUnit);

                    break;

                case 2:
                    lapEnabledLiveData.postValue(true);
                    lapSwitchLiveData.postValue(true);

                    // Integer division drops any remainder below 1000, so 5500 shows as 5.
                    value /= 1000;
                    String distanceUnit = getLapUnitLabel(configuration, units);

                    DoublePickerArguments doublePickerArguments1 = new DoublePickerArguments(
                            null,
                            null,
                            NumberFormatter.formatter.range(1, 99),
                            indexOfLapValue(configuration, value),
                            distanceUnit,
                            DoublePickerArgumentsType.UPDATE_RIGHT_VALUES);

                    lapPickerLiveData.postValue(doublePickerArguments1);

                    stringBuilder.append(" - ");
                    stringBuilder.append(value);
                    stringBuilder.append(distanceUnit);

                    break;
            }

            // Posted for configurations 0, 1 and 2 alike, after the switch.
            lapSummaryLiveData.postValue(stringBuilder.toString());
        }
    }

    /**
     * Builds the two-column goal picker from the device model's supported goal types. The left
     * labels are the goal names, the right values come from buildRange for the selected goal, and
     * the right index is the slider position of the saved value. The ProductSettingsOnCoach500
     * branch picks the goal from the stored indicator, while the ProductSettingsIDO branch always
     * opens on the first supported goal.
     */
    public final void updateGoalPickers() {
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {

            GOAL_TYPE[] supportedGoals = device.getAppModel().getSupportedGoalTypes();
            String[] goalLabels = new String[supportedGoals.length];
            // Maps each goal type to its position in supportedGoals, so that findFitnessGoalIndex
            // can turn the stored indicator into a left index. An indicator without a match falls
            // back to 0.
            EnumMap<GOAL_TYPE, Integer> goalMap = new EnumMap<>(GOAL_TYPE.class);

            for (int x = 0; x < supportedGoals.length; x++) {
                goalLabels[x] = getContext().getString(supportedGoals[x].getLabelResId());
                goalMap.put(supportedGoals[x], x);
            }

            int goalIndex = findFitnessGoalIndex(goalMap);

            int units = ((ProductSettingsOnCoach500) getProductSettings()).getUnits();

            GOAL_TYPE selGoal = supportedGoals[goalIndex];
            String[] subGoal = buildRange(selGoal, units);
            // Distance is stored scaled by 1000, so it is divided back before rounding. The other
            // types are used as stored.
            int value = selGoal == GOAL_TYPE.DISTANCE ? ((ProductSettingsOnCoach500) getProductSettings()).getFitnessGoalValue() / 1000 : ((ProductSettingsOnCoach500) getProductSettings()).getFitnessGoalValue();

            // Rounded to the goal's step so the value lines up with one of the range entries.
            value = NumberFormatter.formatter.roundToStep(value, selGoal.getStep());

            // toSliderIndex converts to display units and clamps, so a saved value outside the
            // range still gives a valid index. For example, with min 1000 and step 500, a saved
            // 3000 gives (3000 - 1000) / 500 = 4.
            int indexValues = toSliderIndex(selGoal, value, units);
            goalPickerLiveData.postValue(new DoublePickerArguments(goalLabels, goalIndex, subGoal, indexValues, getGoalUnitLabel(selGoal, units), DoublePickerArgumentsType.INIT));
            goalLiveData.postValue(formatGoal(selGoal, subGoal[indexValues], units));

        } else if (getProductSettings() instanceof ProductSettingsIDO) {

            GOAL_TYPE[] supportedGoals = device.getAppModel().getSupportedGoalTypes();
            String[] goalLabels = new String[supportedGoals.length];

            for (int x = 0; x < supportedGoals.length; x++) {
                goalLabels[x] = getContext().getString(supportedGoals[x].getLabelResId());
            }

            // Unit distance 1 maps to units 0 and anything else to 1, the same mapping as
            // updateUnitPicker.
            int units = ((ProductSettingsIDO) getProductSettings()).getUnitDistance() == 1 ? 0 : 1;

            // The IDO picker opens on the first supported goal regardless of selectedGoalType, and
            // the left index posted below is 0 to match.
            GOAL_TYPE selGoal = supportedGoals[0];
            String[] subGoals = buildRange(selGoal, units);
            // getGoalValue casts to ProductSettingsIDO and returns 0 for goal types that have no
            // slot.
            int savedValue = getGoalValue(selGoal);
            savedValue = NumberFormatter.formatter.roundToStep(savedValue, selGoal.getStep());

            int indexValues = toSliderIndex(selGoal, savedValue, units);

            goalPickerLiveData.postValue(new DoublePickerArguments(goalLabels, 0, subGoals, indexValues, getGoalUnitLabel(selGoal, units), DoublePickerArgumentsType.INIT));
            goalLiveData.postValue(formatGoal(selGoal, subGoals[indexValues], units));

        }
    }

    /**
     * Unit suffix for the picker and for formatGoal: minutes for both time types, the steps and
     * kcal labels, and for distance the label UnitFormatter picks for the units code. Any other
     * type gets null.
     */
    public final String getGoalUnitLabel(GOAL_TYPE g, int units) {
        switch (g) {

            case TIME:
            case ACTIVE_TIME:
                return getContext().getString(R.string.params_unit_time_label_minute);

            case STEPS:
                return getContext().getString(R.string.params_unit_goal_label_steps);

            case CALORIES:
                return getContext().getString(R.string.params_unit_energy_label_kcal);

            case DISTANCE:
                return UnitFormatter.getInstance().getMileLabel(getContext(), units);

            default:
                return null;
        }
    }

    /**
     * Produces the value, then the unit label (skipped for steps and calories), then a space and
     * the goal name. For a distance goal this gives "5", followed by the distance unit label, a
     * space and the distance goal name.
     */
    public final String formatGoal(GOAL_TYPE g, String value, int units) {
        StringBuilder sb = new StringBuilder();
        sb.append(value);

        switch (g) {
            case STEPS:
            case CALORIES:
                break;

            default:
                String label = getGoalUnitLabel(g, units);
                sb.append(label);
                break;
        }

        String label2 = getContext().getString(g.getLabelResId());
        sb.append(" ").append(label2);

        return sb.toString();
    }

    /**
     * Converts the minimum, the maximum and the value to display units, clamps the value into that
     * range, and divides its offset by the step. For example, with min 1000, max 20000, step 500
     * and value 3000, the result is (3000 - 1000) / 500 = 4. A value of 50000 is clamped to 20000
     * and gives 38.
     */
    public final int toSliderIndex(GOAL_TYPE g, int value, int units) {
        int min = toDisplayGoal(g, g.getMinValue(), units);
        int max = toDisplayGoal(g, g.getMaxValue(), units);
        int ui = toDisplayGoal(g, value, units);

        ui = Math.max(ui, min);
        ui = Math.min(ui, max);

        // Integer division, so a value between two steps maps to the lower index. Callers round to
        // the step first.
        return (ui - min) / g.getStep();
    }

    /**
     * Only distance in units 1 is converted, from display units back to stored units with
     * milesToKmInt. Every other combination returns the value unchanged.
     */
    public final int toDisplayGoalInverse(GOAL_TYPE g, int val, int units) {
        if (g == GOAL_TYPE.DISTANCE && units == 1) {
            return UnitFormatter.getInstance().milesToKmInt(val);
        }

        return val;
    }

    /**
     * Only distance in units 1 is converted, with kmToMilesInt. Every other goal type and units
     * code passes through unchanged.
     */
    public final int toDisplayGoal(GOAL_TYPE g, int val, int units) {
        if (g == GOAL_TYPE.DISTANCE && units == 1) {
            return UnitFormatter.getInstance().kmToMilesInt(val);
        }

        return val;
    }

    /**
     * Reads the IDO goal slot for the type: 0 for steps, 1 for distance (divided by 1000) and 2
     * for calories. Any other type returns 0. The cast is unchecked, so the settings must be
     * ProductSettingsIDO.
     */
    public final int getGoalValue(GOAL_TYPE g) {
        int result = 0;
        switch (g) {
            case STEPS:
                result = ((ProductSettingsIDO) getProductSettings()).getGoal(0);
                break;
            case DISTANCE:
                result = ((ProductSettingsIDO) getProductSettings()).getGoal(1);
                result /= 1000;
                break;
            case CALORIES:
                result = ((ProductSettingsIDO) getProductSettings()).getGoal(2);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Labels for every step between the display minimum and maximum. An index from toSliderIndex
     * points into this array when both calls use the same goal type and units.
     */
    public final String[] buildRange(GOAL_TYPE g, int units) {
        int min = toDisplayGoal(g, g.getMinValue(), units);
        int max = toDisplayGoal(g, g.getMaxValue(), units);
        return NumberFormatter.formatter.rangeWithStep(min, max, g.getStep());
    }

    /**
     * Refreshes the displays that depend on the unit system after setUnitSystem, for
     * ProductSettingsOnCoach500 only. The goal picker is refreshed only when the stored goal is
     * distance, and the lap picker only when laps are by distance (configuration 2). Time laps and
     * disabled laps are left alone, because getLapUnitLabel ignores the units for them.
     */
    public final void updateFitnessGoalDisplay(int units) {

        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            int indicator = ((ProductSettingsOnCoach500) getProductSettings()).getFitnessGoalIndicator();

            int savedValue = ((ProductSettingsOnCoach500) getProductSettings()).getFitnessGoalValue();

            // An indicator with no supported match resolves to the first supported goal type.
            GOAL_TYPE type = goalTypeFromIndicator(indicator);

            if (type == GOAL_TYPE.DISTANCE) {
                // Convert and push into piker
                updateDistanceDisplay(savedValue, units);
            }

            int lapConfiguration = ((ProductSettingsOnCoach500) getProductSettings()).getLapConfiguration();

            // imperial <-> metric
            switch (lapConfiguration) {

                case 0:
                case 1:

                    break;
                case 2:

                    // The stored lap distance is scaled by 1000, so 5000 becomes 5 and picker
                    // index 4.
                    int value = ((ProductSettingsOnCoach500) getProductSettings()).getLapData();
                    value /= 1000;

                    String distanceUnit = getLapUnitLabel(lapConfiguration, units);

                    DoublePickerArguments doublePickerArguments1 = new DoublePickerArguments(
                            null,
                            null,
                            NumberFormatter.formatter.range(1, 99),
                            indexOfLapValue(lapConfiguration, value),
                            distanceUnit,
                            DoublePickerArgumentsType.UPDATE_RIGHT_VALUES);

                    lapPickerLiveData.postValue(doublePickerArguments1);

                    break;


            }
        }

    }

    /**
     * value arrives as stored, scaled by 1000, and is divided before the range is built. Only the
     * right column of the goal picker is replaced, with labels and an index for the new units, and
     * the goal text is rebuilt from the label at that index.
     */
    public final void updateDistanceDisplay(int value, int units) {
        // Convert and push into piker

        value /= 1000;

        GOAL_TYPE type = GOAL_TYPE.DISTANCE;

        String[] displaySubGoal = buildRange(type, units);
        int indexValue2 = toSliderIndex(type, value, units);

        DoublePickerArguments doublePickerArguments = new DoublePickerArguments(
                null,
                null,
                displaySubGoal,
                indexValue2,
                getGoalUnitLabel(type, units),
                DoublePickerArgumentsType.UPDATE_RIGHT_VALUES);

        goalPickerLiveData.postValue(doublePickerArguments);
        goalLiveData.postValue(formatGoal(type, displaySubGoal[indexValue2], units));
    }

    /**
     * Reads goal slot 0, rounds it to the step, and posts the single-column picker and the row
     * text at the same index.
     */
    public final void updateStepsGoal() {
        if (getProductSettings() instanceof ProductSettingsIDO) {
            GOAL_TYPE selGoal = GOAL_TYPE.STEPS;
            int units = SettingsHelper.getUnitMode((ProductSettingsIDO) getProductSettings());

            int savedValue = ((ProductSettingsIDO) getProductSettings()).getGoal(0);
            savedValue = NumberFormatter.formatter.roundToStep(savedValue, selGoal.getStep());

            int indexValues = toSliderIndex(selGoal, savedValue, units);

            String[] labels = this.buildRange(selGoal, units);

            stepsPickerLiveData.postValue(new ValuePicker(labels, indexValues));

            stepGoalLiveData.postValue(labels[indexValues] + " " + getContext().getString(R.string.params_unit_goal_label_steps));
        }
    }

    /**
     * Slot 1 holds the distance scaled by 1000. The value is divided, rounded to the step, and
     * then converted to display units inside toSliderIndex and buildRange.
     */
    public final void updateDistanceGoal() {
        if (getProductSettings() instanceof ProductSettingsIDO) {
            GOAL_TYPE selGoal = GOAL_TYPE.DISTANCE;
            int units = SettingsHelper.getUnitMode((ProductSettingsIDO) getProductSettings());

            int savedValue = ((ProductSettingsIDO) getProductSettings()).getGoal(1);
            savedValue /= 1000;

            savedValue = NumberFormatter.formatter.roundToStep(savedValue, selGoal.getStep());
            int indexValues = toSliderIndex(selGoal, savedValue, units);

            String[] labels = this.buildRange(selGoal, units);

            distancePickerLiveData.postValue(new ValuePicker(labels, indexValues));

            distanceGoalLiveData.postValue(labels[indexValues] + " " + UnitFormatter.getInstance().getMileLabel(getContext(), units));
        }
    }

    /**
     * Slot 2 is used with no scaling and no unit conversion.
     */
    public final void updateCaloriesGoal() {
        if (getProductSettings() instanceof ProductSettingsIDO) {
            GOAL_TYPE selGoal = GOAL_TYPE.CALORIES;
            int units = SettingsHelper.getUnitMode((ProductSettingsIDO) getProductSettings());

            int savedValue = ((ProductSettingsIDO) getProductSettings()).getGoal(2);
            savedValue = NumberFormatter.formatter.roundToStep(savedValue, selGoal.getStep());
            int indexValues = toSliderIndex(selGoal, savedValue, units);

            String[] labels = this.buildRange(selGoal, units);
            caloriesPickerLiveData.postValue(new ValuePicker(labels, indexValues));
            caloriesGoalLiveData.postValue(labels[indexValues] + " " + getContext().getString(R.string.params_unit_energy_label_kcal));
        }
    }

    /**
     * The cast is unchecked, so this must only run for ProductSettingsIDO. The device language's
     * locale is mapped to a SupportedLanguage, and that language's display name is posted.
     */
    public final void updateLanguageText() {

        ProductSettingsIDO productSettings = ((ProductSettingsIDO) state.getProductSettings());
        Locale locale = productSettings.getUnitLanguage().getLocale();
        SupportedLanguage language = SupportedLanguage.fromLocale(locale);
        languageLiveData.postValue(getContext().getString(language.getDisplayNameResourceId()));
    }

    /**
     * Shows activated when at least one non-null alarm is enabled, and an empty list shows
     * deactivated. The alarm list itself must not be null.
     */
    public final void updateAlarmsText() {
        final int text = state.getAlarms().stream()
                .filter(Objects::nonNull).anyMatch(WatchAlarm::isEnabled) ? R.string.generic_settings_section_activated : R.string.generic_settings_section_deactivated;

        alarmsLiveData.postValue(getContext().getString(text));
    }

    /**
     * Shows activated only for DndSettings.State.ON, and any other state shows deactivated.
     * Requires ProductSettingsIDO.
     */
    public final void updateDndText() {

        int strText = ((ProductSettingsIDO) state.getProductSettings()).getDndSettings().getState() == DndSettings.State.ON ? R.string.generic_settings_section_activated : R.string.generic_settings_section_deactivated;
        doNotDisturbLiveData.postValue(getContext().getString(strText));
    }

    /**
     * For the IDO category the flag is read from device. For ONCOACH it is the inverse of auto
     * silent mode, which requires ProductSettingsOnCoach500. Any other category shows deactivated.
     */
    private void updateSmartphoneNotification() {

        int text;
        boolean isNotificationActivated = device.getAppCategory() == ConfigDeviceCategory.IDO ? device.isNotificationsActivated() : device.getAppCategory() == ConfigDeviceCategory.ONCOACH ? !((ProductSettingsOnCoach500) state.getProductSettings()).isAutoSilentMode() : false;

        text = isNotificationActivated ? R.string.generic_settings_section_activated : R.string.generic_settings_section_deactivated;
        notificationLiveData.postValue(getContext().getString(text));
    }

    /**
     * Shows deactivated only when neither the walk switch nor the run switch equals 1. Either
     * switch at 1 shows activated.
     */
    public final void updateMotionText() {

        final int text = ((((ProductSettingsIDO) state.getProductSettings()).getActivitySwitchSportWalkOnOff() != 1))
                && (((ProductSettingsIDO) state.getProductSettings()).getActivitySwitchSportRunOnOff() != 1) ? R.string.generic_settings_section_deactivated : R.string.generic_settings_section_activated;

        motionRecognitionLiveData.postValue(getContext().getString(text));
    }

    /**
     * Reads the enabled flag of the cycle settings, which requires ProductSettingsIDO with
     * non-null cycle settings.
     */
    public final void updateMenstrualText() {

        final int text = ((ProductSettingsIDO) state.getProductSettings()).getMenstrualCycleSettings().isEnabled() == true ? R.string.generic_settings_section_activated : R.string.generic_settings_section_deactivated;
        menstrualLiveData.postValue(getContext().getString(text));
    }

    /**
     * isMusicEnabled returns true for settings that are not ProductSettingsIDO, so those show
     * activated.
     */
    public final void updateMusicText() {

        final int text = isMusicEnabled() == true ? R.string.generic_settings_section_activated : R.string.generic_settings_section_deactivated;
        musicLiveData.postValue(getContext().getString(text));
    }

    /**
     * Same pattern as the music text: settings that are not ProductSettingsIDO count as enabled.
     */
    public final void updateHeartRateText() {

        final int text = isHeartRateEnabled() == true ? R.string.generic_settings_section_activated : R.string.generic_settings_section_deactivated;
        heartRateLiveData.postValue(getContext().getString(text));
    }

    public final void updateWeatherText() {
        // Only a flag identical to Boolean.TRUE shows activated, so a null flag shows deactivated.
        final int text = Boolean.TRUE == state.getEnabled() ? R.string.generic_settings_section_activated : R.string.generic_settings_section_deactivated;
        weatherForecastLiveData.postValue(getContext().getString(text));
    }

//endregion

//region LiveData Observers

    public void observeWrist(LifecycleOwner owner, Observer<String> observer) {
        // Each observe method binds one observer to a single LiveData for the owner's lifecycle.
        // When the observer becomes active, it receives the last posted value.
        wristLiveData.observe(owner, observer);
    }

    public void observeUnit(LifecycleOwner owner, Observer<String> observer) {
        unitLiveData.observe(owner, observer);
    }

    public void observeSpeed(LifecycleOwner owner, Observer<String> observer) {
        speedLiveData.observe(owner, observer);
    }

    public void observeTimeFormat(LifecycleOwner owner, Observer<String> observer) {
        timeFormatLiveData.observe(owner, observer);
    }

    public void observeGoal(LifecycleOwner owner, Observer<String> observer) {
        goalLiveData.observe(owner, observer);
    }

    public void observeLapSummary(LifecycleOwner owner, Observer<String> observer) {
        lapSummaryLiveData.observe(owner, observer);
    }

    public void observeWeatherForecast(LifecycleOwner owner, Observer<String> observer) {
        weatherForecastLiveData.observe(owner, observer);
    }

    public void observeMusic(LifecycleOwner owner, Observer<String> observer) {
        musicLiveData.observe(owner, observer);
    }

    public void observeHeartRate(LifecycleOwner owner, Observer<String> observer) {
        heartRateLiveData.observe(owner, observer);
    }

    public void observeMenstrual(LifecycleOwner owner, Observer<String> observer) {
        menstrualLiveData.observe(owner, observer);
    }

    public void observeMotionTextEnabled(LifecycleOwner owner, Observer<String> observer) {
        motionRecognitionLiveData.observe(owner, observer);
    }


    public void observeDnd(LifecycleOwner owner, Observer<String> observer) {
        doNotDisturbLiveData.observe(owner, observer);
    }

    public void observeLanguage(LifecycleOwner owner, Observer<String> observer) {
        languageLiveData.observe(owner, observer);
    }

    public void observeAlarms(LifecycleOwner owner, Observer<String> observer) {
        alarmsLiveData.observe(owner, observer);
    }

    public void observeNotification(LifecycleOwner owner, Observer<String> observer) {
        notificationLiveData.observe(owner, observer);
    }

    public void observeStepGoal(LifecycleOwner owner, Observer<String> observer) {
        stepGoalLiveData.observe(owner, observer);
    }

    public void observeDistanceGoal(LifecycleOwner owner, Observer<String> observer) {
        distanceGoalLiveData.observe(owner, observer);
    }

    public void observeCaloriesGoal(LifecycleOwner owner, Observer<String> observer) {
        caloriesGoalLiveData.observe(owner, observer);
    }

    public void observeLapEnabled(LifecycleOwner owner, Observer<Boolean> observer) {
        lapEnabledLiveData.observe(owner, observer);
    }

    public void observePauseEnabled(LifecycleOwner owner, Observer<Boolean> observer) {
        pauseEnabledLiveData.observe(owner, observer);
    }

    public void observeDataVisible(LifecycleOwner owner, Observer<Boolean> observer) {
        dataVisibleLiveData.observe(owner, observer);
    }

    public void observeLapSwitch(LifecycleOwner owner, Observer<Boolean> observer) {
        lapSwitchLiveData.observe(owner, observer);
    }

    /**
     * Picker observers receive whole ValuePicker models, each holding labels together with the
     * index into them.
     */
    public void observeWristPicker(LifecycleOwner owner, Observer<ValuePicker> observer) {
        wristPickerLiveData.observe(owner, observer);
    }

    public void observeUnitPicker(LifecycleOwner owner, Observer<ValuePicker> observer) {
        unitPickerLiveData.observe(owner, observer);
    }

    public void observeSpeedPicker(LifecycleOwner owner, Observer<ValuePicker> observer) {
        speedPickerLiveData.observe(owner, observer);
    }

    public void observeTimeFormatPicker(LifecycleOwner owner, Observer<ValuePicker> observer) {
        timeFormatPickerLiveData.observe(owner, observer);
    }

    public void observeDistancePicker(LifecycleOwner owner, Observer<ValuePicker> observer) {
        distancePickerLiveData.observe(owner, observer);
    }

    public void observeStepsPicker(LifecycleOwner owner, Observer<ValuePicker> observer) {
        stepsPickerLiveData.observe(owner, observer);
    }

    public void observeCaloriesPicker(LifecycleOwner owner, Observer<ValuePicker> observer) {
        caloriesPickerLiveData.observe(owner, observer);
    }

    /**
     * Lap and goal picker observers receive both INIT and UPDATE_RIGHT_VALUES arguments and must
     * handle the null left column of the latter.
     */
    public void observeLapPicker(LifecycleOwner owner, Observer<DoublePickerArguments> observer) {
        lapPickerLiveData.observe(owner, observer);
    }

    public void observeFitnessGoalPicker(LifecycleOwner owner, Observer<DoublePickerArguments> observer) {
        goalPickerLiveData.observe(owner, observer);
    }

//endregion

//region Setters

    /**
     * Sets the unit system selected by the user.
     *
     */
    public void setUnitSystem(int index) {
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            // For ProductSettingsOnCoach500, index 1 calls setUnits(true) and any other index
            // setUnits(false). The index is then reused as the units code for
            // updateFitnessGoalDisplay, so the picker position and the units code share numbering.
            boolean imperial = (index == 1);

            ((ProductSettingsOnCoach500) getProductSettings()).setUnits(imperial);

            String[] unitTypes = getContext().getResources().getStringArray(R.array.unit_types);

            unitLiveData.postValue(unitTypes[index]);

            updateFitnessGoalDisplay(index);

        } else if (getProductSettings() instanceof ProductSettingsIDO) {

            // For IDO, index 1 writes 2 to both the distance and weight units and any other index
            // writes 1, the inverse of updateUnitPicker's mapping.
            if (index == 1) {
                ((ProductSettingsIDO) getProductSettings()).setUnitDistance(2);
                ((ProductSettingsIDO) getProductSettings()).setUnitWeight(2);
            } else {
                ((ProductSettingsIDO) getProductSettings()).setUnitDistance(1);
                ((ProductSettingsIDO) getProductSettings()).setUnitWeight(1);
            }

            String[] unitTypes = getContext().getResources().getStringArray(R.array.unit_types);

            unitLiveData.postValue(unitTypes[index]);

            // The stored distance goal is not changed; only its display is recomputed for the new
            // units. For example, a stored 5000 becomes 5 before the range and index are built.
            int value = ((ProductSettingsIDO) getProductSettings()).getGoal(1);
            value /= 1000;

            GOAL_TYPE selGoal = GOAL_TYPE.DISTANCE;

            String[] displaySubGoal = buildRange(selGoal, index);
            int indexValue = toSliderIndex(selGoal, value, index);

            distanceGoalLiveData.postValue(displaySubGoal[indexValue] + " " + UnitFormatter.getInstance().getMileLabel(getContext(), index));
            distancePickerLiveData.postValue(new ValuePicker(displaySubGoal, indexValue));
        }

    }

    /**
     * Returns the supported goal type at a picker position, or null when the index lies outside
     * the supported list. Callers dereference the result, so the index must be in range.
     */
    public final GOAL_TYPE goalTypeAt(int index) {
        final GOAL_TYPE[] supportedGoals = device.getAppModel().getSupportedGoalTypes();
        Map<Integer, GOAL_TYPE> goalMap = new HashMap<>();

        for (int x = 0; x < supportedGoals.length; x++) {
            goalMap.put(x, supportedGoals[x]);
        }

        return goalMap.get(index);
    }

    /**
     * Sets or unsets the user has changed the Goal selection.
     *
     */
    public void selectGoalType(int index) {
        // Switching goals resets the value to the goal's default. For ProductSettingsOnCoach500 it
        // posts the right column and the text, then writes the indicator and the default value,
        // with distance scaled by 1000. For ProductSettingsIDO it only updates the picker, the
        // text and selectedGoalType, and setGoalValue writes the settings later.
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {

            // Convert into supported Goal
            GOAL_TYPE selGoal = goalTypeAt(index);
            int units = ((ProductSettingsOnCoach500) getProductSettings()).getUnits();

            int minboundary = toDisplayGoal(selGoal, selGoal.getMinValue(), units);
            int maxBoundary = toDisplayGoal(selGoal, selGoal.getMaxValue(), units);

            String[] displaySubGoal = NumberFormatter.formatter.rangeWithStep(minboundary, maxBoundary, selGoal.getStep());

            // The default is clamped into the display range before it is turned into an index. For
            // example, with min 1000, step 500 and default 5000, the index is (5000 - 1000) / 500
            // = 8.
            int sgoalValue = Math.max(selGoal.getDefaultValue(), minboundary);
            sgoalValue = Math.min(sgoalValue, maxBoundary);

            int indexValue2 = ((sgoalValue - minboundary) / selGoal.getStep());

            DoublePickerArguments doublePickerArguments = new DoublePickerArguments(
                    null,
                    null,
                    displaySubGoal,
                    indexValue2,
                    getGoalUnitLabel(selGoal, units),
                    DoublePickerArgumentsType.UPDATE_RIGHT_VALUES);

            goalPickerLiveData.postValue(doublePickerArguments);
            goalLiveData.postValue(formatGoal(selGoal, displaySubGoal[indexValue2], units));

            ((ProductSettingsOnCoach500) getProductSettings()).setFitnessGoalIndicator(toFitnessGoalIndicator(selGoal));

            // Distance is stored scaled by 1000, the same scale that updateGoalPickers divides
            // out.
            int goalValue = selGoal == GOAL_TYPE.DISTANCE ? selGoal.getDefaultValue() * 1000 : selGoal.getDefaultValue();
            ((ProductSettingsOnCoach500) getProductSettings()).setFitnessGoalValue(goalValue);

        } else if (getProductSettings() instanceof ProductSettingsIDO) {

            GOAL_TYPE selGoal2 = goalTypeAt(index);
            // Same unit mapping as updateUnitPicker: unit distance 1 gives 0, and anything else
            // gives 1.
            int units2 = ((ProductSettingsIDO) getProductSettings()).getUnitDistance() == 1 ? 0 : 1;

            int minboundary = toDisplayGoal(selGoal2, selGoal2.getMinValue(), units2);
            int maxBoundary = toDisplayGoal(selGoal2, selGoal2.getMaxValue(), units2);

            String[] displaySubGoal = NumberFormatter.formatter.rangeWithStep(minboundary, maxBoundary, selGoal2.getStep());

            int goalValue = Math.max(selGoal2.getDefaultValue(), minboundary);
            goalValue = Math.min(goalValue, maxBoundary);

            int indexValue2 = (goalValue - minboundary) / selGoal2.getStep();

            DoublePickerArguments doublePickerArguments = new DoublePickerArguments(
                    null,
                    null,
                    displaySubGoal,
                    indexValue2,
                    getGoalUnitLabel(selGoal2, units2),
                    DoublePickerArgumentsType.UPDATE_RIGHT_VALUES);

            goalPickerLiveData.postValue(doublePickerArguments);
            goalLiveData.postValue(formatGoal(selGoal2, displaySubGoal[indexValue2], units2));

            // Remembered so that setGoalValue knows which slot the next right-column index belongs
            // to.
            selectedGoalType = selGoal2;

        }
    }


    /**
     * Sets or unsets the user has changed the Goal Value.
     *
     */
    public void setGoalValue(int goalValue) {
        // goalValue is the right-column index, not a value. The goal type comes from the stored
        // indicator for ProductSettingsOnCoach500 and from selectedGoalType for
        // ProductSettingsIDO. The value is min + step × index, clamped to the display range;
        // distance is converted back, clamped to the stored range and written scaled by 1000.
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            int units = ((ProductSettingsOnCoach500) getProductSettings()).getUnits();

            GOAL_TYPE selGoal = goalTypeFromIndicator(((ProductSettingsOnCoach500) getProductSettings()).getFitnessGoalIndicator());

            int minboundary = toDisplayGoal(selGoal, selGoal.getMinValue(), units);
            int max = toDisplayGoal(selGoal, selGoal.getMaxValue(), units);

            // For example, with min 1000 and step 500, index 4 gives 3000.
            int step = selGoal.getStep() * goalValue;
            int goalSub = minboundary + step;

            int goalSubGoal = Math.max(goalSub, minboundary);
            goalSubGoal = Math.min(goalSubGoal, max);

            int finalValue = goalSubGoal;

            if (selGoal == GOAL_TYPE.DISTANCE) {
                // goalSub is unclamped here. The clamp to the stored range that follows bounds the
                // converted value instead.
                int sgoalValue = Math.max(toDisplayGoalInverse(selGoal, goalSub, units), selGoal.getMinValue());
                sgoalValue = Math.min(sgoalValue, selGoal.getMaxValue());

                finalValue = sgoalValue;

                // With units 1 the text shows the slider-side value, matching the picker label.
                // With units 0 it shows the stored-range value, which equals it. In both cases the
                // settings receive sgoalValue × 1000.
                if (units == 1) {
                    int step2 = selGoal.getStep() * goalValue;
                    int goalSub2 = minboundary + step2;

                    int goalSubGoal2 = Math.max(goalSub2, minboundary);
                    goalSubGoal2 = Math.min(goalSubGoal2, max);

                    finalValue = goalSubGoal2;
                }

                // Update Products
                int goal = sgoalValue * 1000;
                ((ProductSettingsOnCoach500) getProductSettings()).setFitnessGoalValue(goal);
            } else {
                ((ProductSettingsOnCoach500) getProductSettings()).setFitnessGoalValue(finalValue);
            }

            // The text is built from the computed number, not from a buildRange label.
            goalLiveData.postValue(formatGoal(selGoal, String.valueOf(finalValue), units));

        } else if (getProductSettings() instanceof ProductSettingsIDO) {

            int units2 = ((ProductSettingsIDO) getProductSettings()).getUnitDistance() == 1 ? 0 : 1;
            GOAL_TYPE selGoal2 = this.selectedGoalType;

            int minboundary = toDisplayGoal(selGoal2, selGoal2.getMinValue(), units2);
            int maxBoundary = toDisplayGoal(selGoal2, selGoal2.getMaxValue(), units2);

            int step = selGoal2.getStep() * goalValue;
            int goalValue1 = minboundary + step;

            int goalValue2 = Math.max(goalValue1, minboundary);
            goalValue2 = Math.min(goalValue2, maxBoundary);

            int finalValue = goalValue2;

            // The time types are neither written nor converted, and only the text is posted for
            // them. The other types write slot 2 for calories, slot 1 for distance and slot 0 for
            // steps.
            switch (selGoal2) {

                case ACTIVE_TIME:
                case TIME:
                    break;

                case CALORIES:
                    ((ProductSettingsIDO) getProductSettings()).setGoal(2, goalValue2);
                    break;

                case DISTANCE:
                    // Same conversion as the ProductSettingsOnCoach500 branch: back to stored
                    // units, clamped to the stored range, then scaled by 1000 for slot 1.
                    int sgoalValue = Math.max(toDisplayGoalInverse(selGoal2, goalValue1, units2), selGoal2.getMinValue());
                    sgoalValue = Math.min(sgoalValue, selGoal2.getMaxValue());

                    finalValue = sgoalValue;

                    if (units2 == 1) {

                        int step2 = selGoal2.getStep() * goalValue;
                        int goalValue3 = minboundary + step2;

                        int goalValue4 = Math.max(goalValue3, minboundary);
                        goalValue4 = Math.min(goalValue4, maxBoundary);

                        finalValue = goalValue4;
                    }

                    // Update Products
                    int goal = sgoalValue * 1000;
                    ((ProductSettingsIDO) getProductSettings()).setGoal(1, goal);
                    break;

                case STEPS:
                    ((ProductSettingsIDO) getProductSettings()).setGoal(0, goalValue2);
                    break;

            }

            goalLiveData.postValue(formatGoal(selGoal2, String.valueOf(finalValue), units2));
        }
    }

    /**
     * Sets or unsets the smartphone notifications.
     *
     */
    public void setSmartphoneNotification(boolean isOn) {

        // The flag is kept on the device object rather than in the product settings, so it is not
        // part of the JSON that hasChanges compares.
        device.setNotificationsActivated(isOn);
        updateSmartphoneNotification();
    }

    /**
     * Sets or unsets the user has changed the Time Format selection.
     *
     */
    public void setTimeFormat(int index) {
        // Picker index 0 writes 1 for ProductSettingsOnCoach500 and 2 for ProductSettingsIDO, and
        // any other index writes 0 and 1 respectively. Only the text is posted, and the picker
        // keeps its own selection.
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            if (index == 0) {
                ((ProductSettingsOnCoach500) getProductSettings()).setTimeFormat(1);
            } else {
                ((ProductSettingsOnCoach500) getProductSettings()).setTimeFormat(0);
            }

            String[] timeFormatTypes = getContext().getResources().getStringArray(R.array.time_format_types);
            timeFormatLiveData.postValue(timeFormatTypes[index]);

        } else if (getProductSettings() instanceof ProductSettingsIDO) {
            if (index == 0) {
                ((ProductSettingsIDO) getProductSettings()).setUnitTimeMode(2);
            } else {
                ((ProductSettingsIDO) getProductSettings()).setUnitTimeMode(1);
            }

            String[] timeFormatTypes = getContext().getResources().getStringArray(R.array.time_format_types);
            timeFormatLiveData.postValue(timeFormatTypes[index]);

        }
    }

    /**
     * Sets or unsets the user has enabled the Pause.
     *
     */
    public void setPauseEnabled(boolean isOn) {
        // Enabled writes 0 and disabled writes 1, the encoding that updatePauseText reads. Nothing
        // is posted here.
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            ((ProductSettingsOnCoach500) getProductSettings()).setPauseConfiguration(isOn ? 0 : 1);
        }
    }

    /**
     * Sets or unsets the user has enabled the Lap.
     *
     */
    public void setLapEnabled(boolean isOn) {
        // Turning laps on always starts with distance laps of 5 (configuration 2, data 5000) and
        // posts the right column, the switch, the summary, and then a full INIT picker with the
        // lap-type labels and left index 0. Turning laps off writes configuration 0 and leaves the
        // stored lap data as it was.
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {

            ProductSettingsOnCoach500 settingsOnCoach500 = (ProductSettingsOnCoach500) getProductSettings();

            int units = settingsOnCoach500.getUnits();

            if (isOn) {
                settingsOnCoach500.setLapConfiguration(2);

                // For configuration 2 this is the kilometer label for units 0 and the mile label
                // otherwise.
                String unitLabel = getLapUnitLabel(2, units);

                DoublePickerArguments doublePickerArguments = new DoublePickerArguments(
                        null,
                        null,

                        NumberFormatter.formatter.range(1, 99),

                        indexOfLapValue(2, 5),

                        unitLabel,
                        DoublePickerArgumentsType.UPDATE_RIGHT_VALUES);

                lapPickerLiveData.postValue(doublePickerArguments);
                lapSwitchLiveData.postValue(true);

                StringBuilder stringBuilder = new StringBuilder();

                String lapLabel = getLapLabel(2);
                stringBuilder.append(lapLabel);
                stringBuilder.append(" - ");
                stringBuilder.append(5);
                stringBuilder.append(unitLabel);
                lapSummaryLiveData.postValue(stringBuilder.toString());

                // 5000 is 5 scaled by 1000, matching indexOfLapValue(2, 5) = 4 and the 5 in the
                // summary.
                settingsOnCoach500.setLapData(5000);
                // postValue dispatches only the latest value when several are posted before the
                // main thread runs, so this INIT value is the one sure to reach the observer.
                DoublePickerArguments doublePickerArguments1 = new DoublePickerArguments(
                        getContext().getResources().getStringArray(R.array.product_settings_auto_lap_type_array),
                        0,

                        NumberFormatter.formatter.range(1, 99),

                        indexOfLapValue(2, 5),

                        unitLabel,
                        DoublePickerArgumentsType.INIT);

                lapPickerLiveData.postValue(doublePickerArguments1);


            } else {
                settingsOnCoach500.setLapConfiguration(0);
                lapSwitchLiveData.postValue(false);

                // ProductSettingsBC900 gets no summary text when laps are turned off.
                if (!(state.getProductSettings() instanceof ProductSettingsBC900)) {
                    lapSummaryLiveData.postValue(getLapLabel(0));
                }
            }
        }
    }

    /**
     * Sets the lap type (distance or duration) with its default value.
     *
     */
    public void selectLapType(int index) {
        // Left-column index 0 selects distance laps (configuration 2, data 5000), and index 1
        // selects time laps (configuration 1, data 300, that is 5 × 60). Both start at value 5,
        // picker index 4. Any other index changes no settings but still posts an empty summary.
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {

            int units = ((ProductSettingsOnCoach500) getProductSettings()).getUnits();

            StringBuilder stringBuilder = new StringBuilder();

            switch (index) {
                case 0:

                    ((ProductSettingsOnCoach500) getProductSettings()).setLapConfiguration(2);
                    // The unit label is fetched for configuration 2 with the current units, so it
                    // is kilometers or miles.
                    String unitLabel = getLapUnitLabel(2, units);

                    DoublePickerArguments doublePickerArguments = new DoublePickerArguments(
                            null,
                            null,

                            NumberFormatter.formatter.range(1, 99),

                            indexOfLapValue(2, 5),

                            unitLabel,
                            DoublePickerArgumentsType.UPDATE_RIGHT_VALUES);

                    lapPickerLiveData.postValue(doublePickerArguments);

                    String lapLabel = getLapLabel(2);
                    stringBuilder.append(lapLabel);
                    stringBuilder.append(" - ");
                    stringBuilder.append(5);
                    stringBuilder.append(unitLabel);

                    ((ProductSettingsOnCoach500) getProductSettings()).setLapData(5000);

                    break;

                case 1:
                    ((ProductSettingsOnCoach500) getProductSettings()).setLapConfiguration(1);
                    String unitLabel1 = getLapUnitLabel(1, units);

                    DoublePickerArguments doublePickerArguments1 = new DoublePickerArguments(
                            null,
                            null,

                            NumberFormatter.formatter.range(1, 99),

                            indexOfLapValue(1, 5),

                            unitLabel1,
                            DoublePickerArgumentsType.UPDATE_RIGHT_VALUES);

                    lapPickerLiveData.postValue(doublePickerArguments1);

                    String lapLabel1 = getLapLabel(1);
                    stringBuilder.append(lapLabel1);
                    stringBuilder.append(" - ");
                    stringBuilder.append(5);
                    stringBuilder.append(unitLabel1);

                    ((ProductSettingsOnCoach500) getProductSettings()).setLapData(300);

                    break;

            }

            lapSummaryLiveData.postValue(stringBuilder.toString());

        }
    }

    /**
     * For configurations 1 and 2, maps a value in 1..99 to index value - 1, replacing a value of 0
     * or less with 5 (index 4). Values above 99 fall through to 0, and any other configuration
     * also gives 0. For example, configuration 1 with value 12 gives index 11.
     */
    public final int indexOfLapValue(int configuration, int value) {
        int s_value;
        int f_value;
        switch (configuration) {

            case 1:
                if (value <= 0) {
                    value = 5;
                }

                s_value = 1;
                f_value = 99;
                break;
            case 2:
                if (value <= 0) {
                    value = 5;
                }

                s_value = 1;
                f_value = 99;
                break;

            default:
                value = 0;
                s_value = 0;
                f_value = 0;
        }

        // A linear scan over the picker entries. In the default case the range has a single entry
        // with value 0, which matches at index 0.
        for (int t = 0; t < (f_value - s_value) + 1; t++) {
            if (t + s_value == value) {
                return t;
            }
        }

        return 0;
    }

    /**
     * Left-hand lap label: the duration text for 1, the distance text for 2, and null for 0 or any
     * unknown configuration.
     */
    public final String getLapLabel(int configuration) {

        switch (configuration) {
            case 0:
                return null;

            case 1:
                return getContext().getString(R.string.daily_main_measure_duration);

            case 2:
                return getContext().getString(R.string.daily_main_measure_distance);

            default:
                return null;
        }
    }

    /**
     * Minutes for time laps. For distance laps, the kilometer label for units 0 and the mile label
     * for any other units value.
     */
    public final String getLapUnitLabel(int configuration, int units) {

        switch (configuration) {
            case 0:
                return null;

            case 1:
                return getContext().getString(R.string.params_unit_time_label_minute);

            case 2:
                if (units == 0) {
                    return getContext().getString(R.string.params_unit_distance_label_kilometer);
                } else {
                    return getContext().getString(R.string.params_unit_distance_label_mile);
                }

            default:
                return null;
        }

    }

    /**
     * Sets or unsets the user has changed the lap selection.
     *
     */
    public void setLapValue(int v) {
        // v is the right-column index, so the chosen value is v + 1. Time laps store 60 × value
        // and distance laps store value × 1000. For example, v = 4 gives 5, stored as 300 or 5000.
        // Distance laps with a units code other than 0 or 1 store 0, and configuration 0 also
        // stores 0.
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            int units = ((ProductSettingsOnCoach500) getProductSettings()).getUnits();
            int configuration = ((ProductSettingsOnCoach500) getProductSettings()).getLapConfiguration();

            int value = 0;
            int lapData = 0;

            switch (configuration) {

                case 1:
                    value = v + 1;
                    lapData = 60 * value;
                    break;

                case 2:
                    value = v + 1;

                    if (units == 0 || units == 1) {
                        // The multiplication is done in long and cast back to int. For values up
                        // to 99 the result stays far inside the int range.
                        lapData = (int) (value * 1000L);
                    }

                    break;

            }

            ((ProductSettingsOnCoach500) getProductSettings()).setLapData(lapData);

            // The summary labels are taken from the configuration and units read above, so they
            // match the value just written.
            String lapUnitLabel = getLapUnitLabel(configuration, units);
            String lapLabel = getLapLabel(configuration);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(lapLabel);
            stringBuilder.append(" - ");
            stringBuilder.append(value);
            stringBuilder.append(lapUnitLabel);
            lapSummaryLiveData.postValue(stringBuilder.toString());

        }

    }

    /**
     * Sets or unsets the user has changed the wrist side selection.
     *
     */
    public void setWristSide(int index) {
        // Index 1 sets right-handed and any other index left-handed. The label at the same index
        // is posted, so the index must lie within the wrist labels.
        if (getUserSettings() instanceof UserSettingsGeneric) {
            boolean rightHanded = index == 1;
            ((UserSettingsGeneric) getUserSettings()).setRightHanded(rightHanded);
            String[] labels = UserDeviceSdk.Wrist.getLabels(getContext());

            wristLiveData.postValue(labels[index]);
        }
    }

    /**
     * Sets the temperature unit and the weather forecast state.
     *
     */
    public void setTemperatureUnit(boolean isEnabled, int temperatureUnit, DeviceSettingsData settingsData) {

        // Only ProductSettingsIDO is touched. Picker index 0 stores temperature unit 1 and any
        // other index stores 2. A non-null settingsData replaces the weather location in
        // deviceManager. The wrapper is rebuilt with isEnabled as the weather flag read by
        // updateWeatherText and hasChanges; for other settings types isEnabled is ignored.
        ProductSettings productSettings = getProductSettings();
        if (productSettings instanceof ProductSettingsIDO) {
            ((ProductSettingsIDO) productSettings).setUnitTemperature(toTemperatureUnit(temperatureUnit));

            if (settingsData != null) {
                deviceManager.setWeatherLocation(settingsData);
            }

            state = new DeviceWatchSettings(productSettings,
                    state.getUserSettings(),
                    isEnabled,
                    state.getAlarms()
            );

            updateWeatherText();
        }

    }

    private int toTemperatureUnit(int index) {
        // Index 0 maps to 1 and every other index to 2.
        return index == 0 ? 1 : 2;
    }

    /**
     * Sets or unsets the user has enabled the Do Not Disturb.
     *
     */
    public void setDndSettings(DndSettings dndSettings) {
        // SettingsHelper.applyDnd writes the values into the existing settings before the text is
        // refreshed from them.
        ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            SettingsHelper.applyDnd((ProductSettingsIDO) productSettings, dndSettings);
            updateDndText();
        }
    }

    /**
     * Sets or unsets the user has enabled the Music.
     *
     */
    public void setMusicEnabled(boolean isEnabled) {
        // The text is refreshed even for settings that are not ProductSettingsIDO, for which
        // isMusicEnabled reports true.
        ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            ((ProductSettingsIDO) productSettings).setMusicSwitchEnabled(isEnabled);
        }

        updateMusicText();
    }

    /**
     * Sets or unsets the user has enabled the Heart Rate.
     *
     */
    public void setHeartRateEnabled(boolean isEnabled) {

        ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            // Writes 204 for on and 170 for off. isHeartRateEnabled also accepts 136 as on.
            int heartRateMode = isEnabled ? 204 : 170;
            ((ProductSettingsIDO) productSettings).setHeartRateMode(heartRateMode);
        }

        updateHeartRateText();
    }

    /**
     * Sets the Menstrual cycle.
     *
     */
    public void setMenstrualCycle(MenstrualCycleSettings settings) {

        // Only the cycle value is copied into the existing cycle settings. The enabled flag that
        // the row text reads is left unchanged.
        ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            ((ProductSettingsIDO) productSettings).getMenstrualCycleSettings().setCycle(settings.getCycle());
        }

        updateMenstrualText();
    }

    /**
     * Sets the Menstrual reminder.
     *
     */
    public void setMenstrualReminder(MenstrualReminderSettings settings) {

        // Only the reminder value is copied, and no text is posted for the reminder.
        ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            ((ProductSettingsIDO) productSettings).getMenstrualReminderSettings().setReminder(settings.getReminder());
        }

    }

    /**
     * Sets the menu items.
     *
     */
    public void setMenuItems(List<IDOMenuItem> menuItems) {

        // Replaces the items on the existing menu list settings. initialize fills this list with
        // defaults when it loads empty for two SDK types.
        ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            ((ProductSettingsIDO) productSettings).getMenuListSettings().setItems(menuItems);
        }

    }

    /**
     * Sets the sorted sports.
     *
     */
    public void setSortedSports(List<IDOSport> sports) {

         // Stores the sport order on the settings and rebuilds the wrapper around the same
         // settings object.
         ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            ((ProductSettingsIDO) productSettings).setSortedSport(sports);
            this.state = new DeviceWatchSettings(productSettings,
                    state.getUserSettings(),
                    state.getEnabled(),
                    state.getAlarms()
            );
        }
    }

    /**
     * Modes 204 and 136 count as enabled, and settings that are not ProductSettingsIDO always
     * report true.
     */
    public boolean isHeartRateEnabled() {
        ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            int heartRateMode = ((ProductSettingsIDO) productSettings).getHeartRateMode();
            return heartRateMode == 204 || heartRateMode == 136;
        }

        return true;
    }

    /**
     * Reads the music switch for ProductSettingsIDO and reports true for any other settings type.
     */
    public boolean isMusicEnabled() {
        ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            return ((ProductSettingsIDO) productSettings).isMusicSwitchEnabled();
        }

        return true;
    }

    /**
     * Sets the automatic motion recognition.
     *
     */
    public void setAutoMotion(AutomaticSports config) {
        // SettingsHelper.applyAutoMotion writes the config into the settings. The text is then
        // rebuilt from the walk and run switches.
        ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            SettingsHelper.applyAutoMotion((ProductSettingsIDO) productSettings, config);
            updateMotionText();
        }
    }

    /**
     * Sets the device language.
     *
     */
    public void setLanguage(SupportedLanguage language) {
        // The stored language is rewritten only when its locale differs from the chosen one, and
        // the text is refreshed either way.
        ProductSettings productSettings = getProductSettings();

        if (productSettings instanceof ProductSettingsIDO) {
            ProductSettingsIDO idoSettings = (ProductSettingsIDO) productSettings;
            Locale locale = idoSettings.getUnitLanguage().getLocale();

            if (language.toLocale().equals(locale) == false) {
                idoSettings.setUnitLanguage(IDOLang.getByLanguage(language.getLanguageCode()));
            }

            updateLanguageText();
        }

    }
//endregion

    //region Dynamic Dialog
    public void updateLapPicker() {
        // Builds the full two-column lap picker for the dialog. The left index is 1 for time laps
        // and 0 for distance laps, matching what selectLapType's index means, and the right index
        // comes from the stored value (seconds / 60, or value / 1000). The cast is unchecked, so
        // the settings must be ProductSettingsOnCoach500, and configuration 0 posts nothing.
        int configuration = ((ProductSettingsOnCoach500) getProductSettings()).getLapConfiguration();
        int value = ((ProductSettingsOnCoach500) getProductSettings()).getLapData();
        int units = ((ProductSettingsOnCoach500) getProductSettings()).getUnits();

        String unitLabel = getLapUnitLabel(configuration, units);

        switch (configuration) {

            case 0:
                break;

            case 1:
                value /= 60;

                DoublePickerArguments doublePickerArguments = new DoublePickerArguments(
                        getContext().getResources().getStringArray(R.array.product_settings_auto_lap_type_array),
                        1,

                        NumberFormatter.formatter.range(1, 99),

                        indexOfLapValue(configuration, value),

                        unitLabel,
                        DoublePickerArgumentsType.INIT);

                lapPickerLiveData.postValue(doublePickerArguments);
                break;

            case 2:
                value /= 1000;

                DoublePickerArguments doublePickerArguments1 = new DoublePickerArguments(
                        getContext().getResources().getStringArray(R.array.product_settings_auto_lap_type_array),
                        0,

                        NumberFormatter.formatter.range(1, 99),

                        indexOfLapValue(configuration, value),

                        unitLabel,
                        DoublePickerArgumentsType.INIT);

                lapPickerLiveData.postValue(doublePickerArguments1);
                break;
        }

    }
//endregion

//region Observe & SetWatchFace

    public void setWatchFace(int watchFaceStyle, boolean watchFaceDate, boolean watchFaceActivityGauge) {
        // Only ProductSettingsOnCoach500 stores the watch face, and nothing is posted.
        if (getProductSettings() instanceof ProductSettingsOnCoach500) {
            ((ProductSettingsOnCoach500) getProductSettings()).setWatchFaceStyle(watchFaceStyle);
            ((ProductSettingsOnCoach500) getProductSettings()).setWatchFaceDate(watchFaceDate);
            ((ProductSettingsOnCoach500) getProductSettings()).setWatchFaceActivityGauge(watchFaceActivityGauge);
        }
    }

//endregion

    //region Private methods
    public int toUnitIndex(int units) {
        // Same mapping as the IDO branches: 1 gives index 0 and anything else gives 1.
        return units == 1 ? 0 : 1;
    }

    /**
     * Returns the current user profile information.
     *
     * @return The current user profile information.
     */
    public final DatabaseUserInfo getUserProfile() {
        // Reads the profile for the current account directly from profileService.
        return profileService.getUserInfo(userProvider.getAccountId());
    }

    /**
     * Returns whether the user profile gender is female.
     *
     * @return Whether the user profile gender is female.
     */
    public boolean isFemale() {
        DatabaseUserInfo profile = getUserProfile();
        // Comparing from the literal side means a null gender gives false instead of throwing. The
        // match is case-sensitive.
        return "female".equals(profile.getGender());
    }

    /**
     * Resolves a stored fitness goal indicator to a supported goal type. An unknown indicator, or
     * one whose type the device model does not support, resolves to the first supported type.
     */
    public final GOAL_TYPE goalTypeFromIndicator(int indicator) {
        GOAL_TYPE[] supportedGoals = device.getAppModel().getSupportedGoalTypes();

        EnumMap<GOAL_TYPE, Integer> goalMap = new EnumMap<>(GOAL_TYPE.class);
        int x;
        for (x = 0; x < supportedGoals.length; x++) {
            goalMap.put(supportedGoals[x], x);
        }

        int goalIndex = 0;

        // Each check needs both a matching indicator and a supported type, and goalIndex stays 0
        // unless one of them matches.
        if ((indicator == ProductSettingsOnCoach500.FITNNESS_GOAL_IN_STEPS) && goalMap.containsKey(GOAL_TYPE.STEPS)) {
            goalIndex = goalMap.get(GOAL_TYPE.STEPS);
        }

        if ((indicator == ProductSettingsOnCoach500.FITNNESS_GOAL_IN_DISTANCE) && goalMap.containsKey(GOAL_TYPE.DISTANCE)) {
            goalIndex = goalMap.get(GOAL_TYPE.DISTANCE);
        }

        if ((indicator == ProductSettingsOnCoach500.FITNNESS_GOAL_IN_ACTIVE_TIME) && goalMap.containsKey(GOAL_TYPE.ACTIVE_TIME)) {
            goalIndex = goalMap.get(GOAL_TYPE.ACTIVE_TIME);
        }

        if ((indicator == ProductSettingsOnCoach500.FITNNESS_GOAL_IN_CALORIES) && goalMap.containsKey(GOAL_TYPE.CALORIES)) {
            goalIndex = goalMap.get(GOAL_TYPE.CALORIES);
        }

        return supportedGoals[goalIndex];

    }

    /**
     * Uses the same matching as goalTypeFromIndicator, but reads the indicator from the settings
     * and returns the position instead of the type, with 0 when nothing matches.
     */
    public final int findFitnessGoalIndex(Map<GOAL_TYPE, Integer> goalMap) {

        int indicator = ((ProductSettingsOnCoach500) getProductSettings()).getFitnessGoalIndicator();

        if (indicator == ProductSettingsOnCoach500.FITNNESS_GOAL_IN_STEPS && goalMap.get(GOAL_TYPE.STEPS) != null) {
            return goalMap.get(GOAL_TYPE.STEPS);
        }

        if (indicator == ProductSettingsOnCoach500.FITNNESS_GOAL_IN_DISTANCE && goalMap.get(GOAL_TYPE.DISTANCE) != null) {
            return goalMap.get(GOAL_TYPE.DISTANCE);
        }

        if (indicator == ProductSettingsOnCoach500.FITNNESS_GOAL_IN_ACTIVE_TIME && goalMap.get(GOAL_TYPE.ACTIVE_TIME) != null) {
            return goalMap.get(GOAL_TYPE.ACTIVE_TIME);
        }

        if (indicator == ProductSettingsOnCoach500.FITNNESS_GOAL_IN_CALORIES && goalMap.get(GOAL_TYPE.CALORIES) != null) {
            return goalMap.get(GOAL_TYPE.CALORIES);
        }

        return 0;
    }

    /**
     * The inverse of the indicator matching. STEPS, and every type without its own case such as
     * TIME, map to the steps indicator.
     */
    public final int toFitnessGoalIndicator(GOAL_TYPE selectedItem) {
        switch (selectedItem) {
            case ACTIVE_TIME:
                return ProductSettingsOnCoach500.FITNNESS_GOAL_IN_ACTIVE_TIME;
            case DISTANCE:
                return ProductSettingsOnCoach500.FITNNESS_GOAL_IN_DISTANCE;
            case CALORIES:
                return ProductSettingsOnCoach500.FITNNESS_GOAL_IN_CALORIES;
            case STEPS:
            default:
                return ProductSettingsOnCoach500.FITNNESS_GOAL_IN_STEPS;
        }
    }

    public Context getContext() {
        // Resources are read through the application context, which outlives any single screen.
        return application.getApplicationContext();
    }
//endregion
}
