/*
 * Shows a stacked bar graph and a row of distance, steps, calories and activity buttons for one
 * week, month or year period of day data. onCreateView binds the views, builds its component to
 * inject the presenter and the unit provider, and passes the period type from the arguments to the
 * presenter. onStart then hands the presenter the shared selected date, and the presenter runs
 * between onResume and onPause. The presenter calls back through the view methods to set labels,
 * graph data and button values. A tap on a bar goes back to presenter.selectPeriod, and the tab
 * methods notify whichever host is present, a parent HomeDailyDetailsDayFragment or a
 * HomeDailyDetailsDayActivity.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.core.content.ContextCompat;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.HomeDailyDetailsDayActivity;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.HomeDailyDetailsDayFragment;
import com.torrodex.decathlonconnect.views.dailydetails.DecathlonConnectDayDetailsWeekMonthYearButtonsHolder;
import com.torrodex.decathlonconnect.views.graphs.StatStackedBarGraph;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.Date;

import unnamed.CoreComponent;
import unnamed.BasePeriodFragment;
import unnamed.DayDetailsPeriodFragmentModule;
import unnamed.DayDetailsPeriodPresenter;
import unnamed.DayDetailsPeriodView;
import unnamed.PreferencesAppManager;
import unnamed.SelectedDateHolder;

public class DayDetailsPeriodWeekMonthYearFragment extends BasePeriodFragment implements DayDetailsPeriodView {

    public static final String TAG = DayDetailsPeriodWeekMonthYearFragment.class.getSimpleName();

    @BindView(R.id.statstackedbargraph_home_dailydetails_day_periodweekmonthyear_graph)
    StatStackedBarGraph weekMonthYearGraph;

    @BindView(R.id.dktcdailydetailsday_weekmonthyear_buttonsholder)
    DecathlonConnectDayDetailsWeekMonthYearButtonsHolder weekmonthyearDayButtonsholder;

    /**
     * Stays null until injection in onCreateView, so no presenter call may happen before the view
     * is created.
     */
    public DayDetailsPeriodPresenter presenter;
    // --------------------------------------------------------------------------------------
    // Fields
    // --------------------------------------------------------------------------------------
    public PreferencesAppManager systemUnitProvider;

    /**
     * Comes from the argument key read in onCreateView. Bundle.getInt yields 0 when that key is
     * absent.
     */
    public int periodType;
    /**
     * This and the next two colours are resolved once in onCreate. labelColor and secondBarColor
     * always hold the same blue.
     */
    public int firstBarColor;
    public int secondBarColor;
    public int labelColor;

    // --------------------------------------------------------------------------------------
    // DayDetailsPeriodView implementation
    // --------------------------------------------------------------------------------------

    @Override
    public void showDistance(long distanceValue) {
        weekmonthyearDayButtonsholder.setDistanceValue(distanceValue);
    }

    @Override
    public void showSteps(int steps) {
        weekmonthyearDayButtonsholder.setStepsValue(steps);
    }

    @Override
    public void showCalories(long calorieValue) {
        weekmonthyearDayButtonsholder.setCaloriesValue(calorieValue);
    }

    @Override
    public void showActivity(long activityValue) {
        weekmonthyearDayButtonsholder.setActivityValue(activityValue);

    }

    /**
     * Week is index 1 here, month 2 and year 3, for both the parent fragment's showPeriod and the
     * activity's showTab. The two checks run separately, so a host that is neither type gets no
     * call.
     */
    @Override
    public void showWeekTab() {
        if (getParentFragment() != null && getParentFragment() instanceof HomeDailyDetailsDayFragment) {
            ((HomeDailyDetailsDayFragment) getParentFragment()).showPeriod(1);
        }

        if (getHostActivity() != null && getHostActivity() instanceof HomeDailyDetailsDayActivity) {
            ((HomeDailyDetailsDayActivity) getHostActivity()).showTab(1);
        }
    }

    @Override
    public void showMonthTab() {
        if (getParentFragment() != null && getParentFragment() instanceof HomeDailyDetailsDayFragment) {
            ((HomeDailyDetailsDayFragment) getParentFragment()).showPeriod(2);
        }

        if (getHostActivity() != null && getHostActivity() instanceof HomeDailyDetailsDayActivity) {
            ((HomeDailyDetailsDayActivity) getHostActivity()).showTab(2);
        }
    }

    @Override
    public void showYearTab() {
        if (getParentFragment() != null && getParentFragment() instanceof HomeDailyDetailsDayFragment) {
            ((HomeDailyDetailsDayFragment) getParentFragment()).showPeriod(3);
        }

        if (getHostActivity() != null && getHostActivity() instanceof HomeDailyDetailsDayActivity) {
            ((HomeDailyDetailsDayActivity) getHostActivity()).showTab(3);
        }
    }

    @Override
    public void showWeekLabels(String[] labels) {
        // Each label gets one empty bar in labelColor; for example, a 7-label array draws 7 empty
        // slots until showWeekGraph adds data. Week bars are 0.3 wide and year bars 0.5 wide.
        weekMonthYearGraph.setBarWidth(0.3f);
        weekMonthYearGraph.setLabels(labels, false);
        weekMonthYearGraph.setEmptyData(labels.length, labelColor);
    }

    @Override
    public void showMonthLabels(String[] labels) {
        // Month is the only period that sets a black bar style and passes true to setLabels.
        weekMonthYearGraph.setBarStyleColor(0.2f, Color.BLACK);
        weekMonthYearGraph.setLabels(labels, true);
        weekMonthYearGraph.setEmptyData(labels.length, labelColor);
    }

    @Override
    public void showYearLabels(String[] labels) {
        weekMonthYearGraph.setBarWidth(0.5f);
        weekMonthYearGraph.setLabels(labels, false);
        weekMonthYearGraph.setEmptyData(labels.length, labelColor);
    }

    @Override
    public void showWeekGraph(ArrayList<BarEntry> entries, boolean breathingMode) {
        // The fragment may no longer be attached when the data arrives
        if (getHostActivity() != null && isAdded()) {
            Logger.debug(TAG, "Day setGraphDatasWeek");
            // Passes the button holder's current filter, the entries, true for week and month but
            // false for year, the colours and unit system, and selectWeek as the bar-tap callback.
            weekMonthYearGraph.addDataSet(DecathlonConnectDayDetailsWeekMonthYearButtonsHolder.getCurrentFilter(),
                                          entries,
                                          true,
                                          secondBarColor,
                                          systemUnitProvider.getUnitSystem(),
                                          this::selectWeek,
                                          secondBarColor,
                                          firstBarColor);
        }
    }

    @Override
    public void showMonthGraph(ArrayList<BarEntry> entries, boolean breathingMode) {
        // The fragment may no longer be attached when the data arrives
        if (getHostActivity() != null && isAdded()) {
            Logger.debug(TAG, "Day setGraphDatasMonth");
            // Same call as the week graph, except that taps go to selectMonth.
            weekMonthYearGraph.addDataSet(DecathlonConnectDayDetailsWeekMonthYearButtonsHolder.getCurrentFilter(),
                                          entries,
                                          true,
                                          secondBarColor,
                                          systemUnitProvider.getUnitSystem(),
                                          this::selectMonth,
                                          secondBarColor,
                                          firstBarColor);
        }
    }

    @Override
    public void showYearGraph(ArrayList<BarEntry> entries, boolean breathingMode) {
        // The fragment may no longer be attached when the data arrives
        if (getHostActivity() != null && isAdded()) {
            Logger.debug(TAG, "Day setGraphDatasYear");
            // Unlike week and month, the third argument is false here, and taps go to selectYear.
            weekMonthYearGraph.addDataSet(DecathlonConnectDayDetailsWeekMonthYearButtonsHolder.getCurrentFilter(),
                                          entries,
                                          false,
                                          secondBarColor,
                                          systemUnitProvider.getUnitSystem(),
                                          this::selectYear,
                                          secondBarColor,
                                          firstBarColor);

        }
    }

    // --------------------------------------------------------------------------------------
    // Fragment life cycle
    // --------------------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getHostActivity() must already be non-null here, because both colour lookups use it as
        // the Context.
        firstBarColor = ContextCompat.getColor(getHostActivity(), R.color.decathlonconnect_blue_1ED9D1);
        labelColor = secondBarColor = ContextCompat.getColor(getHostActivity(), R.color.decathlonconnect_blue_0082C3);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_dailydetails_day_periodweekmonthyear, container, false);
        ButterKnife.bind(this, root);

        // The component is built each time the view is created. A recreated view therefore gets a
        // new presenter instance, and the old one is left behind.
        CoreComponent appComponent = ((DecathlonConnectApplication) getHostActivity().getApplication()).getAppComponent();
        DayDetailsPeriodWeekMonthYearComponent.newBuilder().setParentComponent(appComponent).setFragmentModule(new DayDetailsPeriodFragmentModule(this)).build().inject(this);

        // getArguments() must be non-null. The hosts shown elsewhere in this code use this same
        // key when they create period fragments.
        periodType = getArguments().getInt("FRAGMENT_ARGUMENT_KEY_NIGHTPERIODTYPE");
        presenter.setPeriodType(periodType);
        weekmonthyearDayButtonsholder.setSystemUnit(systemUnitProvider.getUnitSystem());
        // The holder gets the presenter so its buttons can call it directly.
        weekmonthyearDayButtonsholder.setPresenter(presenter);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onStop in onPause, so the presenter only runs while the fragment is in the
        // foreground.
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before onResume, so the presenter already has the period type and the date
        // when start() is called.
        reloadData();
    }

    // --------------------------------------------------------------------------------------
    // UI Callbacks
    // --------------------------------------------------------------------------------------
    public final void selectYear(int startDay) {
        presenter.selectPeriod(startDay);
    }

    public final void selectMonth(int day) {
        presenter.selectPeriod(day);
    }

    public final void selectWeek(int day) {
        presenter.selectPeriod(day);
    }

    @Override
    public void reloadData() {
        // Reads the process-wide selected date on each start, so a date changed on another screen
        // is picked up when this fragment returns.
        Date date = SelectedDateHolder.getInstance().getDate();
        presenter.setDate(date);
    }
}
