/*
 * Shows the same body details as a child fragment inside a dashboard parent. ButterKnife binds the
 * tab bar and the content container in onCreateView, and the fragment's own BodyViewModel decides
 * which child fragment fills the container. Each selected position either moves the tab bar or,
 * once the tab bar already shows it, replaces the child fragment through the child fragment
 * manager. Tab bar period changes go to the parent's DashboardViewContract and into the view
 * model, and data changes are forwarded to the child last shown. The presenter comes from the
 * application component in onCreate and is told when the fragment resumes.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body;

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
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodDay.BodyDetailsPeriodDayFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear.BodyDetailsPeriodWeekMonthYearFragment;
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails;

import java.util.Calendar;

import unnamed.BaseFragment;
import unnamed.BodyFragment;
import unnamed.BodyPresenter;
import unnamed.BodyViewModel;
import unnamed.DailyDetailsListener;
import unnamed.DailyDetailsTabs;
import unnamed.DashboardViewContract;
import unnamed.SelectedDateHolder;
import unnamed.HomePresenter;

public class HomeBodyDetailsFragment extends BaseFragment implements DailyDetailsTabs, DailyDetailsListener {

    public static final String TAG = HomeBodyDetailsFragment.class.getSimpleName();
    /**
     * Filled by ButterKnife.bind in onCreateView and cleared by the generated unbind, so it is
     * null before the view exists.
     */
    @BindView(R.id.tabbar_home_dailydetail_body_tabs)
    DecathlonConnectTabBarDailyDetails tabbarHomeDailyDetailBodyTabs;
    @BindView(R.id.linearlayout_home_dailydetail_body_content)
    LinearLayout linearlayoutHomeDailydetailBodyContent;

    public BodyPresenter presenter;

    public BodyFragment currentFragment;

    /**
     * Created with the fragment and given to every week/month/year child it shows, so they all
     * share one selection state.
     */
    public final BodyViewModel viewModel = new BodyViewModel();

    public HomeBodyDetailsFragment() {
    }

    /**
     * Period 3 path. The day fragment gets no view model and no arguments.
     */
    private void showSummaryFragment() {
        currentFragment = new BodyDetailsPeriodDayFragment();
        // The child fragment manager keeps the page nested in this fragment. replace drops
        // whatever child was in the container, and commit is scheduled rather than run at once.
        getChildFragmentManager()
                .beginTransaction()
                .replace(linearlayoutHomeDailydetailBodyContent.getId(), currentFragment)
                .commit();
    }

    private void showWeekFragment() {
        currentFragment = new BodyDetailsPeriodWeekMonthYearFragment();
        currentFragment.setViewModel(viewModel);
        currentFragment.setArguments(createArguments(1));
        getChildFragmentManager()
                .beginTransaction()
                .replace(linearlayoutHomeDailydetailBodyContent.getId(), currentFragment)
                .commit();
    }

    private void showMonthFragment() {
        currentFragment = new BodyDetailsPeriodWeekMonthYearFragment();
        currentFragment.setViewModel(viewModel);
        currentFragment.setArguments(createArguments(2));
        getChildFragmentManager()
                .beginTransaction()
                .replace(linearlayoutHomeDailydetailBodyContent.getId(), currentFragment)
                .commit();
    }

    /**
     * Period 0 path uses the week/month/year fragment with type 0, not the day fragment.
     */
    private void showDayFragment() {
        currentFragment = new BodyDetailsPeriodWeekMonthYearFragment();
        currentFragment.setViewModel(viewModel);
        currentFragment.setArguments(createArguments(0));
        getChildFragmentManager()
                .beginTransaction()
                .replace(linearlayoutHomeDailydetailBodyContent.getId(), currentFragment)
                .commit();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((DecathlonConnectApplication) getHostActivity().getApplication()).getAppComponent().inject(this);
        presenter.attachView(this);

        if (getArguments() != null) {
            // When arguments exist, their int under this key, or 3 when it is absent, becomes the
            // HomePresenter retry limit. Without arguments the limit is left untouched.
            HomePresenter.setRetryLimit(getArguments().getInt("com.torrodex.decathlonconnect.extra.DASHBOARD_VIEW", 3));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_dailydetails_body, container, false);
        // Binding must happen before the observer is added, because updateTabForPosition uses the
        // bound tab bar and container.
        ButterKnife.bind(this, view);
        viewModel.setDataType(181);
        // Tied to the view lifecycle, so no update reaches the views after onDestroyView. A
        // position that is already set is delivered once the view starts.
        viewModel.getSelectedPosition().observe(getViewLifecycleOwner(), integer -> updateTabForPosition(integer));
        return view;
    }

    public final void updateTabForPosition(Integer integer) {
        // If the tab bar is not bound, this flag stays false and the child fragment is shown
        // directly.
        boolean changeSelectedTab = false;
        if(tabbarHomeDailyDetailBodyTabs != null) {
            // Example: with the tab bar at 1 and a value of 3, only selectPeriod(3) runs. A later
            // 3 with the bar at 3 reaches showSummaryFragment. Values outside 0 to 3 do nothing.
            if(tabbarHomeDailyDetailBodyTabs.getCurrentPosition() != integer) {
                changeSelectedTab = true;
            }
        }
        if(changeSelectedTab) {
            tabbarHomeDailyDetailBodyTabs.selectPeriod(integer);
        }else {
            switch (integer) {
                case 0: {
                    showDayFragment();
                    break;
                }
                case 1: {
                    showWeekFragment();
                    break;
                }
                case 2: {
                    showMonthFragment();
                    break;
                }
                case 3: {
                    showSummaryFragment();
                    break;
                }
            }
        }
    }

    @Override
    public void onTabSelected(int position) {
        // Positions 1 to 3 are passed on to the tab bar; 0 and any other value leave it unchanged.
        switch (position) {
            case 0: {
                break;
            }
            case 1: {
                tabbarHomeDailyDetailBodyTabs.selectPeriod(1);
                break;
            }
            case 2: {
                tabbarHomeDailyDetailBodyTabs.selectPeriod(2);
                break;
            }
            case 3: {
                tabbarHomeDailyDetailBodyTabs.selectPeriod(3);
                break;
            }
        }
    }

    @Override
    public void onDataChanged() {
        updateUi();
    }

    @Override
    public void onPositionChanged(int position) {

    }


    @Override
    public void setupTabBarListener() {
        tabbarHomeDailyDetailBodyTabs.setTabBarListener(new DecathlonConnectTabBarDailyDetails.TabBarListener() {
            @Override
            public void onPeriodClicked(int period) {
                // Tapping any period resets the shared selected date to the current time.
                SelectedDateHolder.getInstance().setDate(Calendar.getInstance().getTime());
            }

            @Override
            public void onPeriodChanged(int period) {
                ((DashboardViewContract) HomeBodyDetailsFragment.this.getParentFragment()).onDisplayModeChanged(period);
                // The parent fragment must be the dashboard (DashboardViewContract), or the casts
                // around this call throw. The display mode changes before the period is stored and
                // the child pages after.
                viewModel.setSelectedPeriod(period);

                ((DashboardViewContract) HomeBodyDetailsFragment.this.getParentFragment()).updateChildPages(period);
            }
        });
    }

    @Override
    public void updateUi() {
        Logger.debug(TAG, "DailyDetails updateUi");
        // currentFragment is null before the first child is shown, so refreshes that arrive
        // earlier are dropped.
        if (currentFragment != null) {
            currentFragment.updateUi();
        }
    }

    /**
     * Used to create fragment with period as argument
     *
     * @param bodyPeriodType period type passed to BodyDetailsPeriodWeekMonthYearFragment.
     * @return return bundle with period type
     */
    private Bundle createArguments(int bodyPeriodType) {
        // Period types used are 0 for day, 1 for week and 2 for month. Each call returns its own
        // bundle.
        Bundle args = new Bundle();
        args.putInt("FRAGMENT_ARGUMENT_KEY_BODYPERIODTYPE", bodyPeriodType);
        return args;
    }


}
