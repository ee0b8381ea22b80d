/*
 * Runs one device firmware or EPO upgrade per intent as a background service job. It downloads the
 * file, connects to the device, pushes the file through FirmwareManager, and then updates the
 * stored device record. onHandleIntent starts the Rx chain in runUpgrade on the io scheduler and
 * blocks on a latch until cleanUp releases it. Each state change is written to the shared state
 * field and pushed to the one registered IFirmwareUpgradeCallback. FirmwareBinder reads the same
 * fields for bound clients. Success and failure both end in cleanUp, and the result screens open
 * one second later.
 */
package com.torrodex.decathlonconnect.platform;

import io.reactivex.CompletableObserver;

import io.reactivex.CompletableSource;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.FirmwareJSON;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.firmware.update.failure.FirmwareUpgradeFailure;
import com.torrodex.decathlonconnect.screens.firmware.update.success.FirmwareUpgradeSuccess;

import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.io.File;
import java.util.Calendar;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import unnamed.UserDeviceMapper;
import unnamed.AppSchedulers;
import io.reactivex.SingleSource;
import unnamed.AnalyticsTracker;
import unnamed.AnalyticsParam;
import unnamed.BooleanAnalyticsParam;
import unnamed.NotificationChannelHelper;
import unnamed.DeviceAnalyticsParam;
import unnamed.SessionProvider;
import unnamed.FirmwareUpdateNotifier;
import io.reactivex.disposables.Disposable;
import unnamed.ContextUtils;
import unnamed.AppForegroundChecker;
import io.reactivex.Observable;
import unnamed.DownloadError;
import unnamed.UserDeviceRepository;
import com.downloader.OnDownloadListener;
import unnamed.DownloadStartListener;
import io.reactivex.Completable;
import unnamed.FwApi;
import unnamed.FileDownloader;
import io.reactivex.CompletableEmitter;
import unnamed.FirmwareApi;
import unnamed.FirmwareManager;
import unnamed.IFirmwareUpgradeService;
import unnamed.IFirmwareUpgradeCallback;
import io.reactivex.Single;

/**
 * An IntentService whose worker thread stays parked on upgradeLatch while the upgrade runs on Rx
 * threads. It is also a bound service through binder, so callers can watch or cancel the job that
 * is in progress.
 */
public class FirmwareUpgradeService extends IntentService {

    public static final String TAG = FirmwareUpgradeService.class.getSimpleName();

    public FirmwareManager firmwareManager;
    /**
     * The single remote listener, set and cleared through FirmwareBinder. Every use checks it for
     * null, so with no client bound, state and progress changes are only kept locally.
     */
    public IFirmwareUpgradeCallback callback;

    public FwApi fwApi;
    public SessionProvider sessionProvider;
    public AnalyticsTracker analytics;

