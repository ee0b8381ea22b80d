/*
 * Serves the activity detail pages. addTab records a type and title at the next position and
 * creates one fragment for each type 0 to 3, and getItem maps a position to its type and returns
 * that type's fragment. tabTypes and titles are parallel lists indexed by position, while
 * fragments is keyed by type, so a repeated type shares one fragment instance. Clicks reported by
 * the sum-up fragment are passed on to the OnTabClickListener.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.splits.SplitsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats.StatsFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup.SumUpFragment;
import com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.zones.ZonesFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.collection.SparseArrayCompat;

public class SportsPagerAdapter extends FragmentPagerAdapter {
    public static final String TAG = "a";

    public final List<Integer> tabTypes = new ArrayList<>();
    public final SparseArrayCompat<Fragment> fragments = new SparseArrayCompat<>();
    public final List<String> titles = new ArrayList<>();
    public TabLayout tabLayout;

    public OnTabClickListener listener;

    public SportsPagerAdapter(FragmentManager fm, TabLayout tabLayout, OnTabClickListener listener) {
        super(fm);

        this.tabLayout = tabLayout;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return tabTypes.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        int tabType = getTabType(position);
        // A type for which addTab created no fragment gives null here.
        return fragments.get(tabType);
    }

    public void addTab(int tabType, String label) {
        tabTypes.add(tabType);

        // Types outside 0 to 3 still get a position and a title, but no fragment.
        switch (tabType) {
            case 0:
                SumUpFragment overviewFragment = new SumUpFragment();
                // The sum-up fragment reports a clicked tab type, which is forwarded through
                // notifyTabClick.
                overviewFragment.setListener(clickedTab -> notifyTabClick(clickedTab));
                fragments.put(tabType, overviewFragment);
                break;
            case 1:
                fragments.put(tabType, new StatsFragment());
                break;
            case 2:
                fragments.put(tabType, new SplitsFragment());
                break;
            case 3:
                fragments.put(tabType, new ZonesFragment());
                break;
        }

        titles.add(label);
    }

    public int getTabType(int tabIndex) {
        return tabTypes.get(tabIndex);
    }

    public final void notifyTabClick(int tabType) {
        if (listener != null) {
            listener.onTabClick(tabType);
        }
    }

    public void clearTabs() {
        // All three collections are cleared together, so positions, titles and fragments stay in
        // step.
        tabLayout.removeAllTabs();

        tabTypes.clear();
        fragments.clear();
        titles.clear();
    }

    public void refreshFirstTab() {
        try {
            // Assumes position 0 holds a SumUpFragment; any other type, an empty adapter or a
            // missing fragment raises an exception that is only logged.
            SumUpFragment overviewFragment = (SumUpFragment) getItem(0);
            overviewFragment.scrollToRecordsArea();
        } catch (Exception e) {
            Logger.logError(TAG, "", e);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int tabType);
    }

}
