// Stand-in for com.vallelia.ble.BLEManager, the entry point of the IDO watch BLE SDK (the SDK and
// its native protocol library are served nowhere). It reaches one watch, given on this machine by
// the system properties ido.watch.name (the scan name of its model, e.g. "ID207" for a CW500 M) and
// ido.watch.mac (its Bluetooth address); ido.watch.firmware and ido.watch.battery give its firmware
// version and battery level (1 and 100 when not given).
// With a watch given: a scan reports it; connecting to its address, binding, unbinding and
// reconnecting succeed; device info answers for its model (its model number and built-in watch
// faces as the app's own device classes give them, a CW500 on the platform whose firmware goes as
// a file); settings written to it are kept in
// LocalDataManager and read back from there; a sync hands on the records of the SDK's health
// database; file transfers, watch faces, GPS files and firmware updates read the file given,
// report their progress and end in success, or in failure when the file is missing; an uploaded
// watch face is kept under its installed file's name, "<unique id>.iwf".
// Without a watch, or before it is connected, every request reports failure to its callbacks
// (a read answers null where its callback has no failure). Callbacks answer on the calling thread.
// The watch sends no controls of its own (music keys, find my phone): the registered
// DeviceControlAppCallBack callbacks are never called.
// Each start of the app (onApplicationCreate) meets the watch anew: not connected, not bound,
// holding nothing written.
package com.vallelia.ble;

import android.app.Application;
import android.content.Context;

import com.vallelia.ble.bluetooth.connect.ConnectFailedReason;
import com.vallelia.ble.bluetooth.device.BLEDevice;
import com.vallelia.ble.business.sync.ISyncDataListener;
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
import com.vallelia.ble.data.manage.database.DaoSession;
import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.dfu.BleDFUConfig;
import com.vallelia.ble.dfu.BleDFUState;
import com.vallelia.ble.file.transfer.FileTransferConfig;
import com.vallelia.ble.gps.callback.GpsCallBack;
import com.vallelia.ble.gps.model.GpsStatus;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.BasicInfo;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HandWearMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureModeV3;
import com.vallelia.ble.protocol.model.IncomingCallInfo;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.MacAddressInfo;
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
import com.vallelia.ble.protocol.model.SupportFunctionInfo;
import com.vallelia.ble.protocol.model.SupportSportInfoV3;
import com.vallelia.ble.protocol.model.SystemTime;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.WalkReminder;
import com.vallelia.ble.protocol.model.WallpaperFileCreateConfig;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.ble.storage.health.impl.base.BaseDataManager;
import com.vallelia.ble.watch.custom.WatchPlateSetConfig;
import com.vallelia.ble.watch.custom.callback.WatchPlateCallBack;
import com.vallelia.ble.watch.custom.model.WatchPlateFileInfo;

import dec.geo.sdk.businesslayer.data.verifit.IDOWatchFaceInfo;
import dec.geo.sdk.businesslayer.device.impl.BDeviceFactory;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.IntConsumer;

public final class BLEManager {

    private static final String NOT_CONNECTED = "no watch connected";
    private static final String NO_FILE = "file not found";

    private static Context applicationContext;
    private static boolean bound;

