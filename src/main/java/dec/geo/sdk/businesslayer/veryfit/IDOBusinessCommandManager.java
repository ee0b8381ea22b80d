/*
 * Exposes the watch's callback-based hardware commands to the business layer as RxJava
 * Completable, Single and Observable values. Every method hands its arguments to the one
 * IDOHardwareConnectionManager held by the instance and bridges that manager's listener: a success
 * callback completes or emits, onError fails the stream, and progress callbacks become onNext
 * items. Wrappers built with create or fromCallable contact the device only when a caller
 * subscribes, and again on each new subscription. A handful of setters instead call the manager at
 * once and return an already completed Completable. The bulk sync methods deliver their records
 * through a caller-supplied listener, while their Completable only signals the end of the sync.
 */
package dec.geo.sdk.businesslayer.veryfit;

import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;
import com.vallelia.ble.gps.model.GpsStatus;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HandWearMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureModeV3;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.MacAddressInfo;
import com.vallelia.ble.protocol.model.Menstrual;
import com.vallelia.ble.protocol.model.MenstrualRemind;
import com.vallelia.ble.protocol.model.MenuList;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.SportModeSort;
import com.vallelia.ble.protocol.model.SportModeSortV3;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.WalkReminder;
import com.vallelia.ble.protocol.model.WeatherInfo;
import com.vallelia.ble.watch.custom.model.WatchPlateFileInfo;

import dec.geo.sdk.businesslayer.IBusinessCommandManager;
import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOMenuItem;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport;
import dec.geo.sdk.businesslayer.data.verifit.IDOWatchFaceInfo;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.HardwareConnectionManagerFactory;
import dec.geo.sdk.hardwarelayer.veryfit.IDOHardwareConnectionManager;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Single;

/**
 * Holds no state besides the hardware manager, so every result comes from that manager's
 * callbacks. getInstance keeps one instance in a static field, although the public constructor can
 * still create more.
 */
public class IDOBusinessCommandManager implements IBusinessCommandManager {
    /**
     * Simple class name, used as the tag for the debug logs in the activity sync and heart rate
     * methods.
     */
    private static final String TAG = IDOBusinessCommandManager.class.getSimpleName();

    /**
     * Set by the first getInstance call and returned from then on; nothing in this class clears or
     * replaces it.
     */
    private static IDOBusinessCommandManager mInstance;
    /**
     * Every command in this class goes through this manager; it is final, so it is fixed once the
     * constructor has run.
     */
    private final IDOHardwareConnectionManager halConnectionManager;


    public IDOBusinessCommandManager(SdkDeviceType deviceType) {
        // The factory result is cast, so a device type whose manager is not an
        // IDOHardwareConnectionManager fails here with a ClassCastException at construction.
        this.halConnectionManager = (IDOHardwareConnectionManager) HardwareConnectionManagerFactory.getInstance(deviceType);
    }

    /**
     * Only the first call's deviceType is used: once mInstance is set, later calls return that
     * same instance whatever type they pass in.
     */
    public static IBusinessCommandManager getInstance(SdkDeviceType deviceType) {
        if (mInstance == null) {
            mInstance = new IDOBusinessCommandManager(deviceType);
        }

        return mInstance;
    }

    /**
     * Returns the manager's Completable as it is, with no listener bridging; when the delete
     * actually runs is decided by the manager, not by a create block here.
     */
    public Completable deleteWatchFace(String fileName) {
        return halConnectionManager.deleteWatchFace(fileName);
    }

