/*
 * Receives settings read back from the watch, one method per setting, each given its parsed model.
 * All methods are empty defaults, so a listener overrides only the settings it reads, and other
 * replies are dropped.
 */
package com.vallelia.ble.callback;

import java.util.List;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.AllHealthMonitorSwitch;
import com.vallelia.ble.protocol.model.BtA2dpHfpStatus;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.DeviceUpgradeState;
import com.vallelia.ble.protocol.model.FirmwareAndBt3Version;
import com.vallelia.ble.protocol.model.MenuList;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.PressCalibrationValue;
import com.vallelia.ble.protocol.model.ScheduleReminderV3;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SupportSportInfoV3;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.WalkReminder;

/**
 * Settings read back from the watch.
 */
public final class GetDeviceParaCallBack {
    public interface ICallBack {
        default void onGetActivitySwitch(ActivitySwitch activitySwitch) {
        }

        /**
         * Alarms come as one List per reply, not one call per alarm.
         */
        default void onGetAlarmV3(List<AlarmV3> alarms) {
        }

        default void onGetAllHealthMonitorSwitch(AllHealthMonitorSwitch healthSwitch) {
        }

        default void onGetBtA2dpHfpStatus(BtA2dpHfpStatus status) {
        }

        /**
         * Gets only a boolean, with no settings model.
         */
        default void onGetContactReceiveTime(boolean received) {
        }

        default void onGetDeviceUpgradeState(DeviceUpgradeState state) {
        }

        default void onGetDoNotDisturbPara(NotDisturbPara para) {
        }

        /**
         * Firmware and BT3 versions come together in one model.
         */
        default void onGetFirmwareAndBt3Version(FirmwareAndBt3Version version) {
        }

        /**
         * Takes MenuList's nested DeviceReturnInfo type, not MenuList itself.
         */
        default void onGetMenuList(MenuList.DeviceReturnInfo info) {
        }

        default void onGetPressCalibrationValue(PressCalibrationValue value) {
        }

        /**
         * Schedule reminders, like alarms, arrive as a whole List.
         */
        default void onGetScheduleReminderV3(List<ScheduleReminderV3> reminders) {
        }

        default void onGetScreenBrightness(ScreenBrightness brightness) {
        }

        /**
         * Gets the parsed goal plus a JSON string alongside it.
         */
        default void onGetSportThreeCircleGoal(CalorieAndDistanceGoal goal, String json) {
        }

        /**
         * Supported V3 sports arrive as one SupportSportInfoV3 model.
         */
        default void onGetSupportSportInfoV3(SupportSportInfoV3 info) {
        }

        default void onGetUpHandGesture(UpHandGesture gesture) {
        }

        default void onGetWalkReminder(WalkReminder reminder) {
        }
    }
}
