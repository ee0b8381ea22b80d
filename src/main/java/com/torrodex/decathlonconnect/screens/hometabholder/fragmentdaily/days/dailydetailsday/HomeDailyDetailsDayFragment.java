package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodday.DayDetailsPeriodDayFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear.DayDetailsPeriodWeekMonthYearFragment;
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails;

import java.util.Calendar;

import unnamed.BaseFragment;
import unnamed.SelectedDateHolder;
import unnamed.DashboardPage;
import unnamed.DashboardViewContract;
import unnamed.DailyDetailsPeriodFragment;
import unnamed.HomeDailyDetailsDayPresenter;
import unnamed.HomeDailyDetailsDayView;
import unnamed.HomeDailyDetailsDayViewModel;
import unnamed.HomePresenter;
import unnamed.PreferencesAppManager;

/**
 * Fragment showing to the user his daily details for a day.
 *
 * A tab bar selects the period fragment that is displayed.
 */
public class HomeDailyDetailsDayFragment extends BaseFragment implements HomeDailyDetailsDayView, DashboardPage {

    public static final String TAG = HomeDailyDetailsDayFragment.class.getSimpleName();

    /**
     * View ViewModel.
     */
    public final HomeDailyDetailsDayViewModel viewModel = new HomeDailyDetailsDayViewModel();
    /**
     * {@link HomeDailyDetailsDayPresenter} for the current View.
     */
    public HomeDailyDetailsDayPresenter presenter;
    /**
     * Information system of settings of the application.
     */
    public PreferencesAppManager settings;

    // Views References
    /**
     * Linear layout used to host other details fragments.
     */
    @BindView(R.id.linearlayout_home_dailydetail_day_content)
    LinearLayout linearlayoutHomeDailydetailDayContent;
    /**
     * Tab bar used to set the displaying period.
     */
    @BindView(R.id.tabbar_home_dailydetail_day_tabs)
    DecathlonConnectTabBarDailyDetails tabbarHomeDailydetailDayTabs;

    // Internal members
    /**
     * Period fragment currently displayed.
     */
    public DailyDetailsPeriodFragment periodFragment;

    /**
     * Displays selected daily detail period fragment.
     *
     * @param period Period to display.
     */
    private void showPeriodForTab(Integer period) {
        // When the tab bar is bound and shows another position, the tab bar is moved first and the
        // fragment is swapped only once the selection matches. With no tab bar the fragment is
        // swapped at once. Positions: 0 year, 1 week, 2 month, 3 day; any other value shows
        // nothing.
        if (null == tabbarHomeDailydetailDayTabs || tabbarHomeDailydetailDayTabs.getCurrentPosition() == period) {
            switch (period) {
                case 0:
                    showYearPeriod();
                    break;
                case 1:
                    showWeekPeriod();
                    break;
                case 2:
                    showMonthPeriod();
                    break;
                case 3:
                    showDayPeriod();
                    break;
                default:
            }
        } else {
            // Selecting the tab is expected to feed back into the selected period, which calls
            // this method again with a matching position.
            tabbarHomeDailydetailDayTabs.selectPeriod(period);
        }
    }

    /**
     * Shows Daily details - Day fragment.
     */
    private void showDayPeriod() {
        // Each call creates a fresh fragment and replaces whatever the content layout hosted, so
        // periodFragment always points at the one last shown.
        periodFragment = new DayDetailsPeriodDayFragment();

        // Displays the period fragment
        getChildFragmentManager().beginTransaction()
                .replace(linearlayoutHomeDailydetailDayContent.getId(), periodFragment)
                .commit();
    }

    /**
     * Shows Daily details - Week fragment.
     */
    private void showWeekPeriod() {
        periodFragment = new DayDetailsPeriodWeekMonthYearFragment();
        // The bundle value matches the tab position, so week passes 1 and opens with the week
        // selection.
        periodFragment.setArguments(createPeriodArguments(1));

        // Displays the period fragment
        getChildFragmentManager().beginTransaction()
                .replace(linearlayoutHomeDailydetailDayContent.getId(), periodFragment)
                .commit();
    }

