/*
 * Binds and unbinds the two views that HomeBodyDetailsFragment marks with BindView. The
 * constructor looks them up by id in the inflated view and stores them on the fragment, and unbind
 * clears them.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails;


public class HomeBodyDetailsFragment_ViewBinding implements Unbinder {
    public HomeBodyDetailsFragment target;

    public HomeBodyDetailsFragment_ViewBinding(HomeBodyDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // names the field in the error message.
        target.tabbarHomeDailyDetailBodyTabs = Utils.findRequiredViewAsType(source,
                R.id.tabbar_home_dailydetail_body_tabs, "field 'tabbarHomeDailyDetailBodyTabs'",
                DecathlonConnectTabBarDailyDetails.class);
        target.linearlayoutHomeDailydetailBodyContent = Utils.findRequiredViewAsType(source,
                R.id.linearlayout_home_dailydetail_body_content, "field 'linearlayoutHomeDailydetailBodyContent'",
                LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeBodyDetailsFragment target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabbarHomeDailyDetailBodyTabs = null;
        target.linearlayoutHomeDailydetailBodyContent = null;
    }
}
