/*
 * Shows body measurements for a week, month or year period as a line graph above a row of measure
 * buttons, and sends user input to an injected presenter. onCreateView binds the views, injects
 * dependencies and attaches itself to the presenter. It then gives the presenter the period from
 * the arguments and the measure from the shared view model. Each start passes the singleton
 * selected date to the presenter, and onMeasurementsLoaded and showGraph put results into the
 * buttons and the graph.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.HomeBodyDetailsActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.HomeBodyDetailsFragment;
import com.torrodex.decathlonconnect.views.dailydetails.bodyholder.DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder;
import com.torrodex.decathlonconnect.views.graphs.linegraph.BodyLineGraph;

import java.util.Date;

import unnamed.BodyFragment;
import unnamed.BodyMeasurements;
import unnamed.BodyViewModel;
import unnamed.BodyChartData;
import unnamed.BodyDetailsCallbacks;
import unnamed.BodyDetailsPresenter;
import unnamed.SelectedDateHolder;
import unnamed.ProgressListener;

/**
 * Fragment supporting common base functions for Body details screen
 * Used for the weekly/monthly/yearly screen variants
 * */
public class BodyDetailsPeriodWeekMonthYearFragment
        extends BodyFragment
        implements BodyDetailsCallbacks, BodyLineGraph.OnClickValueListener, ProgressListener {

    /**
     * Filled by ButterKnife.bind in onCreateView; null before that and after unbind.
     */
    @BindView(R.id.bodyButtonHolder)
    DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder bodyButtonHolder;
    @BindView(R.id.body_line_graph)
    BodyLineGraph bodyLineGraph;

    /**
     * Set by the application component's injection in onCreateView.
     */
    public BodyDetailsPresenter presenter;

    /**
     * Given through setViewModel; onCreateView skips the measure setup while it is still null.
     */
    public BodyViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_dailydetails_body_periodweekmonthyear, container, false);

        // Views are bound first, so the holder and the graph are non-null for the calls below.
        ButterKnife.bind(this, view);

        ((DecathlonConnectApplication) getHostActivity().getApplication()).getAppComponent().inject(this);

        // Attaching must come before setPeriod and setMeasureType, which may call back into
        // this view.
        this.presenter.attachView(this);

        // Bundle.getInt gives 0 when the key is missing, and getArguments must be non-null here.
        int period = getArguments().getInt("FRAGMENT_ARGUMENT_KEY_BODYPERIODTYPE");
        this.presenter.setPeriod(period);

        // These direct calls set the current measure without a reload; later changes go through
        // selectMeasure, which also reloads.
        if (viewModel != null) {
            bodyButtonHolder.setSelectedMeasure(viewModel.getSelectedMeasure().getValue());
            presenter.setMeasureType(viewModel.getSelectedMeasure().getValue());

            viewModel.getSelectedMeasure().observe(getViewLifecycleOwner(), this::selectMeasure);
        }

        // Listeners are set last, so button and point taps route to this fragment's callbacks.
        bodyButtonHolder.setListener(this);
        bodyLineGraph.setOnClickValueListener(this);

        return view;
    }

    /**
     * Selects the given measure
     *
     * @param measure measure value
     */
    private void selectMeasure(Integer measure) {
        this.presenter.setMeasureType(measure);
        bodyButtonHolder.setSelectedMeasure(measure);
        // Reload runs after the new measure type is set, so the presenter works with that type.
        this.presenter.reload();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Every start re-reads the selected date, so a date changed while this fragment was
        // stopped is picked up.
        this.updateDate();
    }

    @Override
    public void onWeekSelected() {
        // Tab index 1 is the month tab of the tab bar (0 year, 1 month, 2 week, 3 day); both a
        // parent fragment and a host activity can receive the request.
        if (getParentFragment() != null && getParentFragment() instanceof HomeBodyDetailsFragment)
            ((HomeBodyDetailsFragment)(getParentFragment())).onTabSelected(1);
        if (getHostActivity() != null && getHostActivity() instanceof HomeBodyDetailsActivity)
            ((HomeBodyDetailsActivity)(getHostActivity())).onTabSelected(1);
    }

    @Override
    public void onMonthSelected() {
        if (getParentFragment() != null && getParentFragment() instanceof HomeBodyDetailsFragment)
            ((HomeBodyDetailsFragment)(getParentFragment())).onTabSelected(2);
            // This if is not nested despite its indent: it runs whether or not the parent matched,
            // so both the parent and the host may receive tab 2.
            if (getHostActivity() != null && getHostActivity() instanceof HomeBodyDetailsActivity)
                ((HomeBodyDetailsActivity)(getHostActivity())).onTabSelected(2);
    }

    @Override
    public void onYearSelected() {
        if (getParentFragment() != null && getParentFragment() instanceof HomeBodyDetailsFragment)
            ((HomeBodyDetailsFragment)(getParentFragment())).onTabSelected(3);
            if (getHostActivity() != null && getHostActivity() instanceof HomeBodyDetailsActivity)
                ((HomeBodyDetailsActivity)(getHostActivity())).onTabSelected(3);
    }

    @Override
    public void setProgress(int measureIndex) {
        // viewModel is not checked for null here, so setViewModel must have been called first.
        viewModel.updateMeasure(measureIndex);
    }

    @Override
    public void onPointClick(int tapIndex) {
        // The graph's tapped index goes to the presenter unchanged.
        presenter.selectPosition(tapIndex);
    }

    @Override
    public void setViewModel(BodyViewModel mainViewModel) {
        this.viewModel = mainViewModel;
    }

    @Override
    public void onMeasurementsLoaded(BodyMeasurements measures,
                                     int measurementIndex,
                                     int measurementPeriod) {
        // Period and index arrive in the opposite order from the one bindMeasurements takes.
        this.bodyButtonHolder.bindMeasurements(measures, measurementPeriod, measurementIndex);
    }

    @Override
    public void showGraph(BodyChartData dataSet) {
        bodyLineGraph.setData(dataSet);
    }

    @Override
    public void updateDate() {
        // The date comes from the SelectedDateHolder singleton, not from this fragment's own
        // state.
        Date currentDate = SelectedDateHolder.getInstance().getDate();
        this.presenter.onDateSelected(currentDate);
    }

    @Override
    public void updateUi() {
        // UI updates reuse the date path, so they resend the current selected date.
        updateDate();
    }

}
