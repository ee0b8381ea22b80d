/*
 * Gates device work behind one busy check, built from the firmware upgrader's flag and the state
 * of the sync flow manager. The gated operations (upgrade, notification send, configure, sync,
 * firmware and device state queries) cancel the pending disconnect timer, go ahead only when idle,
 * and otherwise fail with ProcessAlreadyInProgressException. dispatchNotification cancels the
 * timer only when it goes on to send. After a sent notification or a sync that ran,
 * scheduleSyncRefresh loads the account's device and arms a three-minute disconnect timer.
 * Notifications that arrive during a sync are queued under a shared lock, capped at the ten
 * newest, and replayed five seconds after the observed sync state turns idle.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import androidx.core.util.Pair;

import android.content.Context;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.geonautesdk.GeonauteSdkManager;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.UserDeviceMapper;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.utils.exceptions.NotificationOutdatedException;
import com.torrodex.decathlonconnect.utils.exceptions.ProcessAlreadyInProgressException;

import dec.geo.sdk.businesslayer.data.DeviceState;
import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;
import dec.geo.sdk.businesslayer.data.notifications.NotificationData;
import dec.geo.sdk.sdklayer.SdkGenericDevice;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NotificationScheduler {

    /**
     * Guards pendingNotifications, which dispatchNotification fills and flushPendingNotifications
     * drains, possibly on different threads.
     */
    public static final Object lock = new Object();
    /**
     * Set by the first getInstance call; later calls return it and ignore their arguments.
     */
    public static NotificationScheduler instance;
    public static final String TAG = "b60";

    public GeonauteSdkManager sdkManager;
    public LinkdataRepository deviceSource;
    public DatabaseDeviceManager sdkSource;
    public SynchronizationFlowManager syncStateSource;
    public AccountProvider schedulerProvider;
    public final FirmwareUpgradeManager firmwareUpgrader;
    public DeviceSyncService notificationGate;
    /**
     * Each entry pairs the notification's date with the notification; trimPendingNotifications
     * keeps the list at ten entries or fewer.
     */
    public List<Pair<Long, NotificationData>> pendingNotifications = new ArrayList<>();

    /**
     * Handle of the disconnect timer armed by scheduleDisconnect; disposing it cancels a
     * disconnect that has not fired yet.
     */
    public Disposable timeoutSubscription;

    /**
     * Callback to be notified when the device has been connected.
     */
    public interface OnConnectedListener {
        void onConnected();
    }

    public NotificationScheduler(
        FirmwareUpgradeManager firmwareUpgrader,
        DeviceSyncService notificationGate,
        GeonauteSdkManager sdkManager,
        LinkdataRepository deviceSource,
        DatabaseDeviceManager sdkSource,
        SynchronizationFlowManager syncStateSource,
        AccountProvider schedulerProvider
    ) {
        this.firmwareUpgrader    = firmwareUpgrader;
        this.notificationGate    = notificationGate;
        this.sdkManager          = sdkManager;
        this.deviceSource        = deviceSource;
        this.sdkSource           = sdkSource;
        this.syncStateSource     = syncStateSource;
        this.schedulerProvider   = schedulerProvider;

        // Every state published from now on reaches onSyncStateChanged, which is how queued
        // notifications get replayed after a sync.
        syncStateSource.getStateLiveData().observeForever(this::onSyncStateChanged);
    }

    public static NotificationScheduler getInstance(
        FirmwareUpgradeManager firmwareUpgrader,
        DeviceSyncService notificationGate,
        GeonauteSdkManager sdkManager,
        LinkdataRepository deviceSource,
        DatabaseDeviceManager sdkSource,
        SynchronizationFlowManager syncStateSource,
        AccountProvider schedulerProvider)
    {
        // Only the first call builds the scheduler, so its collaborators are fixed from then on.
        if (instance == null) {
            instance = new NotificationScheduler(firmwareUpgrader, notificationGate, sdkManager, deviceSource, sdkSource, syncStateSource, schedulerProvider);
        }
        return instance;
    }

    /**
     * Declared with throws Exception so it can be used directly as an RxJava error consumer
     * lambda.
     */
    public static void logError(Throwable error) throws Exception {
        Logger.logThrowable(TAG, "", error);
    }

    public boolean isUpgrading() {
        return firmwareUpgrader.isUpgrading();
    }

    public boolean isUpgradeInProgress() {
        return firmwareUpgrader.isUpgrading();
    }

    /**
     * A sync counts as running only when no upgrade runs and the state is none of IDLE, ERROR or
     * OTA_MODE, so a CONNECTING state, for example, counts as a sync.
     */
    public boolean isSyncInProgress() {
        return !firmwareUpgrader.isUpgrading() && syncStateSource.getState() != SynchronizationStateType.SYNC_STATE_IDLE && syncStateSource.getState() != SynchronizationStateType.SYNC_STATE_ERROR && syncStateSource.getState() != SynchronizationStateType.SYNC_STATE_OTA_MODE;
    }

    /**
     * Idle means neither an upgrade nor a sync, as defined by the two methods above.
     */
    public boolean isIdle() {
        return !isUpgradeInProgress() &&
            !isSyncInProgress()
        ;
    }

    public FirmwareUpgradeService.UpgradeType getUpgradeType() {
        return firmwareUpgrader.getUpgradeType();
    }

    public Completable startFirmwareUpgrade(Context context, UserDeviceSdk sdk, boolean updateRequired, FirmwareUpgradeService.UpgradeType upgradeType, FirmwareStatus firmwareStatus, boolean isKiprun) {
        // Completable.create defers the busy check to subscription time, so each subscriber gets a
        // fresh check.
        return Completable.create(e -> {
            disposeQuietly(timeoutSubscription);

            if (isIdle()) {
                // The upgrade is only started here; the Completable completes right away without
                // waiting for the upgrade to finish.
                firmwareUpgrader.startUpgrade(context, sdk, updateRequired, upgradeType, firmwareStatus, isKiprun);

                e.onComplete();
            } else {
                e.onError(new ProcessAlreadyInProgressException("A sync is already in progress"));
            }
        });
    }

    public Completable dispatchNotification(NotificationData notification) {
        return Completable.create(e -> {
            // Busy path: the notification is queued only during a sync, not during an upgrade, and
            // only if it is not an incoming call and not outdated; in every busy case the
            // subscriber still gets an error, so the andThen send does not run now.
            if (!isIdle()) {
                boolean syncInProgress = isSyncInProgress();
                boolean isIncomingCall = notification.getCategoryID() == NotificationData.CategoryID.INCOMING_CALL;
                boolean isOutdated = isOutdated(notification.getDate());

                if (syncInProgress && !isIncomingCall && !isOutdated) {
                    Logger.debug(TAG, "Sync is in progress, let's schedule notifications after process!");

                    synchronized (lock) {
                        Logger.debug(TAG, "Add " + notification.getTitle() + " to pending notifications");
                        pendingNotifications.add(Pair.create(notification.getDate(), notification));

                        // keep at most 10 pending notifications
                        if (pendingNotifications.size() > 10) {
                            trimPendingNotifications();
                        }
                    }
                }

                e.onError(new ProcessAlreadyInProgressException("A sync is already in progress"));
            } else if (!isOutdated(notification.getDate())) {
                // Idle and recent: the disconnect timer is cancelled before the send so it cannot
                // cut the connection during delivery.
                disposeQuietly(timeoutSubscription);

                e.onComplete();
            } else {
                e.onError(new NotificationOutdatedException("Notification posted time exceed the limit"));
            }
        })
        .andThen(notificationGate.send(notification))
        .doOnComplete(() -> {
            // After a successful send the disconnect timer is re-armed from the account's device.
            scheduleSyncRefresh();
        });
    }

    /**
     * After the idle check, connects with a timeout and then configures the connected device; an
     * error at any step ends the Completable with that error.
     */
    public Completable configureDevice(UserDeviceSdk sdk) {
        return Completable.create(e -> {
            disposeQuietly(timeoutSubscription);

            if (isIdle()) {
                e.onComplete();
            } else {
                e.onError(new ProcessAlreadyInProgressException("A sync is already in progress"));
            }
        })
        .andThen(
            sdkManager
                .connectDeviceWithTimeout(sdk.buildPhysicalDevice(), sdk.getAppModel().isFlagSet())
                .flatMapCompletable(device -> sdkManager.configure(device, sdk))
        );
    }

    public final void scheduleSyncRefresh() {
        // Loads the current account's device on the io scheduler, maps it and arms the timer on
        // the main thread; a failure is only logged, and no timer is armed then.
        sdkSource
            .getDeviceSdk(schedulerProvider.getAccountId())
            .map(UserDeviceMapper.INSTANCE)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::scheduleDisconnect, e -> logError(e))
        ;
    }

    public final void trimPendingNotifications() {
        // Sorts newest date first, so removing from the end drops the oldest; with eleven entries
        // the single oldest one is removed.
        Collections.sort(pendingNotifications, (o1, o2) -> {
            if (o1.second.getDate() < o2.second.getDate()) {
                return 1;
            } else if (o1.second.getDate() > o2.second.getDate()) {
                return -1;
            }

            return 0;
        });

        while (pendingNotifications.size() > 10) {
            pendingNotifications.remove(pendingNotifications.size() - 1);
        }
    }

    public final boolean isOutdated(long date) {
        // Outdated once CalendarPeriods.countDays between the notification date and now reaches 5;
        // a count of 4 still lets it through.
        return CalendarPeriods.countDays(new Date(date), Calendar.getInstance().getTime()) >= 5;
    }

    public Completable startSync(Context context, UserDeviceSdk sdk, boolean force) {
        return Completable.create(e -> {
            disposeQuietly(timeoutSubscription);

            if (isIdle()) {
                e.onComplete();
            } else {
                e.onError(new ProcessAlreadyInProgressException("A sync is already in progress"));
            }
        })
        .andThen(syncStateSource.sync(sdk, force, Schedulers.io(), AndroidSchedulers.mainThread()))
        .doOnComplete(() -> {
            scheduleSyncRefresh();
        })
        .doOnError(error -> {
            if (!(error instanceof ProcessAlreadyInProgressException)) {
                scheduleSyncRefresh();
            }
        })
        ;
    }

    public Single<FirmwareStatus> observeFirmwareUpgrade(UserDeviceSdk sdk, File firmware, FirmwareUpgradeService.UpgradeType type, OnConnectedListener callback) {
        // Same idle gate as the other operations; the Completable then hands over to the Single
        // that connects and reads the firmware status.
        return Completable.create(e -> {
            disposeQuietly(timeoutSubscription);

            if (isIdle()) {
                e.onComplete();
            } else {
                e.onError(new ProcessAlreadyInProgressException("A sync is already in progress"));
            }
        })
        .andThen(
            sdkManager
                .connectDeviceWithTimeout(sdk.buildPhysicalDevice(), sdk.getAppModel().isFlagSet())
                .flatMap(device -> {
                    // The callback is optional; when given, it runs once the device is connected
                    // and before the firmware status is requested.
                    if (callback != null) {
                        // Device connected, pass it to the callback
                        callback.onConnected();
                    }

                    return sdkManager.getFirmwareStatus(device, firmware, type);
                })
        );
    }

    public Single<DeviceState> observeDeviceState(UserDeviceSdk sdk) {
        // Same idle gate, then a timed connection and a device state read, emitted as the Single's
        // value.
        return Completable.create(e -> {
            disposeQuietly(timeoutSubscription);

            if (isIdle()) {
                e.onComplete();
            } else {
                e.onError(new ProcessAlreadyInProgressException("A sync is already in progress"));
            }
        })
        .andThen(
            sdkManager
                .connectDeviceWithTimeout(sdk.buildPhysicalDevice(), sdk.getAppModel().isFlagSet())
                .flatMap(device -> sdkManager.getDeviceState(device))
        );
    }

    public Completable prepareDevice(Context context, UserDeviceSdk sdk) {
        // A new processor is built on every call and gets this scheduler plus the same
        // collaborators, so it can use the scheduler's gated operations.
        return new ChainOperationsProcessor(context, this, deviceSource, firmwareUpgrader, sdkSource, sdkManager, schedulerProvider)
            .chainForegroundOperations(sdk);
    }

    public Completable disconnect() {
        return Completable.create(e -> {
            // Not gated by the idle check: drops all connections and resets the sync state to idle
            // even while work is running.
            sdkManager.disconnectAll();
            syncStateSource.resetToIdle();

            e.onComplete();
        });
    }

    public final void scheduleDisconnect(UserDeviceSdk sdk) {
        // Devices in the IDO category never get a disconnect timer.
        if (sdk.getAppCategory() != ConfigDeviceCategory.IDO) {
            // Only one timer is live at a time; the previous one is cancelled before a new one
            // starts.
            disposeQuietly(timeoutSubscription);

            // 180000 ms is three minutes of inactivity before every connection is dropped.
            int TIMEOUT_TO_DISCONNECT = 180000;
            Logger.debug(TAG, "Let's trigger a disconnection timeout this=" + this);
            timeoutSubscription = Completable.timer(TIMEOUT_TO_DISCONNECT, TimeUnit.MILLISECONDS)
                    .subscribe(() -> {
                        Logger.debug(TAG, "timeout triggered, let's disconnect");
                        sdkManager.disconnectAll();
                    });
        } else {
            Logger.debug(TAG, "Let's skip timeout for " + sdk.getAppModel());
        }
    }

    /**
     * Acts on the handle passed in; null or an already disposed handle is ignored.
     */
    public final void disposeQuietly(Disposable timeoutSubscription) {
        if (timeoutSubscription != null && !timeoutSubscription.isDisposed()) {
            timeoutSubscription.dispose();
        }
    }

    public final void onSyncStateChanged(SynchronizationState state) {
        if (state.getType() == SynchronizationStateType.SYNC_STATE_IDLE) {
            // Waits five seconds after the state turns idle before replaying the queue; this timer
            // is not stored, so nothing cancels it.
            Completable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribe(this::flushPendingNotifications);
        }
    }

    public final void flushPendingNotifications() {
        synchronized (lock) {
            // Drains the queue from the front while holding the lock; entries that have become
            // outdated are dropped silently, and each other one is dispatched on its own with
            // errors only logged.
            if (isIdle()) {
                while (!pendingNotifications.isEmpty()) {
                    Pair<Long, NotificationData> data = pendingNotifications.remove(0);
                    boolean isOutdated = isOutdated(data.second.getDate());

                    if (!isOutdated) {
                        dispatchNotification(data.second).subscribe(() -> noOp(), e -> logError(e));
                    }
                }
            } else {
                // not idle: drop the pending notifications
                pendingNotifications.clear();
            }
        }
    }

    /**
     * Empty completion action for the replayed dispatches.
     */
    public static void noOp() throws Exception {

    }

    public boolean isBluetoothEnabled() {
        return MeasureHelper.isBluetoothEnabled();
    }

    /**
     * Whether a device is connected: unless the connection is being made or failed, or the device
     * dropped into its update mode (a watch stays connected once a sync ends and its state goes back
     * to idle).
     */
    public boolean isDeviceConnected() {
        SynchronizationStateType state = syncStateSource.getState();
        return state != SynchronizationStateType.SYNC_STATE_ERROR
                && state != SynchronizationStateType.SYNC_STATE_CONNECTING
                && state != SynchronizationStateType.SYNC_STATE_MANUAL_CONNECT_REQUESTED
                && state != SynchronizationStateType.SYNC_STATE_OTA_MODE;
    }
}
