/*
 * Gives an empty body to a set of GetDeviceParaCallBack.ICallBack methods, one per kind of device
 * parameter read back, such as alarms, brightness, reminders and version info. A caller subclasses
 * it and overrides only the replies it needs, and every other reply is silently dropped. Being
 * abstract, the class cannot be created directly, and a concrete subclass must still implement any
 * interface method that has no body here.
 */
package dec.geo.sdk.hardwarelayer.veryfit;

import com.vallelia.ble.callback.GetDeviceParaCallBack;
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

import java.util.List;

public abstract class IDOGetDeviceParaCallback implements GetDeviceParaCallBack.ICallBack {

    @Override
    public void onGetUpHandGesture(UpHandGesture upHandGesture) {

    }

    @Override
    public void onGetScreenBrightness(ScreenBrightness screenBrightness) {

    }

    @Override
    public void onGetDeviceUpgradeState(DeviceUpgradeState deviceUpgradeState) {

    }

    /**
     * Each default stands alone and keeps no state, so overriding one reply, like this alarm list,
     * needs no change to any other.
     */
    @Override
    public void onGetAlarmV3(List<AlarmV3> list) {

    }

    @Override
    public void onGetDoNotDisturbPara(NotDisturbPara notDisturbPara) {

    }

    @Override
    public void onGetContactReceiveTime(boolean b) {

    }

    @Override
    public void onGetFirmwareAndBt3Version(FirmwareAndBt3Version firmwareAndBt3Version) {

    }

    @Override
    public void onGetBtA2dpHfpStatus(BtA2dpHfpStatus btA2dpHfpStatus) {

    }

    @Override
    public void onGetAllHealthMonitorSwitch(AllHealthMonitorSwitch allHealthMonitorSwitch) {


    }

    @Override
    public void onGetScheduleReminderV3(List<ScheduleReminderV3> list) {

    }

    @Override
    public void onGetWalkReminder(WalkReminder walkReminder) {

    }

    @Override
    public void onGetMenuList(MenuList.DeviceReturnInfo deviceReturnInfo) {

    }

    /**
     * The default discards both the goal object and the string passed with it.
     */
    @Override
    public void onGetSportThreeCircleGoal(CalorieAndDistanceGoal calorieAndDistanceGoal, String s) {

    }

    @Override
    public void onGetSupportSportInfoV3(SupportSportInfoV3 supportSportInfoV3) {

    }

    @Override
    public void onGetPressCalibrationValue(PressCalibrationValue pressCalibrationValue) {

    }

    /**
     * Like the others, this default leaves no trace, so a subclass that forgets an override sees
     * that reply simply never arrive.
     */
    @Override
    public void onGetActivitySwitch(ActivitySwitch activitySwitch) {

    }
}
