/*
 * Pairs one detected Bluetooth device with the signed-in account and reports progress to the
 * screen. start stores the device, builds a UserDeviceSdk, disconnects leftovers, copies the
 * user's identity and body measures into userSettings, and only then calls startConnect.
 * startConnect runs a retrying RxJava chain: connect, check OTA mode, read or prepare settings,
 * write user settings, then either register the device with the server and local database or, for
 * the SCALE700 family, pair scale profiles. Progress goes to pairingStepLiveData and failures to
 * pairingErrorLiveData plus analytics. A one-thread scheduled executor enforces an overall timeout
 * that cancels the chain.
 */
package com.torrodex.decathlonconnect.screens.pairing.pairing;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.torrodex.component.data.member.model.Identity;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.data.ScaleProfile;
import dec.geo.sdk.businesslayer.data.productsettings.veryfit.ProductSettingsIDO;
import dec.geo.sdk.businesslayer.data.usersettings.UserSettingsGeneric;
import dec.geo.sdk.businesslayer.device.BuisinessDevice;
import dec.geo.sdk.generic.devices.DeviceType;
import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.generic.exceptions.NoSuchMethodForThisDeviceException;
import dec.geo.sdk.hardwarelayer.SdkPhysicalDevice;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.utils.logger.RxLogBus;

import io.reactivex.Flowable;
import io.reactivex.observers.DisposableSingleObserver;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import unnamed.DeviceFeatures;
import unnamed.AnalyticsParam;
import unnamed.BaseViewModel;
import unnamed.BooleanAnalyticsParam;
import kotlin.collections.CollectionsKt;
import unnamed.DatabaseUserDevice;
import unnamed.DeviceEntityMapper;
import unnamed.GoalData;
import unnamed.LinkdataMapper;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserManager;
import unnamed.DateHelper;
import unnamed.ProductNameParam;
import unnamed.DeviceLinkingManager;
import unnamed.DeviceModelAnalyticsParam;
import unnamed.FirebaseAnalyticsManager;
import unnamed.HeartRateDefaults;
import unnamed.LinkdataRepository;
import unnamed.LogBusListener;
import unnamed.NotificationScheduler;
import unnamed.SdkManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.MutableLiveData;
import unnamed.AccountProvider;
import io.reactivex.Completable;
import org.reactivestreams.Publisher;
import unnamed.RxSchedulers;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.rx2.RxConvertKt;
import unnamed.UserStateStore;
import io.reactivex.disposables.Disposable;
import unnamed.UserMeasures;

public final class PairingViewModel extends BaseViewModel {
    /**
     * Collaborators injected by the constructor. bluetoothSdkManager connects, checks OTA mode,
     * syncs state, reads beacon info, pairs scales and disconnects; geonauteSdkManager reads and
     * writes product and user settings.
     */
    public final Application application;
    public final GeonauteSdkManager bluetoothSdkManager;
    public final SdkManager geonauteSdkManager;
    public final DatabaseDeviceManager databaseDeviceManager;
    public final AccountProvider preferencesAccountManager;
    public final LinkdataRepository linkdataRequestsManager;
    public final NotificationScheduler bluetoothStateCentralizer;
    public final FirebaseAnalyticsManager firebaseAnalyticsManager;
    public final DeviceLinkingManager deviceLinkingManager;
    public final DatabaseUserManager databaseUserManager;
    /**
     * Analytics event name shared by the success report in startConnect and the failure report in
     * reportError, so both outcomes land under one event.
     */
    public final String pairingEndedFirebaseEventKey = "pairing_ended";
    /**
     * Values in milliseconds. The default of 60000 is both the overall budget for non-scale
     * families and the per-attempt limit inside connectDevice and the OTA firmware check. SCALE700
     * gets an overall budget of 45000.
     */
    public final long pairingTimeoutDefault = 60 * 1000;
    public final long pairingTimeoutForScale = 45 * 1000;
    public final long settingsTimeout = 60 * 1000;
    /**
     * onPairingTimeout runs on this executor's single thread rather than the main thread, which is
     * why it uses postValue.
     */
    public final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(1);
    public final String LOG_TAG = PairingViewModel.class.getSimpleName();
    /**
     * Handle of the pending overall timeout. It is replaced by each scheduleTimeout call and
     * checked by onPairingTimeout, so a task cancelled just before it fires does nothing.
     */
    public ScheduledFuture<?> timeoutRunnable = null;
    /**
     * start sets these four fields before anything else reads them. genericDevice is set later,
     * once a connection succeeds.
     */
    public ConfigDeviceScanFamily deviceFamily;
    public SdkPhysicalDevice deviceDetected;
    public ConfigDeviceModel deviceModel;
    public UserDeviceSdk userDeviceSdk;
    /**
     * The one live pairing chain. It is disposed before a new subscription, on timeout and in
     * disposeAll.
     */
    public DisposableSingleObserver<Boolean> pairingSubscription;
    public SdkGenericDevice genericDevice;
    /**
     * One instance filled by applyIdentity and applyMeasures during start and written to the
     * device near the end of runPostConnectSteps. Identity and measures must therefore be applied
     * before connecting.
     */
    public final UserSettingsGeneric userSettings = new UserSettingsGeneric();

