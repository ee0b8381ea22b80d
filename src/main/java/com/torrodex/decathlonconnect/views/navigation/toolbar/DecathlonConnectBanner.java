/*
 * Toolbar banner view that shows one message at a time, chosen by updateBanner in this order: no
 * internet, Bluetooth off, location off (below Android 12 only), a non-idle sync state, and
 * finally a low-battery alert for the favorite device. The three problem bits in stateFlags are
 * written by bluetoothAndLocationReceiver, by the internet subscription started in
 * subscribeToInternetState and by BannerObserver. Sync states arrive through the LiveData observed
 * in bindSyncTracker and go to updateState, which sets the title and progress bars and then calls
 * updateBanner. Firmware upgrade callbacks are turned into sync states and handed to the sync
 * manager. firmwareUpgradeManager must be set before register for its listener to be added, and
 * unregister undoes what register set up.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import androidx.lifecycle.LifecycleOwner;
import androidx.core.content.ContextCompat;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;

import dec.geo.sdk.generic.exceptions.CustomException;

import java.net.UnknownHostException;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import unnamed.AccountProvider;
import unnamed.BatteryThresholds;
import unnamed.DataNetworkMonitor;
import unnamed.DatabaseDeviceManager;
import unnamed.DeviceConnectionException;
import unnamed.DeviceEntityMapper;
import unnamed.MeasureHelper;
import unnamed.NotificationScheduler;
import unnamed.SynchronizationFlowManager;
import unnamed.SynchronizationState;
import unnamed.UserDeviceSdk2;
import io.reactivex.MaybeObserver;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DecathlonConnectBanner extends ConstraintLayout {

    /**
     * Package-private so BannerObserver logs under the same tag.
     */
    static final String TAG = "DecathlonConnectBanner";

    /**
     * Loaded once in init; every active sync state tints syncBar's progress with positiveColor and
     * its track with quietBorderColor.
     */
    public int positiveColor;
    public int quietBorderColor;

    /**
     * Main-looper handler used only to run unblockBanner one second after showBlockedBanner.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Each flag is a separate bit of stateFlags, so all three can be set at once; a set bit means
     * that service is off and updateBanner shows its alert, internet first, then Bluetooth, then
     * location. Example: internet and Bluetooth both off gives 0x110, and only the internet
     * message shows until that bit clears.
     */
    static final int INTERNET_STATE = 1 << 8;
    static final int BLUETOOTH_STATE = 1 << 4;
    static final int LOCATION_STATE = 1 << 12;

    /**
     * While true, updateState still records the incoming state but skips all styling and
     * updateBanner; showBlockedBanner sets it and unblockBanner clears it one second later.
     */
    public boolean blocked;

    /**
     * Bit set of INTERNET_STATE, BLUETOOTH_STATE and LOCATION_STATE; 0 means no connectivity
     * problem. Each writer (the broadcast receiver, BannerObserver, onConnectivityChanged and
     * register) calls updateBanner afterwards, register once at its end.
     */
    public int stateFlags = 0;

    /**
     * 0 means normal colors and 1 means the sleep toolbar color. Only updateBanner reads it, and
     * only for the sync state branch.
     */
    public int sleepMode = 0;

    /**
     * Read only in the two upgrade states of updateState to choose the title; when null, those
     * states keep whatever title was shown before.
     */
    public NotificationScheduler bluetoothStateCentralizer;

    /**
     * onClose is fired by the right image button, onContact by the contact button of a battery
     * alert.
     */
    public interface TouchListener {

        void onClose();

        void onContact();
    }

    /**
     * Set via setOnBannerTouchListener; contactClickListener skips the call when it is null.
     */
    public TouchListener bannerTouchListener;

    public void setOnBannerTouchListener(TouchListener touchListener) {
        this.bannerTouchListener = touchListener;
    }

    /**
     * ButterKnife fills these in init, after inflation. Showing or hiding the banner means
     * toggling root's visibility, not this view's.
     */
    @BindView(R.id.constraintlayout_banner)
    ConstraintLayout root;

    // left icon appears only for some messages
    @BindView(R.id.banner_left_icon)
    ImageView leftIcon;

    @BindView(R.id.banner_title)
    TextView title;

    /**
     * Max is set to 100 in init, so each setProgress value in updateState is a percentage of the
     * bar.
     */
    @BindView(R.id.banner_sync_bar)
    MaterialProgressBar syncBar;

    /**
     * Shown and hidden together with syncBar in every state.
     */
    @BindView(R.id.banner_progress)
    ProgressBar progress;

    /**
     * Carries the close icon only in the connecting, pre-synchronizing and manual-connect states;
     * its click goes to onRightImageButtonClicked.
     */
    @BindView(R.id.banner_right_image_button)
    ImageButton rightImageButton;

    /**
     * Used only by battery alerts, as the contact button; updateBanner hides it at the start of
     * every redraw.
     */
    @BindView(R.id.banner_right_button)
    Button rightButton;

    /**
     * Must be set through setFirmwareUpgradeManager before register, since register and unregister
     * add and remove firmwareUpgradeListener only when it is non-null.
     */
    public FirmwareUpgradeManager firmwareUpgradeManager;
    /**
     * Passed to MeasureHelper.isLocationModeOn whenever the location bit is recomputed.
     */
    public LocationManager mLocationManager;

    /**
     * Null until bindSyncTracker. updateBanner and handleBatteryState test for null;
     * onBannerClicked, submitState and the FINISHED branch of processFirmwareState call it
     * directly and so need it bound.
     */
    public SynchronizationFlowManager synchronizationManager;
    /**
     * Last state passed to updateState, kept even while blocked so refreshState and unblockBanner
     * can reapply it.
     */
    public SynchronizationState syncState;

    /**
     * Both must be set through setFavoriteDeviceProvider for updateBanner to look up the favorite
     * device's battery.
     */
    public AccountProvider favoriteDeviceRef;
    public DatabaseDeviceManager favoriteDeviceProvider;

    /**
     * Holds the current internet subscription: first the check from subscribeToInternetState,
     * then, after each value it delivers, the DataNetworkMonitor monitor that feeds
     * BannerObserver. unregister hands it to DataNetworkMonitor.unsubscribe.
     */
    public Disposable subscription;

    /**
     * Layout-inflation constructor; all setup happens in init.
     */
    public DecathlonConnectBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Inflating view_dktc_banner into this layout must precede ButterKnife.bind, which looks up
     * the bound views in it, and both must precede the syncBar and rightImageButton calls, which
     * would otherwise hit null fields.
     */
    private void init(Context context) {
        positiveColor = ContextCompat.getColor(context, R.color.vtmn_status_positive);
        quietBorderColor = ContextCompat.getColor(context, R.color.vtmn_border_quiet);
        mLocationManager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.view_dktc_banner, this);
        ButterKnife.bind(this);
        syncBar.setMax(100);
        // The close image button is wired by hand here; its tap reaches
        // bannerTouchListener.onClose.
        rightImageButton.setOnClickListener((view) -> onRightImageButtonClicked(view));
    }

    /**
     * Level 1 shows the low-battery text, 2 the very-low text, both with the alert icon, red
     * background, contact button and no progress bars; any other level changes nothing. It does
     * not make the banner visible; handleBatteryState calls showBanner right after.
     */
    public final void showBatteryAlert(String deviceName, int batteryLevel) {
        if (batteryLevel == 1) {
            root.setBackgroundResource(R.color.colorRedFC4B52);
            String message = getResources().getString(R.string.banner_low_battery_title) + " " + deviceName;
            setTitle(message);
            showLeftIcon(R.drawable.icon_alert);
            showRightButton(R.string.generic_button_contact, R.drawable.rounded_button_shape);
            rightButton.setOnClickListener(contactClickListener);
            hideProgressBars();
        } else if (batteryLevel == 2) {
            root.setBackgroundResource(R.color.colorRedFC4B52);
            String message = getResources().getString(R.string.banner_very_low_battery_title) + " " + deviceName;
            setTitle(message);
            showLeftIcon(R.drawable.icon_alert);
            showRightButton(R.string.generic_button_contact, R.drawable.rounded_button_shape);
            rightButton.setOnClickListener(contactClickListener);
            hideProgressBars();
        }
    }

    private void hideProgressBars() {
        syncBar.setVisibility(GONE);
        progress.setVisibility(GONE);
    }

    /**
     * Does nothing when root is already visible. Root is made visible first, then the slide-up
     * runs only if the day header found in the window's root view has scrolled more than 100 px
     * above its parent's top: a top of -50 returns without animating, a top of -150 animates. If
     * the header is missing, the call on it throws, the error is logged and the banner stays
     * visible without animation.
     */
    public final void showBanner() {
        if (root.getVisibility() != VISIBLE) {
            root.setVisibility(VISIBLE);
            final View v = getRootView().findViewById(R.id.pulltorefresh_home_daily_day_header);
            try {
                if (v.getTop() >= -100) {
                    return;
                }
            } catch (Exception e) {
                Logger.logError(TAG, "showBanner() : error() ", e);
                return;
            }
            root.clearAnimation();
            Animation expand = AnimationUtils.loadAnimation(getContext(), R.anim.slide_up);
            root.startAnimation(expand);
        }
    }

    public final void showLeftIcon(int resourceId) {
        leftIcon.setImageResource(resourceId);
        leftIcon.setVisibility(VISIBLE);
    }

    /**
     * Both arguments are resource ids: a string for the label and a drawable or color for the
     * background.
     */
    public final void showRightButton(int textResourceId, int background) {
        rightButton.setText(textResourceId);
        rightButton.setBackgroundResource(background);
        rightButton.setVisibility(VISIBLE);
    }

    public final void showRightImageButton(int resourceId) {
        rightImageButton.setImageResource(resourceId);
        rightImageButton.setVisibility(VISIBLE);
    }

    /**
     * Does nothing unless root is visible. The slide-down runs on this whole view and root only
     * becomes GONE when it ends, so a showBanner call during the animation sees root still visible
     * and returns without action.
     */
    public final void hideBanner() {
        if (root.getVisibility() == VISIBLE) {
            root.clearAnimation();
            Animation expand = AnimationUtils.loadAnimation(getContext(), R.anim.slide_down);
            expand.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Hiding waits for the end of the animation so the slide stays on screen.
                    root.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            startAnimation(expand);
        }
    }

    /**
     * Setting resource 0 clears the drawable; hideRightButton and hideRightImageButton do the same
     * with their background and image.
     */
    public final void hideLeftIcon() {
        leftIcon.setImageResource(0);
        leftIcon.setVisibility(GONE);
    }

    public final void hideRightButton() {
        rightButton.setBackgroundResource(0);
        rightButton.setVisibility(GONE);
    }

    public final void hideRightImageButton() {
        rightImageButton.setImageResource(0);
        rightImageButton.setVisibility(GONE);
    }

    /**
     * Shows the banner now and ignores styling from updateState for 1000 ms, so the current
     * message cannot be replaced at once; the delayed unblock runs on the main thread through
     * mainHandler.
     */
    public final void showBlockedBanner(SynchronizationStateType type) {
        blocked = true;
        showBanner();
        Logger.debug(TAG, "show banner and going to be blocked 1 sec ");
        mainHandler.postDelayed(() -> unblockBanner(type), 1000);
    }

    /**
     * If the latest recorded state is still the type that caused the block, the banner already
     * shows it and nothing is redrawn; otherwise that newer state is applied now. Example: blocked
     * on DELETE_ACTIVITIES, IDLE arrives during the second, so at unblock syncState is IDLE and
     * IDLE is drawn.
     */
    public final void unblockBanner(SynchronizationStateType type) {
        blocked = false;
        if (syncState != null && type == syncState.getType()) {
            return;
        }
        updateState(syncState);
    }

    /**
     * Starts from the generic sync error text and picks a specific one by the error's class: a
     * connection failure, a CustomException with its error code inserted, or an unknown host as a
     * network error. A null error keeps the generic text; any exception while reading or
     * formatting falls back to the unknown-error text.
     */
    public final String getErrorMessage(SynchronizationState state) {
        String errorMessage = getResources().getString(R.string.generic_button_error_syncing);
        try {
            final Throwable error = state.getError();
            if (error instanceof DeviceConnectionException) {
                errorMessage = getResources().getString(R.string.device_connect_error);
            } else if (error instanceof CustomException) {
                errorMessage = getResources().getString(R.string.generic_button_error_code_syncing, ((CustomException) error).getErrorCode());
            } else if (error instanceof UnknownHostException) {
                errorMessage = getResources().getString(R.string.generic_network_error);
            }
        } catch (Exception e) {
            Logger.logError(TAG, "error in getErrorMessage method.", e);
            errorMessage = getResources().getString(R.string.generic_error_unknown);
        }
        return errorMessage;
    }

    /**
     * Computes the battery state on an io thread and applies it on the main thread; errors are
     * only logged.
     */
    public final void showDeviceBanner(UserDeviceSdk2 deviceEntity) {
        UserDeviceSdk userDevice = DeviceEntityMapper.COMPANION.toSdk(deviceEntity);
        Single.<Pair<String, Integer>>create(emitter -> emitBatteryState(userDevice, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleBatteryState, DecathlonConnectBanner::logThrowable);
    }

    /**
     * With a single-value emitter only the first onSuccess is delivered. A level at or below the
     * very-low threshold yields 2, one at or below only the low threshold yields 1, and 0 is
     * delivered only when no threshold matched. A level of 0 or below is treated as
     * unknown and gives 0.
     */
    public final void emitBatteryState(UserDeviceSdk userDevice, SingleEmitter<Pair<String, Integer>> emitter) throws Exception {
        int batteryLevel = userDevice.getDeviceBatteryLevel();
        // first is used as the low threshold and second as the very-low one, both taken from the
        // device's app model. Example with thresholds (20, 10): level 15 gives 1, level 8 gives 2,
        // level 50 gives 0.
        final Pair<Integer, Integer> batteryThreshold = BatteryThresholds.getThresholds(userDevice.getAppModel());
        int lowBatteryThreshold = batteryThreshold.first;
        int veryLowBatteryThreshold = batteryThreshold.second;
        if (batteryLevel > 0) {
            if (batteryLevel <= lowBatteryThreshold && batteryLevel > veryLowBatteryThreshold) {
                // Low battery
                emitter.onSuccess(new Pair<>(userDevice.getAppModel().getDisplayName(getContext()), 1));
            }
            if (batteryLevel <= veryLowBatteryThreshold) {
                // Very low battery
                emitter.onSuccess(new Pair<>(userDevice.getAppModel().getDisplayName(getContext()), 2));
            }
        }
        emitter.onSuccess(new Pair<>(userDevice.getAppModel().getDisplayName(getContext()), 0));
    }

    /**
     * A nonzero level shows the alert and reveals the banner. Level 0 keeps the banner only during
     * a sync error and hides it otherwise, also when no sync manager is bound.
     */
    public final void handleBatteryState(Pair<String, Integer> batteryState) throws Exception {
        if (batteryState.second != 0) {
            showBatteryAlert(batteryState.first, batteryState.second);
            showBanner();
        } else {
            // Check sync state
            if (synchronizationManager != null) {
                SynchronizationStateType state = synchronizationManager.getState();
                if (state == SynchronizationStateType.SYNC_STATE_ERROR) {
                    showBanner();
                } else {
                    hideBanner();
                }
            } else {
                hideBanner();
            }
        }
    }

    /**
     * Wired in init to the close image button; forwards the tap to bannerTouchListener.onClose.
     */
    public final void onRightImageButtonClicked(View view) {
        bannerTouchListener.onClose();
    }

    /**
     * Attached to rightButton by showBatteryAlert.
     */
    public View.OnClickListener contactClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (bannerTouchListener != null) {
                bannerTouchListener.onContact();
            }
        }
    };

    /**
     * A tap closes the banner only when it shows a problem. A tap on a sync error also sets the sync
     * back to idle, so that the next sync can start. Each read of synchronizationManager needs it
     * bound via bindSyncTracker first.
     */
    @OnClick
    public void onBannerClicked() {
        if ((stateFlags & INTERNET_STATE) != 0 || (stateFlags & BLUETOOTH_STATE) != 0 || (stateFlags & LOCATION_STATE) != 0
                || synchronizationManager.getState() == SynchronizationStateType.SYNC_STATE_ERROR) {
            hideBanner();
            if (synchronizationManager.getState() == SynchronizationStateType.SYNC_STATE_ERROR) {
                synchronizationManager.resetToIdle();
            }
        }
    }

    /**
     * Firmware states reach the banner only through this call into the sync manager, never by
     * calling updateState directly; it needs bindSyncTracker first.
     */
    public final void submitState(SynchronizationState state) throws Exception {
        synchronizationManager.updateState(state);
    }

    /**
     * Receives the result of the check from subscribeToInternetState on the main thread. After
     * redrawing it starts a DataNetworkMonitor monitor whose values go to BannerObserver, and
     * stores that subscription so unregister can release it. Unlike BannerObserver, it does not
     * reapply the sync state when the internet returns.
     */
    public final void onConnectivityChanged(Boolean isInternetAvailable) throws Exception {
        if (isInternetAvailable)
            stateFlags = (stateFlags & ~INTERNET_STATE);
        else
            stateFlags |= INTERNET_STATE;
        updateBanner();
        subscription = DataNetworkMonitor.getInstance().monitor(getContext(), new BannerObserver(DecathlonConnectBanner.this));
    }

    // Build sync state here, on observe in update state
    public void processFirmwareState(Pair<FirmwareUpgradeService.FirmwareUpgradeState, Object> state) {
        Logger.debug(TAG, "SynchronizationTrackerManager::processState state=" + state.first);
        SynchronizationState syncState = null;
        // START and ERROR carry no progress, UPGRADING carries the percent as current with total
        // 100, FINISHED becomes SUCCESS and calls waitAndGoBackToIdle, CANCELED becomes IDLE. Any
        // other enum value leaves syncState null and nothing is submitted.
        switch (state.first) {
            case START:
                syncState = new SynchronizationState(SynchronizationStateType.SYNC_STATE_UPGRADING, null, null, null, null, null);
                break;
            case UPGRADING:
                // update banner with percent progress
                syncState = new SynchronizationState(SynchronizationStateType.SYNC_STATE_UPGRADING, (int) state.second, 100, null, "", null);
                break;
            case FINISHED:
                // upgrade finished
                syncState = new SynchronizationState(SynchronizationStateType.SYNC_STATE_SUCCESS, null, null, null, null, null);
                synchronizationManager.waitAndGoBackToIdle();
                break;
            case ERROR:
                // update banner with error state
                syncState = new SynchronizationState(SynchronizationStateType.SYNC_STATE_ERROR, null, null, null, null, null);
                break;
            case CANCELED:
                // update state idle
                syncState = new SynchronizationState(SynchronizationStateType.SYNC_STATE_IDLE, null, null, null, null, null);
                break;
        }
        if (syncState != null) {
            // Delivers submitState on the Android main thread whatever thread the listener
            // callback came from; failures are logged.
            Single.just(syncState)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::submitState, DecathlonConnectBanner::logErrorMessage);
        }
    }

    /**
     * Error consumers for the Rx chains; the two differ only in the log message.
     */
    public static void logErrorMessage(Throwable throwable) throws Exception {
        Logger.logThrowable(TAG, "Error", throwable);
    }

    public static void logThrowable(Throwable throwable) throws Exception {
        Logger.logThrowable(TAG, "", throwable);
    }

    /**
     * Keeps the Bluetooth and location bits current while registered. Bluetooth uses the new
     * adapter state and ignores the turning-on and turning-off steps; both location actions
     * re-query MeasureHelper instead of reading the intent.
     */
    public BroadcastReceiver bluetoothAndLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // A missing extra yields BluetoothAdapter.ERROR, which matches no case and changes
                // nothing.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        stateFlags |= BLUETOOTH_STATE;
                        updateBanner();
                        break;
                    case BluetoothAdapter.STATE_ON:
                        stateFlags = stateFlags & ~BLUETOOTH_STATE;
                        updateBanner();
                        break;
                }
            } else if (android.location.LocationManager.MODE_CHANGED_ACTION.equals(action) || "android.location.PROVIDERS_CHANGED".equals(action)) {
                if (!MeasureHelper.isLocationModeOn(getContext(), mLocationManager)) {
                    stateFlags |= LOCATION_STATE;
                    updateBanner();
                } else {
                    stateFlags = stateFlags & ~LOCATION_STATE;
                    updateBanner();
                }
            }
        }
    };

    /**
     * No-op until updateState has run at least once.
     */
    public final void refreshState() {
        if (syncState != null) {
            updateState(syncState);
        }
    }

    /**
     * Registers the receiver, the internet check and, when set, the firmware listener, then seeds
     * the Bluetooth and location bits from their current status, because the receiver only hears
     * later changes. updateBanner runs last so the seeded bits show at once.
     */
    public void register() {
        final IntentFilter intentBluetoothFilter = new IntentFilter();
        intentBluetoothFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentBluetoothFilter.addAction(android.location.LocationManager.MODE_CHANGED_ACTION);
        intentBluetoothFilter.addAction("android.location.PROVIDERS_CHANGED");
        getContext().registerReceiver(bluetoothAndLocationReceiver, intentBluetoothFilter);

        subscribeToInternetState();

        //check bluetooth and location
        if (!MeasureHelper.isBluetoothEnabled()) {
            stateFlags |= BLUETOOTH_STATE;
        } else {
            stateFlags = stateFlags & ~BLUETOOTH_STATE;
        }
        if (!MeasureHelper.isLocationModeOn(getContext(), mLocationManager)) {
            stateFlags |= LOCATION_STATE;
        } else {
            stateFlags = stateFlags & ~LOCATION_STATE;
        }

        if (firmwareUpgradeManager != null) {
            firmwareUpgradeManager.addListener(firmwareUpgradeListener);
        }
        updateBanner();
    }

    /**
     * Disposes any previous subscription, runs hasInternetAccess on an io thread and hands the
     * result to onConnectivityChanged on the main thread. Errors are dropped, leaving the internet
     * bit as it was.
     */
    public final void subscribeToInternetState() {
        disposeSubscription(subscription);
        subscription = DataNetworkMonitor.hasInternetAccess(getContext()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(this::onConnectivityChanged, DecathlonConnectBanner::ignoreError);
    }

    public static void ignoreError(Throwable throwable) throws Exception {
        // Do nothing
    }

    /**
     * Redraws at once so the sync branch of updateBanner picks up the new background.
     */
    public void showNormalMode() {
        sleepMode = 0;
        updateBanner();
    }

    public void showSleepMode() {
        sleepMode = 1;
        updateBanner();
    }

    public void setFavoriteDeviceProvider(AccountProvider favoriteDeviceRef, DatabaseDeviceManager provider) {
        this.favoriteDeviceRef = favoriteDeviceRef;
        this.favoriteDeviceProvider = provider;
    }

    /**
     * The observer is tied to lifecycleOwner, so under LiveData rules updateState runs only while
     * the owner is at least started, receives the latest value when the owner becomes active, and
     * is removed when the owner is destroyed.
     */
    public void bindSyncTracker(SynchronizationFlowManager syncTracker, LifecycleOwner lifecycleOwner) {
        this.synchronizationManager = syncTracker;
        syncTracker.getStateLiveData().observe(lifecycleOwner, this::updateState);
    }

    public void setBluetoothStateCentralizer(NotificationScheduler centralizer) {
        this.bluetoothStateCentralizer = centralizer;
    }

    /**
     * Ignored until the views are bound.
     */
    public void setTitle(final String title) {
        if (this.title != null) {
            this.title.setText(title);
        }
    }

    /**
     * Reverses register; unregisterReceiver throws IllegalArgumentException if the receiver is not
     * registered, so this must only follow a matching register.
     */
    public void unregister() {
        DataNetworkMonitor.getInstance().unsubscribe(subscription);
        getContext().unregisterReceiver(bluetoothAndLocationReceiver);
        if (firmwareUpgradeManager != null) {
            firmwareUpgradeManager.removeListener(firmwareUpgradeListener);
        }
    }

    /**
     * onStateChanged draws the state given by upgradeStatePrevious, read as an index into
     * FirmwareUpgradeState.values(), so it must be a valid ordinal; onProgress sends the percent
     * as an UPGRADING state. Errors reported here are ignored.
     */
    public FirmwareUpgradeManager.UpgradeListener firmwareUpgradeListener = new FirmwareUpgradeManager.UpgradeListener() {
        @Override
        public void onStateChanged(final String macAddress, final int upgradeStateUpgrade, final int upgradeStatePrevious, final boolean isMandatory) throws RemoteException {
            processFirmwareState(Pair.create(FirmwareUpgradeService.FirmwareUpgradeState.values()[upgradeStatePrevious], null));
        }

        @Override
        public void onError(final int productId, final String macAddress, final boolean isMandatory) throws RemoteException {
            // Nothing to do
        }

        @Override
        public void onProgress(final int upgradeProgress, final boolean indeterminate) throws RemoteException {
            processFirmwareState(Pair.create(FirmwareUpgradeService.FirmwareUpgradeState.UPGRADING, upgradeProgress));
        }
    };

    /**
     * Clears the left icon and contact button, then applies the first matching case: internet,
     * Bluetooth, location, a non-idle sync, or the battery lookup. On Android 12 and later a set
     * location bit is skipped and the chain moves on. With nothing matched and no favorite device
     * set, the banner keeps its current visibility.
     */
    public final void updateBanner() {
        hideLeftIcon();
        hideRightButton();

        if ((stateFlags & INTERNET_STATE) != 0) {
            root.setBackgroundResource(R.color.vtmn_red600);
            setTitle(getResources().getString(R.string.banner_error_internet));
            title.setTextColor(getResources().getColor(R.color.vtmn_white));
            showLeftIcon(R.drawable.icon_alert);
            showBanner();
        } else if ((stateFlags & BLUETOOTH_STATE) != 0) {
            root.setBackgroundResource(R.color.colorRedFC4B52);
            setTitle(getResources().getString(R.string.banner_error_bluetooth));
            title.setTextColor(getResources().getColor(R.color.vtmn_white));
            showLeftIcon(R.drawable.icon_alert);
            showBanner();
        } else if ((stateFlags & LOCATION_STATE) != 0 && Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            // Location banner is only shown below Android 12
            root.setBackgroundResource(R.color.colorRedFC4B52);
            setTitle(getResources().getString(R.string.location_activation_popup_title));
            title.setTextColor(getResources().getColor(R.color.vtmn_white));
            showLeftIcon(R.drawable.icon_alert);
            showBanner();
        } else if (synchronizationManager != null && synchronizationManager.getState() != SynchronizationStateType.SYNC_STATE_IDLE) {
            // Title and bars come from updateState; here only the background is chosen before
            // showing the banner.
            if (sleepMode == 0) {
                if (synchronizationManager.getState() == SynchronizationStateType.SYNC_STATE_ERROR) {
                    root.setBackgroundResource(R.color.decathlonconnect_red_ED0C0C);
                } else {
                    root.setBackgroundResource(R.color.colorWhite);
                }
            } else {
                root.setBackground(null);
                root.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorToolbarSleep));
            }
            showBanner();
        } else if (favoriteDeviceProvider != null && favoriteDeviceRef != null) {
            // Check low battery only if sync state is IDLE
            favoriteDeviceProvider.getDeviceSdk(favoriteDeviceRef.getAccountId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new MaybeObserver<UserDeviceSdk2>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onSuccess(UserDeviceSdk2 userDeviceEntity) {
                            // A found device goes through the battery check; an empty result or an
                            // error only logs, leaving the banner as it is.
                            showDeviceBanner(userDeviceEntity);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.debug(TAG, "updateBanner() No favorite device found (onError)");

                        }

                        @Override
                        public void onComplete() {
                            Logger.debug(TAG, "updateBanner() No favorite device found (onComplete)");
                        }
                    });
        }
    }

    /**
     * The state is always recorded, even while blocked, so unblock and refresh can reapply it.
     * updateBanner runs last so that network, Bluetooth and location problems override the sync
     * styling. A null state throws on the first line.
     */
    public void updateState(SynchronizationState state) {
        Logger.debug(TAG, "updateState state=" + state.toString());
        syncState = state;
        Integer current = state.getCurrent();
        Integer total = state.getTotal();
        if (!blocked) {
            // Reset to the dark title color first, since the error state and updateBanner's alert
            // branches switch it to white.
            title.setTextColor(
                    getResources().getColor(R.color.decathlonconnect_black_101010)
            );
            switch (state.getType()) {
                case SYNC_STATE_IDLE:
                    setTitle(getResources().getString(R.string.generic_button_synchronize));
                    root.setBackgroundResource(R.color.vtmn_white);
                    // IDLE hides the bars but not the banner; updateBanner then reaches the
                    // battery case, which hides it when the favorite device is set and no alert is
                    // due.
                    syncBar.setProgress(0);
                    syncBar.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    hideRightImageButton();
                    break;
                case SYNC_STATE_CONNECTING:
                    setTitle(getResources().getString(R.string.generic_button_connecting));
                    // States without counts use fixed bar positions: connecting 5, pre-sync and
                    // sync 10, finalizing 80, success 100.
                    syncBar.setProgress(5);
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(VISIBLE);
                    progress.setVisibility(VISIBLE);
                    showRightImageButton(R.drawable.close);
                    break;
                case SYNC_STATE_PRE_SYNCHRONIZING:
                    setTitle(getResources().getString(R.string.generic_button_syncing));
                    syncBar.setProgress(10);
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(VISIBLE);
                    progress.setVisibility(VISIBLE);
                    showRightImageButton(R.drawable.close);
                    break;
                case SYNC_STATE_SYNCHRONIZING:
                    setTitle(getResources().getString(R.string.generic_button_syncing));
                    syncBar.setProgress(10);
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(VISIBLE);
                    progress.setVisibility(VISIBLE);
                    hideRightImageButton();
                    break;
                case SYNC_STATE_SUCCESS:
                    setTitle(getResources().getString(R.string.generic_button_syncing_finalization));
                    syncBar.setProgress(100);
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(VISIBLE);
                    progress.setVisibility(VISIBLE);
                    hideRightImageButton();
                    break;
                case SYNC_STATE_SYNCHRONIZING_PROGRESS:
                    if (total != null && total > 0 && current != null) {
                        setTitle(getResources().getString(R.string.generic_button_syncing_activities, state.getText(), current, total));
                        // Activity progress starts at 30 and rises by 50/total per activity,
                        // counting current from 1. Example: total 4 gives 30, 42, 55, 67 for
                        // current 1 to 4; current 0 would give 17.
                        int progr = (int) (50f / total * (current - 1) + 30);
                        syncBar.setProgress(progr);
                    } else {
                        // Without a positive total or a current value, the count-free title is
                        // used and the bar sits at 30.
                        setTitle(getResources().getString(R.string.generic_button_syncing_activities_withoutCount, state.getText(), state.getCurrent()));
                        syncBar.setProgress(30);
                    }
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(VISIBLE);
                    progress.setVisibility(VISIBLE);
                    hideRightImageButton();
                    break;
                case SYNC_STATE_FINALIZING:
                    setTitle(getResources().getString(R.string.generic_button_syncing_finalization));
                    syncBar.setProgress(80);
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(VISIBLE);
                    progress.setVisibility(VISIBLE);
                    hideRightImageButton();
                    break;
                case SYNC_STATE_ERROR:
                    String errorMessage = getErrorMessage(state);
                    setTitle(errorMessage);
                    // Red background and white title; updateBanner's sync branch sets the same red
                    // again unless sleep mode is on.
                    root.setBackgroundResource(R.color.decathlonconnect_red_ED0C0C);
                    title.setTextColor(getResources().getColor(R.color.vtmn_white));
                    syncBar.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    hideRightImageButton();
                    break;
                case SYNC_STATE_OTA_MODE:
                    // OTA mode shows its message with both bars hidden; setProgress is not called,
                    // so the old value stays.
                    setTitle(getResources().getString(R.string.generic_button_syncing_error_ota_mode));
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(GONE);
                    progress.setVisibility(GONE);
                    hideRightImageButton();
                    break;
                case SYNC_STATE_PRE_UPGRADE:
                    if (bluetoothStateCentralizer != null) {
                        // EPO upgrades use the fastfix texts, other types the firmware texts;
                        // isUpgrading picks the resuming variant in both.
                        if (bluetoothStateCentralizer.getUpgradeType() == FirmwareUpgradeService.UpgradeType.EPO) {
                            if (bluetoothStateCentralizer.isUpgrading())
                                setTitle(getResources().getString(R.string.home_product_settings_fastfix_resuming));
                            else
                                setTitle(getResources().getString(R.string.home_product_settings_fastfix_updating));
                        } else if (bluetoothStateCentralizer.isUpgrading()) {
                            setTitle(getResources().getString(R.string.firmware_update_state_inProgress_resumingDeviceFirmware));
                        } else {
                            setTitle(getResources().getString(R.string.firmware_update_state_inProgress_title));
                        }
                    }
                    syncBar.setProgress(5);
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(VISIBLE);
                    progress.setVisibility(VISIBLE);
                    hideRightImageButton();
                    break;
                case SYNC_STATE_UPGRADING:
                    if (bluetoothStateCentralizer != null) {
                        if (bluetoothStateCentralizer.getUpgradeType() == FirmwareUpgradeService.UpgradeType.EPO) {
                            if (bluetoothStateCentralizer.isUpgrading())
                                setTitle(getResources().getString(R.string.home_product_settings_fastfix_resuming));
                            else
                                setTitle(getResources().getString(R.string.home_product_settings_fastfix_updating));
                        } else if (bluetoothStateCentralizer.isUpgrading()) {
                            setTitle(getResources().getString(R.string.firmware_update_state_inProgress_resumingDeviceFirmware));
                        } else {
                            setTitle(getResources().getString(R.string.firmware_update_state_inProgress_title));
                        }
                    }
                    // Maps the upgrade percent onto 30 to 80: 0 gives 30, 40 gives 50, 100 gives
                    // 80. Without a current value the bar keeps its previous position.
                    if (state.getCurrent() != null) {
                        int progress = (int) (state.getCurrent() * 0.5f + 30);
                        syncBar.setProgress(progress);
                    }
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(VISIBLE);
                    // The int named progress is scoped to the if block above, so here progress is
                    // the ProgressBar field.
                    progress.setVisibility(VISIBLE);
                    hideRightImageButton();
                    break;

                case SYNC_STATE_DELETE_ACTIVITIES:
                    setTitle(getResources().getString(R.string.device_firmware_state_delete_activities));
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(VISIBLE);
                    progress.setVisibility(VISIBLE);
                    // The block starts after styling, and the blocked test already passed on
                    // entry, so updateBanner still runs for this state; updateState calls during
                    // the next second only record.
                    showBlockedBanner(SynchronizationStateType.SYNC_STATE_DELETE_ACTIVITIES);
                    hideRightImageButton();
                    break;
                case SYNC_STATE_MANUAL_CONNECT_REQUESTED:
                    setTitle(getResources().getString(R.string.generic_error_switch_to_connect_mode_title));
                    syncBar.setProgress(5);
                    syncBar.setProgressTintList(ColorStateList.valueOf(positiveColor));
                    syncBar.setProgressBackgroundTintList(ColorStateList.valueOf(quietBorderColor));
                    syncBar.setVisibility(VISIBLE);
                    progress.setVisibility(VISIBLE);
                    showRightImageButton(R.drawable.close);
                    break;
                // Unknown types only log here; the title color reset above and updateBanner still
                // apply.
                default:
                    Logger.warning(TAG, "Unknown SynchronizationStateType " + state.getType());
                    break;
            }
            updateBanner();
        }
    }

    public void setFirmwareUpgradeManager(FirmwareUpgradeManager firmwareUpgradeManager) {
        this.firmwareUpgradeManager = firmwareUpgradeManager;
    }

    /**
     * Skips null and already-disposed subscriptions, so it can be called with whatever
     * subscription currently holds.
     */
    public final void disposeSubscription(Disposable subscription) {
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
