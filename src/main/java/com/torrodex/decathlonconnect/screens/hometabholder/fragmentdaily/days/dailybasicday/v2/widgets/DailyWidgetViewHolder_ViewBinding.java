/*
 * Connects and disconnects the five view fields of DailyWidgetViewHolder. The constructor looks up
 * each view under the given root by id and casts it to the field's type. unbind later clears the
 * same fields and the stored holder, and it succeeds only once.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import butterknife.internal.Utils;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.circleview.CircleProgressViewSteps;
import com.torrodex.decathlonconnect.views.dashboard.DashboardDailyIndicatorLayout;


public class DailyWidgetViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is what marks the bindings as
     * cleared.
     */
    public DailyWidgetViewHolder target;

    public DailyWidgetViewHolder_ViewBinding(DailyWidgetViewHolder target, View source) {
        this.target = target;

        // ButterKnife's lookup throws if the id is absent or the view has another type, and the
        // quoted field name goes into that error message.
        target.dailyHeader = Utils.findRequiredViewAsType(source, R.id.widget_daily_header, "field 'dailyHeader'", WidgetGenericHeader.class);
        target.circleProgressViewSteps = Utils.findRequiredViewAsType(source, R.id.circleprogressview_home_dailybasic_day, "field 'circleProgressViewSteps'", CircleProgressViewSteps.class);
        target.distanceIndicator = Utils.findRequiredViewAsType(source, R.id.distance_indicator, "field 'distanceIndicator'", DashboardDailyIndicatorLayout.class);
        target.caloriesIndicator = Utils.findRequiredViewAsType(source, R.id.calories_indicator, "field 'caloriesIndicator'", DashboardDailyIndicatorLayout.class);
        target.activityIndicator = Utils.findRequiredViewAsType(source, R.id.activity_indicator, "field 'activityIndicator'", DashboardDailyIndicatorLayout.class);
    }

    @Override
    public void unbind() {
        DailyWidgetViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this reference makes any later unbind throw at the check above.
        this.target = null;

        target.dailyHeader = null;
        target.circleProgressViewSteps = null;
        target.distanceIndicator = null;
        target.caloriesIndicator = null;
        target.activityIndicator = null;
    }
}
