// Stand-in for com.vallelia.ble.LocalDataManager of the IDO watch BLE SDK (the SDK and its native
// protocol library are not served anywhere). Holds the last settings written to the watch, as the
// SDK keeps them; values never written are null (booleans false).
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

    public static ActivitySwitch getActivitySwitch() {
        return activitySwitch;
    }

    public static List<Alarm> getAlarm() {
        return alarm;
    }

    public static BasicInfo getBasicInfo() {
        return basicInfo;
    }

    public static CalorieAndDistanceGoal getCalorieAndDistanceGoal() {
        return calorieAndDistanceGoal;
    }

    public static Goal getGoal() {
        return goal;
    }

    public static HandWearMode getHandWearMode() {
        return handWearMode;
    }

    public static HeartRateMeasureMode getHeartRateMode() {
        return heartRateMode;
    }

    public static HeartRateMeasureModeV3 getHeartRateModeV3() {
        return heartRateModeV3;
    }

    public static LongSit getLongSit() {
        return longSit;
    }

    public static Menstrual getMenstrual() {
        return menstrual;
    }

    public static MenstrualRemind getMenstrualRemind() {
        return menstrualRemind;
    }

    public static NotDisturbPara getNotDisturbPara() {
        return notDisturbPara;
    }

    public static QuickSportMode getQuickSportMode() {
        return quickSportMode;
    }

    public static ScreenBrightness getScreenBrigthnessConfig() {
        return screenBrigthnessConfig;
    }

    public static SleepMonitoringPara getSleepMonitoringPara() {
        return sleepMonitoringPara;
    }

    public static SportModeSort getSportModeSort() {
        return sportModeSort;
    }

    public static Units getUnits() {
        return units;
    }

    public static UpHandGesture getUpHandGesture() {
        return upHandGesture;
    }

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static WalkReminder getWalkReminder() {
        return walkReminder;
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
