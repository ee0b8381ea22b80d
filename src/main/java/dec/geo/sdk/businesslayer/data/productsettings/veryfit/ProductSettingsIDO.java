/*
 * Keeps a product's settings as int, boolean and enum fields plus nested settings objects, with
 * public constants giving the int codes those fields take. Values come in through the typed
 * setters, through setGoal keyed by GOAL_* ids, through setQuickShortcuts from a QuickSportMode,
 * or through the Parcel constructor. They go out through the getters, getGoal, getQuickShortcuts
 * and writeToParcel. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order after the superclass part, so a new field needs matching changes in both. equals and
 * hashCode cover most scalar fields and the shortcut map, but not the goals or the nested objects.
 */
package dec.geo.sdk.businesslayer.data.productsettings.veryfit;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.ble.protocol.model.QuickSportMode;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Extends ProductSettings, whose own state is read by super(in) and written by super.writeToParcel
 * before any field declared here, so everything below is appended after the superclass part of a
 * Parcel.
 */
public class ProductSettingsIDO extends ProductSettings {

    /**
     * Unit codes start at 1. setUnitDistance, setUnitWeight and setUnitTemperature clamp into the
     * range from the lowest to the highest code using these constants as bounds, so a unit added
     * above MI, ST or F would also need its Math.min bound changed.
     */
    public static final int UNITS_DIST_UNIT_KM = 1;
    public static final int UNITS_DIST_UNIT_MI = 2;

    public static final int UNITS_WEIGHT_UNIT_KG = 1;
    public static final int UNITS_WEIGHT_UNIT_LB = 2;
    public static final int UNITS_WEIGHT_UNIT_ST = 3;

    public static final int UNITS_TEMP_UNIT_C = 1;
    public static final int UNITS_TEMP_UNIT_F = 2;

    /**
     * Brightness mode codes start at 0, unlike the auto-adjust-night codes below, which start at
     * 1; neither setter checks its value against these codes.
     */
    public static final int SCREEN_BRIGHTNESS_MODE_OFF = 0;
    public static final int SCREEN_BRIGHTNESS_MODE_AMBIENT_LIGHT_SENSOR = 1;
    public static final int SCREEN_BRIGHTNESS_MODE_AUTO_ADJUST_BRIGHTNESS_AT_NIGHT = 2;
    public static final int SCREEN_BRIGHTNESS_MODE_USE_BRIGHTNESS_AT_NIGHT_TO_SET_TIME = 3;

    public static final int SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_OFF = 1;
    public static final int SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_DEFAULT_TIME_RANGE = 2;
    public static final int SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_CUSTOM_TIME_RANGE = 3;

    /**
     * Activity switches use 1 for on and 0 for off, while UNITS_STRIDE_GPS_CAL uses 1 for on and 2
     * for off, so 0 is not a general off value across these fields.
     */
    public static final int ACTIVITY_SWITCH_ON = 1;
    public static final int ACTIVITY_SWITCH_OFF = 0;

    /**
     * 170 and 85 equal 0xAA and 0x55, the same pair HAND_UP_STATE_ON/OFF use and
     * HEART_RATE_MODE_MANUAL/OFF share, so sleepMonitoringEnabled holds a byte code, not a 0/1
     * flag.
     */
    public static final int SLEEP_MONITORING_STATE_ON = 170;
    public static final int SLEEP_MONITORING_STATE_OFF = 85;

    /**
     * These goal ids are the keys of goalCapabilities and select the objective in getGoal and
     * setGoal; any other int is treated as unsupported.
     */
    public static final int GOAL_STEP = 0;
    public static final int GOAL_DISTANCE = 1;
    public static final int GOAL_CALORIE = 2;
    public static final int GOAL_SLEEP = 3;

    /**
     * Heart rate modes are single-byte codes; heartRateMode defaults to HEART_RATE_MODE_AUTO and
     * setHeartRateMode stores any int unchecked.
     */
    public static final int HEART_RATE_MODE_OFF = 0x55;
    public static final int HEART_RATE_MODE_MANUAL = 0xAA;
    public static final int HEART_RATE_MODE_AUTO = 0x88;
    public static final int HEART_RATE_MODE_PERSISTENT = 0x99;
    public static final int HEART_RATE_MODE_CUSTOM = 0xCC;

    /**
     * Time mode and week start are stored exactly as their setters receive them, with no clamping.
     */
    public static final int UNITS_TIME_MODE_24 = 1;
    public static final int UNITS_TIME_MODE_12 = 2;

    public static final int UNITS_STRIDE_GPS_CAL_SWITCH_ON = 1;
    public static final int UNITS_STRIDE_GPS_CAL_SWITCH_OFF = 2;

    /**
     * There is no constant for 2, yet setUnitWeekStartDate stores 2 or any other int without
     * complaint.
     */
    public static final int UNITS_WEEK_START_MONDAY = 0;
    public static final int UNITS_WEEK_START_SUNDAY = 1;
    public static final int UNITS_WEEK_START_SATURDAY = 3;

    public static final int HAND_UP_STATE_OFF = 0x55;
    public static final int HAND_UP_STATE_ON = 0xaa;
    /**
     * Unlike HAND_UP_STATE, the time-range flag is a plain 1/0 value.
     */
    public static final int HAND_UP_TIME_RANGE_ON = 1;
    public static final int HAND_UP_TIME_RANGE_OFF = 0;

    /**
     * Default value for unitStrideWalk and unitStrideRun.
     */
    public static final int UNITS_UNIT_DEFAULT = 0;

    /**
     * A plain 1/0 flag. heartRateModeHasTimeRange defaults to OFF, while handUpHasTimeRange
     * defaults to ON.
     */
    public static final int HEART_RATE_MODE_TIME_RANGE_ON = 1;
    public static final int HEART_RATE_MODE_TIME_RANGE_OFF = 0;


    /**
     * Static table shared by every instance and read only through hasGoalCapability; it is wrapped
     * unmodifiable, so callers cannot change which goals count as supported.
     */
    private static final Map<Integer, Boolean> goalCapabilities;

    static {
        // All four goal ids map to true, so hasGoalCapability returns true for 0 to 3 and false
        // for anything else. Mapping one of them to false would make getGoal return -1 and setGoal
        // ignore that goal.
        HashMap<Integer, Boolean> aMap = new HashMap<>();
        aMap.put(GOAL_STEP, true);
        aMap.put(GOAL_DISTANCE, true);
        aMap.put(GOAL_CALORIE, true);
        aMap.put(GOAL_SLEEP, true);
        goalCapabilities = Collections.unmodifiableMap(aMap);
    }

    // Screen brightness settings
    private int screenBrightnessAutoAdjustNight = SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_DEFAULT_TIME_RANGE;
    /**
     * With the end fields below, the default brightness window runs from 0:00 to 23:59, which is
     * the whole day; no setter checks hours or minutes against a range.
     */
    private int screenBrightnessStartHour = 0;
    private int screenBrightnessStartMinute = 0;
    private int screenBrightnessEndHour = 23;
    private int screenBrightnessEndMinute = 59;
    /**
     * The brightness level defaults to the top of its range.
     */
    private int screenBrightnessLevel = 100;
    private int screenBrightnessMode = SCREEN_BRIGHTNESS_MODE_OFF;

    // Quick shortcuts
    private Map<QuickSportType, Boolean> quickSportShortcuts = new HashMap<>();

    // Activity Switch
    private int activitySwitchSportWalkOnOff = ACTIVITY_SWITCH_OFF;
    /**
     * The run, sport type, auto pause and end remind switches all start at ACTIVITY_SWITCH_OFF,
     * like walk. Walk and run are parceled after sortedSport rather than together with the other
     * three.
     */
    private int activitySwitchSportRunOnOff = ACTIVITY_SWITCH_OFF;
    private int activitySwitchSportTypeOnOff = ACTIVITY_SWITCH_OFF;
    private int activitySwitchAutoPauseOnOff = ACTIVITY_SWITCH_OFF;
    private int activitySwitchEndRemindOnOff = ACTIVITY_SWITCH_OFF;

