/*
 * Hosts the activity detail pages. It hands its tab bar, date bar and toolbar to the base screen,
 * then follows the selected tab position held in the base screen's callbacks. When that position
 * and the tab bar agree, the content container shows either the day page (position 3) or the
 * shared period page (0 to 2). The page last shown is kept so that a refresh from the base screen
 * reloads only that page.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodday.DayDetailsPeriodDayFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear.DayDetailsPeriodWeekMonthYearFragment;

import unnamed.ActivityHomeDailyDetailsDayBinding;
import unnamed.DailyDetailsBaseActivity;
import unnamed.DailyDetailsPeriodFragment;

/**
 * Screen of the daily activity details opened from the dashboard: the tab bar selects the day or
 * the week / month / year period page shown in the content container, the date bar the date.
 */
public final class HomeDailyDetailsDayActivity extends DailyDetailsBaseActivity {

    public final String tag = HomeDailyDetailsDayActivity.class.getSimpleName();

    public ActivityHomeDailyDetailsDayBinding binding;

    /**
     * Set by both show methods and read by updateUi. It stays null until a tab position first
     * matches the tab bar, so updateUi skips the reload until then.
     */
    public DailyDetailsPeriodFragment currentFragment;

    @Override
    public void updateUi() {
        Logger.debug(tag, "DailyDetailsDay updateUi");
        if (currentFragment != null) {
            currentFragment.reloadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The bars are handed to the base screen before super.onCreate, which reads them.
        binding = ActivityHomeDailyDetailsDayBinding.inflate(getLayoutInflater());
        setTabBar(binding.dayTabs);
        setDateNavigationBar(binding.dateNavigationBar);
        setToolbar(binding.toolbar);

        super.onCreate(savedInstanceState);
        setContentView(binding.getRoot());
        setToolbarTitle(R.string.settings_section_goals_activity);
        // The presenter is started before the tab observer is attached. The observer is tied to
        // this screen's lifecycle, so tab changes arrive only while the screen is active.
        getMPresenter().init();

        LiveData<Integer> selectedTab = getCallbacks().getSelectedPosition();
        selectedTab.observe(this, this::onSelectedTabChanged);
    }

    /**
     * Positions: 0 year, 1 month, 2 week, 3 day. A position the tab bar does not show yet is only
     * forwarded to it; the page is swapped once both agree.
     */
    public final void onSelectedTabChanged(Integer selectedTab) {
        // Example: the position becomes 2 while the bar still shows 3, so only the bar is moved
        // and no page changes here. If 2 arrives while the bar is already at 2, the period page
        // for 2 is shown.
        if (selectedTab == null || getTabBar().getCurrentPosition() != selectedTab) {
            getTabBar().selectPeriod(selectedTab);
        } else if (selectedTab == 3) {
            showDayFragment();
        } else if (selectedTab >= 0 && selectedTab <= 2) {
            showPeriodFragment(selectedTab);
        }
    }

    /**
     * Called by the period pages to move the tab bar (1 month, 2 week, 3 day).
     */
    public void showTab(int tab) {
        onTabSelected(tab);
    }

    public final void showDayFragment() {
        DayDetailsPeriodDayFragment fragment = new DayDetailsPeriodDayFragment();
        // replace removes whatever page is in the container, so only one page is shown and a new
        // instance is created each time.
        getSupportFragmentManager().beginTransaction().replace(binding.dayContent.getId(), fragment).commit();
        currentFragment = fragment;
    }

    public final void showPeriodFragment(int period) {
        DayDetailsPeriodWeekMonthYearFragment fragment = new DayDetailsPeriodWeekMonthYearFragment();
        Bundle arguments = new Bundle();
        // The period page reads 0, 1 or 2 under this key; for the month tab the argument holds 1.
        arguments.putInt("FRAGMENT_ARGUMENT_KEY_NIGHTPERIODTYPE", period);
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction().replace(binding.dayContent.getId(), fragment).commit();
        currentFragment = fragment;
    }
}
