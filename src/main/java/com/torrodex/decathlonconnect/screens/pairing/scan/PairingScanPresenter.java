/*
 * Runs the device pairing screen. It first loads the user's profile and measures into a settings
 * object. It then scans for a device of the chosen family, connects to it, reads and writes
 * settings, registers the device locally and remotely, and hands a result bundle to the view.
 * pairAndFinish builds each attempt as an RxJava chain that runs on the io scheduler and reports
 * on the main thread; each stage sets step and calls updateStatusMessage so the view shows the
 * current stage. A one-thread scheduler runs a timeout that, unless cancelled, stops the scan,
 * marks step as ERROR and reports a failure, using physicalDevice to tell a missed scan from a
 * failed connection. The fields physicalDevice, deviceModel, genericDevice and userDevice are
 * filled as the chain advances and read by later stages, so those stages depend on that order.
 */
package com.torrodex.decathlonconnect.screens.pairing.scan;

import android.content.Context;
import android.os.Bundle;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceScanFamily;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.UserDevice;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.log.Logger;

import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.data.ScaleProfile;
import dec.geo.sdk.businesslayer.data.beacon.BeaconInfo;
import dec.geo.sdk.businesslayer.data.productsettings.ProductSettings;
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

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableSource;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import unnamed.AccountProvider;
import unnamed.BatteryStatusHelper;
import unnamed.DatabaseDeviceManager;
import unnamed.DatabaseUserInfo;
import unnamed.DatabaseUserManager;
import unnamed.DateHelper;
import unnamed.DeviceEntityMapper;
import unnamed.DeviceFeatures;
import unnamed.FirebaseAnalyticsManager;
import unnamed.HeartRateDefaults;
import unnamed.LinkdataMapper;
import unnamed.LinkdataRepository;
import unnamed.LogBusListener;
import unnamed.PairingScanPresenterContract;
import unnamed.PairingScanView;
import unnamed.PhoneState;
import unnamed.ProfileManager;
import unnamed.SdkManager;
import unnamed.UserMeasures;
import io.reactivex.Completable;

public class PairingScanPresenter implements PairingScanPresenterContract {

    /**
     * Log tag passed to every Logger call in this class.
     */
    public static final String TAG = PairingScanPresenter.class.getSimpleName();

    /**
     * Stages of a pairing attempt; updateStatusMessage maps each one to what the view shows, and
     * IDLE and ERROR leave the display as it is.
     */
    public enum PairingStep {
        IDLE, SCAN, CONNECT, CONNECTED, GET_SETTINGS, ERROR
    }

    public final DatabaseUserManager measureRepository;
    public final ProfileManager profileManager;
    public final LinkdataRepository userDeviceApi;
    public final DatabaseDeviceManager deviceRepository;
    public final AccountProvider userSession;
    public final FirebaseAnalyticsManager errorReporter;
    public final PhoneState phoneState;
    public final GeonauteSdkManager sdkManager;
    public final SdkManager sdkService;
    public final Context context;

    /**
     * Written by setStepAndRefresh as the chain advances and by the timeout and error handlers;
     * onResume restarts pairing when it reads ERROR.
     */
    public PairingStep step = PairingStep.IDLE;

    /**
     * Set by startPairing; selects the scale path and the 45 s timeout for SCALE700, and its name
     * is attached to every error report.
     */
    public ConfigDeviceScanFamily scanFamily;
    /**
     * When true, back presses are ignored and the result bundle asks for no firmware version
     * check.
     */
    public boolean autoConnect;
    public boolean setupUpgrade;
    /**
     * When true, onCloseRequested does nothing, so the user can't leave the pairing.
     */
    public boolean mandatory;
    public boolean fromResetPairingProcess;
    /**
     * Reset to null each time a scan subscribes and set when a device is found; on failure its
     * presence tells the view that a device was found but not paired.
     */
    public SdkPhysicalDevice physicalDevice;
    /**
     * Derived from the found device's type in setDeviceModel; connectToDevice needs it for the
     * bonding decision and the CONNECTED message shows its display name.
     */
    public ConfigDeviceModel deviceModel;
    /**
     * Connected device handle set in onDeviceConnected; every SDK call after the connection,
     * including the scale profile read, goes through it.
     */
    public SdkGenericDevice genericDevice;
    /**
     * Built in onDeviceReady, filled by the settings stages, then persisted by syncUserProfile;
     * the timeout report also reads its device type.
     */
    public UserDeviceSdk userDevice;
    /**
     * The running pairing chain; disposing it cancels that attempt, and each pairAndFinish
     * disposes the previous one before storing the new one.
     */
    public DisposableSingleObserver<Boolean> pairingObserver;
    public PairingScanView view;

