/*
 * Shows one day's activity inside the daily details screen: a step bar graph, plus a holder with
 * calories, distance and a target circle. After the view is inflated and bound, the fragment
 * injects itself through DayDetailsPeriodDayComponent, which supplies its presenter. On start it
 * asks the presenter to load the date held by SelectedDateHolder. The presenter answers through
 * the ResultModel show methods, each of which moves the matching view update onto the UI thread.
 * The presenter is started on resume and stopped on pause.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.views.dailydetails.DecathlonConnectDayDetailsDayHolder;
import com.torrodex.decathlonconnect.views.graphs.StepBarGraph;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Date;

import unnamed.CoreComponent;
import unnamed.SelectedDateHolder;
import unnamed.DailyDetailsPeriodFragment;
import unnamed.DayDetailsPeriodDayPresenter;
import unnamed.PreferencesAppManager;
import unnamed.ResultModel;
import unnamed.SourceModel;

/**
 * Serves as the presenter's ResultModel: the show methods are the entry points the presenter
 * calls, and the update methods do the actual view work.
 */
public class DayDetailsPeriodDayFragment extends DailyDetailsPeriodFragment
        implements ResultModel {

    public DayDetailsPeriodDayPresenter presenter;
    /**
     * Application settings.
     */
    public PreferencesAppManager settings;
    /**
     * Stepbars graph to show days steps.
     */
    @BindView(R.id.stepbargraph_home_dailydetails_day_periodday_graph)
    StepBarGraph dayStepGraph;
    /**
     * Holder showing the calories, the distance and the target circle of the day.
     */
    @BindView(R.id.dktcdailydetailsday_day_buttonsholder)
    DecathlonConnectDayDetailsDayHolder detailsDayButtonsholder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home_dailydetails_day_periodday, container, false);
        ButterKnife.bind(this, view);

        // Injection happens in onCreateView after binding, so presenter and settings are set
        // before onStart and onResume use them; each time the view is recreated, a new injector
        // and presenter are built.
        final CoreComponent applicationComponent = ((DecathlonConnectApplication) getHostActivity().getApplication()).getAppComponent();
        DayDetailsPeriodDayComponent.builder()
                .setParentComponent(applicationComponent)
                .setModule(new SourceModel(this))
                .build()
                .inject(this);

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment becomes visible it reloads the date held by the shared
        // SelectedDateHolder, so a date changed elsewhere is picked up.
        reloadData();
    }


    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    /**
     * Reads the shared selected date at call time instead of caching it, so both onStart and the
     * parent's updateUi load whatever date is current.
     */
    @Override
    public void reloadData() {
        final Date currentDateForPeriod = SelectedDateHolder.getInstance().getDate();
        presenter.loadDay(currentDateForPeriod);
    }

    /**
     * Clears the graph before relabelling it, then shows the placeholder for the given day and
     * applies the user's 12/24-hour setting.
     */
    public final void updateStepGraph(String[] labels, int dayOfWeek) {
        dayStepGraph.clearChart();
        dayStepGraph.setStepGraphBottomLabels(labels);
        dayStepGraph.showPlaceholder(dayOfWeek);
        dayStepGraph.setIs24hFormat(settings.is24HourFormat());
    }

    public final void updateCalories(long calories) {
        detailsDayButtonsholder.setCaloriesValue(calories);
    }

    public final void updateSteps(long steps) {
        // The value is the day's distance, shown in the unit system.
        detailsDayButtonsholder.setDistanceValue(steps, settings.getUnitSystem());
    }

    public final void updateStepChart(ArrayList<BarEntry> barEntries) {
        dayStepGraph.setStepBarChartData(barEntries);
    }

    public final void updateCircleProgress(int progress) {
        detailsDayButtonsholder.setCircleViewProgress(progress);
    }

    public final void updateCircleTarget(int maxTarget) {
        detailsDayButtonsholder.setCircleViewTarget(maxTarget);
    }

    /**
     * Each show method does nothing when the fragment has no host activity, so the update is
     * dropped. Otherwise runOnUiThread runs the update directly if the caller is already on the UI
     * thread, and posts it to that thread if not.
     */
    @Override
    public void showStepChart(ArrayList<BarEntry> barEntries) {
        if (null != getHostActivity()) {
            getHostActivity().runOnUiThread(() -> updateStepChart(barEntries));
        }
    }

    @Override
    public void showCircleTarget(int target) {
        if (null != getHostActivity()) {
            getHostActivity().runOnUiThread(() -> updateCircleTarget(target));
        }
    }

    @Override
    public void showSteps(long steps) {
        if (null != getHostActivity()) {
            getHostActivity().runOnUiThread(() -> updateSteps(steps));
        }
    }

    @Override
    public void showStepGraph(String[] labels, int dayOfWeek) {
        if (null != getHostActivity()) {
            getHostActivity().runOnUiThread(() -> updateStepGraph(labels, dayOfWeek));
        }
    }

    @Override
    public void showCircleProgress(int progress) {
        if (null != getHostActivity()) {
            getHostActivity().runOnUiThread(() -> updateCircleProgress(progress));
        }
    }

    @Override
    public void showCalories(long calories) {
        if (null != getHostActivity()) {
            getHostActivity().runOnUiThread(() -> updateCalories(calories));
        }
    }
}
