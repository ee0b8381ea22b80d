/*
 * Adapts the shared watch command layer to this device family. Most methods forward to
 * commandManager, while others convert between SDK models such as WatchAlarm, HeartRateMeasureMode
 * and IDOSport and the V3 protocol objects the watch exchanges. getAllActivities is the heaviest
 * path: the transfer streams activity, heart-rate, sleep, sport and swimming records into
 * callbacks, which merge them into per-timestamp activities and log them to JSON, and the
 * collected activities are emitted only after the transfer completes. Several calls tag a failing
 * CustomException with DeviceType.CW500 before passing it on.
 */
package dec.geo.sdk.businesslayer.device.impl.veryfit;

import com.vallelia.ble.data.manage.database.HealthActivityV3;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthSleepV3;
import com.vallelia.ble.data.manage.database.HealthSleepV3Item;
import com.vallelia.ble.data.manage.database.HealthSportV3;
import com.vallelia.ble.data.manage.database.HealthSwimming;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.AlarmV3;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureModeV3;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.SportModeSortV3;
import com.vallelia.ble.protocol.model.WalkReminder;

import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.data.SdkWeather;
import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactory;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOMenuItem;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSportsFactory;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityCW500;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityCW700;
import dec.geo.sdk.businesslayer.data.verifit.IDOWatchFaceInfo;
import dec.geo.sdk.businesslayer.data.verifit.IDOWeather;
import dec.geo.sdk.businesslayer.device.impl.utils.SleepUtils;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;
import dec.geo.sdk.hardwarelayer.veryfit.IDOHardwareConnectionManager;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.date.SimpleDateUtils;
import dec.geo.sdk.utils.logger.SdkLog;
import dec.geo.sdk.utils.logger.json_logger.adapter.IDOJsonFileManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import unnamed.TimeIndexedTrack;

abstract class CW500 extends ID205L {

    private static final String TAG = "CW500";

    public CW500(SdkDeviceType deviceType) {
        super(deviceType);
    }

    /**
     * The object is an SdkActivityCW500 returned under the CW700 type; getSdkActivity below casts
     * it back, so the two must change together.
     */
    @Override
    public SdkActivityCW700 buildSdkActivity(int version) {
        return new SdkActivityCW500(version);
    }

    @Override
    public Completable deleteWatchFace(String watchFaceName) {
        return commandManager.deleteWatchFace(watchFaceName);
    }

    @Override
    public Single<ActivitySwitch> getActivitySwitch() {
        return commandManager.getActivitySwitch();
    }

    @Override
    public Single<List<WatchAlarm>> getAlarms() {

        // Each AlarmV3 becomes a WatchAlarm; status 0x55 marks it displayed, and any other status,
        // including the 0xAA written by setAlarms, marks it hidden.
        return commandManager.getAlarmsV3().map(s -> {

            List<WatchAlarm> list = new ArrayList<>();

            for (AlarmV3 alarm : s) {
                WatchAlarm watchAlarm = new WatchAlarm();

                watchAlarm.setEnabled(alarm.isOn_off());

                watchAlarm.setHours(alarm.hour);
                watchAlarm.setMinutes(alarm.minute);

                watchAlarm.setId(alarm.alarm_id);
                watchAlarm.setSnoozeDuration(alarm.tsnooze_duration);
                watchAlarm.setType(alarm.type);
                watchAlarm.setDisplay(alarm.status == 0x55);

                // The loop runs over the length of the watch's repeat array, so the WatchAlarm's
                // array must be at least as long or the copy throws
                // ArrayIndexOutOfBoundsException.
                for (int i = 0; i < alarm.getWeekRepeat().length; i++) {
                    watchAlarm.getWeekConfig()[i] = alarm.getWeekRepeat()[i];
                }

                list.add(watchAlarm);
            }

            return list;
        });
    }