    /**
     * Handle of the pending timeout, cancelled by cancelTimeout and checked by onScanTimeout
     * before it acts.
     */
    public ScheduledFuture<?> timeoutFuture;
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Filled from profile and measures before any scan starts, then written to the device in
     * onDeviceReady.
     */
    public final UserSettingsGeneric userSettings = new UserSettingsGeneric();

    /**
     * Only stores collaborators. attachView must be called before startPairing, since the battery
     * check and status messages call the view directly.
     */
    public PairingScanPresenter(GeonauteSdkManager sdkManager, SdkManager sdkService, DatabaseDeviceManager deviceRepository, AccountProvider userSession, Context context, LinkdataRepository userDeviceApi, PhoneState phoneState, FirebaseAnalyticsManager errorReporter, ProfileManager profileManager, DatabaseUserManager measureRepository) {
        this.sdkManager = sdkManager;
        this.sdkService = sdkService;
        this.deviceRepository = deviceRepository;
        this.userSession = userSession;
        this.context = context;
        this.userDeviceApi = userDeviceApi;
        this.phoneState = phoneState;
        this.errorReporter = errorReporter;
        this.profileManager = profileManager;
        this.measureRepository = measureRepository;
    }

    @Override
    public void attachView(PairingScanView view) {
        this.view = view;
    }

    /**
     * The screen is going away: the presenter keeps no reference to it.
     */
    public void detachView() {
        // Disposing the chain first keeps its callbacks from reaching the view after the reference
        // is cleared.
        disposeQuietly(pairingObserver);
        this.view = null;
    }

    @Override
    public void onStop() {
        // Only the timeout is cancelled here; any running scan or pairing chain keeps going.
        cancelTimeout();
    }

    @Override
    public void onDismiss() {
        dismissDialog();
    }

    @Override
    public void onBackPressed() {
        // An automatic connection can't be backed out of; for any other pairing the view navigates
        // back.
        if (!autoConnect) {
            view.navigateBack();
        }
    }

    @Override
    public void onResume() {
        // Re-shows the message for the current step, since the view may have been rebuilt.
        updateStatusMessage();
        // After a failure, coming back to the screen starts the whole scan-and-pair flow again.
        if (step == PairingStep.ERROR) {
            pairAndFinish();
        }
        // A new timeout is scheduled on every resume: 45 s for the SCALE700 family and 30 s for
        // every other family.
        scheduleTimeout(scanFamily == ConfigDeviceScanFamily.SCALE700 ? 45000L : 30000L);
    }

    public final void dismissDialog() {
        if (view != null) {
            view.dismissProgress();
        }
    }

    public final void cancelTimeout() {
        // cancel(true) also interrupts a timeout that is already running; onScanTimeout checks the
        // cancelled flag before doing anything.
        if (timeoutFuture != null) {
            timeoutFuture.cancel(true);
        }
    }

    /**
     * The new future replaces timeoutFuture, so cancelTimeout acts on the most recent schedule.
     */
    public final void scheduleTimeout(long delayMs) {
        // Schedules onScanTimeout to run after the delay if the device hasn't been found/connected
        timeoutFuture = scheduler.schedule(this::onScanTimeout, delayMs, TimeUnit.MILLISECONDS);
    }

    private void onScanTimeout() {
        boolean isDeviceFound = false;

        // The body is skipped when this future was cancelled before the check runs.
        if (!timeoutFuture.isCancelled()) {
            CustomException customException = new CustomException(
                    SdkError.SDKERROR_TIMEOUT, userDevice != null ? DeviceType.fromSdkDeviceType(userDevice.getSdkDeviceType()) : DeviceType.GEN, "Acme Timeout triggered", null);
            Logger.logThrowable(TAG, "", customException);
            errorReporter.logException(customException, scanFamily.name());

            // ERROR makes the next onResume retry the pairing.
            step = PairingStep.ERROR;
            // Stops the pairing chain so it can't report a result after the timeout has already
            // reported a failure.
            disposeQuietly(pairingObserver);

            // Cancels this same future; the task has already started, so the rest of this method
            // still runs.
            onStop(); // cancel timeout
            sdkManager.deviceManager.stopScan(); // cancel sdk layer

            // disambiguate scan vs connect timeout

            if (physicalDevice != null) {

                // DEVICE WAS FOUND BUT NOT CONNECTED
                isDeviceFound = true;
            } else {
                // DEVICE WAS NOT FOUND
                isDeviceFound = false;
            }

            // The flag tells the view whether the timeout hit during connection (device found) or
            // during the scan (nothing found).
            view.onPairingFailure(isDeviceFound, customException);
        }
    }

