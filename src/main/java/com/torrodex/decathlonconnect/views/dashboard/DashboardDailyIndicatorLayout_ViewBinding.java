/*
 * Looks up the three child views of a DashboardDailyIndicatorLayout by id inside the given source
 * view and stores them in the layout's package-private fields. unbind clears those fields and
 * drops the target.
 */
package com.torrodex.decathlonconnect.views.dashboard;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;


public class DashboardDailyIndicatorLayout_ViewBinding implements Unbinder {
  public DashboardDailyIndicatorLayout target;

  public DashboardDailyIndicatorLayout_ViewBinding(DashboardDailyIndicatorLayout target,
      View source) {
    this.target = target;

    target.dailyUnit = Utils.findOptionalViewAsType(source, R.id.daily_dashboard_unit, "field 'dailyUnit'", UnitsSpannableTextView.class);
    target.dailyIcon = Utils.findOptionalViewAsType(source, R.id.daily_dashboard_icon, "field 'dailyIcon'", ImageView.class);
    target.dailyLabel = Utils.findOptionalViewAsType(source, R.id.daily_dashboard_label, "field 'dailyLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardDailyIndicatorLayout target = this.target;
    // target is nulled by the first unbind, so a second call fails here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyUnit = null;
    target.dailyIcon = null;
    target.dailyLabel = null;
  }
}
