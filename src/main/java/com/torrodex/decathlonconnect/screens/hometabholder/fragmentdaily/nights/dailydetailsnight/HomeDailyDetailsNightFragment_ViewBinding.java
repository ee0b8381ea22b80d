/*
 * Butter Knife view binding for the night daily-details fragment: the constructor finds the tab
 * bar and the content layout in the given root view and stores them in the fragment's fields.
 * unbind clears both fields and drops the fragment reference.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.tabbar.DecathlonConnectTabBarDailyDetails;


public class HomeDailyDetailsNightFragment_ViewBinding implements Unbinder {
  public HomeDailyDetailsNightFragment target;

  public HomeDailyDetailsNightFragment_ViewBinding(HomeDailyDetailsNightFragment target,
      View source) {
    this.target = target;

    target.tabbarHomeDailydetailNightTabs = Utils.findRequiredViewAsType(source, R.id.tabbar_home_dailydetail_night_tabs, "field 'tabbarHomeDailydetailNightTabs'", DecathlonConnectTabBarDailyDetails.class);
    target.linearlayoutHomeDailydetailNightContent = Utils.findRequiredViewAsType(source, R.id.linearlayout_home_dailydetail_night_content, "field 'linearlayoutHomeDailydetailNightContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HomeDailyDetailsNightFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabbarHomeDailydetailNightTabs = null;
    target.linearlayoutHomeDailydetailNightContent = null;
  }
}
