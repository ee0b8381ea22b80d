/*
 * Holds one device's settings as plain fields with getters and setters, on top of the state kept
 * by ProductSettings: four goal objectives, screen brightness, sleep monitoring, hand-up display,
 * heart-rate mode, measurement units and a table of quick-sport shortcuts. Goals are read and
 * written only through getGoal and setGoal, which both check the fixed goalCapabilities table
 * keyed by the GOAL_* ids. Shortcuts live in a map keyed by QuickSportType; setQuickShortcuts
 * fills it from a QuickSportMode and getQuickShortcuts builds a QuickSportMode back from it. As a
 * Parcelable, writeToParcel and the Parcel constructor first handle the parent's part through
 * super and then every field of this class in one shared order.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import android.os.Parcel;
import android.os.Parcelable;

import com.vallelia.ble.protocol.model.QuickSportMode;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Keeps its integer settings as the raw codes defined by the constants below, so callers pass and
 * receive those codes rather than enums. The exceptions are the objectives, which are nullable
 * Integer, and the shortcut map.
 */
public class ProductSettingsIDO extends ProductSettings{

    //region Constants - Goals types
    public static final int GOAL_STEP = 0x00;
    public static final int GOAL_DISTANCE = 0x01;
    public static final int GOAL_CALORIE = 0x02;
    public static final int GOAL_SLEEP = 0x03;

    /**
     * Fixed, read-only table of which goal ids this product accepts. Every one of the four ids
     * maps to true, so in practice the capability checks in getGoal, setGoal and hasGoalCapability
     * only reject ids outside 0 to 3. Because the map is wrapped as unmodifiable, a call to put on
     * it throws UnsupportedOperationException.
     */
    private static final Map<Integer, Boolean> goalCapabilities =
            Collections.unmodifiableMap(new HashMap<Integer, Boolean>() {
                {
                    put(GOAL_STEP, true);
                    put(GOAL_DISTANCE, true);
                    put(GOAL_CALORIE, true);
                    put(GOAL_SLEEP, true);
                }
            });
    // endregion

    //region Constants - unit types
    public static final int UNITS_UNIT_DEFAULT = 0;
    /**
     * Distance, weight and temperature codes start at 1, and their setters clamp input into that
     * range. As a result, UNITS_UNIT_DEFAULT (0) can never be stored through setUnitDistance,
     * setUnitWeight or setUnitTemperature. The language codes 1 to 23 match the values carried by
     * the Language enum.
     */
    public static final int UNITS_DIST_UNIT_KM = 1;
    public static final int UNITS_DIST_UNIT_MI = 2;
    public static final int UNITS_WEIGHT_UNIT_KG = 1;
    public static final int UNITS_WEIGHT_UNIT_LB = 2;
    public static final int UNITS_WEIGHT_UNIT_ST = 3;
    public static final int UNITS_TIME_MODE_24 = 1;
    public static final int UNITS_TIME_MODE_12 = 2;
    public static final int UNITS_TEMP_UNIT_C = 1;
    public static final int UNITS_TEMP_UNIT_F = 2;
    public static final int UNITS_LANG_ZH = 1;
    public static final int UNITS_LANG_EN = 2;
    public static final int UNITS_LANG_FR = 3;
    public static final int UNITS_LANG_DE = 4;
    public static final int UNITS_LANG_IT = 5;
    public static final int UNITS_LANG_ES = 6;
    public static final int UNITS_LANG_JA = 7;
    public static final int UNITS_LANG_PO = 8;
    public static final int UNITS_LANG_CZ = 9;
    public static final int UNITS_LANG_ROMANIAN = 10;
    public static final int UNITS_LANG_LITHUANIAN = 11;
    public static final int UNITS_LANG_DUTCH = 12;
    public static final int UNITS_LANG_SLOVENIAN = 13;
    public static final int UNITS_LANG_HUNGARIAN = 14;
    public static final int UNITS_LANG_RUSSIAN = 15;
    public static final int UNITS_LANG_UKRAINIAN = 16;
    public static final int UNITS_LANG_SLOVAK = 17;
    public static final int UNITS_LANG_DANISH = 18;
    public static final int UNITS_LANG_CROATIAN = 19;
    public static final int UNITS_LANG_INDONESIAN = 20;
    public static final int UNITS_LANG_KOREAN = 21;
    public static final int UNITS_LANG_HINDI = 22;
    public static final int UNITS_LANG_PORTUGUESE = 23;
    public static final int UNITS_STRIDE_GPS_CAL_SWITCH_ON = 1;
    public static final int UNITS_STRIDE_GPS_CAL_SWITCH_OFF = 2;
    /**
     * Week-start codes are not contiguous: 0, 1 and 3 are defined and 2 is not.
     * setUnitWeekStartDate stores whatever it is given without checking it against these codes.
     */
    public static final int UNITS_WEEK_START_MONDAY = 0;
    public static final int UNITS_WEEK_START_SUNDAY = 1;
    public static final int UNITS_WEEK_START_SATURDAY = 3;
    // endregion

    //region Constants - screen brightness types
    public static final int SCREEN_BRIGHTNESS_MODE_OFF = 0x00;
    /**
     * Codes for screenBrightnessMode. The separate AUTO_ADJUST_NIGHT group below is numbered from
     * 1, not 0, so values from the two groups must not be mixed.
     */
    public static final int SCREEN_BRIGHTNESS_MODE_AMBIENT_LIGHT_SENSOR = 0x01;
    public static final int SCREEN_BRIGHTNESS_MODE_AUTO_ADJUST_BRIGHTNESS_AT_NIGHT = 0x02;
    public static final int SCREEN_BRIGHTNESS_MODE_USE_BRIGHTNESS_AT_NIGHT_TO_SET_TIME = 0x03;

    /**
     * Codes for screenBrightnessAutoAdjustNight. The field defaults to DEFAULT_TIME_RANGE.
     */
    public static final int SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_OFF = 0x01;
    public static final int SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_DEFAULT_TIME_RANGE = 0x02;
    public static final int SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_CUSTOM_TIME_RANGE = 0x03;
    // endregion

