/*
 * Runs one scale weighing session for an attached listener. It downloads stored body measures and
 * caches them locally, then connects to the scale over Bluetooth and checks or rewrites the
 * scale's user profile. Next it reads and stores the recorded weights and, on a first weighing,
 * saves pairing data. Finally it posts every body measure read back from the local database to the
 * server and, behind a feature flag, to a health provider. startWeighing builds all of this as one
 * Rx chain that works on the io scheduler and reports to the listener on the main thread. Its
 * subscriptions sit in two CompositeDisposable fields, while firstOfDayEvent and syncedCount carry
 * state from the chain into the analytics events sent at start and end.
 */
package unnamed


import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.annotation.SuppressLint
import android.content.Context
import com.torrodex.decathlonconnect.R
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager
import com.torrodex.decathlonconnect.log.Logger
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.BadProfileNumberException
import com.torrodex.library.healthsdk.interfaces.ConflictStrategy
import com.torrodex.library.healthsdk.interfaces.HealthProvider
import com.torrodex.library.healthsdk.interfaces.PermissionStatus
import com.torrodex.library.healthsdk.interfaces.PermissionType
import com.torrodex.library.healthsdk.models.UserMeasureType
import dec.geo.sdk.businesslayer.data.ScaleWeightAppendData
import dec.geo.sdk.businesslayer.data.ScaleWeightData
import dec.geo.sdk.generic.exceptions.CustomException
import dec.geo.sdk.sdklayer.SdkGenericDevice
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The constructor only stores collaborators; no work starts until startWeighing is called.
 */
