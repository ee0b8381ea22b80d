/*
 * Hosts the home screen: one container whose fragment is swapped between dashboard, dashboard
 * edit, sports list, profile, settings, about, daily heart rate, devices list and an error page,
 * under a bottom navigation bar. Integer codes in currentTab and previousTab record where the user
 * is and came from, and updateBottomNavigation, handleBackPressed and returnToPreviousTab all read
 * them. onCreate binds views, injects the presenter and helpers, then observes synchronisation
 * state, whose changes refresh badges or open dialogs and screens. onResume refreshes counters
 * and, once per activity (the flag survives recreation), runs the firmware or auto-sync check.
 * Detail screens are separate activities started with intent extras.
 */
package com.torrodex.decathlonconnect.screens.hometabholder;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.data.model.Sports;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.throwables.SynchronizationException;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeService;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.screens.firmware.update.dialog.base.AbstractFirmwareUpdateDialogFragment;
import com.torrodex.decathlonconnect.screens.firmware.update.failure.FailureFirmwareUpgrade;
import com.torrodex.decathlonconnect.screens.firstconnection.ConnectionActivity;
import com.torrodex.decathlonconnect.screens.generic.sports.SportSelectionActivity;
import com.torrodex.decathlonconnect.screens.generic.successfailure.fragment.FailureGenericFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.DashboardFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.HomeBodyDetailsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.HomeDailyDetailsDayActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.HomeProductSettingsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportDetailsActivity;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.SwitchToConnectModeActivity;
import com.torrodex.decathlonconnect.views.navigation.bottomnavigationbar.DecathlonConnectBottomNavigationBar;

import retrofit2.HttpException;

import unnamed.AboutFragment;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BaseActivity;
import unnamed.ConfirmDialogFragment;
import unnamed.DailyHeartRateFragment;
import unnamed.DevicesListFragment;
import unnamed.FirmwareUpdateAvailableDialogFragment;
import unnamed.GenericErrorFragment;
import unnamed.HomePresenter;
import unnamed.HomeSettingsFragment;
import unnamed.HomeTabHolderModule;
import unnamed.HomeView;
import unnamed.LinkdataRepository;
import unnamed.NotificationScheduler;
import unnamed.PreferencesAppManager;
import io.reactivex.schedulers.Schedulers;
import unnamed.SettingsFragment;
import unnamed.SportActivitiesFragment;
import unnamed.SynchronizationFlowManager;
import unnamed.SynchronizationState;
import kotlin.Unit;

