/*
 * Hosts the daily dashboard as a vertical list of widget cards drawn by WidgetAdapter, and acts as
 * the view side of WidgetHolderPresenter. The presenter is attached in onCreate, asked to load
 * data on every resume and stopped in onStop. It pushes sleep, calorie, activity, item and device
 * data back through the show methods, which hand that data to the adapter. Card clicks arrive
 * through the listener methods, log a navigation event and forward to the hosting
 * HomeTabHolderActivity. Weighing and error screens are launched for a result, and a pull on the
 * PtrFrameLayout reloads the dashboard through the host.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.devices.UserDeviceSdk;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;
import com.torrodex.decathlonconnect.screens.generic.genericerror.GenericErrorActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.screens.pairing.scale.weighting.GetWeightActivity;
import com.torrodex.decathlonconnect.screens.pairing.successfailure.PairingScaleSuccessActivity;
import com.torrodex.decathlonconnect.utils.errors.GenericError;
import com.torrodex.decathlonconnect.views.pulltorefresh.PullToRefreshHeader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

import javax.inject.Inject;

import unnamed.ActivityItem;
import unnamed.AnalyticsParams;
import unnamed.BaseFragment;
import unnamed.FirebaseAnalyticsManager;
import unnamed.LoadingController;
import unnamed.PageEvents;
import unnamed.RefreshHandler;
import unnamed.SleepData;
import unnamed.UserSession;
import unnamed.WidgetAdapter;
import unnamed.WidgetClickListener;
import unnamed.WidgetConfig;
import unnamed.WidgetHolderPresenter;
import unnamed.WidgetHolderView;
import unnamed.WidgetItem;

public class WidgetHolderFragment extends BaseFragment implements WidgetHolderView, SwipeRefreshLayout.OnRefreshListener, WidgetClickListener, RefreshHandler, PageEvents.Listener {
    // region Views
    @BindView(R.id.rv_dashboard_widget_holder)
    public RecyclerView recyclerViewWidgetHolder;
    @BindView(R.id.pulltorefresh_home_daily_day_header)
    public PullToRefreshHeader ptrDayHeader;
    @BindView(R.id.pulltorefresh_home_daily_day)
    public PtrFrameLayout ptrDayLayout;
    @BindView(R.id.progressbar_home_widget_progress)
    public ProgressBar progressbarHomeWidgetProgress;
    // endregion

    @Inject
    public WidgetHolderPresenter presenter;

    @Inject
    public LoadingController loadingController;

    @Inject
    public WidgetConfig widgetConfig;

    @Inject
    public UserSession userSession;

    @Inject
    public FirebaseAnalyticsManager analytics;

    /**
     * Replaced with a new instance each time onCreateView runs, and null until the first view is
     * built.
     */
    public WidgetAdapter adapter;
    /**
     * Holds the binding made in onCreateView. onDestroyView unbinds it, which sets the four view
     * fields back to null.
     */
    public Unbinder unbinder;

    @Override
    public LifecycleOwner getLifecycleHost() {
        return this;
    }

    @Override
    public final void onPageEvent() {
    }

    /**
     * Ends the pull gesture first so the header retracts, then asks the host to rebuild the
     * dashboard.
     */
    private void stopPullRefresh(PtrFrameLayout ptrFrameLayout) {
        ptrFrameLayout.refreshComplete();
        reloadHome();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // Tests the RecyclerView instead of the passed content view, so a pull can start only when
        // the list is scrolled to its top.
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerViewWidgetHolder, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
        // Posting with zero delay runs refreshComplete after this callback returns, not inside the
        // layout's own refresh-begin handling.
        ptrFrameLayout.postDelayed(() -> stopPullRefresh(ptrFrameLayout),0);
    }


    @Override
    public void onRefresh() {
        Toast.makeText(getContext(), "refresh",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         ((DecathlonConnectApplication)getActivity().getApplication()).getAppComponent().inject(this);

        // The injection above must run first, because presenter and the other @Inject fields stay
        // null until the application's component fills them.
        presenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_widget_holder_main_holder, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The header stays visible while refreshing and, as a UI handler, is told of the pull
        // progress. This fragment decides when a pull may start and what a refresh does.
        ptrDayLayout.setKeepHeaderWhenRefresh(true);
        ptrDayLayout.addPtrUIHandler(ptrDayHeader);
        ptrDayLayout.setPtrHandler(this);
        // Must follow ButterKnife.bind, because the RecyclerView field is null until binding.
        initRecyclerView();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not add a second observer that writes to an adapter it no
        // longer shows.
        presenter.getLoadingState().observe(getViewLifecycleOwner(), this::updateAdapterLoading);
    }

    private void updateAdapterLoading(Boolean isLoading) {
        // A null value from the LiveData counts as not loading, instead of failing on unboxing.
        adapter.setLoading(Boolean.TRUE.equals(isLoading));
    }

    public final void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerViewWidgetHolder.setLayoutManager(manager);
        adapter = new WidgetAdapter(getContext(), loadingController, userSession, widgetConfig, this, this);
        recyclerViewWidgetHolder.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // unbinder is null only if onCreateView never ran. The binding's unbind throws if called
        // twice, and here it runs once per created view.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    @Override
    public void showSleepData(SleepData sleepData, boolean showAddSleep) {

        adapter.setSleepData(sleepData);
        adapter.setShowAddSleep(showAddSleep);
        adapter.notifyDataSetChanged();

            // While the loading controller still reports loading, each arrival of sleep data asks
            // the presenter for another widget refresh.
            if (loadingController.isLoading())
                presenter.refreshWidgets();
    }

    @Override
    public void showCalories(long burntCalories, long intakeCalories, long ratio) {
        adapter.setCalories(burntCalories, intakeCalories, ratio);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showWidgetOrder(List<Integer> widgetTypesOrder) {
        // The progress bar field is null after onDestroyView, so in that case a late call only
        // updates the adapter.
        if (null != progressbarHomeWidgetProgress) {
            progressbarHomeWidgetProgress.setVisibility(View.GONE);
        }
        adapter.setWidgetOrder(widgetTypesOrder);
    }

    @Override
    public void showActivities(List<ActivityItem> actListFromDB) {
        adapter.setActivities(actListFromDB);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showLinkdata(List<WidgetItem> linkdataData) {
        adapter.setLinkdata(linkdataData);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void updateUserDevice(UserDeviceSdk userDeviceSdk) {
        adapter.setUserDevice(userDeviceSdk);
    }

    @Override
    public void showError(GenericError e) {
        // Starting an intent needs a host activity, so the error is dropped when the fragment is
        // detached. Request code 1 reaches onActivityResult, but only code 0 is handled there.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), GenericErrorActivity.class);
            intent.putExtra("com.torrodex.decathlonconnect.extra.GENERIC_ERROR", e);
            startActivityForResult(intent, 1);
        }
    }

    @Override
    public void onSleepWidgetClicked() {
        // Every card click logs the same nav_db_card event, with the card name as its parameter.
        analytics.logEvent("nav_db_card", new AnalyticsParams("sleep"));
        // Sleep opens daily details at index 1, daily at 0 and weighing at 2. The cast expects the
        // host to be HomeTabHolderActivity.
        if (getActivity() != null) {
            ((HomeTabHolderActivity) getActivity()).openDailyDetails(1);
        }
    }

    @Override
    public void scrollToWidget(int position) {
        // Clears the shared loading flag first. The scroll itself is skipped once the view has
        // been destroyed.
        loadingController.setLoading(false);
        if (recyclerViewWidgetHolder != null) {
            recyclerViewWidgetHolder.smoothScrollToPosition(position);
        }
    }

    @Override
    public void onWeighingWidgetClicked() {
        analytics.logEvent("nav_db_card", new AnalyticsParams("weighing"));
        if (getActivity() != null) {
            ((HomeTabHolderActivity) getActivity()).openDailyDetails(2);
        }
    }

    @Override
    public void startWeighing(UserDeviceSdk userDeviceSdk) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), GetWeightActivity.class);
            intent.putExtra("com.torrodex.decathlonconnect.extra.USER_DEVICE", userDeviceSdk);
            // Request code 0 is matched in onActivityResult, which reports the weighing outcome to
            // the presenter.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void showWeighingSuccess() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), PairingScaleSuccessActivity.class);
            intent.putExtra("com.torrodex.decathlonconnect.extra.MESSAGE", getString(R.string.weighing_daily_success_confirmation_message));
            // Started without a result, so returning from the success screen only triggers the
            // reload in onResume.
            startActivity(intent);
        }
    }

    @Override
    public void onItemClicked(String id) {
        if (getActivity() != null) {
            ((HomeTabHolderActivity) getActivity()).showItem(id);
        }
    }



    @Override
    public void onDailyWidgetClicked() {
        analytics.logEvent("nav_db_card", new AnalyticsParams("daily"));
        if (getActivity() != null) {
            ((HomeTabHolderActivity) getActivity()).openDailyDetails(0);
        }
    }

    @Override
    public void onAllActivitiesClicked() {
        analytics.logEvent("nav_db_card", new AnalyticsParams("all_activites"));
        if (getActivity() != null) {
            ((HomeTabHolderActivity) getActivity()).showSportsList();
        }
    }

    @Override
    public void openUserDevice(UserDeviceSdk userDevice) {
        FragmentActivity activity = getActivity();
        // Unlike the other navigation methods, an instanceof test guards the cast, so any other
        // host ignores the click.
        if (activity instanceof HomeTabHolderActivity) {
            ((HomeTabHolderActivity)activity).showProductSettings(userDevice);
        }
    }

    @Override
    public void onActivityClicked(IActivityLinkdata activity) {
        analytics.logEvent("nav_db_card", new AnalyticsParams("activities"));
        // Opening an activity goes through the presenter instead of straight to the host.
        presenter.openActivity(activity);
    }

    @Override
    public void onReloadRequested() {
        reloadHome();
    }

    /**
     * Precondition: the fragment must be attached to a HomeTabHolderActivity, because the host is
     * cast without a null check before showDashboard is called.
     */
    public void reloadHome() {
        ((HomeTabHolderActivity)getActivity()).showDashboard();
    }

    @Override
    public void openItemList(String id, String type, int intolerance, boolean onlyFavs) {
        if (getActivity() != null) {
            ((HomeTabHolderActivity) getActivity()).showItemList(id, type, intolerance, onlyFavs);
        }
    }

    @Override
    public void onEditWidgetsClicked() {
        // The edit action logs nav_db_edit with no parameters.
        analytics.logEvent("nav_db_edit");
        if (getActivity() != null) {
            ((HomeTabHolderActivity) getActivity()).showDashboardEdit();
        }
    }

    @Override
    public void onRetryClicked() {
        presenter.retry();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // request code 0 is the weighing screen
        if (requestCode == 0) {
            // The outcome is passed on first. The widgets are then refreshed whatever the result
            // code was.
            presenter.onWeighingResult(resultCode == Activity.RESULT_OK);
            presenter.refreshWidgets();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including returns from the weighing, error and success screens, so
        // data is reloaded each time the dashboard comes back into view.
        presenter.loadData();
    }
}