    public final MutableLiveData<PairingStep> pairingStepLiveData = new MutableLiveData<>();
    public final MutableLiveData<CustomException> pairingErrorLiveData = new MutableLiveData<>();
    /**
     * Set from the pairing result before CONNECTED is posted, so observers of that step read the
     * final value. Scale pairing always yields false.
     */
    public boolean inOtaMode = false;
    /**
     * Holds the isRetryMode argument passed to start.
     */
    public boolean isScanCard = false;
    public boolean isScanCardManual = false;

    /**
     * In a full run the steps are posted as CONNECT, CONNECTED on link, GET_SETTINGS, then
     * CONNECTED again on overall success, or ERROR on failure or timeout.
     */
    public enum PairingStep {
        IDLE,
        CONNECT,
        CONNECTED,
        GET_SETTINGS,
        ERROR
    }

    /**
     * Exposes the mutable error stream as read-only LiveData so only this class can post to it.
     */
    public final LiveData<CustomException> getErrorLiveData() {
        return pairingErrorLiveData;
    }

    public final LiveData<PairingStep> getStepLiveData() {
        return pairingStepLiveData;
    }

    /**
     * Returns the descriptor that pairing fills with model id, firmware and beacon values as the
     * steps run.
     */
    public final UserDeviceSdk getUserDeviceSdk() {
        return userDeviceSdk;
    }

    public final boolean isInOtaMode() {
        return inOtaMode;
    }

    /**
     * Only stores the collaborators. No pairing work starts until start is called.
     */
    public PairingViewModel(
            Application application,
            GeonauteSdkManager bluetoothSdkManager,
            SdkManager geonauteSdkManager,
            DatabaseDeviceManager databaseDeviceManager,
            AccountProvider preferencesAccountManager,
            LinkdataRepository linkdataRequestsManager,
            NotificationScheduler bluetoothStateCentralizer,
            FirebaseAnalyticsManager firebaseAnalyticsManager,
            DeviceLinkingManager deviceLinkingManager,
            DatabaseUserManager databaseUserManager
    ) {
        this.application = application;
        this.bluetoothSdkManager = bluetoothSdkManager;
        this.geonauteSdkManager = geonauteSdkManager;
        this.databaseDeviceManager = databaseDeviceManager;
        this.preferencesAccountManager = preferencesAccountManager;
        this.linkdataRequestsManager = linkdataRequestsManager;
        this.bluetoothStateCentralizer = bluetoothStateCentralizer;
        this.firebaseAnalyticsManager = firebaseAnalyticsManager;
        this.deviceLinkingManager = deviceLinkingManager;
        this.databaseUserManager = databaseUserManager;
    }

    /**
     * Cancels the timeout, then disconnects every device when DttSync is true or Bluetooth is on.
     * Every call shown passes true, so it always disconnects.
     */
    public final void endFlow(boolean DttSync) {
        cancelTimeoutTask();
        if (DttSync || bluetoothStateCentralizer.isBluetoothEnabled()) {
            bluetoothSdkManager.disconnectAll();
        }
    }

