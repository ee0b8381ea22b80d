/*
 * Binds the step graph and day holder fields of DayDetailsPeriodDayFragment to views in its
 * inflated layout; unbind sets them to null so the fragment stops referencing the view tree.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodday;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.dailydetails.DecathlonConnectDayDetailsDayHolder;
import com.torrodex.decathlonconnect.views.graphs.StepBarGraph;


public class DayDetailsPeriodDayFragment_ViewBinding implements Unbinder {
    public DayDetailsPeriodDayFragment target;

    public DayDetailsPeriodDayFragment_ViewBinding(DayDetailsPeriodDayFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from the layout or the view has a different type.
        target.dayStepGraph = Utils.findRequiredViewAsType(source,
                R.id.stepbargraph_home_dailydetails_day_periodday_graph, "field 'dayStepGraph'", StepBarGraph.class);
        target.detailsDayButtonsholder = Utils.findRequiredViewAsType(source,
                R.id.dktcdailydetailsday_day_buttonsholder, "field 'detailsDayButtonsholder'", DecathlonConnectDayDetailsDayHolder.class);
    }

    @Override
    public void unbind() {
        DayDetailsPeriodDayFragment target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dayStepGraph = null;
        target.detailsDayButtonsholder = null;
    }
}
