/*
 * Shows sleep statistics for a week, month or year as a stacked bar chart with a summary holder.
 * onCreateView binds the views, builds the component to inject the presenter, and passes the
 * period type from the arguments to the presenter. onStart and onResume load data for the shared
 * selected date. The presenter then calls back through the view interface with labels, bars and
 * summary values. A tapped bar is sent to the presenter, and the onWeek, onMonth and onYearPeriod
 * methods pass a tab index to whichever parent fragment or activity hosts this fragment.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightActivity;
import com.torrodex.decathlonconnect.views.dailydetails.nightholder.DecathlonConnectNightDetailsWeekMonthYearHolder;
import com.torrodex.decathlonconnect.views.graphs.StatStackedBarGraph;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Date;

import unnamed.ComponentBaseActivity;
import unnamed.BaseNightPeriodFragment;
import androidx.core.content.ContextCompat;
import unnamed.NightDetailsPeriodWeekMonthYearModule;
import unnamed.NightDetailsPeriodWeekMonthYearView;
import unnamed.PeriodDetailsPresenter;
import unnamed.PeriodTabHost;
import unnamed.PeriodWeekMonthYearInjector;
import unnamed.PreferencesAppManager;
import unnamed.SelectedDateHolder;
import unnamed.SleepStageSection;

public class NightDetailsPeriodWeekMonthYearFragment extends BaseNightPeriodFragment implements NightDetailsPeriodWeekMonthYearView {


    /**
     * Resolved in onCreateView and used as the colour of the placeholder bars in the three label
     * methods.
     */
    public int accentColor;
    @BindView(R.id.statstackedbargraph_home_dailydetails_night_periodweekmonthyear_graph)
    StatStackedBarGraph nightWeekMonthYearGraph;

    @BindView(R.id.dktcdailydetailsnight_weekmonthyear)
    DecathlonConnectNightDetailsWeekMonthYearHolder weekmonthyearHolder;




    @BindView(R.id.bt_sleep_more_infos)
    ConstraintLayout clBtnMoreInfo;

    /**
     * Opens the sleep-stage explanation dialog under the tag "more_info".
     */
    private void showMoreInfo(View view){
        new SleepStageSection().show(getParentFragmentManager(), "more_info");
    }



    /**
     * Set by the component in onCreateView, not in onCreate, so it is null before the view is
     * created.
     */
    public PeriodDetailsPresenter presenter;

    public PreferencesAppManager dataFormatter;

    //===============================================
    // LifeCycleMethods
    //===============================================

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // Get the view
        View result = inflater.inflate(R.layout.fragment_home_dailydetails_night_periodweekmonthyear, container, false);

        // Views injection
        ButterKnife.bind(this, result);

        // Inject DI
        PeriodWeekMonthYearInjector graph = NightDetailsPeriodWeekMonthYearComponent.builder().setAppComponent(((ComponentBaseActivity) getHostActivity()).getComponent())
                .setFragmentModule(new NightDetailsPeriodWeekMonthYearModule(this))
                .build();
        // Injection runs after ButterKnife.bind and before setPeriodType, which is the first use
        // of the presenter.
        graph.injectMembers(this);

        // Requires an arguments bundle; if the key is absent, getInt returns 0.
        int nightPeriodType = getArguments().getInt("FRAGMENT_ARGUMENT_KEY_NIGHTPERIODTYPE");
        this.presenter.setPeriodType(nightPeriodType);

        accentColor = ContextCompat.getColor(getContext(), R.color.decathlonconnect_blue_084C80);

        clBtnMoreInfo.setOnClickListener(this::showMoreInfo);
        return result;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing stops the presenter; the next onResume calls loadData again.
        this.presenter.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // On a fresh start, onStart and then onResume both call loadData, so the presenter gets
        // two load requests; after a pause only this one runs.
        loadData();

    }

    @Override
    public void onStart() {
        super.onStart();
        loadData();
    }

    @Override
    public void showSummary(int color, String time, String awakening, String awakeningTime, String deepSleepPercentage) {
        // Only the four strings are passed to the holder.
        weekmonthyearHolder.bindValues(time,awakening,awakeningTime,deepSleepPercentage);
    }

    @Override
    public void showBarChart(final ArrayList<BarEntry> values) {

        // Skips drawing once the fragment is detached, because the colour lookups below need the
        // host activity as a context.
        if(getHostActivity() == null || !isAdded()) return;

        int asleep = ContextCompat.getColor(getHostActivity(),R.color.vtmn_green100);
        int midSleep = ContextCompat.getColor(getHostActivity(),R.color.vtmn_blue200);
        int deepSleep = ContextCompat.getColor(getHostActivity(),R.color.vtmn_yellow100);

        // selectPeriod is passed as the bar-click callback, and the three stage colours are passed
        // in asleep, mid and deep order.
        nightWeekMonthYearGraph.addDataSet(-1,
                values,
                false,
                midSleep,
                this.dataFormatter.getUnitSystem(),
                this::selectPeriod,
                asleep,
                midSleep,
                deepSleep);
    }

    @Override
    public void showWeekLabels(String[] labels) {
        // Week uses setBarStyle with extra arguments and flags the labels with true; month and
        // year use setBarStyleColor with widths 0.5 and 0.3 and pass false.
        nightWeekMonthYearGraph.setBarStyle(0.2f, 10, Color.WHITE);
        nightWeekMonthYearGraph.setLabels(labels, true);
        // One empty placeholder bar is drawn per label, so a 7-label array gives 7 accent-coloured
        // bars before any data arrives.
        nightWeekMonthYearGraph.setEmptyData(labels.length, accentColor);
    }

    @Override
    public void showMonthLabels(String[] labels) {
        nightWeekMonthYearGraph.setBarStyleColor(0.5f, Color.WHITE);
        nightWeekMonthYearGraph.setLabels(labels, false);
        nightWeekMonthYearGraph.setEmptyData(labels.length, accentColor);
    }

    @Override
    public void showYearLabels(String[] labels) {
        nightWeekMonthYearGraph.setBarStyleColor(0.3f, Color.WHITE);
        nightWeekMonthYearGraph.setLabels(labels, false);
        nightWeekMonthYearGraph.setEmptyData(labels.length, accentColor);
    }



    @Override
    public void loadData() {

        Date dateSelected = SelectedDateHolder.getInstance().getDate();

        // The period type set in onCreateView decides which span around this date the presenter
        // loads.
        this.presenter.loadDataForPeriod(dateSelected);
    }

    @Override
    public void onWeekPeriod() {
        // Tab 1 is month, 2 is week and 3 is the night (0 is year); both a hosting parent fragment
        // and a hosting activity are told, if present.
        if (getParentFragment() instanceof PeriodTabHost) {
            ((PeriodTabHost) getParentFragment()).selectPeriodTab(1);
        }

        // The activity is notified separately from the parent fragment, so a screen hosted either
        // way gets the index.
        if (getHostActivity() instanceof HomeDailyDetailsNightActivity) {
            ((HomeDailyDetailsNightActivity)getHostActivity()).onTabSelected(1);
        }
    }

    @Override
    public void onMonthPeriod() {
        // The month case passes index 2 to both kinds of host.
        if (getParentFragment() instanceof PeriodTabHost) {
            ((PeriodTabHost)getParentFragment()).selectPeriodTab(2);
        }

        if (getHostActivity() instanceof HomeDailyDetailsNightActivity) {
            ((HomeDailyDetailsNightActivity) getHostActivity()).onTabSelected(2);
        }
    }

    @Override
    public void onYearPeriod() {
        // The year case passes index 3 to both kinds of host.
        if (getParentFragment() instanceof PeriodTabHost) {
            ((PeriodTabHost)getParentFragment()).selectPeriodTab(3);
        }

        if (getHostActivity() instanceof HomeDailyDetailsNightActivity) {
            ((HomeDailyDetailsNightActivity)getHostActivity()).onTabSelected(3);
        }
    }


    //===============================================
    // Privates Methods
    //===============================================

    public final void selectPeriod(int period) {
        // Receives the index of a tapped bar from the graph and forwards it unchanged to the
        // presenter.
        this.presenter.onBarClicked(period);
    }
}
