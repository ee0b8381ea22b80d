/*
 * Backs the user settings screen. loadFavoriteDevice reads the favorite device, then loadSettings
 * pulls the stored measures into a UserSettingsManager, and onSettingsLoaded clamps the values,
 * records them as a baseline and publishes display labels through LiveData. Picker callbacks pass
 * list indexes, and the update methods turn those back into values through the same arrays the
 * getters hand out, store them on the manager and patch the matching label into settingsState.
 * handleBackPressed compares a fresh snapshot with the baseline and returns a save only when they
 * differ, while savingState serves as the busy flag around loading and saving.
 */
package unnamed




import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableObserver
import io.reactivex.MaybeObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import android.app.Application
import android.content.Intent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.screens.settings.stridelength.SettingsStrideLengthActivity
import com.torrodex.decathlonconnect.screens.settings.zones.SettingZonesActivity
import com.torrodex.decathlonconnect.screens.settings.zones.ZonesType
import java.time.LocalTime
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.floor
import kotlin.math.roundToInt

/**
 * ViewModel for User settings
 */
class UserSettingsViewModel(
    private val application: Application,
    private val preferencesAppManager: PreferencesAppManager,
    private val preferencesAccountManager: AccountProvider,
    private val databaseDeviceManager: DatabaseDeviceManager,
    private val linkdataRequestManager: LinkdataRepository,
    private val databaseUserManager: DatabaseUserManager,
) : BaseViewModel<Any>() {

    /**
     * TAG is the class's simple name, so every log line from this screen carries the same prefix.
     */
    companion object {
        // Log tag
        private val TAG = UserSettingsViewModel::class.java.simpleName
    }

    // User settings information and manager
    private val userSettingsManager: UserSettingsManager =
        UserSettingsManager(
            preferencesAccountManager,
            preferencesAppManager,
            linkdataRequestManager,
            databaseUserManager,
            databaseDeviceManager,
        ).also { it.loadSettings() }

    // Disposable of the running save
    private var saveDisposable: Disposable? = null

    // User setting values loaded initially used to find if there are changes to be saved
    // or not at end of configuration
    private lateinit var initialValues: UserSettingsValues

    // Values initialized indicator
    private var initialized: Boolean = false

    // LiveData for each setting value type

    // Saving state.
    private val savingState: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * LiveData hands a newly active observer the latest value, so the screen first sees false or
     * the busy state of a load already in progress.
     */
    fun observeSavingState(
        owner: LifecycleOwner,
        observer: (isSaving: Boolean) -> Unit,
    ) {
        savingState.observe(owner) {
            observer.invoke(it)
        }
    }

    // Stride length enabled
    private val strideLengthEnabled: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set from the manager in onSettingsLoaded and again whenever applyStrideLength stores a new
     * choice.
     */
    fun observeStrideLengthEnabled(
        owner: LifecycleOwner,
        observer: (isEnabled: Boolean) -> Unit,
    ) {
        strideLengthEnabled.observe(owner) {
            observer.invoke(it)
        }
    }

    // User settings state
    private val settingsState: MutableLiveData<UserSettingsState> = MutableLiveData(UserSettingsState())

    /**
     * Each emission is a whole UserSettingsState, so the observer redraws every label from one
     * object.
     */
    fun observeSettingsState(
        owner: LifecycleOwner,
        observer: (state: UserSettingsState) -> Unit,
    ) {
        settingsState.observe(owner) {
            observer.invoke(it)
        }
    }

    // Favorite device loaded
    private val favoriteDeviceLoaded: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Stays false until a favorite device is found. An empty result leaves it at its previous
     * value.
     */
    fun observeFavoriteDeviceLoaded(
        owner: LifecycleOwner,
        observer: (deviceLoaded: Boolean) -> Unit,
    ) {
        favoriteDeviceLoaded.observe(owner) {
            observer.invoke(it)
        }
    }

    // Device support
    private val deviceSupported: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Set once per load from the device's model check, or false when there is no device.
     */
    fun observeDeviceSupported(
        owner: LifecycleOwner,
        observer: (deviceSupported: Boolean) -> Unit,
    ) {
        deviceSupported.observe(owner) {
            observer.invoke(it)
        }
    }

    // Heart rate modification
    private val hasHeartRateChanges: MutableLiveData<Boolean> = MutableLiveData(true)

    /**
     * Starts true and turns false when resting and max heart rate are equal, either after loading
     * or after an edit through updateHrRange.
     */
    fun observeHeartRateChanged(
        owner: LifecycleOwner,
        observer: (heartRateChanged: Boolean) -> Unit,
    ) {
        hasHeartRateChanges.observe(owner) {
            observer.invoke(it)
        }
    }

    // Lists
    private var primaryHeights = createRange(
        userSettingsManager.alternateStepLength,
        userSettingsManager.stepLength
    )

    /**
     * updateUnit replaces this array, so a picker should fetch it again after a unit change
     * instead of keeping the earlier reference.
     */
    fun getPrimaryHeights(): Array<String> {
        return primaryHeights
    }

    /**
     * Holds "0".."12", so a picker index equals the secondary height value itself.
     */
    private var secondaryHeights = createRange(0, 12)

    fun getSecondaryHeights(): Array<String> {
        return secondaryHeights
    }

    /**
     * The index is whole kilograms minus 20, the same offset getWeightIntegerIndex subtracts.
     */
    private var weightIntegers = createRange(20, 300)

    fun getWeightIntegers(): Array<String> {
        return weightIntegers
    }

    /**
     * Holds "0".."9". Each entry is the tenths digit that updateWeight divides by 10.
     */
    private var weightDecimals = createRange(0, 9)

    fun getWeightDecimals(): Array<String> {
        return weightDecimals
    }

    /**
     * Holds "1".."450", so the index is FTP minus 1, as getFtpIndex computes.
     */
    private val ftpOptions = createRange(1, 450);

    fun getFtpOptions(): Array<String> {
        return ftpOptions
    }

    /**
     * Holds "20".."150". updateHrRest reads the value back from the chosen index.
     */
    private val hrRestOptions = createRange(20, 150);

    fun getHrRestOptions(): Array<String> {
        return hrRestOptions
    }

    /**
     * Holds "20".."220". updateHrMax reads the value back from the chosen index.
     */
    private val hrMaxOptions = createRange(20, 220);

    fun getHrMaxOptions(): Array<String> {
        return hrMaxOptions
    }

    /**
     * Indexed by getTimeFormatIndex, which yields only 0 or 1, so this resource array needs at
     * least two entries.
     */
    private val timeFormats = application.resources.getStringArray(R.array.time_format_types)

    fun getTimeFormats(): Array<String> {
        return timeFormats
    }

    /**
     * The stored unit value is used directly as an index here, so each unit number must match its
     * position in this array.
     */
    private val unitTypes = application.resources.getStringArray(R.array.unit_types)

    fun getUnitTypes(): Array<String> {
        return unitTypes
    }

    /**
     * Date patterns indexed by the value stored as sleepGoal. getDateFormatLabel and
     * getDateFormatOptions both read from this array.
     */
    private val dateFormats =
        application.resources.getStringArray(R.array.home_settings_main_date_format)

    fun getDateFormatOptions(): Array<String> {
        val dateFormatList = ArrayList<String>()
        // Each pattern is shown as today's date formatted with it, so the options read as
        // examples.
        for (i in dateFormats.indices) {
            dateFormats[i].apply {
                val formatted = formatCurrentDate(this)
                dateFormatList.add(formatted)
            }
        }
        return dateFormatList.toTypedArray()
    }

    private val hours = NumberRanges.createRange(0, 23, true)

    private val minutes = NumberRanges.createRange(0, 59, true)

    /**
     * Built with the same min, max and step that updateSteps and getStepsGoalIndex use to convert
     * between index and goal.
     */
    private val stepsGoals = createRangeWithStep(
        GOAL_TYPE.STEPS.minValue,
        GOAL_TYPE.STEPS.maxValue,
        GOAL_TYPE.STEPS.step
    )

    fun getStepsGoals(): Array<String> {
        return stepsGoals
    }

    /**
     * Dispose a disposable if not already disposed
     *
     * @param disposable to be disposed
     */
    private fun disposeIfActive(disposable: Disposable?) {
        // A null disposable or one already disposed is skipped, so this can be called repeatedly
        // on the same field.
        if (disposable != null && !disposable.isDisposed) {
            disposable.dispose()
        }
    }

    /**
     * Handle back button.
     */
    fun handleBackPressed(): Completable {
        // A save runs only when the current values differ from the baseline. Otherwise the
        // returned completable does not go through saveSettings.
        return if (hasUnsavedChanges()) {
            Logger.debug(TAG, "onBackPressed() : Need to save (maybe)")
            saveSettings()
        } else {
            Logger.debug(TAG, "onBackPressed() : Nothing to save")
            // This completable finishes as soon as it is subscribed, so the caller can handle both
            // branches in the same way.
            Completable.complete()
        }
    }

    /**
     * Settings loaded event :
     * Apply Values to MLD
     */
    private fun onSettingsLoaded(userDeviceSdk: UserDeviceSdk?) {
        Logger.debug(TAG, "Loading user settings successful")

        val strideLengthEnabled = userSettingsManager.isCustomStrideEnabled()
        // The enabled flag is published before any label, so the stride row is in the right state
        // when the labels arrive.
        this.strideLengthEnabled.setValue(strideLengthEnabled)

        // With no device, the screen reports the device as unsupported.
        deviceSupported.value = userDeviceSdk?.isModelEnabled(application.applicationContext)
            ?: false

        // Clamping runs before initialValues is captured below. A value corrected here becomes
        // part of the baseline, so the correction alone never counts as an unsaved change.
        clampPrimaryHeight()
        clampWeight()
        // Heart rates are clamped before validateHeartRateZones runs, so the stored zones are
        // checked against rates inside 20..150 and 20..220.
        clampHeartRates()
        validateHeartRateZones()
        // validatePowerZones runs before clampFtp, so the power zones are compared with the FTP as
        // loaded rather than the clamped one.
        validatePowerZones()
        clampFtp()

        // When resting and max heart rate are equal, the heart-rate-changed flag is cleared.
        // updateHrRange applies the same rule after each edit.
        if (userSettingsManager.restingHeartRate == userSettingsManager.maxHeartRate)
            hasHeartRateChanges.setValue(false)

        // Set "initial" values.
        UserSettingsValues(
            dateFormat = userSettingsManager.sleepGoal,
            is24Hours = userSettingsManager.isTimeFormat(),
            unit = userSettingsManager.unit,
            height = if (userSettingsManager.unit == 1)
                userSettingsManager.stepCalculator.height else userSettingsManager.stepCalculator.primaryValue,
            weight = userSettingsManager.distance,
            hrRest = userSettingsManager.restingHeartRate,
            hrMax = userSettingsManager.maxHeartRate,
            ftp = userSettingsManager.strideLength,
            steps = userSettingsManager.stepsGoalOrDefault,
            sleep = userSettingsManager.sleepTimeSeconds,
            // copies: the edited zones are copied into the settings' own objects
            hrZones = HeartrateZoneSettings().apply { setZoneValues(userSettingsManager.heartRateZones.zoneValues); setIntensityZones(userSettingsManager.heartRateZones.intensityZones) },
            ftpZones = PowerZoneSet().apply { setZoneValues(userSettingsManager.stride.zoneValues); setIntensityZones(userSettingsManager.stride.intensityZones) },
            strideLength = userSettingsManager.customStrideLength,
            isStrideLengthEnabled = userSettingsManager.isCustomStrideEnabled()
        ).also {
            // From here on hasUnsavedChanges compares every later snapshot against this object,
            // until a successful save replaces it.
            initialValues = it
            Logger.debug(TAG, "UserSettings initial values = $initialValues")
        }

        // The labels are built after the clamps, so the screen shows the corrected values rather
        // than the raw stored ones.
        refreshSettings()

        // hasUnsavedChanges reads initialValues only when this is true. initialValues is lateinit,
        // so reading it before this point would throw.
        initialized = true
        // This clears the busy state that loadSettings set before loading.
        savingState.value = false
    }

    fun is24HourFormat(): Boolean {
        return userSettingsManager.isTimeFormat()
    }

    /**
     * Check if current values differ from the initial values.
     */
    fun hasUnsavedChanges(): Boolean {
        // Until the settings have loaded there is no baseline, so nothing is reported as unsaved.
        return if (!initialized) {
            // This branch also covers a load that failed, because the error path in loadSettings
            // never sets initialized.
            false
        } else {
            // Get current values.
            val currentValues = buildCurrentValues()
            // Check if there are changes.
            Logger.debug(TAG, "Initial values = $initialValues")
            Logger.debug(TAG, "Current UserSettings values = $currentValues")
            (currentValues != initialValues).also {
                Logger.debug(TAG, "Need saving = $it")
            }
        }
    }

    private fun clamp(value: Int, min: Int, max: Int): Int {
        // When min is above max, coerceAtMost runs last and max wins. For example, clamp(10, 20,
        // 220) gives 20, and clamp(300, 20, 220) gives 220.
        return value.coerceAtLeast(min).coerceAtMost(max)
    }

    fun getWattLabel(): String {
        return application.resources.getString(R.string.params_unit_power_label_watt)
    }

    public fun getFtpLabel(): String {
        // In this class the strideLength value is the FTP. It is also what buildCurrentValues
        // stores as ftp.
        return userSettingsManager.strideLength.toString() + " " + application.resources.getString(R.string.params_unit_power_label_watt)
    }

    public fun getBpmLabel(): String {
        return application.resources.getString(R.string.params_unit_hr_label_bpm)
    }

    public fun getHrRestLabel(): String {
        return userSettingsManager.restingHeartRate.toString() + " " + application.resources.getString(
            R.string.params_unit_hr_label_bpm
        )
    }

    public fun getHrRestIndex(): Int {
        // For example, a resting rate of 60 bpm gives index 40 in hrRestOptions.
        return userSettingsManager.restingHeartRate - 20
    }

    public fun getHrMaxLabel(): String {
        return userSettingsManager.maxHeartRate.toString() + " " + application.resources.getString(
            R.string.params_unit_hr_label_bpm
        )
    }

    public fun getHrMaxIndex(): Int {
        // For example, a max rate of 190 bpm gives index 170 in hrMaxOptions.
        return userSettingsManager.maxHeartRate - 20
    }

    public fun getStepsLabel(): String {
        return application.resources.getString(R.string.params_unit_goal_label_steps)
    }

    public fun getStepsGoalIndex(goalType: GOAL_TYPE): Int {
        return when (goalType) {
            // This is the inverse of updateSteps. For example, with min 1000 and step 500, a goal
            // of 2000 gives index 2.
            GOAL_TYPE.STEPS -> (userSettingsManager.stepsGoalOrDefault - GOAL_TYPE.STEPS.minValue) / GOAL_TYPE.STEPS.step
            else -> 0
        }

    }

    public fun getWeightLabel(): String {
        // distance holds the weight in grams. Dividing by 1000f gives kilograms as a float, so
        // 72460 gives 72.46, which rounds to 72.5.
        val roundedWeight = roundToOneDecimal(
            userSettingsManager.distance / 1000f
        )
        // Whole weights are formatted without a decimal part. For example, 72.0 is shown as "72",
        // while 72.5 keeps its decimal.
        return if (roundedWeight % 1 == 0f) {
            formatWeightInt(roundedWeight.toInt())
        } else {
            formatWeightDecimal(roundedWeight)
        }
    }

    public fun getHeightLabel(): String {
        val unitFormatter = UnitFormatter.getInstance()
        // The primary and secondary height values are passed together with the unit, and the
        // formatter builds one label from both.
        val result: String = unitFormatter.formatHeight(
            application.applicationContext,
            userSettingsManager.unit,
            intArrayOf(userSettingsManager.stepCalculator.primaryValue, userSettingsManager.stepCalculator.secondaryValue)
        )
        return result
    }

    public fun getUnitLabel(): String {
        // The unit value indexes unitTypes directly. A unit outside the array would throw here.
        return unitTypes[getUnitIndex()]
    }

    public fun getUnitIndex(): Int {
        return userSettingsManager.unit
    }

    public fun getTimeFormat(): String {
        // Reads timeFormats at 0 or 1, so the label follows isTimeFormat.
        return timeFormats[getTimeFormatIndex()]
    }

    public fun getTimeFormatIndex(): Int {
        // Index 1 means 24-hour format, the same convention that updateTimeFormat reads back.
        return if (userSettingsManager.isTimeFormat()) 1 else 0
    }

    public fun getFtpIndex(): Int {
        // For example, an FTP of 250 gives index 249 in ftpOptions. clampFtp keeps this index at 0
        // or above.
        return userSettingsManager.strideLength - 1
    }

    fun getDateFormatIndex(): Int {
        // The stored sleepGoal value is the date format index, so no conversion is needed.
        return userSettingsManager.sleepGoal
    }

    fun getDefaultIndex(): Int = 0

    fun getDateFormatLabel(): String {
        // sleepGoal holds the index of the chosen date format pattern.
        val format = dateFormats[userSettingsManager.sleepGoal]
        return formatCurrentDate(format)
    }

    /**
     * For example, hour 7 and minute 5 are passed as "07" and "05" into the string resource.
     */
    fun getSleepSummary(): String {
        return application.resources.getString(
            R.string.sleep_goal_top_summary_text,
            padTwoDigits(userSettingsManager.hour),
            padTwoDigits(userSettingsManager.minute)
        )
    }

    /**
     * Prefix values from 0 to 9 with a zero
     */
    private fun padTwoDigits(value: Int): String {
        val builder = StringBuilder()
        // Only 0..9 gets a leading zero. Negative values and values of 10 or more are returned
        // unchanged.
        if (value >= 0 && value < 10) {
            builder.append("0")
        }
        return builder.append(value).toString()
    }

    private fun formatCurrentDate(format: String): String {
        // The date is taken at each call, so the labels and options show the date at the moment
        // they are built.
        val currentCal = Calendar.getInstance().time
        return DateFormatUtils.formatDate(currentCal, format)
    }

    public fun getGoalLabel(goalType: GOAL_TYPE): String {
        return when (goalType) {
            GOAL_TYPE.STEPS -> userSettingsManager.stepsGoalOrDefault.toString() + " " + application.resources.getString(
                R.string.params_unit_goal_label_steps
            )
            GOAL_TYPE.SLEEP -> getSleepSummary()
            else -> ""
        }
    }

    public fun getSleepTime(): LocalTime {
        // LocalTime.of throws a DateTimeException if hour is outside 0..23 or minute outside
        // 0..59.
        val localTime = LocalTime.of(userSettingsManager.hour, userSettingsManager.minute);
        return localTime
    }

    public fun onGoalChangedDispatch(goalType: GOAL_TYPE, value: Any) {
        when (goalType) {
            // For STEPS the value is a picker index, not a step count, and updateSteps converts
            // it. A value of the wrong type fails the cast with a ClassCastException.
            GOAL_TYPE.STEPS -> updateSteps(value as Int)
            GOAL_TYPE.SLEEP -> updateSleepGoal(value as LocalTime)
            else -> Logger.debug(TAG, "onGoalChanged() $goalType is not supported")
        }
    }

    public fun updateSteps(index: Int) {
        // Index i maps to min + i * step, the same mapping as createRangeWithStep.
        val steps = (index * GOAL_TYPE.STEPS.step) + GOAL_TYPE.STEPS.minValue
        // An unchanged goal returns early, so re-selecting the same entry emits no new state.
        if (steps != userSettingsManager.stepsGoalOrDefault) {
            Logger.debug(TAG, "Steps goal changed to : $steps")
            userSettingsManager.setStepsGoal(steps)
            settingsState.value = settingsState.value?.copy(goal = getGoalLabel(GOAL_TYPE.STEPS))
        }
    }

    public fun updateSleepGoal(localTime: LocalTime) {
        // Only hours and minutes count, so 07:30 gives 27000 seconds, which is compared with the
        // stored sleepTimeSeconds.
        val sleepSeconds = (localTime.hour * 3600) + (localTime.minute * 60)
        if (sleepSeconds!=userSettingsManager.sleepTimeSeconds) {
            Logger.debug(TAG, "Sleep goal changed to : " + localTime.hour + "h" + localTime.minute)
            // Hour and minute are stored separately, and getSleepTime and getSleepSummary rebuild
            // the time from the two.
            userSettingsManager.setHour(localTime.hour)
            userSettingsManager.setMinute(localTime.minute)
            settingsState.value = settingsState.value?.copy(sleep = getGoalLabel(GOAL_TYPE.SLEEP))
        }
    }

    public fun getHeartRateZonesIntent(): Intent {
        return getZonesIntent(userSettingsManager.heartRateZones)
    }

    public fun getHeartRateZonesSingle(): Single<Intent> {
        // Single.just takes an Intent that is already built, so the extras reflect the settings at
        // the time of this call, not at subscription.
        return Single.just(getHeartRateZonesIntent())
    }

    private fun getZonesIntent(zones: Zones): Intent {
        return Intent(application.applicationContext, SettingZonesActivity::class.java).apply {
            // The title and type depend only on the runtime class. Any Zones that is not a
            // HeartrateZoneSettings opens as power zones.
            putExtra(
                "EXTRA_TITLE",
                if (zones is HeartrateZoneSettings) R.string.settings_section_hear_rate_zones else R.string.home_settings_row_power_zones
            )
            putExtra(
                "EXTRA_TYPE",
                if (zones is HeartrateZoneSettings) ZonesType.HR.ordinal else ZonesType.FTP.ordinal
            )
            // The type ordinal sent above is what the zones screen passes back as the type
            // argument of updateZones.
            putExtra("EXTRA_ZONES", zones)
        }
    }

    /**
     * Copy the edited zones of the given type into the user settings
     */
    fun updateZones(type: Int, zones: Zones) {
        // Values and bounds are copied into the existing zone objects, so the same objects stay
        // referenced by the settings.
        if (ZonesType.HR.ordinal == type) {
            userSettingsManager.heartRateZones.setZoneValues(zones.zoneValues)
            userSettingsManager.heartRateZones.setIntensityZones(zones.intensityZones)
        } else if (ZonesType.FTP.ordinal == type) {
            userSettingsManager.stride.setZoneValues(zones.zoneValues)
            userSettingsManager.stride.setIntensityZones(zones.intensityZones)
        } else {
            // An unknown type leaves both zone sets unchanged.
            Logger.warning(TAG, "Invalid type of zones")
        }
    }

    private fun createRange(first: Int, last: Int): Array<String> {
        // The count is forced to at least 1, so an inverted or empty range still yields one entry
        // (first). Otherwise entry j is first + j, so the index of a value is value - first. For
        // example, createRange(20, 300) holds 281 entries, "20".."300", and value 72 sits at index
        // 52.
        val _minStartHour = 1.coerceAtLeast(last - first + 1)
        val array = mutableListOf<String>()
        for (j in 0 until _minStartHour) {
            array.add(NumberFormatter.formatNumber((first + j)))
        }
        return array.toTypedArray()
    }

    private fun createRangeWithStep(
        startNumber: Int,
        length: Int,
        stepIndex: Int
    ): Array<String> {
        // The second parameter is the last allowed value, not a length. Entries are startNumber,
        // startNumber + stepIndex, and so on, while the offset stays below last - startNumber + 1.
        // So index i maps to startNumber + i * stepIndex. For example, start 1000, last 3000 and
        // step 500 give 1000, 1500, 2000, 2500, 3000. updateSteps and getStepsGoalIndex rely on
        // this same mapping.
        val _maxStartHour = 1.coerceAtLeast(length - startNumber + 1)
        val array = mutableListOf<String>()
        var i = 0
        while (i < _maxStartHour) {
            array.add(NumberFormatter.formatNumber((startNumber + i)))
            i += stepIndex
        }
        return array.toTypedArray()
    }

    fun convertWeightBound(weightKgg: Int): Int {
        // The gram value and the current unit are passed to the formatter. clampWeight uses this
        // to convert its two bounds before comparing them with the stored weight.
        val toWeight = UnitFormatter.getInstance().applyWeightUnitInt(
            weightKgg,
            userSettingsManager.unit
        )
        return toWeight
    }

    public fun loadFavoriteDevice() {
        // Success, error and empty results all end in loadSettings. The settings always load, and
        // a missing or failed favorite device only means that null is passed on.
        databaseDeviceManager.getDeviceSdk(preferencesAccountManager.accountId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : MaybeObserver<UserDeviceSdk2> {
                override fun onSubscribe(disposable: Disposable) {}
                override fun onSuccess(userDeviceSdk2: UserDeviceSdk2) {
                    // The stored device is mapped to the SDK model and handed to the manager
                    // before loadSettings receives it, so the manager already holds the device
                    // when the settings load.
                    DeviceEntityMapper.COMPANION.toSdk(userDeviceSdk2).apply {
                        userSettingsManager.setUserDevice(this)
                        favoriteDeviceLoaded.setValue(true)
                        loadSettings(this)
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed lookup marks the device as not loaded but still goes on to load the
                    // settings.
                    favoriteDeviceLoaded.setValue(false)
                    loadSettings(null)
                }

                override fun onComplete() {
                    // No favorite device
                    loadSettings(null)
                }
            })
    }

    fun saveSettings(): Completable {
        // The busy flag is set as soon as the save completable is built, before anything
        // subscribes to it.
        savingState.value = true
        // Nothing is saved until something subscribes, and each new subscription starts its own
        // save through saveSettingsEmitter.
        return Completable.create { emitter -> saveSettingsEmitter(emitter) }
    }

    /**
     * Load the user measures into the user settings, then apply the settings
     */
    private fun loadSettings(userDeviceSdk: UserDeviceSdk?) {
        // The busy flag stays set while the measures load. It is cleared in onSettingsLoaded, or
        // in the error branch if the load fails.
        savingState.value = true
        // The measures are applied to the manager on an io thread. ignoreElement then turns the
        // result into a completion signal, so the success lambda receives no value.
        userSettingsManager.observe()
            .subscribeOn(Schedulers.io())
            .map { userMeasures: UserMeasures ->
                userSettingsManager.updateWith(
                    userMeasures
                )
            }
            .ignoreElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // This runs on the thread chosen by the observeOn scheduler above, because the
                    // callback sets LiveData values directly.
                    onSettingsLoaded(userDeviceSdk)
                }
            ) { error: Throwable ->
                Logger.logThrowable(
                    TAG,
                    "loadSettings() ",
                    error
                )
                // initialized stays false after this error, so hasUnsavedChanges keeps reporting
                // nothing to save.
                savingState.value = false
            }
    }

    /**
     * Method to save settings information
     *
     * @param emitter downstream emitter
     */
    private fun saveSettingsEmitter(emitter: CompletableEmitter) {
        // Both subscribeOn and observeOn use the io scheduler, so the callbacks below and the
        // caller's emitter complete on an io thread, and the caller must choose its own thread for
        // UI work.
        userSettingsManager.saveAll()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(object : CompletableObserver {
                override fun onSubscribe(d: Disposable) {
                    // Only one save is tracked at a time. A save still running is disposed before
                    // the new one is recorded.
                    disposeIfActive(saveDisposable)
                    saveDisposable = d
                }

                override fun onComplete() {
                    Logger.debug(TAG, "saveSettings()::onComplete")
                    disposeIfActive(saveDisposable)
                    // After a successful save, the current values become the new baseline, so a
                    // later back press finds nothing to save.
                    initialValues = buildCurrentValues()
                    // The baseline is replaced before the caller is told of completion, so a
                    // hasUnsavedChanges call made on completion already sees no changes.
                    emitter.onComplete()
                }

                override fun onError(e: Throwable) {
                    Logger.logThrowable(
                        TAG,
                        "saveSettings()::onError", e
                    )
                    // A failed save still completes the caller's stream. initialValues is left
                    // unchanged, so the edits stay pending as unsaved.
                    emitter.onComplete()
                }
            })
    }

    private fun buildCurrentValues(): UserSettingsValues {
        // Each field must be read exactly as in onSettingsLoaded. Otherwise the equality check
        // would report changes that were never made.
        return UserSettingsValues(
            dateFormat = userSettingsManager.sleepGoal,
            is24Hours = userSettingsManager.isTimeFormat(),
            unit = userSettingsManager.unit,
            height = if (userSettingsManager.unit == 1)
                userSettingsManager.stepCalculator.height else userSettingsManager.stepCalculator.primaryValue,
            weight = userSettingsManager.distance,
            hrRest = userSettingsManager.restingHeartRate,
            hrMax = userSettingsManager.maxHeartRate,
            ftp = userSettingsManager.strideLength,
            steps = userSettingsManager.stepsGoalOrDefault,
            sleep = userSettingsManager.sleepTimeSeconds,
            // copies: the edited zones are copied into the settings' own objects
            hrZones = HeartrateZoneSettings().apply { setZoneValues(userSettingsManager.heartRateZones.zoneValues); setIntensityZones(userSettingsManager.heartRateZones.intensityZones) },
            ftpZones = PowerZoneSet().apply { setZoneValues(userSettingsManager.stride.zoneValues); setIntensityZones(userSettingsManager.stride.intensityZones) },
            strideLength = userSettingsManager.customStrideLength,
            isStrideLengthEnabled = userSettingsManager.isCustomStrideEnabled()
        )
    }

    public fun getPrimaryHeightIndex(): Int {
        // This is the inverse of the createRange mapping, since primaryHeights starts at
        // alternateStepLength.
        return userSettingsManager.stepCalculator.primaryValue - userSettingsManager.alternateStepLength
    }

    public fun getHeightMainHint(): String {
        val unitFormatter = UnitFormatter.getInstance()
        // The label depends only on the current unit.
        return unitFormatter.getHeightUnitLabel(
            application.applicationContext,
            userSettingsManager.unit
        )
    }

    public fun getHeightSecondHint(): String {
        val unitFormatter = UnitFormatter.getInstance()
        // The label depends only on the current unit.
        return unitFormatter.getInchLabel(
            application.applicationContext,
            userSettingsManager.unit
        )
    }

    public fun getStrideLengthSingle(): Single<Intent> {
        // The Intent is built now, as with the zones Single, so the extras reflect the settings at
        // the time of this call.
        return Single.just(getStrideLengthIntent())
    }

    public fun getStrideLengthIntent(): Intent {
        return Intent(
            application.applicationContext,
            SettingsStrideLengthActivity::class.java
        ).apply {
            putExtra(
                "EXTRA_STRIDELENGTH_ENABLED",
                userSettingsManager.isCustomStrideEnabled()
            )
            // The DISTANCE extra carries distanceGoal, and the COMPUTED_LENGTH extra carries
            // customStrideLength. applyStrideLength writes back to the same two fields.
            putExtra(
                "EXTRA_STRIDELENGTH_DISTANCE",
                userSettingsManager.distanceGoal
            )
            putExtra(
                "EXTRA_STRIDELENGTH_COMPUTED_LENGTH",
                userSettingsManager.customStrideLength
            )
            putExtra(
                "EXTRA_STRIDELENGTH_UNIT",
                userSettingsManager.unit
            )
        }
    }

    public fun getPowerZonesIntent(): Intent {
        // The power zones are held in the manager's stride field.
        return getZonesIntent(userSettingsManager.stride)
    }

    public fun getPowerZonesSingle(): Single<Intent> {
        return Single.just(getPowerZonesIntent())
    }

    public fun applyStrideLength(
        customStrideEnabled: Boolean,
        estimatedStrideLength: Int,
        customStrideLength: Int
    ) : Unit {
        // estimatedStrideLength is stored as customStrideLength, and customStrideLength as
        // distanceGoal, matching the COMPUTED_LENGTH and DISTANCE extras of getStrideLengthIntent.
        userSettingsManager.setCustomStrideLength(estimatedStrideLength)
        userSettingsManager.setCustomStrideEnabled(customStrideEnabled)
        userSettingsManager.setDistanceGoal(customStrideLength)
        // Only the enabled flag is published. settingsState gets no stride label here.
        strideLengthEnabled.setValue(customStrideEnabled)
    }

    public fun updateUnit(unit: Int) {
        if (unit != userSettingsManager.unit) {
            Logger.debug(TAG, "Unit changed to : $unit")
            // The primary heights list is rebuilt after the unit is set, because its bounds come
            // from the manager and depend on the unit.
            userSettingsManager.setUnit(unit)
            // Display the unit & actualize the weight & height values shown.
            primaryHeights = createRange(
                userSettingsManager.alternateStepLength,
                userSettingsManager.stepLength
            )


            // copy keeps the other labels. If settingsState held null the update would be skipped,
            // but it always starts from a UserSettingsState.
            settingsState.value = settingsState.value?.copy(
                unit = getUnitLabel(),
                height = getHeightLabel(),
                weight = getWeightLabel()
            )
        }
    }

    public fun updateTimeFormat(index: Int) {
        // Any index other than 1 means 12-hour format, including out-of-range indexes.
        val is24hour = index == 1
        Logger.debug(TAG, "Time format changed to : $is24hour")
        if (is24hour != userSettingsManager.isTimeFormat()) {
            userSettingsManager.setTimeFormat(is24hour)

            settingsState.value = settingsState.value?.copy(timeFormat = getTimeFormat())
        }
    }

    public fun updatePrimaryHeight(value: Int) {
        val prevHeight = userSettingsManager.stepCalculator.primaryValue
        // value is a picker index into primaryHeights. The stored height is the parsed entry, so
        // NumberFormatter's output must be readable by toInt.
        val height = primaryHeights[value].toInt()

        if (height != prevHeight) {
            Logger.debug(TAG, "Primary height changed to : $height")
            userSettingsManager.setStepLength(height)

            settingsState.value = settingsState.value?.copy(height = getHeightLabel())
        }
    }

    public fun updateSecondaryHeight(value: Int) {
        val prevHeight = userSettingsManager.stepCalculator.secondaryValue
        // The index maps straight to the value, since secondaryHeights starts at 0.
        val height = secondaryHeights[value].toInt()

        if (height != prevHeight) {
            Logger.debug(TAG, "Secondary height changed to : $height")
            // The secondary value is stored through setAlternateStepLength, and getHeightLabel
            // reads it back as stepCalculator.secondaryValue.
            userSettingsManager.setAlternateStepLength(height)

            settingsState.value = settingsState.value?.copy(height = getHeightLabel())
        }
    }

    private fun clampPrimaryHeight() {
        // The bounds are the first and last entries of primaryHeights, so after clamping
        // getPrimaryHeightIndex points inside that array.
        val _height = userSettingsManager.stepCalculator.primaryValue
        val _heightMin = userSettingsManager.alternateStepLength
        val _heightMax = userSettingsManager.stepLength
        val _clampedHeight = clamp(_height, _heightMin, _heightMax)
        if (_clampedHeight != _height) {
            userSettingsManager.setStepLength(_clampedHeight)
        }
    }

    private fun clampWeight() {
        // Weight is kept between 20000 and 300000 (the gram figures that match the 20..300
        // picker), each converted to the current unit before clamping.
        val clampedWeight = clamp(
            userSettingsManager.distance,
            convertWeightBound(20000),
            convertWeightBound(300000)
        )
        // The weight is written back only when the clamp changed it.
        if (clampedWeight != userSettingsManager.distance) {
            userSettingsManager.setDistance(clampedWeight)
        }
    }

    public fun updateWeight(integerIndex: Int, decimalIndex: Int) {
        val weightInt = weightIntegers[integerIndex].toInt()
        val weightDecimal = weightDecimals[decimalIndex].toInt()
        // The picker indexes map to whole and tenth parts, and the result is stored in grams. For
        // example, 72 and 5 give (72 + 0.5) * 1000 = 72500. toInt truncates any float remainder.
        val exactWeight = (weightInt + (weightDecimal.toFloat() / 10.0f)) * 1000
        applyWeightGrams(exactWeight.toInt())
    }

    private fun applyWeightGrams(weightInGrams: Int) {
        // Equal weights return early, so no state is emitted.
        if (weightInGrams!= userSettingsManager.distance) {
            Logger.debug(TAG, "Weight changed to : $weightInGrams")
            userSettingsManager.setDistance(weightInGrams)
            settingsState.value = settingsState.value?.copy(weight = getWeightLabel())}
    }

    public fun getWeightIntegerIndex(): Int {
        // Subtracting 20 aligns the index with weightIntegers, which starts at 20. For example,
        // 72500 g gives floor(72.5) - 20 = 52.
        return (floor(userSettingsManager.distance / 1000.0f) - 20).toInt()
    }

    public fun getWeightDecimalIndex(): Int {
        // The index is the first decimal digit of the weight, rounded. For example, 72500 g gives
        // 0.5 * 10 = 5.
        return (((userSettingsManager.distance / 1000.0f) - floor(
            userSettingsManager.distance / 1000.0f
        )) * 10.0f).roundToInt()
    }

    fun formatWeightDecimal(weight: Float): String {
        // The value is converted with Float.toString, so the label keeps one decimal, as in
        // "72.5".
        val unitFormatter = UnitFormatter.getInstance()
        val result: String = unitFormatter.formatWeightWithUnit(
            application.applicationContext,
            weight.toString(), userSettingsManager.unit
        )
        return result
    }

    fun formatWeightInt(weightInt: Int): String {
        // Whole weights go through Int.toString, so no ".0" appears in the label.
        val unitFormatter = UnitFormatter.getInstance()
        val result: String = unitFormatter.formatWeightWithUnit(
            application.applicationContext,
            weightInt.toString(), userSettingsManager.unit
        )
        return result
    }

    public fun updateFtp(value: Int) {
        // The picker index is converted through ftpOptions, so index 0 gives an FTP of 1.
        val newFtp = ftpOptions[value].toInt()
        if (newFtp!=userSettingsManager.strideLength) {
            Logger.debug(TAG, "FTP Changed to : $newFtp")
            userSettingsManager.setStrideLength(newFtp)
            // Power zones depend on FTP, so they are rebuilt after every FTP change.
            userSettingsManager.stride.setPercentMode(true)

            settingsState.value = settingsState.value?.copy(ftp = getFtpLabel())
        }
    }

    public fun updateHrMax(value: Int) {
        // The picker index is converted through hrMaxOptions, which starts at 20.
        val newHrMax = hrMaxOptions[value].toInt()
        if (newHrMax!=userSettingsManager.maxHeartRate) {
            Logger.debug(TAG, "HR Max changed to : $newHrMax")
            userSettingsManager.setMaxHeartRate(newHrMax)

            // updateHrRange runs only when the value changed. It may swap rest and max, and it
            // refreshes both heart rate labels.
            updateHrRange()
        }
    }

    public fun updateHrRest(value: Int) {
        // The picker index is converted through hrRestOptions, which starts at 20.
        val newHrRest = hrRestOptions[value].toInt()
        if (newHrRest!=userSettingsManager.restingHeartRate) {
            Logger.debug(TAG, "HR Rest changed to : $newHrRest")
            userSettingsManager.setRestingHeartRate(newHrRest)

            updateHrRange()
        }
    }

    public fun updateDateFormat(value: Int) {
        // The picker index is stored as it is, because the date format is kept as an index into
        // dateFormats.
        val newDateFormat = value
        if (newDateFormat!=userSettingsManager.sleepGoal) {
            Logger.debug(TAG, "Date format changed to : $newDateFormat")
            userSettingsManager.setSleepGoal(newDateFormat)

            settingsState.value = settingsState.value?.copy(dateFormat = getDateFormatLabel())
        }
    }

    public fun roundToOneDecimal(value: Float): Float {
        // This rounds to one decimal place. For example, 72.46 becomes 72.5.
        return (value * 10.0f).roundToInt() / 10.0f
    }

    private fun clampFtp() {
        // The bounds 1..450 match ftpOptions, so getFtpIndex (ftp - 1) stays inside that list.
        val clampedFtp = clamp(userSettingsManager.strideLength, 1, 450)
        if (clampedFtp != userSettingsManager.strideLength) {
            userSettingsManager.setStrideLength(clampedFtp)
        }
    }

    private fun validatePowerZones() {
        // The check reads the zones saved in preferences, not the zones currently held by the
        // manager.
        if (preferencesAppManager.hasPowerValueZones()) {
            //Power value zones configured
            val ftpZones: IntArray = preferencesAppManager.powerValueZones
            // Stored power zones are reset when the first bound is negative or the last exceeds
            // twice the FTP. For example, an FTP of 200 allows a last bound of up to 400.
            if (ftpZones[0] < 0 || ftpZones[ftpZones.size - 1] > userSettingsManager.strideLength * 2) {
                Logger.warning(
                    TAG,
                    "Stored Power zones are not valid for current ftp value : reseting to default"
                )
                // This runs only when the stored zones fail the check. Valid stored zones are left
                // as they are.
                userSettingsManager.stride.setPercentMode(false)
            }
        }
    }

    private fun clampHeartRates() {
        // These bounds match hrRestOptions (20..150) and hrMaxOptions (20..220). That keeps
        // getHrRestIndex and getHrMaxIndex, which subtract 20, within their lists.
        val clampedMin = clamp(userSettingsManager.restingHeartRate, 20, 150)
        if (clampedMin != userSettingsManager.restingHeartRate) {
            userSettingsManager.setRestingHeartRate(clampedMin)
        }
        val clampedMax = clamp(userSettingsManager.maxHeartRate, 20, 220)
        if (clampedMax != userSettingsManager.maxHeartRate) {
            userSettingsManager.setMaxHeartRate(clampedMax)
        }
    }

    public fun validateHeartRateZones() {
        // Nothing is checked when no heart rate zones are stored in preferences.
        if (preferencesAppManager.hasHeartrateZones()) {
            //HR zones configured
            val hrZones: IntArray = preferencesAppManager.getHeartrateZonesOrDefault()
            // Stored heart-rate zones are reset when the first bound is below the resting rate or
            // the last bound is below the max rate.
            if (hrZones[0] < userSettingsManager.restingHeartRate || hrZones[hrZones.size - 1] < userSettingsManager.maxHeartRate) {
                Logger.warning(
                    TAG,
                    "Stored Heartrate zones are not valid for current min and max values : reseting to default"
                )
                // This runs only when the stored zones fail the check. Valid stored zones are left
                // as they are.
                userSettingsManager.heartRateZones.setPercentMode(false)
            }
        }
    }

    private fun refreshSettings() : Unit {
        // This replaces the whole state object instead of copying it. It runs after loading, so
        // every label starts from the loaded values.
        settingsState.value = UserSettingsState(
            dateFormat = getDateFormatLabel(),
            timeFormat = getTimeFormat(),
            unit = getUnitLabel(),
            height = getHeightLabel(),
            weight = getWeightLabel(),
            hrRest = getHrRestLabel(),
            hrMax = getHrMaxLabel(),
            ftp = getFtpLabel(),
            goal = getGoalLabel(GOAL_TYPE.STEPS),
            sleep = getGoalLabel(GOAL_TYPE.SLEEP),
        )
    }

    private fun updateHrRange() : Unit {
        // Update heart rate min / max
        val _max = userSettingsManager.maxHeartRate
        val _min = userSettingsManager.restingHeartRate
        // If the new max is below the resting rate, the two are swapped, so resting never exceeds
        // max. For example, rest 150 and max 120 become rest 120 and max 150.
        if (_max < _min) {
            // Both setters run together, so the range is never left with resting above max.
            userSettingsManager.setRestingHeartRate(_max)
            userSettingsManager.setMaxHeartRate(_min)
        }
        val _heartRatesZoneSettings = userSettingsManager.heartRateZones
        // The zones are rebuilt after every resting or max change so that they follow the new
        // range.
        _heartRatesZoneSettings.setPercentMode(userSettingsManager.preferences.hasHeartrateZones())

        // For example, rest 60 and max 60 clear the flag, while rest 60 and max 190 set it.
        val hasChanged = userSettingsManager.restingHeartRate!=userSettingsManager.maxHeartRate
        hasHeartRateChanges.value = hasChanged

        // Only the two heart rate labels are replaced. The zones are not shown in settingsState.
        settingsState.value = settingsState.value?.copy(
            hrRest = getHrRestLabel(),
            hrMax = getHrMaxLabel(),
        )
    }

    /**
     * This is a snapshot of every saved field. Equality between two snapshots decides whether a
     * save is needed.
     */
    private data class UserSettingsValues(
            val dateFormat: Int,
            val is24Hours: Boolean,
            val unit: Int,
            val height: Int,
            val weight: Int,
            val hrRest: Int,
            val hrMax: Int,
            val ftp: Int,
            val steps: Int,
            val sleep: Int,
            val hrZones: Zones,
            val ftpZones: Zones,
            val strideLength: Int,
            val isStrideLengthEnabled: Boolean,
        )

    /**
     * These hold ready-to-display labels. Each update replaces one field through copy.
     */
    data class UserSettingsState(
        val dateFormat: String = "",
        val timeFormat: String = "",
        var unit: String = "",
        val height: String = "",
        val weight: String = "",
        val hrRest: String = "",
        val hrMax: String = "",
        val ftp: String = "",
        val goal: String = "",
        val sleep: String = "",
    )
}
