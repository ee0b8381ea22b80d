// Stand-in for com.vallelia.ble.BLEManager, the entry point of the IDO watch BLE SDK (the SDK and
// its native protocol library are not served anywhere). No watch can be reached through it:
// scans find nothing, connections, binds, transfers and firmware updates report failure to their
// listeners, and data requests get no answer. Settings written to the watch are kept in
// LocalDataManager, as the SDK keeps them, and callbacks are registered and removed as the SDK
// does.
package com.vallelia.ble;

import android.app.Application;
import android.content.Context;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.business.sync.SyncPara;
import com.vallelia.ble.callback.AppControlDeviceCallBack;
import com.vallelia.ble.callback.BindCallBack;
import com.vallelia.ble.callback.ConnectCallBack;
import com.vallelia.ble.callback.DeviceControlAppCallBack;
import com.vallelia.ble.callback.GetDeviceInfoCallBack;
import com.vallelia.ble.callback.GetDeviceParaCallBack;
import com.vallelia.ble.callback.OtherProtocolCallBack;
import com.vallelia.ble.callback.ScanCallBack;
import com.vallelia.ble.callback.SettingCallBack;
import com.vallelia.ble.callback.SyncCallBack;
import com.vallelia.ble.custom.MakeGpsFileConfig;
import com.vallelia.ble.dfu.BleDFUConfig;
import com.vallelia.ble.dfu.BleDFUState;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.gps.callback.GpsCallBack;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HandWearMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureModeV3;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.Menstrual;
import com.vallelia.ble.protocol.model.MenstrualRemind;
import com.vallelia.ble.protocol.model.MenuList;
import com.vallelia.ble.protocol.model.MusicControlInfo;
import com.vallelia.ble.protocol.model.NewMessageInfo;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.SportModeSortV3;
import com.vallelia.ble.protocol.model.SystemTime;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.WalkReminder;
import com.vallelia.ble.protocol.model.WallpaperFileCreateConfig;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.ble.watch.custom.WatchPlateSetConfig;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BLEManager {

    private static final String NOT_CONNECTED = "no watch connected";

    private static Context applicationContext;
    private static InitParam initParam = new InitParam();
    private static boolean bound;

    private static final List<ScanCallBack.ICallBack> scanCallBacks = new CopyOnWriteArrayList<>();
    private static final List<ConnectCallBack.ICallBack> connectCallBacks = new CopyOnWriteArrayList<>();
    private static final List<BindCallBack.ICallBack> bindCallBacks = new CopyOnWriteArrayList<>();
    private static final List<SettingCallBack.ICallBack> settingCallBacks = new CopyOnWriteArrayList<>();
    private static final List<OtherProtocolCallBack.ICallBack> otherProtocolCallBacks = new CopyOnWriteArrayList<>();
    private static final List<GetDeviceInfoCallBack.ICallBack> deviceInfoCallBacks = new CopyOnWriteArrayList<>();
    private static final List<GetDeviceParaCallBack.ICallBack> deviceParaCallBacks = new CopyOnWriteArrayList<>();
    private static final List<SyncCallBack.IActivityCallBack> syncActivityCallBacks = new CopyOnWriteArrayList<>();
    private static final List<SyncCallBack.IConfigCallBack> syncConfigCallBacks = new CopyOnWriteArrayList<>();
    private static final List<AppControlDeviceCallBack.ICallBack> appControlCallBacks = new CopyOnWriteArrayList<>();
    private static final List<DeviceControlAppCallBack.ICallBack> deviceControlCallBacks = new CopyOnWriteArrayList<>();
    private static final List<GpsCallBack.IGetGpsInfoCallBack> gpsInfoCallBacks = new CopyOnWriteArrayList<>();
    private static final List<WatchPlateCallBack.IOperateCallBack> watchOperateCallBacks = new CopyOnWriteArrayList<>();
    private static final List<BleDFUState.IListener> dfuListeners = new CopyOnWriteArrayList<>();

    private BLEManager() {
    }

    /** Called from Application.onCreate before anything else of the SDK is used. */
    public static void onApplicationCreate(Application application) {
        applicationContext = application.getApplicationContext();
    }

    /** The context given to onApplicationCreate (the SDK's health database opens in it). */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void init() {
        init(new InitParam());
    }

    public static void init(InitParam param) {
        initParam = param;
    }

    // Connection --------------------------------------------------------------------------------

    public static boolean isConnected() {
        return LocalDataManager.currentDevice != null;
    }

    public static boolean isBind() {
        return bound;
    }

    public static void startScanDevices() {
        for (ScanCallBack.ICallBack callBack : scanCallBacks) {
            callBack.onStart();
            callBack.onScanFinished();
        }
    }

    public static void stopScanDevices() {
    }

    public static void connect(BLEDevice device) {
        for (ConnectCallBack.ICallBack callBack : connectCallBacks) {
            callBack.onConnectStart(device.mDeviceAddress);
            callBack.onConnectFailed(ConnectFailedReason.DEVICE_NOT_FOUND, device.mDeviceAddress);
        }
    }

    public static void autoConnect() {
        BLEDevice lastDevice = LocalDataManager.lastConnectedDevice;
        if (lastDevice != null) {
            connect(lastDevice);
        }
    }

    public static void disConnect() {
        String address = LocalDataManager.currentDevice != null ? LocalDataManager.currentDevice.mDeviceAddress : null;
        if (LocalDataManager.currentDevice != null) {
            LocalDataManager.lastConnectedDevice = LocalDataManager.currentDevice;
            LocalDataManager.currentDevice = null;
            for (ConnectCallBack.ICallBack callBack : connectCallBacks) {
                callBack.onConnectBreak(address);
            }
        }
    }

    public static void bind() {
        for (BindCallBack.ICallBack callBack : bindCallBacks) {
            callBack.onFailed(BindCallBack.BindFailedError.ERROR);
        }
    }

    public static void unbind() {
        bound = false;
    }

    public static void forceUnbind() {
        bound = false;
        disConnect();
    }

    // Requests answered through the callbacks; without a watch nothing answers -----------------

    public static void getFunctionTables() {
    }

    public static void getBasicInfo() {
    }

    public static void getMacAddress() {
    }

    public static void getAlarmV3() {
    }

    public static void getWalkReminder() {
    }

    public static void getSupportSportInfoV3() {
    }

    public static void getGpsStatus() {
    }

    public static void getWatchPlateList() {
    }

    public static void getCurrentWatchPlate() {
    }

    public static void startSyncConfigInfo() {
        for (SyncCallBack.IConfigCallBack callBack : syncConfigCallBacks) {
            callBack.onFailed();
        }
    }

    public static void startSyncActivityData() {
        for (SyncCallBack.IActivityCallBack callBack : syncActivityCallBacks) {
            callBack.onFailed();
        }
    }

    public static void syncAllData(SyncPara para) {
        if (para.iSyncProgressListener != null) {
            para.iSyncProgressListener.onFailed();
        }
    }

    // Settings: kept as the last values written -------------------------------------------------

    public static void setTime(SystemTime time) {
    }

    public static void setUserInfo(UserInfo userInfo) {
        LocalDataManager.userInfo = userInfo;
    }

    public static void setUserInfoPending(UserInfo userInfo) {
        LocalDataManager.userInfo = userInfo;
    }

    public static void setUnit(Units units) {
        LocalDataManager.units = units;
    }

    public static void setGoal(Goal goal) {
        LocalDataManager.goal = goal;
    }

    public static void setCalorieAndDistanceGoal(CalorieAndDistanceGoal goal) {
        LocalDataManager.calorieAndDistanceGoal = goal;
    }

    public static void setActivitySwitch(ActivitySwitch activitySwitch) {
        LocalDataManager.activitySwitch = activitySwitch;
    }

    public static void setAlarm(List<Alarm> alarms) {
        LocalDataManager.alarm = alarms;
    }

    public static void setAlarmV3(List<AlarmV3> alarms) {
    }

    public static void setHandWearMode(HandWearMode handWearMode) {
        LocalDataManager.handWearMode = handWearMode;
    }

    public static void setHeartRateMeasureMode(HeartRateMeasureMode mode) {
        LocalDataManager.heartRateMode = mode;
    }

    public static void setHeartRateMeasureModeV3(HeartRateMeasureModeV3 mode) {
        LocalDataManager.heartRateModeV3 = mode;
    }

    public static void setLongSit(LongSit longSit) {
        LocalDataManager.longSit = longSit;
    }

    public static void setMenstrual(Menstrual menstrual) {
        LocalDataManager.menstrual = menstrual;
    }

    public static void setMenstrualRemind(MenstrualRemind menstrualRemind) {
        LocalDataManager.menstrualRemind = menstrualRemind;
    }

    public static void setNotDisturbPara(NotDisturbPara para) {
        LocalDataManager.notDisturbPara = para;
    }

    public static void setQuickSportMode(QuickSportMode mode) {
        LocalDataManager.quickSportMode = mode;
    }

    public static void setSCreenBrightnessConfig(ScreenBrightness brightness) {
        LocalDataManager.screenBrigthnessConfig = brightness;
    }

    public static void setSleepMonitoringPara(SleepMonitoringPara para) {
        LocalDataManager.sleepMonitoringPara = para;
    }

    public static void setSportModeSortInfo(SportModeSort sort) {
        LocalDataManager.sportModeSort = sort;
    }

    public static void setSportModeSortInfoV3(SportModeSortV3 sort) {
    }

    public static void setUpHandGesture(UpHandGesture gesture) {
        LocalDataManager.upHandGesture = gesture;
    }

    public static void setWalkReminder(WalkReminder reminder) {
        LocalDataManager.walkReminder = reminder;
    }

    public static void setMenuList(MenuList menuList) {
    }

    public static void setMusicSwitch(boolean on) {
        LocalDataManager.musicSwitch = on;
    }

    public static void setWeatherSwitch(boolean on) {
        LocalDataManager.weatherSwitch = on;
    }

    public static void setFindPhoneSwitch(boolean on) {
    }

    public static void setWeatherData(WeatherInfo weatherInfo) {
    }

    public static void setWeatherCityName(String cityName) {
    }

    // Notifications, music, watch faces ---------------------------------------------------------

    public static void setNewMessageDetailInfo(NewMessageInfo message) {
    }

    public static void setIncomingCallInfo(IncomingCallInfo call) {
    }

    public static void setStopInComingCall() {
    }

    public static void enterMusicMode() {
    }

    public static void exitMusicMode() {
    }

    public static void setMusicControlInfo(MusicControlInfo info) {
    }

    public static void setWatchPlate(String uniqueID) {
        for (WatchPlateCallBack.IOperateCallBack callBack : watchOperateCallBacks) {
            callBack.onSetPlate(false);
        }
    }

    public static void deleteWatchPlate(String uniqueID) {
        for (WatchPlateCallBack.IOperateCallBack callBack : watchOperateCallBacks) {
            callBack.onDeletePlate(false);
        }
    }

    public static void createPlateWallpaperFile(WallpaperFileCreateConfig config) {
    }

    // Files and firmware ------------------------------------------------------------------------

    public static void startSetPlateFileToWatch(WatchPlateSetConfig config) {
        if (config.stateListener != null) {
            config.stateListener.onFailed();
        }
    }

    public static void startTranCommonFile(FileTransferConfig config) {
        if (config.iFileTransferListener != null) {
            config.iFileTransferListener.onFailed(NOT_CONNECTED);
        }
    }

    public static void stopTranCommonFile() {
    }

    public static void makGpsFile(MakeGpsFileConfig config) {
        for (SettingCallBack.ICallBack callBack : settingCallBacks) {
            callBack.onFailed(SettingCallBack.SettingType.GPSMAKEFILE);
        }
    }

    public static void startDFU(BleDFUConfig config) {
        for (BleDFUState.IListener listener : dfuListeners) {
            listener.onFailed(BleDFUState.FailReason.NOT_CONNECTED);
        }
    }

    public static void cancelDFU() {
        for (BleDFUState.IListener listener : dfuListeners) {
            listener.onCanceled();
        }
    }

    // Callbacks ---------------------------------------------------------------------------------

    public static void registerScanCallBack(ScanCallBack.ICallBack c) { scanCallBacks.add(c); }
    public static void unregisterScanCallBack(ScanCallBack.ICallBack c) { scanCallBacks.remove(c); }
    public static void registerConnectCallBack(ConnectCallBack.ICallBack c) { connectCallBacks.add(c); }
    public static void unregisterConnectCallBack(ConnectCallBack.ICallBack c) { connectCallBacks.remove(c); }
    public static void registerBindCallBack(BindCallBack.ICallBack c) { bindCallBacks.add(c); }
    public static void unregisterBindCallBack(BindCallBack.ICallBack c) { bindCallBacks.remove(c); }
    public static void registerSettingCallBack(SettingCallBack.ICallBack c) { settingCallBacks.add(c); }
    public static void unregisterSettingCallBack(SettingCallBack.ICallBack c) { settingCallBacks.remove(c); }
    public static void registerOtherProtocolCallBack(OtherProtocolCallBack.ICallBack c) { otherProtocolCallBacks.add(c); }
    public static void unregisterOtherProtocolCallBack(OtherProtocolCallBack.ICallBack c) { otherProtocolCallBacks.remove(c); }
    public static void registerGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack c) { deviceInfoCallBacks.add(c); }
    public static void unregisterGetDeviceInfoCallBack(GetDeviceInfoCallBack.ICallBack c) { deviceInfoCallBacks.remove(c); }
    public static void registerGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack c) { deviceParaCallBacks.add(c); }
    public static void unregisterGetDeviceParaCallBack(GetDeviceParaCallBack.ICallBack c) { deviceParaCallBacks.remove(c); }
    public static void registerSyncActivityCallBack(SyncCallBack.IActivityCallBack c) { syncActivityCallBacks.add(c); }
    public static void unregisterSyncActivityCallBack(SyncCallBack.IActivityCallBack c) { syncActivityCallBacks.remove(c); }
    public static void registerSyncConfigCallBack(SyncCallBack.IConfigCallBack c) { syncConfigCallBacks.add(c); }
    public static void unregisterSyncConfigCallBack(SyncCallBack.IConfigCallBack c) { syncConfigCallBacks.remove(c); }
    public static void registerAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack c) { appControlCallBacks.add(c); }
    public static void unregisterAppControlDeviceCallBack(AppControlDeviceCallBack.ICallBack c) { appControlCallBacks.remove(c); }
    public static void registerDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack c) { deviceControlCallBacks.add(c); }
    public static void unregisterDeviceControlAppCallBack(DeviceControlAppCallBack.ICallBack c) { deviceControlCallBacks.remove(c); }
    public static void registerGetGpsInfoCallBack(GpsCallBack.IGetGpsInfoCallBack c) { gpsInfoCallBacks.add(c); }
    public static void unregisterGetGpsInfoCallBack(GpsCallBack.IGetGpsInfoCallBack c) { gpsInfoCallBacks.remove(c); }
    public static void registerWatchOperateCallBack(WatchPlateCallBack.IOperateCallBack c) { watchOperateCallBacks.add(c); }
    public static void unregisterWatchOperateCallBack(WatchPlateCallBack.IOperateCallBack c) { watchOperateCallBacks.remove(c); }
    public static void addDFUStateListener(BleDFUState.IListener l) { dfuListeners.add(l); }
    public static void removeDFUStateListener(BleDFUState.IListener l) { dfuListeners.remove(l); }
}
