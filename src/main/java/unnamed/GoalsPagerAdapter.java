/*
 * Supplies the pages of a tabbed pager: one tab when tabMode is 0 and three otherwise, each titled
 * from a string resource. getItem builds a new fragment for each request, gives it an arguments
 * bundle and records it in fragmentCache. getFragmentAt reads that cache and clearFragments
 * empties it. The four-argument constructor leaves dashboardView at 0, and the five-argument one
 * sets it after delegating.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.HomeBodyDetailsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.HomeDailyDetailsDayFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.HomeDailyDetailsNightFragment;

public class GoalsPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public int[] tabTitleIds;
    public int tabMode;
    public int dashboardView;
    /**
     * Filled by getItem, keyed by page position, and emptied by clearFragments.
     */
    public final SparseArray<BaseFragment> fragmentCache;

    public GoalsPagerAdapter(FragmentManager fm, Context context, int tabMode,
                             int dashboardView, DashboardViewContract tabPagerConfig) {
        this(fm, context, tabMode, tabPagerConfig);
        this.dashboardView = dashboardView;
    }

    public GoalsPagerAdapter(FragmentManager fm, Context context, int tabMode,
                             DashboardViewContract tabPagerConfig) {
        super(fm);
        this.context = context;
        this.tabMode = tabMode;

        if (tabMode == 0) {
            this.tabTitleIds = new int[]{R.string.settings_section_goals_activity};
        } else {
            this.tabTitleIds = new int[]{R.string.settings_section_goals_activity,
                    R.string.settings_section_goals_sleep, R.string.nav_tabs_body};
        }
        // The capacity is only a size hint, taken from the tab count.
        fragmentCache = new SparseArray<>(tabTitleIds.length);
    }

    @Override
    public int getCount() {
        return tabTitleIds.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabTitleIds[position]);
    }

    @Override
    public Fragment getItem(int position) {
        // SettingsFragment is the fallback; when tabMode is not 0 it survives only for a position
        // outside 0 to 2, which getCount does not produce.
        Fragment fragment = new SettingsFragment();
        Bundle args = new Bundle();

        if (tabMode == 0) {
            fragment = new ActivityHistoryFragment();
        } else {
            // Only the multi-tab pages get the dashboard view in their arguments; in tabMode 0 the
            // bundle stays empty.
            args.putInt("com.torrodex.decathlonconnect.extra.DASHBOARD_VIEW", dashboardView);
            switch (position) {
                case 0:
                    fragment = new HomeDailyDetailsDayFragment();
                    break;
                case 1:
                    fragment = new HomeDailyDetailsNightFragment();
                    break;
                case 2:
                    fragment = new HomeBodyDetailsFragment();
                    break;
            }
        }
        // Every branch receives a bundle, so these fragments never have null arguments.
        fragment.setArguments(args);
        ((SparseArray) fragmentCache).put(position, fragment);
        return fragment;
    }

    public void clearFragments() {
        fragmentCache.clear();
    }

    public BaseFragment getFragmentAt(int position) {
        return fragmentCache.get(position);
    }
}
