/*
 * Adapts one kind of wearable to the SDK's generic device interface by converting between the
 * SDK's settings, user, alarm and activity objects and the protocol models exchanged through an
 * IDOBusinessCommandManager taken from the factory in the constructor. Reads are Rx chains that
 * query the device one group at a time; when a step fails with SettingNotInitializedException, the
 * chain substitutes a default model so one unset group does not abort the whole read. The results
 * of settings and user reads are cached in fields, so the callback form of retrieveProductSettings
 * and getUser only yield data after the matching Rx call (or setUserSettings) has run. Writes run
 * as ordered Completable chains that stop at the first failure. Activity download merges the
 * device's activity, sport, sleep, heart-rate and GPS callbacks into one record per timestamp,
 * splits sleep at midnight, and emits the records once the download completes.
 */
package dec.geo.sdk.businesslayer.device.impl.veryfit;

import android.os.Bundle;

import com.vallelia.ble.data.manage.database.HealthActivity;
import com.vallelia.ble.data.manage.database.HealthHeartRate;
import com.vallelia.ble.data.manage.database.HealthHeartRateItem;
import com.vallelia.ble.data.manage.database.HealthHeartRateSecond;
import com.vallelia.ble.data.manage.database.HealthSleep;
import com.vallelia.ble.data.manage.database.HealthSleepItem;
import com.vallelia.ble.data.manage.database.HealthSport;
import com.vallelia.ble.data.manage.database.HealthSportItem;
import com.vallelia.ble.gps.database.HealthGps;
import com.vallelia.ble.gps.database.HealthGpsItem;
import com.vallelia.ble.protocol.model.ActivitySwitch;
import com.vallelia.ble.protocol.model.Alarm;
import com.vallelia.ble.protocol.model.CalorieAndDistanceGoal;
import com.vallelia.ble.protocol.model.Goal;
import com.vallelia.ble.protocol.model.HandWearMode;
import com.vallelia.ble.protocol.model.HeartRateMeasureMode;
import com.vallelia.ble.protocol.model.LongSit;
import com.vallelia.ble.protocol.model.Menstrual;
import com.vallelia.ble.protocol.model.MenstrualRemind;
import com.vallelia.ble.protocol.model.NotDisturbPara;
import com.vallelia.ble.protocol.model.QuickSportMode;
import com.vallelia.ble.protocol.model.ScreenBrightness;
import com.vallelia.ble.protocol.model.SleepMonitoringPara;
import com.vallelia.ble.protocol.model.Units;
import com.vallelia.ble.protocol.model.UpHandGesture;
import com.vallelia.ble.protocol.model.UserInfo;
import com.vallelia.ble.protocol.model.WalkReminder;

import dec.geo.sdk.businesslayer.BusinessCommandManagerFactory;
import dec.geo.sdk.businesslayer.data.HealthSleepExtended;
import dec.geo.sdk.businesslayer.data.SdkMusicControlEvent;
import dec.geo.sdk.businesslayer.data.WatchAlarm;
import dec.geo.sdk.businesslayer.data.factories.ActivityFactory;
import dec.geo.sdk.businesslayer.data.notifications.AttributeID;
import dec.geo.sdk.businesslayer.data.notifications.IDODeviceNotificationManager;
import dec.geo.sdk.businesslayer.data.notifications.NotificationData;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOLang;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOMenuItem;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSport;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.IDOSportsFactory;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenstrualCycleSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.MenstrualReminderSettings;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivity;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityCW700;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettings;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.businesslayer.veryfit.IDOBusinessCommandManager;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.hardwarelayer.veryfit.IDOHardwareConnectionManager;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.sdklayer.methods.IGetProductSettingsListener;
import dec.geo.sdk.utils.date.SimpleDateUtils;
import dec.geo.sdk.utils.logger.SdkLog;
import dec.geo.sdk.utils.logger.json_logger.adapter.IDOJsonFileManager;

import java.io.File;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Completable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import unnamed.TimeIndexedTrack;
import io.reactivex.observers.DisposableCompletableObserver;

public class ID205L extends BuisinessDevice {
    private static final String TAG = "IDOTracker";

    /**
     * Milliseconds in one day (24 × 60 × 60 × 1000 = 86400000); setUserSettings divides a birth
     * timestamp by it to get an epoch day.
     */
    private static final Long TIME_DAY_IN_MILLIS = 86400000L;

    /**
     * Minutes in one day (1440); splitSleepByDay divides an item's start minute by it to find
     * which day, relative to the sleep record's own day, the item starts on.
     */
    protected static final int DAY_IN_MINUTE = 60 * 24;

    /**
     * Every device call in this class goes through this manager, and subclasses can reach it
     * because it is protected. The factory result is cast, so construction throws
     * ClassCastException if the factory returns another manager type.
     */
    protected IDOBusinessCommandManager commandManager;
    /**
     * Settings published by the Rx retrieveProductSettings; null until that chain first completes,
     * and replaced only when a whole chain succeeds.
     */
    private ProductSettings productSettings;
    /**
     * Cached profile written by retrieveUserSettings or setUserSettings; getUser returns null
     * while this or handWearMode is still null.
     */
    private UserInfo userInfo;
    /**
     * Cached wrist setting; getUser turns it into the right-handed flag.
     */
    private HandWearMode handWearMode;

    public ID205L(SdkDeviceType sdkGenericDevice) {
        super(sdkGenericDevice);
        commandManager = (IDOBusinessCommandManager) BusinessCommandManagerFactory.getInstance(sdkGenericDevice);
    }