    public void checkPhoneBattery() {
        Logger.debug(TAG, "checking phone battery");
        // A low battery only shows a warning; pairing continues.
        if (BatteryStatusHelper.isBatteryLow(context)) {
            view.showLowBattery();
        }
    }

    @Override
    public void startPairing(ConfigDeviceScanFamily scanFamily, boolean autoConnect, boolean setupUpgrade) {
        this.scanFamily = scanFamily;
        this.autoConnect = autoConnect;
        this.setupUpgrade = setupUpgrade;

        checkPhoneBattery();

        // A forced stop clears any scan and timeout left over before the new attempt starts.
        cancelScan(true);

        // The profile is filled first because fillUserSettings uses its age for the default
        // maximum heart rate. Measures come next, and pairAndFinish runs only if both succeed. A
        // loading error is only logged, so no pairing starts.
        fillUserProfileCompletable(measureRepository.getUserInfo(userSession.getAccountId()))
                .andThen(measureRepository.getUserMeasures(userSession.getAccountId()))
                .flatMapCompletable(this::fillUserSettingsCompletable)
                .doOnComplete(this::pairAndFinish)
                .subscribe(() -> { }, e -> Logger.logThrowable(TAG, "loading user settings failed", e));
    }

    /**
     * Starts pairing the product the screen was opened for (not an automatic connection): the scan
     * looks for the model's family.
     */
    public void setup(ConfigDeviceModel configModel, boolean isMandatory, boolean setupUpgrade, boolean fromResetPairingProcess) {
        this.mandatory = isMandatory;
        this.fromResetPairingProcess = fromResetPairingProcess;
        startPairing(configModel.getScanFamily(), false, setupUpgrade);
    }

    /**
     * The user closes the screen: the scan stops and the flow goes back where it started, home for
     * a pairing started again from a device's settings (reset), the product choice otherwise. A
     * mandatory pairing can't be left.
     */
    public void onCloseRequested() {
        if (mandatory) {
            return;
        }
        // Forced, so the SDK scan stops even if the phone doesn't report an active scan.
        cancelScan(true);
        if (fromResetPairingProcess) {
            view.navigateToHome();
        } else {
            view.navigateToSelectProduct();
        }
    }

    /**
     * The timeout is always cancelled; with force false, the SDK scan is stopped only while
     * phoneState reports scanning.
     */
    public final void cancelScan(boolean force) {
        cancelTimeout();

        if (force || phoneState.isScanning()) {
            sdkManager.deviceManager.stopScan();
        }
    }

    public final void updateStatusMessage() {
        switch (step) {
            case IDLE:
                break;
            case SCAN:
                view.displayMessage(context.getResources().getString(R.string.pairing_message_searching));
                break;
            case CONNECT:
                view.displayMessage(context.getResources().getString(R.string.pairing_message_device_found));
                break;
            case CONNECTED:
                // The CONNECTED stage swaps the message for a waiting view whose text names the
                // device model, so deviceModel must already be set; scanForDevice sets it before
                // any connection.
                if (scanFamily != null) {
                    view.showWaiting();
                    view.displayStatus(context.getResources().getString(R.string.pairing_message_device_wait_message, deviceModel.getDisplayName(context)));
                    view.displayTitle(context.getResources().getString(R.string.pairing_message_device_wait_title));
                }
                break;
            case GET_SETTINGS:
                view.displayMessage(context.getResources().getString(R.string.pairing_message_connectedandpairing));
                break;
            case ERROR:
                break;
        }
    }