    /**
     * cancel(true) may interrupt the timeout task if it is already running. The field keeps the
     * cancelled future, which makes onPairingTimeout's isCancelled check return true.
     */
    public final void cancelTimeoutTask() {
        if (timeoutRunnable != null) {
            timeoutRunnable.cancel(true);
        }
    }

    /**
     * Entry point. The fields must be set before buildUserDeviceSdk, which reads deviceModel and
     * deviceDetected. Any previous timeout and any open connections are cleared before the new
     * attempt.
     */
    public final void start(ConfigDeviceScanFamily deviceFamily, SdkPhysicalDevice deviceDetected, ConfigDeviceModel deviceModel, boolean isRetryMode, boolean isScanCardManual) {
        this.deviceFamily = deviceFamily;
        this.deviceDetected = deviceDetected;
        this.deviceModel = deviceModel;
        this.isScanCard = isRetryMode;
        this.isScanCardManual = isScanCardManual;
        userDeviceSdk = buildUserDeviceSdk();

        endFlow(true);

        // The identity coroutine is converted to a Single and its identity is applied. Measures
        // for the stored account id are then loaded and applied, and startConnect runs only when
        // both complete. A failure anywhere, such as an unparsable birthdate, posts ERROR and no
        // connection is attempted.
        RxConvertKt.asSingle(UserStateStore.create().fetchIdentity(), EmptyCoroutineContext.INSTANCE)
                .map(member -> member.getIdentity())
                .flatMapCompletable(this::applyIdentity)
                .andThen(databaseUserManager.getUserMeasures(preferencesAccountManager.getAccountId()))
                .flatMapCompletable(this::applyMeasures)
                .doOnComplete(this::startPairingAfterMeasures)
                .subscribe(() -> { }, e -> {
                    Logger.logThrowable(LOG_TAG, "start: error", e);
                    pairingStepLiveData.postValue(PairingStep.ERROR);
                    // SDK errors are reported as they are. Anything else is wrapped as
                    // SDKERROR_CONNECT_ERROR using the device type derived from the model.
                    if (e instanceof CustomException) {
                        reportError((CustomException) e);
                    } else {
                        DeviceType type = DeviceType.fromSdkDeviceType(deviceModel.getSdkDeviceType());
                        reportError(new CustomException(SdkError.SDKERROR_CONNECT_ERROR, type, "Unknown connection error", null));
                    }
                });
    }