    // What the watch holds besides the settings LocalDataManager keeps.
    private static List<AlarmV3> alarmsV3;
    private static SportModeSortV3 sportModeSortV3;
    private static final List<String> watchPlates = new ArrayList<>();
    private static String currentWatchPlate;
    private static final GpsStatus gpsStatus = new GpsStatus();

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
        bound = false;
        alarmsV3 = null;
        sportModeSortV3 = null;
        watchPlates.clear();
        currentWatchPlate = null;
        gpsStatus.agps_is_valid = 0;
        LocalDataManager.clear();
        for (List<?> callBacks : Arrays.asList(scanCallBacks, connectCallBacks, bindCallBacks, settingCallBacks,
                otherProtocolCallBacks, deviceInfoCallBacks, deviceParaCallBacks, syncActivityCallBacks, syncConfigCallBacks,
                appControlCallBacks, deviceControlCallBacks, gpsInfoCallBacks, watchOperateCallBacks, dfuListeners)) {
            callBacks.clear();
        }
    }

    /** The context given to onApplicationCreate (the SDK's health database opens in it). */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** The options (log folders, synced data kept in the database, encrypted storage) change nothing here. */
    public static void init() {
    }

    public static void init(InitParam param) {
    }

    // The watch -----------------------------------------------------------------------------------

    /** The watch given on this machine, or null. */
    static BLEDevice givenWatch() {
        String name = System.getProperty("ido.watch.name");
        String address = System.getProperty("ido.watch.mac");
        if (name == null || address == null) {
            return null;
        }
        BLEDevice watch = new BLEDevice();
        watch.mDeviceName = name;
        watch.mDeviceAddress = address;
        watch.mRssi = -60;
        return watch;
    }

    private static int givenNumber(String property, int unset) {
        String value = System.getProperty(property);
        return value != null ? Integer.parseInt(value.trim()) : unset;
    }

    /** The app's device type whose scan names hold the watch's name, or null. */
    private static SdkDeviceType watchModel() {
        BLEDevice watch = givenWatch();
        if (watch != null) {
            for (SdkDeviceType type : SdkDeviceType.values()) {
                if (type.getAllScanName() != null && Arrays.asList(type.getAllScanName()).contains(watch.mDeviceName)) {
                    return type;
                }
            }
        }
        return null;
    }

    private static boolean isWatch(String address) {
        BLEDevice watch = givenWatch();
        return watch != null && address != null && watch.mDeviceAddress.equalsIgnoreCase(address);
    }

    // Connection --------------------------------------------------------------------------------

    public static boolean isConnected() {
        return LocalDataManager.currentDevice != null;
    }

    public static boolean isBind() {
        return bound;
    }

    public static void startScanDevices() {
        BLEDevice watch = givenWatch();
        for (ScanCallBack.ICallBack callBack : scanCallBacks) {
            callBack.onStart();
            if (watch != null) {
                callBack.onFindDevice(watch);
            }
            callBack.onScanFinished();
        }
    }

    /**
     * Does nothing in this stub, because startScanDevices reports the given watch and finishes its
     * scan before it returns, so no scan is left running. In the IDO SDK a scan runs over time,
     * and this call stops it.
     */
    public static void stopScanDevices() {
    }

    public static void connect(BLEDevice device) {
        for (ConnectCallBack.ICallBack callBack : connectCallBacks) {
            callBack.onConnectStart(device.mDeviceAddress);
        }
        if (isWatch(device.mDeviceAddress)) {
            if (watchPlates.isEmpty()) {
                SdkDeviceType model = watchModel();
                String[] builtIn = model == SdkDeviceType.CW500M || model == SdkDeviceType.CW500S
                        ? IDOWatchFaceInfo.PREINSTALLED_WATCHFACE_CW500
                        : model == SdkDeviceType.CW900 || model == SdkDeviceType.CW900B ? IDOWatchFaceInfo.PREINSTALLED_WATCHFACE_CW900 : new String[0];
                watchPlates.addAll(Arrays.asList(builtIn));
                currentWatchPlate = builtIn.length > 0 ? builtIn[0] : null;
            }
            LocalDataManager.currentDevice = givenWatch();
            LocalDataManager.lastConnectedDevice = LocalDataManager.currentDevice;
            for (ConnectCallBack.ICallBack callBack : connectCallBacks) {
                callBack.onConnectSuccess(device.mDeviceAddress);
            }
        } else {
            for (ConnectCallBack.ICallBack callBack : connectCallBacks) {
                callBack.onConnectFailed(ConnectFailedReason.DEVICE_NOT_FOUND, device.mDeviceAddress);
            }
        }
    }

    /** Connects again to the watch last connected. */
    public static void autoConnect() {
        BLEDevice lastDevice = LocalDataManager.lastConnectedDevice;
        if (lastDevice != null) {
            connect(lastDevice);
        } else {
            for (ConnectCallBack.ICallBack callBack : connectCallBacks) {
                callBack.onConnectFailed(ConnectFailedReason.NOT_BOUND, "");
            }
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
        bound = isConnected();
        for (BindCallBack.ICallBack callBack : bindCallBacks) {
            if (bound) {
                callBack.onSuccess();
            } else {
                callBack.onFailed(BindCallBack.BindFailedError.ERROR);
            }
        }
    }

    /**
     * This stub only clears the bound flag: nothing goes to the watch and it stays connected. The
     * IDO SDK asks the watch itself to unbind.
     */
    public static void unbind() {
        bound = false;
    }

    public static void forceUnbind() {
        bound = false;
        disConnect();
    }

    // Device information ------------------------------------------------------------------------

    public static void getFunctionTables() {
        SupportFunctionInfo info = isConnected() ? new SupportFunctionInfo() : null;
        for (GetDeviceInfoCallBack.ICallBack callBack : deviceInfoCallBacks) {
            callBack.onGetFunctionTable(info);
        }
    }

    public static void getBasicInfo() {
        BasicInfo basicInfo = null;
        if (isConnected()) {
            SdkDeviceType model = watchModel();
            basicInfo = new BasicInfo();
            basicInfo.deivceId = modelNumber(model);
            basicInfo.firmwareVersion = givenNumber("ido.watch.firmware", 1);
            basicInfo.energe = givenNumber("ido.watch.battery", 100);
            // The CW500 watches take their firmware as a file (their platform is not 0).
            basicInfo.platform = model == SdkDeviceType.CW500M || model == SdkDeviceType.CW500S ? 1 : 0;
            LocalDataManager.basicInfo = basicInfo;
        }
        for (GetDeviceInfoCallBack.ICallBack callBack : deviceInfoCallBacks) {
            callBack.onGetBasicInfo(basicInfo);
        }
    }

    /** The model number the app's device class of the model reports, 0 for a model it doesn't know. */
    private static int modelNumber(SdkDeviceType model) {
        try {
            return Integer.parseInt(BDeviceFactory.getDevice(model).getModelNumber(null).blockingGet());
        } catch (Exception unknownModel) {
            return 0;
        }
    }

    public static void getMacAddress() {
        MacAddressInfo info = null;
        if (isConnected()) {
            info = new MacAddressInfo();
            info.bleAddress = LocalDataManager.currentDevice.mDeviceAddress;
        }
        for (GetDeviceInfoCallBack.ICallBack callBack : deviceInfoCallBacks) {
            callBack.onGetMacAddress(info);
        }
    }

    public static void getAlarmV3() {
        List<AlarmV3> alarms = isConnected() ? (alarmsV3 != null ? new ArrayList<>(alarmsV3) : new ArrayList<>()) : null;
        for (GetDeviceParaCallBack.ICallBack callBack : deviceParaCallBacks) {
            callBack.onGetAlarmV3(alarms);
        }
    }

    public static void getWalkReminder() {
        WalkReminder reminder = isConnected() ? LocalDataManager.getWalkReminder() : null;
        for (GetDeviceParaCallBack.ICallBack callBack : deviceParaCallBacks) {
            callBack.onGetWalkReminder(reminder);
        }
    }

    /** The sport types of the watch, in the order last written. */
    public static void getSupportSportInfoV3() {
        SupportSportInfoV3 info = null;
        if (isConnected()) {
            info = new SupportSportInfoV3();
            if (sportModeSortV3 != null && sportModeSortV3.item != null) {
                info.sportTypes = new int[sportModeSortV3.item.size()];
                for (int i = 0; i < info.sportTypes.length; i++) {
                    info.sportTypes[i] = sportModeSortV3.item.get(i).type;
                }
            } else {
                info.sportTypes = new int[0];
            }
        }
        for (GetDeviceParaCallBack.ICallBack callBack : deviceParaCallBacks) {
            callBack.onGetSupportSportInfoV3(info);
        }
    }

    /**
     * The GPS state; a GPS file sent makes its A-GPS data valid. Without a watch the answer is an
     * empty GPS information, not the state asked.
     */
    public static void getGpsStatus() {
        for (GpsCallBack.IGetGpsInfoCallBack callBack : gpsInfoCallBacks) {
            if (isConnected()) {
                GpsStatus status = new GpsStatus();
                status.mode = gpsStatus.mode;
                status.gps_run_status = gpsStatus.gps_run_status;
                status.agps_is_valid = gpsStatus.agps_is_valid;
                callBack.onGetGpsStatus(status);
            } else {
                callBack.onGetGpsInfo(null);
            }
        }
    }

    public static void getWatchPlateList() {
        WatchPlateFileInfo info = null;
        if (isConnected()) {
            info = new WatchPlateFileInfo();
            info.fileNameList = new ArrayList<>(watchPlates);
        }
        for (WatchPlateCallBack.IOperateCallBack callBack : watchOperateCallBacks) {
            callBack.onGetPlateFileInfo(info);
        }
    }

    public static void getCurrentWatchPlate() {
        String current = isConnected() ? currentWatchPlate : null;
        for (WatchPlateCallBack.IOperateCallBack callBack : watchOperateCallBacks) {
            callBack.onGetCurrentPlate(current);
        }
    }

    // Synchronisation ---------------------------------------------------------------------------

    public static void startSyncConfigInfo() {
        for (SyncCallBack.IConfigCallBack callBack : syncConfigCallBacks) {
            if (isConnected()) {
                callBack.onStart();
                callBack.onSuccess();
            } else {
                callBack.onFailed();
            }
        }
    }

    /** Hands on the activities of the SDK's health database. */
    public static void startSyncActivityData() {
        List<HealthActivity> activities = isConnected() ? HealthDatabase.session().getHealthActivityDao().loadAll() : null;
        for (SyncCallBack.IActivityCallBack callBack : syncActivityCallBacks) {
            if (activities != null) {
                callBack.onStart();
                for (HealthActivity activity : activities) {
                    callBack.onGetActivityData(activity);
                }
                callBack.onSuccess();
            } else {
                callBack.onFailed();
            }
        }
    }

    /** Hands on the days (steps, sleep, heart rate) and heart-rate records of the SDK's health database. */
    public static void syncAllData(SyncPara para) {
        if (!isConnected()) {
            if (para.iSyncProgressListener != null) {
                para.iSyncProgressListener.onFailed();
            }
            return;
        }
        if (para.iSyncProgressListener != null) {
            para.iSyncProgressListener.onStart();
        }
        DaoSession session = HealthDatabase.session();
        List<HealthSport> sports = session.getHealthSportDao().loadAll();
        List<HealthSportItem> sportItems = session.getHealthSportItemDao().loadAll();
        List<HealthSleep> sleeps = session.getHealthSleepDao().loadAll();
        List<HealthSleepItem> sleepItems = session.getHealthSleepItemDao().loadAll();
        List<HealthHeartRate> heartRates = session.getHealthHeartRateDao().loadAll();
        List<HealthHeartRateItem> heartRateItems = session.getHealthHeartRateItemDao().loadAll();
        List<HealthHeartRateSecond> heartRateSeconds = session.getHealthHeartRateSecondDao().loadAll();
        ISyncDataListener data = para.iSyncDataListener;
        if (data != null) {
            for (int i = 0; i < sports.size(); i++) {
                HealthSport day = sports.get(i);
                List<HealthSportItem> items = new ArrayList<>();
                for (HealthSportItem item : sportItems) {
                    if (item.getDId() == day.getDId() && item.getYear() == day.getYear() && item.getMonth() == day.getMonth() && item.getDay() == day.getDay()) {
                        items.add(item);
                    }
                }
                data.onGetSportData(day, items, i == sports.size() - 1);
            }
            for (HealthSleep night : sleeps) {
                List<HealthSleepItem> items = new ArrayList<>();
                for (HealthSleepItem item : sleepItems) {
                    if (item.getDId() == night.getDId() && item.getYear() == night.getYear() && item.getMonth() == night.getMonth() && item.getDay() == night.getDay()) {
                        items.add(item);
                    }
                }
                data.onGetSleepData(night, items);
            }
            for (int i = 0; i < heartRates.size(); i++) {
                HealthHeartRate day = heartRates.get(i);
                List<HealthHeartRateItem> items = new ArrayList<>();
                for (HealthHeartRateItem item : heartRateItems) {
                    if (item.getDId() == day.getDId() && item.getYear() == day.getYear() && item.getMonth() == day.getMonth() && item.getDay() == day.getDay()) {
                        items.add(item);
                    }
                }
                data.onGetHeartRateData(day, items, i == heartRates.size() - 1);
            }
            for (int i = 0; i < heartRateSeconds.size(); i++) {
                data.onGetHealthHeartRateSecondData(heartRateSeconds.get(i), i == heartRateSeconds.size() - 1);
            }
        }
        if (para.iSyncProgressListener != null) {
            para.iSyncProgressListener.onProgress(100);
            para.iSyncProgressListener.onSuccess();
        }
    }

    /** The SDK's health database, as its stores open it. */
    private static final class HealthDatabase extends BaseDataManager {
        static DaoSession session() {
            return getDaoSession();
        }
    }

    // Settings: kept as the last values written -------------------------------------------------

    /** Tells the setting callbacks whether the watch took the setting. */
    private static boolean written(SettingCallBack.SettingType type, Object value) {
        boolean connected = isConnected();
        for (SettingCallBack.ICallBack callBack : settingCallBacks) {
            if (connected) {
                callBack.onSuccess(type, value);
            } else {
                callBack.onFailed(type);
            }
        }
        return connected;
    }

    public static void setTime(SystemTime time) {
        written(SettingCallBack.SettingType.OTHER, time);
    }

    public static void setUserInfo(UserInfo userInfo) {
        if (isConnected()) {
            LocalDataManager.userInfo = userInfo;
        }
        written(SettingCallBack.SettingType.USER_INFO, userInfo);
    }

    public static void setUserInfoPending(UserInfo userInfo) {
        setUserInfo(userInfo);
    }

    public static void setUnit(Units units) {
        if (isConnected()) {
            LocalDataManager.units = units;
        }
        written(SettingCallBack.SettingType.OTHER, units);
    }

    public static void setGoal(Goal goal) {
        if (isConnected()) {
            LocalDataManager.goal = goal;
        }
        written(SettingCallBack.SettingType.OTHER, goal);
    }

    public static void setCalorieAndDistanceGoal(CalorieAndDistanceGoal goal) {
        if (isConnected()) {
            LocalDataManager.calorieAndDistanceGoal = goal;
        }
        written(SettingCallBack.SettingType.OTHER, goal);
    }

    public static void setActivitySwitch(ActivitySwitch activitySwitch) {
        if (isConnected()) {
            LocalDataManager.activitySwitch = activitySwitch;
        }
        written(SettingCallBack.SettingType.OTHER, activitySwitch);
    }

    public static void setAlarm(List<Alarm> alarms) {
        if (isConnected()) {
            LocalDataManager.alarm = alarms;
        }
        written(SettingCallBack.SettingType.OTHER, alarms);
    }

    public static void setAlarmV3(List<AlarmV3> alarms) {
        if (isConnected()) {
            alarmsV3 = new ArrayList<>(alarms);
        }
        written(SettingCallBack.SettingType.OTHER, alarms);
    }

    public static void setHandWearMode(HandWearMode handWearMode) {
        if (isConnected()) {
            LocalDataManager.handWearMode = handWearMode;
        }
        written(SettingCallBack.SettingType.OTHER, handWearMode);
    }

    public static void setHeartRateMeasureMode(HeartRateMeasureMode mode) {
        if (isConnected()) {
            LocalDataManager.heartRateMode = mode;
        }
        written(SettingCallBack.SettingType.OTHER, mode);
    }

    public static void setHeartRateMeasureModeV3(HeartRateMeasureModeV3 mode) {
        if (isConnected()) {
            LocalDataManager.heartRateModeV3 = mode;
        }
        written(SettingCallBack.SettingType.OTHER, mode);
    }

    public static void setLongSit(LongSit longSit) {
        if (isConnected()) {
            LocalDataManager.longSit = longSit;
        }
        written(SettingCallBack.SettingType.OTHER, longSit);
    }

    public static void setMenstrual(Menstrual menstrual) {
        if (isConnected()) {
            LocalDataManager.menstrual = menstrual;
        }
        written(SettingCallBack.SettingType.OTHER, menstrual);
    }

    public static void setMenstrualRemind(MenstrualRemind menstrualRemind) {
        if (isConnected()) {
            LocalDataManager.menstrualRemind = menstrualRemind;
        }
        written(SettingCallBack.SettingType.OTHER, menstrualRemind);
    }

    public static void setNotDisturbPara(NotDisturbPara para) {
        if (isConnected()) {
            LocalDataManager.notDisturbPara = para;
        }
        written(SettingCallBack.SettingType.OTHER, para);
    }

    public static void setQuickSportMode(QuickSportMode mode) {
        if (isConnected()) {
            LocalDataManager.quickSportMode = mode;
        }
        written(SettingCallBack.SettingType.OTHER, mode);
    }

    public static void setSCreenBrightnessConfig(ScreenBrightness brightness) {
        if (isConnected()) {
            LocalDataManager.screenBrigthnessConfig = brightness;
        }
        written(SettingCallBack.SettingType.OTHER, brightness);
    }

    public static void setSleepMonitoringPara(SleepMonitoringPara para) {
        if (isConnected()) {
            LocalDataManager.sleepMonitoringPara = para;
        }
        written(SettingCallBack.SettingType.OTHER, para);
    }

    public static void setSportModeSortInfo(SportModeSort sort) {
        if (isConnected()) {
            LocalDataManager.sportModeSort = sort;
        }
        written(SettingCallBack.SettingType.OTHER, sort);
    }

    public static void setSportModeSortInfoV3(SportModeSortV3 sort) {
        if (isConnected()) {
            sportModeSortV3 = sort;
        }
        written(SettingCallBack.SettingType.OTHER, sort);
    }

    public static void setUpHandGesture(UpHandGesture gesture) {
        if (isConnected()) {
            LocalDataManager.upHandGesture = gesture;
        }
        written(SettingCallBack.SettingType.OTHER, gesture);
    }

    public static void setWalkReminder(WalkReminder reminder) {
        if (isConnected()) {
            LocalDataManager.walkReminder = reminder;
        }
        written(SettingCallBack.SettingType.OTHER, reminder);
    }

    public static void setMenuList(MenuList menuList) {
        written(SettingCallBack.SettingType.OTHER, menuList);
    }

    public static void setMusicSwitch(boolean on) {
        if (isConnected()) {
            LocalDataManager.musicSwitch = on;
        }
        written(SettingCallBack.SettingType.MUSIC_SWITCH, on);
    }

    public static void setWeatherSwitch(boolean on) {
        if (isConnected()) {
            LocalDataManager.weatherSwitch = on;
        }
        written(SettingCallBack.SettingType.OTHER, on);
    }

    public static void setFindPhoneSwitch(boolean on) {
        written(SettingCallBack.SettingType.OTHER, on);
    }

    public static void setWeatherData(WeatherInfo weatherInfo) {
        written(SettingCallBack.SettingType.OTHER, weatherInfo);
    }

    public static void setWeatherCityName(String cityName) {
        written(SettingCallBack.SettingType.OTHER, cityName);
    }

    // Notifications, music, watch faces ---------------------------------------------------------

    public static void setNewMessageDetailInfo(NewMessageInfo message) {
        written(SettingCallBack.SettingType.OTHER, message);
    }

    public static void setIncomingCallInfo(IncomingCallInfo call) {
        written(SettingCallBack.SettingType.OTHER, call);
    }

    public static void setStopInComingCall() {
        written(SettingCallBack.SettingType.OTHER, null);
    }

    public static void enterMusicMode() {
        controlled(AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_ENTER);
    }

    public static void exitMusicMode() {
        controlled(AppControlDeviceCallBack.AppControlType.MUSIC_PLAY_EXIT);
    }

    private static void controlled(AppControlDeviceCallBack.AppControlType type) {
        for (AppControlDeviceCallBack.ICallBack callBack : appControlCallBacks) {
            if (isConnected()) {
                callBack.onSuccess(type);
            } else {
                callBack.onFailed(type);
            }
        }
    }

    public static void setMusicControlInfo(MusicControlInfo info) {
        written(SettingCallBack.SettingType.OTHER, info);
    }

    public static void setWatchPlate(String uniqueID) {
        boolean set = isConnected() && watchPlates.contains(uniqueID);
        if (set) {
            currentWatchPlate = uniqueID;
        }
        for (WatchPlateCallBack.IOperateCallBack callBack : watchOperateCallBacks) {
            callBack.onSetPlate(set);
        }
    }

    public static void deleteWatchPlate(String uniqueID) {
        boolean deleted = isConnected() && watchPlates.remove(uniqueID);
        if (deleted && uniqueID.equals(currentWatchPlate)) {
            currentWatchPlate = watchPlates.isEmpty() ? null : watchPlates.get(0);
        }
        for (WatchPlateCallBack.IOperateCallBack callBack : watchOperateCallBacks) {
            callBack.onDeletePlate(deleted);
        }
    }

    /** Writes the wallpaper the watch shows from the source picture (left unwritten when it can't be read). */
    public static void createPlateWallpaperFile(WallpaperFileCreateConfig config) {
        File source = new File(config.getSourceFilePath());
        if (source.isFile()) {
            try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(config.getOutFilePath())) {
                byte[] block = new byte[4096];
                for (int read = in.read(block); read > 0; read = in.read(block)) {
                    out.write(block, 0, read);
                }
            } catch (IOException unreadable) {
                new File(config.getOutFilePath()).delete();
            }
        }
    }

    // Files and firmware ------------------------------------------------------------------------

    /**
     * Reads the file in blocks, telling progress each new percentage; false when there is no
     * watch connected or no file to read.
     */
    private static boolean send(String filePath, int blockSize, IntConsumer progress) {
        File file = filePath != null ? new File(filePath) : null;
        if (!isConnected() || file == null || !file.isFile()) {
            return false;
        }
        long size = file.length();
        long sent = 0;
        int told = -1;
        byte[] block = new byte[blockSize > 0 ? blockSize : 4096];
        try (InputStream in = new FileInputStream(file)) {
            for (int read = in.read(block); read > 0; read = in.read(block)) {
                sent += read;
                int percent = (int) (sent * 100 / size);
                if (percent != told) {
                    progress.accept(percent);
                    told = percent;
                }
            }
        } catch (IOException unreadable) {
            return false;
        }
        if (told != 100) {
            progress.accept(100);
        }
        return true;
    }

    public static void startSetPlateFileToWatch(WatchPlateSetConfig config) {
        WatchPlateCallBack.IAutoSetPlateCallBack listener = config.stateListener;
        if (listener == null) {
            return;
        }
        listener.onStart();
        if (send(config.filePath, 0, listener::onProgress)) {
            // the watch keeps the uploaded face as its installed file, "<unique id>.iwf"
            String installed = config.uniqueID + ".iwf";
            if (!watchPlates.contains(installed)) {
                watchPlates.add(installed);
            }
            if (!config.isOnlyTranslateWatchFile) {
                currentWatchPlate = installed;
            }
            listener.onSuccess();
        } else {
            listener.onFailed();
        }
    }

    public static void startTranCommonFile(FileTransferConfig config) {
        if (config.iFileTransferListener == null) {
            return;
        }
        config.iFileTransferListener.onStart();
        if (send(config.filePath, config.blockSize, config.iFileTransferListener::onProgress)) {
            String name = config.firmwareSpecName != null ? config.firmwareSpecName : "";
            if (name.endsWith(".ubx") || name.equals("EPO.DAT")) {
                gpsStatus.agps_is_valid = 1;
            }
            config.iFileTransferListener.onSuccess();
        } else {
            config.iFileTransferListener.onFailed(isConnected() ? NO_FILE : NOT_CONNECTED);
        }
    }

    /**
     * Does nothing in this stub, because startTranCommonFile has already reported success or
     * failure before it returns. In the IDO SDK a transfer runs in the background, and this call
     * stops it.
     */
    public static void stopTranCommonFile() {
    }

    /** Joins the GPS data files of the folder (those other than the output) into the output file. */
    public static void makGpsFile(MakeGpsFileConfig config) {
        File folder = new File(config.filePath);
        File[] parts = folder.listFiles(part -> part.isFile() && !part.getName().equals(config.outFileName));
        boolean made = isConnected() && parts != null && parts.length > 0;
        if (made) {
            Arrays.sort(parts);
            try (OutputStream out = new FileOutputStream(new File(folder, config.outFileName))) {
                byte[] block = new byte[config.blockSize > 0 ? config.blockSize : 4096];
                for (File part : parts) {
                    try (InputStream in = new FileInputStream(part)) {
                        for (int read = in.read(block); read > 0; read = in.read(block)) {
                            out.write(block, 0, read);
                        }
                    }
                }
            } catch (IOException unwritable) {
                made = false;
            }
        }
        for (OtherProtocolCallBack.ICallBack callBack : otherProtocolCallBacks) {
            if (made) {
                callBack.onSuccess(OtherProtocolCallBack.SettingType.GPSMAKEFILE);
            } else {
                callBack.onFailed(OtherProtocolCallBack.SettingType.GPSMAKEFILE);
            }
        }
    }

    public static void startDFU(BleDFUConfig config) {
        boolean toTheWatch = isConnected() && isWatch(config.getMacAddress());
        for (BleDFUState.IListener listener : dfuListeners) {
            listener.onPrepare();
        }
        if (toTheWatch) {
            for (BleDFUState.IListener listener : dfuListeners) {
                listener.onDeviceInDFUMode();
            }
        }
        boolean sent = toTheWatch && send(config.getFilePath(), 0, progress -> {
            for (BleDFUState.IListener listener : dfuListeners) {
                listener.onProgress(progress);
            }
        });
        for (BleDFUState.IListener listener : dfuListeners) {
            if (sent) {
                listener.onSuccess();
            } else {
                listener.onFailed(toTheWatch ? BleDFUState.FailReason.FILE_NOT_FOUND : BleDFUState.FailReason.NOT_CONNECTED);
            }
        }
    }

    /**
     * In this stub every DFU listener hears onCanceled even when no update is running, because
     * startDFU always ends before it returns. In the IDO SDK an update runs in the background, and
     * this call breaks it off.
     */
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
