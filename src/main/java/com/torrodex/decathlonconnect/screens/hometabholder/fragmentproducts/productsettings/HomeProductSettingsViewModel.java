/*
 * Drives a device settings screen by publishing immutable ViewState snapshots through one
 * LiveData, which a lifecycle owner watches through observeState. startSynchronization builds the
 * full state from the held UserDeviceSdk, starts an asynchronous favorite check and subscribes to
 * firmware upgrade events and synchronization state changes. stopSynchronization removes those
 * subscriptions and clears syncActive, which both change handlers check before they publish.
 * Navigation requests and setting toggles replace only a few fields through the masked
 * ViewState.copy and keep the rest. setUserDeviceSdk must run before any method that reads the
 * device, because the constructor leaves that field unassigned.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceCategory;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.utils.exceptions.UnsupportedFeatureException;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService.FirmwareUpgradeState;

import dec.geo.sdk.businesslayer.data.fwupdate.FirmwareStatus;

import unnamed.BaseViewModel;
import unnamed.NotificationScheduler;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function1;
import unnamed.ChangeFavoriteDeviceUseCase;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DatabaseDeviceManager;
import kotlin.Unit;
import unnamed.FavoriteDeviceChecker;
import androidx.lifecycle.LifecycleOwner;
import unnamed.AccountProvider;
import unnamed.PreferencesAppManager;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Single;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import io.reactivex.disposables.Disposable;
import unnamed.SynchronizationFlowManager;
import unnamed.DeviceEntityMapper;
import unnamed.ZendeskSupportManager;

@SuppressWarnings({"WeakerAccess", "unused"})
public final class HomeProductSettingsViewModel extends BaseViewModel {

    // Tag passed to every Logger call in this class, so all its log lines can be filtered
    // together.
    private static final String TAG = "HomeProductSettingsViewModel";

    // Holder built through its marker constructor with a null argument; it has no members besides
    // its two constructors.
    public static final Companion Companion = new Companion(null);

    @NonNull
    public final Application application;
    @NonNull
    public final SynchronizationFlowManager syncFlowManager;
    @NonNull
    public final FirmwareUpgradeManager firmwareUpgradeManager;
    @NonNull
    public final NotificationScheduler bluetoothStateCentralizer;
    @NonNull
    public final ZendeskSupportManager zendeskManager;

    @NonNull
    public final FavoriteDeviceChecker favoriteDeviceCheck;
    @NonNull
    public final ChangeFavoriteDeviceUseCase changeFavoriteDeviceUseCase;

    @NonNull
    public final DatabaseDeviceManager databaseDeviceManager;
    @NonNull
    public final AccountProvider prefAccountManager;
    @NonNull
    public final PreferencesAppManager preferencesAppManager;

    // The constructor never assigns this, so it is null until setUserDeviceSdk runs, and almost
    // every method dereferences it. It is replaced in place when a finished upgrade reloads the
    // device and when reloadUserDevice succeeds.
    @NonNull
    public UserDeviceSdk userDeviceSdk;

    // Shared by setSilentNotifications and setDeleteDataAfterTransfer. Each of them disposes
    // whatever subscription the other left here before storing its own, so only the latest
    // toggle's log callbacks still run.
    @Nullable
    public Disposable settingsDisposable;
    // Holds the favorite-change subscription started by setSyncing(true). A new call disposes the
    // previous one first, and stopSynchronization disposes it as well.
    @Nullable
    public io.reactivex.observers.DisposableCompletableObserver syncDisposable;

    // Starts from the default ViewState, so getValue is non-null unless null is set. Every update
    // copies the current value, and a null value stays null.
    @NonNull
    public final MutableLiveData<ViewState> state;

    // True between startSynchronization and stopSynchronization. onFirmwareUpgradeStateChanged and
    // onSynchronizationStateChanged publish nothing while it is false, so late callbacks after a
    // stop are ignored.
    public boolean syncActive;
    // Read only by startSynchronization. It picks LAUNCH_HELP_SCREEN there when neither a sync nor
    // an upgrade is running, and nothing in this class resets it.
    public boolean helpRequested;

    // Assigned only when applyFirmwareStatus receives a status that reports a resume; any other
    // input leaves the previous value in place.
    @Nullable
    public FirmwareStatus firmwareStatus;

    // The same instance is passed to addListener in startSynchronization and to removeListener in
    // stopSynchronization, and removal depends on that identity.
    @NonNull
    public final FirmwareUpgradeManager.UpgradeListener firmwareListener;

    // Non-null exactly while registered on the flow manager's state LiveData. The null check in
    // startSynchronization uses it to avoid a second observeForever registration when starting
    // twice.
    @Nullable
    private Observer syncStateObserver;

    public HomeProductSettingsViewModel(@NonNull Application application,
                                        @NonNull SynchronizationFlowManager syncFlowManager,
                                        @NonNull FirmwareUpgradeManager firmwareUpgradeManager,
                                        @NonNull NotificationScheduler bluetoothStateCentralizer,
                                        @NonNull ZendeskSupportManager zendeskManager,
                                        @NonNull FavoriteDeviceChecker isFavoriteDevice,
                                        @NonNull ChangeFavoriteDeviceUseCase changeFavoriteDeviceUseCase,
                                        @NonNull DatabaseDeviceManager databaseDeviceManager,
                                        @NonNull AccountProvider prefAccountManager,
                                        @NonNull PreferencesAppManager preferencesAppManager
    ) {
        // Only stores collaborators and builds the initial state and listener; no subscription or
        // listener registration happens until startSynchronization.
        this.application = application;
        this.syncFlowManager = syncFlowManager;
        this.firmwareUpgradeManager = firmwareUpgradeManager;
        this.bluetoothStateCentralizer = bluetoothStateCentralizer;
        this.zendeskManager = zendeskManager;
        this.favoriteDeviceCheck = isFavoriteDevice;
        this.changeFavoriteDeviceUseCase = changeFavoriteDeviceUseCase;
        this.databaseDeviceManager = databaseDeviceManager;
        this.prefAccountManager = prefAccountManager;
        this.preferencesAppManager = preferencesAppManager;

        state = new MutableLiveData<>(new ViewState());

        firmwareListener = new FirmwareUpgradeManager.UpgradeListener() {
            @Override
            public void onError(int error, @Nullable String message, boolean isFinal) {
                Logger.info(TAG, "onErrorOccured() : errorCode = " + error + ", message = " + message);
                // Every error, final or not and whatever its code, is reported as the ERROR
                // upgrade state, which onFirmwareUpgradeStateChanged turns into Status.IDLE.
                onFirmwareUpgradeStateChanged(FirmwareUpgradeState.ERROR);
            }

            @Override
            public void onProgress(int progress, boolean notContinousProgress) {
                // Progress is only logged. The ViewState upgradeProgress field is not written from
                // here.
                Logger.debug(TAG, "onUpgradeProgress() : " + progress);
            }

            @Override
            public void onStateChanged(@Nullable String pathOfFileTransferred, int result, int upgradeStateType, boolean notContinousProgress) {
                // upgradeStateType is used as an ordinal index into FirmwareUpgradeState, so it
                // must lie between 0 and values().length - 1; any other value throws
                // ArrayIndexOutOfBoundsException.
                onFirmwareUpgradeStateChanged(FirmwareUpgradeState.values()[upgradeStateType]);
            }
        };
    }

    // A null status, or one that does not report a resume, opens the non-resuming fast-fix screen.
    // Only a resuming status is kept in the firmwareStatus field and selects
    // RESUME_FASTFIX_UPGRADE.
    public final void applyFirmwareStatus(FirmwareStatus firmwareStatus) {
        Status newStatus = Status.LAUNCH_FASTFIX_UPGRADE_SCREEN_NORESUMING;

        if (firmwareStatus != null && firmwareStatus.isResume()) {
            this.firmwareStatus = firmwareStatus;
            newStatus = Status.RESUME_FASTFIX_UPGRADE;
        }

        MutableLiveData<ViewState> liveData = this.state;
        ViewState value = liveData.getValue();
        // Mask 262142 is 0x3FFFE: bits 1 to 17 are set, so every field keeps its current value and
        // only the status (bit 0) takes newStatus; the false, null and 0 arguments are ignored.
        liveData.setValue(value != null ? value.copy(newStatus,
                false, false, false, false,
                false, false, false,
                false, false, false, false,
                null, null, null, null,
                null, 0, 262142) : null);
    }

    // Does nothing when no device is connected. For a connected device, the IDO category opens the
    // non-resuming screen and every other category opens the regular fast-fix screen; only the
    // status is replaced.
    public final void launchFastfixUpgrade() {
        if (bluetoothStateCentralizer.isDeviceConnected()) {
            Status newStatus;
            if (userDeviceSdk.getAppCategory() == ConfigDeviceCategory.IDO) {
                newStatus = Status.LAUNCH_FASTFIX_UPGRADE_SCREEN_NORESUMING;
            } else {
                newStatus = Status.LAUNCH_FASTFIX_UPGRADE_SCREEN;
            }
            MutableLiveData<ViewState> liveData = this.state;
            ViewState value = liveData.getValue();
            liveData.setValue(value != null ? value.copy(newStatus,
                    false, false, false, false,
                    false, false, false,
                    false, false, false, false,
                    null, null, null, null,
                    null, 0, 262142) : null);
        }
    }

    // With true, any earlier favorite-change run is disposed and the use case runs again on the
    // current device. On completion isFavorite becomes true, and on error false.
    public final void setSyncing(boolean isSyncing) {
        if (isSyncing) {
            disposeQuietly(syncDisposable);
            syncDisposable = changeFavoriteDeviceUseCase.execute(userDeviceSdk).subscribeWith(new io.reactivex.observers.DisposableCompletableObserver() {
                @Override
                public void onComplete() {
                    MutableLiveData<ViewState> liveData = state;
                    ViewState value = liveData.getValue();
                    // Mask 262127 is 262143 - 16, which clears only bit 4, so isFavorite is the
                    // single field replaced; the status stays as it is because bit 0 is set.
                    liveData.setValue(value != null ? value.copy(null,
                            false, false, false, true,
                            false, false, false,
                            false, false, false, false,
                            null, null, null, null,
                            null, 0, 262127) : null);
                }

                @Override
                public void onError(@NonNull Throwable e) {
                    MutableLiveData<ViewState> liveData = state;
                    ViewState value = liveData.getValue();
                    liveData.setValue(value != null ? value.copy(null,
                            false, false, false, false,
                            false, false, false,
                            false, false, false, false,
                            null, null, null, null,
                            null, 0, 262127) : null);
                }
            });
        } else {
            MutableLiveData<ViewState> liveData = state;
            ViewState value = liveData.getValue();
            liveData.setValue(value != null ? value.copy(null,
                    false, false, false, true,
                    false, false, false,
                    false, false, false, false,
                    null, null, null, null,
                    null, 0, 262127) : null);
        }
    }

    // Publishes a navigation status by replacing only the status. It stays in the state until a
    // later update replaces it, so an owner that starts observing again gets it redelivered as the
    // latest value.
    public final void launchDeviceRemove() {
        MutableLiveData<ViewState> liveData = this.state;
        ViewState value = liveData.getValue();
        liveData.setValue(value != null ? value.copy(Status.LAUNCH_DEVICE_REMOVE_SCREEN,
                false, false, false, false,
                false, false, false,
                false, false, false, false,
                null, null, null, null,
                null, 0, 262142) : null);
    }

    // Same pattern as launchDeviceRemove, with the firmware upgrade screen status; there is no
    // connection check here, unlike launchFastfixUpgrade.
    public final void launchFirmwareUpgrade() {
        MutableLiveData<ViewState> liveData = this.state;
        ViewState value = liveData.getValue();
        liveData.setValue(value != null ? value.copy(Status.LAUNCH_FIRMWARE_UPGRADE_SCREEN,
                false, false, false, false,
                false, false, false,
                false, false, false, false,
                null, null, null, null,
                null, 0, 262142) : null);
    }

    // Same pattern as the other launch methods, publishing the help screen status; it does not set
    // helpRequested.
    public final void launchHelp() {
        MutableLiveData<ViewState> liveData = this.state;
        ViewState value = liveData.getValue();
        liveData.setValue(value != null ? value.copy(Status.LAUNCH_HELP_SCREEN,
                false, false, false, false,
                false, false, false,
                false, false, false, false,
                null, null, null, null,
                null, 0, 262142) : null);
    }

    // Fills the whole state from the device and starts the listeners; userDeviceSdk must already
    // be set. Calling it again rebuilds the state and reruns the favorite check, but the sync
    // observer is registered only once.
    public final void startSynchronization() {
        syncActive = true;

        // An error state left by an earlier run is reset to idle before the status below is
        // chosen; every other state is left as it is.
        if (syncFlowManager.getState() == SynchronizationStateType.SYNC_STATE_ERROR) {
            syncFlowManager.resetToIdle();
        }

        // Priority is sync in progress, then upgrade, then help request, then IDLE. For example,
        // with a sync running and help requested, the status is SYNCHRONIZING.
        Status newStatus = Status.IDLE;
        if (bluetoothStateCentralizer.isSyncInProgress()) {
            newStatus = Status.SYNCHRONIZING;
        } else if (bluetoothStateCentralizer.isUpgrading()) {
            newStatus = getUpgradeStatus();
        } else if (isHelpRequested()) {
            newStatus = Status.LAUNCH_HELP_SCREEN;
        }

        // A configurable device is one that takes product settings
        final boolean isConfigurable = !userDeviceSdk.getAppModel().isProductSettingsDisabled();

        final boolean activitiesCanBeDeletedFromDevice = userDeviceSdk.getAppModel().canDeleteActivities();
        // The delete-after-transfer choice is shown only for models that can delete activities;
        // otherwise it reads as false whatever the device stores.
        final boolean isActivitiesDeleted = activitiesCanBeDeletedFromDevice ? userDeviceSdk.isChooseDeleteDataAfterTransfert() : false;

        final boolean hasSilentNotifications = !userDeviceSdk.getAppModel().isSilentNotificationsUnsupported();
        // Likewise, silent notifications count as enabled only when the model supports them.
        final boolean isSilentEnabled = hasSilentNotifications ? userDeviceSdk.isNotificationSynchronization() : false;

        MutableLiveData<ViewState> liveData = this.state;
        final ViewState value = liveData.getValue();
        // Mask 131096 is 131072 + 16 + 8, so canBeFavorite, isFavorite and upgradeProgress keep
        // their values and all other fields are replaced. The two false favorite arguments are
        // therefore ignored; those flags come from the asynchronous check below. The firmware
        // version shows "--" when empty or null, and the serial number shows "--" when null.
        final ViewState newState = value != null ? value
                .copy(newStatus,
                        isConfigurable, activitiesCanBeDeletedFromDevice, false, false,
                        isActivitiesDeleted, isDeviceUpgradable(userDeviceSdk), hasSilentNotifications,
                        userDeviceSdk.getAppModel().isFastFixSupported(), userDeviceSdk.isFastfixExpired(), userDeviceSdk.isDeviceLastFirmware(), isSilentEnabled,
                        userDeviceSdk.getAppModel().getFullName(application),
                        application.getString(R.string.product_firmware_number, TextUtils.isEmpty(userDeviceSdk.getDeviceFirmwareVersion()) ? "--" : userDeviceSdk.getDeviceFirmwareVersion()),
                        application.getString(R.string.product_serial_number, userDeviceSdk.getDeviceSerialNumber() != null ? userDeviceSdk.getDeviceSerialNumber() : "--"),
                        getFastfixTitle(newStatus),
                        getFirmwareTitle(newStatus),
                        0, 131096) : null;
        liveData.setValue(newState);

        // Both callbacks use mask 262119 (262143 - 24), which replaces only canBeFavorite and
        // isFavorite. An error sets both to false; a success sets canBeFavorite to true and
        // isFavorite to the loaded value.
        final io.reactivex.observers.DisposableSingleObserver<Object> favoriteDeviceDisposableObserver = new io.reactivex.observers.DisposableSingleObserver<Object>() {

            @Override
            public void onError(@NonNull Throwable e) {
                MutableLiveData<ViewState> liveData = state;
                ViewState value = liveData.getValue();
                liveData.setValue(value != null ? value.copy(null,
                        false, false, false, false,
                        false, false, false,
                        false, false, false, false,
                        null, null, null, null,
                        null, 0, 262119) : null);
            }

            public void onFavoriteLoaded(boolean isFavorite) {
                MutableLiveData<ViewState> liveData = state;
                ViewState value = liveData.getValue();
                liveData.setValue(value != null ? value.copy(null,
                        false, false, true, isFavorite,
                        false, false, false,
                        false, false, false, false,
                        null, null, null, null,
                        null, 0, 262119) : null);
            }

            @Override
            public void onSuccess(Object isFavorite) {
                // The emitted value is cast to Boolean, so the check must emit a Boolean; any
                // other type throws ClassCastException.
                onFavoriteLoaded((Boolean) isFavorite);
            }
        };

        // isFavoriteDevice can throw UnsupportedFeatureException before returning a Single. That
        // exception is routed to the same onError, so the favorite flags are still cleared.
        try {
            favoriteDeviceCheck.isFavoriteDevice(userDeviceSdk).subscribeWith(favoriteDeviceDisposableObserver);
        } catch (UnsupportedFeatureException e) {
            favoriteDeviceDisposableObserver.onError(e);
        }

        // From here on, upgrade events reach onFirmwareUpgradeStateChanged, which publishes only
        // while syncActive is true.
        firmwareUpgradeManager.addListener(firmwareListener);
        if (syncStateObserver == null) {
            // Each flow manager state is reduced to its type and handed to
            // onSynchronizationStateChanged. The observer outlives any lifecycle, so
            // stopSynchronization must remove it.
            syncStateObserver = observeForever(syncFlowManager.getStateLiveData(), state -> onSynchronizationStateChanged(state.getType()));
        }
    }

    // Stores the silent-notification choice on the device, writes the whole device to the database
    // in the background, and updates the screen at once without waiting for the write.
    public final void setSilentNotifications(boolean enabled) {
        disposeQuietly(settingsDisposable);

        // The device is mutated before mapping so that the database entity carries the new value;
        // it also stays on the held device even if the write later fails, where failure is only
        // logged.
        userDeviceSdk.setNotificationSynchronization(enabled);

        //Sdk Database part
        settingsDisposable = databaseDeviceManager.updateUserDevice(prefAccountManager.getAccountId(), DeviceEntityMapper.COMPANION.toDatabase(userDeviceSdk), userDeviceSdk.getAppModel().name())
                .subscribe(() -> Logger.debug(TAG, "The value of synchronization notification was set to " + userDeviceSdk.isNotificationSynchronization()),
                        throwable -> Logger.logThrowable(TAG, "setSilentNotifications() ", throwable));

        MutableLiveData<ViewState> liveData = state;
        ViewState value = liveData.getValue();
        // Mask 260095 is 262143 - 2048, which clears only bit 11, so only
        // isSilentNotificationsEnabled takes the new value.
        liveData.setValue(value != null ? value.copy(null,
                false, false, false, false,
                false, false, false,
                false, false, false, enabled,
                null, null, null, null,
                null, 0, 260095) : null);
    }

    // Undoes startSynchronization: it disposes both pending subscriptions and the support manager,
    // and unregisters the upgrade listener and the state observer. syncActive is cleared last so
    // that later callbacks publish nothing.
    public final void stopSynchronization() {
        disposeQuietly(syncDisposable);
        disposeQuietly(settingsDisposable);
        zendeskManager.dispose();
        firmwareUpgradeManager.removeListener(firmwareListener);
        if (syncStateObserver != null) {
            syncFlowManager.getStateLiveData().removeObserver(syncStateObserver);
            syncStateObserver = null;
        }
        syncActive = false;
    }

    public final void launchTutorial() {
        MutableLiveData<ViewState> liveData = this.state;
        ViewState value = liveData.getValue();
        liveData.setValue(value != null ? value.copy(Status.LAUNCH_TUTORIAL_SCREEN,
                false, false, false, false,
                false, false, false,
                false, false, false, false,
                null, null, null, null,
                null, 0, 262142) : null);
    }

    // Maps an upgrade event to a screen status and publishes it only when it differs from the
    // current one. It uses postValue so that it can be called from the listener's thread; nothing
    // happens while syncActive is false.
    public final void onFirmwareUpgradeStateChanged(FirmwareUpgradeState newUpgradeState) {
        if (syncActive) {
            // Held in a Ref so the reload lambdas below can read the status from before this
            // event; it defaults to IDLE when the state is null.
            final Ref.ObjectRef<Status> oldStatus = new Ref.ObjectRef<>();
            oldStatus.element = Status.IDLE;

            final ViewState state = this.state.getValue();
            if (state != null) {
                oldStatus.element = state.getStatus();
            }

            Status newStatus = Status.IDLE;
            switch (newUpgradeState) {
                case ERROR: {
                    newStatus = Status.IDLE;
                }
                break;

                case CANCELED: {
                    newStatus = Status.IDLE;
                }
                break;

                // START reads which kind of upgrade is running: EPO gives FASTFIX_UPGRADING and
                // FIRMWARE gives FIRMWARE_UPGRADING. An unknown type, or none at all, keeps the
                // old status, so nothing is published.
                case START: {
                    FirmwareUpgradeService.UpgradeType type = bluetoothStateCentralizer.getUpgradeType();
                    if (type == null) {
                        newStatus = oldStatus.element;
                    } else {
                        switch (type) {
                            case EPO: {
                                newStatus = Status.FASTFIX_UPGRADING;
                            }
                            break;

                            case FIRMWARE: {
                                newStatus = Status.FIRMWARE_UPGRADING;
                            }
                            break;

                            default: {
                                newStatus = oldStatus.element;
                            }
                            break;
                        }
                    }
                }
                break;

                // FINISHED returns to SYNCHRONIZING if a sync is still running, otherwise to IDLE.
                case FINISHED: {
                    if (bluetoothStateCentralizer.isSyncInProgress()) {
                        newStatus = Status.SYNCHRONIZING;
                    } else {
                        newStatus = Status.IDLE;
                    }
                }
                break;

                // IDLE looks at the flow manager: the OTA mode and idle sync states give IDLE, and
                // any other sync state gives SYNCHRONIZING.
                case IDLE: {
                    SynchronizationStateType stateType = syncFlowManager.getState();
                    switch (stateType) {
                        case SYNC_STATE_OTA_MODE: {
                            newStatus = Status.IDLE;
                        }
                        break;

                        case SYNC_STATE_IDLE: {
                            newStatus = Status.IDLE;
                        }
                        break;

                        default: {
                            newStatus = Status.SYNCHRONIZING;
                        }
                    }
                }
                break;

                default: {
                    newStatus = oldStatus.element;
                }
                break;
            }

            final Status updatedStatus = newStatus;
            // Unchanged statuses are dropped. For example, a START for EPO while the status is
            // already FASTFIX_UPGRADING publishes nothing.
            if (updatedStatus != oldStatus.element) {
                if (newUpgradeState == FirmwareUpgradeState.FINISHED) {
                    // After a finished upgrade the device is reloaded from the database. These
                    // refs start with the pre-reload flags and let the success and error callbacks
                    // change what the final post uses.
                    final Ref.BooleanRef newFastfixExpired = new Ref.BooleanRef();
                    newFastfixExpired.element = userDeviceSdk.isFastfixExpired();
                    final Ref.BooleanRef newIsLastFirmware = new Ref.BooleanRef();
                    newIsLastFirmware.element = userDeviceSdk.isDeviceLastFirmware();

                    // doFinally runs after the success or error callback, so the refs already hold
                    // their final values when the state is built. That state is posted whether or
                    // not the reload succeeded.
                    loadUserDeviceObservable().doFinally(() -> {
                        MutableLiveData<ViewState> liveData = HomeProductSettingsViewModel.this.state;
                        ViewState newState = null;
                        ViewState currentState = liveData.getValue();
                        if (currentState != null) {
                            // Mask 162046 leaves bits 0, 8, 9, 10, 15 and 16 clear, so only the
                            // status, the three fast-fix and firmware flags and the two titles are
                            // replaced; 262143 - 162046 = 100097 = 65536 + 32768 + 1024 + 512 +
                            // 256 + 1.
                            newState = currentState.copy(updatedStatus,
                                    false, false, false, false,
                                    false, false, false,
                                    userDeviceSdk.getAppModel().isFastFixSupported(), newFastfixExpired.element, newIsLastFirmware.element, false,
                                    null, null, null, getFastfixTitle(updatedStatus),
                                    getFirmwareTitle(updatedStatus), 0, 162046);
                        }
                        liveData.postValue(newState);
                    }).subscribe(device -> {
                        HomeProductSettingsViewModel.this.userDeviceSdk = device;
                        newFastfixExpired.element = device.isFastfixExpired();
                        newIsLastFirmware.element = userDeviceSdk.isDeviceLastFirmware();
                    }, throwable -> {
                        Logger.logThrowable(TAG, "getUserDeviceSingle() ", throwable);

                        // When the reload fails, the finished upgrade is assumed to have worked: a
                        // fast-fix upgrade marks fast-fix as not expired, and a firmware upgrade
                        // marks the firmware as the latest.
                        if (oldStatus.element == Status.FASTFIX_UPGRADING) {
                            newFastfixExpired.element = false;
                        } else if (oldStatus.element == Status.FIRMWARE_UPGRADING) {
                            newIsLastFirmware.element = true;
                        }
                    });
                } else {
                    MutableLiveData<ViewState> liveData = this.state;
                    ViewState value = liveData.getValue();
                    // Non-finished events publish the same fields as the finished branch, but read
                    // the flags from the device as currently held, without a reload.
                    liveData.postValue(value != null ? value.copy(updatedStatus,
                            false, false, false, false,
                            false, false, false,
                            userDeviceSdk.getAppModel().isFastFixSupported(), userDeviceSdk.isFastfixExpired(), userDeviceSdk.isDeviceLastFirmware(), false,
                            null, null, null, getFastfixTitle(updatedStatus),
                            getFirmwareTitle(updatedStatus), 0, 162046) : null);
                }
            }
        }
    }

    public final void reloadUserDevice() {
        // On success the held device is replaced; on failure the error is only logged and the old
        // device is kept. The returned subscription is not stored.
        loadUserDeviceObservable().subscribe(deviceLoaded -> HomeProductSettingsViewModel.this.userDeviceSdk = deviceLoaded, throwable -> Logger.logThrowable(TAG, "reloadUserDevice() ", throwable));
    }

    public final void setUserDeviceSdk(@NonNull UserDeviceSdk userDeviceSdk) {
        this.userDeviceSdk = userDeviceSdk;
    }

    // Maps the running upgrade type to a status: EPO gives FASTFIX_UPGRADING, FIRMWARE gives
    // FIRMWARE_UPGRADING, and null or any other type gives ERROR.
    public final Status getUpgradeStatus() {
        FirmwareUpgradeService.UpgradeType type = bluetoothStateCentralizer.getUpgradeType();
        if (type == null) {
            return Status.ERROR;
        } else {
            switch (type) {
                case EPO:
                    return Status.FASTFIX_UPGRADING;
                case FIRMWARE:
                    return Status.FIRMWARE_UPGRADING;
                default:
                    return Status.ERROR;
            }
        }
    }

    // Registers the observer without a lifecycle and returns it, so the caller can keep the
    // reference needed for removeObserver.
    private static <T> Observer<T> observeForever(LiveData<T> liveData, Observer<T> observer) {
        liveData.observeForever(observer);
        return observer;
    }

    // Accepts null and skips subscriptions that are already disposed, so callers can call it on
    // fields that were never assigned.
    public final void disposeQuietly(@Nullable Disposable d) {
        if (d != null && !d.isDisposed()) {
            d.dispose();
        }
    }

    // While a fast-fix upgrade runs, the in-progress title is shown. Otherwise the title depends
    // on the held device's expiry flag: expired gives the "available" title, and not expired gives
    // the plain title.
    @NonNull
    public final String getFastfixTitle(Status status) {
        @StringRes final int titleResId;

        if (status == Status.FASTFIX_UPGRADING) {
            titleResId = R.string.fastfix_update_title;
        } else {
            titleResId = userDeviceSdk.isFastfixExpired() ? R.string.home_product_settings_fastfix_available : R.string.home_product_settings_fastfix;
        }

        return application.getString(titleResId);
    }

    @NonNull
    public final String getFirmwareTitle(Status status) {
        // Only IDLE gives the "update available" title; every other status, SYNCHRONIZING
        // included, gives the in-progress title.
        final int titleResId = status == Status.IDLE ? R.string.firmware_update_available : R.string.firmware_update_state_inProgress_title;
        return application.getString(titleResId);
    }

    @NonNull
    public final Single<UserDeviceSdk> loadUserDeviceObservable() {
        // Looks the device up by the current account id and the model's name(), then maps the
        // database entity back to the SDK model. Nothing is stored here; callers decide whether to
        // replace userDeviceSdk.
        return databaseDeviceManager.findDeviceForUser(prefAccountManager.getAccountId(), userDeviceSdk.getAppModel().name()).map(response -> DeviceEntityMapper.COMPANION.toSdk(response));
    }

    // Maps a sync state to a status. Idle, success and error give IDLE; the pre-upgrade and
    // upgrading states take their status from the running upgrade type; all others give
    // SYNCHRONIZING.
    public final void onSynchronizationStateChanged(SynchronizationStateType syncStatus) {
        final ViewState state = this.state.getValue();
        final Status oldStatus = state != null ? state.getStatus() : null;

        final Status newStatus;
        switch (syncStatus) {
            case SYNC_STATE_IDLE:
            case SYNC_STATE_SUCCESS:
            case SYNC_STATE_ERROR:
                newStatus = Status.IDLE;
                break;

            case SYNC_STATE_PRE_UPGRADE:
            case SYNC_STATE_UPGRADING_PROGRESS:
            case SYNC_STATE_UPGRADING:
                newStatus = getUpgradeStatus();
                break;

            default: {
                newStatus = Status.SYNCHRONIZING;
            }
        }

        // Publishes only while started and only on a real change. A null state gives a null
        // oldStatus, but then the copy below also yields null.
        if (syncActive && newStatus != oldStatus) {
            MutableLiveData<ViewState> liveData = this.state;
            final ViewState value = liveData.getValue();
            // Uses the same mask as the upgrade handler, 162046, so the status, the fast-fix and
            // firmware flags and both titles are refreshed together.
            final ViewState newState = value != null ? value
                    .copy(newStatus,
                            false, false, false, false,
                            false, false, false,
                            userDeviceSdk.getAppModel().isFastFixSupported(), userDeviceSdk.isFastfixExpired(), userDeviceSdk.isDeviceLastFirmware(), false,
                            null, null, null,
                            getFastfixTitle(newStatus), getFirmwareTitle(newStatus),
                            0, 162046) : null;
            liveData.setValue(newState);
        }
    }

    // Both conditions must hold: the model is upgradable and its upgrade policy is positive. For
    // example, policy 0 gives false even for an upgradable model.
    public final boolean isDeviceUpgradable(@NonNull UserDeviceSdk device) {
        final boolean canIdoUpgrade = device.getAppModel().isUpgradable();
        final boolean deviceUpgradePolicyReturn = device.getAppModel().getUpgradePolicy() > 0;

        return deviceUpgradePolicyReturn && canIdoUpgrade;
    }

    // Takes effect only on the next startSynchronization, which reads it when choosing the status.
    public final void setHelpRequested(boolean helpRequested) {
        this.helpRequested = helpRequested;
    }

    public final boolean isHelpRequested() {
        return helpRequested;
    }

    // Null until applyFirmwareStatus has received a resuming status.
    @Nullable
    public final FirmwareStatus getFirmwareStatus() {
        return firmwareStatus;
    }

    @NonNull
    public final UserDeviceSdk getUserDeviceSdk() {
        return userDeviceSdk;
    }

    public final void observeState(@NonNull LifecycleOwner owner, @NonNull Function1<? super ViewState, Unit> observer) {
        // Adapts the function to a lifecycle-bound Observer and drops the Unit result, so the
        // function only runs while the owner is at least started.
        state.observe(owner, viewState -> observer.invoke(viewState));
    }

    // Publishes the configuration screen status through the same status-only mask, 262142, as the
    // other launch methods.
    public final void launchConfiguration() {
        MutableLiveData<ViewState> liveData = state;
        ViewState value = liveData.getValue();
        liveData.setValue(value != null ? value
                .copy(Status.LAUNCH_CONFIGURATION_SCREEN,
                        false, false, false, false,
                        false, false, false,
                        false, false, false, false,
                        null, null, null, null,
                        null, 0, 262142) : null);
    }

    // Same write pattern as setSilentNotifications. Mask 262111 is 262143 - 32, which clears only
    // bit 5, so deleteActivitiesFromDevice is the one field replaced.
    public final void setDeleteDataAfterTransfer(boolean delete) {
        disposeQuietly(settingsDisposable);

        userDeviceSdk.setChooseDeleteDataAfterTransfert(delete);

        //Sdk Database part
        settingsDisposable = databaseDeviceManager.updateUserDevice(prefAccountManager.getAccountId(), DeviceEntityMapper.COMPANION.toDatabase(userDeviceSdk), userDeviceSdk.getAppModel().name())
                .subscribe(() -> Logger.debug(TAG, "The value of delete data after transfert was set to " + userDeviceSdk.isChooseDeleteDataAfterTransfert()),
                        throwable -> Logger.logThrowable(TAG, "setDeleteDataAfterTransfer() ", throwable));

        MutableLiveData<ViewState> liveData = state;
        ViewState value = liveData.getValue();
        liveData.setValue(value != null ? value
                .copy(null,
                        false, false, false, false,
                        delete, false, false,
                        false, false, false, false,
                        null, null, null, null,
                        null, 0, 262111) : null);
    }

    /**
     * Whether the scale's weighings are taken in by hand on this phone (the weighing switch).
     */
    public final boolean isWeighingEnabled() {
        return preferencesAppManager.isManualWeighingEnabled();
    }

    // Turning the switch on resets the manual weighing preference, and turning it off disables it;
    // nothing is published to the view state.
    public final void onWeighingChanged(boolean enabled) {
        if (enabled) {
            preferencesAppManager.resetManualWeighing();
        } else {
            preferencesAppManager.disableManualWeighing();
        }
    }

    // Immutable snapshot of everything the screen shows. Changes always go through copy, which
    // builds a new instance, so LiveData observers receive a new object each time.
    public static final class ViewState {
        @NonNull
        public final Status status;
        public final boolean configurable;
        public final boolean activitiesCanBeDeletedFromDevice;
        public final boolean canBeFavorite;
        public final boolean isFavorite;
        public final boolean deleteActivitiesFromDevice;
        public final boolean hasTutorial;
        public final boolean hasSilentNotifications;
        public final boolean isFastFixAvailable;
        public final boolean isFastfixExpired;
        public final boolean isLastFirmware;
        public final boolean isSilentNotificationsEnabled;

        @NonNull
        public final String toolbarTitle;
        @NonNull
        public final String firmwareVersion;
        @NonNull
        public final String serialNumber;
        @NonNull
        public final String fastfixTitle;
        @NonNull
        public final String firmwareTitle;

        /**
         * Every masked copy in this class has bit 17 set, so this keeps the value of the default
         * state, 0.
         */
        public final int upgradeProgress;

        public ViewState(@NonNull Status status,
                  boolean configurable,
                  boolean activitiesCanBeDeletedFromDevice,
                  boolean canBeFavorite,
                  boolean isFavorite,
                  boolean deleteActivitiesFromDevice,
                  boolean hasTutorial,
                  boolean hasSilentNotifications,
                  boolean isFastFixAvailable,
                  boolean isFastfixExpired,
                  boolean isLastFirmware,
                  boolean isSilentNotificationsEnabled,
                  @NonNull String toolbarTitle,
                  @NonNull String firmwareVersion,
                  @NonNull String serialNumber,
                  @NonNull String fastfixTitle,
                  @NonNull String firmwareTitle,
                  int upgradeProgress) {
            this.status = status;
            this.configurable = configurable;
            this.activitiesCanBeDeletedFromDevice = activitiesCanBeDeletedFromDevice;
            this.canBeFavorite = canBeFavorite;
            this.isFavorite = isFavorite;
            this.deleteActivitiesFromDevice = deleteActivitiesFromDevice;
            this.hasTutorial = hasTutorial;
            this.hasSilentNotifications = hasSilentNotifications;
            this.isFastFixAvailable = isFastFixAvailable;
            this.isFastfixExpired = isFastfixExpired;
            this.isLastFirmware = isLastFirmware;
            this.isSilentNotificationsEnabled = isSilentNotificationsEnabled;
            this.toolbarTitle = toolbarTitle;
            this.firmwareVersion = firmwareVersion;
            this.serialNumber = serialNumber;
            this.fastfixTitle = fastfixTitle;
            this.firmwareTitle = firmwareTitle;

            this.upgradeProgress = upgradeProgress;
        }

        /**
         * Initial state: IDLE, empty texts and every flag false except isLastFirmware, which
         * starts true.
         */
        public ViewState() {
            this(Status.IDLE,
                    false, false, false, false,
                    false, false, false,
                    false, false, true, false,
                    "", "", "", "",
                    "", 0);
        }

        public final boolean isActivitiesCanBeDeletedFromDevice() {
            return activitiesCanBeDeletedFromDevice;
        }

        public final boolean isCanBeFavorite() {
            return canBeFavorite;
        }

        public final boolean isConfigurable() {
            return configurable;
        }

        public final boolean isDeleteActivitiesFromDevice() {
            return deleteActivitiesFromDevice;
        }

        public final boolean isFavorite() {
            return isFavorite;
        }

        @NonNull
        public final String getFastfixTitle() {
            return fastfixTitle;
        }

        @NonNull
        public final String getFirmwareTitle() {
            return firmwareTitle;
        }

        public final boolean hasSilentNotifications() {
            return hasSilentNotifications;
        }

        public final boolean hasTutorial() {
            return hasTutorial;
        }

        @NonNull
        public final String getFirmwareVersion() {
            return firmwareVersion;
        }

        @NonNull
        public final String getSerialNumber() {
            return serialNumber;
        }

        @NonNull
        public final Status getStatus() {
            return status;
        }

        @NonNull
        public final String getToolbarTitle() {
            return toolbarTitle;
        }

        public final boolean isFastFixAvailable() {
            return isFastFixAvailable;
        }

        public final boolean isFastfixExpired() {
            return isFastfixExpired;
        }

        public final boolean isLastFirmware() {
            return isLastFirmware;
        }

        public final boolean isSilentNotificationsEnabled() {
            return isSilentNotificationsEnabled;
        }

        @NonNull
        @Override
        public String toString() {
            return "ViewState(" +
                    "status=" + status +
                    ", configurable=" + configurable +
                    ", activitiesCanBeDeletedFromDevice=" + activitiesCanBeDeletedFromDevice +
                    ", canBeFavorite=" + canBeFavorite +
                    ", isFavorite=" + isFavorite +
                    ", deleteActivitiesFromDevice=" + deleteActivitiesFromDevice +
                    ", hasTutorial=" + hasTutorial +
                    ", hasSilentNotifications=" + hasSilentNotifications +
                    ", isFastFixAvailable=" + isFastFixAvailable +
                    ", isFastfixExpired=" + isFastfixExpired +
                    ", isLastFirmware=" + isLastFirmware +
                    ", isSilentNotificationsEnabled=" + isSilentNotificationsEnabled +
                    ", toolbarTitle=" + toolbarTitle +
                    ", firmwareVersion=" + firmwareVersion +
                    ", serialNumber=" + serialNumber +
                    ", fastfixTitle=" + fastfixTitle +
                    ", firmwareTitle=" + firmwareTitle +
                    ", upgradeProgress=" + upgradeProgress +
                    ')';
        }

        /**
         * Builds a new instance from explicit values for all eighteen fields; the masked overload
         * delegates here.
         */
        @NonNull
        public final ViewState copy(@NonNull Status status,
                               boolean configurable,
                               boolean activitiesCanBeDeletedFromDevice,
                               boolean canBeFavorite,
                               boolean isFavorite,
                               boolean deleteActivitiesFromDevice,
                               boolean hasTutorial,
                               boolean hasSilentNotifications,
                               boolean isFastFixAvailable,
                               boolean isFastfixExpired,
                               boolean isLastFirmware,
                               boolean isSilentNotificationsEnabled,
                               @NonNull String toolbarTitle,
                               @NonNull String firmwareVersion,
                               @NonNull String serialNumber,
                               @NonNull String fastfixTitle,
                               @NonNull String firmwareTitle,
                               int upgradeProgress) {
            return new ViewState(status,
                    configurable,
                    activitiesCanBeDeletedFromDevice,
                    canBeFavorite,
                    isFavorite,
                    deleteActivitiesFromDevice,
                    hasTutorial,
                    hasSilentNotifications,
                    isFastFixAvailable,
                    isFastfixExpired,
                    isLastFirmware,
                    isSilentNotificationsEnabled,
                    toolbarTitle,
                    firmwareVersion,
                    serialNumber,
                    fastfixTitle,
                    firmwareTitle,
                    upgradeProgress);
        }

        /**
         * Copies this state, keeping the current value of every field whose bit is set in mask
         * (bit 0 is the status, bit 17 the upgrade progress, in declaration order).
         */
        @NonNull
        public final ViewState copy(@Nullable Status status,
                               boolean configurable,
                               boolean activitiesCanBeDeletedFromDevice,
                               boolean canBeFavorite,
                               boolean isFavorite,
                               boolean deleteActivitiesFromDevice,
                               boolean hasTutorial,
                               boolean hasSilentNotifications,
                               boolean isFastFixAvailable,
                               boolean isFastfixExpired,
                               boolean isLastFirmware,
                               boolean isSilentNotificationsEnabled,
                               @Nullable String toolbarTitle,
                               @Nullable String firmwareVersion,
                               @Nullable String serialNumber,
                               @Nullable String fastfixTitle,
                               @Nullable String firmwareTitle,
                               int upgradeProgress,
                               int mask) {
            // Set bits mean "keep mine". For example, 262142 = 0x3FFFE keeps everything but the
            // status, and 262127 = 0x3FFEF replaces only isFavorite. A null status or string
            // argument is passed on only when its bit is clear.
            return copy((mask & 0x1) != 0 ? this.status : status,
                    (mask & 0x2) != 0 ? this.configurable : configurable,
                    (mask & 0x4) != 0 ? this.activitiesCanBeDeletedFromDevice : activitiesCanBeDeletedFromDevice,
                    (mask & 0x8) != 0 ? this.canBeFavorite : canBeFavorite,
                    (mask & 0x10) != 0 ? this.isFavorite : isFavorite,
                    (mask & 0x20) != 0 ? this.deleteActivitiesFromDevice : deleteActivitiesFromDevice,
                    (mask & 0x40) != 0 ? this.hasTutorial : hasTutorial,
                    (mask & 0x80) != 0 ? this.hasSilentNotifications : hasSilentNotifications,
                    (mask & 0x100) != 0 ? this.isFastFixAvailable : isFastFixAvailable,
                    (mask & 0x200) != 0 ? this.isFastfixExpired : isFastfixExpired,
                    (mask & 0x400) != 0 ? this.isLastFirmware : isLastFirmware,
                    (mask & 0x800) != 0 ? this.isSilentNotificationsEnabled : isSilentNotificationsEnabled,
                    (mask & 0x1000) != 0 ? this.toolbarTitle : toolbarTitle,
                    (mask & 0x2000) != 0 ? this.firmwareVersion : firmwareVersion,
                    (mask & 0x4000) != 0 ? this.serialNumber : serialNumber,
                    (mask & 0x8000) != 0 ? this.fastfixTitle : fastfixTitle,
                    (mask & 0x10000) != 0 ? this.firmwareTitle : firmwareTitle,
                    (mask & 0x20000) != 0 ? this.upgradeProgress : upgradeProgress);
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ViewState)) {
                return false;
            }

            final ViewState that = (ViewState) other;
            if (this.status != that.status) {
                return false;
            }
            if (configurable != that.configurable) {
                return false;
            }
            if (activitiesCanBeDeletedFromDevice != that.activitiesCanBeDeletedFromDevice) {
                return false;
            }
            if (canBeFavorite != that.canBeFavorite) {
                return false;
            }
            if (isFavorite != that.isFavorite) {
                return false;
            }
            if (deleteActivitiesFromDevice != that.deleteActivitiesFromDevice) {
                return false;
            }
            if (hasTutorial != that.hasTutorial) {
                return false;
            }
            if (hasSilentNotifications != that.hasSilentNotifications) {
                return false;
            }
            if (isFastFixAvailable != that.isFastFixAvailable) {
                return false;
            }
            if (isFastfixExpired != that.isFastfixExpired) {
                return false;
            }
            if (isLastFirmware != that.isLastFirmware) {
                return false;
            }
            if (isSilentNotificationsEnabled != that.isSilentNotificationsEnabled) {
                return false;
            }
            if (!Intrinsics.areEqual(toolbarTitle, that.toolbarTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(firmwareVersion, that.firmwareVersion)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.serialNumber, that.serialNumber)) {
                return false;
            }
            if (!Intrinsics.areEqual(fastfixTitle, that.fastfixTitle)) {
                return false;
            }
            if (!Intrinsics.areEqual(firmwareTitle, that.firmwareTitle)) {
                return false;
            }

            return upgradeProgress == that.upgradeProgress;
        }

        @Override
        public int hashCode() {
            // Combines the fields in declaration order with the usual multiplier 31, booleans
            // counting as 1 or 0. It calls hashCode on the status and on each string directly, so
            // none of them may be null here.
            int result = 31 * status.hashCode() + (configurable ? 1 : 0);

            result = 31 * result + (activitiesCanBeDeletedFromDevice ? 1 : 0);
            result = 31 * result + (canBeFavorite ? 1 : 0);

            result = 31 * result + (isFavorite ? 1 : 0);
            result = 31 * result + (deleteActivitiesFromDevice ? 1 : 0);
            result = 31 * result + (hasTutorial ? 1 : 0);
            result = 31 * result + (hasSilentNotifications ? 1 : 0);
            result = 31 * result + (isFastFixAvailable ? 1 : 0);
            result = 31 * result + (isFastfixExpired ? 1 : 0);
            result = 31 * result + (isLastFirmware ? 1 : 0);
            result = 31 * result + (isSilentNotificationsEnabled ? 1 : 0);

            result = 31 * result + toolbarTitle.hashCode();
            result = 31 * result + firmwareVersion.hashCode();
            result = 31 * result + serialNumber.hashCode();
            result = 31 * result + fastfixTitle.hashCode();
            result = 31 * result + firmwareTitle.hashCode();

            return 31 * result + upgradeProgress;
        }
    }

    // Screen statuses. The LAUNCH_ and RESUME_ values are navigation requests set by the launch
    // methods; the others describe sync and upgrade activity.
    public enum Status {
        IDLE,
        ERROR,
        SYNCHRONIZING,
        FIRMWARE_UPGRADING,
        FASTFIX_UPGRADING,
        LAUNCH_DEVICE_REMOVE_SCREEN,
        LAUNCH_CONFIGURATION_SCREEN,
        LAUNCH_FASTFIX_UPGRADE_SCREEN,
        LAUNCH_FASTFIX_UPGRADE_SCREEN_NORESUMING,
        LAUNCH_FIRMWARE_UPGRADE_SCREEN,
        LAUNCH_HELP_SCREEN,
        LAUNCH_TUTORIAL_SCREEN,
        RESUME_FASTFIX_UPGRADE
    }

    // Holds no state; the marker constructor only delegates to the no-argument one.
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