    public UserDeviceRepository deviceStore;
    public FirmwareApi firmwareApi;
    public FirmwareUpdateNotifier completionNotifier;
    /**
     * Cancelled when the upgrade command succeeds or fails. A null value is allowed, and
     * cancelling is skipped then.
     */
    public ScheduledFuture timeoutTask = null;
    public final ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);

    /**
     * Returned from every onBind, so all bound clients share this one binder and therefore the one
     * callback slot.
     */
    public final FirmwareBinder binder = new FirmwareBinder();
    /**
     * Volatile because cleanUp may run on an Rx or binder thread while the worker thread waits on
     * the latch it read from here.
     */
    private volatile CountDownLatch upgradeLatch;

    public static String getTag() {
        return TAG;
    }

    /**
     * Ordinals of these constants cross the binder in onStateChanged and getState. Reordering or
     * inserting constants changes the integers that clients receive.
     */
    public enum FirmwareUpgradeState {
        IDLE, START, DOWNLOADING, DOWNLOADED, PAIRING, PAIRED, PRE_UPGRADE, UPGRADING, POST_UPGRADE, FINISHED, ERROR, CANCELED
    }

    /**
     * Sent to clients as an ordinal by getUpgradeType, so the constant order is part of the binder
     * contract. UNKNOWN marks no active job and fails fast in downloadForType.
     */
    public enum UpgradeType {
        FIRMWARE, EPO, UNKNOWN
    }

    /**
     * Read by the binder and by onUpgradeError. It is changed only through dispatchState,
     * setErrorState or direct assignment, and cleanUp always returns it to IDLE.
     */
    public FirmwareUpgradeState state = FirmwareUpgradeState.IDLE;
    /**
     * Set from the intent before the chain starts and reset to UNKNOWN by cleanUp, which is why
     * handleError copies it before cleaning up.
     */
    public UpgradeType upgradeType = UpgradeType.UNKNOWN;
    public NotificationCompat.Builder notificationBuilder = null;
    public NotificationManagerCompat notificationManager = null;
    /**
     * Holds the disposable of the active upgrade chain, so cleanUp can stop it. onSubscribe
     * disposes any earlier one before storing a new one.
     */
    public Disposable subscription;
    /**
     * Taken from the intent's parcelable extra. It may be null, and isResume then reports false.
     */
    public FirmwareStatus firmwareStatus;

    public FirmwareUpgradeService() {
        super("firmware_upgrade_service");
    }

    /**
     * Runs only after the download has produced a local file path. It connects to the device first
     * and then starts the upgrade with that device handle, so a connection failure ends the chain
     * before any upgrade command is sent.
     */
    private CompletableSource startUpgradeFlow(final UserDeviceSdk user, final boolean standalone, final boolean isSilent,
            final UpgradeType upgradeType, String filePath) throws Exception {
        Logger.debug(TAG, "filePath: " + filePath);
        return findDevice(user, standalone, isSilent).flatMapCompletable(sdkDevice -> startUpgradeWithDelay(filePath,
                user,
                upgradeType,
                isSilent,
                sdkDevice));
    }

    /**
     * Wrapping the type in Single.just defers downloadForType until subscription, so the analytics
     * events and state changes inside it happen only when the chain is actually subscribed. Both
     * type arguments passed on carry the same value.
     */
    public final Single<String> downloadByType(final UserDeviceSdk user, final StringBuilder sbFw,
            final UpgradeType upgradeType, final boolean isSilent) {
        return Single.just(upgradeType)
                .flatMap(t -> downloadForType(user,
                        isSilent,
                        sbFw,
                        upgradeType,
                        t));
    }

    /**
     * Applies the success side effects to the in-memory device before it is persisted. For
     * FIRMWARE it clears the update flag and logs success with the version collected in sbFw. For
     * EPO it stamps the current time in milliseconds. For UNKNOWN it changes nothing.
     */
    private UserDeviceSdk applyUpgradeType(UpgradeType upgradeType, UserDeviceSdk user, StringBuilder sbFw,
            boolean isSilent) throws Exception {

        switch (upgradeType) {
            case FIRMWARE:
                // Devices that do not report their own version get the downloaded version written
                // in and marked as forced; otherwise the version is left for the device to report.
                if (!user.getDeviceType().reportsFirmwareVersion()) {
                    user.setFirmwareVersion(sbFw.toString());
                    user.setFirmwareVersionForced(true);
                }
                user.setFirmwareUpdateAvailable(false);
                logFirmwareUpdateEnded(true, user, sbFw.toString(), isSilent);
                break;
            case EPO:
                user.setEpoUpdateDate(Calendar.getInstance().getTimeInMillis());
                logEpoUpdateEnded(true, user, isSilent);
                break;
        }
        UserDeviceMapper.INSTANCE.map(user);
        return user;
    }

    /**
     * Used inside Single.fromCallable, so any Throwable from applyUpgradeType reaches the chain's
     * onError as-is, without being wrapped.
     */
    public UserDeviceSdk prepareUpgrade(UpgradeType upgradeType, UserDeviceSdk user, StringBuilder sbFw,
            boolean isSilent) {
        try {
            applyUpgradeType(upgradeType, user, sbFw, isSilent);
            return user;
        } catch (Throwable t) {
            // sneakyThrow throws itself and never returns. The throw keyword here only satisfies
            // the compiler's return-path check.
            throw sneakyThrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, and the call site infers T as
        // RuntimeException. The checked exception therefore passes through without a throws
        // clause.
        throw (T) thrown;
    }

    /**
     * Tears down in a fixed order: pending downloads, the Rx chain, the device link, the state and
     * type, the foreground notification and the service. The latch is released last, so
     * onHandleIntent returns only after everything else is done. Repeated calls only count the
     * latch down again, which has no further effect once it reaches zero.
     */
    public final void cleanUp(boolean isSilent) {
        FileDownloader.cancelAll();

        disposeQuietly(subscription);
        firmwareManager.disconnect();
        setState(FirmwareUpgradeState.IDLE, isSilent);
        upgradeType = UpgradeType.UNKNOWN;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            stopForeground(true);
        }
        stopSelf();
        CountDownLatch latch = upgradeLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    /**
     * The callback receives the old state's ordinal before the field is overwritten, so clients
     * see the transition (for example PAIRING to PAIRED) and not just the new value. A
     * RemoteException is logged, and the state still advances.
     */
    public final void dispatchState(UserDeviceSdk user, final FirmwareUpgradeState newState, boolean isSilent) {
        if (callback != null) {
            try {
                callback.onStateChanged(user != null ? user.getDeviceType().name() : null, state.ordinal(), newState.ordinal(), isSilent);
            } catch (final RemoteException e) {
                Logger.warn(TAG, "", e);
            }
        }
        this.state = newState;
    }

    /**
     * Passes no device, so the callback gets a null device type name for these transitions; only
     * the FINISHED update in runUpgrade includes one.
     */
    public final void setState(final FirmwareUpgradeState newState, boolean isSilent) {
        dispatchState(null, newState, isSilent);
    }

    /**
     * The error code and message go to the callback, and a RemoteException from the remote side is
     * only logged.
     */
    public final void setErrorState(final int errorCode, final String errorMessage, boolean isSilent) {
        if (callback != null) {
            try {
                this.state = FirmwareUpgradeState.ERROR;
                callback.onError(errorCode, errorMessage, isSilent);
            } catch (final RemoteException e) {
                Logger.warn(TAG, "", e);
            }
        }
    }

    /**
     * Fire-and-forget persistence under the current session id. Completion and failure are only
     * logged, and the caller never waits for or learns the result.
     */
    public final void saveFwUpdateDevice(UserDeviceSdk modifiedDevice) {
        String sessionId = sessionProvider.getSessionId();
        deviceStore.setFwUpdateDevice(sessionId, UserDeviceMapper.INSTANCE.map(modifiedDevice)).subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onComplete() {
                Logger.info(TAG, "setFwUpdateDevice success");
            }

            @Override
            public void onError(Throwable e) {
                Logger.error(TAG, "setFwUpdateDevice onError cannot saveUserDevicesList", e);
            }
        });
    }

    /**
     * Null and already-disposed values are skipped, so this can be called on the shared
     * subscription at any time.
     */
    public final void disposeQuietly(Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public final void resetToIdle(boolean isSilent) {
        // Reset firmware update state to IDLE
        Logger.debug(TAG, "FWU : firmware update state reset to IDLE");
        setState(FirmwareUpgradeState.IDLE, isSilent);
    }

    /**
     * Downloads into the app data directory and emits the full local path. Download errors become
     * a plain Exception carrying the server and connection flags. The listener is invoked when the
     * download starts, which callers use to enter DOWNLOADING.
     */
    public static Single<String> downloadFile(final Context context, final String path, DownloadStartListener listener) {
        return Single.create(emitter -> {
            final String dest = ContextUtils.getDataDir(context).getPath();
            String file = path;
            // Keeps only the part after the last slash: "a/b/fw.bin" becomes "fw.bin". A path
            // without a slash is used whole, and a null path stays null.
            if (path != null && path.lastIndexOf('/') >= 0) {
                file = path.substring(path.lastIndexOf('/') + 1);
            }

            final String internalFileName = file;
            // The logged progress is currentBytes / totalBytes × 100 as a float; for example, 512
            // of 2048 bytes logs 25.0. A zero total logs a non-finite value but affects nothing
            // else.
            FileDownloader.download(path, dest, internalFileName)
                    .build()
                    .setOnStartListener(listener)
                    .setOnProgressListener(progress -> Logger.debug(TAG, "downloadFirmwareFile::progress -> "
                            + (float) progress.currentBytes / progress.totalBytes * 100.0F))
                    .start(new OnDownloadListener() {
                        @Override
                        public void onDownloadComplete() {
                            // The emitted path is built the same way as the download target, for
                            // example the data dir plus "/fw.bin", so it points at the file just
                            // written.
                            emitter.onSuccess(dest + "/" + internalFileName);
                        }

                        @Override
                        public void onError(DownloadError err) {
                            emitter.onError(new Exception("Error occurred: isServerError=" + err.isServerError()
                                    + " isConnectionError=" + err.isConnectionError()));
                        }
                    });

        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        // All injected fields (firmwareManager, fwApi, deviceStore and the others) are filled
        // here, before any intent is handled or any binder call arrives.
        super.onCreate();
        ((DecathlonConnectApplication) getApplication()).getAppComponent().inject(this);
    }

    @Override
    public void onDestroy() {
        Logger.debug(TAG, "onDestroy");
        // Any upgrade still running when the service is destroyed is torn down with a non-silent
        // state update.
        cleanUp(false);
        super.onDestroy();
    }

    /**
     * Sends fw_update_ended with the device type, target version, foreground/background type and
     * result. On failure the version may be empty if the failure happened before the firmware info
     * was fetched.
     */
    public final void logFirmwareUpdateEnded(boolean is_successful, UserDeviceSdk device, String targetFwVersion,
            boolean isSilent) {
        AnalyticsParam st1 = new DeviceAnalyticsParam(device.getDeviceType());
        AnalyticsParam t2 = new AnalyticsParam("fw_version", targetFwVersion);
        AnalyticsParam param = buildTypeParam(isSilent);
        AnalyticsParam result = buildResultParam(is_successful);

        analytics.trackEvent("fw_update_ended", st1, t2, param, result);
    }

    /**
     * The EPO counterpart of the firmware end event, sent under a different event name and without
     * a version parameter.
     */
    public final void logEpoUpdateEnded(boolean is_successful, UserDeviceSdk device, boolean isSilent) {
        AnalyticsParam st1 = new DeviceAnalyticsParam(device.getDeviceType());
        AnalyticsParam param = buildTypeParam(isSilent);
        AnalyticsParam result = buildResultParam(is_successful);

        analytics.trackEvent("ff_update_ended", st1, param, result);
    }

    /**
     * Silent upgrades are tagged "background" and all others "foreground" in every analytics
     * event.
     */
    public final AnalyticsParam buildTypeParam(boolean isSilent) {
        return new AnalyticsParam("type", isSilent ? "background" : "foreground");
    }

    /**
     * Runs on the IntentService worker thread. Intents are handled one at a time, so a second
     * intent waits until the latch of the current one is released.
     */
    @Override
    public void onHandleIntent(final Intent intent) {
        // Every extra is logged with its value before being used.
        if (intent.getExtras() != null) {
            for (String key : intent.getExtras().keySet()) {
                Logger.debug(TAG, "onHandleIntent key=" + key + " value=" + intent.getExtras().get(key));
            }
        }
        final boolean isSilent = intent.getBooleanExtra("com.torrodex.decathlonconnect.extra.IS_SILENT", false);
        final boolean isStandalone = intent.getBooleanExtra("com.torrodex.extra.STANDALONE", false);

        if (intent.getExtras() != null && intent.getExtras().containsKey("com.torrodex.decathlonconnect.extra.USER_DEVICE")) {
            final UserDeviceSdk userDevice =
                    (UserDeviceSdk) intent.getExtras().getSerializable("com.torrodex.decathlonconnect.extra.USER_DEVICE");

            // An intent without an upgrade type is treated as a firmware upgrade.
            UpgradeType resolvedUpgradeType = (UpgradeType) intent.getSerializableExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE");
            if (resolvedUpgradeType == null) {
                resolvedUpgradeType = UpgradeType.FIRMWARE;
            }
            this.upgradeType = resolvedUpgradeType;

            // On Android O and later the service must enter the foreground with a notification.
            // Both the builder and the manager are created only in this branch, and later uses
            // guard on the same version check.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                final String allChannelId = getString(R.string.channel_id_fw_upgrade_service);

                String title = getString(resolvedUpgradeType == UpgradeType.EPO ? R.string.fastfix_update_state_inProgress_title : R.string.firmware_update_state_inProgress_title);
                String message = getString(R.string.firmware_update_state_inProgress);
                NotificationChannelHelper.createChannel(FirmwareUpgradeService.this,
                        allChannelId,
                        title,
                        "",
                        2,
                        false);

                notificationBuilder = new NotificationCompat.Builder(FirmwareUpgradeService.this, allChannelId)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setCategory(NotificationCompat.CATEGORY_PROGRESS)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(title)
                        .setContentText(message);

                notificationManager = NotificationManagerCompat.from(this);

                // The bar starts at 5 of 100; onProgress later maps device progress into the 30 to
                // 80 range.
                notificationBuilder.setProgress(100, 5, false);
                notificationManager.notify(1234, notificationBuilder.build());
                startForeground(1234, notificationBuilder.build());
            }

            // Stored before the chain starts, so isResume on the binder can answer while the
            // upgrade runs.
            this.firmwareStatus = intent.getParcelableExtra("com.torrodex.decathlonconnect.extra.FIRMWARE_STATUS");

            // runUpgrade only subscribes and returns at once. Waiting on this latch keeps
            // onHandleIntent, and so the service's handling of this intent, alive until cleanUp
            // counts it down.
            final CountDownLatch latch = new CountDownLatch(1);
            upgradeLatch = latch;
            runUpgrade(userDevice, isStandalone, resolvedUpgradeType, isSilent);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationBuilder.setProgress(0, 0, false);
                notificationManager.notify(1234, notificationBuilder.build());
            }
            // Keeps the worker thread busy until cleanUp runs, so the service is not stopped
            // while the upgrade is still running.
            try {
                latch.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } else {
            // With no device extra, the callback is sent an error with code 0, nothing is started,
            // and the handler returns without waiting.
            setErrorState(0, "No user device specified", isSilent);
        }
    }

    @Override
    public boolean stopService(Intent name) {
        Logger.info(TAG, "stopService");

        cleanUp(false);

        return super.stopService(name);
    }

    /**
     * Chains the whole job in order: download, connect, upgrade, update the in-memory device,
     * persist it. Any failure at any stage jumps to onError. The subscribe call returns
     * immediately, and the work runs on io threads.
     */
    public final void runUpgrade(UserDeviceSdk user, boolean standalone, UpgradeType upgradeType, boolean isSilent) {
        setState(FirmwareUpgradeState.START, isSilent);
        // Filled with the firmware version by startFirmwareDownload and read later by
        // prepareUpgrade and the failure analytics. It stays empty for EPO.
        final StringBuilder sbFw = new StringBuilder();

        downloadByType(user, sbFw, upgradeType, isSilent)
                .flatMapCompletable(modelUpgradeFile -> startUpgradeFlow(user,
                        standalone,
                        isSilent,
                        upgradeType,
                        modelUpgradeFile))
                .andThen(Completable.create(emitter -> {
                    // Marks the point where the device upgrade itself has completed, before the
                    // device record is updated and saved.
                    Logger.info(TAG, "OTA finished!");

                    emitter.onComplete();
                }))
                .andThen(Single.fromCallable(() -> prepareUpgrade(upgradeType, user, sbFw, isSilent)))
                .flatMapCompletable(newUser -> bindDevice(user, newUser))
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Replaces any earlier chain's disposable, so cleanUp always disposes the
                        // chain that is currently running.
                        disposeQuietly(subscription);
                        subscription = d;
                    }

                    @Override
                    public void onComplete() {
                        Logger.info(TAG, "onHandleIntent::onComplete Firmware update finished successfully");
                        // FINISHED is sent with the device, so the callback gets its type name.
                        // cleanUp then moves the state on to IDLE right after.
                        updateStateStatic(FirmwareUpgradeService.this, user, FirmwareUpgradeState.FINISHED, isSilent);
                        notifySuccessStatic(FirmwareUpgradeService.this, user, standalone, upgradeType);
                        stopUpgradeStatic(FirmwareUpgradeService.this, isSilent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failure analytics mirror the success events: firmware with the collected
                        // version, EPO without it, and nothing for UNKNOWN.
                        switch (upgradeType) {
                            case FIRMWARE:
                                logFirmwareUpdateEnded(false, user, sbFw.toString(), isSilent);
                                break;
                            case EPO:
                                logEpoUpdateEnded(false, user, isSilent);
                                break;
                        }
                        Logger.error(TAG,
                                "An error occurred during fw upgrade message=" + (e != null ? e.getMessage() : "null"),
                                e);
                        // A null error is replaced so that handleError can call getMessage and
                        // toString on it. Error type 0 selects the message-based log line.
                        reportErrorStatic(FirmwareUpgradeService.this,
                                e == null ? new Throwable("Unexpected error occurred") : e,
                                standalone,
                                0,
                                user,
                                isSilent);
                        // handleError has already run cleanUp; this second call only repeats the
                        // teardown steps.
                        stopUpgradeStatic(FirmwareUpgradeService.this, isSilent);
                    }
                });

    }

    /**
     * Saves the modified device under the current session, keyed by the original device type id.
     * The chain completes only when the store completes.
     */
    private CompletableSource bindDevice(UserDeviceSdk originalUser, UserDeviceSdk modifiedUser) throws Exception {
        return deviceStore.updateUserDevice(sessionProvider.getSessionId(), UserDeviceMapper.INSTANCE.map(modifiedUser), originalUser.getDeviceType().getId());
    }

    private CompletableSource startUpgradeWithDelay(String modelUpgradeFile, UserDeviceSdk user, UpgradeType upgradeType,
            boolean isSilent, SdkGenericDevice sdkDevice) throws Exception {
        // Completable.delay postpones only the completion signal. The upgrade starts at
        // subscription, and success is forwarded three seconds after the device reports it, while
        // errors pass through without the delay.
        return createUpgradeCompletable(modelUpgradeFile, sdkDevice, user, upgradeType, isSilent).delay(3, TimeUnit.SECONDS);
    }

    /**
     * Runs one second after success from a timer. The firmware-updated notifier fires only for
     * FIRMWARE, while the success screen opens only for standalone runs with the app in the
     * foreground.
     */
    private void showSuccessScreen(UpgradeType upgradeType, UserDeviceSdk user, boolean standalone, Long l) throws Exception {
        boolean isFirmware = upgradeType == UpgradeType.FIRMWARE;
        if (isFirmware) {
            completionNotifier.notifyFirmwareUpdated(user);
        }
        if (standalone && AppForegroundChecker.isAppInForeground()) {
            Intent intent = new Intent(this, FirmwareUpgradeSuccess.class);
            intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", user);
            // Here the type goes in as its name string, while the failure screen receives the enum
            // itself under the same key.
            intent.putExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE", upgradeType.name());
            // Starting an activity from a service context needs FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * Runs from the one-second timer after cleanUp. The failure screen is shown only when the run
     * is not silent, is standalone, and the app is in the foreground.
     */
    private void showFailureScreen(boolean isSilent, boolean standalone, UserDeviceSdk user, CustomException ce,
            UpgradeType upgradeType)
            throws Exception {
        if (!isSilent && standalone && AppForegroundChecker.isAppInForeground()) {
            Intent intent = new Intent(this, FirmwareUpgradeFailure.class);
            intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", user);
            intent.putExtra("com.torrodex.decathlonconnect.extra.CUSTOM_EXCEPTION", ce);
            intent.putExtra("com.torrodex.extra.STANDALONE", standalone);
            intent.putExtra("com.torrodex.decathlonconnect.extra.UPGRADE_TYPE", upgradeType);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * The one-second timer runs on an Rx scheduler thread, after handleError has already cleaned
     * up. Errors thrown while opening the screen are only logged.
     */
    public final void scheduleFailureScreen(UserDeviceSdk user, UpgradeType upgradeType, final boolean standalone,
            final boolean isSilent, CustomException ce) {
        Completable.timer(1, TimeUnit.SECONDS)
                .subscribe(() -> showFailureScreen(isSilent, standalone, user, ce, upgradeType), e -> {Logger.error(TAG, "error", e);});
    }

    /**
     * Mirrors the failure path: a one-second timer, logged errors and a debug log on completion.
     */
    public final void scheduleSuccessNotify(final UserDeviceSdk user, final boolean standalone, final UpgradeType upgradeType) {
        Observable.timer(1, TimeUnit.SECONDS)
                .subscribe(aLong -> showSuccessScreen(upgradeType, user, standalone, aLong),
                        throwable -> Logger.error(TAG, "error", throwable),
                        () -> Logger.debug(TAG, "notification sent"));
    }

    /**
     * PAIRING is set when this method is called, not when the Single is subscribed. Each
     * connection attempt may take up to 60 seconds, and retry(5) allows five retries after the
     * first attempt, so up to six attempts in total before the error reaches runUpgrade.
     */
    public final Single<SdkGenericDevice> findDevice(UserDeviceSdk finalUser, boolean standalone, boolean isSilent) {
        setState(FirmwareUpgradeState.PAIRING, isSilent);

        return firmwareManager.connect(finalUser.getAddress(), false)
                .timeout(60000, TimeUnit.MILLISECONDS)
                .doOnError(throwable -> Logger.error(TAG, "timeout, let's retry", throwable))
                .retry(5)
                .doOnSuccess(sdkDevice -> onPaired(isSilent, sdkDevice));
    }

    /**
     * Called once, on the attempt that connects; failed attempts do not change the state.
     */
    private void onPaired(boolean isSilent, SdkGenericDevice sdkDevice) throws Exception {
        setState(FirmwareUpgradeState.PAIRED, isSilent);
    }

    /**
     * Records the start event and the target version before downloading, so the start is tracked
     * even if the download later fails.
     */
    private SingleSource startFirmwareDownload(UserDeviceSdk user, boolean isSilent, StringBuilder sbFw, FirmwareJSON upgradeInfo)
            throws Exception {
        final String fwUpdateVersion = upgradeInfo.getVersion();

        AnalyticsParam st1 = new DeviceAnalyticsParam(user.getDeviceType());
        AnalyticsParam custom1 = new AnalyticsParam("fw_version", fwUpdateVersion);
        AnalyticsParam custom2 = buildTypeParam(isSilent);
        analytics.trackEvent("fw_update_started", st1, custom1, custom2);
        // This append is the only place the version enters sbFw, which later uses read.
        sbFw.append(fwUpdateVersion);
        // DOWNLOADING is set from the downloader's start callback and DOWNLOADED once the file
        // path is emitted.
        return downloadFile(this, upgradeInfo.getPath(), () -> onDownloading(isSilent)).doOnSuccess(file -> onDownloaded(isSilent, file));
    }

    private void onDownloading(boolean isSilent) {
        setState(FirmwareUpgradeState.DOWNLOADING, isSilent);
    }

    private void onDownloaded(boolean isSilent, String file) throws Exception {
        setState(FirmwareUpgradeState.DOWNLOADED, isSilent);
    }

    /**
     * Same transitions as the firmware download, used for the EPO file.
     */
    private void onEpoDownloading(boolean isSilent) {
        setState(FirmwareUpgradeState.DOWNLOADING, isSilent);
    }

    private void onEpoDownloaded(boolean isSilent, String file) throws Exception {
        setState(FirmwareUpgradeState.DOWNLOADED, isSilent);
    }

    /**
     * Chooses the download source by type. FIRMWARE first fetches the firmware info (version and
     * path) from firmwareApi, and EPO downloads the fixed URL from resources. Any other value
     * fails the Single.
     */
    private SingleSource downloadForType(final UserDeviceSdk user, boolean isSilent,
            StringBuilder sbFw, final UpgradeType upgradeType, UpgradeType t) throws Exception {
        switch (t) {
            case FIRMWARE:
                return firmwareApi.getFirmware(user, false)
                        .flatMap(upgradeInfo -> startFirmwareDownload(user, isSilent, sbFw, upgradeInfo));
            case EPO:
                AnalyticsParam st1 = new DeviceAnalyticsParam(user.getDeviceType());
                AnalyticsParam custom2 = buildTypeParam(isSilent);
                analytics.trackEvent("ff_update_started", st1, custom2);
                // EPO has no version lookup, so sbFw is left untouched and the start event carries
                // no version.
                return downloadFile(this, getString(R.string.url_epo), () -> onEpoDownloading(isSilent)).doOnSuccess(file -> onEpoDownloaded(isSilent, file));
            default:
                // Reached for UNKNOWN; the error flows to runUpgrade's onError like any other
                // failure.
                return Single.error(new UnsupportedOperationException("Unsupported upgrade type: " + upgradeType));
        }
    }

    /**
     * The result flag shared by both end events.
     */
    public final AnalyticsParam buildResultParam(boolean is_successful) {
        return new BooleanAnalyticsParam("is_successful", is_successful);
    }

    /**
     * Forwards raw device progress to the callback and scales it into the notification bar as 30 +
     * 0.5 × progress: 0 shows 30, 40 shows 50 and 100 shows 80. With no callback, the notification
     * is not updated either.
     */
    private void onProgress(boolean isSilent, Integer progress) throws Exception {
        if (callback != null) {
            try {
                callback.onProgress(progress, isSilent);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    notificationBuilder.setProgress(100, (int) (30 + 0.5f * progress), false);
                    notificationManager.notify(1234, notificationBuilder.build());
                }
            } catch (final RemoteException e) {
                Logger.warn(TAG, "", e);
            }
        }
    }

    /**
     * Ends the upgrade Completable successfully after stopping any pending timeout task.
     */
    private void onCommandSuccess(CompletableEmitter emitter) throws Exception {
        if (timeoutTask != null) {
            timeoutTask.cancel(true);
        }

        Logger.info(TAG, "OTA - command success!!!!!!!!");
        emitter.onComplete();
    }

    /**
     * Decides whether a device error is fatal by the current state. In POST_UPGRADE it is taken as
     * the expected effect of the device rebooting and completes the upgrade; in any other state it
     * fails the chain.
     */
    private void onUpgradeError(CompletableEmitter emitter, Throwable throwable) throws Exception {
        if (timeoutTask != null) {
            timeoutTask.cancel(true);
        }

        switch (state) {
            case POST_UPGRADE:
                Logger.info(TAG, "OTA - reboot signal error");

                emitter.onComplete();
                break;
            default:
                Logger.info(TAG, "OTA - command error");
                emitter.onError(throwable);
        }
    }

    /**
     * Runs inside Completable.create and bridges the manager's progress stream into the emitter.
     * Progress items update the UI, an error goes through onUpgradeError, and completion goes
     * through onCommandSuccess.
     */
    private void startUpgrade(final String upgradeFile, final UserDeviceSdk user, final SdkGenericDevice sdkDevice,
            final UpgradeType upgradeType, final boolean isSilent, CompletableEmitter emitter) throws Exception {

        File file = null;
        try {
            Logger.debug(TAG, "Firmware file path : " + upgradeFile);
            file = new File(upgradeFile);
        } catch (final Exception e) {
            emitter.onError(e);
        }

        firmwareManager.upgrade(user, sdkDevice, upgradeType, file)
                .subscribe(progress -> onProgress(isSilent, progress), th -> onUpgradeError(emitter, th), () -> onCommandSuccess(emitter));
    }

    /**
     * Wraps startUpgrade so that nothing is sent to the device until the Completable is
     * subscribed.
     */
    public final Completable createUpgradeCompletable(final String modelUpgradeFile, final SdkGenericDevice sdkDevice,
            final UserDeviceSdk user, final UpgradeType upgradeType,
            final boolean isSilent) {
        return Completable.create(emitter -> startUpgrade(modelUpgradeFile, user, sdkDevice, upgradeType, isSilent, emitter));
    }

    /**
     * The single failure path used by runUpgrade. It logs by error type, reports code 0 with the
     * error's text, persists the device, tears down, and then schedules the failure screen. A
     * CustomException is passed to the screen, and any other error is passed as null.
     */
    public final void handleError(Throwable error, boolean standalone, int errorType, UserDeviceSdk user, boolean isSilent) {
        String log;
        switch (errorType) {
            case 0:
                log = "onHandleIntent::onError = " + error.getMessage();
                break;
            case 1:
                log = "ERROR_STATUS_TIMEOUT";
                break;
            default:
                log = "unknown error type";
                break;
        }
        Logger.error(TAG, log, error);
        setErrorState(0, error.toString(), isSilent);
        saveFwUpdateDevice(user);
        // Copied before cleanUp, because cleanUp resets upgradeType to UNKNOWN and the delayed
        // screen needs the real type.
        UpgradeType type = this.upgradeType;
        cleanUp(isSilent);
        scheduleFailureScreen(user, type, standalone, isSilent, error instanceof CustomException ? (CustomException) error : null);
    }

    /**
     * Inner binder class, so each call reads and writes the enclosing service's fields directly.
     * Calls arrive on binder threads, not on the worker thread.
     */
    public class FirmwareBinder extends IFirmwareUpgradeService.Stub {

        /**
         * Replaces any previous callback; only the most recent client receives updates.
         */
        @Override
        public void registerCallback(IFirmwareUpgradeCallback upgradeCallback) throws RemoteException {
            callback = upgradeCallback;
        }

        @Override
        public int getState() throws RemoteException {
            return getStateStatic(FirmwareUpgradeService.this).ordinal();
        }

        @Override
        public boolean isResume() throws RemoteException {
            return firmwareStatus != null && firmwareStatus.isResume();
        }

        @Override
        public int getUpgradeType() throws RemoteException {
            return FirmwareUpgradeService.getUpgradeTypeStatic(FirmwareUpgradeService.this).ordinal();
        }

        /**
         * True for any state other than IDLE, FINISHED, CANCELED or ERROR. For example,
         * DOWNLOADING or PAIRED returns true.
         */
        @Override
        public boolean isUpgradeInProgress() throws RemoteException {
            return FirmwareUpgradeService.getStateStatic(FirmwareUpgradeService.this) != FirmwareUpgradeState.IDLE &&
                    FirmwareUpgradeService.getStateStatic(FirmwareUpgradeService.this) != FirmwareUpgradeState.FINISHED &&
                    FirmwareUpgradeService.getStateStatic(FirmwareUpgradeService.this) != FirmwareUpgradeState.CANCELED &&
                    FirmwareUpgradeService.getStateStatic(FirmwareUpgradeService.this) != FirmwareUpgradeState.ERROR;
        }

        /**
         * Clients see the CANCELED transition first. cleanUp then disposes the chain, disconnects
         * and moves the state on to IDLE, releasing the worker thread.
         */
        @Override
        public void cancel() throws RemoteException {
            setStateStatic(FirmwareUpgradeService.this, FirmwareUpgradeState.CANCELED, false);
            FirmwareUpgradeService.stopUpgradeStatic(FirmwareUpgradeService.this, false);
        }

        @Override
        public void unregisterCallback() throws RemoteException {
            callback = null;
        }

        @Override
        public void resetState() throws RemoteException {
            FirmwareUpgradeService.resetService(FirmwareUpgradeService.this, false);
        }

    }

    /**
     * Static pass-throughs to instance members, letting callers reach the service's fields and
     * methods through a service reference.
     */
    public static Disposable getSubscription(FirmwareUpgradeService upgradeService) {
        return upgradeService.subscription;
    }

    public static Disposable setSubscription(FirmwareUpgradeService upgradeService, Disposable d) {
        upgradeService.subscription = d;
        return upgradeService.subscription;
    }

    public static void disposeSubscription(FirmwareUpgradeService upgradeService, Disposable disposable) {
        upgradeService.disposeQuietly(disposable);
    }

    /**
     * Ends the current job through the same teardown as every other exit path.
     */
    public static void stopUpgradeStatic(FirmwareUpgradeService upgradeService, boolean isSilent) {
        upgradeService.cleanUp(isSilent);
    }

    public static void updateStateStatic(FirmwareUpgradeService upgradeService, UserDeviceSdk user,
            FirmwareUpgradeState finished, boolean isSilent) {
        upgradeService.dispatchState(user, finished, isSilent);
    }

    public static void notifySuccessStatic(FirmwareUpgradeService upgradeService, UserDeviceSdk user,
            boolean standalone, UpgradeType upgradeType) {
        upgradeService.scheduleSuccessNotify(user, standalone, upgradeType);
    }

    public static void reportErrorStatic(FirmwareUpgradeService upgradeService, Throwable handling,
            boolean standalone, int errorType, UserDeviceSdk user, boolean isSilent) {
        upgradeService.handleError(handling, standalone, errorType, user, isSilent);
    }

    public static FirmwareUpgradeState getStateStatic(FirmwareUpgradeService upgradeService) {
        return upgradeService.state;
    }

    public static void resetService(FirmwareUpgradeService upgradeService, boolean isSilent) {
        upgradeService.resetToIdle(isSilent);
    }

    public static void setStateStatic(FirmwareUpgradeService upgradeService, FirmwareUpgradeState newState, boolean isSilent) {
        upgradeService.setState(newState, isSilent);
    }

    public static UpgradeType getUpgradeTypeStatic(FirmwareUpgradeService upgradeService) {
        return upgradeService.upgradeType;
    }

    public static void logEpoUpdateEndedStatic(FirmwareUpgradeService upgradeService, boolean isSuccess,
            UserDeviceSdk userDeviceSdk, boolean isSilent) {
        upgradeService.logEpoUpdateEnded(isSuccess, userDeviceSdk, isSilent);
    }

    public static void logFirmwareUpdateEndedStatic(FirmwareUpgradeService upgradeService, boolean isSuccess,
            UserDeviceSdk userDeviceSdk, String string, boolean isSilent) {
        upgradeService.logFirmwareUpdateEnded(isSuccess, userDeviceSdk, string, isSilent);
    }

    /**
     * May return null when the intent carried no firmware status.
     */
    public static FirmwareStatus getFirmwareStatus(FirmwareUpgradeService upgradeService) {
        return upgradeService.firmwareStatus;
    }

}