    /**
     * Accepts null and already disposed handles, so callers can pass pairingObserver at any time.
     */
    public final void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void pairAndFinish() {
        final Bundle bundle = new Bundle();
        // Holds the scan family at first; on success the same key is overwritten with the device
        // model. The scale path adds scale profiles to this same bundle.
        bundle.putSerializable("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", scanFamily);

        Single<Boolean> pairingSingle;

        // The SCALE700 family reads scale profiles; every other family runs the full settings and
        // registration path.
        if (scanFamily == ConfigDeviceScanFamily.SCALE700) {
            pairingSingle = scanAndPairScale(bundle);
        } else {
            pairingSingle = scanAndPair();
        }

        disposeQuietly(pairingObserver);
        // The chain runs on the io scheduler, and its result is delivered on the main thread where
        // the view is called.
        pairingObserver = pairingSingle.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<Boolean>() {
            @Override
            public void onSuccess(Boolean isInOTA) {
                Logger.debug(TAG, "successfully paired, isInOTA=" + isInOTA);

                bundle.putSerializable("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", deviceModel);
                bundle.putSerializable("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDevice);
                // Firmware version check is requested only for a pairing the user started, not for
                // an automatic connection.
                bundle.putBoolean("com.torrodex.decathlonconnect.extra.CHECK_FW_VERSION", !autoConnect);
                bundle.putBoolean("com.torrodex.decathlonconnect.extra.SETUP_UPGRADE", setupUpgrade);
                // FW_STATUS is 1 when the device reported OTA mode, else 0; the scale path always
                // yields false, so it always gets 0.
                bundle.putInt("com.torrodex.decathlonconnect.extra.FW_STATUS", Boolean.TRUE.equals(isInOTA) ? 1 : 0);

                view.onPairingSuccess(bundle);
            }

            @Override
            public void onError(Throwable e) {
                // Marking ERROR lets onResume retry, and the forced cancel stops the scan and
                // timeout.
                step = PairingStep.ERROR;
                cancelScan(true);

                Logger.logThrowable(TAG, "startConnect: error", e);
                errorReporter.logException(e, scanFamily.name());

                // SDK exceptions reach the view as they are; any other error is wrapped as a
                // connection error typed by deviceModel, or as the generic type when no model is
                // known yet.
                if (e instanceof CustomException) {
                    view.onPairingFailure(physicalDevice != null, (CustomException) e);
                } else {
                    DeviceType deviceType = deviceModel != null ? DeviceType.fromSdkDeviceType(deviceModel.getSdkDeviceType()) : DeviceType.GEN;
                    CustomException customException = new CustomException(
                            SdkError.SDKERROR_CONNECT_ERROR, deviceType,
                            "Unknown connection error", null);
                    view.onPairingFailure(physicalDevice != null, customException);
                }
            }
        });
    }

    /**
     * Scan, then connect (retrying every 5 s), then register the device; the resulting Boolean is
     * the device's OTA mode flag.
     */
    public final Single<Boolean> scanAndPair() {
        return scanForDevice()
                .flatMap(this::onDeviceFound)
                .flatMap(this::finishSetup);
    }

    public static void logScanFinished() throws Exception {
        Logger.debug(TAG, "scan finished");
    }

    /**
     * The step message and log listener are set up on subscription, and then the filtered scan
     * starts. The first device found wins, and firstOrError cancels the scan after it. If no
     * device arrives within 30 s the timeout fails the chain; a scan that ends empty fails with
     * NoSuchElementException, and only then does logScanFinished run.
     */
    public final Single<SdkPhysicalDevice> scanForDevice() {
        return setStepAndRefresh(PairingStep.SCAN)
                .andThen(Completable.create(this::subscribeListDevices))
                .andThen(sdkManager.scanDevices(scanFamily.getScanFilter()).timeout(30000L, TimeUnit.MILLISECONDS))
                .doOnComplete(PairingScanPresenter::logScanFinished)
                .firstOrError()
                .doOnSuccess(this::setDeviceModel);
    }

    private void setDeviceModel(SdkPhysicalDevice device) throws Exception {
        deviceModel = ConfigDeviceModel.fromDeviceType(device.getDeviceType());
    }

    private void subscribeListDevices(CompletableEmitter emitter) throws Exception {
        physicalDevice = null;
        RxLogBus.subscribeAll(ConfigCommandIdentifier.LIST_AVAILABLE_DEVICES, this, LogBusListener.INSTANCE);
        emitter.onComplete();
    }

    private SingleSource<Boolean> onDeviceFound(SdkPhysicalDevice device) throws Exception {
        this.physicalDevice = device;
        Logger.debug(TAG, "deviceFound=" + this.physicalDevice);

        // retryWhen resubscribes only the connection stage, not the scan: after each error it
        // waits 5 s and reconnects the same device, with no retry limit in this chain.
        return connectToDevice(physicalDevice).retryWhen(PairingScanPresenter::retryWithDelay);
    }

