/*
 * Butter Knife view binding for the single-night fragment: the constructor finds six required
 * views by id in the inflated root and assigns them to the fragment's package-visible fields.
 * unbind sets each of those fields back to null.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodnight;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.dailydetails.nightholder.DecathlonConnectNightDetailsNightHolder;
import com.torrodex.decathlonconnect.views.dailydetails.nightholder.DecathlonConnectNightDetailsNightSessionController;


public class NightDetailsPeriodNightFragment_ViewBinding implements Unbinder {
  public NightDetailsPeriodNightFragment target;

  public NightDetailsPeriodNightFragment_ViewBinding(NightDetailsPeriodNightFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception if the id is missing from the layout or has
    // another type; the quoted field text is used in that exception's message.
    target.dktcdailydetailsnightSleepshortcuts = Utils.findRequiredViewAsType(source, R.id.dktcdailydetailsnight_sleepshortcuts, "field 'dktcdailydetailsnightSleepshortcuts'", DecathlonConnectNightDetailsNightSessionController.class);
    target.dktcdailydetailsnightNightholder = Utils.findRequiredViewAsType(source, R.id.dktcdailydetailsnight_nightholder, "field 'dktcdailydetailsnightNightholder'", DecathlonConnectNightDetailsNightHolder.class);
    target.textviewHomeDailydetailsNightEmpty = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_empty, "field 'textviewHomeDailydetailsNightEmpty'", TextView.class);
    target.viewpagerHomeDailydetailsNightPerioddayGraphs = Utils.findRequiredViewAsType(source, R.id.viewpager_home_dailydetails_night_periodday_graphs, "field 'viewpagerHomeDailydetailsNightPerioddayGraphs'", ViewPager.class);
    target.progressbarHomeDailydetailsnightPerioddayLoading = Utils.findRequiredViewAsType(source, R.id.progressbar_home_dailydetailsnight_periodday_loading, "field 'progressbarHomeDailydetailsnightPerioddayLoading'", ProgressBar.class);
    // The same button id is bound in the week, month and year fragment, so both layouts must
    // define it.
    target.clBtnMoreInfo = Utils.findRequiredViewAsType(source, R.id.bt_sleep_more_infos, "field 'clBtnMoreInfo'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NightDetailsPeriodNightFragment target = this.target;
    // Guards against clearing twice: after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding on to views after its view hierarchy is
    // gone.
    target.dktcdailydetailsnightSleepshortcuts = null;
    target.dktcdailydetailsnightNightholder = null;
    target.textviewHomeDailydetailsNightEmpty = null;
    target.viewpagerHomeDailydetailsNightPerioddayGraphs = null;
    target.progressbarHomeDailydetailsnightPerioddayLoading = null;
    target.clBtnMoreInfo = null;
  }
}