    @Override
    public Observable<SdkActivity> getAllActivities(SdkGenericDevice device, Date lastDate, ActivityFactory.OnProgressListener listener) {
        // Nothing is requested from the watch until the Observable is subscribed, and each
        // subscription starts a fresh transfer with its own empty track.
        return Observable.create(emitter -> {
            // Keys are epoch milliseconds, and records that share a key are merged into one
            // activity.
            final TimeIndexedTrack<SdkActivityCW700> activitiesMap = new TimeIndexedTrack<>();

            commandManager.getActivitiesV3(new IDOHardwareConnectionManager.OnActivitiesDataV3Listener() {

                private static final String ACTIVITY_ORIGIN = "DEVICE";
                private final IDOJsonFileManager idoJsonFileManager = IDOJsonFileManager.getInstance();

                // Returns the activity for a timestamp and creates it on first use; the version
                // passed in is the track size at that moment, so activities are numbered 0, 1, 2
                // in creation order.
                private SdkActivityCW500 getSdkActivity(long time) {

                    SdkActivityCW700 value = activitiesMap.get(time);
                    if (value == null) {
                        value = buildSdkActivity(activitiesMap.size());
                        SdkLog.d(TAG, "getSdkActivity() : new activity => " + time);
                        activitiesMap.put(time, value);
                    }

                    return (SdkActivityCW500) value;
                }

                @Override
                public void onActivityDataV3(HealthActivityV3 item) {
                    SdkLog.d(TAG, "onActivityDataV3() : " + item);

                    // Activity and sport records are keyed by their own year-to-second time;
                    // heart-rate and swimming records are keyed by their Date's milliseconds.
                    getSdkActivity(
                            SimpleDateUtils.getDateTimeInMilliseconds(item.year
                                    , item.month
                                    , item.day
                                    , item.hour
                                    , item.minute
                                    , item.second)
                    )
                            .extract(item);

                    // Each record is written to the JSON log with origin DEVICE after it has been
                    // merged.
                    idoJsonFileManager.writeHealthActivity(item, ACTIVITY_ORIGIN);
                }

                @Override
                public void onHeartrateDataV3(HealthHeartRateSecond item) {
                    SdkLog.d(TAG, "onHeartrateDataV3() : " + item);
                    getSdkActivity(item.getDate().getTime())
                            .extract(item);
                    idoJsonFileManager.writeHealthHeartRate(item, ACTIVITY_ORIGIN);
                }

                @Override
                public void onProgress(int item) {
                    SdkLog.d(TAG, "progress: " + item);
                }

                @Override
                public void onSleepDataV3(HealthSleepV3 item) {
                    SdkLog.d(TAG, "onSleepDataV3() : " + item);
                    // A night that crosses midnight gives two entries, each keyed at its day's
                    // local midnight, and each gets the whole sleep record plus only that day's
                    // stage items, so a 23:00 to 07:00 night adds to two separate activities.
                    for (Map.Entry<Long, List<HealthSleepV3Item>> entry : SleepUtils.splitSleepByDay(item).entrySet()) {
                        SdkLog.d(TAG, "splitSleepByDay() : date = " + entry.getKey() + " / items = " + entry.getValue());
                        getSdkActivity(entry.getKey())
                                .extract(entry.getKey().longValue(), item, entry.getValue());
                        idoJsonFileManager.writeHealthSleepV3(entry.getValue(), ACTIVITY_ORIGIN);
                    }
                }

                @Override
                public void onSportDataV3(HealthSportV3 item) {
                    SdkLog.d(TAG, "onSportDataV3() : " + item);

                    getSdkActivity(
                            SimpleDateUtils.getDateTimeInMilliseconds(item.year
                                    , item.month
                                    , item.day
                                    , item.hour
                                    , item.minute
                                    , item.second)
                    )
                            .extract(item);

                    idoJsonFileManager.writeHealthSport(item, ACTIVITY_ORIGIN);
                }

                @Override
                public void onSwimmingData(HealthSwimming item) {
                    SdkLog.d(TAG, "onSwimData() : " + item);
                    getSdkActivity(item.getDate().getTime())
                            .extract(item);

                    idoJsonFileManager.writeSwimming(item, ACTIVITY_ORIGIN);
                }
            }).subscribeOn(Schedulers.io()).observeOn(Schedulers.computation())
                    .subscribe(() -> {

                        // Activities are emitted in the track's index order only once the whole
                        // transfer has completed; a transfer error goes to onError and nothing
                        // collected so far is emitted.
                        for (int i = 0; i < activitiesMap.size(); i++) {

                            activitiesMap.valueAt(i).toCSV();

                            emitter.onNext(
                                    activitiesMap.valueAt(i)
                            );
                        }

                        emitter.onComplete();
                    }, error -> emitter.onError(error));
        });
    }

    @Override
    public Single<IDOWatchFaceInfo> getAllWatchFace() {
        return commandManager.getAllWatchFace();
    }

    @Override
    public Single<String> getCurrentWatchFaceName() {
        return commandManager.getCurrentWatchFaceName();
    }