class WeightPresenter(private val context: Context,
                      private val bluetoothSdkManager: GeonauteSdkManager,
                      private val preferencesAccountManager: AccountProvider,
                      private val databaseUserManager: DatabaseUserManager,
                      private val databaseDeviceManager: DatabaseDeviceManager,
                      private val linkdataRequestsManager: LinkdataRepository,
                      private val firebaseAnalyticsManager: FirebaseAnalyticsManager,
                      private val preferencesAppManager: PreferencesAppManager) : WeightPresenterContract {

    /**
     * Receives progress, completion and error calls; set by attach, and while it is null those
     * calls are skipped.
     */
    private var view: SdkEventListener? = null

    /**
     * Profile slot on the scale for this user, copied from the device on each startWeighing. The
     * scale's reported profile and every kept weight must match it.
     */
    private var scaleProfile: Int = 0
    private var userDeviceSdk: UserDeviceSdk? = null
    /**
     * True for the run right after pairing. It decides how dismiss, retry, pairing saving and
     * error reporting behave.
     */
    private var firstWeighting: Boolean = false
    private var healthProvider: DeviceConnectionManager? = null
    /**
     * Call attach first so the listener sees the first progress message. User info and stored
     * measures are read synchronously on the calling thread before any asynchronous work begins.
     */
    override fun startWeighing(sdk: UserDeviceSdk, firstTime: Boolean) {
        userDeviceSdk = sdk
        // Kept in a field because doStartWeightMeasurement reads it later to start the
        // measurement.
        password = sdk.password
        scaleProfile = userDeviceSdk!!.profileNumber
        firstWeighting = firstTime
        Logger.debug(TAG, "Scale password : ****")
        Logger.debug(TAG, "Scale profile : $scaleProfile")
        Logger.debug(TAG, "firstWeighting : $firstTime")

        // The first weighing and daily weighings show different instructions while the chain runs.
        if (firstWeighting) {
            view?.onProgress(R.string.weighing_first_instructions_detail)
        } else {
            view?.onProgress(R.string.weighing_daily_instruction_explanation)
        }

        val accountId = preferencesAccountManager.userLdid

        val databaseUserInfo = databaseUserManager.getUserInfo(accountId)
        // blockingGet waits on the calling thread for the stored measures. The chain later uses
        // them for height and to record the latest weight.
        val userMeasures = databaseUserManager.getUserMeasures(accountId).blockingGet()

        // On a daily weighing with known user info, the listener gets the profile number and
        // display name (empty when null) before the scale connection starts.
        if (databaseUserInfo != null && !firstWeighting && userDeviceSdk != null)
            view?.onErrorMessage(userDeviceSdk!!.profileNumber, databaseUserInfo.getDisplayName() ?: "")

        // Sets the first-of-day flag by comparing the last stored measure's local date with today;
        // an error sets it to true. This subscription runs alongside the main chain, which writes
        // the same field, so whichever write happens last is the value analytics uses.
        val subscriptionLastScaleMeasure = databaseUserManager.getLastBodyMeasure()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ measure -> firstOfDayEvent = BooleanAnalyticsParam("is_firstoftheday", Instant.ofEpochMilli(measure.getMeasureDate()).atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now()) },
                       {
                           firstOfDayEvent = BooleanAnalyticsParam("is_firstoftheday", true)
                       })

        // Steps in order: fetch and group remote measures, save them locally, connect to the
        // scale, weigh and check the profile, save pairing data on a first weighing, then upload
        // measures from the local database. Each andThen step subscribes only after the previous
        // one completes. Any error skips the remaining steps and reaches the error callback.
        val connectToScale = observeStoredMeasures()
            .flatMapCompletable { mapBodyMeasure ->
                firstOfDayEvent = BooleanAnalyticsParam(
                    "is_firstoftheday",
                    mapBodyMeasure.values.firstOrNull { Instant.ofEpochMilli(it.getMeasureDate()).atZone(ZoneId.systemDefault()).toLocalDate() == LocalDate.now() } == null
                )
                // The flag just set is true when no downloaded measure falls on today's local
                // date; for example, measures only up to yesterday give true. Every grouped
                // measure is then inserted locally.
                saveMeasureMapRx(mapBodyMeasure)
            }
            .andThen(
                bluetoothSdkManager.connectDeviceWithTimeout(sdk.buildPhysicalDevice(), false)
                    .onErrorResumeNext { throwable ->
                        Logger.logThrowable(TAG, "", throwable)
                        // The error is logged and passed on unchanged, so retry(1) reconnects once
                        // and a second failure ends the chain.
                        Single.error(throwable)
                    }
                    .retry(1) // Retry only once
            )
            .flatMapCompletable { device ->
                firstOfDayEvent?.apply { firebaseAnalyticsManager.logEvent("weighing_started", this) }
                // The start event is logged only when a first-of-day flag exists. Pairing data is
                // saved only after the weights are stored.
                doStartWeightMeasurement(device, databaseUserInfo, userMeasures).andThen(
                    saveSdkMeasure(sdk, firstTime))
            }
            .andThen(loadDatabaseMeasures().subscribeOn(Schedulers.io()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe({
                                            // Disposables are cleared first, then analytics and
                                            // the success counter are updated, and only then is
                                            // the listener told.
                                            clearDisposables()
                                            sendWeighingEndedAnalytics(true)
                                            preferencesAppManager.incrementSyncSuccessNumber()
                                            view?.onCompleted()
                                        }, { e ->
                                            sendWeighingEndedAnalytics(false)
                                            // Any failure resets the sync success counter that a
                                            // success increments.
                                            preferencesAppManager.resetSyncSuccessNumber()
                                            Logger.logThrowable(TAG, "", e)
                                            clearDisposables()
                                            // A first weighing reports through onException and a
                                            // daily one through onExceptionWithFlag(false, …). In
                                            // both cases the listener receives the exception only
                                            // when it is a CustomException, otherwise null. Every
                                            // failure is logged to analytics together with the
                                            // device's model string.
                                            if (firstTime) {
                                                if (e is CustomException) {
                                                    firebaseAnalyticsManager.logException(e, sdk.appModelEnumAsString)
                                                    view?.onException(e)
                                                } else {
                                                    firebaseAnalyticsManager.logException(e, sdk.appModelEnumAsString)
                                                    view?.onException(null)
                                                }

                                            } else {
                                                if (e is CustomException) {
                                                    firebaseAnalyticsManager.logException(e, sdk.appModelEnumAsString)
                                                    view?.onExceptionWithFlag(false, e)
                                                } else {
                                                    firebaseAnalyticsManager.logException(e, sdk.appModelEnumAsString)
                                                    view?.onExceptionWithFlag(false, null)
                                                }
                                            }
                                        })

        // Both subscriptions are tracked so that stop, dismiss and the end callbacks can dispose
        // them.
        disposables.add(subscriptionLastScaleMeasure)
        disposables.add(connectToScale)
    }

    /**
     * Analytics parameter telling whether this weighing is the first of the day. It stays null
     * until one of the writers in startWeighing runs, and while it is null no start or end event
     * is logged.
     */
    private var firstOfDayEvent: BooleanAnalyticsParam? = null
    /**
     * Number of recorded weights kept for this profile in the last measurement; it is sent with
     * the end event.
     */
    private var syncedCount = 0

    /**
     * Holds the session chain and the last-measure lookup.
     */
    private val disposables = CompositeDisposable() // rx disposables
    /**
     * Holds the health provider subscriptions made in writeMeasuresToHealth and is cleared
     * together with disposables.
     */
    private val measureDisposables = CompositeDisposable() // rx disposables

    /**
     * Goes through cancelWeighing, so the listener also receives onException(null).
     */
    @SuppressLint("CheckResult")
    override fun stop() {
        cancelWeighing()
    }

    /**
     * A first weighing is reported through onCancelled without disposing anything. A daily one is
     * disposed and reported as onException(null).
     */
    override fun dismiss() {
        if (firstWeighting) {
            view?.onCancelled()
        } else {
            cancelWeighing()
        }
    }

    override fun attach(sdkEventListener: SdkEventListener) {
        view = sdkEventListener
    }

    /**
     * A daily weighing restarts with the stored device as a non-first run, and a first weighing is
     * reported as cancelled instead. A daily retry before any startWeighing does nothing.
     */
    override fun retry() {
        if (firstWeighting) {
            view?.onCancelled()
        } else {
            userDeviceSdk?.let { startWeighing(it, false) }
        }
    }

    /**
     * Disposes every running subscription, then reports a null exception to the listener.
     */
    private fun cancelWeighing() {
        clearDisposables()
        view?.onException(null)
    }

    /**
     * clear disposes the current subscriptions but leaves both containers usable for the next
     * startWeighing.
     */
    private fun clearDisposables() {
        disposables.clear()
        measureDisposables.clear()
        if (healthProvider != null) {
            healthProvider!!.clear()
        }
    }

    /**
     * Scale password set by startWeighing; it stays empty until then.
     */
    private var password = ""

    // Fetches the user's body measures grouped by date
    private fun observeStoredMeasures(): Single<Map<String, BodyMeasure>> {
        // Linkdata datatype ids
        return linkdataRequestsManager.fetchMeasuresByTypes(181,
                                                       182,
                                                       186,
                                                       184,
                                                       185)
            .map(MeasuresByDateGrouper)
    }

    /**
     * Reads body measures from the local database and saves each one through buildMeasureSave.
     * flatMapCompletable runs these saves concurrently and completes after all of them, or fails
     * on the first error.
     */
    private fun loadDatabaseMeasures(): Completable {
        return databaseUserManager.getBodyMeasures(false)
            .map(DbMeasuresMapper)
            .flatMapObservable(MeasureListToObservable)
            .flatMapCompletable { measure -> buildMeasureSave(measure) }
    }

    /**
     * Posts every id/value pair concurrently and waits for all responses, which are discarded,
     * then stores dataDate as the last sync date. doOnError runs the failure handler without
     * swallowing the error, so the error still propagates.
     */
    private fun insertMeasures(dataDate: Date, measures: Map<Int, Number>): Completable {
        return Observable.fromIterable(measures.entries.map { Pair(it.key, it.value) })
            .flatMapSingle { measure -> if (measure.second is Int)
                // Int values use the integer endpoint and all others are cast to Float.
                // saveMeasureValues supplies only an Int weight and Float values, so both casts
                // hold there.
                linkdataRequestsManager.postMeasureIntAtDate(measure.first, measure.second as Int, dataDate)
            else
                linkdataRequestsManager.postMeasureAtDate(measure.first, measure.second as Float, dataDate)}
            .toList()
            .flatMapCompletable { databaseUserManager.saveLastSyncDate(dataDate.time); Completable.complete() }
            .doOnError(RequestFailureHandler)
    }

    /**
     * Creates and initializes the health provider on the main thread, then writes the measures on
     * an io thread. The result completes when writeMeasuresToHealth signals its emitter.
     */
    private fun uploadToSamsungHealth(dataDate: Date, measures: Map<Int, Number>): Completable {
        return Single.create { emitter: SingleEmitter<DeviceConnectionManager> ->
            val healthProvider = HealthProviderFactory.create(HealthProvider.SAMSUNG_HEALTH)
            healthProvider.initialize(context)
            emitter.onSuccess(healthProvider)
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable { healthProvider -> Completable.create { emitter: CompletableEmitter ->
                writeMeasuresToHealth(measures,
                                                       healthProvider,
                                                       dataDate,
                                                       emitter)
            }.subscribeOn(Schedulers.io())
            }
    }

    /**
     * Subscribes to the provider's settings, devices and status streams, then calls refresh. The
     * emitter completes on any settings result or error, a devices error, no granted write
     * permission, or one second after a status update. Provider errors are only logged, so this
     * step never fails the upload chain.
     */
    @SuppressLint("CheckResult")
    private fun writeMeasuresToHealth(measures: Map<Int, Number>,
                                      healthProvider: DeviceConnectionManager,
                                      dataDate: Date,
                                      emitter: CompletableEmitter) {
        for (measure in measures) {
            Logger.debug(TAG, "measure=$measure")
        }

        measureDisposables.add(healthProvider.settings
                                 .subscribe(
                                     { emitter.onComplete() },
                                     { emitter.onComplete() }
                                 ))

        measureDisposables.add(
            healthProvider.devices
                .subscribe(
                    { permissionStatus ->
                        Logger.debug(TAG,"permissionStatus=$permissionStatus")

                        // A flag is true only when a WRITE entry for that type exists with status
                        // GRANTED; a missing entry counts as not granted.
                        val permissionWriteWeightStatus: Boolean = permissionStatus.firstOrNull { it.getType() == UserMeasureType.WEIGHT && it.getPermissionType() == PermissionType.WRITE }?.getPermissionStatus() == PermissionStatus.GRANTED
                        val permissionWriteHeightStatus: Boolean = permissionStatus.firstOrNull { it.getType() == UserMeasureType.HEIGHT && it.getPermissionType() == PermissionType.WRITE }?.getPermissionStatus() == PermissionStatus.GRANTED
                        val permissionWriteFatStatus: Boolean = permissionStatus.firstOrNull { it.getType() == UserMeasureType.BODY_FAT && it.getPermissionType() == PermissionType.WRITE }?.getPermissionStatus() == PermissionStatus.GRANTED
                        val permissionWriteMuscleStatus: Boolean = permissionStatus.firstOrNull { it.getType() == UserMeasureType.BODY_MUSCLE && it.getPermissionType() == PermissionType.WRITE }?.getPermissionStatus() == PermissionStatus.GRANTED

                        val millisDate: Long = dataDate.toInstant().toEpochMilli()
                        // Offset of the default zone at that instant in milliseconds, daylight
                        // saving included; for example, 3600000 for a zone one hour ahead of UTC.
                        val timeZoneOffset: Int = TimeZone.getDefault().getOffset(millisDate)

                        val accountId = preferencesAccountManager.userLdid
                        // Height comes from the locally stored user measures, and this callback
                        // blocks until they arrive.
                        val userMeasures = databaseUserManager.getUserMeasures(accountId).blockingGet()

                        val height: Float = userMeasures.readHeight().toFloat()

                        // The weight under id 181 is in grams, so 72500 becomes 72.5. A missing or
                        // non-Int weight gives 0, and missing fat or muscle values give 0 as well.
                        val weight: Float = ((measures[181] as? Int) ?: 0) / 1000F
                        val fat: Float = (measures[182] as? Float) ?: 0f
                        val muscle: Float = (measures[184] as? Float) ?: 0f
                        val healthMeasures = WeighingMeasures(millisDate, timeZoneOffset)
                        // The weight record is built only with weight write permission. Its
                        // height, fat and muscle fields take the real values only when those
                        // permissions are also granted, otherwise fixed fallback values.
                        val weightMeasure: WeightMeasure? = if (permissionWriteWeightStatus) {
                            WeightMeasure(
                                millisDate,
                                timeZoneOffset,
                                weight,
                                if (permissionWriteHeightStatus) height else 20F,
                                if (permissionWriteFatStatus) fat else 1F,
                                if (permissionWriteMuscleStatus) muscle else 10F,
                                0F
                            )
                        } else {
                            null
                        }
                        // The height, fat and muscle records are each built only when their own
                        // write permission is granted.
                        val heightMeasure: HeightMeasure? = if (permissionWriteHeightStatus) HeightMeasure(
                            millisDate,
                            timeZoneOffset,
                            height
                        ) else null
                        val fatMeasure: BodyFatMeasure? = if (permissionWriteFatStatus) BodyFatMeasure(
                            millisDate,
                            timeZoneOffset,
                            fat
                        ) else null
                        val muscleMeasure: BodyMuscleMeasure? = if (permissionWriteMuscleStatus) BodyMuscleMeasure(
                            millisDate,
                            timeZoneOffset,
                            muscle
                        ) else null
                        if (weightMeasure != null) healthMeasures.addWeightMeasure(weightMeasure)
                        if (heightMeasure != null) healthMeasures.addHeightMeasure(heightMeasure)
                        if (fatMeasure != null) healthMeasures.addBodyFatMeasure(fatMeasure)
                        if (muscleMeasure != null) healthMeasures.addBodyMuscleMeasure(muscleMeasure)

                        // Data is synced with the REPLACE conflict strategy only when at least one
                        // record was added; otherwise the upload completes at once.
                        if (!healthMeasures.getMeasures().isEmpty()) {
                            healthProvider.syncData(healthMeasures, ConflictStrategy.REPLACE)
                        } else {
                            Logger.debug(TAG, "Nothing to post because of permissions not granted, bail out!")
                            emitter.onComplete()
                        }
                    },
                    {
                        Logger.logThrowable(TAG,"registerPermissionStatus", it)
                        emitter.onComplete()
                    }
                )
        )

        measureDisposables.add(
            healthProvider.status
                .subscribe(
                    {
                        Logger.debug(TAG,"registerStatusUpdate $it")
                        // Completes the upload one second after any status update, whatever the
                        // update says.
                        Completable.timer(1000, TimeUnit.MILLISECONDS)
                            .subscribe(
                                { emitter.onComplete() },
                                { emitter.onComplete() }
                            )
                    },
                    {
                        Logger.logThrowable(TAG,"registerStatusUpdate", it)
                        emitter.onComplete()
                    }
                ))

        // Called last, once the three handlers above are subscribed.
        healthProvider.refresh()
    }

    /**
     * Packs one body measure into a map keyed by datatype id, using the same ids as
     * MeasuresByDateGrouper (181 weight, 182 fat, 185 bone mass, 184 muscle, 186 water). The map
     * is posted to the server first. Only after that post succeeds is the map handed to the
     * optional health provider upload.
     */
    private fun saveMeasureValues(measureDate: Date,
                                  weight: Int,
                                  bodyFat: Float,
                                  boneMass: Float,
                                  musclePercentageInt: Float,
                                  bodyWater: Float): Completable {
        // Keys are Linkdata datatype ids
        val values: MutableMap<Int, Number> = LinkedHashMap()
        values[181] = weight
        values[182] = bodyFat
        values[185] = boneMass
        values[184] = musclePercentageInt
        values[186] = bodyWater

        return insertMeasures(measureDate, values)
            .andThen(measuresDeferred(measureDate, values))
    }

    /**
     * Turns the stored measure date, given in epoch milliseconds, into a Date through Calendar
     * before saving.
     */
    private fun buildMeasureSave(bodyMeasure: BodyMeasure): Completable {
        Logger.debug(TAG, "Data to upload => $bodyMeasure")
        val instance: Calendar = Calendar.getInstance()
        instance.timeInMillis = bodyMeasure.getMeasureDate()
        return saveMeasureValues(instance.time,
                                 bodyMeasure.getWeight(),
                                 bodyMeasure.getBodyFat(),
                                 bodyMeasure.getBoneMass(),
                                 bodyMeasure.getMusclePercentage(),
                                 bodyMeasure.getBodyWater())
    }

    /**
     * Only a first weighing saves pairing data; other runs complete at once. The device lookups
     * run when the Completable is subscribed, not when it is built.
     */
    private fun saveSdkMeasure(sdk: UserDeviceSdk, firstTime: Boolean): Completable {
        return Single.just(firstTime)
            .flatMapCompletable { isFirstWeighing ->
                Logger.debug(TAG,"savePairingInformation firstWeighting=$firstTime")
                if (isFirstWeighing) {
                    Single.just(sdk)
                        .flatMapCompletable { userDeviceSdk ->
                            Logger.debug(TAG,"savePairingInformation userDeviceSdk=$userDeviceSdk")
                            val user = preferencesAccountManager.userLdid
                            val iterable = databaseDeviceManager.getPhysicalDevices(
                                preferencesAccountManager.userLdid
                            )
                            // Local physical devices are mapped to server device models so they
                            // can be compared and sent back.
                            val userDevices: List<UserDevice> = iterable.map { LinkdataMapper.INSTANCE.toUserDevice(it) }
                            val modelSdk = userDeviceSdk.deviceModelStr
                            val firmwareSdk = userDeviceSdk.deviceFirmwareId
                            val serialSdk = userDeviceSdk.deviceSerialNumber
                            var userDevice: UserDevice? = null

                            // An existing device is reused when model, firmware and serial all
                            // match; the first match wins.
                            for (ud in userDevices) {
                                if (ud.model == modelSdk && ud.firmware == firmwareSdk && ud.serial == serialSdk) {
                                    userDevice = ud
                                    break
                                }
                            }

                            if (userDevice == null) {
                                userDevice = UserDevice()
                                userDevice.model = modelSdk
                                userDevice.firmware = firmwareSdk
                                userDevice.serial = serialSdk
                                userDevice.user = user
                            }
                            // A known id updates the user device; without an id it is created.
                            val deviceRequest = userDevice.id?.let { linkdataRequestsManager.updateUserDevice(userDevice) }
                                ?: linkdataRequestsManager.createUserDevice(userDevice)
                            // The SDK device takes this session's profile number before its entity
                            // is saved.
                            userDeviceSdk.profileNumber = scaleProfile
                            // The device returned by the server is saved locally first, then the
                            // SDK device entity is saved for the user.
                            deviceRequest
                                .flatMapCompletable { updatedDevice -> databaseDeviceManager.savePhysicalDeviceCompletable(LinkdataMapper.INSTANCE.toDatabaseUserDevice(updatedDevice)) }
                                .andThen(
                                    databaseDeviceManager.saveDeviceCompletable(
                                        user,
                                        DeviceEntityMapper.COMPANION.toDatabase(userDeviceSdk),
                                        true
                                    )
                                )
                        }
                } else {
                    Completable.complete()
                }
            }
    }

    /**
     * defer reads the feature flag at subscription time, which is after the server upload
     * succeeded; with the flag off this step completes at once.
     */
    private fun measuresDeferred(dataDate: Date, measures: Map<Int, Number>): Completable {
        return Completable.defer {
            if (WearableFeatureFlags.ShowSamsungHealth) {
                uploadToSamsungHealth(dataDate, measures)
            } else {
                Completable.complete()
            }
        }
    }

    /**
     * Starts a measurement with the stored password and checks that the scale's current profile is
     * this session's profile. It pushes age, height and gender to the scale only when they differ.
     * It then collects the recorded weights, keeps this profile's ones and stores each in the
     * local database. A profile mismatch fails with BadProfileNumberException, and having no kept
     * weight fails with NoSuchElementException.
     */
    private fun doStartWeightMeasurement(device: SdkGenericDevice?,
                                         profile: DatabaseUserInfo?,
                                         userMeasures: UserMeasures): Completable {
        return bluetoothSdkManager.startScaleWeightMeasurement(device, password)
                .andThen(bluetoothSdkManager.getScaleProfileData(device))
                    .flatMapCompletable { scaleProfileData ->
                        Logger.debug(TAG, "doStartWeightMeasurement:done -> $scaleProfileData")

                        if (scaleProfileData.index == scaleProfile) {
                            val birthDateCalendar: Calendar = Calendar.getInstance()
                            // A missing birth date falls back to epoch 0, which gives a large age
                            // that the clamp below caps at 85.
                            birthDateCalendar.timeInMillis = profile?.getBirthDate() ?: 0L
                            val currentDateCalendar: Calendar = Calendar
                                .getInstance()
                            var age: Int = AgeCalculator.Companion().ageInYearsCalendar(
                                birthDateCalendar,
                                currentDateCalendar
                            )
                            // Age is clamped to 10..85; for example, 7 becomes 10.
                            if (age < 10) {
                                age = 10
                            } else if (age > 85) {
                                age = 85
                            }
                            // Height is clamped to 100..220; for example, 230 becomes 220.
                            var height: Int = userMeasures.readHeight()
                            if (height < 100) {
                                height = 100
                            } else if (height > 220) {
                                height = 220
                            }
                            // A missing gender counts as "male" and gives 1; any other value gives
                            // 2.
                            val gender: Int = if ("male" == (profile?.getGender()
                                    ?: "male")
                            ) {
                                1
                            } else {
                                2
                            }
                            // The profile upload is skipped only when height, age and gender on
                            // the scale are all present and equal to the computed values. Any null
                            // or difference rewrites the profile.
                            if (scaleProfileData.height != null
                                && scaleProfileData.height == height
                                && (scaleProfileData.age != null
                                        && scaleProfileData.age == age)
                                && (scaleProfileData.gender != null
                                        && scaleProfileData.gender == gender)
                            ) {
                                Completable.complete()
                            } else {
                                bluetoothSdkManager.uploadScaleProfile(device, scaleProfile, gender, age, height)
                            }
                        } else {
                            Completable.error(BadProfileNumberException())
                        }
                    }
                    .andThen(bluetoothSdkManager.finishScaleWeightMeasurement(device, scaleProfile))
                    .toList()
                    .flatMapCompletable { weights ->
                        Logger.debug(TAG, "finishScaleWeightMeasurement:onComplete()")
                        // The collected pairs are filtered to those whose weight and extra data
                        // both carry a profile number, agree with each other and match
                        // scaleProfile. Pairs for other profiles on the scale are dropped.
                        val allWeights = mutableListOf<Pair<ScaleWeightData, ScaleWeightAppendData>>()

                        for (weightpair in weights) {
                            Logger.debug(TAG, "finishScaleWeightMeasurement:foreach()")
                            val weight: ScaleWeightData = weightpair.first
                            val appendData: ScaleWeightAppendData = weightpair.second

                            Logger.debug(TAG, "Weight data = $weight")
                            Logger.debug(TAG, "Weight Append data = $appendData")
                            Logger.debug(TAG, "---------------------------")

                            if (weight.hasProfileNumber() && appendData.hasProfileNumber() && weight.profileNumber == appendData.profileNumber && scaleProfile == weight.profileNumber) {
                                allWeights.add(weightpair)
                            }
                        }

                        // Counts only the kept pairs, for the end analytics event.
                        syncedCount = allWeights.size

                        if (allWeights.isNotEmpty()) {
                            val data = allWeights[0].first
                            // The first kept pair's weight becomes the user's latest weight in
                            // grams; for example, 72.5 gives 72500. This is written while the list
                            // is processed, before any insert below.
                            userMeasures.writeWeight((data.weight * 1000F).toInt())
                            databaseUserManager.saveUserMeasures(userMeasures)

                            val completables = mutableListOf<Completable>()
                            for (weightPair in allWeights) {
                                val data1 = weightPair.first
                                val data2 = weightPair.second
                                val weightInGrams = (data1.weight * 1000F).toInt()
                                // Each insert runs only when its Completable is subscribed, and
                                // concat subscribes them one at a time in list order.
                                completables.add(Completable.create { emitter ->
                                    Logger.debug(TAG, "Weight DATE = " + data1.date)
                                    // Bone mass becomes a percentage of body weight; for example,
                                    // 3.0 over 75.0 gives 4.0.
                                    val boneMassRatio = data2.bonesDensity * 100 / data1.weight
                                    databaseUserManager.insertWeightMeasure(
                                        data1.date, data1.date,
                                        weightInGrams, data2.bodyFatRatio, data2.bodyWaterRatio, boneMassRatio, data2.muscleMassRatio,
                                        false
                                    )
                                    emitter.onComplete()
                                })
                            }

                            Completable.concat(completables)
                        } else {
                            // Having no kept weight fails the chain, which then ends in the error
                            // callback of startWeighing.
                            Logger.logThrowable(TAG, "Weights is empty, but it's not expected for the first weighting", Throwable())
                            Completable.error(NoSuchElementException())
                        }
                    }
    }

    /**
     * Sends nothing while no first-of-day flag is set. Otherwise it logs success, that flag and
     * syncedCount as a string.
     */
    private fun sendWeighingEndedAnalytics(isSuccessful: Boolean) {
        firstOfDayEvent?.apply {
            firebaseAnalyticsManager.logEvent("weighing_ended", BooleanAnalyticsParam("is_successful", isSuccessful),
                                       this,
                                       StringAnalyticsParam("nb_weighing_synced", syncedCount.toString()))
        }
    }

    /**
     * Inserts every grouped measure into the local database when subscribed, then completes. An
     * insert that throws fails the Completable.
     */
    private fun saveMeasureMapRx(mapBodyMeasure: Map<String, BodyMeasure>): Completable {
        return Completable.create { emitter ->
            for (bodyMeasure in mapBodyMeasure.values) {
                databaseUserManager.insertBodyMeasure(BodyMeasureMapper.Companion().toDbBodyMeasure(bodyMeasure))
            }
            emitter.onComplete()
        }
    }

    /**
     * Log tag used by every log call in this class.
     */
    companion object Holder { private const val TAG = "GetWeightPresenter" }
}
