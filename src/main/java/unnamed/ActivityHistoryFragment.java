/*
 * A dashboard page that shows its widget cards through one RecyclerView adapter and serves as the
 * view for a presenter. In onCreate the fragment calls inject(this) on the app component and then
 * attaches to the presenter. The presenter then pushes data back through the view callbacks:
 * weights, stats, devices, activities and ranges. Most of these callbacks store the data on the
 * adapter and then ask it to redraw the matching widget. Card taps log a navigation event and
 * route to the host activity, which is cast to HomeTabHolderActivity. The binding lives only from
 * onCreateView to onDestroyView, so callbacks that touch views check it for null first.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.screens.generic.genericerror.GenericErrorActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.GetWeightActivity;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.PairingScaleSuccessActivity;
import com.torrodex.decathlonconnect.screens.weight.AddWeightActivity;
import com.torrodex.decathlonconnect.utils.errors.GenericError;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;
import java.util.Objects;

public class ActivityHistoryFragment extends BaseFragment implements DashboardView,
        SwipeRefreshLayout.OnRefreshListener, WidgetListener, PtrHandler, SportsActivityAdapter.Callback {

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that may arrive after the
     * view is gone check it before use.
     */
    public FragmentDashboardBinding binding;
    /**
     * Nothing in this class assigns it, and it must be set by the time onCreate calls attachView,
     * which runs right after inject(this).
     */
    public DashboardPresenterContract presenter;

    /**
     * Holds the success-weighting flag: scrollToPosition clears it, and onActivityUpdated reloads
     * the presenter while it is set.
     */
    public PreferencesAppManager settings;

    public DatabaseDeviceManager remoteConfig;

    /**
     * Created in setupRecyclerView during onCreateView; callbacks that use it without a check rely
     * on the view having been created at least once.
     */
    public DashboardWidgetAdapter adapter;

    public FirebaseAnalyticsManager analytics;

    public DatabaseUserManager dataStore;

    public AccountProvider userSession;

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created; screens launched through it report back to onActivityResult.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = createActivityLauncher();

    /**
     * The host must be a HomeTabHolderActivity, or the cast throws ClassCastException.
     */
    public void refreshHomeTab() {
        ((HomeTabHolderActivity) getHostActivity()).refreshSyncState();
    }

    @Override
    public void onUserDeviceUpdated(UserDeviceSdk userDeviceSdk) {
        // Unlike most data callbacks here, no widget refresh call follows the update.
        adapter.setSelectedDevice(userDeviceSdk);
    }

    @Override
    public void showWeights(List<DailyDataItem> items) {
        // The items are stored first, so the refresh on the next line redraws the daily widget
        // from the new list.
        adapter.setDailyItems(items);
        adapter.refreshDailyWidget();
    }

    private ActivityResultLauncher<Intent> createActivityLauncher() {
        return
                registerForActivityResult(
                        new IntentResultContract(),
                        this::onActivityResult);
    }

    public final void onActivityResult(ActivityResult result) {
        // RESULT_OK becomes true and any other code, a cancel included, becomes false; the
        // presenter reloads after either one.
        presenter.handleActivityResult(result.getResultCode() == Activity.RESULT_OK);
        presenter.reload();
    }

    /**
     * Sets up the list in this order: a vertical LinearLayoutManager, then a new adapter that gets
     * the app component and this fragment in both listener roles, then stable ids, and finally
     * change animations turned off.
     */
    public final void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        final ActivityHistoryFragment fragment = this;
        adapter = new DashboardWidgetAdapter(getContext(),
                ((DecathlonConnectApplication) getHostActivity().getApplication()).getAppComponent(), fragment, fragment);
        // Stable ids let the RecyclerView match items across updates by id rather than by
        // position.
        adapter.setHasStableIds(true);
        binding.recyclerView.setAdapter(adapter);
        RecyclerView.ItemAnimator itemAnimator = binding.recyclerView.getItemAnimator();
        // Throws NullPointerException if the list has no item animator; the cast below also needs
        // it to be a SimpleItemAnimator, so a redrawn widget changes in place without a
        // cross-fade.
        Objects.requireNonNull(itemAnimator);
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) getHostActivity().getApplication()).getAppComponent().inject(this);
        // Must follow the inject(this) call above, since presenter is not assigned anywhere else
        // in this class.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment manager adds the returned root
        // view itself.
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        // Horizontal drags do not start a pull, so sideways movement inside cards is not taken for
        // a refresh.
        binding.ptrFrameLayout.disableWhenHorizontalMove(true);
        // The header view gets the pull UI updates, while this fragment, as the PtrHandler,
        // decides when a pull may start and handles its start.
        binding.ptrFrameLayout.addPtrUIHandler(binding.ptrHeader);
        binding.ptrFrameLayout.setPtrHandler(this);
        // Must run after binding is set, because it reads binding.recyclerView.
        setupRecyclerView();

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Bound to the view lifecycle owner, so the observer stops at onDestroyView and is not
        // added twice when the view is recreated.
        presenter.getRefreshingLiveData().observe(getViewLifecycleOwner(), this::onRefreshingChanged);
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so the binding, which holds the whole view tree, is not kept after
        // the view is destroyed.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public boolean handleBackPress() {
        return isBackPressEnabled();
    }

    @Override
    public void onActivityLinkSelected(IActivityLinkdata activityLink) {
        // Every card tap logs the same event name with a parameter naming the card: activities
        // here, and daily, sleep, weighing, heart_rate and all_activites in the other handlers.
        analytics.logEvent("nav_db_card", new EventParams("activities"));
        presenter.openActivity(activityLink);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    /**
     * The pull ends at once; the dashboard holding this page syncs the favourite device, its
     * progress showing in the dashboard's banner.
     */
    public final void onRefreshComplete(PtrFrameLayout frameLayout) {
        // The pull header is closed first, then the host tab and the parent fragment are asked to
        // sync.
        frameLayout.refreshComplete();
        refreshHomeTab();
        ((DashboardViewContract) getParentFragment()).onSyncRequested();
    }

    public final void onRefreshingChanged(Boolean refreshing) {
        // Boolean.TRUE.equals turns a null LiveData value into false instead of throwing on
        // unboxing.
        adapter.setRefreshFlag(Boolean.TRUE.equals(refreshing));
    }

    @Override
    public LifecycleOwner getNavigationHost() {
        // The fragment itself is returned, not its view lifecycle owner.
        return this;
    }

    @Override
    public void openSuccessScreen() {
        // The navigation callbacks check getHostActivity first, so a call after the fragment is
        // detached does nothing.
        if (getHostActivity() != null) {
            Intent intent = new Intent(getHostActivity(), PairingScaleSuccessActivity.class);
            intent.putExtra(
                    "com.torrodex.decathlonconnect.extra.MESSAGE",
                    getString(R.string.weighing_daily_success_confirmation_message)
            );
            startActivity(intent);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // The flag is cleared even when there is no view and no scroll happens.
        settings.setSuccessWeighting(false);
        if (binding != null) {
            binding.recyclerView.scrollToPosition(position);
        }
    }

    @Override
    public void openGetWeight(UserDeviceSdk userDeviceSdk) {
        if (getHostActivity() != null) {
            Intent intent = new Intent(getHostActivity(), GetWeightActivity.class);
            intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDeviceSdk);
            // Started through activityLauncher rather than startActivity, so when the weighing
            // screen closes, onActivityResult runs and the presenter reloads.
            activityLauncher.launch(intent);
        }
    }

    @Override
    public void openAddWeight() {
        if (getHostActivity() != null) {
            Intent intent = new Intent(getHostActivity(), AddWeightActivity.class);
            // Also goes through activityLauncher, so the presenter reloads when the add-weight
            // screen closes.
            activityLauncher.launch(intent);
        }
    }

    @Override
    public void openWebPage(String url) {
        if (getHostActivity() != null) {
            ((HomeTabHolderActivity) getHostActivity()).openWebPage(url);
        }
    }

    /**
     * The weight card's weighing button: the presenter starts a weighing.
     */
    @Override
    public void onWeighingClicked() {
        presenter.startWeighing();
    }

    @Override
    public void onWidgetClick() {
        analytics.logEvent("nav_db_card", new EventParams("daily"));
        // openDailyDetails gets 0 for the daily card; the sleep and weighing handlers pass 1 and
        // 2.
        if (getHostActivity() != null) {
            ((HomeTabHolderActivity) getHostActivity()).openDailyDetails(0);
        }
    }

    @Override
    public void onSleepGoalClicked() {
        analytics.logEvent("nav_db_card", new EventParams("sleep"));
        if (getHostActivity() != null) {
            ((HomeTabHolderActivity) getHostActivity()).openDailyDetails(1);
        }
    }

    @Override
    public void onDetailsClicked() {
        analytics.logEvent("nav_db_card", new EventParams("weighing"));
        if (getHostActivity() != null) {
            ((HomeTabHolderActivity) getHostActivity()).openDailyDetails(2);
        }
    }

    @Override
    public void onHeartRateClicked() {
        FragmentActivity activity = getHostActivity();
        analytics.logEvent("nav_db_card", new EventParams("heart_rate"));
        // instanceof is false for a null host as well, so no separate null check is needed.
        if (activity instanceof HomeTabHolderActivity) {
            ((HomeTabHolderActivity) activity).showDailyHeartRate();
        }
    }

    @Override
    public void onNavigateUp() {
        refreshHomeTab();
    }

    @Override
    public void onDataCleared() {
        // Drops the primary range and redraws the heart-rate widget; onRangeInserted sets this
        // range, and resetList clears the secondary one.
        adapter.clearPrimaryRange();
        adapter.refreshHeartRateWidget();
    }

    @Override
    public void onFooterButtonClick() {
        analytics.logEvent("nav_db_edit");
        if (getHostActivity() != null) {
            ((HomeTabHolderActivity) getHostActivity()).showDashboardEdit();
        }
    }

    @Override
    public void showProgress() {
        // The items are cleared even without a view; the progress and empty views are switched
        // only while the binding exists.
        adapter.clearItems();
        if (binding != null) {
            binding.emptyView.setVisibility(View.GONE);
            binding.progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void openActivityDetail(String activityType, String timestamp, int duration, boolean fromWeb) {
        if (getHostActivity() != null) {
            ((HomeTabHolderActivity) getHostActivity()).openSport(activityType, timestamp, duration, fromWeb);
        }
    }

    @Override
    public void showError(GenericError error) {
        if (getHostActivity() != null) {
            Intent intent = new Intent(getHostActivity(), GenericErrorActivity.class);
            intent.putExtra("com.torrodex.decathlonconnect.extra.GENERIC_ERROR", error);
            startActivity(intent);
        }
    }

    @Override
    public void onStatsChanged(long steps, long distance, long calories, long activeTimeMinutes) {
        adapter.setTimestamps(steps, distance, calories, activeTimeMinutes);
        adapter.refreshSleepWidget();
    }

    @Override
    public void onRangeInserted(int start, int end) {
        // The inserted start and end become the adapter's primary range, while onRangeRemoved
        // stores its range as the secondary one.
        adapter.setPrimaryRange(start, end);
        adapter.refreshHeartRateWidget();
    }

    @Override
    public final void onEmptyUpdate() {
    }

    @Override
    public void onRefresh() {
        Toast.makeText(getContext(), "refresh", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frameLayout) {
        // The completion is posted with zero delay instead of being called inline, so it runs
        // after onRefreshBegin has returned.
        frameLayout.postDelayed(() -> onRefreshComplete(frameLayout), 0L);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frameLayout, View view, View view2) {
        // The helper is given binding.recyclerView as the content view in place of the view
        // argument, so a pull can start only when the list cannot scroll further up.
        return PtrDefaultHandler.checkContentCanBePulledDown(frameLayout, binding.recyclerView, view2);
    }

    @Override
    public void refreshData() {
        presenter.reload();
    }

    @Override
    public void onRangeRemoved(int start, int end) {
        adapter.setSecondaryRange(start, end);
        adapter.refreshHeartRateWidget();
    }

    @Override
    public void showEmptyState() {
        // Unlike showProgress, the host callback below runs even without a view, and
        // requireActivity throws IllegalStateException if the fragment is not attached.
        adapter.clearItems();
        if (binding != null) {
            binding.progressView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
        }
        ((HomeTabHolderActivity) requireActivity()).onEmptyCallback();
    }

    @Override
    public void onDevicesLoaded(List<UserDeviceSdk> devices) {
        adapter.setDeviceList(devices);
    }

    @Override
    public void resetList() {
        adapter.clearSecondaryRange();
        adapter.refreshHeartRateWidget();
    }

    @Override
    public void updateSelection(List<Integer> itemTypes) {
        if (binding != null) {
            binding.progressView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.GONE);
            // The adapter gets the item types only while a view exists.
            adapter.setItemTypes(itemTypes);
        }
    }

    @Override
    public void onActivitiesLoaded(List<DiffableItem> activityList) {
        adapter.setSportsItems(activityList);
        adapter.refreshSportsWidget();
    }

    @Override
    public void onActivityUpdated(BodyMeasure config, boolean status) {
        // The display config and the compact flag are stored before the weight widget is redrawn.
        adapter.setDisplayConfig(config);
        adapter.setCompactMode(status);
        adapter.refreshWeightWidget();

        // While the success-weighting flag is set, every update reloads the presenter; once
        // scrollToPosition clears the flag, these reloads stop.
        if (settings.isSuccessWeighting()) {
            presenter.reload();
        }
    }

    @Override
    public void openAllActivities() {
        analytics.logEvent("nav_db_card", new EventParams("all_activites"));
        if (getHostActivity() != null) {
            ((HomeTabHolderActivity) getHostActivity()).showSportsList();
        }
    }

    @Override
    public void onDeviceUpdateClicked(UserDeviceSdk userDeviceSdk) {
        final FragmentActivity activity = getHostActivity();
        // Nothing happens unless the host is a HomeTabHolderActivity.
        if (activity instanceof HomeTabHolderActivity) {
            ((HomeTabHolderActivity) activity).openDeviceDetails(userDeviceSdk, false);
        }
    }
}
