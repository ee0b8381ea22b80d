/*
 * Butter Knife view binding for the week, month and year night fragment: the constructor finds the
 * stacked bar graph, the summary holder and the info button in the root view and assigns them to
 * the fragment. unbind nulls those fields and the fragment reference.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.nights.dailydetailsnight.periodweekmonthyear;

import butterknife.internal.Utils;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.dailydetails.nightholder.DecathlonConnectNightDetailsWeekMonthYearHolder;
import com.torrodex.decathlonconnect.views.graphs.StatStackedBarGraph;


public class NightDetailsPeriodWeekMonthYearFragment_ViewBinding implements Unbinder {
  public NightDetailsPeriodWeekMonthYearFragment target;

  public NightDetailsPeriodWeekMonthYearFragment_ViewBinding(
      NightDetailsPeriodWeekMonthYearFragment target, View source) {
    this.target = target;

    target.nightWeekMonthYearGraph = Utils.findRequiredViewAsType(source, R.id.statstackedbargraph_home_dailydetails_night_periodweekmonthyear_graph, "field 'nightWeekMonthYearGraph'", StatStackedBarGraph.class);
    target.weekmonthyearHolder = Utils.findRequiredViewAsType(source, R.id.dktcdailydetailsnight_weekmonthyear, "field 'weekmonthyearHolder'", DecathlonConnectNightDetailsWeekMonthYearHolder.class);
    // The fragment sets a click listener on this view in onCreateView, so the layout must contain
    // the id.
    target.clBtnMoreInfo = Utils.findRequiredViewAsType(source, R.id.bt_sleep_more_infos, "field 'clBtnMoreInfo'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    NightDetailsPeriodWeekMonthYearFragment target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nightWeekMonthYearGraph = null;
    target.weekmonthyearHolder = null;
    target.clBtnMoreInfo = null;
  }
}