    /**
     * Builds one ProductSettingsIDO by reading the groups in a fixed order: brightness, activity
     * switch, sleep monitoring, music switch, hand-up, heart rate, quick shortcuts, sports, units,
     * goals, do-not-disturb, long sit, walking reminder, menstrual cycle and reminder. Each
     * onErrorResumeNext covers everything upstream of it. A SettingNotInitializedException is
     * absorbed by the handler right after its own read. Any other error is passed on unchanged by
     * every later handler, so the Completable fails and the productSettings field keeps its old
     * value.
     */
    @Override
    public Completable retrieveProductSettings(SdkGenericDevice sdkGenericDevice) {
        // Mutated in place by each flatMap below and assigned to the field only at the very end,
        // so a failed read never publishes a half-filled object.
        ProductSettingsIDO productSettingsIDO = new ProductSettingsIDO();

        return commandManager.getScreenBrightness()
                .onErrorResumeNext(error -> {
                    SdkLog.e(TAG, error.getMessage());
                    // Brightness has never been set on the device: continue with a fresh
                    // ScreenBrightness and its default fields instead of failing the whole read.
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new ScreenBrightness());
                    }
                    return Single.error(error);
                })
                .flatMap(screenBrightness -> {
                    productSettingsIDO.setScreenBrightnessLevel(screenBrightness.level);
                    productSettingsIDO.setScreenBrightnessMode(screenBrightness.mode);
                    productSettingsIDO.setScreenBrightnessAutoAdjustNight(screenBrightness.autoAdjustNight);
                    productSettingsIDO.setScreenBrightnessStartHour(screenBrightness.startHour);
                    productSettingsIDO.setScreenBrightnessStartMinute(screenBrightness.startMinute);
                    productSettingsIDO.setScreenBrightnessEndHour(screenBrightness.endHour);
                    productSettingsIDO.setScreenBrightnessEndMinute(screenBrightness.endMinute);
                    // In this class getActivitySwitch always fails with
                    // SettingNotInitializedException, so the handler below always supplies a
                    // default ActivitySwitch unless a subclass overrides it.
                    return getActivitySwitch(); })
                .onErrorResumeNext(error -> {
                    SdkLog.e(TAG, error.getMessage());
                    // Only the uninitialised case falls back to a default; a transport or other
                    // error is logged again and rethrown, which is why one failure can appear
                    // several times in the log.
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new ActivitySwitch());
                    }
                    return Single.error(error);
                })
                .flatMap(activitySwitch -> {
                    productSettingsIDO.setActivitySwitchEndRemindOnOff(activitySwitch.autoEndRemindOnOffOnOff);
                    productSettingsIDO.setActivitySwitchAutoPauseOnOff(activitySwitch.autoPauseOnOff);
                    productSettingsIDO.setActivitySwitchSportWalkOnOff(activitySwitch.autoIdentifySportWalk);
                    productSettingsIDO.setActivitySwitchSportRunOnOff(activitySwitch.autoIdentifySportRun);
                    return commandManager.getSleepMonitoring();
                })
                .onErrorResumeNext(error -> {
                    SdkLog.e(TAG, error.getMessage());
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new SleepMonitoringPara());
                    }
                    return Single.error(error);
                })
                .flatMap(sleepMonitoringPara -> {
                    // The sleep-monitoring mode is stored as the enabled value, and the start and
                    // end times are copied field by field.
                    productSettingsIDO.setSleepMonitoringEnabled(sleepMonitoringPara.mode);
                    productSettingsIDO.setSleepMonitoringStartHour(sleepMonitoringPara.startHour);
                    productSettingsIDO.setSleepMonitoringStartMinute(sleepMonitoringPara.startMinute);
                    productSettingsIDO.setSleepMonitoringEndHour(sleepMonitoringPara.endHour);
                    productSettingsIDO.setSleepMonitoringEndMinute(sleepMonitoringPara.endMinute);
                    // getMusicSwitch yields a plain value, so it is wrapped in Single.just and has
                    // no fallback of its own; an exception thrown here reaches the handler placed
                    // after getHandUp, which absorbs only SettingNotInitializedException.
                    return Single.just(commandManager.getMusicSwitch());
                })
                .flatMap(musicSwitch -> {
                    productSettingsIDO.setMusicSwitchEnabled(musicSwitch);
                    return commandManager.getHandUp();
                })
                .onErrorResumeNext(error -> {
                    SdkLog.e(TAG, error.getMessage());
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new UpHandGesture());
                    }
                    return Single.error(error);
                })
                .flatMap(upHandGesture -> {
                    // Hand-up gesture: the on/off state, time-range flag, seconds display and time
                    // window are copied in one step.
                    productSettingsIDO.setHandUpOnOff(upHandGesture.onOff);
                    productSettingsIDO.setHandUpHasTimeRange(upHandGesture.hasTimeRange);
                    productSettingsIDO.setHandUpShowSecond(upHandGesture.showSecond);
                    productSettingsIDO.setHandUpStartHour(upHandGesture.startHour);
                    productSettingsIDO.setHandUpStartMinute(upHandGesture.startMinute);
                    productSettingsIDO.setHandUpEndHour(upHandGesture.endHour);
                    productSettingsIDO.setHandUpEndMinute(upHandGesture.endMinute);
                    return retrieveHeartrateModeProductSettings(); })
                .onErrorResumeNext(error -> {
                    SdkLog.e(TAG, error.getMessage());
                    // Heart-rate mode is unset: use getDefaultHeartrateModeObject, which returns a
                    // HeartRateMeasureMode with its default field values.
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        SdkLog.d(TAG, "retrieveHeartrateModeProductSettings() => Using default heartrate settings");
                        return getDefaultHeartrateModeObject();
                    }
                    return Single.error(error);
                })
                .flatMap(heartRateMeasureMode -> {
                    productSettingsIDO.setHeartRateMode(heartRateMeasureMode.mode);
                    productSettingsIDO.setHeartRateModeHasTimeRange(heartRateMeasureMode.hasTimeRange);
                    productSettingsIDO.setHeartRateModeStartHour(heartRateMeasureMode.startHour);
                    productSettingsIDO.setHeartRateModeStartMinute(heartRateMeasureMode.startMinute);
                    productSettingsIDO.setHeartRateModeEndHour(heartRateMeasureMode.endHour);
                    productSettingsIDO.setHeartRateModeEndMinute(heartRateMeasureMode.endMinute);
                    return commandManager.getQuickShortcuts();
                })
                .onErrorResumeNext(error -> {
                    SdkLog.e(TAG, error.getMessage());
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new QuickSportMode());
                    }
                    return Single.error(error);
                })
                .flatMap(quickSportMode -> {
                    // The QuickSportMode is stored as the object the device returned, not field by
                    // field.
                    productSettingsIDO.setQuickShortcuts(quickSportMode);
                    // In this class getSportsMode always fails with
                    // SettingNotInitializedException, so the handler below always loads the
                    // default sports list, trimmed to the device maximum.
                    return getSportsMode(); })
                .onErrorResumeNext(error -> {
                    SdkLog.e(TAG, error.getMessage());
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return getDefaultSportsList();
                    }
                    return Single.error(error);
                })
                .flatMap(createdSports -> {
                    productSettingsIDO.setSortedSport(createdSports);
                    return commandManager.getUnits();
                })
                .onErrorResumeNext(error -> {
                    SdkLog.e(TAG, error.getMessage());
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new Units());
                    }
                    return Single.error(error);
                })
                .flatMap(units -> {
                    // Units are copied field by field, except the language: the device sends a
                    // numeric id, which is turned into an IDOLang here. sendProductSettings turns
                    // it back with getId.
                    productSettingsIDO.setUnitDistance(units.dist);
                    productSettingsIDO.setUnitWeight(units.weight);
                    productSettingsIDO.setUnitTemperature(units.temp);
                    productSettingsIDO.setUnitTimeMode(units.timeMode);
                    productSettingsIDO.setUnitLanguage(IDOLang.getById(units.language));
                    productSettingsIDO.setUnitStrideWalk(units.stride);
                    productSettingsIDO.setUnitStrideRun(units.strideRun);
                    productSettingsIDO.setUnitStrideGPSCal(units.strideGPSCal);
                    productSettingsIDO.setUnitWeekStartDate(units.weekStartDate);
                    return commandManager.getStepAndSleepGoal();
                })
                .onErrorResumeNext(error -> {
                    // From here on the handlers do not log; they still absorb only
                    // SettingNotInitializedException and rethrow any other error.
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new Goal());
                    }
                    return Single.error(error);
                })
                .flatMap(goal -> {
                    // Goal slots are shared with sendProductSettings: slot 0 holds steps, 3 holds
                    // sleep time, 2 holds calories and 1 holds distance. Both methods must keep
                    // the same indexes.
                    productSettingsIDO.setGoal(0, goal.sport_step);
                    productSettingsIDO.setGoal(3, goal.sleep_time);
                    return commandManager.getCaloriesAndDistanceGoal();
                })
                .onErrorResumeNext(error -> {
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new CalorieAndDistanceGoal());
                    }
                    return Single.error(error);
                })
                .flatMap(caloriesAndDistanceGoal -> {
                    productSettingsIDO.setGoal(2, caloriesAndDistanceGoal.calorie);
                    productSettingsIDO.setGoal(1, caloriesAndDistanceGoal.distance);
                    return commandManager.getDoNotDisturbModeSettings();
                })
                .onErrorResumeNext(error -> {
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new NotDisturbPara());
                    }
                    return Single.error(error);
                })
                .flatMap(notDisturbPara -> {
                    // The DND, long-sit and walking-reminder groups are copied into wrapper
                    // objects owned by productSettingsIDO rather than replacing them.
                    productSettingsIDO.getDndSettings().set(notDisturbPara);
                    return commandManager.getLongSit();
                })
                .onErrorResumeNext(error -> {
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new LongSit());
                    }
                    return Single.error(error);
                })
                .flatMap(longSit -> {
                    productSettingsIDO.getLongSitSettings().set(longSit);
                    return commandManager.getWalkingReminder();
                })
                .onErrorResumeNext(error -> {
                    // Default walking reminder when unset: off, active on all seven days from
                    // 09:00 to 21:00, with goal time 1 and goal step 100.
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        WalkReminder walkReminder = new WalkReminder();
                        walkReminder.setOnOff(0);
                        walkReminder.setWeeks(new boolean[]{true, true, true, true, true, true, true});
                        walkReminder.setStartHour(9);
                        walkReminder.setStartMinute(0);
                        walkReminder.setEndHour(21);
                        walkReminder.setEndMinute(0);
                        walkReminder.setGoalTime(1);
                        walkReminder.setGoalStep(100);
                        return Single.just(walkReminder);
                    }
                    return Single.error(error);
                })
                .flatMap(walkReminder -> {
                    productSettingsIDO.getWalkingReminderSettings().set(walkReminder);
                    return commandManager.getMenstrualCycle();
                })
                .onErrorResumeNext(error -> {
                    // The defaults for the menstrual cycle and the reminder come from freshly
                    // constructed settings wrappers, so they match what those classes would hold
                    // before any device read.
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new MenstrualCycleSettings().getCycle());
                    }
                    return Single.error(error);
                })
                .flatMap(menstrual -> {
                    productSettingsIDO.getMenstrualCycleSettings().setCycle(menstrual);
                    return commandManager.getMenstrualReminder();
                })
                .onErrorResumeNext(error -> {
                    if(error instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        return Single.just(new MenstrualReminderSettings().getReminder());
                    }
                    return Single.error(error);
                })
                .flatMap(remind -> {
                    productSettingsIDO.getMenstrualReminderSettings().setReminder(remind);
                    return Single.just(productSettingsIDO);
                })
                .flatMapCompletable(newProductSettingsIdo -> {
                    // Published only here, after every step has succeeded or fallen back; the
                    // callback overload reads this field in its onComplete.
                    productSettings = newProductSettingsIdo;
                    return Completable.complete();
                });
    }

    /**
     * Factory hook for one activity record; getAllActivities passes the number of records created
     * so far as the key, so keys run 0, 1, 2 in creation order.
     */
    public SdkActivityCW700 buildSdkActivity(int customPrimaryKey) {
        return new SdkActivityCW700(customPrimaryKey);
    }

    @Override
    public Single<String> getFirmwareVersion(SdkGenericDevice sdkGenericDevice) {
        // Whatever type the device returns for the firmware version is turned into text with
        // String.valueOf.
        return commandManager.getFirmwareVersion()
                .map(String::valueOf);
    }

    @Override
    public Single<String> getModelNumber(SdkGenericDevice sdkGenericDevice) {
        // Fixed model string; the device is not queried.
        return Single.just("121");
    }

    @Override
    public Single<String> getSerialNumber(SdkGenericDevice sdkGenericDevice) {
        // The serial number is the BLE address with all spaces removed, e.g. "12 34 56" becomes
        // "123456".
        return commandManager.getMacAddress()
                .map(itemListToSend -> {
                    String sn = itemListToSend.bleAddress;
                    return sn.replace(" ", "");
                });
    }

    @Override
    public Single<Integer> getBatteryLevel(SdkGenericDevice sdkGenericDevice) {
        return commandManager.getBatteryLevel();
    }

    @Override
    public Observable<Integer> updateFirmware(SdkGenericDevice deviceType, File file, int deviceTypeId, Bundle settings) {
        // retry(3L) resubscribes after an error up to three times, so the upgrade is attempted at
        // most four times before the error reaches the caller.
        return commandManager.upgradeFirmware(deviceType, file)
                .retry(3L);
    }

    @Override
    public void retrieveProductSettings(SdkGenericDevice sdkGenericDevice, IGetProductSettingsListener sdkRetrieveSettingsCallback) {
        // Callback adapter over the Rx read: it subscribes at once and, on completion, hands over
        // the cached productSettings field that the chain has just set.
        retrieveProductSettings(sdkGenericDevice).subscribe(new DisposableCompletableObserver() {
            @Override
            public void onComplete() {
                sdkRetrieveSettingsCallback.onFinish(productSettings);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                SdkLog.e(TAG, "retrieveProductSettings(callback) onError : " + e.getMessage(), new Exception(e));
                // Any failure, whatever its cause, is reported as SDKERROR_GET_SETTINGS for
                // DeviceType.IDO, with the original message and stack trace attached.
                sdkRetrieveSettingsCallback.onError(
                        new CustomException(SdkError.SDKERROR_GET_SETTINGS,
                                DeviceType.IDO, "retrieveProductSettings(callback) onError : " + e.getMessage(),
                                e.getStackTrace())
                );
            }
        });
    }

    @Override
    public Observable<AttributeID> sendNotification(SdkGenericDevice sdkGenericDevice, NotificationData notificationData) {
        // Forwards to the shared IDODeviceNotificationManager instance, which produces the
        // attribute stream.
        return IDODeviceNotificationManager.getInstance().sendNotification(notificationData);
    }

    @Override
    public Observable<String> sendProductSettings(SdkGenericDevice sdkGenericDevice, ProductSettings newProductSettings, ProductSettingsType productSettingsType) {
        // Only ProductSettingsIDO carries the fields this device needs; any other type gives the
        // IllegalArgumentException error stream at the end.
        if (newProductSettings instanceof ProductSettingsIDO) {
            final ProductSettingsIDO productSettings = (ProductSettingsIDO) newProductSettings;
            // Each protocol model is rebuilt from the settings with the same field mapping that
            // retrieveProductSettings used to fill them, so a read followed by a write sends back
            // unchanged values.
            final HeartRateMeasureMode heartrateMode = new HeartRateMeasureMode();
            heartrateMode.mode = productSettings.getHeartRateMode();
            heartrateMode.hasTimeRange = productSettings.getHeartRateModeHasTimeRange();
            heartrateMode.startHour = productSettings.getHeartRateModeStartHour();
            heartrateMode.startMinute = productSettings.getHeartRateModeStartMinute();
            heartrateMode.endHour = productSettings.getHeartRateModeEndHour();
            heartrateMode.endMinute = productSettings.getHeartRateModeEndMinute();

            final Units units = new Units();
            units.dist = productSettings.getUnitDistance();
            units.weight = productSettings.getUnitWeight();
            units.temp = productSettings.getUnitTemperature();
            units.timeMode = productSettings.getUnitTimeMode();
            // Inverse of IDOLang.getById in the read chain: the device gets the numeric language
            // id.
            units.language = productSettings.getUnitLanguage().getId();
            units.stride = productSettings.getUnitStrideWalk();
            units.strideRun = productSettings.getUnitStrideRun();
            units.strideGPSCal = productSettings.getUnitStrideGPSCal();
            units.weekStartDate = productSettings.getUnitWeekStartDate();

            final QuickSportMode quickSportMode = productSettings.getQuickShortcuts();
            List<IDOSport> sportList = productSettings.getSortedSport();
            ActivitySwitch activitySwitch = new ActivitySwitch();
            activitySwitch.autoPauseOnOff = productSettings.getActivitySwitchAutoPauseOnOff();
            activitySwitch.autoEndRemindOnOffOnOff = productSettings.getActivitySwitchEndRemindOnOff();
            activitySwitch.autoIdentifySportRun = productSettings.getActivitySwitchSportRunOnOff();
            activitySwitch.autoIdentifySportWalk = productSettings.getActivitySwitchSportWalkOnOff();
            SleepMonitoringPara sleepMonitoringPara = new SleepMonitoringPara();
            sleepMonitoringPara.mode = productSettings.getSleepMonitoringEnabled();
            sleepMonitoringPara.startHour = productSettings.getSleepMonitoringStartHour();
            sleepMonitoringPara.startMinute = productSettings.getSleepMonitoringStartMinute();
            sleepMonitoringPara.endHour = productSettings.getSleepMonitoringEndHour();
            sleepMonitoringPara.endMinute = productSettings.getSleepMonitoringEndMinute();
            UpHandGesture upHandGesture = new UpHandGesture();
            upHandGesture.onOff = productSettings.getHandUpOnOff();
            upHandGesture.hasTimeRange = productSettings.getHandUpHasTimeRange();
            upHandGesture.showSecond = productSettings.getHandUpShowSecond();
            upHandGesture.startHour = productSettings.getHandUpStartHour();
            upHandGesture.startMinute = productSettings.getHandUpStartMinute();
            upHandGesture.endHour = productSettings.getHandUpEndHour();
            upHandGesture.endMinute = productSettings.getHandUpEndMinute();
            ScreenBrightness screenBrightness = new ScreenBrightness();
            screenBrightness.mode = productSettings.getScreenBrightnessMode();
            screenBrightness.level = productSettings.getScreenBrightnessLevel();
            screenBrightness.autoAdjustNight = productSettings.getScreenBrightnessAutoAdjustNight();
            screenBrightness.startHour = productSettings.getScreenBrightnessStartHour();
            screenBrightness.startMinute = productSettings.getScreenBrightnessStartMinute();
            screenBrightness.endHour = productSettings.getScreenBrightnessEndHour();
            screenBrightness.endMinute = productSettings.getScreenBrightnessEndMinute();

            Goal goal = new Goal();
            // Goal slots mirror the read chain: 0 steps, 3 sleep time, 2 calories, 1 distance.
            goal.sport_step = productSettings.getGoal(0);
            goal.sleep_time = productSettings.getGoal(3);

            CalorieAndDistanceGoal caloriesAndDistanceGoal = new CalorieAndDistanceGoal();
            caloriesAndDistanceGoal.calorie = productSettings.getGoal(2);
            caloriesAndDistanceGoal.distance = productSettings.getGoal(1);

            // These groups are sent as their wrappers hold them, with no conversion.
            NotDisturbPara notDisturbPara = productSettings.getDndSettings().getNotDisturbPara();
            LongSit longSit = productSettings.getLongSitSettings().getLongSit();
            WalkReminder walkReminder = productSettings.getWalkingReminderSettings().getWalkReminder();
            Menstrual menstrual = productSettings.getMenstrualCycleSettings().getCycle();
            MenstrualRemind menstrualRemind = productSettings.getMenstrualReminderSettings().getReminder();
            List<IDOMenuItem> menuItemList = productSettings.getMenuListSettings().getItems();

            // andThen subscribes each step only after the previous one completes, so writes reach
            // the device in this order and the first failure skips the rest. Heart rate goes first
            // and is written only if flagged as changed. In this class the sport sort, activity
            // switch, walking reminder and menu steps complete without a device call. After
            // toObservable the stream emits no items, only completion or an error.
            return sendHeartRateProductSettings(productSettings, heartrateMode)
                    .andThen(commandManager.setUnit(units))
                    .andThen(setSportShortcuts(quickSportMode))
                    .andThen(setSportModeSort(sportList))
                    .andThen(setActivitySwitch(activitySwitch))
                    .andThen(commandManager.setMusicSwitch(productSettings.isMusicSwitchEnabled()))
                    .andThen(commandManager.setHandUp(upHandGesture))
                    .andThen(commandManager.setScreenBrightness(screenBrightness))
                    .andThen(commandManager.setStepAndSleepGoal(goal))
                    .andThen(commandManager.setCaloriesAndDistanceGoal(caloriesAndDistanceGoal))
                    .andThen(commandManager.setDoNotDisturbModeSettings(notDisturbPara))
                    .andThen(commandManager.setLongSit(longSit))
                    .andThen(setWalkingReminder(walkReminder))
                    .andThen(commandManager.setMenstrual(menstrual))
                    .andThen(commandManager.setMenstrualReminder(menstrualRemind))
                    .andThen(setMenuList(menuItemList))
                    .toObservable();
        }
        return Observable.error(new IllegalArgumentException("Cannot cast to ProductSettingsIDO"));
    }

    @Override
    public Completable retrieveUserSettings(SdkGenericDevice sdkGenericDevice) {
        // Reads the profile, then the wrist, into the cached fields.
        return commandManager.getUserSettings()
                .flatMapCompletable(userInfoFormDevice -> {
                    this.userInfo = userInfoFormDevice;
                    return Completable.complete();
                })
                .onErrorResumeNext(throwable -> {
                    // The device has no profile yet: cache an empty UserInfo and go on to the
                    // wrist read instead of failing.
                    if(throwable instanceof IDOHardwareConnectionManager.UserInfoNotInitializedException) {
                        userInfo = new UserInfo();
                        return Completable.complete();
                    }
                    return Completable.error(throwable);
                })
                .andThen(commandManager.getWrist())
                .flatMapCompletable(wrist -> {
                    // getWrist is subscribed only after the profile step has completed or been
                    // replaced by the empty default.
                    this.handWearMode = wrist;
                    return Completable.complete();
                })
                .onErrorResumeNext(throwable -> {
                    // This handler sits at the end, so it also receives profile-step errors that
                    // the first handler passed on. A SettingNotInitializedException from either
                    // step ends with a default HandWearMode.
                    if(throwable instanceof IDOHardwareConnectionManager.SettingNotInitializedException) {
                        handWearMode = new HandWearMode();
                        return Completable.complete();
                    }
                    return Completable.error(throwable);
                });
    }

    @Override
    public UserSettings getUser() {
        // Both caches must be filled, by retrieveUserSettings or setUserSettings, before a profile
        // can be built.
        if(userInfo == null || handWearMode == null) {
            return null;
        }
        UserSettingsGeneric userSettingsGeneric = new UserSettingsGeneric();
        // LocalDate.of throws DateTimeException if the cached year, month and day do not form a
        // valid date.
        LocalDate userBirthDate = LocalDate.of(userInfo.year, userInfo.month, userInfo.day);
        userSettingsGeneric.setAge(SimpleDateUtils.getAgeFromBirthDate(userBirthDate));
        // The birth date is reported as UTC midnight in epoch milliseconds, which matches
        // setUserSettings dividing by whole UTC days.
        userSettingsGeneric.setBirthDateInMillis(userBirthDate
                .atStartOfDay()
                .toInstant(ZoneOffset.UTC)
                .toEpochMilli());
        // Gender code 0 means male; setUserSettings writes 0 for male and 1 otherwise, so the two
        // methods agree.
        userSettingsGeneric.setMale(userInfo.gender == 0);
        userSettingsGeneric.setHeight(userInfo.height);
        userSettingsGeneric.setWeight(userInfo.weight);
        userSettingsGeneric.setRightHanded(handWearMode.hand == HandWearMode.HAND_MODE_RIGHT);
        return userSettingsGeneric;
    }

    @Override
    public Completable setUserSettings(SdkGenericDevice sdkGenericDevice, UserSettings userSettings) {
        // The work is deferred to subscription time. The profile is built, cached and then passed
        // on to the device writes.
        return Single.create(emitter -> {
            UserInfo userInfo = new UserInfo();
            LocalDate localDate;
            if (userSettings.getBirthDateInMillis() > 0) {
                // The division by whole days drops the time of day, e.g. 172800000 ms gives epoch
                // day 2.
                localDate = LocalDate.ofEpochDay(userSettings.getBirthDateInMillis() / TIME_DAY_IN_MILLIS);
            } else {
                // With no birth timestamp, the age is used instead: age 30 gives January 1 of the
                // year thirty years before the current one.
                localDate = LocalDate.of(LocalDate.now().getYear(), 1, 1).minusYears(userSettings.getAge());
            }
            userInfo.year = localDate.getYear();
            userInfo.month = localDate.getMonthValue();
            userInfo.day = localDate.getDayOfMonth();
            userInfo.gender = !userSettings.getMale() ? 1 : 0;
            userInfo.height = userSettings.getHeight();
            userInfo.weight = userSettings.getWeight();
            // The cache is updated before the device write, so getUser returns the new values even
            // if the write below fails.
            this.userInfo = userInfo;
            emitter.onSuccess(userInfo);
        }).flatMapCompletable(userInfo -> {
            HandWearMode handWearMode = new HandWearMode();
            // Settings that are not UserSettingsGeneric carry no handedness, so HandWearMode keeps
            // its default hand.
            if (userSettings instanceof UserSettingsGeneric) {
                handWearMode.hand = ((UserSettingsGeneric) userSettings).isRightHanded() ?
                        HandWearMode.HAND_MODE_RIGHT :
                        HandWearMode.HAND_MODE_LEFT;
            }
            this.handWearMode = handWearMode;
            // The profile is written first; the wrist write is subscribed only if the profile
            // write succeeds.
            return commandManager.setUserSettings((UserInfo) userInfo, true)
                    .andThen(commandManager.setWrist(handWearMode));
        });
    }

    @Override
    public Completable sendDateTime(SdkGenericDevice sdkGenericDevice, long timestamp) {
        return commandManager.setTime(timestamp);
    }

    @Override
    public Single<List<WatchAlarm>> getAlarms() {
        // Each device Alarm becomes one WatchAlarm in the same order; an empty device list gives
        // an empty result.
        return commandManager.getAlarms()
                .map(alarms -> {
                    List<WatchAlarm> convertedAlarms = new ArrayList<>();
                    for(Alarm alarm : alarms) {
                        WatchAlarm watchAlarm = new WatchAlarm();
                        watchAlarm.setEnabled(alarm.getOn_off());
                        watchAlarm.setHours(alarm.getAlarmHour());
                        watchAlarm.setMinutes(alarm.getAlarmMinute());
                        watchAlarm.setId(alarm.getAlarmId());
                        watchAlarm.setSnoozeDuration(alarm.getAlarmSnoozeDuration());
                        watchAlarm.setType(alarm.getAlarmType());
                        // A status of 0x55 is read as displayed and any other value as not
                        // displayed; setAlarms writes 0x55 or 0xAA back.
                        watchAlarm.setDisplay(alarm.getAlarmStatus() == 0x55);
                        // Copied into the WatchAlarm's own week array in place; the loop runs over
                        // the device array's length, so the WatchAlarm's array must be at least
                        // that long or the copy throws ArrayIndexOutOfBoundsException.
                        for(int i = 0; i < alarm.getWeekRepeat().length; ++i) {
                            boolean enabled = alarm.getWeekRepeat()[i];
                            watchAlarm.getWeekConfig()[i] = enabled;
                        }
                        convertedAlarms.add(watchAlarm);
                    }
                    return convertedAlarms;
                });
    }

    @Override
    public Completable setAlarms(List<WatchAlarm> iosWatchAlarmList) {
        // The whole list is converted and sent in one setAlarms call; an empty list sends an empty
        // alarm list.
        return Single.just(iosWatchAlarmList)
                .map(watchAlarms -> {
                    List<Alarm> convertedAlarms = new ArrayList<>();
                    for(WatchAlarm watchAlarm : watchAlarms) {
                        Alarm alarm = new Alarm();
                        alarm.setOn_off(watchAlarm.isEnabled());
                        alarm.setAlarmHour(watchAlarm.getHours());
                        alarm.setAlarmMinute(watchAlarm.getMinutes());
                        alarm.setAlarmId(watchAlarm.getId());
                        alarm.setAlarmSnoozeDuration(watchAlarm.getSnoozeDuration());
                        alarm.setAlarmType(watchAlarm.getType());
                        // Inverse of getAlarms: displayed alarms get status 0x55 and all others
                        // 0xAA.
                        alarm.setAlarmStatus(watchAlarm.isDisplayed() ? 0x55 : 0xAA);
                        alarm.setWeekRepeat(watchAlarm.getWeekConfig());
                        convertedAlarms.add(alarm);
                    }
                    return convertedAlarms;
                })
                .flatMapCompletable(alarms -> commandManager.setAlarms(alarms));
    }

    @Override
    public Observable<SdkActivity> getAllActivities(SdkGenericDevice sdkGenericDevice,
                                                    Date date,
                                                    ActivityFactory.OnProgressListener onProgressListener) {
        // Collects every record the device reports into activitiesMap and emits nothing until the
        // download completes, so a failed download yields only the error.
        return Observable.create(emitter -> {
            // One activity per record timestamp in milliseconds; records of different kinds that
            // share a timestamp merge into the same activity.
            TimeIndexedTrack<SdkActivityCW700> activitiesMap = new TimeIndexedTrack<>();
            commandManager.getActivities(new IDOHardwareConnectionManager.OnActivitiesDataListener() {
                // Origin label passed with every JSON write made by this listener.
                private static final String ACTIVITY_ORIGIN = "BDD";
                private final IDOJsonFileManager idoJsonFileManager = IDOJsonFileManager.getInstance();

                // Get-or-create by timestamp; a new activity gets the current track size as its
                // key, so the first created gets 0, the next 1, and so on.
                private SdkActivityCW700 getSdkActivity(long time) {
                    SdkActivityCW700 sdkActivity = activitiesMap.get(time);
                    if(sdkActivity == null) {
                        sdkActivity = buildSdkActivity(activitiesMap.size());
                        activitiesMap.put(time, sdkActivity);
                    }
                    return sdkActivity;
                }

                @Override
                public void onProgress(int progressInPersent) {
                    SdkLog.d(TAG, "progress: " + progressInPersent);
                }

                @Override
                public void onActivityData(HealthActivity healthActivity) {
                    SdkLog.d(TAG, "onActivityData");
                    // Daily activity, sport and heart-rate records each merge into the activity at
                    // their record date and are also written to the JSON log.
                    getSdkActivity(healthActivity.getDate().getTime())
                            .extract(healthActivity);
                    idoJsonFileManager.writeHealthActivity(healthActivity, ACTIVITY_ORIGIN);
                }

                @Override
                public void onSportData(HealthSport healthSport, List<HealthSportItem> healthSportItemList) {
                    SdkLog.d(TAG, "onSportData");
                    getSdkActivity(healthSport.getDate().getTime())
                            .extract(healthSport, healthSportItemList);
                    idoJsonFileManager.writeHealthSport(healthSport, healthSportItemList, ACTIVITY_ORIGIN);
                }

                @Override
                public void onSleepData(Map<HealthSleep, List<HealthSleepItem>> healthSleepListMap) {
                    SdkLog.d(TAG, "onSleepData");
                    /*
                    Little complicated data split by days
                     */
                    final Map<HealthSleepExtended, List<HealthSleepItem>> splitSleepWithOnlyDateDay = splitSleepByDay(healthSleepListMap);
                    for(Map.Entry<HealthSleepExtended, List<HealthSleepItem>> healthSleepItemEntry : splitSleepWithOnlyDateDay.entrySet()) {
                        getSdkActivity(healthSleepItemEntry.getKey().getDate().getTime())
                                .extract(healthSleepItemEntry.getKey(), healthSleepItemEntry.getValue());
                        idoJsonFileManager.writeHealthSleep(healthSleepItemEntry.getKey(), healthSleepItemEntry.getValue(), ACTIVITY_ORIGIN);
                    }
                }

                @Override
                public void onHeartrateData(HealthHeartRate healthHeartRate, List<HealthHeartRateItem> healthHeartRateItems) {
                    SdkLog.d(TAG, "onHeartrateData");
                    getSdkActivity(healthHeartRate.getDate().getTime())
                            .extract(healthHeartRate, healthHeartRateItems);
                    idoJsonFileManager.writeHealthHeartRate(healthHeartRate, healthHeartRateItems, ACTIVITY_ORIGIN);
                }

                @Override
                public void onHealthHeartRateSecondData(HealthHeartRateSecond healthHeartRateSecond) {
                    // Second-level heart rate is only logged; it is neither merged nor written to
                    // JSON.
                    SdkLog.d(TAG, "onHealthHeartRateSecondData");
                }

                @Override
                public void onGpsData(Map<HealthGps, List<HealthGpsItem>> healthGpsListMap) {
                    SdkLog.d(TAG, "onGpsData");
                    for(Map.Entry<HealthGps, List<HealthGpsItem>> healthGpsListEntry : healthGpsListMap.entrySet()) {
                        // GPS never creates an activity. It attaches only when an activity already
                        // exists at the exact same timestamp; otherwise it is just written to
                        // JSON.
                        long time = healthGpsListEntry.getKey().getDate();
                        SdkActivityCW700 sdkActivityCW700 = activitiesMap.get(time);
                        if(sdkActivityCW700 != null) {
                            sdkActivityCW700.extract(healthGpsListEntry.getKey(), healthGpsListEntry.getValue());
                        }
                        idoJsonFileManager.writeHealthGps(healthGpsListEntry.getKey(), healthGpsListEntry.getValue(), ACTIVITY_ORIGIN);
                    }
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.computation())
                    .subscribe(() -> {
                        // Runs on the computation scheduler once the io-side download completes:
                        // each activity is exported with toCSV and then emitted in the track's
                        // index order, followed by completion.
                        for(int i = 0; i < activitiesMap.size(); i++) {
                            activitiesMap.valueAt(i).toCSV();
                            emitter.onNext(activitiesMap.valueAt(i));
                        }
                        emitter.onComplete();
                    }, emitter::onError);
        });
    }

    /**
     * Splits each sleep record at midnight into per-day parts. Each item's offsetMinute is taken
     * as the length of the interval ending at that item, and the last item ends at the record's
     * end time. Walking the items backwards from that end gives each item's start minute relative
     * to the record day's midnight; negative minutes mean the previous day.
     */
    private Map<HealthSleepExtended, List<HealthSleepItem>> splitSleepByDay(Map<HealthSleep, List<HealthSleepItem>> healthSleepListMap) {
        Map<HealthSleepExtended, List<HealthSleepItem>> result = new HashMap<>();

        for(Map.Entry<HealthSleep, List<HealthSleepItem>> healthSleepListEntry : healthSleepListMap.entrySet()) {
            // End time as minutes after midnight, e.g. 07:00 gives 420.
            int totalSleepSummaryMinutes = healthSleepListEntry.getKey().sleepEndedTimeH * 60 + healthSleepListEntry.getKey().sleepEndedTimeM;
            int currentSleepMinutes = totalSleepSummaryMinutes;
            // Day index (0 for the record's day, -1 for the day before) mapped to that day's
            // items. A record with no items leaves this empty and so contributes no part.
            Map<Integer, List<HealthSleepItem>> sleepItemInDay = new HashMap<>();
            for (int i = healthSleepListEntry.getValue().size()-1; i >= 0; --i) {
                // After subtracting, currentSleepMinutes is this item's start. Trace with end 420:
                // a last item of 300 starts at 120 (day 0), and an item of 180 before it starts at
                // -60 (day -1).
                currentSleepMinutes -= healthSleepListEntry.getValue().get(i).offsetMinute;
                // Math.floor is needed for negative starts: -60 / 1440 floors to -1, while integer
                // division would give 0 and put the item on the wrong day.
                int day = (int) Math.floor(currentSleepMinutes / (double)DAY_IN_MINUTE);
                HealthSleepItem item = healthSleepListEntry.getValue().get(i);
                // An item running over midnight is split there: its minutes after midnight go
                // with the later day (a 23:20 to 00:10 item gives 23:20 to 00:00 and 00:00 to 00:10).
                int afterMidnight = currentSleepMinutes + item.offsetMinute - (day + 1) * DAY_IN_MINUTE;
                // From the trace: -60 + 180 - 0 = 120 minutes lie after midnight, so a 120-minute
                // piece goes to day 0 and the day -1 item shrinks to 60 minutes.
                if (afterMidnight > 0) {
                    HealthSleepItem later = new HealthSleepItem();
                    later.sleepStatus = item.sleepStatus;
                    later.offsetMinute = afterMidnight;
                    // Prepended because the walk runs backwards: the piece after midnight is the
                    // earliest part of the later day.
                    sleepItemInDay.computeIfAbsent(day + 1, d -> new ArrayList<>()).add(0, later);
                    item = new HealthSleepItem();
                    item.sleepStatus = later.sleepStatus;
                    item.offsetMinute = healthSleepListEntry.getValue().get(i).offsetMinute - afterMidnight;
                }
                if(!sleepItemInDay.containsKey(day)) {
                    sleepItemInDay.put(day, new ArrayList<>());
                }
                // Prepending keeps each day's list in chronological order even though the items
                // arrive in reverse.
                sleepItemInDay.get(day).add(0, item);
            }
            /*
            Create a part for each day
             */
            for(Map.Entry<Integer, List<HealthSleepItem>> sleepItemsEntry : sleepItemInDay.entrySet()) {
                HealthSleepExtended healthSleepCalculated;
                // The day 0 part reuses the original summary, with its end and start points (the
                // readers take a point for the interval before it; a part after midnight starts
                // at 00:00).
                if(sleepItemsEntry.getKey() == 0 && !sleepItemInDay.isEmpty()) {
                    healthSleepCalculated = new HealthSleepExtended(healthSleepListEntry.getKey(), true, true);
                } else {
                    // The other days get a date shifted by the day index. For example, -1 moves
                    // the record's date back one calendar day. Such a part has no summary of its
                    // own, and its end time is fixed at 24:00, where its last item ends.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(healthSleepListEntry.getKey().getDate());
                    cal.add(Calendar.DAY_OF_MONTH, sleepItemsEntry.getKey());
                    Date calculatedDate = cal.getTime();
                    healthSleepCalculated = new HealthSleepExtended(false, true);
                    healthSleepCalculated.setDate(calculatedDate);
                    healthSleepCalculated.setSleepEndedTimeH(24);
                    healthSleepCalculated.setSleepEndedTimeM(0);
                }
                // Parts are keys in a HashMap, so an equal HealthSleepExtended (by its equals and
                // hashCode) from another record gets its items appended rather than replaced; the
                // returned map has no defined order.
                if(result.containsKey(healthSleepCalculated)) {
                    result.get(healthSleepCalculated).addAll(sleepItemsEntry.getValue());
                } else {
                    result.put(healthSleepCalculated, sleepItemsEntry.getValue());
                }
            }
        }

        return result;
    }

    // MenuList
    public Completable setMenuList(List<IDOMenuItem> items) {
        // In this class the menu list is accepted and the Completable completes at once, with no
        // device call; subclasses can override this public method.
        return Completable.complete();
    }

    // Heartrate

    /**
     * Default fetching heartrate mode
     * @return configuration object for heartrate measurement
     */
    public Single<HeartRateMeasureMode> getDefaultHeartrateModeObject() {
        // A new HeartRateMeasureMode with its default fields, used when the device has no
        // heart-rate mode set.
        HeartRateMeasureMode heartRateModeDefault = new HeartRateMeasureMode();
        return Single.just(heartRateModeDefault);
    }

    /**
     * The flag is read when the chain is subscribed, not when it is assembled, so a change made
     * between building and running sendProductSettings's chain still counts. When the flag is not
     * set, the step completes with no device call.
     */
    public Completable sendHeartRateProductSettings(ProductSettingsIDO productSettings, HeartRateMeasureMode heartrateMode) {
        // Reads the update flag, which is reset once the device write has succeeded
        return Single.fromCallable(() -> {
                    return productSettings.isHeartRateModeUpdate();
                })
                .flatMapCompletable(isUpdate -> Boolean.TRUE.equals(isUpdate)
                        ? commandManager.setHeartRateMode(heartrateMode)
                                .doOnComplete(() -> productSettings.setHeartRateModeUpdate(false))
                        : Completable.complete());
    }

    public Single<HeartRateMeasureMode> retrieveHeartrateModeProductSettings() {
        // Reads the current heart-rate measuring mode from the device; retrieveProductSettings
        // maps an unset mode to the defaults.
        return commandManager.getHeartRateMeasureMode();
    }

    // Sport Settings

    public Completable setSportShortcuts(QuickSportMode quickSportMode) {
        // Writes the quick-start sport shortcuts straight through the command manager.
        return commandManager.setSportShortcuts(quickSportMode);
    }

    /**
     * Default fetch sport data
     * @return default sports list, limited to the device's maximum number of sports
     */
    private Single<List<IDOSport>> getDefaultSportsList() {
        // The factory's defaults are copied and then cut to the device's maximum, e.g. 20 defaults
        // with a maximum of 14 keep the first 14. The subList is a view of the copy, not of the
        // factory list.
        List<IDOSport> sportList = new ArrayList<>(IDOSportsFactory.getDefaultSportsList(getDeviceIdentifier()));
        int maxSportsForDevice = IDOSportsFactory.getMaxNumberOfSports(getDeviceIdentifier());
        sportList = maxSportsForDevice < sportList.size() ? sportList.subList(0, maxSportsForDevice) : sportList;
        return Single.just(sportList);
    }

    public Single<List<IDOSport>> getDefaultSportsIfEmpty(List<IDOSport> sportList) {
        // An empty list is replaced by the trimmed defaults; a non-empty one is returned as given.
        return sportList.isEmpty() ? getDefaultSportsList() : Single.just(sportList);
    }

    public Completable setSportModeSort(List<IDOSport> list) {
        // In this class the sort order is accepted without a device call and completes at once.
        return Completable.complete();
    }

    public Single<List<IDOSport>> getSportsMode() {
        // Always fails with SettingNotInitializedException in this class, which makes
        // retrieveProductSettings fall back to getDefaultSportsList.
        return Single.error(new IDOHardwareConnectionManager.SettingNotInitializedException("Sport mode sort is null from local database"));
    }

    // Activities

    public Single<ActivitySwitch> getActivitySwitch() {
        // Always fails with SettingNotInitializedException in this class, so the read chain uses a
        // default ActivitySwitch.
        return Single.error(new IDOHardwareConnectionManager.SettingNotInitializedException("Not implemented for CW700"));
    }

    public Completable setActivitySwitch(ActivitySwitch activitySwitch) {
        // In this class the switch values are accepted and the Completable completes at once, with
        // no device write.
        return Completable.complete();
    }

    // Walking reminder

    public Completable setWalkingReminder(WalkReminder walkReminder) {
        // In this class the walking reminder read by retrieveProductSettings is not written back;
        // the Completable completes at once.
        return Completable.complete();
    }

    @Override
    public Completable enterMusicMode(boolean eventListener) {
        // Forwards to the command manager, passing the eventListener flag through unchanged.
        return commandManager.enterMusicMode(eventListener);
    }

    @Override
    public Completable exitMusicMode() {
        return commandManager.exitMusicMode();
    }

    @Override
    public PublishSubject<SdkMusicControlEvent> getMusicEventPublisher() {
        // Music control events come from the command manager's subject; subscribers share that one
        // stream.
        return commandManager.getMusicEventPublisher();
    }

    @Override
    public Single<Boolean> isInOTAMode(SdkGenericDevice sdkGenericDevice) {
        // The OTA-mode check is answered by the command manager for the given device.
        return commandManager.isInOta(sdkGenericDevice);
    }

}
