/*
 * Shows the stats chart for one activity and lets the user choose up to two measures to plot. In
 * onCreateView the fragment observes activity details from the view model shared through the host
 * activity and hands each value to the presenter. The presenter answers through the StatsView
 * methods, most of which pass straight to chartView. Filter changes go from the button to the
 * presenter, then to showFilterDialog, then back through onFiltersSelected. Chart touches arrive
 * through onMapPositionChanged, which moves a single marker on the host map. The presenter gets
 * this view in onCreate and onResume and loses it in onPause and onDestroy.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.data.model.sport.StatsFilterType;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.SportsDetailsViewModel;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.zoom.ZoomChartActivity;
import com.torrodex.decathlonconnect.views.graphs.StatsChartView;
import com.torrodex.decathlonconnect.views.picker.StatsFilterDoublePicker;
import com.torrodex.decathlonconnect.views.stats.StatFilterLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import unnamed.PreferencesAppManager;
import unnamed.SportDetailsView;
import unnamed.StatsPresenter;
import unnamed.SportDetailsTab;
import unnamed.StatsView;
import com.google.android.gms.maps.model.LatLng;
import unnamed.ChartCallback;
import unnamed.TrackPoint;
import com.google.android.gms.maps.model.Marker;
import unnamed.ZoneConfig;
import unnamed.BaseFragment;
import unnamed.ActivityDetails;

public class StatsFragment extends BaseFragment
        implements StatsView, StatsFilterDoublePicker.FilterListener, SportDetailsTab, ChartCallback {
    /**
     * Filled by the app component injection in onCreate, then passed to the view model and to
     * chartView in onCreateView.
     */
    public PreferencesAppManager preferenceManager;
    /**
     * Bound as optional, so it stays null when the layout has no such id, and onCreateView only
     * sets a listener when it is non-null.
     */
    @Nullable
    @BindView(R.id.actionCloseButton)
    ImageButton actionCloseButton;
    @Nullable
    @BindView(R.id.actionZoomButton)
    ImageButton actionZoomButton;
    /**
     * Injected in onCreate; every tab action and lifecycle step goes through it.
     */
    public StatsPresenter presenter;
    @BindView(R.id.map_filter_button)
    ImageView filterButton;
    /**
     * Marker last placed on the host map for a chart touch; null until the first touch, and used
     * both to replace it and to clear it in showRouteChart.
     */
    public Marker mapState;
    /**
     * Lives inside the bottom sheet content, not the fragment layout, so ButterKnife does not bind
     * it; it is set in onCreateView and used in onResume, so those must run in that order.
     */
    public StatsFilterDoublePicker filterPicker;
    @BindView(R.id.view_stats_chart_legends)
    LinearLayout filterIconsContainer;
    /**
     * Set to null in onDestroyView, which is why showFilterDialog and onFiltersSelected check it
     * before use.
     */
    public BottomSheetDialog filterDialog;
    @BindView(R.id.graph_selection)
    ConstraintLayout graph_selection;
    @BindView(R.id.progressbar_dktctoolbar_loading)
    ProgressBar loading;
    @BindView(R.id.main_scrollable_content)
    ConstraintLayout main_content;
    @BindView(R.id.root_fragment_stats)
    ConstraintLayout rootView;
    @BindView(R.id.chartView)
    StatsChartView chartView;
    public Unbinder unbinder;

    /**
     * Clears the container first so repeated calls replace the legend instead of adding to it;
     * NONE entries get no view, so a list of NONE plus one other filter yields one legend entry.
     */
    public final void showFilterIcons(List<StatsFilterType> selectedFilters) {
        filterIconsContainer.removeAllViews();
        for (StatsFilterType filter : selectedFilters) {
            if (filter != StatsFilterType.NONE) {
                StatFilterLayout filterLayout = new StatFilterLayout(getContext());
                filterLayout.setTitle(filter.getLabelResId());
                filterLayout.setIcon(filter.getIconResId());
                filterIconsContainer.addView(filterLayout);
            }
        }
    }

    @Override
    public void openZoomChart(String activityId, List<StatsFilterType> selectedFilters) {
        // The filters travel as a name array under the same key that onResume reads back with
        // StatsFilterType.fromNameArray.
        Intent intent = new Intent(getActivity(), ZoomChartActivity.class);
        intent.putExtra("com.torrodex.decathlonconnect.extra.ACTIVITY_ID", activityId);
        intent.putExtra("com.torrodex.decathlonconnect.extra.MEASURES_FILTER",
                StatsFilterType.toNameArray(selectedFilters));
        startActivity(intent);
    }

    @Override
    public void showContent() {
        main_content.setVisibility(View.VISIBLE);
    }

    @Override
    public void clearChart() {
        chartView.hideCadenceStats();
    }

    @Override
    public void onChartLoaded() {
        chartView.showPaceStats();
    }

    @Override
    public void hideChartLines() {
        chartView.hidePowerStats();
    }

    @Override
    public void showStatsData(ActivityDetails sportActivity, List<StatsFilterType> sportFilters,
                              List<ZoneConfig> sportsFilters) {
        // The chart, the legend and the picker all get the same filter list, so they show one
        // selection.
        chartView.showStats(sportActivity, sportFilters, sportsFilters);
        showFilterIcons(sportFilters);
        filterPicker.setFilterList(sportFilters);
    }

    @Override
    public void showRouteChart(ActivityDetails activity, List<ZoneConfig> measureList, boolean isEnduro) {
        // Clears the marker placed by the last chart touch before the route is redrawn. The host
        // only gets the removal call if it implements SportDetailsView.
        if (mapState != null) {
            if (getActivity() instanceof SportDetailsView) {
                ((SportDetailsView) getActivity()).removeMarker(mapState);
            }
        }
        chartView.highlightMeasures(activity, measureList, isEnduro);
    }

    @Override
    public void clearChartSelection() {
        chartView.hideElevationStats();
    }

    @Override
    public void resetChartZoom() {
        chartView.resetZoom();
    }

    @Override
    public void hideChartLabels() {
        chartView.showSpeedStats();
    }

    @Override
    public void showChartLabels() {
        chartView.showPowerStats();
    }

    @Override
    public void hideChartRoute() {
        chartView.showCadenceStats();
    }

    @Override
    public void resetChartView() {
        chartView.hidePaceStats();
    }

    @Override
    public void updateChartView() {
        chartView.showElevationStats();
    }

    @Override
    public void showChartData(ActivityDetails activity) {
        chartView.setupHighlightListener(activity);
    }

    @Override
    public void setupChart() {
        chartView.resetValueTexts();
    }

    @Override
    public void onFiltersSelected(StatsFilterType leftResult, StatsFilterType rightResult) {
        // Left result goes first, and a null side is dropped, so the list holds zero, one or two
        // entries; an empty list is still passed to the presenter.
        List<StatsFilterType> selectedFilters = new ArrayList<>();
        if (leftResult != null) {
            selectedFilters.add(leftResult);
        }
        if (rightResult != null) {
            selectedFilters.add(rightResult);
        }

        showFilterIcons(selectedFilters);
        presenter.onFiltersSelected(selectedFilters);
        // The dialog is hidden only while the fragment is attached and the dialog has not been
        // cleared by onDestroyView.
        if (getActivity() != null) {
            if (filterDialog != null) {
                filterDialog.hide();
            }
        }
    }

    @Override
    public void hideGraphSelection() {
        graph_selection.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) getActivity().getApplication()).getAppComponent().inject(this);
        presenter.setView(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sport_details_stats, container, false);
        // Must run before any @BindView field is read; the returned Unbinder nulls those fields
        // again in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        filterButton.setOnClickListener(this::onFilterClick);
        // The dialog view is inflated without a parent and used as the sheet content, which is how
        // filterPicker is reached.
        filterDialog = new BottomSheetDialog(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.view_layout_double_picker, null);
        filterPicker = dialogView.findViewById(R.id.double_picker_map_filter);
        filterDialog.setContentView(dialogView);

        // Resets the chart value texts before any activity data arrives.
        setupChart();
        if (getActivity() != null) {
            // Scoped to the host activity, so the zones tab asking the same provider gets the same
            // view model.
            SportsDetailsViewModel sportsListViewModel =
                    ViewModelProviders.of(getActivity()).get(SportsDetailsViewModel.class);
            LiveData<ActivityDetails> activityLiveData =
                    sportsListViewModel.getActivityDetails(preferenceManager, presenter.getUserAge());
            // Tied to the view lifecycle, so the observer is removed with the view and a recreated
            // view registers a new one.
            activityLiveData.observe(getViewLifecycleOwner(),
                    StatsFragment.this::onSportDetailsChanged);
        }

        if (actionZoomButton != null) {
            actionZoomButton.setOnClickListener(this::onZoomClick);
        }

        if (actionCloseButton != null) {
            actionCloseButton.setOnClickListener(this::onCloseClick);
        }
        // Without this callback chart touches never reach onMapPositionChanged.
        chartView.setCallback(this);
        chartView.setPreferenceAppManager(preferenceManager);
        return view;
    }

    @Override
    public void onDestroy() {
        // The presenter is disposed before it loses the view.
        presenter.dispose();
        presenter.setView(null);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views; the dialog is dismissed and dropped so later calls skip
        // it.
        unbinder.unbind();
        filterDialog.dismiss();
        filterDialog = null;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        // The view is detached while paused and attached again in onResume.
        presenter.setView(null);
        super.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.setView(this);
        // The listener is set again on each resume so picker choices reach onFiltersSelected.
        filterPicker.setListener(this);
        final String[] filterStrings;
        // No arguments, or no array under the key, gives null to the presenter; an array of two
        // names becomes a two-element StatsFilterType array.
        if (getArguments() != null) {
            filterStrings = getArguments().getStringArray("com.torrodex.decathlonconnect.extra.MEASURES_FILTER");
        } else {
            filterStrings = null;
        }

        final StatsFilterType[] filters;
        if (filterStrings != null) {
            filters = StatsFilterType.fromNameArray(filterStrings).toArray(new StatsFilterType[0]);
        } else {
            filters = null;
        }
        presenter.setSelectedFilters(filters);
    }

    @Override
    public int getFragmentType() {
        // Fixed type value for this tab; the zones tab returns 3.
        return 1;
    }

    @Override
    public void finishHost() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void hideLoading() {
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onRetry() {
        presenter.retry();
    }

    @Override
    public void onEmptyState() {
    }

    @Override
    public void onEmptyResult() {
    }

    @Override
    public void updateFilterVisibility(List<StatsFilterType> filters) {
        // An empty list changes nothing. When the picker is still empty, needsMinimumSelection is
        // false and the button shows only for two or more filters; with one filter it turns
        // INVISIBLE, which keeps its space. Once the picker holds filters, the button is left as
        // it is and needsMinimumSelection stays true.
        if (!filters.isEmpty()) {
            boolean needsMinimumSelection = true;
            if (!filterPicker.hasFilters()) {
                needsMinimumSelection = false;
                if (filters.size() > 1) {
                    filterButton.setVisibility(View.VISIBLE);
                } else {
                    filterButton.setVisibility(View.INVISIBLE);
                }
            }
            filterPicker.updateFilters(filters, needsMinimumSelection);
        }
    }

    @Override
    public void showFilterDialog() {
        // Showing is skipped when the fragment is detached or the dialog has already been cleared.
        if (getActivity() != null) {
            if (filterDialog != null) {
                filterDialog.show();
            }
        }
    }

    // region listeners

    private void onFilterClick(View view) {
        presenter.onFilterButtonClicked();
    }

    private void onSportDetailsChanged(ActivityDetails activity) {
        presenter.onSportActivityLoaded(activity);
    }

    private void onZoomClick(View view) {
        presenter.onZoomClicked();
    }

    private void onCloseClick(View view) {
        presenter.onCloseClicked();
    }

    // endregion

    // region ChartCallback
    @Override
    public void onMapPositionChanged(TrackPoint point) {
        // The marker moves only when the host implements SportDetailsView. The old marker is
        // removed before the new one is added, so at most one stays on the map, and the returned
        // marker is kept for the next removal.
        if (getActivity() instanceof SportDetailsView) {
            if (mapState != null) {
                ((SportDetailsView) getActivity()).removeMarker(mapState);
            }
            LatLng mapCoordinates = new LatLng(point.getLatitude(), point.getLongitude());
            mapState = ((SportDetailsView) getActivity()).addLocationMarker(mapCoordinates);
        }
    }
    // endregion
}
