/*
 * Runs one firmware or EPO upgrade of a user device as a foreground service and reports its
 * progress to a bound client. onHandleIntent reads the device and upgrade type from the intent,
 * raises a progress notification and subscribes one RxJava chain. That chain downloads the file,
 * connects the device with retries, prepares it, flashes it through the SDK, then updates the
 * device record and saves it. Every step moves the shared state field through setState, which
 * sends the registered IFirmwareUpgradeCallback the old and new state ordinals, and the binder
 * lets the client read that state, cancel or reset. Success and failure both end in
 * stopUpdateService, and a one-second timer may then open a result screen.
 */
package com.torrodex.decathlonconnect.platform.firmware;

import io.reactivex.CompletableObserver;

import io.reactivex.CompletableSource;

import android.Manifest;
import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.FirmwareJSON;
import com.torrodex.decathlonconnect.dependencies.beacon.GetDeviceStateException;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.firmware.update.failure.FailureFirmwareUpgrade;
import com.torrodex.decathlonconnect.screens.firmware.update.success.FirmwareUpgradeSuccess;

import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;

import java.io.File;
import java.time.Instant;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import unnamed.AccountProvider;
import unnamed.ForegroundTracker;
import unnamed.AnalyticsParam;
import unnamed.BooleanAnalyticsProperty;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import androidx.core.content.ContextCompat;
import unnamed.DatabaseDeviceManager;
import unnamed.DeviceEntityMapper;
import unnamed.DeviceModelProperty;
import io.reactivex.disposables.Disposable;
import unnamed.FirebaseAnalyticsManager;
import unnamed.FirmwareUpgradeCompletionHandler;
import unnamed.IFirmwareUpgradeCallback;
import unnamed.IFirmwareUpgradeService;
import unnamed.LinkdataRepository;
import unnamed.NotificationChannelHelper;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import io.reactivex.Observable;
import com.downloader.OnStartOrResumeListener;
import com.downloader.PRDownloader;
import kotlin.Pair;
import io.reactivex.schedulers.Schedulers;
import unnamed.SdkConfig;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import unnamed.PreferencesAppManager;

/**
 * Extends IntentService for its worker thread but also returns a binder, so a bound client can
 * watch and control an upgrade that onHandleIntent started.
 */
public class FirmwareUpgradeService extends IntentService {

    public static final String TAG = "FirmwareUpgradeService";

    /**
     * The same id goes to startForeground and to every later notify, so progress updates replace
     * the foreground notification instead of adding new ones.
     */
    private static final int NOTIFICATION_ID_1234 = 1234;

    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    /**
     * Cancelled when the OTA command ends, in onOtaError and onOtaSuccess; null means there is
     * nothing to cancel.
     */
    public ScheduledFuture<?> timeoutFuture = null;

    public final UpgradeServiceBinder binder = new UpgradeServiceBinder();

    /**
     * getCurrentUpgradeType sends ordinals across the binder, so the order of the constants is
     * part of the contract with clients. UNKNOWN is the value between runs, and stopUpdateService
     * resets the type to it.
     */
    public enum UpgradeType {
        FIRMWARE, EPO, UNKNOWN;
    }

    /**
     * setState and the binder's getState send the ordinals of these constants to the client, so
     * reordering or inserting constants changes what clients receive. isRunning treats IDLE,
     * FINISHED, CANCELED and ERROR as not running.
     */
    public enum FirmwareUpgradeState {
        IDLE,
        START,
        DOWNLOADING,
        DOWNLOADED,
        PAIRING,
        PAIRED,
        PRE_UPGRADE,
        UPGRADING,
        POST_UPGRADE,
        FINISHED,
        ERROR,
        CANCELED;
    }

    /**
     * Device of the current run, kept so stopUpdateService can decide whether to disconnect the
     * SDK; it stays set after the run ends.
     */
    public UserDeviceSdk userDevice = null;
    public UpgradeType upgradeType = UpgradeType.UNKNOWN;

    /**
     * Disposable of the running upgrade chain. The chain's onSubscribe replaces it and
     * stopUpdateService disposes it.
     */
    public Disposable updateDisposable;

    /**
     * Taken from the intent and read only by the binder's isResume; null when the extra is absent.
     */
    public FirmwareStatus firmwareStatus;

    /**
     * Current step of the upgrade, written through setState and reportError. onOtaError reads it
     * to tell a reboot error from a real one.
     */
    public FirmwareUpgradeState state = FirmwareUpgradeState.IDLE;

    @Inject
    public LinkdataRepository firmwareRepository;
    @Inject
    public AccountProvider accountManager;
    @Inject
    public DatabaseDeviceManager userDeviceRepository;
    @Inject
    public GeonauteSdkManager sdkManager;
    @Inject
    public FirebaseAnalyticsManager analyticsTracker;
    @Inject
    public PreferencesAppManager userPrefs;
    @Inject
    public FirmwareUpgradeCompletionHandler upgradeCompletionHandler;

    /**
     * Both stay null below API 26, so every use of them sits behind the same SDK check.
     */
    public NotificationCompat.Builder notificationBuilder = null;
    public NotificationManagerCompat notificationManager = null;

    /**
     * Set and cleared through the binder. While it is null, nothing reports state changes,
     * progress or errors, though setState still updates the state field.
     */
    public IFirmwareUpgradeCallback clientCallback;

    public FirmwareUpgradeService() {
        super("firmware_upgrade_service");
    }

