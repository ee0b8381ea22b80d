/*
 * Drives one device synchronization as a single RxJava chain and publishes its progress as
 * SynchronizationState values in a LiveData. sync replaces any running chain. runSynchronization
 * then checks authorization, connects, refuses OTA-mode devices, reads and writes settings,
 * downloads and merges activities, uploads tracking data, may delete data on the device and saves
 * it, stepping the state from CONNECTING to SUCCESS. Each step's state goes through
 * stateCompletable, which writes on the main thread and moves the rest of the chain to the io
 * scheduler; activity-download and firmware-upgrade callbacks post their own states. Errors map to
 * OTA_MODE, DEVICE_IS_RECORDING or ERROR and are rethrown, while a no-sync-needed error counts as
 * success.
 */
package unnamed;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Single;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.utils.exceptions.OTAModeException;

import dec.geo.sdk.generic.errors.SdkError;
import dec.geo.sdk.generic.exceptions.CustomException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.sdklayer.devices.SdkFamilyDeviceType;
import dec.geo.sdk.utils.logger.RxLogBus;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class SynchronizationFlowManagerImpl implements SynchronizationFlowManager, StringIntIntCallback, FirmwareUpdateListener {
    /**
     * Shared instance set by Companion.getOrCreate; volatile so its unlocked first read sees a
     * fully built object.
     */
    public static volatile SynchronizationFlowManager instance;
    public static final Companion Companion = new Companion();
    public final SynchronizationOperations operations;
    /**
     * Holds the running sync subscription; sync swaps in a new one each time because a disposed
     * CompositeDisposable disposes anything later added to it.
     */
    public CompositeDisposable disposables;
    /**
     * stateCompletable and publishErrorCompletable write here with setValue on the main thread,
     * while the other writers use postValue so they can be called from any thread.
     */
    public final MutableLiveData<SynchronizationState> stateLiveData;

    public SynchronizationFlowManagerImpl(SynchronizationOperations operationsProcess) {
        operations = operationsProcess;
        disposables = new CompositeDisposable();
        // The initial IDLE is posted, not set, so getValue can return null until the main thread
        // applies it; getState reads that as IDLE.
        MutableLiveData<SynchronizationState> liveData = new MutableLiveData<>();
        // The last two arguments are the default-value mask and marker: only the state type is given here
        liveData.postValue(new SynchronizationState(SynchronizationStateType.SYNC_STATE_IDLE, null, null, null, null, null));
        stateLiveData = liveData;
        // Registers this object so firmware upgrade states arrive in onStateUpdate.
        operationsProcess.setFirmwareUpdateListener(this, null);
    }

    @Override
    public LiveData<SynchronizationState> getStateLiveData() {
        return stateLiveData;
    }

    @Override
    public Completable sync(
            UserDeviceSdk userDevice,
            boolean isWifiSyncAvailable,
            Scheduler subscribeScheduler,
            Scheduler observeSchedulers
    ) {
        // Nothing runs until subscription; each subscription first disposes any previous sync,
        // whose doOnDispose posts the canceled error state, then tracks the new one.
        return Completable.create(emitter -> {
            dispose();
            disposables = new CompositeDisposable();

            // On success the state returns to IDLE before finishAndClearSync gets true; on failure
            // handleSyncError has already posted an error state, the IDLE step is skipped, and
            // finishAndClearSync gets false before the error reaches the caller.
            disposables.add(
                    runSynchronization(userDevice, isWifiSyncAvailable)
                            .subscribeOn(subscribeScheduler)
                            .observeOn(observeSchedulers)
                            .andThen(stateCompletable(SynchronizationStateType.SYNC_STATE_IDLE))
                            .subscribe(
                                    () -> {
                                        operations.finishAndClearSync(
                                                userDevice,
                                                isWifiSyncAvailable,
                                                true
                                        );
                                        emitter.onComplete();
                                    },
                                    throwable -> {
                                        operations.finishAndClearSync(
                                                userDevice,
                                                isWifiSyncAvailable,
                                                false
                                        );
                                        emitter.onError(throwable);
                                    })
            );
        });
    }

    public final Completable runSynchronization(
            UserDeviceSdk userDevice,
            boolean isWifiSyncAvailable
    ) {
        // The firmware ID saved before this sync is taken here, before prepareDevice replaces it
        // with the one Linkdata returns; a missing ID becomes an empty string, which
        // checkFirmwareUpdateNeeded counts as changed.
        String savedFirmwareId = userDevice.getDeviceFirmwareId();
        String oldFirmwareId = savedFirmwareId == null ? "" : savedFirmwareId;
        // Steps run strictly in order and any error skips the rest. Errors after connection first
        // reach operations.onSyncError with the device; a no-sync-needed error then turns into
        // completion, so SUCCESS is still reached, while every other error, including one from the
        // SUCCESS step, goes to handleSyncError. The part after connection is built only when the
        // device is emitted, so getActivities receives the last sync date saved before
        // markDeviceSyncDate changes it near the end.
        return operations.checkConnectedAndAuthorized()
                .andThen(operations.startSync(userDevice, isWifiSyncAvailable))
                .andThen(stateCompletable(SynchronizationStateType.SYNC_STATE_CONNECTING))
                .andThen(connectDevice(userDevice))
                .flatMapCompletable(genericDevice ->
                        stateCompletable(SynchronizationStateType.SYNC_STATE_CONNECTED)
                                .andThen(operations.isInOtaMode(genericDevice, userDevice))
                                .flatMapCompletable(inOtaMode ->
                                        inOtaMode ? Completable.error(new OTAModeException("Device on OTA Mode")) : Completable.complete()
                                )
                                .andThen(stateCompletable(SynchronizationStateType.SYNC_STATE_PRE_SYNCHRONIZING))
                                .andThen(syncSettings(genericDevice, userDevice, false, false))
                                .andThen(operations.checkFirmwareUpdateNeeded(userDevice, oldFirmwareId))
                                .andThen(operations.applyCustomSettings(genericDevice, userDevice))
                                .andThen(stateCompletable(SynchronizationStateType.SYNC_STATE_SYNCHRONIZING))
                                .andThen(operations.getActivities(genericDevice, userDevice, userDevice.getDeviceLastSyncDate(), this))
                                .flatMapSingle(activityLinks ->
                                        operations.processActivities(userDevice, activityLinks)
                                )
                                .flatMapCompletable(activityLinks ->
                                        operations.mergeActivitiesInDatabase(activityLinks)
                                )
                                .andThen(stateCompletable(SynchronizationStateType.SYNC_STATE_FINALIZING))
                                .andThen(operations.uploadAndMergeSportTrackingData())
                                .andThen(checkDeletePermission(genericDevice, userDevice))
                                .andThen(markDeviceSyncDate(userDevice))
                                .andThen(operations.saveUserDevice(userDevice))
                                .doOnError(throwable -> operations.onSyncError(throwable, genericDevice))
                )
                .onErrorResumeNext(throwable ->
                        completeIfNoSyncNeeded(throwable)
                )
                .andThen(stateCompletable(SynchronizationStateType.SYNC_STATE_SUCCESS))
                .doOnDispose(() -> stateLiveData.postValue(new SynchronizationState(SynchronizationStateType.SYNC_STATE_ERROR, null, null, new Exception("Canceled by user"), null, null)))
                .onErrorResumeNext(throwable ->
                        handleSyncError(throwable)
                );
    }

    /**
     * The manual-connect timer starts when the connection is subscribed and runs beside it. If it
     * completes while the state is still CONNECTING, the state becomes MANUAL_CONNECT_REQUESTED
     * with the app model; once CONNECTED has been set the check fails and nothing is posted. A
     * timer error is only logged.
     */
    public final Single<SdkGenericDevice> connectDevice(UserDeviceSdk userDevice) {
        return operations.connectDevice(userDevice)
                .doOnSubscribe(disposable ->
                        operations.delayForManualConnect(userDevice.getAppModel())
                                .subscribe(
                                        () -> {
                                            if (getState() == SynchronizationStateType.SYNC_STATE_CONNECTING) {
                                                stateLiveData.postValue(new SynchronizationState(SynchronizationStateType.SYNC_STATE_MANUAL_CONNECT_REQUESTED, null, null, null, null, userDevice.getAppModel()));
                                            }
                                        },
                                        throwable -> {
                                            Logger.info("SynchronizationFlowManagerImpl", throwable.getMessage());
                                        }
                                )
                );
    }

    /**
     * When checkUserDeviceReady emits true the device data is deleted, and for ONMOVE family
     * devices the DELETE_ACTIVITIES state is shown first; other families delete with no state
     * change, and false leaves the device untouched.
     */
    public final Completable checkDeletePermission(
            SdkGenericDevice genDevice,
            UserDeviceSdk userDevice
    ) {
        return operations.checkUserDeviceReady(genDevice, userDevice)
                .flatMapCompletable(canDelete ->
                        canDelete
                                ? genDevice.getPhysicalDeviceDescription().getDeviceType().getFamily() == SdkFamilyDeviceType.ONMOVE
                                        ? stateCompletable(SynchronizationStateType.SYNC_STATE_DELETE_ACTIVITIES)
                                                .andThen(operations.deleteDataAfterTransfer(genDevice, userDevice))
                                        : operations.deleteDataAfterTransfer(genDevice, userDevice)
                                : Completable.complete()
                );
    }

    /**
     * Reads serial and model numbers only when withIdentifiers is true, then runs prepareDevice
     * with markFlag as its withIdentifiers. Single.just puts the choice inside the chain, so the
     * reads happen on subscription. runSynchronization passes false for both, so a normal sync
     * skips readDeviceInfo.
     */
    public Completable syncSettings(
            SdkGenericDevice genericDevice,
            UserDeviceSdk userDevice,
            boolean withIdentifiers,
            boolean markFlag
    ) {
        return Single.just(!withIdentifiers)
                .flatMapCompletable(skip -> {
                    if (skip) {
                        return Completable.complete();
                    } else {
                        return readDeviceInfo(genericDevice, userDevice);
                    }
                }).andThen(prepareDevice(genericDevice, userDevice, markFlag));
    }

    /**
     * Each step writes into userDevice before the next runs, so a later failure leaves earlier
     * values set. Product settings are read even when the app model disables them but are only
     * updated and written back when enabled; user settings are always updated and written back.
     */
    public final Completable prepareDevice(
            SdkGenericDevice genericDevice,
            UserDeviceSdk userDevice,
            boolean withIdentifiers
    ) {
        return operations.getFirmwareVersion(genericDevice, userDevice)
                .flatMapCompletable(firmware -> {
                    userDevice.setDeviceFirmwareVersion(firmware);
                    return Completable.complete();
                })
                .andThen(operations.getProductSettings(genericDevice, userDevice))
                .flatMapCompletable(productSettings -> {
                    if (!userDevice.getAppModel().isProductSettingsDisabled()) {
                        return operations.updateProductSettings(userDevice, productSettings)
                                .flatMapCompletable(settings ->
                                        operations.setProductSettings(genericDevice, userDevice, settings)
                                );
                    } else {
                        return Completable.complete();
                    }
                })
                .andThen(operations.getUserSettings(genericDevice, userDevice))
                .flatMapCompletable(userSettings ->
                        operations.updateUserSettings(userDevice, userSettings)
                                .flatMapCompletable(settings ->
                                        operations.setUserSettings(genericDevice, userDevice, settings)
                                )
                )
                .andThen(operations.getBatteryLevel(genericDevice, userDevice))
                .flatMapCompletable(batteryLevel -> {
                    userDevice.setDeviceBatteryLevel(batteryLevel);
                    return Completable.complete();
                })
                .andThen(operations.putTime(genericDevice, userDevice))
                .andThen(operations.putLocation(genericDevice, userDevice))
                .andThen(operations.getSportTrackingFirmwareId(userDevice, withIdentifiers))
                .flatMapCompletable(linkData -> {
                    userDevice.setDeviceFirmwareId(linkData.getFirmwareId());
                    userDevice.setNextFirmwareVersion(linkData.getNextFirmwareVersion());
                    userDevice.setDeviceIsLastFirmware(linkData.isLastFirmware());
                    return Completable.complete();
                });
    }

    @Override
    public void updateState(SynchronizationState newState) {
        stateLiveData.postValue(newState);
    }

    /**
     * Serial number first, then model number; the model is stored both as the number and as its
     * decimal text, so 42 becomes 42 and "42".
     */
    public final Completable readDeviceInfo(
            SdkGenericDevice genericDevice,
            UserDeviceSdk userDevice
    ) {
        return operations.getSerialNumber(genericDevice, userDevice)
                .flatMap(serial -> {
                    userDevice.setDeviceSerialNumber(serial);
                    return operations.getModelNumber(genericDevice, userDevice);
                })
                .flatMapCompletable(level -> {
                    userDevice.setDeviceModel(level);
                    userDevice.setDeviceModelStr(String.valueOf(level.intValue()));
                    return Completable.complete();
                });
    }

    @Override
    public void waitAndGoBackToIdle() {
        // delay also delays the completion of an empty Observable, so after 2000 ms the completion
        // callback runs on the main thread and sets IDLE through stateCompletable. The
        // subscription is not kept, so it cannot be canceled from here.
        Observable.empty()
                .delay(2000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        item -> { },
                        // errors are ignored
                        throwable -> { },
                        () -> {
                            Logger.debug("SynchronizationFlowManagerImpl", "waitAndGoBackToIdle");
                            stateCompletable(SynchronizationStateType.SYNC_STATE_IDLE).subscribe();
                        }
                );
    }

    @Override
    public void resetToIdle() {
        // postValue lets this be called from any thread; the value appears once the main thread
        // processes it.
        stateLiveData.postValue(new SynchronizationState(SynchronizationStateType.SYNC_STATE_IDLE, null, null, null, null, null));
    }

    @Override
    public SynchronizationStateType getState() {
        // getValue returns only applied values, so a state still pending from postValue is not
        // seen yet; a missing value or type reads as IDLE.
        SynchronizationState value = stateLiveData.getValue();
        if (value != null) {
            SynchronizationStateType type = value.getType();
            if (type != null) {
                return type;
            }
        }
        return SynchronizationStateType.SYNC_STATE_IDLE;
    }

    /**
     * Progress callback handed to getActivities; index 3 with count 10 posts a
     * SYNCHRONIZING_PROGRESS state carrying 3, 10 and the device name.
     */
    @Override
    public void onUpdate(String deviceName, int index, int count) {
        SynchronizationStateType type = SynchronizationStateType.SYNC_STATE_SYNCHRONIZING_PROGRESS;
        Logger.debug("SynchronizationFlowManagerImpl", "UpdateState : " + type + " index:" + index + " count:" + count);
        stateLiveData.postValue(
                new SynchronizationState(type, Integer.valueOf(index), Integer.valueOf(count), null, deviceName, null)
        );
    }

    /**
     * START posts PRE_UPGRADE. UPGRADING posts stateInfo as progress out of 100, so stateInfo must
     * be an Integer there; 40 becomes 40 of 100. FINISHED posts SUCCESS and starts the two-second
     * return to IDLE, called before SUCCESS is posted but delayed past it. ERROR and CANCELED post
     * ERROR and IDLE with no error object; other values post nothing.
     */
    @Override
    public void onStateUpdate(FirmwareUpgradeService.FirmwareUpgradeState state, Object stateInfo) {
        Logger.debug("SynchronizationFlowManagerImpl", "SynchronizationTrackerManager::processState state=" + state);
        SynchronizationStateType stateType;
        switch (state) {
            case START:
                stateType = SynchronizationStateType.SYNC_STATE_PRE_UPGRADE;
                break;
            case UPGRADING:
                stateLiveData.postValue(
                        new SynchronizationState(SynchronizationStateType.SYNC_STATE_UPGRADING, (Integer) stateInfo, Integer.valueOf(100), null, null, null)
                );
                // progress only, the state type itself is not posted again
                stateType = null;
                break;
            case FINISHED:
                stateType = SynchronizationStateType.SYNC_STATE_SUCCESS;
                waitAndGoBackToIdle();
                break;
            case ERROR:
                stateType = SynchronizationStateType.SYNC_STATE_ERROR;
                break;
            case CANCELED:
                stateType = SynchronizationStateType.SYNC_STATE_IDLE;
                break;
            default:
                stateType = null;
                break;
        }
        if (stateType != null) {
            stateLiveData.postValue(new SynchronizationState(stateType, null, null, null, null, null));
        }
    }

    /**
     * Only a CustomException whose type is SDKERROR_DEVICE_NO_NEED_SYNC becomes completion;
     * anything else, including other CustomException types, is passed on unchanged.
     */
    public final Completable completeIfNoSyncNeeded(Throwable throwable) {
        if (throwable instanceof CustomException
                && ((CustomException) throwable).getErrorType() == SdkError.SDKERROR_DEVICE_NO_NEED_SYNC) {
            return Completable.complete();
        } else {
            return Completable.error(throwable);
        }
    }

    public final Completable markDeviceSyncDate(UserDeviceSdk userDevice) {
        // fromRunnable defers the call, so the date is when this step runs near the end of the
        // sync, not when the chain was built.
        return Completable.fromRunnable(() -> userDevice.setDeviceLastSyncDate(new Date()));
    }

    /**
     * The first observeOn moves the write onto the main thread, where setValue must be called, so
     * the state is applied before the next step starts; the second sends completion, and so every
     * later step, to the io scheduler.
     */
    public final Completable stateCompletable(SynchronizationStateType stateType) {
        return Completable.complete()
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(
                        Completable.fromRunnable(() -> {
                            Logger.debug("SynchronizationFlowManagerImpl", "UpdateState : " + stateType);
                            stateLiveData.setValue(new SynchronizationState(stateType, null, null, null, null, null));
                        })
                )
                .observeOn(Schedulers.io());
    }

    /**
     * Same thread hops as stateCompletable, but the state carries the throwable as its fourth
     * argument so observers get the cause.
     */
    public final Completable publishErrorCompletable(SynchronizationStateType stateType, Throwable throwable) {
        return Completable.complete()
                .observeOn(AndroidSchedulers.mainThread())
                .andThen(
                        Completable.fromRunnable(() -> {
                            Logger.debug("SynchronizationFlowManagerImpl", "UpdateState : " + stateType);
                            stateLiveData.setValue(new SynchronizationState(stateType, null, null, throwable, null, null));
                        })
                )
                .observeOn(Schedulers.io());
    }

    /**
     * OTAModeException gives OTA_MODE, a CustomException with SDKERROR_DEVICE_IS_RECORDING gives
     * DEVICE_IS_RECORDING, and anything else, including a CustomException with another or null
     * type, gives ERROR. The state is published first and the same throwable is then re-emitted,
     * so sync's error callback still receives it.
     */
    public final Completable handleSyncError(Throwable throwable) {
        SynchronizationStateType state;
        if (throwable instanceof OTAModeException) {
            state = SynchronizationStateType.SYNC_STATE_OTA_MODE;
        } else {
            CustomException customException = throwable instanceof CustomException ? (CustomException) throwable : null;
            SdkError errorType = customException != null ? customException.getErrorType() : null;
            state = errorType == SdkError.SDKERROR_DEVICE_IS_RECORDING
                    ? SynchronizationStateType.SYNC_STATE_DEVICE_IS_RECORDING
                    : SynchronizationStateType.SYNC_STATE_ERROR;
        }

        return publishErrorCompletable(state, throwable).andThen(Completable.error(throwable));
    }

    @Override
    public void dispose() {
        // The check skips a repeated dispose; disposing cancels a running sync, whose doOnDispose
        // then posts the canceled error state.
        if (!disposables.isDisposed()) {
            disposables.dispose();
            disposables.clear();
        }
        RxLogBus.unregister(this);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The unlocked read serves the common case, and the second read inside the lock keeps two
         * threads from both creating an instance. Only the first call's operationsProcess is used;
         * later calls return the existing manager and ignore their argument.
         */
        public final SynchronizationFlowManager getOrCreate(SynchronizationOperations operationsProcess) {
            SynchronizationFlowManager trackerManager = instance;
            if (trackerManager == null) {
                synchronized (this) {
                    trackerManager = instance;
                    if (trackerManager == null) {
                        trackerManager = new SynchronizationFlowManagerImpl(operationsProcess);
                        instance = trackerManager;
                    }
                }
            }
            return trackerManager;
        }
    }
}