    //region Constants - Sleep Monitoring and HeartRate types
    public static final int SLEEP_MONITORING_STATE_ON = 0xAA;
    /**
     * Sleep monitoring and hand-up use the same pair of byte codes, 0xAA for on and 0x55 for off.
     * Heart-rate mode reuses 0x55 for off and 0xAA for manual, so a bare value cannot tell which
     * setting it came from.
     */
    public static final int SLEEP_MONITORING_STATE_OFF = 0x55;

    public static final int HEART_RATE_MODE_OFF = 0x55;
    public static final int HEART_RATE_MODE_AUTO = 0x88;
    public static final int HEART_RATE_MODE_MANUAL = 0xaA;
    public static final int HEART_RATE_MODE_PERSISTENT = 0x99;

    /**
     * These codes apply to handUpOnOff, which defaults to HAND_UP_STATE_ON.
     */
    public static final int HAND_UP_STATE_OFF = 0x55;
    public static final int HAND_UP_STATE_ON = 0xAA;

    /**
     * The time-range flags and activity switches use 0 for off and 1 for on, unlike the 0x55/0xAA
     * codes above.
     */
    public static final int HEART_RATE_MODE_TIME_RANGE_OFF = 0x00;
    public static final int HEART_RATE_MODE_TIME_RANGE_ON = 0x01;
    public static final int ACTIVITY_SWITCH_OFF = 0x00;
    public static final int ACTIVITY_SWITCH_ON = 0x01;
    // endregion

    //region Constants - Hand up time range types
    public static final int HAND_UP_TIME_RANGE_OFF = 0x00;
    /**
     * Codes for handUpHasTimeRange, which defaults to on, so the default hand-up window of 00:00
     * to 23:59 is in force.
     */
    public static final int HAND_UP_TIME_RANGE_ON = 0x01;
    // endregion

    //region Enums - languages supported by the product

    public enum Language {
        /**
         * Each constant carries the same number as the matching UNITS_LANG_* code, so a stored
         * unitLanguage can be turned into a constant with getLanguageByValue.
         */
        ZH(1),EN(2),FR(3),DE(4),IT(5),
        ES(6),JA(7),PO(8),CZ(9),ROMANIAN(10),
        LITHUANIAN(11),DUTCH(12),SLOVENIAN(13),HUNGARIAN(14),RUSSIAN(15),
        UKRAINIAN(16),SLOVAK(17),DANISH(18),CROATIAN(19),INDONESIAN(20),
        KOREAN(21),HINDI(22),PORTUGUESE(23);

        /**
         * The numeric code of this language. It is distinct for every constant, which is what lets
         * getLanguageByValue find at most one match.
         */
        public final int value;

        Language(int value) {
            this.value = value;
        }

        /**
         * Maps a numeric language code back to its constant by scanning all constants. For
         * example, 15 gives RUSSIAN; 0, 24 or any other unknown code gives null, so callers must
         * handle a null result.
         */
        public static Language getLanguageByValue(int value) {
            Language type = null;

            // The loop does not stop at the first match. Because the codes are distinct, the
            // result is the same as if it did.
            for (Language aString : Language.values()) {
                if (value == aString.value) {
                    type = aString;
                }
            }

            return type;
        }
    }

    //region Enums - quick sport type support by the product.
    public enum QuickSportType {
        /**
         * The order of these constants is part of the parcel format: writeToParcel stores each key
         * by its ordinal, and the Parcel constructor looks it up with values()[ordinal]. Inserting
         * or reordering a constant would remap shortcuts in any parcel written before the change.
         * There are 40 constants, and setQuickShortcuts and getQuickShortcuts each handle every
         * one of them by name.
         */
        sport_type0_walk,
        sport_type0_run,
        sport_type0_by_bike,
        sport_type0_on_foot,
        sport_type0_swim,
        sport_type0_mountain_climbing,
        sport_type0_badminton,
        sport_type0_other,
        sport_type1_fitness,
        sport_type1_spinning,
        sport_type1_ellipsoid,
        sport_type1_treadmill,
        sport_type1_sit_up,
        sport_type1_push_up,
        sport_type1_dumbbell,
        sport_type1_weightlifting,
        sport_type2_bodybuilding_exercise,
        sport_type2_yoga,
        sport_type2_rope_skipping,
        sport_type2_table_tennis,
        sport_type2_basketball,
        sport_type2_footballl,
        sport_type2_volleyball,
        sport_type2_tennis,
        sport_type3_golf,
        sport_type3_baseball,
        sport_type3_skiing,
        sport_type3_roller_skating,
        sport_type3_dance,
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
    //endregion

    //region Private Members
    private Integer stepObjective;
    /**
     * The four goal objectives. They are reached only through getGoal and setGoal, and the
     * constructor starts them at 0. They are boxed so that writeValue and readValue in the parcel
     * code can carry them, null included.
     */
    private Integer caloriesObjective;
    private Integer sleepObjective;
    private Integer distanceObjective;

    /**
     * Time windows default to 00:00 through 23:59, covering the whole day. Hours and minutes are
     * kept as separate fields, and their setters apply no range checks.
     */
    private int screenBrightnessAutoAdjustNight = SCREEN_BRIGHTNESS_AUTO_ADJUST_NIGHT_DEFAULT_TIME_RANGE;
    private int screenBrightnessStartHour = 0;
    private int screenBrightnessStartMinute = 0;
    private int screenBrightnessEndHour = 23;
    private int screenBrightnessEndMinute = 59;
    private int screenBrightnessLevel = 100;
    private int screenBrightnessMode = SCREEN_BRIGHTNESS_MODE_OFF;
    /**
     * Tracks whether each shortcut is enabled. The constructor puts every QuickSportType key in
     * with false, and the Parcel constructor replaces the map with whatever entries the parcel
     * holds. setQuickSportShortcuts can replace it with a caller's map, which this object then
     * shares.
     */
    private Map<QuickSportType, Boolean> quickSportShortcuts = new HashMap<>();
    private int activitySwitchSportTypeOnOff = ACTIVITY_SWITCH_OFF;
    private int activitySwitchAutoPauseOnOff = ACTIVITY_SWITCH_OFF;
    private int activitySwitchEndRemindOnOff = ACTIVITY_SWITCH_OFF;