    // Sleep Monitoring
    private int sleepMonitoringEnabled = SLEEP_MONITORING_STATE_ON;
    /**
     * Sleep monitoring starts enabled with a whole-day window from 0:00 to 23:59.
     */
    private int sleepMonitoringStartHour = 0;
    private int sleepMonitoringStartMinute = 0;
    private int sleepMonitoringEndHour = 23;
    private int sleepMonitoringEndMinute = 59;

    // Music Switch
    private boolean musicSwitchEnabled = true;

    // Hand Up
    private int handUpOnOff = HAND_UP_STATE_ON;
    /**
     * Hand up defaults to on, with handUpShowSecond at 5 and a whole-day time range that is
     * switched on.
     */
    private int handUpShowSecond = 5;
    private int handUpHasTimeRange = HAND_UP_TIME_RANGE_ON;
    private int handUpStartHour = 0;
    private int handUpStartMinute = 0;
    private int handUpEndHour = 23;
    private int handUpEndMinute = 59;

    // Heart Rate Mode
    private boolean heartRateModeUpdate = false;
    /**
     * The heart rate mode defaults to AUTO with its time range off. heartRateModeUpdate, declared
     * just above, is parceled and printed but left out of equals and hashCode.
     */
    private int heartRateMode = HEART_RATE_MODE_AUTO;
    private int heartRateModeHasTimeRange = HEART_RATE_MODE_TIME_RANGE_OFF;
    private int heartRateModeStartHour = 0;
    private int heartRateModeStartMinute = 0;
    private int heartRateModeEndHour = 23;
    private int heartRateModeEndMinute = 59;

    // DND
    private DndSettings dndSettings = new DndSettings();

    // Sorted Sport list
    private List<IDOSport> sortedSport = new ArrayList<>();

    /**
     * The nested settings objects start as fresh instances, are replaced wholesale by the Parcel
     * constructor, and are returned by reference from their getters, so callers edit them in
     * place; this class has no setters for them and leaves them out of equals.
     */
    private LongSitSettings longSitSettings = new LongSitSettings();

    private WalkingReminderSettings walkingReminderSettings = new WalkingReminderSettings();

    private MenstrualCycleSettings menstrualCycleSettings = new MenstrualCycleSettings();

    private MenstrualReminderSettings menstrualReminderSettings = new MenstrualReminderSettings();

    // Menu list ON/OFF
    private MenuListSettings menuListSettings = new MenuListSettings();

    // Units
    private int unitDistance = UNITS_DIST_UNIT_KM;
    /**
     * Unit defaults are km, kg, Celsius, IDOLang.DEFAULT, 24-hour time, default strides, GPS
     * stride calibration off and weeks starting on Sunday.
     */
    private int unitWeight = UNITS_WEIGHT_UNIT_KG;
    private int unitTemperature = UNITS_TEMP_UNIT_C;
    private IDOLang unitLanguage = IDOLang.DEFAULT;
    private int unitTimeMode = UNITS_TIME_MODE_24;
    private int unitStrideWalk = UNITS_UNIT_DEFAULT;
    private int unitStrideRun = UNITS_UNIT_DEFAULT;
    private int unitStrideGPSCal = UNITS_STRIDE_GPS_CAL_SWITCH_OFF;
    private int unitWeekStartDate = UNITS_WEEK_START_SUNDAY;

    // Goals
    private Integer stepObjective = 0;
    /**
     * Goals are boxed Integers starting at 0 and reached only through getGoal and setGoal by
     * GOAL_* id. Boxing lets writeValue and readValue carry them across a Parcel, null included.
     */
    private Integer caloriesObjective = 0;
    private Integer sleepObjective = 0;
    private Integer distanceObjective = 0;

