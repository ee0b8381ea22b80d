/*
 * Connects HomeDailyDetailsDayFragment to its inflated layout. The constructor finds the content
 * container and the period tab bar in the given root view and stores them in the fragment's
 * fields, and unbind clears those fields again. The binding holds the fragment in target until
 * unbind, which may run only once.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails;


public class HomeDailyDetailsDayFragment_ViewBinding implements Unbinder {
    public HomeDailyDetailsDayFragment target;

    public HomeDailyDetailsDayFragment_ViewBinding(HomeDailyDetailsDayFragment target,
                                                   View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view is not of
        // the stated class; the quoted field name only labels that error.
        target.linearlayoutHomeDailydetailDayContent = Utils.findRequiredViewAsType(source,
                R.id.linearlayout_home_dailydetail_day_content, "field 'linearlayoutHomeDailydetailDayContent'"
        , LinearLayout.class);
        target.tabbarHomeDailydetailDayTabs = Utils.findRequiredViewAsType(source,
                R.id.tabbar_home_dailydetail_day_tabs, "field 'tabbarHomeDailydetailDayTabs'",
                DecathlonConnectTabBarDailyDetails.class);
    }

    @Override
    public void unbind() {
        HomeDailyDetailsDayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearlayoutHomeDailydetailDayContent = null;
        target.tabbarHomeDailydetailDayTabs = null;
    }
}