    /**
     * Sleep monitoring starts on with a full-day window; handUpShowSecond starts at 5.
     */
    private int sleepMonitoringEnabled = SLEEP_MONITORING_STATE_ON;
    private int sleepMonitoringStartHour = 0;
    private int sleepMonitoringStartMinute = 0;
    private int sleepMonitoringEndHour = 23;
    private int sleepMonitoringEndMinute = 59;
    private int handUpOnOff = HAND_UP_STATE_ON;
    private int handUpShowSecond = 5;
    private int handUpHasTimeRange = HAND_UP_TIME_RANGE_ON;
    private int handUpStartHour = 0;
    private int handUpStartMinute = 0;
    private int handUpEndHour = 23;
    private int handUpEndMinute = 59;

    /**
     * Heart-rate mode starts as HEART_RATE_MODE_AUTO with its time range switched off, so the
     * 00:00 to 23:59 window only matters once heartRateModeHasTimeRange is set to on.
     */
    private int heartRateMode = HEART_RATE_MODE_AUTO;
    private int heartRateModeHasTimeRange = HEART_RATE_MODE_TIME_RANGE_OFF;
    private int heartRateModeStartHour = 0;
    private int heartRateModeStartMinute = 0;
    private int heartRateModeEndHour = 23;
    private int heartRateModeEndMinute = 59;

    /**
     * Defaults are kilometres, kilograms, Celsius, English, 24-hour time, stride-GPS calibration
     * off and weeks starting on Sunday.
     */
    private int unitDistance = UNITS_DIST_UNIT_KM;
    private int unitWeight = UNITS_WEIGHT_UNIT_KG;
    private int unitTemperature = UNITS_TEMP_UNIT_C;
    private int unitLanguage = UNITS_LANG_EN;
    private int unitTimeMode = UNITS_TIME_MODE_24;
    /**
     * Stride lengths start at 0 and their setters store any int as given.
     */
    private int unitStrideWalk = 0;
    private int unitStrideRun = 0;
    private int unitStrideGPSCal = UNITS_STRIDE_GPS_CAL_SWITCH_OFF;
    private int unitWeekStartDate = UNITS_WEEK_START_SUNDAY;
    //endregion

    //region empty constructor
    public ProductSettingsIDO(){
        super();
        // Starts the objectives at 0 rather than null, which keeps the int unboxing in getGoal
        // from failing on a new instance.
        stepObjective = 0;
        caloriesObjective = 0;
        sleepObjective = 0;
        distanceObjective = 0;

        // Fills the map with one false entry per enum constant, 40 in all. A fresh instance
        // therefore reports every shortcut as disabled, and getQuickShortcuts sets no flag.
        for (QuickSportType quickSportType : QuickSportType.values()) {
            quickSportShortcuts.put(quickSportType, false);
        }
    }
    // endregion

    //region Overriden Methods from ProductSettings

    @Override
    public void setCommonValue(ConfigPayloadIdentifier type, Object value){}
    //endregion

    //region Public Methods
    @Override
    public boolean equals(Object o) {
        // Compares every brightness, activity-switch, sleep, hand-up, heart-rate and unit field
        // one by one, then the shortcut maps. The first difference found returns false.
        if (this == o) return true;
        if (!(o instanceof ProductSettingsIDO)) return false;

        ProductSettingsIDO that = (ProductSettingsIDO) o;

        if (screenBrightnessAutoAdjustNight != that.screenBrightnessAutoAdjustNight) return false;
        if (screenBrightnessStartHour != that.screenBrightnessStartHour) return false;
        if (screenBrightnessStartMinute != that.screenBrightnessStartMinute) return false;
        if (screenBrightnessEndHour != that.screenBrightnessEndHour) return false;
        if (screenBrightnessEndMinute != that.screenBrightnessEndMinute) return false;
        if (screenBrightnessLevel != that.screenBrightnessLevel) return false;
        if (screenBrightnessMode != that.screenBrightnessMode) return false;
        if (activitySwitchSportTypeOnOff != that.activitySwitchSportTypeOnOff) return false;
        if (activitySwitchAutoPauseOnOff != that.activitySwitchAutoPauseOnOff) return false;
        if (activitySwitchEndRemindOnOff != that.activitySwitchEndRemindOnOff) return false;
        if (sleepMonitoringEnabled != that.sleepMonitoringEnabled) return false;
        if (sleepMonitoringStartHour != that.sleepMonitoringStartHour) return false;
        if (sleepMonitoringStartMinute != that.sleepMonitoringStartMinute) return false;


        if (sleepMonitoringEndHour != that.sleepMonitoringEndHour) return false;
        if (sleepMonitoringEndMinute != that.sleepMonitoringEndMinute) return false;
        if (handUpOnOff != that.handUpOnOff) return false;
        if (handUpShowSecond != that.handUpShowSecond) return false;
        if (handUpHasTimeRange != that.handUpHasTimeRange) return false;
        if (handUpStartHour != that.handUpStartHour) return false;
        if (handUpStartMinute != that.handUpStartMinute) return false;
        if (handUpEndHour != that.handUpEndHour) return false;
        if (handUpEndMinute != that.handUpEndMinute) return false;
        if (heartRateMode != that.heartRateMode) return false;
        if (heartRateModeHasTimeRange != that.heartRateModeHasTimeRange) return false;
        if (heartRateModeStartHour != that.heartRateModeStartHour) return false;
        if (heartRateModeStartMinute != that.heartRateModeStartMinute) return false;
        if (heartRateModeEndHour != that.heartRateModeEndHour) return false;
        if (heartRateModeEndMinute != that.heartRateModeEndMinute) return false;
        if (unitDistance != that.unitDistance) return false;
        if (unitWeight != that.unitWeight) return false;
        if (unitTemperature != that.unitTemperature) return false;
        if (unitLanguage != that.unitLanguage) return false;
        if (unitTimeMode != that.unitTimeMode) return false;
        if (unitStrideWalk != that.unitStrideWalk) return false;
        if (unitStrideRun != that.unitStrideRun) return false;
        if (unitStrideGPSCal != that.unitStrideGPSCal) return false;
        if (unitWeekStartDate != that.unitWeekStartDate) return false;

        // Map equality checks that both maps hold the same keys with equal values. For example, a
        // map with walk=false and one that lacks a walk key compare unequal.
        return quickSportShortcuts.equals(that.quickSportShortcuts);
    }

    public int getActivitySwitchAutoPauseOnOff() {
        return activitySwitchAutoPauseOnOff;
    }