    @Override
    public Single<HeartRateMeasureMode> getDefaultHeartrateModeObject() {
        // Mode 204 (0xCC) is the value sendHeartRateProductSettings sends in place of 0x88; the
        // default uses a 300 interval over the whole day from 00:00 to 23:59 and is built without
        // asking the watch.
        HeartRateMeasureMode mode = new HeartRateMeasureMode();
        mode.mode = 204; // 0xCC
        mode.measurementInterval = 300;
        mode.startHour = 0;
        mode.startMinute = 0;
        mode.endHour = 23;
        mode.endMinute = 59;

        return Single.just(mode);
    }

    @Override
    public Single<DeviceState> getDeviceState(SdkGenericDevice device) throws NoSuchMethodForThisDeviceException {

        // The GPS status serves as the device state; doOnError only tags the error with the device
        // type, and the error still reaches the subscriber.
        return commandManager.getGpsStatus().doOnError(
                throwable -> {
                    if (throwable instanceof CustomException) {
                        ((CustomException) throwable).setDeviceType(DeviceType.CW500);
                    }
                });
    }

    @Override
    public Single<List<IDOSport>> getSportsMode() {

        // The device's stored sport order is passed to getDefaultSportsIfEmpty, whose result is
        // the final list.
        return commandManager.getSportModeSortV3()
                .flatMap(this::getDefaultSportsIfEmpty);
    }

    @Override
    public Single<Boolean> isWeatherEnabled() {
        return commandManager.isWeatherEnabled();
    }

    @Override
    public Single<HeartRateMeasureMode> retrieveHeartrateModeProductSettings() {
        // Copies the watch's V3 setting field by field; updateTime is not copied.
        return commandManager.getHeartRateMeasureModeV3().map(heartRateModeV3 -> {
            HeartRateMeasureMode mode = new HeartRateMeasureMode();
            mode.mode = heartRateModeV3.mode;
            mode.hasTimeRange = heartRateModeV3.hasTimeRange;
            mode.startHour = heartRateModeV3.startHour;
            mode.startMinute = heartRateModeV3.startMinute;
            mode.endHour = heartRateModeV3.endHour;
            mode.endMinute = heartRateModeV3.endMinute;
            mode.measurementInterval = heartRateModeV3.measurementInterval;
            return mode;
        });
    }

    @Override
    public Completable sendHeartRateProductSettings(ProductSettingsIDO userSetting, HeartRateMeasureMode heartRateMode) {
        HeartRateMeasureModeV3 mode = new HeartRateMeasureModeV3();
        mode.hasTimeRange = heartRateMode.hasTimeRange;
        // 0x88 is replaced with 0xCC and every other mode passes through unchanged, while the
        // interval is always 300 whatever the caller gave.
        if (heartRateMode.mode == 0x88)
            mode.mode = 0xCC;
        else
            mode.mode = heartRateMode.mode;
        mode.startHour = heartRateMode.startHour;
        mode.startMinute = heartRateMode.startMinute;
        mode.endHour = heartRateMode.endHour;
        mode.endMinute = heartRateMode.endMinute;
        mode.measurementInterval = 300;
        // Casting epoch milliseconds to int keeps only the low 32 bits, so the value wraps and may
        // be negative.
        mode.updateTime = (int) System.currentTimeMillis();

        return commandManager.setHeartRateModeV3(mode);
    }

    @Override
    public Completable setActivitySwitch(ActivitySwitch activitySwitch) {
        return commandManager.setActivitySwitch(activitySwitch);
    }

    @Override
    public Completable setAlarms(List<WatchAlarm> value) {

        // IDs are assigned 1, 2, 3 and so on in list order, and the WatchAlarm's own id is
        // ignored; displayed alarms get status 0x55 and hidden ones 0xAA.
        return Single.just(value).map(
                s -> {
                    List<AlarmV3> list = new ArrayList<>();

                    int id = 1;
                    for (WatchAlarm watchAlarm : s) {
                        AlarmV3 alarm = new AlarmV3();

                        alarm.setOn_off(watchAlarm.isEnabled());

                        alarm.hour = watchAlarm.getHours();
                        alarm.minute = watchAlarm.getMinutes();

                        alarm.alarm_id = id++;
                        alarm.tsnooze_duration = watchAlarm.getSnoozeDuration();
                        alarm.type = watchAlarm.getType();
                        alarm.status = watchAlarm.isDisplayed() ? 0x55 : 0xAA;

                        alarm.setWeekRepeat(watchAlarm.getWeekConfig());

                        list.add(alarm);
                    }

                    // The list is padded to ten alarms with disabled ones so every slot is sent.
                    // With three alarms, IDs 4 to 10 are added as blanks, and each blank alarm
                    // carries its slot ID. More than ten are all sent.
                    if (list.size() < 10) {
                        while (id <= 10) {
                            AlarmV3 alarm = new AlarmV3();
                            alarm.setOn_off(false);
                            alarm.alarm_id = id;

                            list.add(alarm);

                            id++;
                        }
                    }

                    return list;
                }
        ).flatMapCompletable(alarmList -> commandManager.setAlarmsV3(alarmList));

    }