    /**
     * Injection runs in onCreate, before any intent or bind call reaches the service, so the
     * injected fields are ready for onHandleIntent.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Create dependencies
        ((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);
    }

    /**
     * Ends the run too, so destroying the service cancels the downloads and the chain instead of
     * leaving them running.
     */
    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        stopUpdateService(false);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * Runs on the IntentService worker thread. The upgrade itself runs on the computation
     * scheduler, because runFirmwareUpdate only subscribes the chain and returns.
     */
    @Override
    public void onHandleIntent(Intent intent) {
        // Logs every extra for diagnosis, printing each value with its toString.
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Object value = intent.getExtras().get(key);
                Logger.debug(TAG, "onHandleIntent key=" + key + " value=" + value);
            }
        }

        final boolean silent = intent.getBooleanExtra("com.torrodex.decathlonconnect.extra.IS_SILENT", false);
        final boolean isStandalone = intent.getBooleanExtra("com.torrodex.extra.STANDALONE", false);

        // Without a USER_DEVICE extra nothing starts, and the client receives only an error with
        // code 0.
        if (intent.getExtras() != null && intent.getExtras().containsKey("com.torrodex.decathlonconnect.extra.USER_DEVICE")) {
            userDevice = (UserDeviceSdk) intent.getExtras().getSerializable("com.torrodex.decathlonconnect.extra.USER_DEVICE");

            // Check type of upgrade
            UpgradeType type = (UpgradeType) intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE");
            // A missing UPGRADE_TYPE extra means a firmware upgrade.
            if (type == null) {
                type = UpgradeType.FIRMWARE;
            }

            upgradeType = type;

            // From API 26 the service runs in the foreground on a low-importance channel, and the
            // progress bar starts at 5 of 100 to show that the run has begun.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Create notification
                final String channelId = getString(R.string.channel_id_fw_upgrade_service);
                int titleRes = R.string.firmware_update_state_inProgress_title;
                if (type == UpgradeType.EPO) {
                    titleRes = R.string.fastfix_update_state_inProgress_title;
                }

                final String title = getString(titleRes);
                final String contentText = getString(R.string.firmware_update_state_inProgress);
                NotificationChannelHelper.createChannel(this, channelId, title, "", NotificationManager.IMPORTANCE_LOW, false);
                notificationBuilder = new NotificationCompat.Builder(this, channelId)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory("progress")
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(contentText);

                notificationManager = NotificationManagerCompat.from(this);

                notificationBuilder.setProgress(100, 5, false);
                // The notification is posted only with the POST_NOTIFICATIONS permission, but
                // startForeground below is called either way.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                    notificationManager.notify(NOTIFICATION_ID_1234, notificationBuilder.build());
                }
                // From API 34 startForeground must name a foreground service type; the
                // connected-device type is passed here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    startForeground(NOTIFICATION_ID_1234, notificationBuilder.build(), ServiceInfo.FOREGROUND_SERVICE_TYPE_CONNECTED_DEVICE);
                } else {
                    startForeground(NOTIFICATION_ID_1234, notificationBuilder.build());
                }
            }

            firmwareStatus = intent.getParcelableExtra("com.torrodex.decathlonconnect.extra.FIRMWARE_STATUS");

            runFirmwareUpdate(userDevice, isStandalone, type, silent);

            // At this point runFirmwareUpdate has only subscribed the chain. This therefore
            // removes the progress bar (max 0) right after the run starts, not after it ends.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setProgress(0, 0, false);
                notificationManager.notify(NOTIFICATION_ID_1234, notificationBuilder.build());
            }
        } else {
            // Uses code 0, as reportFailure does; the state becomes ERROR only when a client
            // callback is registered.
            reportError(0, "No user device specified", silent);
        }
    }

    /**
     * Like onDestroy, stopping through this call first ends the running upgrade.
     */
    @Override
    public boolean stopService(Intent name) {
        Logger.info(TAG, "stopService");
        stopUpdateService(false);
        return super.stopService(name);
    }

    /**
     * Builds and subscribes the whole upgrade chain. fwVersion is a shared holder:
     * startFirmwareUpgrade appends the fetched version during the download step, and finishUpgrade
     * and the error tracking read it later. It stays empty for EPO runs or when the fetch fails.
     */
    public final void runFirmwareUpdate(UserDeviceSdk userDevice, boolean isStandalone, UpgradeType requestedType, boolean isSilent) {
        setStateFor(FirmwareUpgradeState.START, isSilent);
        StringBuilder fwVersion = new StringBuilder();
        // Steps in order: resolve and download the file; connect, prepare and flash the device;
        // log the OTA end; update the device in finishUpgrade; persist it. Each step starts only
        // after the previous one succeeds, and the first error skips the rest and goes to onError.
        resolveUpgradeFile(userDevice, fwVersion, requestedType, isSilent)
                .flatMapCompletable(fullFilePath -> {
                    Logger.debug(TAG, "filePath: " + fullFilePath);
                    return connectDevice(userDevice, isStandalone, isSilent)
                        .flatMap(connectResult -> prepareDevice(userDevice, requestedType, connectResult))
                        .flatMapCompletable(sdkDevice -> flashDevice(fullFilePath, userDevice, requestedType, isSilent, sdkDevice));
                })
                .andThen(Completable.create(FirmwareUpgradeService::onOtaFinished))
                .andThen(Single.fromCallable(() -> finishUpgrade(requestedType, userDevice, fwVersion, isSilent)))
                .flatMapCompletable(upgradedDevice -> persistUpgradedDevice(userDevice, upgradedDevice))
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Disposes any previous chain before storing this one, so
                        // stopUpdateService can cancel only the latest run.
                        disposeFrom(FirmwareUpgradeService.this, getUpdateDisposable(FirmwareUpgradeService.this));
                        setUpdateDisposable(FirmwareUpgradeService.this, disposable);
                    }

                    @Override
                    public void onComplete() {
                        Logger.info(TAG, "onHandleIntent::onComplete Firmware update finished successfully");
                        // Passes the device so the client receives its model name with FINISHED;
                        // the other state changes send a null name.
                        publishStateFor(FirmwareUpgradeService.this, userDevice, FirmwareUpgradeState.FINISHED, isSilent);
                        // Only schedules the success screen on a one-second timer. The next line
                        // stops the service without waiting for that timer.
                        scheduleSuccessNotificationFor(FirmwareUpgradeService.this, userDevice, isStandalone, requestedType);
                        stopUpdateServiceFor(FirmwareUpgradeService.this, isSilent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure analytics go to the event that matches the type; UNKNOWN logs
                        // nothing here.
                        switch (requestedType) {
                            case FIRMWARE:
                                trackFwUpdateEndedFor(FirmwareUpgradeService.this, false, userDevice, fwVersion.toString(), isSilent);
                                break;
                            case EPO:
                                trackFastFixEndedFor(FirmwareUpgradeService.this, false, userDevice, isSilent);
                                break;
                        }

                        Logger.logThrowable(TAG, "An error occurred during fw upgrade message=" + (e != null ? e.getMessage() : "null"), e);
                        // A null error is replaced so that reportFailure can always call
                        // getMessage and toString on it; code 0 selects the generic log label.
                        reportFailureFor(FirmwareUpgradeService.this, e == null ? new Throwable("Unexpected error occurred") : e, isStandalone, 0, userDevice, isSilent);
                        stopUpdateServiceFor(FirmwareUpgradeService.this, isSilent);
                    }
                });
    }

    /**
     * Wraps the type in a Single so that prepareUpgrade, and with it the download, runs when the
     * chain is subscribed rather than when it is built.
     */
    public final Single<String> resolveUpgradeFile(UserDeviceSdk userDevice, StringBuilder fwVersion, UpgradeType requestedType, boolean isSilent) {
        return Single.just(requestedType)
                .flatMap(resolvedType -> prepareUpgrade(userDevice, isSilent, fwVersion, requestedType, resolvedType));
    }

    /**
     * Picks the download for the type. FIRMWARE fetches firmware metadata and then its file; EPO
     * downloads three files for CW900GPS2 or one file for other models; any other type fails the
     * chain. Each branch sets DOWNLOADING when its download starts and DOWNLOADED on success, and
     * emits the local file path.
     */
    public final SingleSource<String> prepareUpgrade(UserDeviceSdk userDevice, boolean isSilent, StringBuilder fwVersion, UpgradeType requestedType, UpgradeType resolvedType) throws Exception {
        switch (resolvedType) {
            case FIRMWARE:
                return firmwareRepository.fetchUpgradeFirmwareAsync(userDevice, false)
                        .flatMap(firmwareJSON -> startFirmwareUpgrade(userDevice, isSilent, fwVersion, firmwareJSON));
            case EPO:
                // The start event is logged before the download, so a failed download still gets a
                // matching failed end event from onError.
                analyticsTracker.logEvent("ff_update_started", new DeviceModelProperty(userDevice.getAppModel()), createTypeProperty(isSilent));
                final String epoUrl = getEpoUrl(userDevice);
                // CW900GPS2 takes three separate files downloaded into one cache folder; other
                // models take a single file named by downloadAgpsFile.
                if (userDevice.getAppModel() == ConfigDeviceModel.CW900GPS2) {
                    return downloadEpoSet(epoUrl, () -> markDownloadRunning(isSilent))
                            .doOnSuccess(path -> markGpsEpoDownloaded(isSilent, path));
                } else {
                    return downloadAgpsFile(this, userDevice, epoUrl, () -> markDownloading(isSilent))
                            .doOnSuccess(path -> markIdoEpoDownloaded(isSilent, path));
                }
            default:
                // Reached for UNKNOWN; the chain's onError reports it as a failure.
                return Single.error(new UnsupportedOperationException("Unsupported upgrade type: " + requestedType));
        }
    }

    /**
     * Logs the start event with the new version, records that version in the shared fwVersion
     * holder, then downloads the file at the JSON path into the app data folder.
     */
    public final SingleSource<String> startFirmwareUpgrade(UserDeviceSdk userDevice, boolean isSilent, StringBuilder fwVersion, FirmwareJSON firmwareJSON) throws Exception {
        final String firmwareVersion = firmwareJSON.getVersion();
        analyticsTracker.logEvent("fw_update_started",
                new DeviceModelProperty(userDevice.getAppModel()),
                new AnalyticsParam("fw_version", firmwareVersion),
                createTypeProperty(isSilent)
        );

        fwVersion.append(firmwareVersion);

        return downloadFromPath(this, firmwareJSON.getPath(), () -> markDownloadStarted(isSilent))
                .doOnSuccess(path -> markFirmwareDownloaded(isSilent, path));
    }

    /**
     * PAIRING is set when the chain reaches this step, after the download, and PAIRED once a
     * connection succeeds.
     */
    public final Single<Pair<GeonauteSdkManager.ConnectDeviceStatus, SdkGenericDevice>> connectDevice(UserDeviceSdk userDevice, boolean isStandalone, boolean isSilent) {
        setStateFor(FirmwareUpgradeState.PAIRING, isSilent);
        // Each connect attempt is cut off after 60 seconds, and any error is logged and retried up
        // to 5 more times. A device that never answers therefore fails after about six minutes.
        return sdkManager.connectDeviceTimed(userDevice.buildPhysicalDevice(), false)
                .timeout(60000L, TimeUnit.MILLISECONDS)
                .doOnError(retryTimedOutError -> logRetryTimeout(retryTimedOutError))
                .retry(5L)
                .doOnSuccess(connectDeviceStatusSdkGenericDevicePair -> onDevicePaired(isSilent, connectDeviceStatusSdkGenericDevicePair));
    }

    public static void logRetryTimeout(Throwable retryTimedOutError) throws Exception {
        Logger.logThrowable(TAG, "timeout, let's retry", retryTimedOutError);
    }

    /**
     * Splits the connection result: the status decides the wait in awaitDeviceReady, and the SDK
     * device goes on to flashing.
     */
    public final SingleSource<SdkGenericDevice> prepareDevice(UserDeviceSdk userDevice, UpgradeType requestedType, Pair<GeonauteSdkManager.ConnectDeviceStatus, SdkGenericDevice> connectResult) throws Exception {
        return connectDeviceStep(userDevice, connectResult.getFirst(), connectResult.getSecond(), requestedType);
    }

    public final void onDevicePaired(boolean isSilent, Pair<GeonauteSdkManager.ConnectDeviceStatus, SdkGenericDevice> ignored) throws Exception {
        setStateFor(FirmwareUpgradeState.PAIRED, isSilent);
    }

    /**
     * Only completion is held back 3 seconds before the chain moves on; an error passes through at
     * once.
     */
    public final CompletableSource flashDevice(String fullFilePath, UserDeviceSdk userDevice, UpgradeType requestedType, boolean isSilent, SdkGenericDevice sdkDevice) throws Exception {
        return createFlashCompletable(fullFilePath, sdkDevice, userDevice, requestedType, isSilent)
                .delay(3L, TimeUnit.SECONDS);
    }

    /**
     * These marker methods only move the state between DOWNLOADING and DOWNLOADED for their
     * download branch.
     */
    public final void markDownloadStarted(boolean isSilent) {
        setStateFor(FirmwareUpgradeState.DOWNLOADING, isSilent);
    }

    public final void markFirmwareDownloaded(boolean isSilent, String s) throws Exception {
        setStateFor(FirmwareUpgradeState.DOWNLOADED, isSilent);
    }

    public final void markDownloadRunning(boolean isSilent) {
        setStateFor(FirmwareUpgradeState.DOWNLOADING, isSilent);
    }

    public final void markGpsEpoDownloaded(boolean isSilent, String s) throws Exception {
        setStateFor(FirmwareUpgradeState.DOWNLOADED, isSilent);
    }

    public final void markDownloading(boolean isSilent) {
        setStateFor(FirmwareUpgradeState.DOWNLOADING, isSilent);
    }

    public final void markIdoEpoDownloaded(boolean isSilent, String s) throws Exception {
        setStateFor(FirmwareUpgradeState.DOWNLOADED, isSilent);
    }

    /**
     * Updates the device after a successful flash and logs the success event. FIRMWARE stores the
     * new version and marks it latest unless the model keeps its own version, and always clears
     * the upgrade consent. EPO records the current time as the last fast-fix time. The same object
     * is returned for persisting.
     */
    public final UserDeviceSdk finishUpgrade(UpgradeType requestedType, UserDeviceSdk userDevice, StringBuilder fwVersion, boolean isSilent) throws Exception {
        switch (requestedType) {
            case FIRMWARE:
                if (!userDevice.getAppModel().keepsFirmwareVersion()) {
                    userDevice.setDeviceFirmwareVersion(fwVersion.toString());
                    userDevice.setDeviceIsLastFirmware(true);
                }
                userDevice.setUserConsentUpgrade(false);
                trackFwUpdateEnded(true, userDevice, fwVersion.toString(), isSilent);
                break;
            case EPO:
                userDevice.setLastFastFixDateInMillis(Instant.now().toEpochMilli());
                trackFastFixEnded(true, userDevice, isSilent);
                break;
        }
        return userDevice;
    }

    public final CompletableSource persistUpgradedDevice(UserDeviceSdk userDevice, UserDeviceSdk upgradedDevice) throws Exception {
        // Writes the device under the current account and the model's device key. A failed write
        // reaches onError and is reported as a failed upgrade, even though flashing has ended.
        return userDeviceRepository.updateUserDevice(accountManager.getAccountId(), DeviceEntityMapper.COMPANION.toDatabase(upgradedDevice), userDevice.getAppModel().getDeviceKey());
    }

    /**
     * Ends a run on every exit path: success, failure, cancel, onDestroy and stopService. It
     * cancels all PRDownloader downloads, disposes the chain, returns the state to IDLE and the
     * type to UNKNOWN, drops the foreground notification and stops the service. A second call
     * finds the disposable already disposed and skips it.
     */
    public final void stopUpdateService(boolean isSilent) {
        PRDownloader.cancelAll();
        disposeQuietly(updateDisposable);
        // Devices of the IDO family stay connected; a null userDevice, as when no device extra was
        // given, also skips the disconnect.
        if (userDevice != null && userDevice.getSdkDeviceType().getFamily() != SdkFamilyDeviceType.IDO) {
            sdkManager.disconnectAll();
        }
        setStateFor(FirmwareUpgradeState.IDLE, isSilent);
        upgradeType = UpgradeType.UNKNOWN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        }
        this.stopSelf();
    }

    /**
     * Logs and reports a failure, saves the device, stops the service, then schedules the failure
     * screen. errorTypeCode picks the log label: 0 adds the error message, 1 gives the timeout
     * label and anything else the unknown label. The calls shown all pass 0.
     */
    public final void reportFailure(Throwable error, boolean isStandalone, int errorTypeCode, UserDeviceSdk userDevice, boolean isSilent) {
        final String unknownErrorType = "unknown error type";
        String errorType;
        if (errorTypeCode == 0) {
            errorType = "onHandleIntent::onError = " + error.getMessage();
        } else if (errorTypeCode == 1) {
            errorType = "ERROR_STATUS_TIMEOUT";
        } else {
            errorType = unknownErrorType;
        }

        Logger.logThrowable(TAG, errorType, error);

        // The client receives the error's toString, which holds the class name and the message.
        reportError(0, error.toString(), isSilent);

        // Saves the device as it stands, without waiting for the write, before the service stops.
        setFwUpdateDevice(userDevice);

        // Read before stopUpdateService, which resets upgradeType to UNKNOWN; the failure screen
        // needs the type of the run that failed.
        final UpgradeType savedUpgradeType = upgradeType;

        stopUpdateService(isSilent);

        // Only an SDK CustomException goes to the failure screen; for any other error the screen
        // gets null.
        CustomException customException = null;
        if (error instanceof CustomException) {
            customException = (CustomException) error;
        }

        scheduleFailureDialog(userDevice, savedUpgradeType, isStandalone, isSilent, customException);
    }

    /**
     * Called through the binder's reset. It changes only the state and leaves a running chain
     * alone.
     */
    public final void resetToIdle(boolean isSilent) {
        Logger.debug(TAG, "FWU : firmware update state reset to IDLE");
        setStateFor(FirmwareUpgradeState.IDLE, isSilent);
    }

    /**
     * Runs when the one-second timer fires. A firmware upgrade is always handed to the completion
     * handler. The success screen opens only for standalone runs while the app is in the
     * foreground, whatever the silent flag, and receives the type as its name string, while the
     * failure screen receives the enum itself.
     */
    public final void showSuccessActivity(UpgradeType requestedType, UserDeviceSdk userDevice, boolean isStandalone, Long ignoredTimerTick) throws Exception {
        final boolean isFirmwareUpgrade = requestedType == UpgradeType.FIRMWARE;

        if (isFirmwareUpgrade) {
            upgradeCompletionHandler.onFirmwareUpgraded(userDevice);
        }

        final boolean shouldShowVisualFeedback = isStandalone;

        if (shouldShowVisualFeedback && ForegroundTracker.isForeground()) {
            Intent intent = new Intent(this, FirmwareUpgradeSuccess.class);
            intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDevice);
            intent.putExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE", requestedType.name());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Changes the state without a device, so the client receives a null device name.
     */
    public final void setStateFor(FirmwareUpgradeState targetState, boolean isSilent) {
        setState(null, targetState, isSilent);
    }

    /**
     * Forwards SDK flashing progress to the client and maps it into the notification, where 0 to
     * 100 becomes 30 to 80. Without a registered client nothing happens, not even the notification
     * update.
     */
    public final void reportProgress(boolean isSilent, Integer progress) throws Exception {
        if (clientCallback != null) {
            try {
                clientCallback.onProgress(progress, isSilent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Example: progress 40 gives 40 * 0.5 + 30 = 50, and 100 gives 80.
                    notificationBuilder.setProgress(100, (int) (progress * 0.5F + 30.0F), false);
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }
                    notificationManager.notify(NOTIFICATION_ID_1234, notificationBuilder.build());
                }
            } catch (RemoteException ex) {
                Logger.logError(TAG, "", ex);
            }
        }
    }

    /**
     * Sets ERROR and calls the client's onError, both only when a client is registered. A
     * RemoteException from the client is logged and dropped.
     */
    public final void reportError(int code, String message, boolean isSilent) {
        if (clientCallback != null) {
            try {
                state = FirmwareUpgradeState.ERROR;
                clientCallback.onError(code, message, isSilent);
            } catch (RemoteException ex) {
                Logger.logError(TAG, "", ex);
            }
        }
    }

    /**
     * Sends the client the old and new state ordinals before storing the new state, so the client
     * sees the transition. The state is stored even when there is no client or the call throws
     * RemoteException.
     */
    public final void setState(UserDeviceSdk device, FirmwareUpgradeState pendingState, boolean isSilent) {
        if (clientCallback != null) {
            try {
                // Only the device's model name is sent; a null device gives a null name.
                final String currentDeviceName = device != null ? device.getAppModel().name() : null;
                clientCallback.onStateChanged(currentDeviceName, state.ordinal(), pendingState.ordinal(), isSilent);
            } catch (RemoteException ex) {
                Logger.logError(TAG, "", ex);
            }
        }
        state = pendingState;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Skips null and already disposed values, so it can run on a chain that never started or has
     * already ended.
     */
    public final void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) disposable.dispose();
    }

    public static SdkGenericDevice toDevice(SdkGenericDevice sdkGenericDevice) throws Exception {
        return sdkGenericDevice;
    }

    /**
     * For an EPO run on an IDO-category device, the device state is read first and
     * awaitDeviceReady may wait or fail. Every other run goes on with the connected device at
     * once.
     */
    public final Single<SdkGenericDevice> connectDeviceStep(UserDeviceSdk userDevice, GeonauteSdkManager.ConnectDeviceStatus connectDeviceStatus, SdkGenericDevice sdkGenericDevice, UpgradeType requestedType) {
        Single<SdkGenericDevice> sdkGenericDeviceSingle = Single.fromCallable(() -> toDevice(sdkGenericDevice));
        if (requestedType == UpgradeType.EPO && userDevice.getAppCategory() == ConfigDeviceCategory.IDO) {
            return sdkManager.getDeviceState(sdkGenericDevice)
                    .flatMap(deviceState -> awaitDeviceReady(connectDeviceStatus, sdkGenericDevice, deviceState));
        }
        return sdkGenericDeviceSingle;
    }

    // Goes on only while the GPS is idle, waiting a while after a fresh connection
    public static SingleSource<SdkGenericDevice> awaitDeviceReady(GeonauteSdkManager.ConnectDeviceStatus connectDeviceStatus, SdkGenericDevice sdkGenericDevice, DeviceState deviceState) throws Exception {
        if (deviceState.getGpsStatus() == DeviceState.GpsStatus.IDLE) {
            // CONNECTED waits 15 seconds before going on, and any other status waits 0. A GPS that
            // is not idle fails the chain with GetDeviceStateException, which is not retried here.
            int delay = connectDeviceStatus == GeonauteSdkManager.ConnectDeviceStatus.CONNECTED ? 15 : 0;
            return Single.fromCallable(() -> toDelayedDevice(sdkGenericDevice))
                    .delay(delay, TimeUnit.SECONDS);
        } else {
            return Single.error(new GetDeviceStateException());
        }
    }

    public static SdkGenericDevice toDelayedDevice(SdkGenericDevice sdkGenericDevice) throws Exception { return sdkGenericDevice; }
    public static void logDelayError(Throwable error) throws Exception { Logger.logThrowable(TAG, "error", error); }

    public static FirmwareUpgradeState currentState(FirmwareUpgradeService that) {
        return that.state;
    }

    /**
     * Opens the failure screen one second after the failure, and only logs an error from the
     * timer. The timer is not tied to updateDisposable, so it still fires after reportFailure has
     * run stopUpdateService.
     */
    public final void scheduleFailureDialog(UserDeviceSdk userDevice, UpgradeType requestedType, boolean isStandalone, boolean isSilent, CustomException customException) {
        final Completable completionDialogCompletable = Completable.timer(1, TimeUnit.SECONDS);
        completionDialogCompletable
                .subscribe(() -> showFailureActivity(isSilent, isStandalone, userDevice, customException, requestedType), FirmwareUpgradeService::logDelayError);
    }

    public final void showFailureActivity(boolean isSilent, boolean isStandalone, UserDeviceSdk userDevice, CustomException customException, UpgradeType requestedType) throws Exception {
        // Shown only when the run was not silent, was standalone and the app is in the foreground.
        if (!isSilent && isStandalone && ForegroundTracker.isForeground()) {
            final Intent intent = new Intent(this, FailureFirmwareUpgrade.class);
            intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDevice);
            intent.putExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION", customException);
            // The screen is always told it is standalone, since only standalone runs get this far.
            intent.putExtra("com.torrodex.extra.STANDALONE", true);
            intent.putExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE", requestedType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Logs the end event of a firmware run with the version, the foreground or background type and
     * the success flag; the version is empty if the fetch never took place.
     */
    public final void trackFwUpdateEnded(boolean isSuccessful, UserDeviceSdk userDevice, String newFwVersion, boolean isSilent) {
        analyticsTracker.logEvent("fw_update_ended",
                new DeviceModelProperty(userDevice.getAppModel()),
                new AnalyticsParam("fw_version", newFwVersion),
                createTypeProperty(isSilent),
                createSuccessProperty(isSuccessful)
        );
    }

    /**
     * Logs the end event of an EPO run with the same type and success fields, but no version.
     */
    public final void trackFastFixEnded(boolean isSuccessful, UserDeviceSdk userDevice, boolean isSilent) {
        analyticsTracker.logEvent("ff_update_ended",
                new DeviceModelProperty(userDevice.getAppModel()),
                createTypeProperty(isSilent),
                createSuccessProperty(isSuccessful)
        );
    }

    public static void logNotificationSent() throws Exception { Logger.debug(TAG, "notification sent"); }
    public static void logTimerError(Throwable error) throws Exception { Logger.logThrowable(TAG, "error", error); }

    public static FirmwareStatus getFirmwareStatus(FirmwareUpgradeService that) {
        return that.firmwareStatus;
    }

    public static Disposable getUpdateDisposable(FirmwareUpgradeService that) {
        return that.updateDisposable;
    }

    public static UpgradeType getUpgradeType(FirmwareUpgradeService that) {
        return that.upgradeType;
    }

    public static void setUpdateDisposable(FirmwareUpgradeService that, Disposable disposable) {
        that.updateDisposable = disposable;
    }

    /**
     * Logs and completes at once; placed between flashing and finishUpgrade, so its log marks the
     * end of the OTA step.
     */
    public static void onOtaFinished(CompletableEmitter completableEmitter) throws Exception {
        Logger.info(TAG, "OTA finished!");
        completableEmitter.onComplete();
    }

    /**
     * Saves the device after a failure without waiting for the write; the result is only logged.
     */
    public final void setFwUpdateDevice(UserDeviceSdk userDevice) {
        final String accountId = accountManager.getAccountId();
        userDeviceRepository.updateUserDevice(accountId, DeviceEntityMapper.COMPANION.toDatabase(userDevice), userDevice.getAppModel().getDeviceKey())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable ignored) {
                    }
                    @Override
                    public void onComplete() {
                        Logger.info(TAG, "setFwUpdateDevice success");
                    }
                    @Override
                    public void onError(Throwable error) {
                        Logger.logThrowable(TAG, "setFwUpdateDevice onError cannot saveUserDevicesList", error);
                    }
                });
    }

    /**
     * These static wrappers forward to the instance methods; the anonymous observer and the binder
     * call them.
     */
    public static void trackFwUpdateEndedFor(FirmwareUpgradeService that, boolean isSuccessful, UserDeviceSdk userDevice, String newFwVersion, boolean isSilent) {
        that.trackFwUpdateEnded(isSuccessful, userDevice, newFwVersion, isSilent);
    }

    public static void scheduleSuccessNotificationFor(FirmwareUpgradeService that, UserDeviceSdk userDevice, boolean isStandalone, UpgradeType requestedType) {
        that.scheduleSuccessNotification(userDevice, isStandalone, requestedType);
    }

    public static void reportFailureFor(FirmwareUpgradeService that, Throwable error, boolean isStandalone, int errorTypeCode, UserDeviceSdk userDevice, boolean isSilent) {
        that.reportFailure(error, isStandalone, errorTypeCode, userDevice, isSilent);
    }

    public static void stopUpdateServiceFor(FirmwareUpgradeService that, boolean isSilent) {
        that.stopUpdateService(isSilent);
    }

    public static void setStateFor(FirmwareUpgradeService that, FirmwareUpgradeState targetState, boolean isSilent) {
        that.setStateFor(targetState, isSilent);
    }

    public static void publishStateFor(FirmwareUpgradeService that, UserDeviceSdk userDevice, FirmwareUpgradeState targetState, boolean isSilent) {
        that.setState(userDevice, targetState, isSilent);
    }

    public static void disposeFrom(FirmwareUpgradeService that, Disposable disposable) {
        that.disposeQuietly(disposable);
    }

    public static void resetToIdleFor(FirmwareUpgradeService that, boolean isSilent) {
        that.resetToIdle(isSilent);
    }

    public static void trackFastFixEndedFor(FirmwareUpgradeService that, boolean isSuccessful, UserDeviceSdk userDevice, boolean isSilent) {
        that.trackFastFixEnded(isSuccessful, userDevice, isSilent);
    }

    /**
     * Waits one second before showSuccessActivity, and the completion callback only logs. The
     * timer is not tied to updateDisposable, so stopping the service does not cancel it.
     */
    public final void scheduleSuccessNotification(UserDeviceSdk userDevice, boolean isStandalone, UpgradeType requestedType) {
        final Observable<Long> completionDialogObservable = Observable.timer(1, TimeUnit.SECONDS);
        completionDialogObservable
                .subscribe(timerTick -> showSuccessActivity(requestedType, userDevice, isStandalone, timerTick),
                        FirmwareUpgradeService::logTimerError,
                        FirmwareUpgradeService::logNotificationSent
                );
    }

    public final Completable createFlashCompletable(String fullFilePath, SdkGenericDevice sdkGenericDevice, UserDeviceSdk userDevice, UpgradeType requestedType, boolean isSilent) {
        // The SDK flash starts only when this Completable is subscribed; the emitter passed on is
        // what ends the flash step.
        return Completable.create(completableEmitter -> runOtaCommand(fullFilePath, userDevice, sdkGenericDevice, requestedType, isSilent, completableEmitter));
    }

    /**
     * Silent runs are logged as background, all others as foreground.
     */
    public final AnalyticsParam createTypeProperty(boolean isSilent) {
        final String value = isSilent ? "background" : "foreground";
        return new AnalyticsParam("type", value);
    }

    public final AnalyticsParam createSuccessProperty(boolean isSuccessful) {
        return new BooleanAnalyticsProperty("is_successful", isSuccessful);
    }

    /**
     * Chooses the EPO source. In the IDO category, CW900GPS gets the url_agps_ido_offline
     * resource, and other models get url_epo_ido formatted with the current time in milliseconds.
     * Every other category gets url_epo.
     */
    public final String getEpoUrl(UserDeviceSdk userDevice) {
        String url;
        if (userDevice.getAppCategory() == ConfigDeviceCategory.IDO) {
            if (userDevice.getAppModel() == ConfigDeviceModel.CW900GPS) {
                url = getString(R.string.url_agps_ido_offline);
            } else {
                url = getString(R.string.url_epo_ido, System.currentTimeMillis());
            }
        } else {
            url = getString(R.string.url_epo);
        }
        return url;
    }

    /**
     * Runs the SDK firmware update with the downloaded file and forwards its stream. Each progress
     * value goes to reportProgress, an error to onOtaError and completion to onOtaSuccess, and
     * those last two end the flash step.
     */
    public final void runOtaCommand(String fullFilePath, UserDeviceSdk userDevice, SdkGenericDevice sdkGenericDevice, UpgradeType requestedType, boolean isSilent, CompletableEmitter completableEmitter) throws Exception {
        File file = null;
        try {
            Logger.debug(TAG, "Firmware file path : " + fullFilePath);
            file = new File(fullFilePath);
        } catch (Exception e) {
            completableEmitter.onError(e);
        }
        sdkManager.startFirmwareUpdate(userDevice, sdkGenericDevice, requestedType, file)
                .subscribe(
                        progress -> reportProgress(isSilent, progress),
                        error -> onOtaError(completableEmitter, error),
                        () -> onOtaSuccess(completableEmitter)
                );
    }

    public static void downloadEpoFiles(String epoUrl, String epoPath, OnStartOrResumeListener downloadProgressListener, SingleEmitter<String> epoSingleEmitter) throws Exception {
        // Downloads the three EPO files one after another into epoPath, each starting only after
        // the previous one completes. EpoFileObserver turns the end of the chain into the Single
        // result or a FileDownloadException.
        downloadGrEpo(epoUrl, epoPath, downloadProgressListener)
                .andThen(downloadGalEpo(epoUrl, epoPath, downloadProgressListener))
                .andThen(downloadBdsEpo(epoUrl, epoPath, downloadProgressListener))
                .subscribe(new EpoFileObserver(epoSingleEmitter, epoPath));
    }

    /**
     * An error while the state is POST_UPGRADE is taken as the device rebooting and completes the
     * flash step; in any other state the error fails the chain.
     */
    public final void onOtaError(CompletableEmitter completableEmitter, Throwable error) throws Exception {
        if (timeoutFuture != null) {
            timeoutFuture.cancel(true);
        }
        switch (state) {
            case POST_UPGRADE:
                Logger.info(TAG, "OTA - reboot signal error");
                completableEmitter.onComplete();
                break;
            default:
                Logger.info(TAG, "OTA - command error");
                completableEmitter.onError(error);
                break;
        }
    }

    /**
     * Cancels any pending timeout, then ends the flash step successfully.
     */
    public final void onOtaSuccess(CompletableEmitter completableEmitter) throws Exception {
        if (timeoutFuture != null) {
            timeoutFuture.cancel(true);
        }
        Logger.info(TAG, "OTA - command success!!!!!!!!");
        completableEmitter.onComplete();
    }

    public static Single<String> downloadEpoSet(String epoUrl, OnStartOrResumeListener downloadProgressListener) {
        // The folder path ends with a slash because EpoFileObserver appends the file name directly
        // to it.
        final String epoPath = SdkConfig.getExternalCacheDirPath() + "epo/";
        return Single.create(epoSingleEmitter -> downloadEpoFiles(epoUrl, epoPath, downloadProgressListener, epoSingleEmitter));
    }

    /**
     * Saves into the app data folder. IDO-category devices always save the file as agps.ubx.
     * Others use the last URL segment, so a URL ending in "x/y/z.dat" saves as "z.dat"; a URL
     * without a slash is used whole, and null stays null.
     */
    public static Single<String> downloadAgpsFile(Context context, UserDeviceSdk userDevice, String epoUrl, OnStartOrResumeListener downloadProgressListener) {
        return downloadFile(
                ContextCompat.getDataDir(context).getPath(),
                userDevice.getAppCategory() == ConfigDeviceCategory.IDO ? "agps.ubx"
                        : epoUrl != null && epoUrl.lastIndexOf('/') >= 0 ? epoUrl.substring(epoUrl.lastIndexOf('/') + 1) : epoUrl,
                epoUrl,
                downloadProgressListener
        );
    }

    public static Completable downloadBdsEpo(String epoUrl, String epoPath, OnStartOrResumeListener downloadProgressListener) {
        // String.replace swaps the {FILE} placeholder for the remote file name; the file is saved
        // under a local name that differs from the remote one.
        final String url = epoUrl.replace("{FILE}", "ELPO_BDS_3.DAT");
        return epoFileDownload(url, epoPath, "EPO_BDS_3.DAT", downloadProgressListener);
    }

    public static Completable downloadGalEpo(String epoUrl, String epoPath, OnStartOrResumeListener downloadProgressListener) {
        final String url = epoUrl.replace("{FILE}", "ELPO_GAL_3.DAT");
        return epoFileDownload(url, epoPath, "EPO_GAL_3.DAT", downloadProgressListener);
    }

    public static Completable downloadGrEpo(String epoUrl, String epoPath, OnStartOrResumeListener downloadProgressListener) {
        final String url = epoUrl.replace("{FILE}", "ELPO_GR3_1.DAT");
        return epoFileDownload(url, epoPath, "EPO_GR_3_1.DAT", downloadProgressListener);
    }

    /**
     * Nothing downloads until subscription, because the download call sits inside
     * Completable.create; that lets andThen run the EPO files one at a time.
     */
    public static Completable epoFileDownload(String url, String epoPath, String name, OnStartOrResumeListener downloadProgressListener) {
        Logger.info(TAG, "Downloading EPO file : " + name + " from => " + url);
        // Progress is logged as a percentage, so 512 of 2048 bytes logs 25.0. With a total of 0,
        // the float division logs NaN or Infinity instead of throwing.
        return Completable.create((completableEmitter) -> PRDownloader.download(
                                        url,
                                        epoPath,
                                        name
                                ).build()
                                .setOnStartOrResumeListener(downloadProgressListener)
                                .setOnProgressListener(progress -> Logger.info(TAG, "downloadEpoFile::progress -> " + (float) progress.currentBytes / progress.totalBytes * 100))
                                .start(new EpoDownloadCallback(completableEmitter))
                );
    }

    /**
     * Uses the same naming rule as downloadAgpsFile without the IDO case: "fw/v2/image.bin" saves
     * as "image.bin" in the app data folder.
     */
    public static Single<String> downloadFromPath(Context context, String path, OnStartOrResumeListener downloadProgressListener) {
        return downloadFile(
                ContextCompat.getDataDir(context).getPath(),
                path != null && path.lastIndexOf('/') >= 0 ? path.substring(path.lastIndexOf('/') + 1) : path,
                path,
                downloadProgressListener
        );
    }

    public static Single<String> downloadFile(String directory, String fileName, String path, OnStartOrResumeListener downloadProgressListener) {
        // Single.create defers the download to subscription. FileDownloadCallback then completes
        // the Single with the directory, a slash and the file name.
        return Single.create(emitter -> downloadFileToEmitter(path, directory, fileName, downloadProgressListener, emitter));
    }

    public static void downloadFileToEmitter(String path, String directory, String fileName, OnStartOrResumeListener downloadProgressListener, SingleEmitter<String> emitter) throws Exception {
        PRDownloader.download(path, directory, fileName)
                .build()
                .setOnStartOrResumeListener(downloadProgressListener)
                .setOnProgressListener(progress -> Logger.debug(TAG, "downloadEpoFile::progress -> " + (float) progress.currentBytes / progress.totalBytes * 100))
                .start(new FileDownloadCallback(emitter, directory, fileName));
    }

    /**
     * Binder handed to bound clients. Its methods reach the service through the static wrappers
     * and act on the same fields as the running chain.
     */
    public class UpgradeServiceBinder extends IFirmwareUpgradeService.Stub {

        @Override
        public void reset() throws RemoteException {
            resetToIdleFor(FirmwareUpgradeService.this, false);
        }

        @Override
        public boolean isResume() throws RemoteException {
            // False when no FirmwareStatus came with the intent.
            return getFirmwareStatus(FirmwareUpgradeService.this) != null && getFirmwareStatus(FirmwareUpgradeService.this).isResume();
        }

        @Override
        public int getCurrentUpgradeType() throws RemoteException {
            return getUpgradeType(FirmwareUpgradeService.this).ordinal();
        }

        /**
         * Sends CANCELED to the client, then stopUpdateService moves the state to IDLE, so a
         * client that polls afterwards sees IDLE.
         */
        @Override
        public void cancel() throws RemoteException {
            setStateFor(FirmwareUpgradeService.this, FirmwareUpgradeState.CANCELED, false);
            stopUpdateServiceFor(FirmwareUpgradeService.this, false);
        }

        /**
         * Only one client is held; a new registration replaces the previous one.
         */
        @Override
        public void registerCallback(IFirmwareUpgradeCallback callback) throws RemoteException {
            clientCallback = callback;
        }

        @Override
        public int getState() throws RemoteException {
            return currentState(FirmwareUpgradeService.this).ordinal();
        }

        @Override
        public boolean isRunning() throws RemoteException {
            // Running means any step from START through POST_UPGRADE.
            return currentState(FirmwareUpgradeService.this) != FirmwareUpgradeState.IDLE && currentState(FirmwareUpgradeService.this) != FirmwareUpgradeState.FINISHED && currentState(FirmwareUpgradeService.this) != FirmwareUpgradeState.CANCELED && currentState(FirmwareUpgradeService.this) != FirmwareUpgradeState.ERROR;
        }

        @Override
        public void unregisterCallback() throws RemoteException {
            clientCallback = null;
        }
    }

}