    public int getActivitySwitchEndRemindOnOff() {
        return activitySwitchEndRemindOnOff;
    }


    /**
     * Looks up one objective by goal id and returns it boxed. For example, getGoal(GOAL_CALORIE)
     * returns caloriesObjective, and getGoal(4) returns -1.
     */
    public Integer getGoal(int goal){
        // -1 is the result for any id that fails the capability check or matches no branch below.
        int returnValue = -1;

        // Runs the same check as setGoal and hasGoalCapability. With the table as defined, only
        // ids outside 0 to 3 are rejected.
        if(!goalCapabilities.containsKey(goal) || !goalCapabilities.get(goal)){
            return returnValue;
        }

        // Each objective is unboxed into an int here, so the field read must be non-null at this
        // point.
        if(goal == GOAL_STEP){
            returnValue = stepObjective;
        }
        else if(goal == GOAL_DISTANCE){
            returnValue = distanceObjective;
        }
        else if(goal == GOAL_CALORIE){
            returnValue = caloriesObjective;
        }
        else if(goal == GOAL_SLEEP){
            returnValue = sleepObjective;
        }

        return returnValue;
    }

    public int getHandUpEndHour() {
        return handUpEndHour;
    }

    public int getHandUpEndMinute() {
        return handUpEndMinute;
    }

    public int getHandUpHasTimeRange() {
        return handUpHasTimeRange;
    }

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
     * Builds a new QuickSportMode and sets to true the flag for each shortcut marked enabled in
     * the map. This is the reverse of setQuickShortcuts. Disabled shortcuts set nothing, so their
     * flags keep whatever value a new QuickSportMode starts with.
     */
    public QuickSportMode getQuickShortcuts() {
        QuickSportMode result = new QuickSportMode();

        // Walks the map's keys rather than the enum, so only types present in the map can be
        // turned on. HashMap iteration order does not affect the result, because each key sets its
        // own flag.
        for (QuickSportType quickSportType : quickSportShortcuts.keySet()) {
            Boolean shortcutEnabled = quickSportShortcuts.get(quickSportType);

            // A null value is treated like false. This guards against maps given to
            // setQuickSportShortcuts or read from a parcel that carry null Booleans.
            if (shortcutEnabled == null || !shortcutEnabled) {
                continue;
            }

            // Each case sets the one QuickSportMode field with the same name as the enum constant.
            // A new QuickSportType constant needs a case here and a line in setQuickShortcuts.
            switch (quickSportType) {
                case sport_type0_walk:
                    result.sport_type0_walk = true;
                    break;
                case sport_type0_run:
                    result.sport_type0_run = true;
                    break;
                case sport_type0_by_bike:
                    result.sport_type0_by_bike = true;
                    break;
                case sport_type0_on_foot:
                    result.sport_type0_on_foot = true;
                    break;
                case sport_type0_swim:
                    result.sport_type0_swim = true;
                    break;
                case sport_type0_mountain_climbing:
                    result.sport_type0_mountain_climbing = true;
                    break;
                case sport_type0_badminton:
                    result.sport_type0_badminton = true;
                    break;
                case sport_type0_other:
                    result.sport_type0_other = true;
                    break;
                case sport_type1_fitness:
                    result.sport_type1_fitness = true;
                    break;
                case sport_type1_spinning:
                    result.sport_type1_spinning = true;
                    break;
                case sport_type1_ellipsoid:
                    result.sport_type1_ellipsoid = true;
                    break;
                case sport_type1_treadmill:
                    result.sport_type1_treadmill = true;
                    break;
                case sport_type1_sit_up:
                    result.sport_type1_sit_up = true;
                    break;
                case sport_type1_push_up:
                    result.sport_type1_push_up = true;
                    break;
                case sport_type1_dumbbell:
                    result.sport_type1_dumbbell = true;
                    break;
                case sport_type1_weightlifting:
                    result.sport_type1_weightlifting = true;
                    break;
                case sport_type2_bodybuilding_exercise:
                    result.sport_type2_bodybuilding_exercise = true;
                    break;
                case sport_type2_yoga:
                    result.sport_type2_yoga = true;
                    break;
                case sport_type2_rope_skipping:
                    result.sport_type2_rope_skipping = true;
                    break;
                case sport_type2_table_tennis:
                    result.sport_type2_table_tennis = true;
                    break;
                case sport_type2_basketball:
                    result.sport_type2_basketball = true;
                    break;
                case sport_type2_footballl:
                    result.sport_type2_footballl = true;
                    break;
                case sport_type2_volleyball:
                    result.sport_type2_volleyball = true;
                    break;
                case sport_type2_tennis:
                    result.sport_type2_tennis = true;
                    break;
                case sport_type3_golf:
                    result.sport_type3_golf = true;
                    break;
                case sport_type3_baseball:
                    result.sport_type3_baseball = true;
                    break;
                case sport_type3_skiing:
                    result.sport_type3_skiing = true;
                    break;
                case sport_type3_roller_skating:
                    result.sport_type3_roller_skating = true;
                    break;
                case sport_type3_dance:
                    result.sport_type3_dance = true;
                    break;
                case outdoor_run:
                    result.outdoor_run = true;
                    break;
                case indoor_run:
                    result.indoor_run = true;
                    break;
                case outdoor_cycle:
                    result.outdoor_cycle = true;
                    break;
                case indoor_cycle:
                    result.indoor_cycle = true;
                    break;
                case outdoor_walk:
                    result.outdoor_walk = true;
                    break;
                case indoor_walk:
                    result.indoor_walk = true;
                    break;
                case pool_swim:
                    result.pool_swim = true;
                    break;
                case open_water_swim:
                    result.open_water_swim = true;
                    break;
                case elliptical:
                    result.elliptical = true;
                    break;
                case rower:
                    result.rower = true;
                    break;
                case HIIT:
                    result.HIIT = true;
                    break;
                // Every constant has its own case above, so this branch is reached by no value of
                // the enum as declared.
                default:
                    break;
            }
        }

        return result;
    }

    /**
     * Returns the map itself, not a copy. Changes made through it alter this object and also
     * affect equals, hashCode and the parcel output.
     */
    public Map<QuickSportType, Boolean> getQuickSportShortcuts() {
        return quickSportShortcuts;
    }


