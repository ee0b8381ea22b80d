/*
 * Keeps the user's editable settings in memory and moves them between app preferences, a
 * per-account local measures record and a remote API. Loading is two steps: loadSettings reads
 * preferences, then updateWith copies a record into the fields; observe() builds that record by
 * fetching remote measures and goals and storing them locally. saveAll writes back in a fixed
 * order: preferences, device goal, goals, local record, each changed measure, then the activity
 * goal. Change detection compares fields with the record last passed to updateWith, so updateWith
 * must run before any save. Fields stay in display units, where unit 1 selects the pound, mile and
 * inch conversions, and are converted to stored units when saved.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.util.Pair;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureGoal;
import com.torrodex.decathlonconnect.data.network.linkdata.UserMeasureJSON;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.heartrate.HeartrateZoneField;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class UserSettingsManager {

    public static final int DEFAULT_DISTANCE_GOAL = GOAL_TYPE.DISTANCE.getDefaultValue();
    public static final int DEFAULT_STEPS_GOAL = GOAL_TYPE.STEPS.getDefaultValue();
    public static final GOAL_TYPE DEFAULT_GOAL_TYPE = GOAL_TYPE.STEPS;

    /**
     * Power zones; their FTP is kept equal to strideLength by setStrideLength and updateWith.
     */
    public final PowerZoneSet stride;
    public final HeightSettings stepCalculator;
    public final HeartrateZoneSettings heartRateZones;
    public final GoalData activityGoal;
    public PreferencesAppManager preferences;
    public UserMeasures measures;
    public boolean timeFormat = true;
    public int unit;
    /**
     * Compared with the stored weight and converted with kgToLb/lbToKg whenever the unit changes.
     */
    public int distance;
    /**
     * Sent and read as the FTP measure, and mirrored into stride's FTP.
     */
    public int strideLength;
    public boolean customStrideEnabled;
    public int distanceGoal;
    public int stepsGoal;
    public int customStrideLength;
    public int sleepGoal;
    public LinkdataRepository apiService;
    /**
     * Only the hour and minute fields are read; they form the sleep objective in seconds.
     */
    public Calendar alarmTime;
    public int restingHeartRate;
    public int maxHeartRate;
    public UserDeviceSdk userDevice;

    public DatabaseUserManager localStore;
    public AccountProvider accountManager;
    public DatabaseDeviceManager deviceRepository;

    /**
     * Subscription started by fetchMeasures; saveMeasures disposes it once the fetched list
     * arrives.
     */
    public Disposable syncDisposable = null;

    public UserSettingsManager(AccountProvider accountManager, PreferencesAppManager preferences,
                         LinkdataRepository apiService, DatabaseUserManager localStore,
                         DatabaseDeviceManager deviceRepository) {

        Logger.debug("UserSettings", "constructor this=" + this);
        this.preferences = preferences;
        this.apiService = apiService;
        this.localStore = localStore;
        this.accountManager = accountManager;
        this.deviceRepository = deviceRepository;

        unit = 0;
        sleepGoal = 0;
        maxHeartRate = 175;
        restingHeartRate = 60;
        heartRateZones = new HeartrateZoneSettings();
        stride = new PowerZoneSet();
        stepCalculator = new HeightSettings();
        distance = 70000;
        strideLength = 250;
        customStrideEnabled = false;
        distanceGoal = DEFAULT_DISTANCE_GOAL;
        stepsGoal = DEFAULT_STEPS_GOAL;
        customStrideLength = 0;
        activityGoal = new GoalData();
        activityGoal.setType(DEFAULT_GOAL_TYPE);
        activityGoal.setValue(DEFAULT_GOAL_TYPE.getDefaultValue());
        alarmTime = Calendar.getInstance();
    }

    public Single<UserMeasures> observe() {
        return observeSettings();
    }

    public Completable saveAll() {
        GoalsHelper goalsHelper = new GoalsHelper(localStore, accountManager);
        // The argument methods run immediately, when saveAll is called, not when each step starts.
        // So syncDevice's setGoal, the changed-measure list and the goal value all reflect the
        // state at this moment. Each andThen starts only after the previous step completes, and a
        // failure stops the rest.
        return saveLocal()
                .andThen(syncDevice())
                .observeOn(Schedulers.io())
                .andThen(goalsHelper.syncGoals(getActivityGoal()))
                .andThen(persistSleepTime())
                .andThen(saveMeasureValues())
                .andThen(saveActivityGoal());
    }

    public final Completable persistSleepTime() {
        // Writes the local record first, then emits the sleep seconds (at least 3600) and hands
        // that number to fetchSleepObjective.
        return Completable.create(this::persistLocal)
                .andThen(Single.create(this::emitSleepDuration))
                .flatMapCompletable(sessionId -> SleepDataHelper.getInstance().fetchSleepObjective(sessionId));
    }

    public final void persistLocal(CompletableEmitter emitter) throws Exception {
        // Blocks the calling thread. It falls back to an empty record for the account when none is
        // stored, so the write below always has a target.
        UserMeasures local = localStore.getUserMeasures(accountManager.getAccountId()).switchIfEmpty(DatabaseUserManager.createEmptyMeasures(accountManager.getAccountId())).blockingGet();
        // Needs the measures field to be set by updateWith, because buildChangedValues reads it.
        local.applyFieldValues(buildChangedValues());
        local.writeActivityGoalId(activityGoal.getGoalType().getCode());
        // Stores the goal in stored units (seconds or metres) via getActivityGoalValue, not the
        // displayed value.
        local.writeActivityGoalValue(getActivityGoalValue());
        localStore.saveUserMeasures(local);
        emitter.onComplete();
    }


    public final Completable syncDevice() {

        // With no device set, this step completes at once and no device is touched.
        if (userDevice == null) return Completable.complete();

        userDevice.setGoal(getActivityGoal());

        return deviceRepository.saveDeviceCompletable(accountManager.getAccountId(),
                DeviceEntityMapper.COMPANION.toDatabase(userDevice),
                true
        ).doOnComplete(() -> Logger.debug("UserSettings", "Successfully updated favourite device goal"));
    }

    public final Completable saveActivityGoal() {

        long activityGoalValue = getActivityGoalValue();

        // Sends the goal code and the converted value; the server's reply goes to updateGoal,
        // which ignores it.
        return apiService.saveGoal(activityGoal.getGoalType().getCode(),
                activityGoalValue
        ).flatMapCompletable(UserSettingsManager::updateGoal);
    }

    public static CompletableSource updateGoal(MeasureGoal measureGoal) throws Exception {
        return Completable.complete();
    }

    public final Completable saveMeasureValues() {
        // An empty change list completes without any request. The posts are merged, so they can
        // run concurrently, and any single failure fails the whole Completable.
        return Observable.fromIterable(buildChangedValues())
                .flatMapSingle(integerDoublePair -> postMeasure(integerDoublePair))
                .flatMapCompletable(UserSettingsManager::updateMeasure);
    }

    public static CompletableSource updateMeasure(UserMeasureJSON measure) throws Exception {
        return Completable.complete();
    }

    public final Completable saveLocal() {

        return Completable.create(UserSettingsManager.this::saveToPreferences);
    }

    public final void saveToPreferences(CompletableEmitter emitter) throws Exception {

        preferences.setUnitSystem(unit);

        preferences.setTimeFormat(timeFormat);
        // The distance preference is written only when custom stride is enabled and both goals are
        // positive; otherwise the stored value stays as it was.
        if (isCustomStrideEnabled() && distanceGoal > 0 && stepsGoal > 0) {
            preferences.setDistanceRan(distanceGoal);
        }
        preferences.setCustomStrideLengthEnabled(customStrideEnabled);
        preferences.setHeartrateZones(heartRateZones.getZoneValues());
        preferences.setIntensityZones(heartRateZones.getIntensityZones());
        // A steps goal outside the allowed range is saved as the default instead.
        preferences.setStepsNumber(getStepsGoalOrDefault());
        preferences.setPowerValueZones(stride.getZoneValues());
        preferences.setPowerIntensityZones(stride.getIntensityZones());
        // sleepGoal goes into the date-format slot, and loadSettings reads it back from the same
        // slot, so the round trip is consistent.
        preferences.setDateFormat(sleepGoal);

        emitter.onComplete();
    }

    public int getStepsGoalOrDefault() {

        // The range is inclusive at both ends.
        if (this.stepsGoal >= GOAL_TYPE.STEPS.getMinValue() &&
                this.stepsGoal <= GOAL_TYPE.STEPS.getMaxValue()) {
            return this.stepsGoal;
        } else {
            return GOAL_TYPE.STEPS.getDefaultValue();
        }
    }

    public final void addIfChanged(List<Pair<Integer, Integer>> list, int type, int local, int remote) {

        // Records the local value, not the remote one, and only when the two differ.
        if (local != remote) {
            list.add(new Pair<>(type, local));
        }
    }

    public final void setGoalValueIfType(GOAL_TYPE type, long goalValue) {

        if (activityGoal.getGoalType() == type) {
            activityGoal.setValue(goalValue);
        }
    }

    // Pairs of (measure type id, local value) for every value that differs from the stored measures
    public final List<Pair<Integer, Integer>> buildChangedValues() {

        List<Pair<Integer, Integer>> measureTypes = new ArrayList<>();

        // Seconds since midnight from the alarm hour and minute, with a floor of 3600. For
        // example, 00:30 gives 1800, which is raised to 3600, while 07:15 gives 26100.
        long alarmTimeSeconds = Math.max(alarmTime.get(Calendar.HOUR_OF_DAY) * 3600L + alarmTime.get(Calendar.MINUTE) * 60L, 3600L);

        addIfChanged(measureTypes, 28, restingHeartRate, measures.readHrRest());
        addIfChanged(measureTypes, 3, maxHeartRate, measures.readHrMax());

        // Only the first and last intensity zones are compared. The last index comes from
        // HeartrateZoneField's count, so the intensity array must be at least that long.
        addIfChanged(measureTypes, 25,
                heartRateZones.getIntensityZones()[0],
                measures.readHrIntensityMin()
        );

        addIfChanged(measureTypes, 26,
                heartRateZones.getIntensityZones()[HeartrateZoneField.values().length - 1],
                measures.readHrIntensityMax()
        );

        int pointDistance = distance;
        int pointStrideLength = stepCalculator.getPrimaryValue();
        // In unit 1 the compared values are converted back: weight through lbToKg, and height from
        // readStoredHeight instead of the primary value.
        if (1 == getUnit()) {
            pointDistance = UnitFormatter.getInstance().lbToKg(distance);
            pointStrideLength = stepCalculator.readStoredHeight();
        }

        addIfChanged(measureTypes, 181,
                pointDistance,
                measures.readWeight()
        );

        addIfChanged(measureTypes, 27,
                pointStrideLength,
                measures.readHeight()
        );

        addIfChanged(measureTypes, 210,
                (int) alarmTimeSeconds,
                (int) measures.readSleepObjective()
        );

        addIfChanged(measureTypes, 217,
                strideLength,
                measures.readFtp()
        );

        addIfChanged(measureTypes, 29,
                stepsGoal,
                measures.readStepsObjective()
        );

        // The custom stride is included only when enabled, positive and different from the stored
        // stride. In unit 1 it is converted with toCentimeters before being sent.
        if (isCustomStrideEnabled() && customStrideLength > 0 && customStrideLength != measures.readStrideLength()) {
            if (unit == 1) {
                measureTypes.add(new Pair<>(208, (int) UnitFormatter.getInstance().toCentimeters(customStrideLength)));
            } else {
                measureTypes.add(new Pair<>(208, customStrideLength));
            }
        }

        Logger.debug("UserSettings", "Number of values that changed :" + measureTypes.size());
        return measureTypes;
    }

    public void setSleepGoal(int sleepGoal) {
        this.sleepGoal = sleepGoal;
    }

    public int getSleepGoal() {
        return sleepGoal;
    }

    public int getSleepTimeSeconds() {

        // For example, 22:30 gives 22 × 3600 + 30 × 60 = 81000.
        return (int) (getHour() * 3600L + getMinute() * 60L);
    }

    public HeightSettings getStepCalculator() {
        return stepCalculator;
    }

    public PowerZoneSet getStride() {
        return stride;
    }

    public HeartrateZoneSettings getHeartRateZones() {
        return heartRateZones;
    }

    public void setCustomStrideLength(int strideLength) {
        this.customStrideLength = strideLength;
    }

    public int getCustomStrideLength() {
        return customStrideLength;
    }

    public void setCustomStrideEnabled(boolean enabled) {

        this.customStrideEnabled = enabled;
    }

    public boolean isCustomStrideEnabled() {
        return customStrideEnabled;
    }

    public void setDistanceGoal(int distance) {
        this.distanceGoal = distance;
    }

    public int getDistanceGoal() {
        return distanceGoal;
    }

    public void setStepsGoal(int steps) {
        this.stepsGoal = steps;

        // The activity goal follows the steps goal only while its type is STEPS.
        if (activityGoal != null && activityGoal.getGoalType() == GOAL_TYPE.STEPS) {
            activityGoal.setValue(steps);

        }

    }

    public GoalData getActivityGoal() {
        return activityGoal;
    }

    public int getStepsGoal() {
        return this.stepsGoal;
    }

    public final void setActivityGoalType(GOAL_TYPE type) {

        GOAL_TYPE previous = activityGoal.getGoalType();
        activityGoal.setType(type);

        // The value resets to the new type's default only on a real type change; setting the same
        // type keeps the current value.
        if (previous != type) {
            activityGoal.setValue(type.getDefaultValue());
        }

        Logger.debug("UserSettings", "setActivityGoalInternal: activity_goal_type=" + activityGoal.getGoalType() + " activity_goal_value=" + activityGoal.getValue());
    }

    /**
     * Converts the displayed goal to stored units, the reverse of the switch in updateWith. Time
     * goals pass through toStoredTime; a distance goal becomes metres, so 5 km gives 5000 and in
     * unit 1 the miles are first converted with milesToKmInt. Every other type is stored
     * unchanged.
     */
    public final long getActivityGoalValue() {

        long activityGoalValue = 0;

        switch (activityGoal.getGoalType()) {

            default:
                activityGoalValue = activityGoal.getValue();
                break;
            case ACTIVE_TIME:
            case TIME:
                activityGoalValue = TimeConverter.toStoredTime(activityGoal.getValue());
                break;
            case DISTANCE:

                long distanceValue = activityGoal.getValue();

                if (unit == 1) {
                    distanceValue = UnitFormatter.getInstance().milesToKmInt(distanceValue);
                }

                activityGoalValue = distanceValue * 1000;
                break;
        }
        return activityGoalValue;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setStepLength(int stepLength) {
        stepCalculator.setPrimaryValue(stepLength);
    }

    public void setAlternateStepLength(int alternateStepLength) {
        stepCalculator.setSecondaryValue(alternateStepLength);
    }

    /**
     * The result depends only on unit, through HeightSettings' static bounds; the value given to
     * setStepLength is not read here.
     */
    public int getStepLength() {
        return HeightSettings.maxForUnit(unit);
    }

    public int getAlternateStepLength() {
        return HeightSettings.minForUnit(unit);
    }

    public boolean isTimeFormat() {
        return timeFormat;
    }

    public void setTimeFormat(boolean timeFormat) {
        this.timeFormat = timeFormat;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {

        // Conversions run only on an actual change, so calling this with the current unit leaves
        // every value as it is.
        if (this.unit != unit) {

            if (unit == 1) {

                distance = UnitFormatter.getInstance().kgToLb(distance);
                stepCalculator.normalizeToFeetInches();
                // Integer division keeps whole units only. For example, 2 becomes cmToInches(200)
                // / 12 = 6, since 78 or 79 both divide to 6.
                distanceGoal = ((UnitFormatter.getInstance().cmToInches(distanceGoal * 100) / 12));


                if (activityGoal.getGoalType() == GOAL_TYPE.DISTANCE) {
                    setGoalValueIfType(activityGoal.getGoalType(), UnitFormatter.getInstance().kmToMilesInt(activityGoal.getValue()));
                }
            } else {

                distance = UnitFormatter.getInstance().lbToKg(distance);
                stepCalculator.loadDefault();
                // The cast truncates: 6 becomes toCentimeters(72) / 100, about 1.83, which is
                // stored as 1.
                distanceGoal = (int) (UnitFormatter.getInstance().toCentimeters(distanceGoal * 12) / 100F);

                if (activityGoal.getGoalType() == GOAL_TYPE.DISTANCE) {
                    setGoalValueIfType(activityGoal.getGoalType(), UnitFormatter.getInstance().milesToKmInt(activityGoal.getValue()));
                }
            }
        }

        // Assigned after the conversions, because the branches above need the old unit to know
        // which way to convert.
        this.unit = unit;

    }

    public void setStrideLength(int strideLength) {
        this.strideLength = strideLength;
        stride.setFtp(strideLength);
    }

    public int getStrideLength() {
        return strideLength;
    }

    public void setRestingHeartRate(int heartRate) {
        this.restingHeartRate = heartRate;
        heartRateZones.setMinHeartrate(restingHeartRate);
    }

    public int getRestingHeartRate() {
        return restingHeartRate;
    }

    public void setMaxHeartRate(int heartRate) {
        this.maxHeartRate = heartRate;
        heartRateZones.setMaxHeartrate(maxHeartRate);
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    public void setUserDevice(UserDeviceSdk userDevice) {
        this.userDevice = userDevice;
    }

    /**
     * Must run before updateWith, because updateWith branches on unit, which is set here.
     */
    public void loadSettings() {

        sleepGoal = preferences.getDateFormat();

        timeFormat = preferences.is24HourFormat();
        unit = preferences.getUnitSystem();
        distanceGoal = preferences.getDistanceRan();
        stepsGoal = preferences.getStepsNumber();
        customStrideEnabled = preferences.isCustomStrideLengthEnabled();

        getHeartRateZones().setZoneValues(preferences.getHeartrateZonesOrDefault());
        getHeartRateZones().setIntensityZones(preferences.getHeartrateZones());

        getStride().setZoneValues(preferences.getPowerValueZones());
        getStride().setIntensityZones(preferences.getPowerIntensityZones());

        Logger.debug("UserSettings", "timeFormat=" + timeFormat +
                " unit=" + unit +
                " distance=" + distanceGoal +
                " steps=" + stepsGoal +
                " custom_stride_length_enabled=" + customStrideEnabled);
    }

    public void setHour(int hour) {

        alarmTime.set(Calendar.HOUR_OF_DAY, hour);

        // While the goal type is SLEEP, its value tracks the alarm as seconds since midnight. For
        // example, hour 7 with minute 30 gives 27000.
        if (activityGoal.getGoalType() == GOAL_TYPE.SLEEP) {

            long sleepValue = hour * 3600L + (alarmTime.get(Calendar.MINUTE) * 60);

            activityGoal.setValue(sleepValue);
        }
    }

    public int getHour() {
        return Math.min(Math.max(alarmTime.get(Calendar.HOUR_OF_DAY), 0), 23);
    }

    public void setMinute(int minute) {
        this.alarmTime.set(Calendar.MINUTE, minute);

        if (activityGoal.getGoalType() == GOAL_TYPE.SLEEP) {
            long sleepValue = minute * 60L + (alarmTime.get(Calendar.HOUR_OF_DAY) * 3600);
            activityGoal.setValue(sleepValue);
        }
    }

    public int getMinute() {
        return Math.min(Math.max(alarmTime.get(Calendar.MINUTE), 0), 59);
    }

    public final Single<UserMeasures> observeSettings() {

        // Read eagerly with blockingGet when observeSettings is called, so the calling thread
        // waits on the local store.
        Single<UserMeasures> local = Single.just(localStore.getUserMeasures(accountManager.getAccountId()).switchIfEmpty(DatabaseUserManager.createEmptyMeasures(accountManager.getAccountId())).blockingGet());
        Single<UserMeasures> mappedMeasures = observeMeasures()
                .flatMap(this::saveMeasures);

        Single<UserMeasures> mappedGoals = apiService.fetchGoals()
                .flatMap(this::saveGoals);

        // Each flatMap ignores its input, so only the order matters. Remote measures are fetched
        // and saved first, then goals are mapped onto the stored record, and the emitted record
        // comes from saveGoals.
        return local
                .flatMap(userMeasures1 -> {

                    return mappedMeasures;
                })
                .flatMap(userMeasures1 -> {
                    return mappedGoals;
                });
    }

    public final SingleSource<UserMeasures> saveGoals(List<MeasureGoal> measureGoals) throws Exception {

        Logger.debug("UserSettings", "goal.remote=" + measureGoals);

        // Re-reads the store so that measures saved just before by saveMeasures are kept when
        // goals are mapped in.
        UserMeasures local = localStore.getUserMeasures(accountManager.getAccountId()).switchIfEmpty(DatabaseUserManager.createEmptyMeasures(accountManager.getAccountId())).blockingGet();

        for (MeasureGoal measureGoal : measureGoals) {

            MeasureMapper.mapGoal(local, measureGoal);
        }

        Logger.debug("UserSettings", "goal.local=" + local);

        localStore.saveUserMeasures(local);
        return Single.just(local);
    }

    public final SingleSource<UserMeasures> saveMeasures(List<UserMeasureJSON> measures1) throws Exception {

        // Releases the merge subscription from fetchMeasures, which has already delivered this
        // list.
        if (syncDisposable != null && !syncDisposable.isDisposed()) {
            syncDisposable.dispose();
        }

        Logger.debug("UserSettings", "measures.remote=" + measures1.toString());
        UserMeasures local = localStore.getUserMeasures(accountManager.getAccountId()).switchIfEmpty(DatabaseUserManager.createEmptyMeasures(accountManager.getAccountId())).blockingGet();

        MeasureMapper.applyMeasures(local, measures1);

        Logger.debug("UserSettings", "before.saved=" + local.toString());

        localStore.saveUserMeasures(local);
        Logger.debug("UserSettings", "after.saved=" + local);
        // Reads the record back from the store only so it can be logged after saving.
        Logger.debug("UserSettings", "after.local=" + localStore.getUserMeasures(accountManager.getAccountId()).blockingGet().toString());
        return Single.just(local);
    }

    public final Single<List<UserMeasureJSON>> observeMeasures() {

        return Single.create(this::fetchMeasures);
    }

    public static CompletableSource addFirstMeasure(List<UserMeasureJSON> list, List<UserMeasureJSON> remoteMeasures) throws Exception {

        // Only the first entry of each response is kept; an empty response adds nothing.
        if (!remoteMeasures.isEmpty()) {
            list.add(remoteMeasures.get(0));
        }

        return Completable.complete();
    }

    public static void notifySuccess(SingleEmitter<List<UserMeasureJSON>> emitter, List<UserMeasureJSON> measures) throws Exception {


        emitter.onSuccess(measures);
    }

    public static void notifyError(SingleEmitter<List<UserMeasureJSON>> emitter, Throwable e) throws Exception {

        Logger.logThrowable("UserSettings", "deleteSessionOperationAsync cannot complete operations", e);
        emitter.onError(e);
    }

    public final void fetchMeasures(SingleEmitter<List<UserMeasureJSON>> emitter) throws Exception {

        // Shared by all the per-type requests. Entries arrive in completion order, not in the
        // order of the type ids.
        List<UserMeasureJSON> measures = new ArrayList<>();

        List<Completable> completables = new ArrayList<>();

        // measure type ids requested from the remote service
        int[] types = {181, 182, 184, 185, 27, 28, 3, 217, 208, 25, 26, 29};

        for (int i : types) {

            completables.add(apiService.fetchMeasuresForTypes(i)
                    .flatMapCompletable(remoteMeasures -> addFirstMeasure(measures, remoteMeasures)));
        }

        // All requests run merged on the IO scheduler. Success is delivered on the main thread
        // once every request completes, and the first error goes to notifyError.
        syncDisposable = Completable.merge(completables)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> notifySuccess(emitter, measures), throwable -> notifyError(emitter, throwable));

    }

    public final void emitSleepDuration(SingleEmitter<Long> singleEmitter) throws Exception {
        // Uses the same formula and 3600 floor as the sleep entry in buildChangedValues.
        singleEmitter.onSuccess(Math.max(alarmTime.get(Calendar.HOUR_OF_DAY) * 3600L + alarmTime.get(Calendar.MINUTE) * 60L, 3600L));
    }

    public final SingleSource<UserMeasureJSON> postMeasure(Pair<Integer, Integer> measureInfo) throws Exception {

        return apiService.postMeasureInt(measureInfo.first, measureInfo.second);
    }

    public static int estimateMaxHeartRate(int age) {
        // For example, age 40 gives 180.
        return 220 - age;
    }

    /**
     * Threshold below which updateWith treats stored heart rates as unset.
     */
    public static int getMinimumValue() {
        return 20;
    }

    public static int divideRounded(int dividend, int divisor) {

        // Returns 0 when either argument is zero or negative, which also avoids dividing by zero.
        // For example, 7 and 2 give 3.5, which Math.round turns into 4.
        if (divisor > 0 && dividend > 0) {
            return Math
                    .round(((float) dividend / divisor));
        }

        return 0;
    }

    /**
     * Copies a stored measures record into the display fields and keeps it as the baseline for
     * change detection. Values are converted for the current unit, and unset or too-small values
     * are replaced with estimates or defaults.
     */
    public void updateWith(UserMeasures result) {

        Logger.debug("UserSettings", "updateWith: measures=" + result.toString());

        this.measures = result;

        stepCalculator.setPrimaryValue(result.readHeight());

        if (unit == 1) {

            distance = UnitFormatter.getInstance().kgToLb(result.readWeight());
            stepCalculator.normalizeToFeetInches();
            // In unit 1 the custom stride is held in inches, converted from the stored
            // centimetres.
            customStrideLength = UnitFormatter.getInstance().cmToInches(result.readStrideLength());

        } else {
            distance = result.readWeight();
            customStrideLength = result.readStrideLength();
        }

        maxHeartRate = result.readHrMax();

        // A stored maximum below 20 is replaced by 220 minus the age from the birth date, but only
        // when user info exists; otherwise the low value stays.
        if (maxHeartRate < getMinimumValue()) {

            DatabaseUserInfo userInfo = localStore.getUserInfo(accountManager.getAccountId());

            if (userInfo != null) {

                // The birth date is epoch milliseconds, read in the device's time zone.
                LocalDateTime dob = LocalDateTime.ofInstant(Instant.ofEpochMilli(userInfo.getBirthDate()), ZoneId.systemDefault());
                LocalDateTime now = LocalDateTime.now();

                maxHeartRate = estimateMaxHeartRate(AgeCalculator.Companion.ageInYears(dob, now));
            }
        }

        restingHeartRate = result.readHrRest();

        if (restingHeartRate < getMinimumValue()) {
            restingHeartRate = getMinimumValue();
        }

        int maximum = heartRateZones.getMaxHeartrate();
        int minimum = heartRateZones.getMinHeartrate();

        // Zones are reset, and their percent mode re-read from preferences, only when the resting
        // or maximum rate has changed.
        if (minimum != restingHeartRate || maximum != maxHeartRate) {

            heartRateZones.setMaxHeartrate(maxHeartRate);
            heartRateZones.setMinHeartrate(restingHeartRate);

            heartRateZones.setPercentMode(preferences.hasHeartrateZones());
        }

        strideLength = result.readFtp();

        // A missing FTP (below 1) falls back to 250.
        if (strideLength < 1) {
            strideLength = 250;
        }

        stride.setFtp(strideLength);
        // Without kept watts, the power zones are the kept percentages of this FTP.
        if (!preferences.hasPowerValueZones()) {
            stride.load(preferences.getPowerIntensityZones());
        }

        // The steps goal kept with the measures (the server's goal) is the one shown.
        if (result.readStepsObjective() > 0) {
            stepsGoal = result.readStepsObjective();
        }

        // The stored goal type (steps when none is stored) tells how the switch below reads the
        // stored value.
        setActivityGoalType(GOAL_TYPE.fromId(result.readActivityGoalId(), GOAL_TYPE.STEPS));

        long activityGoalValue = result.readActivityGoalValue();

        // A zero stored value falls back to the steps default, which the switch then reads
        // according to whatever type is set.
        if (activityGoalValue == 0) {
            activityGoalValue = GOAL_TYPE.STEPS.getDefaultValue();
        }

        switch (activityGoal.getGoalType()) {

            default:
                setGoalValueIfType(activityGoal.getGoalType(), activityGoalValue);
                break;
            case ACTIVE_TIME:
            case TIME:
                setGoalValueIfType(activityGoal.getGoalType(), TimeConverter.toDisplayTime(activityGoalValue));
                break;
            case DISTANCE:

                // The stored distance is divided by 1000. For example, 10000 becomes 10, and in
                // unit 1 that is converted with kmToMilesInt.
                long meters = activityGoalValue / 1000;

                if (unit == 1) {
                    setGoalValueIfType(activityGoal.getGoalType(), UnitFormatter.getInstance().kmToMilesInt(meters));
                } else {
                    setGoalValueIfType(activityGoal.getGoalType(), meters);
                }
                break;
        }

        Logger.debug("UserSettings", "2-activity_goal_value=" + activityGoal.getValue());

        long sleepObjective = result.readSleepObjective();

        // Zero or negative means no objective is stored, so 28800 seconds (8 × 3600) is used.
        if (sleepObjective <= 0) {
            sleepObjective = 28800;
        }

        alarmTime = SleepDataHelper.getInstance().secondsToCalendar(sleepObjective);
    }
}