    /**
     * The flag goes to the manager after the listener. The Completable finishes when the device
     * confirms entering music mode and fails with the manager's CustomException otherwise.
     */
    public Completable enterMusicMode(final boolean allPeripherals) {
        return Completable.create(emitter -> {
            halConnectionManager.enterMusicMode(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            }, allPeripherals);
        });
    }

    /**
     * Same bridging as enterMusicMode; the listener is the only argument the manager receives.
     */
    public Completable exitMusicMode() {
        return Completable.create(emitter -> halConnectionManager.exitMusicMode(new IDOHardwareConnectionManager.OnCommandListener() {
            @Override
            public void onSuccess() {
                emitter.onComplete();
            }

            @Override
            public void onError(CustomException ex) {
                emitter.onError(ex);
            }
        }));
    }

    /**
     * Starts a sync of the older record format. The records reach the caller only through
     * listener, with each callback logged and forwarded as it arrives; the Completable carries no
     * data and ends on onSuccess or onError. listener is called without a null check, so it must
     * be non-null once any data arrives.
     */
    public Completable getActivities(IDOHardwareConnectionManager.OnActivitiesDataListener listener) {
        return Completable.create(emitter -> {
            halConnectionManager.getActivityData(new IDOHardwareConnectionManager.OnGetActivitiesDataListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }

                @Override
                public void onActivityData(HealthActivity data) {
                    SdkLog.d(TAG, "onActivityData");
                    listener.onActivityData(data);
                }

                @Override
                public void onSportData(HealthSport data, List<HealthSportItem> items) {
                    SdkLog.d(TAG, "onSportData");
                    listener.onSportData(data, items);
                }

                @Override
                public void onSleepData(Map<HealthSleep, List<HealthSleepItem>> map) {
                    SdkLog.d(TAG, "onSleepData");
                    listener.onSleepData(map);
                }

                @Override
                public void onHeartrateData(HealthHeartRate data, List<HealthHeartRateItem> items) {
                    SdkLog.d(TAG, "onHeartrateData");
                    listener.onHeartrateData(data, items);
                }

                @Override
                public void onHealthHeartRateSecondData(HealthHeartRateSecond data) {
                    SdkLog.d(TAG, "onHealthHeartRateSecondData");
                    listener.onHealthHeartRateSecondData(data);
                }

                @Override
                public void onGpsData(Map<HealthGps, List<HealthGpsItem>> map) {
                    SdkLog.d(TAG, "onGpsData");
                    listener.onGpsData(map);
                }

                @Override
                public void onProgress(int index) {
                    SdkLog.d(TAG, "onProgress");
                    listener.onProgress(index);
                }
            });
        });
    }

    /**
     * V3 counterpart of getActivities with the same split: records go to listener, completion and
     * failure go through the Completable. Only progress is logged here; the other callbacks
     * forward silently.
     */
    public Completable getActivitiesV3(IDOHardwareConnectionManager.OnActivitiesDataV3Listener listener) {
        return Completable.create(emitter -> {
            halConnectionManager.getActivityDataV3(new IDOHardwareConnectionManager.OnGetActivitiesDataV3Listener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }

                @Override
                public void onProgress(int index) {
                    SdkLog.d(TAG, "onProgress");
                    listener.onProgress(index);
                }

                @Override
                public void onSleepDataV3(HealthSleepV3 data) {
                    listener.onSleepDataV3(data);
                }

                @Override
                public void onSportDataV3(HealthSportV3 data) {
                    listener.onSportDataV3(data);
                }

                @Override
                public void onHeartrateDataV3(HealthHeartRateSecond data) {
                    listener.onHeartrateDataV3(data);
                }

                @Override
                public void onActivityDataV3(HealthActivityV3 data) {
                    listener.onActivityDataV3(data);
                }

                // Swimming records have their own callback in the V3 sync, with no counterpart in
                // getActivities.
                @Override
                public void onSwimmingData(HealthSwimming data) {
                    listener.onSwimmingData(data);
                }
            });
        });
    }

    /**
     * Resolves with the switch settings read from the device; an error from the manager fails the
     * Single with that exception.
     */
    public Single<ActivitySwitch> getActivitySwitch() {
        return Single.<ActivitySwitch>create(emitter -> {
            halConnectionManager.getActivitySwitch(new IDOHardwareConnectionManager.GetActivitySwitchListener() {
                @Override
                public void onSuccess(ActivitySwitch activitySwitch) {
                    emitter.onSuccess(activitySwitch);
                }

                @Override
                public void onError(Exception e) {
                    emitter.onError(e);
                }
            });
        });
    }

    /**
     * A null list becomes an empty list. A failed read is reported as an error, so callers can
     * tell "no alarms" from "could not read alarms".
     */
    public Single<List<Alarm>> getAlarms() {
        return Single.<List<Alarm>>create(emitter -> {
            halConnectionManager.getAlarms(new IDOHardwareConnectionManager.GetDataListener<List<Alarm>>() {
                @Override
                public void onSuccess(List<Alarm> data) {
                    if (data != null) {
                        emitter.onSuccess(data);
                    } else {
                        // RxJava 2 does not accept null as a Single value and would turn it into a
                        // NullPointerException error, so the empty list keeps a null read on the
                        // success path.
                        emitter.onSuccess(new ArrayList<Alarm>());
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // A failed read is reported as an error
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Same contract as getAlarms for the V3 alarm format: null data yields an empty list and a
     * failed read is reported as an error.
     */
    public Single<List<AlarmV3>> getAlarmsV3() {
        return Single.<List<AlarmV3>>create(emitter -> {
            halConnectionManager.getAlarmsV3(new IDOHardwareConnectionManager.GetDataListener<List<AlarmV3>>() {

                @Override
                public void onSuccess(List<AlarmV3> data) {
                    if (data != null) {
                        emitter.onSuccess(data);
                    } else {
                        // Empty list instead of null, for the same reason as in getAlarms.
                        emitter.onSuccess(new ArrayList<AlarmV3>());
                    }
                }

                @Override
                public void onError(Throwable error) {
                    // A failed read is reported as an error
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Wraps the raw WatchPlateFileInfo in IDOWatchFaceInfo before emitting, so callers receive the
     * business-layer type rather than the hardware model.
     */
    public Single<IDOWatchFaceInfo> getAllWatchFace() {
        return Single.create(emitter -> {
            halConnectionManager.getAllWatchFace(new IDOHardwareConnectionManager.GetDataListener<WatchPlateFileInfo>() {

                @Override
                public void onSuccess(WatchPlateFileInfo data) {
                    emitter.onSuccess(new IDOWatchFaceInfo(data));
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Reads the basic info block and keeps only the battery level: the Single resolves in
     * onBatteryLevel, while the onSuccess, firmware and device id callbacks are ignored.
     * getFirmwareVersion and getModelNumber send the same request and differ only in which
     * callback resolves.
     */
    public Single<Integer> getBatteryLevel() {
        return Single.<Integer>create(emitter -> {
            halConnectionManager.getBasicInfo(new IDOHardwareConnectionManager.BasicInfoListener() {
                // Completion of the basic info request does not resolve the Single; only the
                // battery level callback does.
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFirmwareVersion(int version) {

                }

                @Override
                public void onBatteryLevel(int level) {
                    // If the manager reports more than one level, RxJava keeps the first and
                    // ignores later onSuccess calls on the same emitter.
                    emitter.onSuccess(level);
                }

                @Override
                public void onDeviceId(int deviceId) {

                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            });
        });
    }

    /**
     * Passes the device's calorie and distance goal through unchanged.
     */
    public Single<CalorieAndDistanceGoal> getCaloriesAndDistanceGoal() {
        return Single.<CalorieAndDistanceGoal>create(emitter -> {
            halConnectionManager.getCaloriesAndDistanceGoal(new IDOHardwareConnectionManager.GetDataListener<CalorieAndDistanceGoal>() {

                @Override
                public void onSuccess(CalorieAndDistanceGoal data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * A null name passed to onSuccess would be turned by RxJava 2 into a NullPointerException
     * error, since a Single may not emit null.
     */
    public Single<String> getCurrentWatchFaceName() {
        return Single.create(emitter -> {
            halConnectionManager.getCurrentWatchFaceName(new IDOHardwareConnectionManager.GetDataListener<String>() {

                @Override
                public void onSuccess(String data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Passes the do-not-disturb parameters through unchanged; an error from the manager fails the
     * Single.
     */
    public Single<NotDisturbPara> getDoNotDisturbModeSettings() {
        return Single.<NotDisturbPara>create(emitter -> {
            halConnectionManager.getDoNotDisturbModeSettings(new IDOHardwareConnectionManager.GetDataListener<NotDisturbPara>() {
                @Override
                public void onSuccess(NotDisturbPara data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Same basic info request as getBatteryLevel, resolved from onFirmwareVersion with the raw int
     * version; the other fields are dropped.
     */
    public Single<Integer> getFirmwareVersion() {
        return Single.<Integer>create(emitter -> {
            halConnectionManager.getBasicInfo(new IDOHardwareConnectionManager.BasicInfoListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFirmwareVersion(int version) {
                    emitter.onSuccess(version);
                }

                @Override
                public void onBatteryLevel(int level) {

                }

                @Override
                public void onDeviceId(int deviceId) {

                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            });
        });
    }

    /**
     * Converts the hardware GpsStatus into a DeviceState instead of passing it through, so callers
     * see only the two derived fields.
     */
    public Single<DeviceState> getGpsStatus() {
        return Single.<DeviceState>create(emitter -> {
            halConnectionManager.getGpsStatus(new IDOHardwareConnectionManager.GetDataListener<GpsStatus>() {

                @Override
                public void onSuccess(GpsStatus data) {
                    final DeviceState status = new DeviceState();
                    // Only the value 1 counts as valid AGPS data: 1 gives true, while 0 or any
                    // other value gives false.
                    status.setGpsUpToDate(data.agps_is_valid == 1);
                    // The run status id is mapped by DeviceState.GpsStatus.getWithId; which ids it
                    // accepts is decided there.
                    status.setGpsStatus(DeviceState.GpsStatus.getWithId(data.gps_run_status));

                    emitter.onSuccess(status);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }


    /**
     * Passes the raise-to-wake gesture settings through unchanged.
     */
    public Single<UpHandGesture> getHandUp() {
        return Single.<UpHandGesture>create(emitter -> {
            halConnectionManager.getHandUp(new IDOHardwareConnectionManager.GetDataListener<UpHandGesture>() {

                @Override
                public void onSuccess(UpHandGesture data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Logs the mode read from the device at debug level, then emits the object unchanged.
     */
    public Single<HeartRateMeasureMode> getHeartRateMeasureMode() {
        return Single.<HeartRateMeasureMode>create(emitter -> {
            halConnectionManager.getHeartRateMeasureMode(new IDOHardwareConnectionManager.GetDataListener<HeartRateMeasureMode>() {

                @Override
                public void onSuccess(HeartRateMeasureMode data) {
                    SdkLog.d(TAG, "getHeartRateMeasureMode() : mode = " + data.mode);

                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }


    /**
     * V3 variant of getHeartRateMeasureMode with the same log-then-emit behaviour.
     */
    public Single<HeartRateMeasureModeV3> getHeartRateMeasureModeV3() {
        return Single.<HeartRateMeasureModeV3>create(emitter -> {
            halConnectionManager.getHeartRateMeasureModeV3(new IDOHardwareConnectionManager.GetDataListener<HeartRateMeasureModeV3>() {

                @Override
                public void onSuccess(HeartRateMeasureModeV3 data) {
                    SdkLog.d(TAG, "getHeartRateMeasureModeV3() : mode = " + data.mode);

                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Passes the long-sit reminder settings through unchanged.
     */
    public Single<LongSit> getLongSit() {
        return Single.<LongSit>create(emitter -> {
            halConnectionManager.getLongSit(new IDOHardwareConnectionManager.GetDataListener<LongSit>() {

                @Override
                public void onSuccess(LongSit data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Resolves from onMacAddress; the listener's onSuccess only marks the end of the request and
     * emits nothing.
     */
    public Single<MacAddressInfo> getMacAddress() {
        return Single.<MacAddressInfo>create(emitter -> {
            halConnectionManager.getMacAddress(new IDOHardwareConnectionManager.MacAddressListener() {

                @Override
                public void onSuccess() {

                }

                @Override
                public void onMacAddress(MacAddressInfo info) {
                    emitter.onSuccess(info);
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            });
        });
    }

    /**
     * Passes the cycle settings through unchanged; an error from the manager fails the Single.
     */
    public Single<Menstrual> getMenstrualCycle() {
        return Single.<Menstrual>create(emitter -> {
            halConnectionManager.getMenstrualCycle(new IDOHardwareConnectionManager.GetDataListener<Menstrual>() {

                @Override
                public void onSuccess(Menstrual data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Passes the cycle reminder settings through unchanged.
     */
    public Single<MenstrualRemind> getMenstrualReminder() {
        return Single.<MenstrualRemind>create(emitter -> {
            halConnectionManager.getMenstrualReminder(new IDOHardwareConnectionManager.GetDataListener<MenstrualRemind>() {

                @Override
                public void onSuccess(MenstrualRemind data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Same basic info request as getBatteryLevel, resolved with the value from onDeviceId; the
     * other callbacks are ignored.
     */
    public Single<Integer> getModelNumber() {
        return Single.<Integer>create(emitter -> {
            halConnectionManager.getBasicInfo(new IDOHardwareConnectionManager.BasicInfoListener() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onFirmwareVersion(int version) {

                }

                @Override
                public void onBatteryLevel(int level) {

                }

                @Override
                public void onDeviceId(int deviceId) {
                    emitter.onSuccess(deviceId);
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            });
        });
    }

    /**
     * Returns the manager's subject itself, not a wrapper, so music control events come straight
     * from the hardware layer to every subscriber.
     */
    public PublishSubject<SdkMusicControlEvent> getMusicEventPublisher() {
        return halConnectionManager.getMusicEventPublisher();
    }

    /**
     * A synchronous read from the manager, unlike the Rx-wrapped getters; no device round trip
     * happens in this method.
     */
    public boolean getMusicSwitch() {
        return halConnectionManager.getMusicSwitch();
    }

    /**
     * Passes the quick sport shortcut settings through unchanged.
     */
    public Single<QuickSportMode> getQuickShortcuts() {
        return Single.<QuickSportMode>create(emitter -> {
            halConnectionManager.getQuickShortcuts(new IDOHardwareConnectionManager.GetDataListener<QuickSportMode>() {

                @Override
                public void onSuccess(QuickSportMode data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Passes the brightness settings through unchanged.
     */
    public Single<ScreenBrightness> getScreenBrightness() {
        return Single.<ScreenBrightness>create(emitter -> {
            halConnectionManager.getScreenBrightness(new IDOHardwareConnectionManager.GetDataListener<ScreenBrightness>() {

                @Override
                public void onSuccess(ScreenBrightness data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Passes the sleep monitoring parameters through unchanged.
     */
    public Single<SleepMonitoringPara> getSleepMonitoring() {
        return Single.<SleepMonitoringPara>create(emitter -> {
            halConnectionManager.getSleepMonitoring(new IDOHardwareConnectionManager.GetDataListener<SleepMonitoringPara>() {

                @Override
                public void onSuccess(SleepMonitoringPara data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * The manager already delivers IDOSport items, so this only bridges the callback; no
     * conversion happens here.
     */
    public Single<List<IDOSport>> getSportModeSort() {
        return Single.<List<IDOSport>>create(emitter -> {
            halConnectionManager.getSportModeSort(new IDOHardwareConnectionManager.GetDataListener<List<IDOSport>>() {

                @Override
                public void onSuccess(List<IDOSport> data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Same bridging as getSportModeSort over the V3 request, emitting the same IDOSport list type.
     */
    public Single<List<IDOSport>> getSportModeSortV3() {
        return Single.<List<IDOSport>>create(emitter -> {
            halConnectionManager.getSportModeSortV3(new IDOHardwareConnectionManager.GetDataListener<List<IDOSport>>() {

                @Override
                public void onSuccess(List<IDOSport> data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Passes the step and sleep goal through unchanged.
     */
    public Single<Goal> getStepAndSleepGoal() {
        return Single.<Goal>create(emitter -> {
            halConnectionManager.getStepAndSleepGoal(new IDOHardwareConnectionManager.GetDataListener<Goal>() {

                @Override
                public void onSuccess(Goal goal) {
                    emitter.onSuccess(goal);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Passes the unit settings through unchanged.
     */
    public Single<Units> getUnits() {
        return Single.<Units>create(emitter -> {
            halConnectionManager.getUnits(new IDOHardwareConnectionManager.GetDataListener<Units>() {

                @Override
                public void onSuccess(Units units) {
                    emitter.onSuccess(units);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Reads the user info from the device through the manager's getUserInfo and emits it
     * unchanged.
     */
    public Single<UserInfo> getUserSettings() {
        return Single.<UserInfo>create(emitter -> {
            halConnectionManager.getUserInfo(new IDOHardwareConnectionManager.GetDataListener<UserInfo>() {

                @Override
                public void onSuccess(UserInfo info) {
                    emitter.onSuccess(info);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Passes the walking reminder settings through unchanged.
     */
    public Single<WalkReminder> getWalkingReminder() {
        return Single.<WalkReminder>create(emitter -> {
            halConnectionManager.getWalkingReminder(new IDOHardwareConnectionManager.GetDataListener<WalkReminder>() {

                @Override
                public void onSuccess(WalkReminder data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    /**
     * Passes the wrist-wear setting through unchanged.
     */
    public Single<HandWearMode> getWrist() {
        return Single.<HandWearMode>create(emitter -> {
            halConnectionManager.getWrist(new IDOHardwareConnectionManager.GetDataListener<HandWearMode>() {

                @Override
                public void onSuccess(HandWearMode data) {
                    emitter.onSuccess(data);
                }

                @Override
                public void onError(Throwable error) {
                    emitter.onError(error);
                }
            });
        });
    }

    public Single<Boolean> isInOta(SdkGenericDevice device) {
        // The method reference bridges a one-argument callback: whatever Boolean the manager
        // passes becomes the Single's value. Nothing here routes an error, so the Single fails
        // only if that value is null, which RxJava 2 turns into a NullPointerException.
        return Single.create(emitter -> halConnectionManager.isInOTA(emitter::onSuccess));
    }

    public Single<Boolean> isWeatherEnabled() {
        // fromCallable defers the read to subscription time and repeats it on each subscription;
        // an exception thrown by the manager becomes the Single's error.
        return Single.fromCallable(halConnectionManager::isWeatherEnabled);
    }

    /**
     * The device confirms the write through the listener; the Completable completes or fails with
     * that result.
     */
    public Completable setActivitySwitch(ActivitySwitch activitySwitch) {
        return Completable.create(emitter -> {
            halConnectionManager.setActivitySwitch(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            }, activitySwitch);
        });
    }

    /**
     * Sends the whole list in one command; for this call the list comes before the listener,
     * unlike most setters.
     */
    public Completable setAlarms(List<Alarm> alarms) {
        return Completable.create(emitter -> {
            halConnectionManager.setAlarms(alarms,
                    new IDOHardwareConnectionManager.OnCommandListener() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(CustomException ex) {
                            emitter.onError(ex);
                        }
                    });
        });
    }

    /**
     * V3 counterpart of setAlarms with the same argument order and bridging.
     */
    public Completable setAlarmsV3(List<AlarmV3> alarms) {
        return Completable.create(emitter -> {
            halConnectionManager.setAlarmsV3(alarms,
                    new IDOHardwareConnectionManager.OnCommandListener() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(CustomException ex) {
                            emitter.onError(ex);
                        }
                    });
        });
    }

    /**
     * Writes the calorie and distance goal; the Completable follows the device's confirmation.
     */
    public Completable setCaloriesAndDistanceGoal(CalorieAndDistanceGoal info) {
        return Completable.create(emitter -> {
            halConnectionManager.setCaloriesAndDistanceGoal(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            }, info);
        });
    }

    /**
     * Writes the do-not-disturb parameters; the Completable follows the device's confirmation.
     */
    public Completable setDoNotDisturbModeSettings(NotDisturbPara para) {
        return Completable.create(emitter -> {
            halConnectionManager.setDoNotDisturbModeSettings(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            }, para);
        });
    }

    /**
     * Writes the raise-to-wake gesture settings; the Completable follows the device's
     * confirmation.
     */
    public Completable setHandUp(UpHandGesture upHandGesture) {
        return Completable.create(emitter -> {
            halConnectionManager.setHandUp(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            }, upHandGesture);
        });
    }

    /**
     * Writes the heart rate measuring mode; the Completable follows the device's confirmation.
     */
    public Completable setHeartRateMode(HeartRateMeasureMode mode) {
        return Completable.create(emitter -> {
            halConnectionManager.setHeartRateMode(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            }, mode);
        });
    }


    public Completable setHeartRateModeV3(HeartRateMeasureModeV3 mode) {
        // The log runs when the Completable is built, before any subscription, and reads
        // mode.mode, so mode must be non-null at call time.
        SdkLog.d(TAG, "setHeartRateModeV3() : mode = " + mode.mode);

        return Completable.create(emitter -> {
            halConnectionManager.setHeartRateModeV3(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            }, mode);
        });
    }

    /**
     * Calls the manager's setLongSitSettings; the Completable completes or fails with the device's
     * answer.
     */
    public Completable setLongSit(LongSit info) {
        return Completable.create(emitter -> {
            halConnectionManager.setLongSitSettings(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, info);
        });
    }

    /**
     * The manager is called right away, when this method runs rather than on subscription, and the
     * returned Completable is already complete, so it carries no result from the device.
     */
    public Completable setMenstrual(Menstrual info) {
        halConnectionManager.setMenstrualCycleSettings(info);
        return Completable.complete();
    }

    /**
     * Same immediate call and already completed Completable as setMenstrual.
     */
    public Completable setMenstrualReminder(MenstrualRemind info) {
        halConnectionManager.setMenstrualReminderSettings(info);
        return Completable.complete();
    }

    /**
     * The menu is converted when the method is called: each IDOMenuItem becomes its item value, in
     * list order, in a fresh MenuList, so list must be non-null. For example items [A, B] give
     * items [A.getItemValue(), B.getItemValue()]. The command is sent on subscription, and each
     * subscription resends the same MenuList.
     */
    public Completable setMenuList(List<IDOMenuItem> list) {
        MenuList menuList = new MenuList();
        menuList.items = new ArrayList<>();
        for (IDOMenuItem item : list) {
            menuList.items.add(item.getItemValue());
        }

        return Completable.create(emitter -> {
            halConnectionManager.setMenuList(menuList, new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            });
        });
    }

    /**
     * Artist and title go to the manager immediately; the returned Completable is already
     * complete.
     */
    public Completable setMusicControlInfo(String singer, String song) {
        halConnectionManager.setMusicControlInfo(singer, song);
        return Completable.complete();
    }

    /**
     * Unlike the synchronous getMusicSwitch, this write waits for the device's confirmation
     * through the listener.
     */
    public Completable setMusicSwitch(boolean value) {
        return Completable.create(emitter -> {
            halConnectionManager.setMusicSwitch(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, value);
        });
    }

    /**
     * Writes the brightness settings; the Completable follows the device's confirmation.
     */
    public Completable setScreenBrightness(ScreenBrightness info) {
        return Completable.create(emitter -> {
            halConnectionManager.setScreenBrightness(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, info);
        });
    }

    /**
     * Writes the sleep monitoring parameters; the Completable follows the device's confirmation.
     */
    public Completable setSleepMonitoring(SleepMonitoringPara info) {
        return Completable.create(emitter -> {
            halConnectionManager.setSleepMonitoring(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, info);
        });
    }

    /**
     * Immediate call with an already completed Completable, like setMenstrual; no device result is
     * carried.
     */
    public Completable setSportModeSort(SportModeSort info) {
        halConnectionManager.setSportModeSort(info);
        return Completable.complete();
    }

    /**
     * V3 counterpart of setSportModeSort, also called immediately.
     */
    public Completable setSportModeSortV3(SportModeSortV3 info) {
        halConnectionManager.setSportModeSortV3(info);
        return Completable.complete();
    }

    /**
     * Writes the quick sport shortcuts; the Completable follows the device's confirmation.
     */
    public Completable setSportShortcuts(QuickSportMode info) {
        return Completable.create(emitter -> {
            halConnectionManager.setSportShortcuts(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, info);
        });
    }

    /**
     * Writes the step and sleep goal; the Completable follows the device's confirmation.
     */
    public Completable setStepAndSleepGoal(final Goal goal) {
        return Completable.create(emitter -> {
            halConnectionManager.setStepAndSleepGoal(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            }, goal);
        });
    }

    /**
     * The seconds value is handed to the manager unchanged after the listener; the device
     * confirmation completes the Completable.
     */
    public Completable setTime(final long timeInSeconds) {
        return Completable.create(emitter -> {
            halConnectionManager.setTime(new IDOHardwareConnectionManager.OnCommandListener() {
                        @Override
                        public void onSuccess() {
                            emitter.onComplete();
                        }

                        @Override
                        public void onError(CustomException ex) {
                            emitter.onError(ex);
                        }
                    },
                    timeInSeconds);
        });
    }

    /**
     * Writes the unit settings; the Completable follows the device's confirmation.
     */
    public Completable setUnit(Units units) {
        return Completable.create(emitter -> {
            halConnectionManager.setUnit(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException ex) {
                    emitter.onError(ex);
                }
            }, units);
        });
    }

    /**
     * flag is passed to setUserInfo and also decides when the Completable ends. With true it
     * completes once the user info write is confirmed. With false, startSyncConfigInfo follows and
     * the Completable completes only after that also succeeds. For example setUserSettings(info,
     * false) needs two confirmations, and an error from either step fails it.
     */
    public Completable setUserSettings(final UserInfo data, boolean flag) {
        return Completable.create(emitter -> {
            halConnectionManager.setUserInfo(data, flag, new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    if (flag) {
                        emitter.onComplete();
                    } else {
                        // Started from the write's success callback, so the sync is requested only
                        // after the user info write has been confirmed.
                        halConnectionManager.startSyncConfigInfo(new IDOHardwareConnectionManager.OnCommandListener() {

                            @Override
                            public void onSuccess() {
                                emitter.onComplete();
                            }

                            @Override
                            public void onError(CustomException exception) {
                                emitter.onError(exception);
                            }
                        });
                    }
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            });
        });
    }

    /**
     * Writes the walking reminder settings; the Completable follows the device's confirmation.
     */
    public Completable setWalkingReminder(WalkReminder info) {
        return Completable.create(emitter -> {
            halConnectionManager.setWalkingReminder(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, info);
        });
    }

    /**
     * fileName is passed to the manager after the listener; the device's confirmation completes
     * the Completable.
     */
    public Completable setWatchFace(final String fileName) {
        return Completable.create(emitter -> {
            halConnectionManager.setWatchFace(new IDOHardwareConnectionManager.OnCommandListener() {

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, fileName);
        });
    }

    /**
     * The flag goes to the manager immediately and the returned Completable is already complete;
     * isWeatherEnabled reads it back synchronously.
     */
    public Completable setWeatherEnabled(boolean value) {
        halConnectionManager.setWeatherEnabled(value);
        return Completable.complete();
    }

    /**
     * Sends weather without a city name; the overload at the end of the class adds one. Both call
     * the manager immediately and return a completed Completable.
     */
    public Completable setWeatherInfo(WeatherInfo info) {
        halConnectionManager.setWeatherInfo(info);
        return Completable.complete();
    }

    /**
     * Writes the wrist-wear setting; the Completable follows the device's confirmation.
     */
    public Completable setWrist(HandWearMode info) {
        return Completable.create(emitter -> {
            halConnectionManager.setWrist(new IDOHardwareConnectionManager.OnCommandListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, info);
        });
    }

    /**
     * Each progress callback becomes an onNext item and onSuccess completes the stream, so a
     * subscriber sees the reported values, for instance 10, 50, 100, followed by completion. The
     * file and code are passed to the manager unchanged.
     */
    public Observable<Integer> updateAGPS(File file, final int code) {
        return Observable.<Integer>create(emitter -> {
            halConnectionManager.updateAGPS(new IDOHardwareConnectionManager.OnUpdateAGPSListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }

                @Override
                public void onProgress(int progress) {
                    emitter.onNext(progress);
                }
            }, file, code);
        });
    }

    /**
     * Same progress bridging as updateAGPS, but no file is passed in; the manager supplies the
     * data itself.
     */
    public Observable<Integer> updateEPO() {
        return Observable.<Integer>create(emitter -> {
            halConnectionManager.updateEPO(new IDOHardwareConnectionManager.OnUpdateAGPSListener() {
                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }

                @Override
                public void onProgress(int progress) {
                    emitter.onNext(progress);
                }
            });
        });
    }

    /**
     * Only progress, success and error reach the stream; onPrepare and onRetry are dropped, so a
     * retry shows up to the subscriber only as further progress values.
     */
    public Observable<Integer> upgradeFirmware(final SdkGenericDevice genericDevice, final File file) {
        return Observable.<Integer>create(emitter -> {
            halConnectionManager.upgradeFirmware(new IDOHardwareConnectionManager.OnUpgradeFirmwareListener() {

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onPrepare() {
                }

                @Override
                public void onRetry(int count) {
                }

                @Override
                public void onProgress(int progress) {
                    emitter.onNext(progress);
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, genericDevice, file);
        });
    }

    /**
     * Progress values become onNext items and onSuccess completes the stream, as in updateAGPS.
     */
    public Observable<Integer> uploadWallPaper(File file) {
        return Observable.<Integer>create(emitter -> {
            halConnectionManager.uploadWallpaper(new IDOHardwareConnectionManager.OnUploadFileListener() {

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onProgress(int progress) {
                    emitter.onNext(progress);
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, file);
        });
    }

    /**
     * Same upload bridging as uploadWallPaper, sent through the manager's uploadWatchFace.
     */
    public Observable<Integer> uploadWatchFace(File file) {
        return Observable.<Integer>create(emitter -> {
            halConnectionManager.uploadWatchFace(new IDOHardwareConnectionManager.OnUploadFileListener() {

                @Override
                public void onSuccess() {
                    emitter.onComplete();
                }

                @Override
                public void onProgress(int progress) {
                    emitter.onNext(progress);
                }

                @Override
                public void onError(CustomException exception) {
                    emitter.onError(exception);
                }
            }, file);
        });
    }

    /**
     * Overload of setWeatherInfo that also sends a city name; the manager is called right away and
     * the returned Completable is already complete.
     */
    public Completable setWeatherInfo(WeatherInfo weatherInfo, String cityName) {
        halConnectionManager.setWeatherInfo(weatherInfo, cityName);
        return Completable.complete();
    }

}
