/*
 * Activity for the night details screen. Its view binding is inflated lazily on first access. The
 * tab bar, date bar and toolbar from that binding go to the base class before super.onCreate; then
 * the presenter is initialised, the content is set and the selected-tab LiveData is observed. Each
 * tab value either moves the tab bar to that tab, or, once the bar already shows it, replaces the
 * content with a period fragment (0 to 2) or the night fragment (3). currentFragment tracks
 * whichever fragment was shown last, so updateUi can reload it.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodnight.NightDetailsPeriodNightFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear.NightDetailsPeriodWeekMonthYearFragment;
import com.torrodex.decathlonconnect.views.navigation.datenavigationbar.DecathlonConnectDateNavigationBar;
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

import kotlin.LazyThreadSafetyMode;

import unnamed.BaseNightPeriodFragment;
import unnamed.DailyDetailsBaseActivity;
import unnamed.FunctionObserver;
import kotlin.jvm.functions.Function1;
import unnamed.HomeDailyDetailsNightBinding;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class HomeDailyDetailsNightActivity extends DailyDetailsBaseActivity {

    /**
     * NONE means no locking, so the binding must only be read from one thread. Here the first read
     * is in onCreate.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ActivityBindingFactory(this));

    public final String tag = HomeDailyDetailsNightActivity.class.getSimpleName();

    /**
     * Null until the first tab value is handled, and updateUi does nothing while it is null.
     */
    public BaseNightPeriodFragment currentFragment;

    public final HomeDailyDetailsNightBinding getBinding() {
        return (HomeDailyDetailsNightBinding) binding.getValue();
    }

    @Override
    public void updateUi() {
        Logger.debug(tag, "DailyDetailsNight updateUi");
        BaseNightPeriodFragment currentFragment = this.currentFragment;
        if (currentFragment != null) {
            currentFragment.loadData();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reading getBinding() here inflates the layout. The three views are handed over before
        // super.onCreate runs, so they are already set while the base class's onCreate executes.
        DecathlonConnectTabBarDailyDetails tabBar = getBinding().tabBar;
        setTabBar(tabBar);
        DecathlonConnectDateNavigationBar dateNavigationBar = getBinding().dateNavigationBar;
        setDateNavigationBar(dateNavigationBar);
        DecathlonConnectToolbarCenterTitle toolbar = getBinding().toolbar;
        setToolbar(toolbar);

        super.onCreate(savedInstanceState);
        setToolbarTitle(R.string.settings_section_goals_sleep);
        getMPresenter().init();
        HomeDailyDetailsNightBinding activityBinding = getBinding();
        setContentView(activityBinding.getRoot());
        activityBinding.dateNavigationBar.applyDarkTheme();

        LiveData selectedTabData = getCallbacks().getSelectedPosition();

        final class SelectedTabHandler extends Lambda implements Function1 {
            public final void onSelectedTabChanged(Integer selectedTab) {
                int currentPosition = HomeDailyDetailsNightActivity.this.getTabBar().getCurrentPosition();
                // The fragment is swapped only when the value matches the bar's position. For
                // example, value 2 with the bar on 1 only moves the bar. Value 2 with the bar on 2
                // shows a period fragment with argument 2.
                if (selectedTab == null || currentPosition != selectedTab) {
                    HomeDailyDetailsNightActivity.this.getTabBar().selectPeriod(selectedTab);
                } else {
                    switch (selectedTab) {
                        case 0:
                            showPeriodFragment(0);
                            break;
                        case 1:
                            showPeriodFragment(1);
                            break;
                        case 2:
                            showPeriodFragment(2);
                            break;
                        case 3:
                            showNightFragment();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public Object invoke(Object value) {
                onSelectedTabChanged((Integer) value);
                return Unit.INSTANCE;
            }

            SelectedTabHandler() {
                super(1);
            }
        }

        // The activity is the lifecycle owner, so tab values arrive only while it is active, and
        // the observer is removed when it is destroyed.
        selectedTabData.observe(this, new FunctionObserver(new SelectedTabHandler()));
    }

    public final void showNightFragment() {
        NightDetailsPeriodNightFragment fragment = new NightDetailsPeriodNightFragment();
        getSupportFragmentManager().beginTransaction().replace(getBinding().contentContainer.getId(), fragment).commit();
        // The field is updated right after commit(), which schedules the replacement. It does not
        // wait for the replacement to run.
        currentFragment = fragment;
    }

    public final void showPeriodFragment(Integer period) {
        NightDetailsPeriodWeekMonthYearFragment fragment = new NightDetailsPeriodWeekMonthYearFragment();
        if (period != null) {
            period.intValue();
            // A null period leaves the fragment without arguments. Otherwise the value is stored
            // under the same key that the period fragments read.
            fragment.setArguments(createPeriodArguments(period));
        }

        getSupportFragmentManager().beginTransaction().replace(getBinding().contentContainer.getId(), fragment).commit();
        currentFragment = fragment;
    }

    private Bundle createPeriodArguments(int period) {
        Bundle arguments = new Bundle();
        arguments.putInt("FRAGMENT_ARGUMENT_KEY_NIGHTPERIODTYPE", period);
        return arguments;
    }
}