    public int getScreenBrightnessAutoAdjustNight() {
        return screenBrightnessAutoAdjustNight;
    }

    public int getScreenBrightnessEndHour() {
        return screenBrightnessEndHour;
    }

    public int getScreenBrightnessEndMinute() {
        return screenBrightnessEndMinute;
    }

    public int getScreenBrightnessLevel() {
        return screenBrightnessLevel;
    }

    public int getScreenBrightnessMode() {
        return screenBrightnessMode;
    }

    public int getScreenBrightnessStartHour() {
        return screenBrightnessStartHour;
    }

    public int getScreenBrightnessStartMinute() {
        return screenBrightnessStartMinute;
    }

    public int getSleepMonitoringEnabled() {
        return sleepMonitoringEnabled;
    }

    public int getSleepMonitoringEndHour() {
        return sleepMonitoringEndHour;
    }

    public int getSleepMonitoringEndMinute() {
        return sleepMonitoringEndMinute;
    }

    public int getSleepMonitoringStartHour() {
        return sleepMonitoringStartHour;
    }

    public int getSleepMonitoringStartMinute() {
        return sleepMonitoringStartMinute;
    }

    public int getUnitDistance() {
        return unitDistance;
    }

    public int getUnitLanguage() {
        return unitLanguage;
    }

    public int getUnitStrideGPSCal() {
        return unitStrideGPSCal;
    }

    public int getUnitStrideRun() {
        return unitStrideRun;
    }

    public int getUnitStrideWalk() {
        return unitStrideWalk;
    }

    public int getUnitTemperature() {
        return unitTemperature;
    }

    public int getUnitTimeMode() {
        return unitTimeMode;
    }

    public int getUnitWeekStartDate() {
        return unitWeekStartDate;
    }

    public int getUnitWeight() {
        return unitWeight;
    }

    /**
     * Reports whether the capability table allows the given goal id. Unknown ids give false
     * instead of failing on a null Boolean. For example, hasGoalCapability(GOAL_SLEEP) is true and
     * hasGoalCapability(9) is false.
     */
    public boolean hasGoalCapability(int goal){
        if(goalCapabilities.containsKey(goal)){
            return goalCapabilities.get(goal);
        }else {
            return false;
        }
    }