public class HomeTabHolderActivity extends BaseActivity
        implements
        HomeView,
        SharedPreferences.OnSharedPreferenceChangeListener,
        ConfirmDialogFragment.ConfirmDialogListener,
        AboutFragment.Listener {

    /**
     * Log tag, also the prefix of the rating dialog's fragment tag.
     */
    public static final String TAG = "HomeTabHolderActivity";

    /**
     * Filled by HomeTabHolderActivity_ViewBinding, which assigns the field directly, so it cannot
     * be private; its id is the container that every fragment transaction here replaces.
     */
    @BindView(R.id.fragment_main_holder)
    LinearLayout fragmentMainHolder;

    @BindView(R.id.home_bottomnavigationbar)
    DecathlonConnectBottomNavigationBar homeBottomnavigationbar;

    /**
     * Set by injectMembers in onCreate; any method using it must run after that call.
     */
    public HomePresenter presenter;

    /**
     * Its state LiveData drives handleSyncState; the field of the same type, deviceStateSource, is
     * only logged.
     */
    public SynchronizationFlowManager syncStateSource;

    public SynchronizationFlowManager deviceStateSource;

    /**
     * Its prepareDevice stream is subscribed in connectDevice.
     */
    public NotificationScheduler deviceConnector;

    public FirmwareUpgradeManager firmwareUpgrader;

    public LinkdataRepository sessionManager;

    public PreferencesAppManager eventBus;

    //current selected tab (4 = settings main), used to return on first tab after settings (5 = settings about)
    public int currentTab = 0;

    //previous selected tab (4 = settings main), used to return on first tab after settings (5 = settings about)
    public int previousTab = 0;

    //dashboard style given to the dashboard fragment
    public int dashboardStyle = 0;

    //whether the auto sync check still has to run on resume
    public boolean autoSyncPending = true;

    /**
     * Observer of deviceStateSource; it only logs each state.
     */
    public void logState(SynchronizationState state) {
        Logger.debug(TAG, "new state=" + state);
    }

    /**
     * Runs on the main thread for each synchronisation state delivered; types not listed here
     * cause no action.
     */
    public final void handleSyncState(SynchronizationState state) {
            switch (state.getType()) {
                case SYNC_STATE_SUCCESS:
                    refreshSyncState();
                    break;
                // Only a SynchronizationException bumps the presenter counter. Other error types are
                // dropped, and an exception while reading the error is logged so the observer keeps
                // running.
                case SYNC_STATE_ERROR:
                    try {
                        if (state.getError() instanceof SynchronizationException) {
                            presenter.incrementCounter();
                        }
                    } catch (Exception e) {
                        Logger.logError(TAG, "error in getErrorMessage method.", e);
                    }
                    break;
                case SYNC_STATE_MANUAL_CONNECT_REQUESTED:
                    openConnectMode(state.getModel());
                    break;
                case SYNC_STATE_DEVICE_IS_RECORDING:
                    // The source goes back to idle before the dialog opens; LiveData hands its
                    // latest value to each observer that attaches, so a recording state left in
                    // place could show this dialog again for a recreated activity.
                    syncStateSource.resetToIdle();
                    showRecordingDialog();
                    break;
            }
    }

    /**
     * Static so it can serve as the close button's handler; which is ignored.
     */
    public static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void showRecordingDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.device_specifics_bc100_sync_recording_title)
                .setMessage(R.string.device_specifics_bc100_sync_recording_text)
                .setNegativeButton(R.string.generic_button_close, (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    public final void setupTabListener() {
        // Uses homeBottomnavigationbar and presenter, so it needs both the view binding and the
        // injection done first.
        homeBottomnavigationbar.setTabListener(presenter::onNavigationItemSelected);
    }

    public final void setupExtras() {
    }

    /**
     * An absent extra reads as false, so a normal launch never opens the firmware dialog.
     */
    public final boolean hasFirmwareUpdateExtra() {
        return getIntent().getBooleanExtra("com.torrodex.decathlonconnect.extra.EXTRA_FIRMWARE_UPDATE_NEEDED", false);
    }

    /**
     * Shows the firmware update dialog if the intent asks for it,
     * otherwise checks the favorite tracker.
     */
    public final void checkFirmwareOrAutoSync() {
        Logger.debug(TAG, "checkFirmwareUpgradeOrAutoSync()");
        // Null when the extra is missing; the cast throws if another Serializable type is stored
        // under this key.
        UserDeviceSdk userDeviceToUpdate =
                (UserDeviceSdk) getIntent().getSerializableExtra("AbstractFirmwareUpdateDialogFragment_user_device_sdk");

        // Both the flag and the device are required; otherwise the favourite tracker check runs
        // now, and the dialog, opened with true, runs it when closed without updating.
        if (hasFirmwareUpdateExtra() && userDeviceToUpdate != null) {
            startFirmwareUpdateDialog(userDeviceToUpdate, true);
        } else {
            presenter.checkFavoriteIsOnmove();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger.debug(TAG, "onCreate()");
        onPreCreate();

        super.onCreate(savedInstanceState);

        configureToolbar(Boolean.FALSE);

        setContentView(R.layout.activity_home_tabs);

        // Must follow setContentView so the views exist, and precede setupTabListener, which
        // touches the navigation bar.
        ButterKnife.bind(this);

        // Builds the screen's component from the application's component and a module holding this
        // activity, then fills the public injected fields; everything below relies on them.
        HomeTabHolderComponent
                .builder()
                .setAppComponent(((DecathlonConnectApplication) getApplication()).getAppComponent())
                .setModule(new HomeTabHolderModule(this))
                .build()
                .injectMembers(this);

        setupTabListener();

        setupExtras();

        // Observed with this activity as lifecycle owner, so states arrive only while it is
        // started and the observer is dropped on destroy.
        syncStateSource.getStateLiveData().observe(this, this::handleSyncState);

        presenter.openDailyScreen();

        deviceStateSource.getStateLiveData().observe(this, this::logState);

        // Guarded because the listener is unregistered under the same check in onDestroy.
        if (eventBus != null) {
            eventBus.registerPreferenceListener(this);
        }
    }

    @Override
    public void onDestroy() {
        resetBottomNavigation();
        super.onDestroy();

        if (eventBus != null) {
            eventBus.unregisterPreferenceListener(this);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Called only with a non-null saved bundle; restores the flag so a recreated activity does
        // not repeat a check already done. A missing key reads as false.
        autoSyncPending = savedInstanceState.getBoolean("autoSyncCheck");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The lifecycle reaches RESUMED only once onResume has returned, so the rating check
        // (shown only while resumed) runs right after it.
        new Handler(Looper.getMainLooper()).post(presenter::onScreenResumed);
        analytics.logEvent("dashboard_display");
        // Recounts unknown sports and disconnected devices on every return to this screen.
        refreshSyncState();
        Logger.debug(TAG, "autoSyncCheck = " + autoSyncPending);

        //autosync is started only if the dashboard has been shown before (with or without favorite tracker)
        if (getSupportFragmentManager().findFragmentByTag("FRAGMENT_DASHBOARD") != null && autoSyncPending) {
            // Cleared after one run. If the dashboard fragment is not found, the flag stays true
            // and the check waits for a later resume; opening sports, profile, devices or a sport
            // clears it first, so the check is skipped.
            checkFirmwareOrAutoSync();
            autoSyncPending = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Key must match the one read in onRestoreInstanceState.
        outState.putBoolean("autoSyncCheck", autoSyncPending);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Constant-first equals keeps a null key from throwing; any other preference change is
        // ignored.
        if ("pref_current_version_code".equals(key) ||
                "pref_sync_success_number".equals(key) ||
                "pref_has_rated_app".equals(key)) {
            // Same check as after onResume; showRatingDialog itself ignores calls made while the
            // activity is not resumed.
            presenter.onScreenResumed();
        }
    }

    public final void resetBottomNavigation() {
        homeBottomnavigationbar.bindItemSelectionListener();
    }

    @Override
    public void showSportsList() {
        autoSyncPending = false;
        previousTab = currentTab;
        // Set before updateBottomNavigation, which reads currentTab to choose the highlighted
        // item.
        currentTab = 1;
        updateBottomNavigation();
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        fragmentMainHolder.getId(),
                        new SportActivitiesFragment(),
                        "FRAGMENT_SPORTSLIST")
                .commit();
    }

    /**
     * Maps currentTab to a bar item: 0 to daily, 1 to sports, 2 through 5 to profile. Codes 6 to 9
     * leave item at -1, so the selection is not moved. The bar's listener is reset first and the
     * presenter listener is attached again only after the position is set.
     */
    public final void updateBottomNavigation() {
        resetBottomNavigation();
        int item = -1;

        switch (currentTab) {
            case 0:
                item = R.id.menu_bottomnavigationview_daily;
                break;

            case 1:
                item = R.id.menu_bottomnavigationview_sports;
                break;

            case 2:
            case 3:
            case 4:
            case 5:
                item = R.id.menu_bottomnavigationview_profile;
                break;
        }

        if (item != -1) {
            homeBottomnavigationbar.setPositionTabById(item);
        }

        setupTabListener();
    }

    @Override
    public void showProfile() {
        autoSyncPending = false;
        previousTab = currentTab;
        // previousTab keeps the tab left behind, which returnToPreviousTab later reopens.
        currentTab = 2;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        fragmentMainHolder.getId(),
                        new SettingsFragment(),
                        "YYY")
                .commit();
    }

    public void showAboutSettings() {
        previousTab = currentTab;
        Logger.debug(TAG, "go to about settings");
        currentTab = 5;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(fragmentMainHolder.getId(), new AboutFragment(), "FRAGMENT_SETTINGS_ABOUT")
                .commit();
    }

    public void showSettingsMain() {
        // Coming back from about never records about as the previous tab. Example: dashboard, then
        // settings (previous 0), then about (previous 4), then back to settings makes previous 0
        // instead of 5, so the next back reaches the dashboard rather than looping between
        // settings and about.
        previousTab = currentTab == 5 ? 0 : currentTab;
        currentTab = 4;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(fragmentMainHolder.getId(), new HomeSettingsFragment(), "FRAGMENT_SETTINGS_MAIN")
                .commit();
    }

    public void showProductSettings(UserDeviceSdk userDeviceSdk) {
        openDeviceDetails(userDeviceSdk, true);
    }

    public void openDeviceDetails(UserDeviceSdk userDeviceSdk, boolean displayBatterySupport) {
        previousTab = currentTab;
        // currentTab becomes 4 though the container keeps its fragment, so a back press after
        // returning takes the settings branch of handleBackPressed.
        currentTab = 4;
        Intent intent = new Intent(this, HomeProductSettingsActivity.class);
        intent.putExtra("EXTRA_DISPLAY_BATTERY_SUPPORT", displayBatterySupport);
        intent.putExtra("EXTRA_USERDEVICESDK_PRODUCTSETTINGS", userDeviceSdk);
        startActivity(intent);
    }


    public void returnToDashboardIfNeeded() {
        // Does nothing when the dashboard tab is already current.
        if (currentTab != 0) {
            showDashboard();
            updateBottomNavigation();
        }
    }

    /**
     * Display an error screen with a tryagain on click button. Action : go to dashboard.
     */
    public void showErrorFragment() {
        previousTab = currentTab;
        // Code 9 is not one that handleBackPressed treats specially, so back from the error page
        // closes the activity.
        currentTab = 9;

        FailureGenericFragment fragment = new GenericErrorFragment();
        fragment.setOnTryAgainCallback(this::returnToDashboard);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(fragmentMainHolder.getId(), fragment, "FRAGMENT_ERROR")
                .commit();
    }

    /**
     * Returns Unit so it can serve as the error fragment's try-again callback.
     */
    public final Unit returnToDashboard() {
        showDashboard();
        return Unit.INSTANCE;
    }

    /**
     * Update the unknown sports badge
     */
    @Override
    public void setUnknownSportsCount(int counter) {
        Logger.debug(TAG, "Unknown sports count=" + counter);
        homeBottomnavigationbar.setUnknownSportAvailable(counter);
    }

    @Override
    public void setFirmwareUpgradeCount(int counter) {
        Logger.debug(TAG, "FW upgrade count=" + counter);
        homeBottomnavigationbar.setFirmwareUpgradeAvailable(counter);
    }

    @Override
    public void connectDevice(UserDeviceSdk userDeviceSdk) {
        // prepareDevice runs on an I/O thread and its result comes back on the main thread;
        // success goes to presenter.onDashboardShown, any error to onSyncError.
        deviceConnector
                .prepareDevice(this, userDeviceSdk)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onDashboardShown, this::onSyncError);
    }

    @Override
    public void handleBackPressed() {
        // Tab 4 waits for the settings fragment's flow to complete before going back; tabs 5, 6
        // and 7 go straight to the previous tab; any other tab, such as 0, 1, 2, 8 or 9, closes
        // the activity.
        if (currentTab != 5 && currentTab != 4 && currentTab != 6 && currentTab != 7) {
            finish();
        } else if (currentTab == 4) {
            try {
                // If no fragment carries this tag, the call on null throws, and the catch still
                // returns to the previous tab.
                HomeSettingsFragment fragment = (HomeSettingsFragment) getSupportFragmentManager()
                        .findFragmentByTag("FRAGMENT_SETTINGS_MAIN");
                fragment.getSettingsFlow()
                        .doOnComplete(this::returnToPreviousTab)
                        .subscribe();
            } catch (Exception e) {
                Logger.logError(TAG, "onBackPressed()", e);
                returnToPreviousTab();
            }
        } else {
            returnToPreviousTab();
        }
    }

    @Override
    public void returnToPreviousTab() {
        //as all previous screen was fragment, we have to manage the display for each fragment case
        switch (previousTab) {
            case 0:
                showDashboard();
                break;
            case 1:
                showSportsList();
                break;
            case 2:
                showProfile();
                break;
            case 4:
                showSettingsMain();
                break;
            case 5:
                showAboutSettings();
                break;
            case 6:
                showDashboard();
                break;
            case 8:
                showProfile();
                break;
        }
    }

    @Override
    public void onEmptyCallback() {
        // do nothing
    }

    @Override
    public void showDashboard() {
        // Restores the bar hidden by showDailyHeartRate.
        homeBottomnavigationbar.setVisibility(View.VISIBLE);

        String tag = "";

        if (currentTab == 6) {
            tag = "DASHBOARD_EDIT_FRAGMENT";
        } else if (currentTab == 7) {
            tag = "DAILY_HR_FRAGMENT";
        }

        // Leaving dashboard edit pops, inclusively, the back-stack entry named in
        // showDashboardEdit before the plain dashboard is put in the container.
        getSupportFragmentManager().popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE);

        previousTab = currentTab;
        currentTab = 0;
        Fragment dashboard = new DashboardFragment();
        Bundle args = new Bundle();
        // Mode 0 with the style last given to setDashboardStyle; the style is read only when this
        // fragment is built.
        args.putInt("com.torrodex.decathlonconnect.extra.DASHBOARD_MODE", 0);
        args.putInt("com.torrodex.decathlonconnect.extra.DASHBOARD_STYLE", dashboardStyle);
        dashboard.setArguments(args);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(fragmentMainHolder.getId(), dashboard, "FRAGMENT_DASHBOARD")
                .commit();
    }

    /**
     * Display the Dashboard edition view
     */
    public void showDashboardEdit() {
        previousTab = currentTab;
        currentTab = 6;

        Fragment dashboard = new DashboardFragment();
        Bundle args = new Bundle();
        args.putBoolean("BUNDLE_SHOW_EDIT_DASHBOARD", true);
        dashboard.setArguments(args);

        // Added to the back stack under the name that showDashboard pops, and with no tag, so
        // onResume's FRAGMENT_DASHBOARD lookup does not find the edit fragment.
        getSupportFragmentManager()
                .beginTransaction()
                .addToBackStack("DASHBOARD_EDIT_FRAGMENT")
                .replace(fragmentMainHolder.getId(), dashboard)
                .commit();
    }

    public void startFirmwareUpdateDialog(UserDeviceSdk userDevice, boolean stopTimerOncClose) {
        FirmwareUpdateAvailableDialogFragment dialog = FirmwareUpdateAvailableDialogFragment.Companion.newInstance(userDevice);
        // The listener closes over the device and the flag so the dialog's result can be handled
        // with them.
        dialog.setListener(e -> onFirmwareDialogResult(userDevice, stopTimerOncClose, e));
        dialog.show(getSupportFragmentManager(), null);
    }

    public final Unit onFirmwareDialogResult(
            UserDeviceSdk userDevice,
            boolean stopTimerOncClose,
            AbstractFirmwareUpdateDialogFragment.FirmwareUpdateDialogEvent event) {
        // Example: opened from checkFirmwareOrAutoSync with the flag true, closing without
        // updating runs checkFavoriteIsOnmove, the check skipped when the dialog was opened.
        // DASHBOARD also returns to the dashboard whatever the flag.
        if (event == AbstractFirmwareUpdateDialogFragment.FirmwareUpdateDialogEvent.UPDATE_FIRMWARE) {
            presenter.updateFirmware(this, userDevice, false);
        } else if (stopTimerOncClose) {
            presenter.checkFavoriteIsOnmove();
        }

        if (event == AbstractFirmwareUpdateDialogFragment.FirmwareUpdateDialogEvent.DASHBOARD) {
            returnToDashboardIfNeeded();
        }
        return Unit.INSTANCE;
    }

    @Override
    public void showFirmwareUpgradeFailure(UserDeviceSdk userDevice) {
        Intent intent = new Intent(this, FailureFirmwareUpgrade.class);
        intent.putExtra(
                "com.torrodex.decathlonconnect.extra.UPGRADE_TYPE",
                FirmwareUpgradeService.UpgradeType.FIRMWARE);
        intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDevice);
        startActivity(intent);
    }

    @Override
    public void showRatingDialog() {
        // to avoid multi-show -> check if already shown
        String fragmentTag = TAG + ".RatingDialog";

        // Preference changes can call this while the activity is not resumed; those calls show
        // nothing.
        if (getLifecycle().getCurrentState().equals(Lifecycle.State.RESUMED)) {
            // The tag check keeps a second call, such as from onResume and a preference change
            // together, from stacking two dialogs.
            if (getSupportFragmentManager().findFragmentByTag(fragmentTag) == null) {
                new ConfirmDialogFragment().show(getSupportFragmentManager(), fragmentTag);
            }
        }
    }

    /**
     * Open activity-detail screen.
     * <ul>
     * <li>In case of an already existing activity, use the activity id.</li>
     * </ul>
     *
     * @param activityId activity id (or UUID for existing activity)
     * @param modelId    model id
     * @param sportId    sport id (if sport unknown, open the sport selection screen)
     * @param existing   if existing, use the UUID
     */
    public void openSport(String activityId, String modelId, int sportId, boolean existing) {
        // For a non-existing activity the id must parse as a long, or Long.parseLong throws
        // NumberFormatException; an existing one is passed on as a string.
        autoSyncPending = false;

        if (existing) {
            openExistingSportDetails(activityId, modelId);
        } else if (sportId == Sports.Sport.UNKNOWN.getCode()) {
            // A sport still unknown goes to sport selection instead of the details screen.
            openSportSelection(Long.parseLong(activityId));
        } else {
            openSportDetails(Long.parseLong(activityId), modelId);
        }
    }

    /**
     * Open the sport selection screen for a new activity
     *
     * @param activityId activity id
     */
    public void openImportedSport(String activityId) {
        autoSyncPending = false;
        openSportSelection(Long.parseLong(activityId));
    }

    public final void openSportDetails(long activityId, String modelId) {
        Intent intent = new Intent(this, SportDetailsActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID", activityId);
        intent.putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", modelId);
        startActivity(intent);
    }

    private void openSportSelection(long activityId) {
        Intent intent = new Intent(this, SportSelectionActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_TO_IMPORT_ID", activityId);
        intent.putExtra("com.torrodex.decathlonconnect.extra.UPDATE_CACHE_AND_REMOTE", true);
        startActivity(intent);
    }


    public final void openExistingSportDetails(String activityId, String modelId) {
        Intent intent = new Intent(this, SportDetailsActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.EXISTING_ACTIVITY_ID", activityId);
        intent.putExtra("com.torrodex.decathlonconnect.extra.MODEL_ID", modelId);
        startActivity(intent);
    }


    public void refreshSyncState() {
        presenter.countUnknownSportActivities();
        presenter.refreshDisconnectedDevices();
    }

    public void openConnectMode(ConfigDeviceModel model) {
        Intent intent = new Intent(this, SwitchToConnectModeActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.CONFIG_MODEL", model);
        startActivity(intent);
    }

    public void openDailyDetails(int modelType) {
        Intent intent;
        // Model type 1 opens night details, 2 body details, and any other value day details.
        switch (modelType) {
            case 1:
                intent = new Intent(this, HomeDailyDetailsNightActivity.class);
                break;

            case 2:
                intent = new Intent(this, HomeBodyDetailsActivity.class);
                break;

            default:
                intent = new Intent(this, HomeDailyDetailsDayActivity.class);
                break;

        }
        startActivity(intent);
    }

    public void showDailyHeartRate() {
        previousTab = currentTab;
        currentTab = 7;

        // Hidden here; showDashboard makes it visible again.
        homeBottomnavigationbar.setVisibility(View.GONE);

        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        fragmentMainHolder.getId(),
                        DailyHeartRateFragment.Companion.newInstance(),
                        "FRAGMENT_HEARTRATE_DAILY")
                .commit();
    }

    @Override
    public void showDevicesList() {
        autoSyncPending = false;
        previousTab = currentTab;
        // Code 8 closes the activity on back, while returnToPreviousTab maps it to profile.
        currentTab = 8;
        getSupportFragmentManager()
                .beginTransaction()
                .replace(fragmentMainHolder.getId(), new DevicesListFragment(), "FRAGMENT_DEVICESLIST")
                .commit();
    }

    /**
     * Refreshes the session when the server rejects the request with 401 or 403.
     */
    public final void onSyncError(Throwable throwable) throws Exception {
        // Only 401 and 403 responses refresh the session; other errors, and non-HTTP ones, are
        // dropped. Declared to throw so it fits RxJava's error Consumer.
        if (throwable instanceof HttpException) {
            HttpException error = ((HttpException) throwable);
            if (error.code() == 403 || error.code() == 401) {
                presenter.refreshSession();
            }
        }
    }

    @Override
    public void openConnection() {
        startActivity(new Intent(this, ConnectionActivity.class));
        // Finished so back from the connection screen does not return here.
        finish();
    }

    @Override
    public void onHomeRequested() {
        navigateBack();
    }

    /**
     * Back within the tabs, as the back key goes (closing the screen only from a main tab).
     */
    @Override
    public void navigateBack() {
        handleBackPressed();
    }

    public void onSyncRequested() {
        presenter.loadActivities();
    }

    @Override
    public void onPositiveAction(DialogFragment dialog) {
        // The dialog from showRatingDialog is the only ConfirmDialogFragment this class opens; its
        // positive answer passes true, the negative one false.
        presenter.onNightModeChanged(true);
    }

    @Override
    public void onNegativeAction(DialogFragment dialog) {
        presenter.onNightModeChanged(false);
    }

    public void setDashboardStyle(int dashboardStyle) {
        // Only the next dashboard built by showDashboard picks up the new style.
        this.dashboardStyle = dashboardStyle;
    }

    /**
     * Opens the page in the browser (the dashboard's cards link to web pages).
     */
    public void openWebPage(String url) {
        // startActivity throws ActivityNotFoundException when no installed app handles the view
        // intent.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
