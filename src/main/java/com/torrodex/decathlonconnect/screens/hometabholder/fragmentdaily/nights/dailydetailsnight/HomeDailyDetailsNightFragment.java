/*
 * Night tab of a dashboard parent fragment. onCreate injects it from the app component and
 * attaches the presenter. onCreateView observes the selected tab in a view model owned by the
 * parent fragment. The tab bar listener resets the shared date on a click. On a period change it
 * notifies the parent, stores the tab in the view model and asks the parent to update its pages.
 * The observed value then either moves the tab bar or swaps the child: 0 month, 1 week, 2 year, or
 * 3 night. currentChildFragment records the child so that refresh can reload it.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.application.DecathlonConnectApplication;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodnight.NightDetailsPeriodNightFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear.NightDetailsPeriodWeekMonthYearFragment;
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails;

import java.util.Calendar;

import unnamed.BaseNightFragment;
import unnamed.BaseNightPeriodFragment;
import unnamed.DailyDetailsNightPresenter;
import unnamed.DailyDetailsNightView;
import unnamed.DailyDetailsNightViewModel;
import unnamed.DailyDetailsTabListener;
import unnamed.HomePresenter;
import unnamed.DashboardViewContract;
import unnamed.SelectedDateHolder;

public class HomeDailyDetailsNightFragment extends BaseNightFragment implements DailyDetailsNightView, DailyDetailsTabListener {

    @BindView(R.id.tabbar_home_dailydetail_night_tabs)
    DecathlonConnectTabBarDailyDetails tabbarHomeDailydetailNightTabs;

    @BindView(R.id.linearlayout_home_dailydetail_night_content)
    LinearLayout linearlayoutHomeDailydetailNightContent;

    public DailyDetailsNightPresenter presenter;
    // --------------------------------------------------------------------------------------
    // Fields
    // --------------------------------------------------------------------------------------
    public BaseNightPeriodFragment currentChildFragment;
    /**
     * Shared with the other pages of the same parent fragment, because the provider is created
     * with the parent as owner.
     */
    public DailyDetailsNightViewModel viewModel;

    // --------------------------------------------------------------------------------------
    // DailyDetailsScreen
    // --------------------------------------------------------------------------------------
    @Override
    public void showTab(int selectedTab) {
        // Only indexes 1 to 3 reach the tab bar. Index 0 and any other value are ignored.
        switch (selectedTab) {
        case 1:
            tabbarHomeDailydetailNightTabs.selectPeriod(selectedTab);
            break;
        case 2:
            tabbarHomeDailydetailNightTabs.selectPeriod(selectedTab);
            break;
        case 3:
            tabbarHomeDailydetailNightTabs.selectPeriod(selectedTab);
            break;
        default:
            break;
        }
    }

    @Override
    public void onTabChanged(int position) {
    }

    @Override
    public void setupTabListener() {
        tabbarHomeDailydetailNightTabs.setTabBarListener(new DecathlonConnectTabBarDailyDetails.TabBarListener() {
            @Override
            public void onPeriodClicked(int selectedPeriod) {
                // Any period click resets the process-wide selected date to the current time.
                SelectedDateHolder.getInstance().setDate(Calendar.getInstance().getTime());
            }

            @Override
            public void onPeriodChanged(int selectedPeriod) {
                ((DashboardViewContract) getParentFragment()).onDisplayModeChanged(selectedPeriod);
                // The view model is updated between the two parent notifications. The parent must
                // be the dashboard (DashboardViewContract), or the cast fails.
                viewModel.setSelectedTab(selectedPeriod);
                ((DashboardViewContract) getParentFragment()).updateChildPages(selectedPeriod);
            }

        });
    }

    // --------------------------------------------------------------------------------------
    // Fragment Life cycle
    // --------------------------------------------------------------------------------------
    @Override
    public void onRefresh() {
        updateUi();
    }

    @Override
    public void updateUi() {
        // Copying the field to a local variable means the null check and the call act on the same
        // reference.
        BaseNightPeriodFragment currentChildFragment = this.currentChildFragment;
        if (currentChildFragment != null) {
            currentChildFragment.loadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) getHostActivity().getApplication()).getAppComponent().inject(this);
        presenter.attachView(this);
        if (getArguments() != null) {
            // HomePresenter.setRetryLimit is static, so this value affects every HomePresenter. It
            // is 3 when the extra is absent, and the call is skipped entirely when there are no
            // arguments.
            HomePresenter.setRetryLimit(getArguments().getInt("com.torrodex.decathlonconnect.extra.DASHBOARD_VIEW", 3));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_home_dailydetails_night, container, false);
        ButterKnife.bind(this, root);

        // getParentFragment() must be non-null. The same owner returns the same
        // DailyDetailsNightViewModel instance, which is how this page and its parent share the
        // selected tab.
        ViewModelProvider viewModelProvider = new ViewModelProvider(getParentFragment());
        viewModel = viewModelProvider.get(DailyDetailsNightViewModel.class);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not add a second observer.
        viewModel.getSelectedTab().observe(getViewLifecycleOwner(), this::onTabSelected);

        return root;
    }

    private void onTabSelected(Integer selectedTab) {
        // A null tab bar falls through to the switch. The child for index 0 is the month fragment,
        // while the period argument still equals the tab index.
        if (tabbarHomeDailydetailNightTabs != null && tabbarHomeDailydetailNightTabs.getCurrentPosition() != selectedTab) {
            tabbarHomeDailydetailNightTabs.selectPeriod(selectedTab);
        } else {
            switch (selectedTab) {
            case 0:
                showMonthFragment();
                break;
            case 1:
                showWeekFragment();
                break;
            case 2:
                showYearFragment();
                break;
            case 3:
                showNightPeriodFragment();
                break;
            default:
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    // --------------------------------------------------------------------------------------
    // UI Handling
    // --------------------------------------------------------------------------------------

    private void showWeekFragment() {
        NightDetailsPeriodWeekMonthYearFragment weekGraphFragment = new NightDetailsPeriodWeekMonthYearFragment();
        // The field is set before commit(), which only schedules the replacement. updateUi can
        // therefore call a child that is not attached yet.
        currentChildFragment = weekGraphFragment;
        weekGraphFragment.setArguments(createPeriodArguments(1));
        getChildFragmentManager().beginTransaction().replace(linearlayoutHomeDailydetailNightContent.getId(), weekGraphFragment).commit();
    }

    private void showNightPeriodFragment() {
        NightDetailsPeriodNightFragment nightPeriodNightFragment = new NightDetailsPeriodNightFragment();
        currentChildFragment = nightPeriodNightFragment;
        // Unlike the period children, the night fragment gets no arguments.
        getChildFragmentManager().beginTransaction().replace(linearlayoutHomeDailydetailNightContent.getId(), nightPeriodNightFragment).commit();
    }

    private void showYearFragment() {
        NightDetailsPeriodWeekMonthYearFragment yearGraphFragment = new NightDetailsPeriodWeekMonthYearFragment();
        currentChildFragment = yearGraphFragment;
        yearGraphFragment.setArguments(createPeriodArguments(2));
        getChildFragmentManager().beginTransaction().replace(linearlayoutHomeDailydetailNightContent.getId(), yearGraphFragment).commit();
    }

    private void showMonthFragment() {
        NightDetailsPeriodWeekMonthYearFragment monthGraphFragment = new NightDetailsPeriodWeekMonthYearFragment();
        currentChildFragment = monthGraphFragment;
        monthGraphFragment.setArguments(createPeriodArguments(0));
        getChildFragmentManager().beginTransaction().replace(linearlayoutHomeDailydetailNightContent.getId(), monthGraphFragment).commit();
    }

    /**
     * Uses the same key that the activity uses for its period fragments.
     */
    private Bundle createPeriodArguments(int period) {
        Bundle arguments = new Bundle();
        arguments.putInt("FRAGMENT_ARGUMENT_KEY_NIGHTPERIODTYPE", period);
        return arguments;
    }

}