    /**
     * Bonding is requested only when the model requires it and the device's name isn't exempt. The
     * connect call fails after 30 s. A successful connection then moves to CONNECTED, queries OTA
     * mode and runs the settings stage.
     */
    public final Single<Boolean> connectToDevice(SdkPhysicalDevice device) {
        return setStepAndRefresh(PairingStep.CONNECT)
                .andThen(Completable.create(PairingScanPresenter.this::subscribeConnect))
                .andThen(sdkManager.connectDeviceWithTimeout(device, deviceModel.requiresBonding() && !deviceModel.isBondingExempt(device.getName())).timeout(30000L, TimeUnit.MILLISECONDS))
                .flatMap(this::onDeviceConnected).flatMap(connectedStatus -> onDeviceReady(device, connectedStatus));
    }

    private SingleSource<Boolean> onDeviceConnected(SdkGenericDevice sdkGenericDevice) throws Exception {
        Logger.debug(TAG, "onSuccess sdkGenericDevice=" + sdkGenericDevice);
        genericDevice = sdkGenericDevice;
        // The CONNECTED step is shown before the OTA mode query runs.
        return setStepAndRefresh(PairingStep.CONNECTED).andThen(connectGenericDevice(genericDevice));
    }

    /**
     * userDevice is built from the found device and model. A device in OTA mode gets
     * fetchSettingsIdo (model id and firmware check); otherwise fetchSettings (state sync and
     * beacon info) runs. IDO category devices also get their product settings written. The user
     * settings are written last, and the OTA flag is passed on.
     */
    private SingleSource<Boolean> onDeviceReady(SdkPhysicalDevice sdkPhysicalDevice, Boolean isInOTA) throws Exception {
        Logger.debug(TAG, "onSuccess connected=" + genericDevice + " isInOTAMode=" + isInOTA);
        userDevice = buildUserDevice(sdkPhysicalDevice, deviceModel);

        Logger.debug(TAG, "startRetrieveDeviceSettings userDeviceSdk=" + userDevice);

        Completable settings = isInOTA ? fetchSettingsIdo() : fetchSettings();

        if (userDevice.getAppCategory() == ConfigDeviceCategory.IDO) {
            settings = applyProductSettings(settings);
        }

        return settings
                .andThen(sdkService.setUserSettings(genericDevice, userSettings))
                .onErrorResumeNext(PairingScanPresenter::ignoreUnsupportedError)
                .andThen(Single.just(isInOTA));
    }

    /**
     * Only that exception type is turned into completion; any other error keeps failing the chain.
     */
    public static CompletableSource ignoreUnsupportedError(Throwable e) throws Exception {
        if (e instanceof NoSuchMethodForThisDeviceException) {
            return Completable.complete();
        }
        return Completable.error(e);
    }

    private SingleSource<Boolean> finishSetup(Boolean isOTA) throws Exception {
        // Registers the device record first, then syncs the profile; the OTA flag passes through
        // unchanged.
        return syncUserProfile().andThen(profileManager.syncProfile(true)).andThen(Single.just(isOTA));
    }

    /**
     * Used on the scale path, where the device is stored without going through onDeviceFound.
     */
    private void storeFoundDevice(SdkPhysicalDevice device) throws Exception {
        this.physicalDevice = device;
        Logger.debug(TAG, "deviceFound=" + this.physicalDevice);
    }

    private SingleSource<Boolean> reconnectDevice(SdkPhysicalDevice _sdkPhysicalDevice) throws Exception {
        // Connects the device in physicalDevice, which storeFoundDevice set from this same
        // emission.
        return connectToDevice(physicalDevice);
    }

    public static Publisher<Long> createRetryHandler(Flowable<Throwable> errors) throws Exception {
        // Used by the scale path: each error waits 5 s and then resubscribes, with no limit.
        return errors.flatMapSingle(throwable -> delayRetryOnError(throwable));
    }

    public static SingleSource<Long> delayRetryOnError(Throwable throwable) throws Exception {
        // The error is not inspected; every error gets the same 5 s delay.
        return Single.timer(5, TimeUnit.SECONDS);
    }

    public static Publisher<Long> retryWithDelay(Flowable<Throwable> errors) throws Exception {
        // Used by the connection retry in onDeviceFound; same 5 s delay for every error.
        return errors.flatMapSingle(throwable -> retryDelay(throwable));
    }

    public static SingleSource<Long> retryDelay(Throwable throwable) throws Exception {
        return Single.timer(5, TimeUnit.SECONDS);
    }