    /**
     * Hashes exactly the fields that equals compares, including the shortcut map, so two equal
     * instances always give equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(screenBrightnessAutoAdjustNight, screenBrightnessStartHour, screenBrightnessStartMinute, screenBrightnessEndHour, screenBrightnessEndMinute, screenBrightnessLevel, screenBrightnessMode, quickSportShortcuts, activitySwitchSportTypeOnOff, activitySwitchAutoPauseOnOff, activitySwitchEndRemindOnOff, sleepMonitoringEnabled, sleepMonitoringStartHour, sleepMonitoringStartMinute, sleepMonitoringEndHour, sleepMonitoringEndMinute, handUpOnOff, handUpShowSecond, handUpHasTimeRange, handUpStartHour, handUpStartMinute, handUpEndHour, handUpEndMinute, heartRateMode, heartRateModeHasTimeRange, heartRateModeStartHour, heartRateModeStartMinute, heartRateModeEndHour, heartRateModeEndMinute, unitDistance, unitWeight, unitTemperature, unitLanguage, unitTimeMode, unitStrideWalk, unitStrideRun, unitStrideGPSCal, unitWeekStartDate);
    }

    public void setActivitySwitchAutoPauseOnOff(int activitySwitchAutoPauseOnOff) {
        this.activitySwitchAutoPauseOnOff = activitySwitchAutoPauseOnOff;
    }

    public void setActivitySwitchEndRemindOnOff(int activitySwitchEndRemindOnOff) {
        this.activitySwitchEndRemindOnOff = activitySwitchEndRemindOnOff;
    }



    /**
     * Stores an objective for one goal id. Ids that fail the capability check are ignored
     * silently, with no error raised. For example, setGoal(GOAL_STEP, 8000) sets stepObjective,
     * and setGoal(7, 8000) changes nothing.
     */
    public void setGoal(int goal, Integer value){
        if(!goalCapabilities.containsKey(goal) || !goalCapabilities.get(goal)){
            return;
        }

        // An id that passes the check but matches no case would also do nothing. The value is
        // stored exactly as given, including null.
        switch (goal){
            case GOAL_STEP:
                stepObjective = value;
                break;
            case GOAL_CALORIE:
                caloriesObjective = value;
                break;
            case GOAL_DISTANCE:
                distanceObjective = value;
                break;
            case GOAL_SLEEP:
                sleepObjective = value;
                break;
        }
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

    /**
     * Copies all 40 flags from the given QuickSportMode into the current map, overwriting the
     * entry for every enum constant. Entries under other keys, such as a null key read from a
     * parcel, are left in place. The argument must be non-null because its fields are read
     * directly.
     */
    public void setQuickShortcuts(QuickSportMode shortcuts) {

        // Each line pairs an enum constant with the QuickSportMode field of the same name,
        // mirroring the switch in getQuickShortcuts.
        quickSportShortcuts.put(QuickSportType.sport_type0_walk, shortcuts.sport_type0_walk);
        quickSportShortcuts.put(QuickSportType.sport_type0_run, shortcuts.sport_type0_run);
        quickSportShortcuts.put(QuickSportType.sport_type0_by_bike, shortcuts.sport_type0_by_bike);
        quickSportShortcuts.put(QuickSportType.sport_type0_on_foot, shortcuts.sport_type0_on_foot);
        quickSportShortcuts.put(QuickSportType.sport_type0_swim, shortcuts.sport_type0_swim);
        quickSportShortcuts.put(QuickSportType.sport_type0_mountain_climbing, shortcuts.sport_type0_mountain_climbing);
        quickSportShortcuts.put(QuickSportType.sport_type0_badminton, shortcuts.sport_type0_badminton);
        quickSportShortcuts.put(QuickSportType.sport_type0_other, shortcuts.sport_type0_other);
        quickSportShortcuts.put(QuickSportType.sport_type1_fitness, shortcuts.sport_type1_fitness);
        quickSportShortcuts.put(QuickSportType.sport_type1_spinning, shortcuts.sport_type1_spinning);
        quickSportShortcuts.put(QuickSportType.sport_type1_ellipsoid, shortcuts.sport_type1_ellipsoid);
        quickSportShortcuts.put(QuickSportType.sport_type1_treadmill, shortcuts.sport_type1_treadmill);
        quickSportShortcuts.put(QuickSportType.sport_type1_sit_up, shortcuts.sport_type1_sit_up);
        quickSportShortcuts.put(QuickSportType.sport_type1_push_up, shortcuts.sport_type1_push_up);
        quickSportShortcuts.put(QuickSportType.sport_type1_dumbbell, shortcuts.sport_type1_dumbbell);
        quickSportShortcuts.put(QuickSportType.sport_type1_weightlifting, shortcuts.sport_type1_weightlifting);
        quickSportShortcuts.put(QuickSportType.sport_type2_bodybuilding_exercise, shortcuts.sport_type2_bodybuilding_exercise);
        quickSportShortcuts.put(QuickSportType.sport_type2_yoga, shortcuts.sport_type2_yoga);
        quickSportShortcuts.put(QuickSportType.sport_type2_rope_skipping, shortcuts.sport_type2_rope_skipping);
        quickSportShortcuts.put(QuickSportType.sport_type2_table_tennis, shortcuts.sport_type2_table_tennis);
        quickSportShortcuts.put(QuickSportType.sport_type2_basketball, shortcuts.sport_type2_basketball);
        quickSportShortcuts.put(QuickSportType.sport_type2_footballl, shortcuts.sport_type2_footballl);
        quickSportShortcuts.put(QuickSportType.sport_type2_volleyball, shortcuts.sport_type2_volleyball);
        quickSportShortcuts.put(QuickSportType.sport_type2_tennis, shortcuts.sport_type2_tennis);
        quickSportShortcuts.put(QuickSportType.sport_type3_golf, shortcuts.sport_type3_golf);
        quickSportShortcuts.put(QuickSportType.sport_type3_baseball, shortcuts.sport_type3_baseball);
        quickSportShortcuts.put(QuickSportType.sport_type3_skiing, shortcuts.sport_type3_skiing);
        quickSportShortcuts.put(QuickSportType.sport_type3_roller_skating, shortcuts.sport_type3_roller_skating);
        quickSportShortcuts.put(QuickSportType.sport_type3_dance, shortcuts.sport_type3_dance);
        quickSportShortcuts.put(QuickSportType.outdoor_run, shortcuts.outdoor_run);
        quickSportShortcuts.put(QuickSportType.indoor_run, shortcuts.indoor_run);
        quickSportShortcuts.put(QuickSportType.outdoor_cycle, shortcuts.outdoor_cycle);
        quickSportShortcuts.put(QuickSportType.indoor_cycle, shortcuts.indoor_cycle);
        quickSportShortcuts.put(QuickSportType.outdoor_walk, shortcuts.outdoor_walk);
        quickSportShortcuts.put(QuickSportType.indoor_walk, shortcuts.indoor_walk);
        quickSportShortcuts.put(QuickSportType.pool_swim, shortcuts.pool_swim);
        quickSportShortcuts.put(QuickSportType.open_water_swim, shortcuts.open_water_swim);
        quickSportShortcuts.put(QuickSportType.elliptical, shortcuts.elliptical);
        quickSportShortcuts.put(QuickSportType.rower, shortcuts.rower);
        quickSportShortcuts.put(QuickSportType.HIIT, shortcuts.HIIT);
    }

    /**
     * Keeps the caller's map by reference, so later changes the caller makes to it show up in this
     * object. Passing null would break getQuickShortcuts, equals, hashCode and writeToParcel,
     * which all use the map directly.
     */
    public void setQuickSportShortcuts(Map<QuickSportType, Boolean> quickSportShortcuts) {
        this.quickSportShortcuts = quickSportShortcuts;

    }


    public void setScreenBrightnessAutoAdjustNight(int screenBrightnessAutoAdjustNight) {
        this.screenBrightnessAutoAdjustNight = screenBrightnessAutoAdjustNight;
    }

    public void setScreenBrightnessEndHour(int screenBrightnessEndHour) {
        this.screenBrightnessEndHour = screenBrightnessEndHour;
    }

    public void setScreenBrightnessEndMinute(int screenBrightnessEndMinute) {
        this.screenBrightnessEndMinute = screenBrightnessEndMinute;
    }

    public void setScreenBrightnessLevel(int screenBrightnessLevel) {
        this.screenBrightnessLevel = screenBrightnessLevel;
    }

    public void setScreenBrightnessMode(int screenBrightnessMode) {
        this.screenBrightnessMode = screenBrightnessMode;

    }

    public void setScreenBrightnessStartHour(int screenBrightnessStartHour) {
        this.screenBrightnessStartHour = screenBrightnessStartHour;
    }

    public void setScreenBrightnessStartMinute(int screenBrightnessStartMinute) {
        this.screenBrightnessStartMinute = screenBrightnessStartMinute;

    }

    public void setSleepMonitoringEnabled(int sleepMonitoringEnabled) {
        this.sleepMonitoringEnabled = sleepMonitoringEnabled;
    }

    public void setSleepMonitoringEndHour(int sleepMonitoringEndHour) {
        this.sleepMonitoringEndHour = sleepMonitoringEndHour;
    }

    public void setSleepMonitoringEndMinute(int sleepMonitoringEndMinute) {
        this.sleepMonitoringEndMinute = sleepMonitoringEndMinute;
    }

    public void setSleepMonitoringStartHour(int sleepMonitoringStartHour) {
        this.sleepMonitoringStartHour = sleepMonitoringStartHour;
    }

    public void setSleepMonitoringStartMinute(int sleepMonitoringStartMinute) {
        this.sleepMonitoringStartMinute = sleepMonitoringStartMinute;

    }

    /**
     * Clamps the code into the range 1 to 2: anything below km becomes km, and anything above mi
     * becomes mi. For example, 0 or -3 store 1, 2 stores 2, and 9 stores 2.
     */
    public void setUnitDistance(int unitDistance) {
        if (unitDistance < UNITS_DIST_UNIT_KM) {
            this.unitDistance = UNITS_DIST_UNIT_KM;
        } else {
            this.unitDistance = Math.min(unitDistance, UNITS_DIST_UNIT_MI);
        }

    }

    /**
     * Stores the code unchecked, so values outside 1 to 23 are kept. getLanguageByValue would
     * return null for such a value.
     */
    public void setUnitLanguage(int unitLanguage) {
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
     * Clamps the code into the range 1 to 2, so 0 becomes Celsius and 5 becomes Fahrenheit.
     */
    public void setUnitTemperature(int unitTemperature) {
        if (unitTemperature < UNITS_TEMP_UNIT_C) {
            this.unitTemperature = UNITS_TEMP_UNIT_C;
        } else {
            this.unitTemperature = Math.min(unitTemperature, UNITS_TEMP_UNIT_F);
        }

    }

    /**
     * Stores the code as given; values other than UNITS_TIME_MODE_24 and UNITS_TIME_MODE_12 are
     * not rejected.
     */
    public void setUnitTimeMode(int unitTimeMode) {
        this.unitTimeMode = unitTimeMode;

    }

    public void setUnitWeekStartDate(int unitWeekStartDate) {
        this.unitWeekStartDate = unitWeekStartDate;
    }

    /**
     * Clamps the code into the range 1 to 3. For example, 0 stores kilograms, 3 stores stone, and
     * 7 also stores stone.
     */
    public void setUnitWeight(int unitWeight) {
        if (unitWeight < UNITS_WEIGHT_UNIT_KG) {
            this.unitWeight = UNITS_WEIGHT_UNIT_KG;
        } else {
            this.unitWeight = Math.min(unitWeight, UNITS_WEIGHT_UNIT_ST);
        }
    }

    @Override
    public String toString() {
        // Puts each field on its own line for logging, with the shortcut map printed through its
        // own toString.
        return "ProductSettingsIDO{" +
                "screenBrightnessAutoAdjustNight=" + screenBrightnessAutoAdjustNight + "\n" +
                "screenBrightnessStartHour=" + screenBrightnessStartHour + "\n" +
                "screenBrightnessStartMinute=" + screenBrightnessStartMinute + "\n" +
                "screenBrightnessEndHour=" + screenBrightnessEndHour + "\n" +
                "screenBrightnessEndMinute=" + screenBrightnessEndMinute + "\n" +
                "screenBrightnessLevel=" + screenBrightnessLevel + "\n" +
                "screenBrightnessMode=" + screenBrightnessMode + "\n" +
                "quickSportShortcuts=" + quickSportShortcuts + "\n" +
                "activitySwitchSportTypeOnOff=" + activitySwitchSportTypeOnOff + "\n" +
                "activitySwitchAutoPauseOnOff=" + activitySwitchAutoPauseOnOff + "\n" +
                "activitySwitchEndRemindOnOff=" + activitySwitchEndRemindOnOff + "\n" +
                "sleepMonitoringEnabled=" + sleepMonitoringEnabled + "\n" +
                "sleepMonitoringStartHour=" + sleepMonitoringStartHour + "\n" +
                "sleepMonitoringStartMinute=" + sleepMonitoringStartMinute + "\n" +
                "sleepMonitoringEndHour=" + sleepMonitoringEndHour + "\n" +
                "sleepMonitoringEndMinute=" + sleepMonitoringEndMinute + "\n" +
                "handUpOnOff=" + handUpOnOff + "\n" +
                "handUpShowSecond=" + handUpShowSecond + "\n" +
                "handUpHasTimeRange=" + handUpHasTimeRange + "\n" +
                "handUpStartHour=" + handUpStartHour + "\n" +
                "handUpStartMinute=" + handUpStartMinute + "\n" +
                "handUpEndHour=" + handUpEndHour + "\n" +
                "handUpEndMinute=" + handUpEndMinute + "\n" +
                "heartRateMode=" + heartRateMode + "\n" +
                "heartRateModeHasTimeRange=" + heartRateModeHasTimeRange + "\n" +
                "heartRateModeStartHour=" + heartRateModeStartHour + "\n" +
                "heartRateModeStartMinute=" + heartRateModeStartMinute + "\n" +
                "heartRateModeEndHour=" + heartRateModeEndHour + "\n" +
                "heartRateModeEndMinute=" + heartRateModeEndMinute + "\n" +
                "unitDistance=" + unitDistance + "\n" +
                "unitWeight=" + unitWeight + "\n" +
                "unitTemperature=" + unitTemperature + "\n" +
                "unitLanguage=" + unitLanguage + "\n" +
                "unitTimeMode=" + unitTimeMode + "\n" +
                "unitStrideWalk=" + unitStrideWalk + "\n" +
                "unitStrideRun=" + unitStrideRun + "\n" +
                "unitStrideGPSCal=" + unitStrideGPSCal + "\n" +
                "unitWeekStartDate=" + unitWeekStartDate + "\n" +
                "stepObjective=" + stepObjective + "\n" +
                "distanceObjective=" + distanceObjective + "\n" +
                "caloriesObjective=" + caloriesObjective + "\n" +
                '}';
    }
    //endregion

    // region parcelable
    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    /**
     * The order of writes here is the parcel format, and the Parcel constructor reads back in
     * exactly this order. Adding, removing or reordering a field on one side without the other
     * shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data is written first, matching the super(in) call that starts the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.screenBrightnessAutoAdjustNight);
        dest.writeInt(this.screenBrightnessStartHour);
        dest.writeInt(this.screenBrightnessStartMinute);
        dest.writeInt(this.screenBrightnessEndHour);
        dest.writeInt(this.screenBrightnessEndMinute);
        dest.writeInt(this.screenBrightnessLevel);
        dest.writeInt(this.screenBrightnessMode);

        // Writes the map as a count followed by that many pairs of key and value, so the reader
        // knows how many pairs to consume.
        dest.writeInt(this.quickSportShortcuts.size());
        for (Map.Entry<QuickSportType, Boolean> entry : this.quickSportShortcuts.entrySet()) {
            // Keys are stored as enum ordinals, with -1 standing for a null key. This ties the
            // format to the declaration order of QuickSportType.
            dest.writeInt(entry.getKey() == null ? -1 : entry.getKey().ordinal());
            // writeValue keeps a null Boolean as null, unlike writeInt, which is why a per-entry
            // value can be restored exactly.
            dest.writeValue(entry.getValue());
        }

        dest.writeInt(this.activitySwitchSportTypeOnOff);
        dest.writeInt(this.activitySwitchAutoPauseOnOff);
        dest.writeInt(this.activitySwitchEndRemindOnOff);
        dest.writeInt(this.sleepMonitoringEnabled);
        dest.writeInt(this.sleepMonitoringStartHour);
        dest.writeInt(this.sleepMonitoringStartMinute);
        dest.writeInt(this.sleepMonitoringEndHour);
        dest.writeInt(this.sleepMonitoringEndMinute);
        dest.writeInt(this.handUpOnOff);
        dest.writeInt(this.handUpShowSecond);
        dest.writeInt(this.handUpHasTimeRange);
        dest.writeInt(this.handUpStartHour);
        dest.writeInt(this.handUpStartMinute);
        dest.writeInt(this.handUpEndHour);
        dest.writeInt(this.handUpEndMinute);
        dest.writeInt(this.heartRateMode);
        dest.writeInt(this.heartRateModeHasTimeRange);
        dest.writeInt(this.heartRateModeStartHour);
        dest.writeInt(this.heartRateModeStartMinute);
        dest.writeInt(this.heartRateModeEndHour);
        dest.writeInt(this.heartRateModeEndMinute);
        dest.writeInt(this.unitDistance);
        dest.writeInt(this.unitWeight);
        dest.writeInt(this.unitTemperature);
        dest.writeInt(this.unitLanguage);
        dest.writeInt(this.unitTimeMode);
        dest.writeInt(this.unitStrideWalk);
        dest.writeInt(this.unitStrideRun);
        dest.writeInt(this.unitStrideGPSCal);
        dest.writeInt(this.unitWeekStartDate);
        // Objectives go out as sleep, distance, calories, step, through writeValue so that null
        // survives. The reader expects this same order.
        dest.writeValue(this.sleepObjective);
        dest.writeValue(this.distanceObjective);
        dest.writeValue(this.caloriesObjective);
        dest.writeValue(this.stepObjective);
    }

    /**
     * Rebuilds an instance written by writeToParcel. Field initializers run first but are then
     * overwritten, and the no-argument constructor's setup, such as zeroed objectives and the
     * prefilled map, is not run.
     */
    public ProductSettingsIDO(Parcel in) {
        // Consumes the parent's data before anything of this class, matching super.writeToParcel.
        super(in);
        this.screenBrightnessAutoAdjustNight = in.readInt();
        this.screenBrightnessStartHour = in.readInt();
        this.screenBrightnessStartMinute = in.readInt();
        this.screenBrightnessEndHour = in.readInt();
        this.screenBrightnessEndMinute = in.readInt();
        this.screenBrightnessLevel = in.readInt();
        this.screenBrightnessMode = in.readInt();
        // The count read here sizes the new map's initial capacity and bounds the loop. The map
        // starts empty, so shortcuts absent from the parcel stay absent rather than false.
        int quickSportShortcutsSize = in.readInt();
        this.quickSportShortcuts = new HashMap<ProductSettingsIDO.QuickSportType, Boolean>(quickSportShortcutsSize);
        for (int i = 0; i < quickSportShortcutsSize; i++) {
            int qSIteratingId = in.readInt();
            // Turns the stored ordinal back into a constant. -1 becomes a null key; an ordinal at
            // or beyond the number of constants would throw ArrayIndexOutOfBoundsException.
            ProductSettingsIDO.QuickSportType qSIteratingVal = (qSIteratingId == -1) ? null : ProductSettingsIDO.QuickSportType.values()[qSIteratingId];
            // readValue returns Object, hence the cast. A null written by writeValue comes back as
            // null.
            Boolean qSIteratingValSetOrNot = (Boolean) in.readValue(Boolean.class.getClassLoader());
            this.quickSportShortcuts.put(qSIteratingVal, qSIteratingValSetOrNot);
        }
        this.activitySwitchSportTypeOnOff = in.readInt();
        this.activitySwitchAutoPauseOnOff = in.readInt();
        this.activitySwitchEndRemindOnOff = in.readInt();
        this.sleepMonitoringEnabled = in.readInt();
        this.sleepMonitoringStartHour = in.readInt();
        this.sleepMonitoringStartMinute = in.readInt();
        this.sleepMonitoringEndHour = in.readInt();
        this.sleepMonitoringEndMinute = in.readInt();
        this.handUpOnOff = in.readInt();
        this.handUpShowSecond = in.readInt();
        this.handUpHasTimeRange = in.readInt();
        this.handUpStartHour = in.readInt();
        this.handUpStartMinute = in.readInt();
        this.handUpEndHour = in.readInt();
        this.handUpEndMinute = in.readInt();
        this.heartRateMode = in.readInt();
        this.heartRateModeHasTimeRange = in.readInt();
        this.heartRateModeStartHour = in.readInt();
        this.heartRateModeStartMinute = in.readInt();
        this.heartRateModeEndHour = in.readInt();
        this.heartRateModeEndMinute = in.readInt();
        this.unitDistance = in.readInt();
        this.unitWeight = in.readInt();
        this.unitTemperature = in.readInt();
        this.unitLanguage = in.readInt();
        this.unitTimeMode = in.readInt();
        this.unitStrideWalk = in.readInt();
        this.unitStrideRun = in.readInt();
        this.unitStrideGPSCal = in.readInt();
        this.unitWeekStartDate = in.readInt();
        // Reads the objectives in the same sleep, distance, calories, step order they were
        // written.
        this.sleepObjective = (Integer) in.readValue(Integer.class.getClassLoader());
        this.distanceObjective = (Integer) in.readValue(Integer.class.getClassLoader());
        this.caloriesObjective = (Integer) in.readValue(Integer.class.getClassLoader());
        this.stepObjective = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Lets Android rebuild instances from a parcel by routing createFromParcel to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ProductSettingsIDO> CREATOR = new Parcelable.Creator<ProductSettingsIDO>() {
        @Override
        public ProductSettingsIDO createFromParcel(Parcel source) {
            return new ProductSettingsIDO(source);
        }

        @Override
        public ProductSettingsIDO[] newArray(int size) {
            // Returns an array of the given length with every slot null, as the Parcelable.Creator
            // contract expects.
            return new ProductSettingsIDO[size];
        }
    };
    // endregion
}
