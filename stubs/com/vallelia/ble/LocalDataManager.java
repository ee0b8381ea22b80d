// Stand-in for com.vallelia.ble.LocalDataManager of the IDO watch BLE SDK (the SDK and its native
// protocol library are served nowhere). Holds the last settings written to the watch, as the SDK
// keeps them, and the watch connected. A setting never written reads as its model's initial value
// when a watch is given (see BLEManager), as null without one (booleans false).
package com.vallelia.ble;

import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HandWearMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureModeV3;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.Menstrual;
import com.vallelia.ble.protocol.model.MenstrualRemind;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.WalkReminder;

import java.util.ArrayList;
import java.util.List;

public final class LocalDataManager {

    static ActivitySwitch activitySwitch;
    static List<Alarm> alarm;
    static BasicInfo basicInfo;
    static CalorieAndDistanceGoal calorieAndDistanceGoal;
    static Goal goal;
    static HandWearMode handWearMode;
    static HeartRateMeasureMode heartRateMode;
    static HeartRateMeasureModeV3 heartRateModeV3;
    static LongSit longSit;
    static Menstrual menstrual;
    static MenstrualRemind menstrualRemind;
    static NotDisturbPara notDisturbPara;
    static QuickSportMode quickSportMode;
    static ScreenBrightness screenBrigthnessConfig;
    static SleepMonitoringPara sleepMonitoringPara;
    static SportModeSort sportModeSort;
    static Units units;
    static UpHandGesture upHandGesture;
    static UserInfo userInfo;
    static WalkReminder walkReminder;
    static boolean musicSwitch;
    static boolean weatherSwitch;
    static BLEDevice currentDevice;
    static BLEDevice lastConnectedDevice;

    private LocalDataManager() {
    }

    /** Forgets the watch connected and the settings written. */
    static void clear() {
        activitySwitch = null;
        alarm = null;
        basicInfo = null;
        calorieAndDistanceGoal = null;
        goal = null;
        handWearMode = null;
        heartRateMode = null;
        heartRateModeV3 = null;
        longSit = null;
        menstrual = null;
        menstrualRemind = null;
        notDisturbPara = null;
        quickSportMode = null;
        screenBrigthnessConfig = null;
        sleepMonitoringPara = null;
        sportModeSort = null;
        units = null;
        upHandGesture = null;
        userInfo = null;
        walkReminder = null;
        musicSwitch = false;
        weatherSwitch = false;
        currentDevice = null;
        lastConnectedDevice = null;
    }

    public static ActivitySwitch getActivitySwitch() {
        // With a watch given and nothing written, a new ActivitySwitch is built on every call, so
        // edits to the returned object are not kept. Without a watch, the field, null here, is
        // returned. The getters below follow the same rule.
        return activitySwitch != null || BLEManager.givenWatch() == null ? activitySwitch : new ActivitySwitch();
    }

    public static List<Alarm> getAlarm() {
        return alarm != null || BLEManager.givenWatch() == null ? alarm : new ArrayList<>();
    }

    /**
     * Unlike the other settings, basic info has no fallback and stays null until set, even with a
     * watch given.
     */
    public static BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public static CalorieAndDistanceGoal getCalorieAndDistanceGoal() {
        return calorieAndDistanceGoal != null || BLEManager.givenWatch() == null ? calorieAndDistanceGoal : new CalorieAndDistanceGoal();
    }

    public static Goal getGoal() {
        return goal != null || BLEManager.givenWatch() == null ? goal : new Goal();
    }

    public static HandWearMode getHandWearMode() {
        return handWearMode != null || BLEManager.givenWatch() == null ? handWearMode : new HandWearMode();
    }

    public static HeartRateMeasureMode getHeartRateMode() {
        return heartRateMode != null || BLEManager.givenWatch() == null ? heartRateMode : new HeartRateMeasureMode();
    }

    public static HeartRateMeasureModeV3 getHeartRateModeV3() {
        return heartRateModeV3 != null || BLEManager.givenWatch() == null ? heartRateModeV3 : new HeartRateMeasureModeV3();
    }

    public static LongSit getLongSit() {
        return longSit != null || BLEManager.givenWatch() == null ? longSit : new LongSit();
    }

    public static Menstrual getMenstrual() {
        return menstrual != null || BLEManager.givenWatch() == null ? menstrual : new Menstrual();
    }

    public static MenstrualRemind getMenstrualRemind() {
        return menstrualRemind != null || BLEManager.givenWatch() == null ? menstrualRemind : new MenstrualRemind();
    }

    public static NotDisturbPara getNotDisturbPara() {
        return notDisturbPara != null || BLEManager.givenWatch() == null ? notDisturbPara : new NotDisturbPara();
    }

    public static QuickSportMode getQuickSportMode() {
        return quickSportMode != null || BLEManager.givenWatch() == null ? quickSportMode : new QuickSportMode();
    }

    public static ScreenBrightness getScreenBrigthnessConfig() {
        return screenBrigthnessConfig != null || BLEManager.givenWatch() == null ? screenBrigthnessConfig : new ScreenBrightness();
    }

    public static SleepMonitoringPara getSleepMonitoringPara() {
        return sleepMonitoringPara != null || BLEManager.givenWatch() == null ? sleepMonitoringPara : new SleepMonitoringPara();
    }

    public static SportModeSort getSportModeSort() {
        if (sportModeSort != null || BLEManager.givenWatch() == null) {
            return sportModeSort;
        }
        // The fallback gets an empty items array, so callers see zero sort entries rather than a
        // null array.
        SportModeSort none = new SportModeSort();
        none.items = new SportModeSort.SportModeSortItem[0];
        return none;
    }

    public static Units getUnits() {
        return units != null || BLEManager.givenWatch() == null ? units : new Units();
    }

    public static UpHandGesture getUpHandGesture() {
        return upHandGesture != null || BLEManager.givenWatch() == null ? upHandGesture : new UpHandGesture();
    }

    public static UserInfo getUserInfo() {
        return userInfo != null || BLEManager.givenWatch() == null ? userInfo : new UserInfo();
    }

    public static WalkReminder getWalkReminder() {
        return walkReminder != null || BLEManager.givenWatch() == null ? walkReminder : new WalkReminder();
    }

    public static boolean getMusicSwitch() {
        return musicSwitch;
    }

    public static boolean getWeatherSwitch() {
        return weatherSwitch;
    }

    /** Watch connected now, or null. */
    public static BLEDevice getCurrentDeviceInfo() {
        return currentDevice;
    }

    public static BLEDevice getLastConnectedDeviceInfo() {
        return lastConnectedDevice;
    }
}