    public final Single<Boolean> connectGenericDevice(SdkGenericDevice sdkGenericDevice) {
        // The Boolean emitted is the OTA mode flag that later picks which settings to read.
        return sdkManager.isInOtaMode(sdkGenericDevice);
    }

    /**
     * Because retryWhen sits after reconnectDevice, each error repeats both the scan and the
     * connection. The scale path reads the scale profiles into the bundle and skips device
     * registration and profile sync.
     */
    public final Single<Boolean> scanAndPairScale(Bundle bundle) {
        return scanForDevice()
                .doOnSuccess(this::storeFoundDevice)
                .flatMap(this::reconnectDevice)
                .retryWhen(PairingScanPresenter::createRetryHandler)
                .flatMap(this::getDeviceInfo)
                .flatMap(scaleProfileList -> putScaleProfiles(bundle, scaleProfileList));
    }

    /**
     * Each profile is logged and then stored as a parcelable array; an empty list gives an empty
     * array. The result is always false, so the bundle reports no OTA mode.
     */
    public static SingleSource<Boolean> putScaleProfiles(Bundle bundle, List<ScaleProfile> scaleProfileList) throws Exception {
        for (ScaleProfile profile : scaleProfileList) {
            Logger.debug(TAG, profile.toString());
        }
        bundle.putParcelableArray("com.torrodex.decathlonconnect.extra.PROFILES", scaleProfileList.toArray(new ScaleProfile[0]));
        return Single.just(false);
    }

    /**
     * The OTA flag is not used here; the profiles come from the connected device.
     */
    private SingleSource<List<ScaleProfile>> getDeviceInfo(Boolean _isInOTA) throws Exception {
        return sdkManager.pairScale(genericDevice);
    }

    public final Completable fetchSettings() {

        // The state sync fails after 60 s. The unsupported-method mapping covers only the beacon
        // step, so a sync error or timeout still fails the chain.
        return setStepAndRefresh(PairingStep.GET_SETTINGS)
                .andThen(Completable.create(PairingScanPresenter.this::subscribeFirmwareVersion))
                .andThen((sdkManager.syncDeviceState(context, genericDevice, userDevice, true, false)).timeout(60000L, TimeUnit.MILLISECONDS))
                .andThen((sdkManager.getBeaconInfo(genericDevice)).flatMapCompletable(this::applyBeaconInfo).onErrorResumeNext(PairingScanPresenter::mapSettingsError));
    }

    private void subscribeFirmwareVersion(CompletableEmitter emitter) throws Exception {
        RxLogBus.subscribeAll(ConfigCommandIdentifier.GET_FIRMWARE_VERSION, this, LogBusListener.INSTANCE);
        emitter.onComplete();
    }

    public static CompletableSource mapSettingsError(Throwable e) throws Exception {
        // A device that doesn't support the call is not treated as an error
        if (e instanceof NoSuchMethodForThisDeviceException
                || (e instanceof CustomException && ((CustomException) e).getErrorType() == SdkError.SDKERROR_NO_SUCH_METHOD_FOR_THIS_DEVICE)) {
            return Completable.complete();
        } else {
            return Completable.error(e);
        }
    }

    public final Completable fetchSettingsIdo() {

        // Sets the model id before the firmware check, which gets 30 s. The log lines run only on
        // success.
        return setStepAndRefresh(PairingStep.GET_SETTINGS)
                .andThen(Completable.create(PairingScanPresenter.this::loadModelId))
                .andThen((userDeviceApi.checkFirmwareCompletable(userDevice, true)).timeout(30000L, TimeUnit.MILLISECONDS))
                .doOnComplete(PairingScanPresenter.this::logOtaInfo);
    }

    private void loadModelId(CompletableEmitter emitter) throws Exception {
        // The model's model id resource is used. A model id that is not numeric keeps its string
        // form and leaves the numeric id unset.
        String deviceModelId = userDevice.getAppModel().getModelId(context);
        // The string form is stored before parsing so it is kept even when parsing fails, for
        // example "42" sets both fields but "A1" sets only the string.
        userDevice.setDeviceModelStr(deviceModelId);
        try {
            userDevice.setDeviceModel(Integer.parseInt(deviceModelId));
        } catch (NumberFormatException e) {
            Logger.logThrowable(TAG, "setDeviceModelId() failed", e);
        }
        emitter.onComplete();
    }

