/*
 * Home screen fragment that shows the daily dashboard pages. In onCreate it injects itself through
 * the application component and attaches to a DashboardPresenter. The view callbacks
 * showDefaultDashboard and showDashboardWithView rebuild the pager through setupDashboard. Mode
 * and view type come from fragment arguments read in onViewCreated. Mode 0 is the default mode,
 * which shows the sync banner and hides date navigation. Toolbar tab events switch the display
 * style and tell the host HomeTabHolderActivity. Date bar events go to the presenter or to the
 * shared SelectedDateHolder. Sync requests end in the host's onSyncRequested.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.platform.firmware.FirmwareUpgradeManager;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.editdashboard.EditDashboardFragment;
import com.torrodex.decathlonconnect.screens.support.SupportExplanationActivity;
import com.torrodex.decathlonconnect.views.navigation.datenavigationbar.DecathlonConnectDateNavigationBar;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectBanner;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectTabbedToolbar;

import java.util.Date;

import unnamed.AccountProvider;
import unnamed.BaseFragment;
import unnamed.DashboardPage;
import unnamed.DashboardPresenter;
import unnamed.DashboardViewContract;
import unnamed.DatabaseDeviceManager;
import unnamed.DateNavigationListener;
import unnamed.FirebaseAnalyticsManager;
import unnamed.GoalsPagerAdapter;
import unnamed.NotificationScheduler;
import unnamed.OnboardingDialogFragment;
import unnamed.PreferencesAppManager;
import unnamed.SelectedDateHolder;
import unnamed.DeviceLinkingManager;
import unnamed.SynchronizationFlowManager;

public class DashboardFragment extends BaseFragment implements DashboardViewContract, DateNavigationListener, DecathlonConnectTabbedToolbar.TabbedToolbarListener, DecathlonConnectBanner.TouchListener {

	/**
	 * Tag used by every log call in this fragment.
	 */
	public static final String TAG = DashboardFragment.class.getName();

	/**
	 * Filled by the inject call in onCreate, before attachView first uses it.
	 */
	public DashboardPresenter presenter;

	/**
	 * This and the other bound views are set in onCreateView and cleared by the unbinder in
	 * onDestroyView. They are usable only between those two callbacks.
	 */
	@BindView(R.id.fragment_pager_holder)
	DashboardViewPager fragmentHolder;

	@BindView(R.id.dktcdatenavigationbar_home_daily)
	DecathlonConnectDateNavigationBar dateNavigationBar;

	@BindView(R.id.dashboard_toolbar)
	DecathlonConnectTabbedToolbar toolbar;

	@BindView(R.id.dashboard_banner)
	DecathlonConnectBanner banner;

	@BindView(R.id.edit_dashboard_container)
	LinearLayout editDashboardContainer;

	/**
	 * Kept so that onDestroyView can release the views bound in onCreateView.
	 */
	public Unbinder unbinder;

	/**
	 * A new adapter replaces this one on each setupDashboard call. refreshDate and
	 * updateChildPages walk its pages, so they expect setupDashboard to have run.
	 */
	public GoalsPagerAdapter pagerAdapter;

	/**
	 * These collaborators are filled by the inject call in onCreate. Most of them are handed to
	 * the banner in onResume.
	 */
	public NotificationScheduler bluetoothStateCentralizer;
	public AccountProvider connectionState;
	public DeviceLinkingManager settingsRepository;
	public DatabaseDeviceManager deviceInfo;
	public SynchronizationFlowManager synchronizationManager;
	public PreferencesAppManager userPreferences;
	public FirebaseAnalyticsManager analytics;
	public FirmwareUpgradeManager firmwareUpgradeManager;

	/**
	 * Read from the arguments in onViewCreated and reset to false by hideEditDashboard.
	 */
	public boolean showEditDashboard;
	/**
	 * mode 0 counts as the default mode. viewType falls back to 3 when the argument is absent, and
	 * onEditDashboardClosed passes both values back to the presenter.
	 */
	public int mode, viewType;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((DecathlonConnectApplication) getHostActivity().getApplication()).getAppComponent().inject(this);
		// Must come after the inject call just above, because presenter stays null until
		// injection.
		presenter.attachView(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home_dashboard, container, false);
		// Binds the annotated fields to this inflated view and keeps the handle for unbinding.
		unbinder = ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		// The adapter is still null if setupDashboard never ran, so its child fragments are
		// cleared only when it exists.
		if (pagerAdapter != null) {
			pagerAdapter.clearFragments();
		}
		if (unbinder != null) {
			unbinder.unbind();
		}
		super.onDestroyView();
	}

	@Override
	public void onPause() {
		// Release the banner listeners registered in onResume
		if (isDefaultMode()) {
			// Uses the same isDefaultMode test as onResume, so every register has a matching
			// unregister.
			this.banner.unregister();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A synchronization left in the error state is retried on every resume.
		if (synchronizationManager.getState() == SynchronizationStateType.SYNC_STATE_ERROR) {
			synchronize();
		}
		// The banner's collaborators are set again before each register. In any other mode the
		// banner is hidden and never registered.
		if (isDefaultMode()) {
			this.banner.bindSyncTracker(synchronizationManager, getViewLifecycleOwner());
			this.banner.setFirmwareUpgradeManager(firmwareUpgradeManager);
			this.banner.setBluetoothStateCentralizer(bluetoothStateCentralizer);
			this.banner.setFavoriteDeviceProvider(connectionState, deviceInfo);
			this.banner.setOnBannerTouchListener(this);
			this.banner.register();
		} else {
			this.banner.setVisibility(View.GONE);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		this.dateNavigationBar.setDateListener(this);
		// getArguments() must be non-null here. Defaults are no edit dashboard, mode 0 and view
		// type 3.
		showEditDashboard = getArguments().getBoolean("BUNDLE_SHOW_EDIT_DASHBOARD", false);
		mode = getArguments().getInt("com.torrodex.decathlonconnect.extra.DASHBOARD_MODE", 0);
		viewType = getArguments().getInt("com.torrodex.decathlonconnect.extra.DASHBOARD_VIEW", 3);
		// Called only after the three argument values are stored in fields.
		presenter.initialize(showEditDashboard);

		analytics.logEvent("dashboard_display");

		toolbar.setClickListener(this);
	}

	/**
	 * Success callback of disconnectDevice. It starts a new sync once the disconnect completes.
	 */
	public final void handleDisconnected() throws Exception {
		Logger.debug(TAG, "Successfully disconnected!");
		synchronize();
	}

	/**
	 * A new sync of the favourite device runs through the host screen, which loads the device and
	 * connects it.
	 */
	public final void synchronize() {
		((HomeTabHolderActivity) getHostActivity()).onSyncRequested();
	}

	/**
	 * Error callback of disconnectDevice. It only logs, and no sync follows.
	 */
	public static void logError(Throwable error) throws Exception {
		Logger.logThrowable(TAG, "", error);
	}

	public final boolean isDefaultMode() {
		return mode == 0;
	}

	public final int getViewType() {
		return viewType;
	}

	/**
	 * For example, showDefaultDashboard passes (0, 3), so the title is shown.
	 * showDashboardWithView(2) passes (1, 2), so the title is hidden. Each call builds a new
	 * adapter.
	 */
	public final void setupDashboard(int dashboardMode, int dashboardView) {
		this.toolbar.setTitleVisible(dashboardMode == 0 && dashboardView == 3);
		pagerAdapter = new GoalsPagerAdapter(this.getChildFragmentManager(), this.getHostActivity(), dashboardMode, dashboardView, this);

		this.fragmentHolder.setAdapter(pagerAdapter);
		this.toolbar.setPager(fragmentHolder);

		// The same argument picks both the starting page and the display style, and defaults to 0.
		int dashboardType = getArguments().getInt("com.torrodex.decathlonconnect.extra.DASHBOARD_STYLE", 0);

		// The default mode opens the first page instead of styles 1 and 2
		if (dashboardMode == 0
				&& (dashboardType == 1 || dashboardType == 2)) {
			// Example: mode 0 with style 2 opens page 0 in the default look. Mode 1 with style 2
			// opens page 2, also in the default look, because applyDisplayStyle treats every value
			// except 1 as 0.
			dashboardType = 0;
		}
		applyDisplayStyle(dashboardType);
		fragmentHolder.setCurrentItem(dashboardType);

		updateDateNavigationVisibility();
		// Swiping is always locked after setup, so only code can change the page.
		fragmentHolder.setSwipeLocked(true);

		// Popup tutorial
		if (!userPreferences.isNavigationTutorialDisplayed()) {
			// The flag is set only after show() returns. If show throws, the tutorial is tried
			// again on the next setup.
			try {
				OnboardingDialogFragment.Companion.create().show(getHostActivity().getSupportFragmentManager(), "DIALOG_NAVIGATION_TUTORIAL");
				userPreferences.setNavigationTutorialDisplayed(true);
			} catch (Exception e) {
				Logger.logError(TAG, "Could not show Navigation tutorial Popup because : ", e);
			}
		}
	}

	public final void updateDateNavigationVisibility() {
		// Date navigation is only shown outside the default mode
		if (isDefaultMode()) {
			this.dateNavigationBar.setVisibility(View.GONE);
		} else {
			this.dateNavigationBar.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Style 1 gives the sleep look with dark date navigation. 0 and any other value give the
	 * default look.
	 */
	public final void applyDisplayStyle(int dashboardType) {
		switch (dashboardType) {
			case 1:
				this.toolbar.setSleepBackground();
				this.dateNavigationBar.applyDarkTheme();
				this.banner.showSleepMode();
				break;
			case 0:
			default:
				this.toolbar.setDefaultBackground();
				this.dateNavigationBar.applyLightTheme();
				this.banner.showNormalMode();
				break;
		}
	}

	/******************************************************************************* events **********************************************************************/

	@Override
	public void disconnectDevice() {
		// Disconnects through the injected NotificationScheduler. On success, handleDisconnected
		// starts a sync; errors are only logged.
		bluetoothStateCentralizer.disconnect()
				.subscribe(this::handleDisconnected, DashboardFragment::logError);
	}

	@Override
	public void onSyncRequested() {
		// Hands the sync request to the presenter instead of calling synchronize directly.
		presenter.requestSync();
	}

	@Override
	public void refreshDate() {
		//update the date
		this.dateNavigationBar.setDate(SelectedDateHolder.getInstance().getDate());
		//update pagers
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			// Only pages that implement DashboardPage are told about the new date. Other fragments
			// in the adapter are skipped.
			BaseFragment fragment = pagerAdapter.getFragmentAt(i);
			if (fragment instanceof DashboardPage) {
				DashboardPage page = (DashboardPage) fragment;
				page.onDateChanged();
			}
		}
	}

	@Override
	public void showDashboardWithView(int viewType) {
		// Mode 1 is not the default mode, so the title is hidden and date navigation is shown.
		this.setupDashboard(1, viewType);
	}

	@Override
	public void onDeviceSelected(UserDeviceSdk device) {
		((HomeTabHolderActivity) getHostActivity()).showProductSettings(device);
	}

	@Override
	public void showDefaultDashboard() {
		this.setupDashboard(0, 3);
	}

	@Override
	public void updateChildPages(int position) {
		for (int i = 0; i < pagerAdapter.getCount(); i++) {
			BaseFragment fragment = pagerAdapter.getFragmentAt(i);
			if (fragment instanceof DashboardPage) {
				DashboardPage page = (DashboardPage) fragment;
				page.updatePosition(position);
			}
		}
	}

	@Override
	public void openEditDashboard() {
		// The pager is hidden while the edit screen fills the container. Adding the transaction to
		// the back stack lets Back pop it.
		fragmentHolder.setVisibility(View.GONE);
		editDashboardContainer.setVisibility(View.VISIBLE);
		EditDashboardFragment fragment = new EditDashboardFragment();
		getChildFragmentManager().beginTransaction()
				.replace(editDashboardContainer.getId(), fragment)
				.addToBackStack(null)
				.commit();
	}

	/**
	 * Only undoes the visibility swap and clears the flag. Unlike onEditDashboardClosed, it does
	 * not reset the date or reload the dashboard.
	 */
	public void hideEditDashboard() {
		fragmentHolder.setVisibility(View.VISIBLE);
		editDashboardContainer.setVisibility(View.GONE);
		showEditDashboard = false;
	}

	@Override
	public void onFirstTabSelected() {
		analytics.logEvent("stats_daily");
		if (showEditDashboard) {
			hideEditDashboard();
		}
		// The host check skips the style change when the fragment has no activity.
		if (getHostActivity() != null) {
			((HomeTabHolderActivity) getHostActivity()).setDashboardStyle(0);
			applyDisplayStyle(0);
			updateDateNavigationVisibility();
		}
	}

	@Override
	public void onThirdTabSelected() {
		analytics.logEvent("stats_body");
		if (getHostActivity() != null) {
			((HomeTabHolderActivity) getHostActivity()).setDashboardStyle(0);
			applyDisplayStyle(0);
			updateDateNavigationVisibility();
		}
	}

	@Override
	public void onSecondTabSelected() {
		analytics.logEvent("stats_night");
		if (showEditDashboard) {
			hideEditDashboard();
		}

		if (getHostActivity() != null) {
			((HomeTabHolderActivity) getHostActivity()).setDashboardStyle(1);
			// The second tab uses style 1, the sleep look, both here and in the host activity.
			applyDisplayStyle(1);
			updateDateNavigationVisibility();
		}
	}

	@Override
	public void onDateClicked() {
		// Resets the shared selected date to now, then refreshes the bar and every dashboard page.
		SelectedDateHolder.getInstance().setDate(new Date());
		refreshDate();
	}

	@Override
	public void onDisplayModeChanged(int displayMode) {
		this.dateNavigationBar.setDisplayModeAndDate(displayMode, SelectedDateHolder.getInstance().getDate());
	}

	@Override
	public void onPreviousDateClicked() {
		// Passes the bar's current display mode, so the presenter can step the date by the
		// matching unit.
		presenter.showPreviousDate(this.dateNavigationBar.getDateDisplayMode());
	}

	@Override
	public void onNextDateClicked() {
		presenter.showNextDate(this.dateNavigationBar.getDateDisplayMode());
	}

	@Override
	public void onEditDashboardClosed() {
		fragmentHolder.setVisibility(View.VISIBLE);
		editDashboardContainer.setVisibility(View.GONE);
		dateNavigationBar.setDate(SelectedDateHolder.getInstance().getDate());
		// Reloads with the stored mode and viewType so that changes made in the edit screen
		// appear.
		presenter.loadDashboard(mode, viewType);
	}

	/**
	 * The banner's close button hides it.
	 */
	@Override
	public void onClose() {
		banner.hideBanner();
	}

	/**
	 * The banner's contact button (battery alerts) opens the support screen.
	 */
	@Override
	public void onContact() {
		startActivity(new Intent(getHostActivity(), SupportExplanationActivity.class));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on request code 3 with RESULT_OK. Every other result is ignored.
		if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			presenter.onResultOk();
		}
	}
}