    @Override
    public Completable setMenuList(List<IDOMenuItem> menu) {
        return commandManager.setMenuList(menu);
    }

    @Override
    public Completable setMusicControlInfo(String artist, String description) {

        // Only exceptions thrown while the Completable is built are caught and turned into a
        // SET_IDO_MUSIC_CONTROL_INFO error; failures the returned Completable emits later pass
        // through as they are.
        try {
            return commandManager.setMusicControlInfo(artist, description);
        } catch (Exception e) {
            return Completable.error(new CustomException(SdkError.SET_IDO_MUSIC_CONTROL_INFO, DeviceType.CW500, e.getMessage(), e.getStackTrace()));
        }
    }

    @Override
    public Completable setSportModeSort(List<IDOSport> value) {

        // The count sent is always the device maximum, even when fewer sports are listed, and
        // sports beyond it are dropped; with a maximum of 8 and 10 sports, the first 8 go out with
        // indexes 1 to 8.
        SportModeSortV3 sportModeSort = new SportModeSortV3();
        sportModeSort.num = IDOSportsFactory.getMaxNumberOfSports(getDeviceIdentifier());
        sportModeSort.item = new ArrayList<>();

        int i = 1;
        for (IDOSport sport : value) {

            if (i > sportModeSort.num)
                break;

            SportModeSortV3.SportModeSortItemV3 item = new SportModeSortV3.SportModeSortItemV3();
            item.index = i;
            item.type = sport.getId();

            sportModeSort.item.add(item);

            i++;
        }

        return commandManager.setSportModeSortV3(sportModeSort);
    }

    @Override
    public Completable setSportShortcuts(QuickSportMode quickSportMode) {
        // No-op on this device
        return Completable.complete();
    }

    @Override
    public Completable setWalkingReminder(WalkReminder walkReminder) {
        return commandManager.setWalkingReminder(walkReminder);
    }

    @Override
    public Completable setWatchFace(String fileName) {
        // Only CustomException errors are tagged with the device type and other errors pass on
        // unchanged; uploadWallpaper and uploadWatchFace below follow the same pattern.
        return commandManager.setWatchFace(fileName)
                .doOnError(error -> {
                    if (error instanceof CustomException) {
                        ((CustomException) error).setDeviceType(DeviceType.CW500);
                    }
                });
    }

    @Override
    public Completable setWeatherEnabled(boolean enabled) {
        return commandManager.setWeatherEnabled(enabled);
    }

    @Override
    public Completable setWeatherInfo(SdkWeather sdkWeather) {

        // An empty city name fails before any command is sent; the name must not be null, because
        // isEmpty would then throw outside the Completable.
        if (sdkWeather.getCityName().isEmpty()) {
            return Completable.error(new CustomException(SdkError.SET_IDO_WEATHER_INFO, DeviceType.CW500, "City name cannot be empty", null));
        }

        try {
            // The conversion runs inside the try, so a failure to convert the weather also becomes
            // a SET_IDO_WEATHER_INFO error rather than a thrown exception.
            return commandManager.setWeatherInfo(IDOWeather.sdkWeatherToWeatherInfo(sdkWeather), sdkWeather.getCityName());
        } catch (Exception e) {
            return Completable.error(new CustomException(SdkError.SET_IDO_WEATHER_INFO, DeviceType.CW500, e.getMessage(), e.getStackTrace()));
        }
    }

    @Override
    public Observable<Integer> uploadWallpaper(File file) {
        return commandManager.uploadWallPaper(file)
                .doOnError(error -> {
                    if (error instanceof CustomException) {
                        ((CustomException) error).setDeviceType(DeviceType.CW500);
                    }
                });
    }

    @Override
    public Observable<Integer> uploadWatchFace(File file) {
        return commandManager.uploadWatchFace(file)
                .doOnError(error -> {
                    if (error instanceof CustomException) {
                        ((CustomException) error).setDeviceType(DeviceType.CW500);
                    }
                });
    }
}