    private void logOtaInfo() throws Exception {
        Logger.info(TAG, "retrieveInfoNeededForOTA complete");
        Logger.debug(TAG, "modelID is " + userDevice.getDeviceModelStr());
        Logger.debug(TAG, "firmwareVersion is " + userDevice.getDeviceFirmwareVersion());
        Logger.debug(TAG, "linkdataFirmwareId is " + userDevice.getDeviceFirmwareId());
    }

    private CompletableSource applyBeaconInfo(BeaconInfo beaconInfo) throws Exception {
        // Beacon uuid, minor and major are copied onto userDevice, which syncUserProfile later
        // persists.
        userDevice.setUuid(beaconInfo.getUuid());
        userDevice.setMinor(beaconInfo.getMinor());
        userDevice.setMajor(beaconInfo.getMajor());
        return Completable.complete();
    }

    /**
     * Runs the given settings stage first, then reads the device's product settings, changes them
     * and writes them back as HEAVY settings.
     */
    public final Completable applyProductSettings(Completable settings) {
        return settings
                .andThen(sdkService.getProductSettings(genericDevice))
                .map(PairingScanPresenter::enableHeartRateMode)
                .flatMapCompletable(this::writeProductSettings);
    }

    public static ProductSettings enableHeartRateMode(ProductSettings pSettings) throws Exception {

        // The cast requires IDO product settings; onDeviceReady calls this only for IDO category
        // devices.
        ProductSettingsIDO idoSettings = (ProductSettingsIDO) pSettings;
        // The same object is changed and returned, so the write sends these values.
        idoSettings.setHeartRateModeUpdate(true);
        idoSettings.setHeartRateMode(0x88);

        return pSettings;
    }

    private CompletableSource writeProductSettings(ProductSettings pSettings) throws Exception {
        return sdkService.setProductSettings(genericDevice, pSettings, BuisinessDevice.ProductSettingsType.HEAVY);
    }

    public final Completable fillUserSettingsCompletable(UserMeasures userMeasure) {
        // fromAction defers the work until subscription, so userSettings changes only when the
        // chain runs.
        return Completable.fromAction(() -> PairingScanPresenter.this.fillUserSettings(userMeasure));
    }

    public final Completable fillUserProfileCompletable(DatabaseUserInfo userProfile) {
        return Completable.fromAction(() -> PairingScanPresenter.this.fillUserProfile(userProfile));
    }

    private void fillUserProfile(DatabaseUserInfo userProfile) {
        // The stored millis are read in the phone's time zone. The resulting calendar date is then
        // stored as midnight UTC. For example, a value at 23:30 UTC read in a UTC+2 zone becomes
        // the next day, stored as that day's 00:00 UTC.
        LocalDate dateOfBirth = Instant.ofEpochMilli(userProfile.getBirthDate())
                .atZone(ZoneId.systemDefault())
                .toLocalDate();
        int age = DateHelper.getAge(dateOfBirth);
        // Only an exact "male" counts as male; any other value, including null, sets false.
        boolean isMale = "male".equals(userProfile.getGender());
        userSettings.setBirthDateInMillis(dateOfBirth.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli());
        userSettings.setAge(age);
        userSettings.setMale(isMale);
    }

    private void fillUserSettings(UserMeasures hmValues) {
        if (hmValues != null) {
            Logger.debug(TAG, "fillUserSettingsHmValues() " + hmValues);
            userSettings.setHeight(hmValues.getHeight());
            // Weight is stored divided by 1000.
            userSettings.setWeight(hmValues.getWeight() / 1000);

            int hrmax = hmValues.readHrMax();
            int hrRest = hmValues.readHrRest();

            // Heart rates below 20 are treated as missing; the maximum falls back to an age-based
            // default, using the age set earlier by fillUserProfile.
            if (hrmax < 20) {
                hrmax = HeartRateDefaults.defaultMaxHeartRate(userSettings.getAge());
                Logger.debug(TAG, "Hrmax to small ! using default value : " + hrmax);
            }

            if (hrRest < 20) {
                hrRest = HeartRateDefaults.defaultRestHeartRate();
                Logger.debug(TAG, "hrRest to small ! using default value : " + hrRest);
            }

            userSettings.setHeartRateMax(hrmax);
            userSettings.setHeartRateRest(hrRest);
            userSettings.setStepLength(hmValues.readStrideLength());
        } else {
            // Without measures, height, weight, heart rates and stride stay as they were.
            Logger.warning(TAG, "fillUserSettingsHmValues() : No user measures found");
        }
    }

