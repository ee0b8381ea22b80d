/*
 * Links the fragment's two view fields to views found by id in the given source view, and clears
 * them on unbind. findRequiredViewAsType throws when a view is missing or has another type.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.periodWeekMonthYear;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.dailydetails.bodyholder.DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder;
import com.torrodex.decathlonconnect.views.graphs.linegraph.BodyLineGraph;


public class BodyDetailsPeriodWeekMonthYearFragment_ViewBinding implements Unbinder {
  public BodyDetailsPeriodWeekMonthYearFragment target;

  public BodyDetailsPeriodWeekMonthYearFragment_ViewBinding(BodyDetailsPeriodWeekMonthYearFragment target,
      View source) {
    this.target = target;

    // The description strings name the field in the error that ButterKnife raises.
    target.bodyButtonHolder = Utils.findRequiredViewAsType(source, R.id.bodyButtonHolder, "field 'bodyButtonHolder'", DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder.class);
    target.bodyLineGraph = Utils.findRequiredViewAsType(source, R.id.body_line_graph, "field 'bodyLineGraph'", BodyLineGraph.class);
  }

  @Override
  public void unbind() {
    BodyDetailsPeriodWeekMonthYearFragment target = this.target;
    // A second unbind throws, because the first one nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyButtonHolder = null;
    target.bodyLineGraph = null;
  }
}