    /**
     * The timer is scheduled before subscribing, so it bounds the whole chain including all
     * retries, for example 45 seconds for SCALE700 and 60 seconds otherwise.
     */
    public final void startConnect() {
        scheduleTimeout(deviceFamily == ConfigDeviceScanFamily.SCALE700 ? pairingTimeoutForScale : pairingTimeoutDefault);
        Single<Boolean> pairingAction;
        if (deviceFamily == ConfigDeviceScanFamily.SCALE700) {
            pairingAction = connectWithRetryAndScales();
        } else {
            pairingAction = connectWithRetry();
        }

        // Disposing the previous chain first keeps only one pairing attempt talking to the device.
        disposeSubscription(pairingSubscription);
        // The chain runs on the background scheduler while its results are delivered on the main
        // thread.
        pairingSubscription = pairingAction.subscribeOn(RxSchedulers.scheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isInOTAMode) {
                        Logger.debug(LOG_TAG, "successfully paired, isInOTA=" + isInOTAMode);
                        inOtaMode = isInOTAMode;
                        // Cancelling the timer before reporting success stops a late timeout from
                        // posting ERROR over a successful pairing.
                        cancelTimeoutTask();
                        firebaseAnalyticsManager.logEvent(pairingEndedFirebaseEventKey,
                                new BooleanAnalyticsParam("is_successful", true),
                                new BooleanAnalyticsParam("error_occurred", false),
                                new DeviceModelAnalyticsParam(deviceModel)
                        );
                        pairingStepLiveData.postValue(PairingStep.CONNECTED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        pairingStepLiveData.postValue(PairingStep.ERROR);
                        // Cancels the timer and disconnects so the device is not left connected
                        // after a failed attempt.
                        endFlow(true);
                        Logger.logThrowable(LOG_TAG, "startConnect: error", e);
                        firebaseAnalyticsManager.logException(e, deviceFamily.name());
                        if (e instanceof CustomException) {
                            reportError((CustomException) e);
                        } else {
                            DeviceType type = DeviceType.fromSdkDeviceType(deviceModel.getSdkDeviceType());
                            CustomException errorWrap = new CustomException(SdkError.SDKERROR_CONNECT_ERROR, type, "Unknown connection error", null);
                            reportError(errorWrap);
                        }
                    }
                });
    }

    /**
     * Also removes the log bus listeners registered under this instance in connectDevice and
     * getSettingsFlow.
     */
    public final void disposeAll() {
        disposeSubscription(pairingSubscription);
        RxLogBus.unregister(this);
    }

    /**
     * Tolerates null and already-disposed subscriptions, so it can be called repeatedly.
     */
    public final void disposeSubscription(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Every connectDevice error waits 5 seconds and resubscribes the whole connect chain, posting
     * CONNECT again. Only the overall timeout stops the loop. Device info is then registered once,
     * after a successful connection.
     */
    public final Single<Boolean> connectWithRetry() {
        return connectDevice()
                .retryWhen(this::delayRetryOnError)
                .flatMap(this::retrieveInfoAfterConnect);
    }

    /**
     * Same retry policy. Afterwards scale profiles are paired and logged instead of registering
     * device info, and the result is always false.
     */
    public final Single<Boolean> connectWithRetryAndScales() {
        return connectDevice()
                .retryWhen(this::delayRetryOnConnectError)
                .flatMap(this::loadScaleProfiles)
                .flatMap(this::logScaleProfiles);
    }

    /**
     * Posts CONNECT and registers the log listener, then connects with at most 60 seconds per
     * attempt. The second connect argument is true only when the model requires a name check and
     * the detected name does not match it. A timeout here counts as an error and triggers a retry.
     */
    public final Single<Boolean> connectDevice() {
        return notifyStep(PairingStep.CONNECT)
                .andThen(Completable.create(it -> {
                    Logger.debug(LOG_TAG, "--> connect");
                    // Runs again on every retry, registering the listener for CONNECT_TO_DEVICE
                    // under this instance.
                    RxLogBus.subscribeAll(ConfigCommandIdentifier.CONNECT_TO_DEVICE, this, LogBusListener.INSTANCE);
                    it.onComplete();
                }))
                .andThen(
                        bluetoothSdkManager.connectDeviceWithTimeout(deviceDetected, deviceModel.requiresNameCheck() && !deviceModel.matchesName(deviceDetected.getName()))
                                .timeout(pairingTimeoutDefault, TimeUnit.MILLISECONDS)
                                .flatMap(this::onDeviceConnected)
                                .flatMap(this::runPostConnectSteps)
                );
    }

    /**
     * genericDevice must be stored before the OTA check, because every later step reads this field
     * rather than receiving the device as an argument.
     */
    private SingleSource<Boolean> onDeviceConnected(SdkGenericDevice sdkGenericDevice) {
        Logger.debug(LOG_TAG, "onSuccess sdkGenericDevice=" + sdkGenericDevice);
        genericDevice = sdkGenericDevice;
        return notifyStep(PairingStep.CONNECTED).andThen(checkOtaMode(sdkGenericDevice));
    }

    public final Single<Boolean> checkOtaMode(SdkGenericDevice genericDevice) {
        return bluetoothSdkManager.isInOtaMode(genericDevice);
    }

    /**
     * Builds one command. For a device in OTA mode it is the OTA firmware-check flow; otherwise it
     * is the settings flow. IDO devices add a product-settings round trip, and every device ends
     * with a user-settings write. For example, an IDO device not in OTA runs: GET_SETTINGS, state
     * sync, beacon info, read product settings, write them back, write user settings.
     */
    private SingleSource<Boolean> runPostConnectSteps(Boolean isInOTAMode) {
        Logger.debug(LOG_TAG, "onSuccess connected=" + deviceDetected + " isInOTAMode=" + isInOTAMode);

        Completable nextCommand;

        if (isInOTAMode) {
            nextCommand = getOtaSettingsFlow();
        } else {
            nextCommand = getSettingsFlow();
        }

        if (userDeviceSdk.getAppCategory() == ConfigDeviceCategory.IDO) {
            nextCommand = withProductSettings(nextCommand);
        }

        nextCommand = nextCommand.andThen(geonauteSdkManager.setUserSettings(genericDevice, userSettings));
        // Devices that do not implement one of the commands above still pair. Only
        // NoSuchMethodForThisDeviceException or a CustomException carrying
        // SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE is swallowed; any other error fails the attempt
        // and triggers a retry.
        nextCommand = nextCommand.onErrorResumeNext(e -> {
            if (e instanceof NoSuchMethodForThisDeviceException ||
                    (e instanceof CustomException && ((CustomException) e).getErrorType() == SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE)) {
                return Completable.complete();
            }
            return Completable.error(e);
        });

        // The OTA flag passes through unchanged, so it reaches onSuccess as isInOtaMode.
        return nextCommand.andThen(Single.just(isInOTAMode));
    }

    /**
     * Reads the product settings, forces the heart rate mode update flag and mode value, and
     * writes them back using the HEAVY settings type. The cast to ProductSettingsIDO expects the
     * IDO reply type, and a failing cast is not one of the errors runPostConnectSteps ignores.
     */
    public final Completable withProductSettings(Completable nextCommand) {
        nextCommand = nextCommand
                .andThen(geonauteSdkManager.getProductSettings(genericDevice))
                .map(productSettings -> {
                    ProductSettingsIDO settingsIDO = (ProductSettingsIDO) productSettings;
                    settingsIDO.setHeartRateModeUpdate(true);
                    settingsIDO.setHeartRateMode(136);
                    return productSettings;
                })
                .flatMapCompletable(productSettings -> geonauteSdkManager.setProductSettings(genericDevice, productSettings, BuisinessDevice.ProductSettingsType.HEAVY));

        return nextCommand;

    }

    /**
     * Used instead of getSettingsFlow when the device is in OTA mode. After storing the model id,
     * it asks the linkdata repository to check the firmware for userDeviceSdk, with a 60 second
     * limit.
     */
    public final Completable getOtaSettingsFlow() {
        return notifyStep(PairingStep.GET_SETTINGS)
                /*
                 * Retrieving device model id from resources, needed for OTA
                 */
                .andThen(Completable.create(it -> {
                    // The model id needed for OTA is the model's model id resource.
                    // If parseInt fails, only the numeric id is skipped; the string model id has
                    // already been set.
                    final String modelVariantSdk = userDeviceSdk.getAppModel().getModelId(application);
                    userDeviceSdk.setDeviceModelStr(modelVariantSdk);
                    try {
                        userDeviceSdk.setDeviceModel(Integer.parseInt(modelVariantSdk));
                    } catch (NumberFormatException e) {
                        Logger.logThrowable(LOG_TAG, "setDeviceModelId() failed", e);
                    }
                    it.onComplete();
                }))
                .andThen(
                        linkdataRequestsManager
                                .checkFirmwareCompletable(userDeviceSdk, true)
                                .timeout(pairingTimeoutDefault, TimeUnit.MILLISECONDS)
                )
                /*
                 * logging some info for OTA
                 */
                .doOnComplete(() -> {
                    // Runs only if the firmware check completes. It logs the values the OTA screen
                    // relies on.
                    Logger.info(LOG_TAG, "retrieveInfoNeededForOTA complete");
                    Logger.debug(LOG_TAG, "modelID is " + userDeviceSdk.getDeviceModelStr());
                    Logger.debug(LOG_TAG, "firmwareVersion is " + userDeviceSdk.getDeviceFirmwareVersion());
                    Logger.debug(LOG_TAG, "linkdataFirmwareId is " + userDeviceSdk.getDeviceFirmwareId());
                });
    }

    /**
     * The state sync is capped by settingsTimeout, and beacon info is fetched only after it
     * completes. A no-such-method error from the sync is swallowed here, which also skips the
     * beacon read. Any other error fails the attempt and leads to a retry.
     */
    public final Completable getSettingsFlow() {
        return notifyStep(PairingStep.GET_SETTINGS)
                .andThen(Completable.create(it -> {
                    RxLogBus.subscribeAll(ConfigCommandIdentifier.GET_FIRMWARE_VERSION, this, LogBusListener.INSTANCE);
                    it.onComplete();
                }))
                /*
                 * Settings
                 */
                .andThen(bluetoothSdkManager
                        .syncDeviceState(application, genericDevice, userDeviceSdk, true, false)
                        .timeout(settingsTimeout, TimeUnit.MILLISECONDS)
                )
                .andThen(bluetoothSdkManager
                        // Getting beacon info
                        .getBeaconInfo(genericDevice)
                        .flatMapCompletable(beaconInfo -> {
                            // Copying uuid, minor and major into userDeviceSdk makes them part of
                            // the entity that retrieveDeviceInfo saves through DeviceEntityMapper.
                            userDeviceSdk.setUuid(beaconInfo.getUuid());
                            userDeviceSdk.setMinor(beaconInfo.getMinor());
                            userDeviceSdk.setMajor(beaconInfo.getMajor());
                            return Completable.complete();
                        })
                )
                .onErrorResumeNext(throwable -> {
                    if (!(throwable instanceof NoSuchMethodForThisDeviceException) &&
                            !(throwable instanceof CustomException && ((CustomException) throwable).getErrorType() == SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE)) {
                        return Completable.error(throwable);
                    }
                    return Completable.complete();
                });
    }

    /**
     * Schedules onPairingTimeout once. Any earlier task must already be cancelled; start does this
     * through endFlow.
     */
    public final void scheduleTimeout(long timeout) {
        timeoutRunnable = scheduledExecutor.schedule(
                this::onPairingTimeout,
                timeout,
                TimeUnit.MILLISECONDS
        );
    }

    /**
     * Fires when no success has cancelled the timer. Disposing the subscription first means the
     * observer's onError is not also called. The UI then sees ERROR, the device is disconnected,
     * and a SDKERROR_TIMEOUT error is reported with the device type from userDeviceSdk.
     */
    private void onPairingTimeout() {
        if (timeoutRunnable != null && !timeoutRunnable.isCancelled()) {
            // timeout reached, so we notify SDK
            CustomException customException =
                    new CustomException(
                            SdkError.SDKERROR_TIMEOUT,
                            DeviceType.fromSdkDeviceType(userDeviceSdk.getSdkDeviceType()),
                            "DKTC Timeout triggered",
                            null
                    );
            Logger.logThrowable(LOG_TAG, "", customException);
            firebaseAnalyticsManager.logException(customException, deviceFamily.name());
            disposeSubscription(pairingSubscription);
            pairingStepLiveData.postValue(PairingStep.ERROR);
            cancelTimeoutTask();
            bluetoothSdkManager.disconnectAll();
            reportError(customException);
        }
    }

    /**
     * The OTA flag from connectDevice is ignored. Scale pairing runs on the stored genericDevice.
     */
    private SingleSource<List<ScaleProfile>> loadScaleProfiles(Boolean inOTAMode) {
        return bluetoothSdkManager.pairScale(genericDevice);
    }

    /**
     * Logs each profile and returns false, which onSuccess stores as inOtaMode.
     */
    private SingleSource<Boolean> logScaleProfiles(List<ScaleProfile> profiles) {
        for (ScaleProfile profile : profiles) {
            Logger.debug(LOG_TAG, profile.toString());
        }
        return Single.just(false);
    }

    /**
     * Maps each error to a 5 second timer. The timer never errors and this stream does not
     * complete on its own, so retryWhen keeps resubscribing for as long as errors arrive.
     */
    private Publisher<Long> delayRetryOnError(Flowable<Throwable> throwable) {
        return throwable.flatMapSingle(it -> Single.timer(5, TimeUnit.SECONDS));
    }

    /**
     * Same 5 second unbounded retry rule as delayRetryOnError, used by the scale chain.
     */
    private Publisher<Long> delayRetryOnConnectError(Flowable<Throwable> throwable) {
        return throwable.flatMapSingle(it -> Single.timer(5, TimeUnit.SECONDS));
    }

    private SingleSource<Boolean> retrieveInfoAfterConnect(Boolean isInOTAMode) {
        return retrieveDeviceInfo().andThen(Single.just(isInOTAMode));
    }

    /**
     * Looks for a stored device of this account matching model exactly, serial ignoring case, and
     * user. A serial of "ab12" matches a stored "AB12". With no match, a new UserDevice is built
     * from the values read during pairing. The server response is then saved locally and the local
     * entity is updated from userDeviceSdk.
     */
    public final Completable retrieveDeviceInfo() {
        return Single.create((SingleEmitter<UserDevice> emitter) -> {
                    final List<DatabaseUserDevice> databaseDevices = databaseDeviceManager.getPhysicalDevices(preferencesAccountManager.getAccountId());
                    final List<UserDevice> userDevices = databaseDevices.stream().map(LinkdataMapper.INSTANCE::toUserDevice).collect(Collectors.toList());
                    String modelIdRetrieved = userDeviceSdk.getDeviceModelStr();
                    String firmwareIdRetrieved = userDeviceSdk.getDeviceFirmwareId();
                    String serialNumberRetrieved = userDeviceSdk.getDeviceSerialNumber();
                    final UserDevice currentDevice = userDevices.stream()
                            .filter(item -> Objects.equals(item.getModel(), modelIdRetrieved))
                            .filter(item -> StringsKt.equals(item.getSerial(), serialNumberRetrieved, true))
                            .filter(item -> Objects.equals(item.getUser(), preferencesAccountManager.getAccountId()))
                            .findFirst()
                            .orElse(null);

                    // The newly built device has no id, so the next step creates it on the server
                    // instead of updating it.
                    if (currentDevice == null) {
                        final UserDevice userDevice = new UserDevice();
                        userDevice.setModel(modelIdRetrieved);
                        userDevice.setFirmware(firmwareIdRetrieved);
                        userDevice.setSerial(serialNumberRetrieved);
                        userDevice.setUser(preferencesAccountManager.getAccountId());
                        emitter.onSuccess(userDevice);
                    } else {
                        emitter.onSuccess(currentDevice);
                    }
                })
                .flatMap(userDevice -> {
                    SingleSource<UserDevice> request;
                    // A stored device with an id is updated on the server. Otherwise it is
                    // created, and the returned copy is the one saved locally.
                    if (userDevice.getId() != null) {
                        request = linkdataRequestsManager.updateUserDevice(userDevice);
                    } else {
                        request = linkdataRequestsManager.createUserDevice(userDevice);
                    }
                    return request;
                })
                .flatMapCompletable(userDevice -> databaseDeviceManager.savePhysicalDeviceCompletable(LinkdataMapper.INSTANCE.toDatabaseUserDevice(userDevice)))
                .andThen(
                        databaseDeviceManager.updateUserDevice(
                                preferencesAccountManager.getAccountId(),
                                DeviceEntityMapper.COMPANION.toDatabase(userDeviceSdk),
                                userDeviceSdk.getAppModel().getIdentifier()
                        )
                )
                ;
    }

    /**
     * Disconnects first, then starts linking only for IDO devices on the background scheduler.
     * Other categories complete at once.
     */
    public final Completable linkDeviceIfIdo() {
        endFlow(true);
        if (deviceModel.getCategory() == ConfigDeviceCategory.IDO) {
            return deviceLinkingManager
                    .observeDeviceLinking(true)
                    .subscribeOn(RxSchedulers.scheduler())
                    .observeOn(AndroidSchedulers.mainThread());
        } else {
            return Completable.complete();
        }
    }

    /**
     * Reads deviceModel and deviceDetected, so those fields must be set first. Goal and feature
     * sets come from the model, while type, connectivity, name and address come from the scan
     * result.
     */
    public final UserDeviceSdk buildUserDeviceSdk() {
        UserDeviceSdk result = new UserDeviceSdk();
        result.setAppModel(deviceModel);
        result.setAppCategory(deviceModel.getCategory());
        result.setSdkCategory(deviceDetected.getDeviceType());
        result.setConnectivity(deviceDetected.getConnectivityType());
        result.setSdkDeviceName(deviceDetected.getName());
        result.setSdkMacAddress(deviceDetected.getMacAddress());
        result.setGoal(new GoalData(deviceModel.getGoalType()));
        result.setFeatures(new DeviceFeatures(deviceModel.getSettingsTypes()));
        return result;
    }

    /**
     * Always logs is_successful false and error_occurred true with the product family. error_id is
     * added only for a non-null exception, and the exception, null or not, is posted to the UI.
     */
    public final void reportError(CustomException e) {
        final ArrayList<AnalyticsParam> eventParam = CollectionsKt.arrayListOf(new BooleanAnalyticsParam("is_successful", false),
                new BooleanAnalyticsParam("error_occurred", true),
                new ProductNameParam(deviceFamily));
        if (e != null) {
            int errorId = e.getErrorType().getErrorCode();
            eventParam.add(new AnalyticsParam("error_id", String.valueOf(errorId)));
        }
        firebaseAnalyticsManager.logEventWithParams(pairingEndedFirebaseEventKey, eventParam);
        pairingErrorLiveData.postValue(e);
    }

    /**
     * Posts when subscribed rather than when built, so a retried chain posts its step again.
     * Several postValue calls made before the main thread runs deliver only the latest one.
     */
    public final Completable notifyStep(PairingStep step) {
        return Completable.create(emitter -> {
            pairingStepLiveData.postValue(step);
            emitter.onComplete();
        });
    }

    /**
     * The birthdate must be in yyyy-MM-dd form; otherwise parsing throws and start reports an
     * error. The stored millis are midnight UTC of that day, for example 1990-05-10 becomes
     * 1990-05-10T00:00Z. Any gender other than MALE is stored as not male.
     */
    public final Completable applyIdentity(Identity identity) {
        return Completable.fromRunnable(() -> {
            final Locale locale = Locale.getDefault();
            DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd", locale);
            LocalDate dob = LocalDate.parse(identity.getBirthdate(), formatter);
            int age = DateHelper.getAge(dob);
            boolean isMale = identity.getGender() == Identity.Gender.MALE;
            userSettings.setBirthDateInMillis(dob.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
            userSettings.setAge(age);
            userSettings.setMale(isMale);
        });
    }

    /**
     * Null measures leave userSettings unchanged apart from identity values. Weight is divided by
     * 1000 before storing, so 72000 becomes 72.
     */
    public final Completable applyMeasures(UserMeasures measures) {
        return Completable.fromRunnable(() -> {
            if (measures != null) {
                Logger.debug(LOG_TAG, "fillUserSettingsHmValues() " + measures);
                userSettings.setHeight(measures.getHeight());
                userSettings.setWeight(measures.getWeight() / 1000);

                int hrMax = measures.readHrMax();
                int hrRest = measures.readHrRest();
                // Values below 20 are replaced with defaults. The maximum default uses the age set
                // by applyIdentity, which start's chain applies first.
                if (hrMax < 20) {
                    hrMax = HeartRateDefaults.defaultMaxHeartRate(userSettings.getAge().intValue());
                    Logger.debug(LOG_TAG, "Hrmax to small ! using default value : " + hrMax);
                }
                if (hrRest < 20) {
                    hrRest = HeartRateDefaults.defaultRestHeartRate();
                    Logger.debug(LOG_TAG, "hrRest to small ! using default value : " + hrRest);
                }
                userSettings.setHeartRateMax(hrMax);
                userSettings.setHeartRateRest(hrRest);
                userSettings.setStepLength(measures.readStrideLength());
            } else {
                Logger.warning(LOG_TAG, "fillUserSettingsHmValues() : No user measures found");
            }
        });
    }

    /**
     * Called from doOnComplete once identity and measures are applied. It begins the timed
     * connection chain.
     */
    private void startPairingAfterMeasures() {
        startConnect();
    }
}
