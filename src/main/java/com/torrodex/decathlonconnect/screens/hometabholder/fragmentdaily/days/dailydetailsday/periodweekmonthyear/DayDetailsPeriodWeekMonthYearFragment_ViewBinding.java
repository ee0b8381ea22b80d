/*
 * Fills the fragment's two view fields when it is constructed, looking each up in the inflated
 * layout by id and expected type. findRequiredViewAsType throws if a view is missing or has
 * another type. unbind() clears both fields and the target reference, so a second unbind throws
 * IllegalStateException.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailydetailsday.periodweekmonthyear;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.dailydetails.DecathlonConnectDayDetailsWeekMonthYearButtonsHolder;
import com.torrodex.decathlonconnect.views.graphs.StatStackedBarGraph;

import butterknife.internal.Utils;

public class DayDetailsPeriodWeekMonthYearFragment_ViewBinding implements Unbinder {
    public DayDetailsPeriodWeekMonthYearFragment target;

    public DayDetailsPeriodWeekMonthYearFragment_ViewBinding(DayDetailsPeriodWeekMonthYearFragment target, View source) {
        this.target = target;

        target.weekMonthYearGraph = Utils.findRequiredViewAsType(source, R.id.statstackedbargraph_home_dailydetails_day_periodweekmonthyear_graph, "field 'weekMonthYearGraph'", StatStackedBarGraph.class);
        target.weekmonthyearDayButtonsholder = Utils.findRequiredViewAsType(source, R.id.dktcdailydetailsday_weekmonthyear_buttonsholder, "field 'weekmonthyearDayButtonsholder'",
                DecathlonConnectDayDetailsWeekMonthYearButtonsHolder.class);
    }

    @Override
    public void unbind() {
        DayDetailsPeriodWeekMonthYearFragment target = this.target;
        // The target is cleared before the fields are nulled, so repeated calls fail fast instead
        // of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weekMonthYearGraph = null;
        target.weekmonthyearDayButtonsholder = null;
    }
}