    /**
     * Shows Daily details - Month fragment.
     */
    private void showMonthPeriod() {
        // Month passes 2, the same number as its tab position.
        periodFragment = new DayDetailsPeriodWeekMonthYearFragment();
        periodFragment.setArguments(createPeriodArguments(2));

        // Displays the period fragment
        getChildFragmentManager().beginTransaction()
                .replace(linearlayoutHomeDailydetailDayContent.getId(), periodFragment)
                .commit();
    }

    /**
     * Shows Daily details - Year fragment.
     */
    private void showYearPeriod() {
        // Year passes 0, the same number as its tab position.
        periodFragment = new DayDetailsPeriodWeekMonthYearFragment();
        periodFragment.setArguments(createPeriodArguments(0));

        // Displays the period fragment
        getChildFragmentManager().beginTransaction()
                .replace(linearlayoutHomeDailydetailDayContent.getId(), periodFragment)
                .commit();
    }

    /**
     * Creates the arguments to use in the create of the days details period.
     *
     * @param periodDefaultSelection Period default on the display of fragment.
     * @return bundle with the arguments.
     */
    public final Bundle createPeriodArguments(int periodDefaultSelection) {
        // Only one int is stored, read back by the period fragment under the same key string; both
        // sides must keep that key identical.
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_ARGUMENT_KEY_NIGHTPERIODTYPE", periodDefaultSelection);
        return args;
    }

    // Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((DecathlonConnectApplication) getHostActivity().getApplication()).getApplicationComponent().inject(this);
        presenter.attachView(this);

        if (null != getArguments()) {
            // Without arguments the retry limit is left unchanged; with arguments but no value
            // under this key it becomes 3.
            HomePresenter.setRetryLimit(getArguments().getInt("com.torrodex.decathlonconnect.extra.DASHBOARD_VIEW", 3));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_home_dailydetails_day, container, false);
        ButterKnife.bind(this, view);

        // The observer is tied to the view lifecycle, so period changes stop reaching
        // showPeriodForTab once the view is destroyed and resume with a new view.
        viewModel.getSelectedPeriod().observe(this.getViewLifecycleOwner(), this::showPeriodForTab);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        presenter.start();
    }

    @Override
    public void updatePosition(int period) {
    }

    @Override
    public void onDateChanged() {
        // The refresh is forwarded only to the period fragment currently shown.
        updateUi();
    }

    @Override
    public void updateUi() {
        Logger.debug(TAG, "DailyDetails updateUi");
        // Null until the first period has been shown, so early refreshes are dropped.
        if (null != periodFragment) {
            periodFragment.reloadData();
        }
    }

    @Override
    public void setupTabBar() {
        tabbarHomeDailydetailDayTabs.setTabBarListener(new DecathlonConnectTabBarDailyDetails.TabBarListener() {
            @Override
            public void onPeriodClicked(int period) {
                // Resets the date to the current date
                SelectedDateHolder.getInstance().setDate(Calendar.getInstance().getTime());
            }

            @Override
            public void onPeriodChanged(int period) {
                // The parent fragment must be the dashboard, or this cast throws.
                final DashboardViewContract parentFragment = (DashboardViewContract) getParentFragment();
                // The view model is updated first so the local period fragment swaps before the
                // parent is told about the new period.
                getViewModel(HomeDailyDetailsDayFragment.this).setSelectedPeriod(period);
                parentFragment.onDisplayModeChanged(period);
                parentFragment.updateChildPages(period);
            }
        });
    }

    @Override
    public void showPeriod(int period) {
        // Only the periods 1 to 3 are selected in the tab bar
        if (period == 1 || period == 2 || period == 3) {
            tabbarHomeDailydetailDayTabs.selectPeriod(period);
        }
    }

    /**
     * Gets the View model of the fragment.
     *
     * @param homeDailyDetailsDayFragment Fragment owning the view model.
     * @return the view model of the fragment.
     */
    public static HomeDailyDetailsDayViewModel getViewModel(HomeDailyDetailsDayFragment homeDailyDetailsDayFragment) {
        return homeDailyDetailsDayFragment.viewModel;
    }
}