    /**
     * Seeds the shortcut map with every QuickSportType set to false, so the map holds all keys and
     * two fresh instances compare equal on it. The Parcel constructor does not do this and keeps
     * only the entries that were written.
     */
    public ProductSettingsIDO() {
        QuickSportType[] aTypes = QuickSportType.values();
        for (QuickSportType type : aTypes) {
            quickSportShortcuts.put(type, false);
        }
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. super(in) must run first to
     * consume the superclass fields, and then each field is read in the order writeToParcel wrote
     * it. A Parcel carries no field names, so a single read out of order shifts every later value
     * into the wrong field.
     */
    public ProductSettingsIDO(Parcel in) {
        super(in);

        // The screen brightness fields come back first, in declaration order, right after the
        // superclass part.
        screenBrightnessAutoAdjustNight = in.readInt();
        screenBrightnessStartHour = in.readInt();
        screenBrightnessStartMinute = in.readInt();
        screenBrightnessEndHour = in.readInt();
        screenBrightnessEndMinute = in.readInt();
        screenBrightnessLevel = in.readInt();
        screenBrightnessMode = in.readInt();
        // The map is rebuilt from its size followed by that many (ordinal or -1, boxed Boolean)
        // pairs. For example, size 2 followed by (0, true) and (1, false) yields
        // {sport_type0_walk=true, sport_type0_run=false}.
        int aShortcutsSize = in.readInt();
        quickSportShortcuts = new HashMap<>(aShortcutsSize);
        for (int ii = 0; ii < aShortcutsSize; ii++) {
            int aSport = in.readInt();
            // -1 marks a null key written by writeToParcel. Any other value indexes
            // QuickSportType.values(), so the enum's declaration order must match between writer
            // and reader, and an ordinal past the end throws ArrayIndexOutOfBoundsException.
            QuickSportType type = aSport == -1 ? null : QuickSportType.values()[aSport];
            // readValue returns the Boolean as it was written, which is null if the map held a
            // null value.
            Boolean enabled = (Boolean) in.readValue(Boolean.class.getClassLoader());
            quickSportShortcuts.put(type, enabled);
        }
        activitySwitchSportTypeOnOff = in.readInt();
        activitySwitchAutoPauseOnOff = in.readInt();
        activitySwitchEndRemindOnOff = in.readInt();
        sleepMonitoringEnabled = in.readInt();
        sleepMonitoringStartHour = in.readInt();
        sleepMonitoringStartMinute = in.readInt();
        sleepMonitoringEndHour = in.readInt();
        sleepMonitoringEndMinute = in.readInt();
        // This value was written with writeValue from a primitive, so on a matching Parcel it is
        // never null, and the cast unboxes it.
        musicSwitchEnabled = (boolean) in.readValue(Boolean.class.getClassLoader());
        handUpOnOff = in.readInt();
        handUpShowSecond = in.readInt();
        handUpHasTimeRange = in.readInt();
        handUpStartHour = in.readInt();
        handUpStartMinute = in.readInt();
        handUpEndHour = in.readInt();
        handUpEndMinute = in.readInt();
        // writeToParcel stores this flag as 1 or 0, and any value other than 1 reads back as
        // false.
        heartRateModeUpdate = in.readInt() == 1;
        heartRateMode = in.readInt();
        heartRateModeHasTimeRange = in.readInt();
        heartRateModeStartHour = in.readInt();
        heartRateModeStartMinute = in.readInt();
        heartRateModeEndHour = in.readInt();
        heartRateModeEndMinute = in.readInt();
        unitDistance = in.readInt();
        unitWeight = in.readInt();
        unitTemperature = in.readInt();
        // The language travels as its IDOLang id and is turned back into a constant by
        // IDOLang.getById.
        unitLanguage = IDOLang.getById(in.readInt());
        unitTimeMode = in.readInt();
        unitStrideWalk = in.readInt();
        unitStrideRun = in.readInt();
        unitStrideGPSCal = in.readInt();
        unitWeekStartDate = in.readInt();
        // The goals are read in the order sleep, distance, calories, steps to match writeToParcel,
        // which is not their declaration order.
        sleepObjective = (Integer) in.readValue(Integer.class.getClassLoader());
        distanceObjective = (Integer) in.readValue(Integer.class.getClassLoader());
        caloriesObjective = (Integer) in.readValue(Integer.class.getClassLoader());
        stepObjective = (Integer) in.readValue(Integer.class.getClassLoader());

        // The result replaces the DndSettings the field initializer created.
        dndSettings = in.readParcelable(DndSettings.class.getClassLoader());

        // sortedSport already holds the empty ArrayList from its field initializer, which runs
        // before this body, so readList appends the parceled sports into that list instead of
        // creating a new one.
        in.readList(sortedSport, IDOSport.class.getClassLoader());
        // These two switches were written after the sport list, so they must be read here and not
        // with the other activity switches above.
        activitySwitchSportWalkOnOff = in.readInt();
        activitySwitchSportRunOnOff = in.readInt();

        // The nested settings follow in a fixed order: long sit, walking reminder, menstrual
        // cycle, menstrual reminder, then the menu list.
        longSitSettings = in.readParcelable(LongSitSettings.class.getClassLoader());
        walkingReminderSettings = in.readParcelable(WalkingReminderSettings.class.getClassLoader());
        menstrualCycleSettings = in.readParcelable(MenstrualCycleSettings.class.getClassLoader());
        menstrualReminderSettings = in.readParcelable(MenstrualReminderSettings.class.getClassLoader());

        menuListSettings = in.readParcelable(MenuListSettings.class.getClassLoader());

    }

    /**
     * The body is empty, so any payload identifier and value passed in leave this object
     * unchanged.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadIdentifier, Object object) {
    }

    /**
     * Builds a multi-line debug string with one field per line after the first. sleepObjective,
     * dndSettings, sortedSport, longSitSettings, walkingReminderSettings and menuListSettings are
     * not printed, and the two menstrual objects print through their own toString.
     */
    @Override
    public String toString() {
        return "ProductSettingsIDO{" +
                "screenBrightnessAutoAdjustNight=" + screenBrightnessAutoAdjustNight +
                "\nscreenBrightnessStartHour=" + screenBrightnessStartHour +
                "\nscreenBrightnessStartMinute=" + screenBrightnessStartMinute +
                "\nscreenBrightnessEndHour=" + screenBrightnessEndHour +
                "\nscreenBrightnessEndMinute=" + screenBrightnessEndMinute +
                "\nscreenBrightnessLevel=" + screenBrightnessLevel +
                "\nscreenBrightnessMode=" + screenBrightnessMode +
                "\nquickSportShortcuts=" + quickSportShortcuts +
                "\nactivitySwitchSportTypeOnOff=" + activitySwitchSportTypeOnOff +
                "\nactivitySwitchAutoPauseOnOff=" + activitySwitchAutoPauseOnOff +
                "\nactivitySwitchEndRemindOnOff=" + activitySwitchEndRemindOnOff +
                "\nsleepMonitoringEnabled=" + sleepMonitoringEnabled +
                "\nsleepMonitoringStartHour=" + sleepMonitoringStartHour +
                "\nsleepMonitoringStartMinute=" + sleepMonitoringStartMinute +
                "\nsleepMonitoringEndHour=" + sleepMonitoringEndHour +
                "\nsleepMonitoringEndMinute=" + sleepMonitoringEndMinute +
                "\nmusicSwitchEnabled=" + musicSwitchEnabled +
                "\nhandUpOnOff=" + handUpOnOff +
                "\nhandUpShowSecond=" + handUpShowSecond +
                "\nhandUpHasTimeRange=" + handUpHasTimeRange +
                "\nhandUpStartHour=" + handUpStartHour +
                "\nhandUpStartMinute=" + handUpStartMinute +
                "\nhandUpEndHour=" + handUpEndHour +
                "\nhandUpEndMinute=" + handUpEndMinute +
                "\nheartModeUpdate=" + heartRateModeUpdate +
                "\nheartRateMode=" + heartRateMode +
                "\nheartRateModeHasTimeRange=" + heartRateModeHasTimeRange +
                "\nheartRateModeStartHour=" + heartRateModeStartHour +
                "\nheartRateModeStartMinute=" + heartRateModeStartMinute +
                "\nheartRateModeEndHour=" + heartRateModeEndHour +
                "\nheartRateModeEndMinute=" + heartRateModeEndMinute +
                "\nunitDistance=" + unitDistance +
                "\nunitWeight=" + unitWeight +
                "\nunitTemperature=" + unitTemperature +
                "\nunitLanguage=" + unitLanguage +
                "\nunitTimeMode=" + unitTimeMode +
                "\nunitStrideWalk=" + unitStrideWalk +
                "\nunitStrideRun=" + unitStrideRun +
                "\nunitStrideGPSCal=" + unitStrideGPSCal +
                "\nunitWeekStartDate=" + unitWeekStartDate +
                "\nstepObjective=" + stepObjective +
                "\ndistanceObjective=" + distanceObjective +
                "\ncaloriesObjective=" + caloriesObjective +
                "\nactivitySwitchSportWalkOnOff" + activitySwitchSportWalkOnOff +
                "\nactivitySwitchSportRunOnOff" + activitySwitchSportRunOnOff +
                "\nmenstrualCycleSettings" + menstrualCycleSettings +
                "\nmenstrualReminderSettings" + menstrualReminderSettings +
                "\n}";
    }

    /**
     * The getters return the stored field directly with no conversion, so an int getter yields the
     * raw code from the matching constants.
     */
    public int getActivitySwitchAutoPauseOnOff() {
        return activitySwitchAutoPauseOnOff;
    }

    public int getActivitySwitchEndRemindOnOff() {
        return activitySwitchEndRemindOnOff;
    }


    /**
     * The run and walk switches hold ACTIVITY_SWITCH_ON (1) or ACTIVITY_SWITCH_OFF (0); equals
     * compares them, but hashCode leaves them out.
     */
    public int getActivitySwitchSportRunOnOff() {
        return activitySwitchSportRunOnOff;
    }

    public int getActivitySwitchSportWalkOnOff() {
        return activitySwitchSportWalkOnOff;
    }

    /**
     * Returns the live DndSettings instance itself, so edits to it change this object's state
     * directly.
     */
    public DndSettings getDndSettings() {
        return dndSettings;
    }

    public int getHandUpEndHour() {
        return handUpEndHour;
    }

    public int getHandUpEndMinute() {
        return handUpEndMinute;
    }

    /**
     * Defaults to HAND_UP_TIME_RANGE_ON (1), unlike the heart-rate time-range flag, which defaults
     * to OFF (0).
     */
    public int getHandUpHasTimeRange() {
        return handUpHasTimeRange;
    }

    /**
     * Returns the byte code HAND_UP_STATE_ON (0xAA) or HAND_UP_STATE_OFF (0x55), defaulting to ON,
     * not a 1/0 flag.
     */
    public int getHandUpOnOff() {
        return handUpOnOff;
    }

    public int getHandUpShowSecond() {
        return handUpShowSecond;
    }

    public int getHandUpStartHour() {
        return handUpStartHour;
    }

    public int getHandUpStartMinute() {
        return handUpStartMinute;
    }

    /**
     * Returns a HEART_RATE_MODE_* code, defaulting to HEART_RATE_MODE_AUTO (0x88).
     */
    public int getHeartRateMode() {
        return heartRateMode;
    }

    public int getHeartRateModeEndHour() {
        return heartRateModeEndHour;
    }

    public int getHeartRateModeEndMinute() {
        return heartRateModeEndMinute;
    }

    public int getHeartRateModeHasTimeRange() {
        return heartRateModeHasTimeRange;
    }

    public int getHeartRateModeStartHour() {
        return heartRateModeStartHour;
    }

    public int getHeartRateModeStartMinute() {
        return heartRateModeStartMinute;
    }

    /**
     * This and the other nested-settings getters return the stored object itself, the same
     * instance writeToParcel will write.
     */
    public LongSitSettings getLongSitSettings() {
        return longSitSettings;
    }

    public MenstrualCycleSettings getMenstrualCycleSettings() {
        return menstrualCycleSettings;
    }

    public MenstrualReminderSettings getMenstrualReminderSettings() {
        return menstrualReminderSettings;
    }

    public MenuListSettings getMenuListSettings() {
        return menuListSettings;
    }

    /**
     * Returns the map itself, so a caller's put changes this object's shortcuts and its equality.
     * After the default constructor the map holds every QuickSportType key.
     */
    public Map<QuickSportType, Boolean> getQuickSportShortcuts() {
        return quickSportShortcuts;
    }

    /**
     * When SCREEN_BRIGHTNESS_MODE_AUTO_ADJUST_BRIGHTNESS_AT_NIGHT is selected it can be one of
     *
     * @return SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_OFF || SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_DEFAULT_TIME_RANGE || SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_CUSTOM_TIME_RANGE
     */
    public int getScreenBrightnessAutoAdjustNight() {
        // Only a stored int; the setter does not check it against the three AUTO_ADJUST_NIGHT
        // codes.
        return screenBrightnessAutoAdjustNight;
    }

    /**
     * @return 0..23
     */
    public int getScreenBrightnessEndHour() {
        return screenBrightnessEndHour;
    }

    /**
     * @return 0..59
     */
    public int getScreenBrightnessEndMinute() {
        return screenBrightnessEndMinute;
    }

    /**
     * @return 0..100
     */
    public int getScreenBrightnessLevel() {
        // Returned as stored, because setScreenBrightnessLevel applies no clamping.
        return screenBrightnessLevel;
    }

    /**
     * @return one of the SCREEN_BRIGHTNESS_MODE_* values
     */
    public int getScreenBrightnessMode() {
        return screenBrightnessMode;
    }

    /**
     * @return 0..23
     */
    public int getScreenBrightnessStartHour() {
        return screenBrightnessStartHour;
    }

    /**
     * The minute of the brightness window start, defaulting to 0.
     */
    public int getScreenBrightnessStartMinute() {
        return screenBrightnessStartMinute;
    }

    /**
     * Holds SLEEP_MONITORING_STATE_ON (170) or SLEEP_MONITORING_STATE_OFF (85) rather than a
     * boolean, and defaults to ON.
     */
    public int getSleepMonitoringEnabled() {
        return sleepMonitoringEnabled;
    }

    /**
     * @return 0..23
     */
    public int getSleepMonitoringEndHour() {
        return sleepMonitoringEndHour;
    }

    /**
     * @return 0..59
     */
    public int getSleepMonitoringEndMinute() {
        return sleepMonitoringEndMinute;
    }

    /**
     * @return 0..23
     */
    public int getSleepMonitoringStartHour() {
        return sleepMonitoringStartHour;
    }

    /**
     * @return 0..59
     */
    public int getSleepMonitoringStartMinute() {
        return sleepMonitoringStartMinute;
    }

    /**
     * Returns the list itself; the Parcel constructor fills this same list in place.
     */
    public List<IDOSport> getSortedSport() {
        return sortedSport;
    }

    /**
     * @return UNITS_DIST_UNIT_KM || UNITS_DIST_UNIT_MI
     */
    public int getUnitDistance() {
        return unitDistance;
    }

    /**
     * Defaults to IDOLang.DEFAULT. writeToParcel calls getId on this value, so it must be non-null
     * whenever the object is parceled.
     */
    public IDOLang getUnitLanguage() {
        return unitLanguage;
    }

    /**
     * Holds UNITS_STRIDE_GPS_CAL_SWITCH_ON (1) or UNITS_STRIDE_GPS_CAL_SWITCH_OFF (2), defaulting
     * to OFF.
     */
    public int getUnitStrideGPSCal() {
        return unitStrideGPSCal;
    }

    /**
     * Both stride values default to UNITS_UNIT_DEFAULT (0) and are stored without checks.
     */
    public int getUnitStrideRun() {
        return unitStrideRun;
    }

    public int getUnitStrideWalk() {
        return unitStrideWalk;
    }

    /**
     * @return UNITS_TEMP_UNIT_C || UNITS_TEMP_UNIT_F
     */
    public int getUnitTemperature() {
        return unitTemperature;
    }

    /**
     * Holds UNITS_TIME_MODE_24 (1) or UNITS_TIME_MODE_12 (2), defaulting to 24.
     */
    public int getUnitTimeMode() {
        return unitTimeMode;
    }

    /**
     * Holds a UNITS_WEEK_START code, defaulting to Sunday (1).
     */
    public int getUnitWeekStartDate() {
        return unitWeekStartDate;
    }

    /**
     * @return UNITS_WEIGHT_UNIT_KG || UNITS_WEIGHT_UNIT_LB || UNITS_WEIGHT_UNIT_ST
     */
    public int getUnitWeight() {
        return unitWeight;
    }

    public WalkingReminderSettings getWalkingReminderSettings() {
        return walkingReminderSettings;
    }

    /**
     * This flag is parceled as 1 or 0 and printed by toString, but equals does not compare it and
     * hashCode does not include it.
     */
    public boolean isHeartRateModeUpdate() {
        return heartRateModeUpdate;
    }

    /**
     * Defaults to true and is parceled as a boxed Boolean through writeValue and readValue.
     */
    public boolean isMusicSwitchEnabled() {
        return musicSwitchEnabled;
    }

    /**
     * From here on the setters store the value as given. Among the plain setters, only
     * setUnitDistance, setUnitTemperature and setUnitWeight clamp their input.
     */
    public void setActivitySwitchAutoPauseOnOff(int activitySwitchAutoPauseOnOff) {
        this.activitySwitchAutoPauseOnOff = activitySwitchAutoPauseOnOff;
    }

    public void setActivitySwitchEndRemindOnOff(int activitySwitchEndRemindOnOff) {
        this.activitySwitchEndRemindOnOff = activitySwitchEndRemindOnOff;
    }

    public void setActivitySwitchSportRunOnOff(int activitySwitchSportRunOnOff) {
        this.activitySwitchSportRunOnOff = activitySwitchSportRunOnOff;
    }

    public void setActivitySwitchSportWalkOnOff(int activitySwitchSportWalkOnOff) {
        this.activitySwitchSportWalkOnOff = activitySwitchSportWalkOnOff;
    }

    public void setHandUpEndHour(int handUpEndHour) {
        this.handUpEndHour = handUpEndHour;
    }

    public void setHandUpEndMinute(int handUpEndMinute) {
        this.handUpEndMinute = handUpEndMinute;
    }

    public void setHandUpHasTimeRange(int handUpHasTimeRange) {
        this.handUpHasTimeRange = handUpHasTimeRange;
    }

    /**
     * Expects HAND_UP_STATE_ON (0xAA) or HAND_UP_STATE_OFF (0x55), not 1 or 0.
     */
    public void setHandUpOnOff(int handUpOnOff) {
        this.handUpOnOff = handUpOnOff;
    }

    public void setHandUpShowSecond(int handUpShowSecond) {
        this.handUpShowSecond = handUpShowSecond;
    }

    public void setHandUpStartHour(int handUpStartHour) {
        this.handUpStartHour = handUpStartHour;
    }

    public void setHandUpStartMinute(int handUpStartMinute) {
        this.handUpStartMinute = handUpStartMinute;
    }

    /**
     * Expects one of the HEART_RATE_MODE_* byte codes, but no check is made.
     */
    public void setHeartRateMode(int heartRateMode) {
        this.heartRateMode = heartRateMode;
    }

    public void setHeartRateModeEndHour(int heartRateModeEndHour) {
        this.heartRateModeEndHour = heartRateModeEndHour;
    }

    public void setHeartRateModeEndMinute(int heartRateModeEndMinute) {
        this.heartRateModeEndMinute = heartRateModeEndMinute;
    }

    public void setHeartRateModeHasTimeRange(int heartRateModeHasTimeRange) {
        this.heartRateModeHasTimeRange = heartRateModeHasTimeRange;
    }

    public void setHeartRateModeStartHour(int heartRateModeStartHour) {
        this.heartRateModeStartHour = heartRateModeStartHour;
    }

    public void setHeartRateModeStartMinute(int heartRateModeStartMinute) {
        this.heartRateModeStartMinute = heartRateModeStartMinute;
    }

    public void setHeartRateModeUpdate(boolean heartRateModeUpdate) {
        this.heartRateModeUpdate = heartRateModeUpdate;
    }

    public void setMusicSwitchEnabled(boolean musicSwitchEnabled) {
        this.musicSwitchEnabled = musicSwitchEnabled;
    }

    /**
     * Stores the caller's map reference, so that map becomes this object's state and
     * setQuickShortcuts later changes it in place. The map must be non-null and mutable, because
     * equals, getQuickShortcuts, writeToParcel and setQuickShortcuts all use it.
     */
    public void setQuickSportShortcuts(Map<QuickSportType, Boolean> quickSportShortcuts) {
        this.quickSportShortcuts = quickSportShortcuts;
    }

    /**
     * @param screenBrightnessAutoAdjustNight SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_OFF ||
     *                                        SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_DEFAULT_TIME_RANGE
     *                                        || SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_CUSTOM_TIME_RANGE
     */
    public void setScreenBrightnessAutoAdjustNight(int screenBrightnessAutoAdjustNight) {
        this.screenBrightnessAutoAdjustNight = screenBrightnessAutoAdjustNight;
    }

    /**
     * @param screenBrightnessEndHour 0..23
     */
    public void setScreenBrightnessEndHour(int screenBrightnessEndHour) {
        this.screenBrightnessEndHour = screenBrightnessEndHour;
    }

    /**
     * @param screenBrightnessEndMinute 0..59
     */
    public void setScreenBrightnessEndMinute(int screenBrightnessEndMinute) {
        this.screenBrightnessEndMinute = screenBrightnessEndMinute;
    }

    /**
     * @param screenBrightnessLevel 0..100
     */
    public void setScreenBrightnessLevel(int screenBrightnessLevel) {
        // No clamping is applied: 150 is stored as 150, unlike the unit setters.
        this.screenBrightnessLevel = screenBrightnessLevel;
    }

    /**
     * @param screenBrightnessMode one of the SCREEN_BRIGHTNESS_MODE_* values
     */
    public void setScreenBrightnessMode(int screenBrightnessMode) {
        this.screenBrightnessMode = screenBrightnessMode;
    }

    /**
     * @param screenBrightnessStartHour 0..23
     */
    public void setScreenBrightnessStartHour(int screenBrightnessStartHour) {
        this.screenBrightnessStartHour = screenBrightnessStartHour;
    }

    public void setScreenBrightnessStartMinute(int screenBrightnessStartMinute) {
        this.screenBrightnessStartMinute = screenBrightnessStartMinute;
    }

    /**
     * Expects SLEEP_MONITORING_STATE_ON (170) or SLEEP_MONITORING_STATE_OFF (85).
     */
    public void setSleepMonitoringEnabled(int sleepMonitoringEnabled) {
        this.sleepMonitoringEnabled = sleepMonitoringEnabled;
    }

    /**
     * @param sleepMonitoringEndHour 0..23
     */
    public void setSleepMonitoringEndHour(int sleepMonitoringEndHour) {
        this.sleepMonitoringEndHour = sleepMonitoringEndHour;
    }

    /**
     * @param sleepMonitoringEndMinute 0..59
     */
    public void setSleepMonitoringEndMinute(int sleepMonitoringEndMinute) {
        this.sleepMonitoringEndMinute = sleepMonitoringEndMinute;
    }

    /**
     * @param sleepMonitoringStartHour 0..23
     */
    public void setSleepMonitoringStartHour(int sleepMonitoringStartHour) {
        this.sleepMonitoringStartHour = sleepMonitoringStartHour;
    }

    /**
     * @param sleepMonitoringStartMinute 0..59
     */
    public void setSleepMonitoringStartMinute(int sleepMonitoringStartMinute) {
        this.sleepMonitoringStartMinute = sleepMonitoringStartMinute;
    }

    /**
     * Stores the list reference itself. writeToParcel later passes it to writeList, so its
     * elements must be values a Parcel can write.
     */
    public void setSortedSport(List<IDOSport> sortedSport) {
        this.sortedSport = sortedSport;
    }

    /**
     * Values outside the range are clamped.
     *
     * @param unitDistance UNITS_DIST_UNIT_KM || UNITS_DIST_UNIT_MI
     */
    public void setUnitDistance(int unitDistance) {
        // Worked example: 0 or any negative becomes KM (1), 1 stays KM, 2 stays MI, and 5 is cut
        // by Math.min to MI (2).
        if (unitDistance < UNITS_DIST_UNIT_KM) {
            this.unitDistance = UNITS_DIST_UNIT_KM;
        } else {
            this.unitDistance = Math.min(unitDistance, UNITS_DIST_UNIT_MI);
        }
    }

    /**
     * Accepts any IDOLang reference, but writeToParcel later calls getId on it.
     */
    public void setUnitLanguage(IDOLang unitLanguage) {
        this.unitLanguage = unitLanguage;
    }

    public void setUnitStrideGPSCal(int unitStrideGPSCal) {
        this.unitStrideGPSCal = unitStrideGPSCal;
    }

    public void setUnitStrideRun(int unitStrideRun) {
        this.unitStrideRun = unitStrideRun;
    }

    public void setUnitStrideWalk(int unitStrideWalk) {
        this.unitStrideWalk = unitStrideWalk;
    }

    /**
     * Values outside the range are clamped.
     *
     * @param unitTemperature UNITS_TEMP_UNIT_C || UNITS_TEMP_UNIT_F
     */
    public void setUnitTemperature(int unitTemperature) {
        // For example, -3 becomes C (1), 2 stays F, and 9 becomes F (2).
        if (unitTemperature < UNITS_TEMP_UNIT_C) {
            this.unitTemperature = UNITS_TEMP_UNIT_C;
        } else {
            this.unitTemperature = Math.min(unitTemperature, UNITS_TEMP_UNIT_F);
        }
    }

    public void setUnitTimeMode(int unitTimeMode) {
        this.unitTimeMode = unitTimeMode;
    }

    /**
     * Any int is stored, including 2, which has no UNITS_WEEK_START constant.
     */
    public void setUnitWeekStartDate(int unitWeekStartDate) {
        this.unitWeekStartDate = unitWeekStartDate;
    }

    /**
     * Values outside the range are clamped.
     *
     * @param unitWeight UNITS_WEIGHT_UNIT_KG || UNITS_WEIGHT_UNIT_LB || UNITS_WEIGHT_UNIT_ST
     */
    public void setUnitWeight(int unitWeight) {
        // For example, 0 becomes KG (1), 2 stays LB, 3 stays ST, and 4 or more becomes ST (3).
        if (unitWeight < UNITS_WEIGHT_UNIT_KG) {
            this.unitWeight = UNITS_WEIGHT_UNIT_KG;
        } else {
            this.unitWeight = Math.min(unitWeight, UNITS_WEIGHT_UNIT_ST);
        }
    }

    /**
     * Method to query the device if it supports the goal with the provided identifier
     *
     * @return true if the goal is supported, otherwise false
     */
    public boolean hasGoalCapability(int goalId) {
        // Answers from the static goalCapabilities table shared by all instances, so the answer is
        // the same for every object. An id that is not a key, such as 7 or -1, yields false; the
        // containsKey check comes first so the null that get would return is never unboxed.
        if (goalCapabilities.containsKey(goalId)) {
            return (goalCapabilities.get(goalId));
        } else {
            return false;
        }
    }


    /**
     * Method to get the goal value of a given type
     *
     * @return the goal value, or -1 if the goal is not supported
     */
    public Integer getGoal(int goalId) {
        // hasGoalCapability gates the lookup. For GOAL_CALORIE (2) it passes and caloriesObjective
        // is unboxed into aValue; for 9 it fails and -1 comes back. A stored objective of -1
        // therefore looks the same as an unsupported goal. Each objective is unboxed into an int,
        // so a stored null raises NullPointerException here, and values given to setGoal need to
        // be non-null for getGoal to work.
        int aValue;
        if (hasGoalCapability(goalId)) {
            if (goalId == GOAL_STEP) {
                aValue = this.stepObjective;
            } else if (goalId == GOAL_DISTANCE) {
                aValue = this.distanceObjective;
            } else if (goalId == GOAL_CALORIE) {
                aValue = this.caloriesObjective;
            } else if (goalId == GOAL_SLEEP) {
                aValue = this.sleepObjective;
            } else {
                aValue = -1;
            }
        } else {
            aValue = -1;
        }
        return aValue;
    }

    /**
     * Method to set the goal value of a given type
     */
    public void setGoal(int goalId, Integer value) {
        // Ids that fail hasGoalCapability are ignored without notice, so setGoal(9, 500) changes
        // nothing. The value is stored as given, with no range check. Goals are not part of equals
        // or hashCode, so changing one leaves equality unchanged.
        if (hasGoalCapability(goalId)) {
            if (goalId == GOAL_STEP) {
                this.stepObjective = value;
            } else if (goalId == GOAL_DISTANCE) {
                this.distanceObjective = value;
            } else if (goalId == GOAL_CALORIE) {
                this.caloriesObjective = value;
            } else if (goalId == GOAL_SLEEP) {
                this.sleepObjective = value;
            }
        }
    }

    /**
     * Converts the shortcut map into a new QuickSportMode, turning on the matching field for each
     * entry whose value is true. Entries that are false or null are skipped, so those fields keep
     * whatever a new QuickSportMode starts with. Map order does not matter, because each type sets
     * only its own field; setQuickShortcuts performs the reverse conversion.
     */
    public QuickSportMode getQuickShortcuts() {
        QuickSportMode aQuickShortcuts = new QuickSportMode();
        for (QuickSportType sport : this.quickSportShortcuts.keySet()) {
            Boolean bIsOn = this.quickSportShortcuts.get(sport);
            // The null check comes first so that a null Boolean is never unboxed.
            if (bIsOn != null && bIsOn) {
                // Each QuickSportType constant is paired with the QuickSportMode field of the same
                // name. There is no default branch, so a constant added to the enum without a case
                // here would be dropped without notice.
                switch (sport) {
                    case sport_type0_walk:
                        aQuickShortcuts.sport_type0_walk = true;
                        break;
                    case sport_type0_run:
                        aQuickShortcuts.sport_type0_run = true;
                        break;
                    case sport_type0_by_bike:
                        aQuickShortcuts.sport_type0_by_bike = true;
                        break;
                    case sport_type0_on_foot:
                        aQuickShortcuts.sport_type0_on_foot = true;
                        break;
                    case sport_type0_swim:
                        aQuickShortcuts.sport_type0_swim = true;
                        break;
                    case sport_type0_mountain_climbing:
                        aQuickShortcuts.sport_type0_mountain_climbing = true;
                        break;
                    case sport_type0_badminton:
                        aQuickShortcuts.sport_type0_badminton = true;
                        break;
                    case sport_type0_other:
                        aQuickShortcuts.sport_type0_other = true;
                        break;
                    case sport_type1_fitness:
                        aQuickShortcuts.sport_type1_fitness = true;
                        break;
                    case sport_type1_spinning:
                        aQuickShortcuts.sport_type1_spinning = true;
                        break;
                    case sport_type1_ellipsoid:
                        aQuickShortcuts.sport_type1_ellipsoid = true;
                        break;
                    case sport_type1_treadmill:
                        aQuickShortcuts.sport_type1_treadmill = true;
                        break;
                    case sport_type1_sit_up:
                        aQuickShortcuts.sport_type1_sit_up = true;
                        break;
                    case sport_type1_push_up:
                        aQuickShortcuts.sport_type1_push_up = true;
                        break;
                    case sport_type1_dumbbell:
                        aQuickShortcuts.sport_type1_dumbbell = true;
                        break;
                    case sport_type1_weightlifting:
                        aQuickShortcuts.sport_type1_weightlifting = true;
                        break;
                    case sport_type2_bodybuilding_exercise:
                        aQuickShortcuts.sport_type2_bodybuilding_exercise = true;
                        break;
                    case sport_type2_yoga:
                        aQuickShortcuts.sport_type2_yoga = true;
                        break;
                    case sport_type2_rope_skipping:
                        aQuickShortcuts.sport_type2_rope_skipping = true;
                        break;
                    case sport_type2_table_tennis:
                        aQuickShortcuts.sport_type2_table_tennis = true;
                        break;
                    case sport_type2_basketball:
                        aQuickShortcuts.sport_type2_basketball = true;
                        break;
                    case sport_type2_footballl:
                        aQuickShortcuts.sport_type2_footballl = true;
                        break;
                    case sport_type2_volleyball:
                        aQuickShortcuts.sport_type2_volleyball = true;
                        break;
                    case sport_type2_tennis:
                        aQuickShortcuts.sport_type2_tennis = true;
                        break;
                    case sport_type3_golf:
                        aQuickShortcuts.sport_type3_golf = true;
                        break;
                    case sport_type3_baseball:
                        aQuickShortcuts.sport_type3_baseball = true;
                        break;
                    case sport_type3_skiing:
                        aQuickShortcuts.sport_type3_skiing = true;
                        break;
                    case sport_type3_roller_skating:
                        aQuickShortcuts.sport_type3_roller_skating = true;
                        break;
                    case sport_type3_dance:
                        aQuickShortcuts.sport_type3_dance = true;
                        break;
                    case outdoor_run:
                        aQuickShortcuts.outdoor_run = true;
                        break;
                    case indoor_run:
                        aQuickShortcuts.indoor_run = true;
                        break;
                    case outdoor_cycle:
                        aQuickShortcuts.outdoor_cycle = true;
                        break;
                    case indoor_cycle:
                        aQuickShortcuts.indoor_cycle = true;
                        break;
                    case outdoor_walk:
                        aQuickShortcuts.outdoor_walk = true;
                        break;
                    case indoor_walk:
                        aQuickShortcuts.indoor_walk = true;
                        break;
                    case pool_swim:
                        aQuickShortcuts.pool_swim = true;
                        break;
                    case open_water_swim:
                        aQuickShortcuts.open_water_swim = true;
                        break;
                    case elliptical:
                        aQuickShortcuts.elliptical = true;
                        break;
                    case rower:
                        aQuickShortcuts.rower = true;
                        break;
                    case HIIT:
                        aQuickShortcuts.HIIT = true;
                        break;
                }
            }
        }
        return aQuickShortcuts;
    }

    /**
     * Copies each QuickSportMode field into the map under its QuickSportType key, overwriting
     * existing entries and adding absent ones, so afterwards all 40 types are present whatever the
     * map held before. It changes the current map in place, so a map installed through
     * setQuickSportShortcuts is changed too. mode must be non-null.
     */
    public void setQuickShortcuts(QuickSportMode mode) {
        this.quickSportShortcuts.put(QuickSportType.sport_type0_walk, mode.sport_type0_walk);
        this.quickSportShortcuts.put(QuickSportType.sport_type0_run, mode.sport_type0_run);
        this.quickSportShortcuts.put(QuickSportType.sport_type0_by_bike, mode.sport_type0_by_bike);
        this.quickSportShortcuts.put(QuickSportType.sport_type0_on_foot, mode.sport_type0_on_foot);
        this.quickSportShortcuts.put(QuickSportType.sport_type0_swim, mode.sport_type0_swim);
        this.quickSportShortcuts.put(QuickSportType.sport_type0_mountain_climbing, mode.sport_type0_mountain_climbing);
        this.quickSportShortcuts.put(QuickSportType.sport_type0_badminton, mode.sport_type0_badminton);
        this.quickSportShortcuts.put(QuickSportType.sport_type0_other, mode.sport_type0_other);
        this.quickSportShortcuts.put(QuickSportType.sport_type1_fitness
                , mode.sport_type1_fitness);
        this.quickSportShortcuts.put(QuickSportType.sport_type1_spinning
                , mode.sport_type1_spinning);
        this.quickSportShortcuts.put(QuickSportType.sport_type1_ellipsoid
                , mode.sport_type1_ellipsoid);
        this.quickSportShortcuts.put(QuickSportType.sport_type1_treadmill
                , mode.sport_type1_treadmill);
        this.quickSportShortcuts.put(QuickSportType.sport_type1_sit_up
                , mode.sport_type1_sit_up);
        this.quickSportShortcuts.put(QuickSportType.sport_type1_push_up
                , mode.sport_type1_push_up);
        this.quickSportShortcuts.put(QuickSportType.sport_type1_dumbbell
                , mode.sport_type1_dumbbell);
        this.quickSportShortcuts.put(QuickSportType.sport_type1_weightlifting
                , mode.sport_type1_weightlifting);
        this.quickSportShortcuts.put(QuickSportType.sport_type2_bodybuilding_exercise
                , mode.sport_type2_bodybuilding_exercise);
        this.quickSportShortcuts.put(QuickSportType.sport_type2_yoga
                , mode.sport_type2_yoga);
        this.quickSportShortcuts.put(QuickSportType.sport_type2_rope_skipping
                , mode.sport_type2_rope_skipping);
        this.quickSportShortcuts.put(QuickSportType.sport_type2_table_tennis
                , mode.sport_type2_table_tennis);
        this.quickSportShortcuts.put(QuickSportType.sport_type2_basketball
                , mode.sport_type2_basketball);
        this.quickSportShortcuts.put(QuickSportType.sport_type2_footballl
                , mode.sport_type2_footballl);
        this.quickSportShortcuts.put(QuickSportType.sport_type2_volleyball
                , mode.sport_type2_volleyball);
        this.quickSportShortcuts.put(QuickSportType.sport_type2_tennis
                , mode.sport_type2_tennis);
        this.quickSportShortcuts.put(QuickSportType.sport_type3_golf
                , mode.sport_type3_golf);
        this.quickSportShortcuts.put(QuickSportType.sport_type3_baseball
                , mode.sport_type3_baseball);
        this.quickSportShortcuts.put(QuickSportType.sport_type3_skiing
                , mode.sport_type3_skiing);
        this.quickSportShortcuts.put(QuickSportType.sport_type3_roller_skating
                , mode.sport_type3_roller_skating);
        this.quickSportShortcuts.put(QuickSportType.sport_type3_dance
                , mode.sport_type3_dance);
        this.quickSportShortcuts.put(QuickSportType.outdoor_run
                , mode.outdoor_run);
        this.quickSportShortcuts.put(QuickSportType.indoor_run
                , mode.indoor_run);
        this.quickSportShortcuts.put(QuickSportType.outdoor_cycle
                , mode.outdoor_cycle);
        this.quickSportShortcuts.put(QuickSportType.indoor_cycle
                , mode.indoor_cycle);
        this.quickSportShortcuts.put(QuickSportType.outdoor_walk
                , mode.outdoor_walk);
        this.quickSportShortcuts.put(QuickSportType.indoor_walk
                , mode.indoor_walk);
        this.quickSportShortcuts.put(QuickSportType.pool_swim
                , mode.pool_swim);
        this.quickSportShortcuts.put(QuickSportType.open_water_swim
                , mode.open_water_swim);
        this.quickSportShortcuts.put(QuickSportType.elliptical
                , mode.elliptical);
        this.quickSportShortcuts.put(QuickSportType.rower
                , mode.rower);
        this.quickSportShortcuts.put(QuickSportType.HIIT
                , mode.HIIT);
    }

    /**
     * Compares most scalar fields, compares unitLanguage by identity with !=, and compares the
     * shortcut map with Map.equals. heartRateModeUpdate, the four goals, sortedSport, the nested
     * settings objects and the superclass state are not compared. Because the whole map is
     * compared, a default-constructed instance with all 40 keys false differs from one whose map
     * lacks some keys, even if every shortcut is off.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProductSettingsIDO)) return false;
        ProductSettingsIDO that = (ProductSettingsIDO) o;
        return !(screenBrightnessAutoAdjustNight != that.screenBrightnessAutoAdjustNight ||
                screenBrightnessStartHour != that.screenBrightnessStartHour ||
                screenBrightnessStartMinute != that.screenBrightnessStartMinute ||
                screenBrightnessEndHour != that.screenBrightnessEndHour ||
                screenBrightnessEndMinute != that.screenBrightnessEndMinute ||
                screenBrightnessLevel != that.screenBrightnessLevel ||
                screenBrightnessMode != that.screenBrightnessMode ||
                activitySwitchSportTypeOnOff != that.activitySwitchSportTypeOnOff ||
                activitySwitchAutoPauseOnOff != that.activitySwitchAutoPauseOnOff ||
                activitySwitchEndRemindOnOff != that.activitySwitchEndRemindOnOff ||
                sleepMonitoringEnabled != that.sleepMonitoringEnabled ||
                sleepMonitoringStartHour != that.sleepMonitoringStartHour ||
                sleepMonitoringStartMinute != that.sleepMonitoringStartMinute ||
                sleepMonitoringEndHour != that.sleepMonitoringEndHour ||
                sleepMonitoringEndMinute != that.sleepMonitoringEndMinute ||
                musicSwitchEnabled != that.musicSwitchEnabled ||
                handUpOnOff != that.handUpOnOff ||
                handUpShowSecond != that.handUpShowSecond ||
                handUpHasTimeRange != that.handUpHasTimeRange ||
                handUpStartHour != that.handUpStartHour ||
                handUpStartMinute != that.handUpStartMinute ||
                handUpEndHour != that.handUpEndHour ||
                handUpEndMinute != that.handUpEndMinute ||
                heartRateMode != that.heartRateMode ||
                heartRateModeHasTimeRange != that.heartRateModeHasTimeRange ||
                heartRateModeStartHour != that.heartRateModeStartHour ||
                heartRateModeStartMinute != that.heartRateModeStartMinute ||
                heartRateModeEndHour != that.heartRateModeEndHour ||
                heartRateModeEndMinute != that.heartRateModeEndMinute ||
                unitDistance != that.unitDistance ||
                unitWeight != that.unitWeight ||
                unitTemperature != that.unitTemperature ||
                unitLanguage != that.unitLanguage ||
                unitTimeMode != that.unitTimeMode ||
                unitStrideWalk != that.unitStrideWalk ||
                unitStrideRun != that.unitStrideRun ||
                unitStrideGPSCal != that.unitStrideGPSCal ||
                unitWeekStartDate != that.unitWeekStartDate ||
                !quickSportShortcuts.equals(that.quickSportShortcuts) ||
                activitySwitchSportWalkOnOff != that.activitySwitchSportWalkOnOff ||
                activitySwitchSportRunOnOff != that.activitySwitchSportRunOnOff);
    }

    @Override
    public int hashCode() {
        // Hashes a subset of what equals compares: the walk and run activity switches are left
        // out, which still gives equal objects equal hashes. The shortcut map's entries feed the
        // hash, so changing a shortcut on an object stored in a HashSet or used as a HashMap key
        // changes its hash.
        return Objects.hash(screenBrightnessAutoAdjustNight, screenBrightnessStartHour, screenBrightnessStartMinute, screenBrightnessEndHour,
                screenBrightnessEndMinute, screenBrightnessLevel, screenBrightnessMode, quickSportShortcuts, activitySwitchSportTypeOnOff,
                activitySwitchAutoPauseOnOff, activitySwitchEndRemindOnOff, sleepMonitoringEnabled, sleepMonitoringStartHour, sleepMonitoringStartMinute,
                sleepMonitoringEndHour, sleepMonitoringEndMinute, musicSwitchEnabled, handUpOnOff, handUpShowSecond, handUpHasTimeRange, handUpStartHour,
                handUpStartMinute, handUpEndHour, handUpEndMinute, heartRateMode, heartRateModeHasTimeRange, heartRateModeStartHour,
                heartRateModeStartMinute, heartRateModeEndHour, heartRateModeEndMinute, unitDistance, unitWeight, unitTemperature, unitLanguage,
                unitTimeMode, unitStrideWalk, unitStrideRun, unitStrideGPSCal, unitWeekStartDate);
    }

    /**
     * Returns 0, meaning no special objects such as file descriptors are flagged in this
     * Parcelable's contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first, mirroring super(in) in the Parcel constructor, and every
        // write below must stay in step with the matching read there.
        super.writeToParcel(dest, flags);
        dest.writeInt(screenBrightnessAutoAdjustNight);
        dest.writeInt(screenBrightnessStartHour);
        dest.writeInt(screenBrightnessStartMinute);
        dest.writeInt(screenBrightnessEndHour);
        dest.writeInt(screenBrightnessEndMinute);
        dest.writeInt(screenBrightnessLevel);
        dest.writeInt(screenBrightnessMode);
        // The map is written as its size, then one (key ordinal or -1 for a null key, boxed value)
        // pair per entry in iteration order. The reader puts the pairs back into a HashMap, so
        // their order does not matter. For example, {sport_type0_run=true} writes 1, then 1, then
        // true.
        dest.writeInt(quickSportShortcuts.size());
        for (Map.Entry<QuickSportType, Boolean> entry : quickSportShortcuts.entrySet()) {
            dest.writeInt(entry.getKey() == null ? -1 : entry.getKey().ordinal());
            dest.writeValue(entry.getValue());
        }
        dest.writeInt(activitySwitchSportTypeOnOff);
        dest.writeInt(activitySwitchAutoPauseOnOff);
        dest.writeInt(activitySwitchEndRemindOnOff);
        dest.writeInt(sleepMonitoringEnabled);
        dest.writeInt(sleepMonitoringStartHour);
        dest.writeInt(sleepMonitoringStartMinute);
        dest.writeInt(sleepMonitoringEndHour);
        dest.writeInt(sleepMonitoringEndMinute);
        // This writeValue pairs with readValue and the (boolean) cast in the constructor.
        dest.writeValue(musicSwitchEnabled);
        dest.writeInt(handUpOnOff);
        dest.writeInt(handUpShowSecond);
        dest.writeInt(handUpHasTimeRange);
        dest.writeInt(handUpStartHour);
        dest.writeInt(handUpStartMinute);
        dest.writeInt(handUpEndHour);
        dest.writeInt(handUpEndMinute);
        dest.writeInt(heartRateModeUpdate ? 1 : 0);
        dest.writeInt(heartRateMode);
        dest.writeInt(heartRateModeHasTimeRange);
        dest.writeInt(heartRateModeStartHour);
        dest.writeInt(heartRateModeStartMinute);
        dest.writeInt(heartRateModeEndHour);
        dest.writeInt(heartRateModeEndMinute);
        dest.writeInt(unitDistance);
        dest.writeInt(unitWeight);
        dest.writeInt(unitTemperature);
        // unitLanguage must be non-null here, because getId is called on it.
        dest.writeInt(unitLanguage.getId());
        dest.writeInt(unitTimeMode);
        dest.writeInt(unitStrideWalk);
        dest.writeInt(unitStrideRun);
        dest.writeInt(unitStrideGPSCal);
        dest.writeInt(unitWeekStartDate);
        // writeValue lets both null and non-null Integers survive the round trip, and the order
        // (sleep, distance, calories, steps) must match the reads in the constructor.
        dest.writeValue(sleepObjective);
        dest.writeValue(distanceObjective);
        dest.writeValue(caloriesObjective);
        dest.writeValue(stepObjective);
        dest.writeParcelable(dndSettings, flags);
        // The constructor reads this list back into its existing sortedSport with IDOSport's class
        // loader, and the walk and run switches follow the list.
        dest.writeList(sortedSport);
        dest.writeInt(activitySwitchSportWalkOnOff);
        dest.writeInt(activitySwitchSportRunOnOff);
        dest.writeParcelable(longSitSettings, flags);
        dest.writeParcelable(walkingReminderSettings, flags);
        dest.writeParcelable(menstrualCycleSettings, flags);
        dest.writeParcelable(menstrualReminderSettings, flags);
        // writeParcelable accepts a null object and readParcelable then returns null, so a nested
        // setting that is null here comes back as null.
        dest.writeParcelable(menuListSettings, flags);
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances. createFromParcel delegates
     * to the Parcel constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<ProductSettingsIDO> CREATOR = new Parcelable.Creator<ProductSettingsIDO>() {
        @Override
        public ProductSettingsIDO createFromParcel(Parcel in) {
            return new ProductSettingsIDO(in);
        }

        @Override
        public ProductSettingsIDO[] newArray(int size) {
            return new ProductSettingsIDO[size];
        }
    };

    /**
     * writeToParcel stores these constants' ordinals as map keys, so inserting, removing or
     * reordering constants changes how Parcel data decodes. A new constant belongs at the end,
     * with matching lines in getQuickShortcuts and setQuickShortcuts.
     */
    public enum QuickSportType {
        /**
         * Ordinals 0 to 7 form the type0 group, 8 to 15 type1, 16 to 23 type2 and 24 to 28 type3.
         */
        sport_type0_walk, //walk
        sport_type0_run,
        sport_type0_by_bike,
        sport_type0_on_foot,
        sport_type0_swim, //swim
        sport_type0_mountain_climbing, //mountain climbing
        sport_type0_badminton, //badminton
        sport_type0_other, //other

        sport_type1_fitness, //fitness
        sport_type1_spinning, //spinning
        sport_type1_ellipsoid, //ellipsoid
        sport_type1_treadmill, //treadmill
        sport_type1_sit_up, //sit-up
        sport_type1_push_up, //push-up
        sport_type1_dumbbell,  //dumbbell
        sport_type1_weightlifting, //weightlifting

        sport_type2_bodybuilding_exercise, //bodybuilding exercise
        sport_type2_yoga, //yoga
        sport_type2_rope_skipping, //rope skipping
        sport_type2_table_tennis, //table tennis
        sport_type2_basketball, //basketball
        sport_type2_footballl, //football
        sport_type2_volleyball, //volleyball
        sport_type2_tennis, //tennis

        sport_type3_golf, //golf
        sport_type3_baseball, //baseball
        sport_type3_skiing, //skiing
        sport_type3_roller_skating, //roller skating
        sport_type3_dance,  //dance

        /**
         * The constants from outdoor_run to HIIT take ordinals 29 to 39, after the four numbered
         * groups.
         */
        outdoor_run,
        indoor_run,
        outdoor_cycle,
        indoor_cycle,
        outdoor_walk,
        indoor_walk,
        pool_swim,
        open_water_swim,
        elliptical,
        rower,
        HIIT
    }


}