    public final Completable syncUserProfile() {

        // Finds a matching stored record or builds a new one, saves it remotely (update or
        // create), stores the returned record in the local database, and then updates the local
        // device entity for the model.
        return Single.create(this::findOrCreateUserDevice)
                .flatMap(this::saveUserDevice)
                .flatMapCompletable(this::pushUserDevice)
                .andThen(deviceRepository.updateUserDevice(userSession.getAccountId(), DeviceEntityMapper.COMPANION.toDatabase(userDevice), userDevice.getAppModel().getIdentifier()));
    }

    private SingleSource<UserDevice> saveUserDevice(UserDevice userDevice) throws Exception {
        // A record with an id exists remotely and is updated; one without an id is created.
        if (userDevice.getId() != null)
            return userDeviceApi.updateUserDevice(userDevice);
        else
            return userDeviceApi.createUserDevice(userDevice);
    }

    private void findOrCreateUserDevice(SingleEmitter<UserDevice> emitter) throws Exception {
        // The candidates come from the local database for the current account, mapped to network
        // records.
        List<UserDevice> restDevices = deviceRepository.getPhysicalDevices(userSession.getAccountId()).stream().map(LinkdataMapper.INSTANCE::toUserDevice).collect(Collectors.toList());

        final String modelID = userDevice.getDeviceModelStr();
        final String firmwareVersionRandomized = userDevice.getDeviceFirmwareId();
        final String serialNumber = userDevice.getDeviceSerialNumber();

        UserDevice existingUserDevice = null;

        for (UserDevice d : restDevices) {
            // A match needs the same model id, the same serial ignoring case and the current
            // account; the first match wins.
            if (d.getModel().equals(modelID) && d.getSerial().equalsIgnoreCase(serialNumber) && d.getUser().equals(userSession.getAccountId())) {
                existingUserDevice = d;
                break;
            }
        }
        // Only a new record gets the firmware id; a matched record is passed on with its stored
        // fields.
        if (existingUserDevice == null) {
            existingUserDevice = new UserDevice();
            existingUserDevice.setModel(modelID);
            existingUserDevice.setFirmware(firmwareVersionRandomized);
            existingUserDevice.setSerial(serialNumber);
            existingUserDevice.setUser(userSession.getAccountId());
        }

        emitter.onSuccess(existingUserDevice);
    }

    private CompletableSource pushUserDevice(UserDevice userDevice) throws Exception {
        return deviceRepository.savePhysicalDeviceCompletable(LinkdataMapper.INSTANCE.toDatabaseUserDevice(userDevice));
    }

    private void subscribeConnect(CompletableEmitter emitter) throws Exception {
        Logger.debug(TAG, "--> connect");
        RxLogBus.subscribeAll(ConfigCommandIdentifier.CONNECT_TO_DEVICE, this, LogBusListener.INSTANCE);
        emitter.onComplete();
    }

    /**
     * Runs on subscription, so the step and message change in chain order rather than when the
     * chain is built.
     */
    private void setStepAndRefresh(PairingStep step, CompletableEmitter emitter) throws Exception {
        this.step = step;
        updateStatusMessage();
        emitter.onComplete();
    }

    public final Completable setStepAndRefresh(PairingStep step) {
        return Completable.create(emitter -> PairingScanPresenter.this.setStepAndRefresh(step, emitter));
    }

    /**
     * deviceModel must be non-null: category, features and family name all come from it, while
     * type, connectivity, name and MAC address come from the physical device.
     */
    public final UserDeviceSdk buildUserDevice(SdkPhysicalDevice sdkPhysicalDevice, ConfigDeviceModel deviceModel) {
        UserDeviceSdk userDeviceInstance = new UserDeviceSdk();
        userDeviceInstance.setAppModel(deviceModel);
        userDeviceInstance.setAppCategory(deviceModel.getCategory());
        userDeviceInstance.setSdkCategory(sdkPhysicalDevice.getDeviceType());
        userDeviceInstance.setConnectivity(sdkPhysicalDevice.getConnectivityType());
        userDeviceInstance.setSdkDeviceName(sdkPhysicalDevice.getName());
        userDeviceInstance.setSdkMacAddress(sdkPhysicalDevice.getMacAddress());
        userDeviceInstance.setFeatures(new DeviceFeatures(deviceModel.getSettingsTypes()));
        userDeviceInstance.setFamilyName(deviceModel.getFamilyName());

        return userDeviceInstance;
    }
}
