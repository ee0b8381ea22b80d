/*
 * Binds SportDetailsActivity's view fields to views found by id under a source view, and clears
 * them again on unbind. The constructor looks up ten ids and assigns each typed view to its
 * matching field. unbind nulls the same ten fields and works only once per binding.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.tabbar.LockedViewPager;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;
import com.torrodex.decathlonconnect.views.sports.SportSummaryLayout;
import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;


public class SportDetailsActivity_ViewBinding implements Unbinder {
    public SportDetailsActivity target;

    public SportDetailsActivity_ViewBinding(SportDetailsActivity target, View source) {
        this.target = target;

        // Each lookup fails with the quoted field description if the id is missing or the view is
        // not of the given class, so the layout must contain all ten views with these types.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.sport_details_toolbar, "field 'mToolbar'", DecathlonConnectGenericToolbar.class);
        target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.sport_details_tab_layout, "field 'mTabContainer'", TabLayout.class);
        target.fragmentMainHolder = Utils.findRequiredViewAsType(source, R.id.sport_details_main_screen_holder, "field 'fragmentMainHolder'", LinearLayout.class);
        target.summaryLayout = Utils.findRequiredViewAsType(source, R.id.sport_details_summary_layout, "field 'summaryLayout'", SportSummaryLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", ConstraintLayout.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.sport_details_container_map, "field 'mapContainer'", ConstraintLayout.class);
        target.window = Utils.findRequiredViewAsType(source, R.id.window, "field 'window'", LinearLayout.class);
        target.slidingLayout = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingLayout'", SlidingUpPanelLayout.class);
        target.mainContainer = Utils.findRequiredViewAsType(source, R.id.sport_details_main_container, "field 'mainContainer'", ConstraintLayout.class);
        target.tabViewPager = Utils.findRequiredViewAsType(source, R.id.sport_detail_tab_view_pager, "field 'tabViewPager'", LockedViewPager.class);
    }

    @Override
    public void unbind() {
        SportDetailsActivity target = this.target;
        // target is cleared before the fields, so a second unbind throws instead of running the
        // clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the bound views.
        target.mToolbar = null;
        target.mTabContainer = null;
        target.fragmentMainHolder = null;
        target.summaryLayout = null;
        target.root = null;
        target.mapContainer = null;
        target.window = null;
        target.slidingLayout = null;
        target.mainContainer = null;
        target.tabViewPager = null;
    }
}
