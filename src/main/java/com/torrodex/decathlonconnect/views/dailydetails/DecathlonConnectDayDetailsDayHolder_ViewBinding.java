/*
 * Links the day holder's five view fields to views found under a source view, and later clears
 * them. The constructor looks up each id and stores the result on the target. unbind nulls those
 * same fields and drops the target, so a second unbind fails. No click listeners are attached,
 * because the day holder has no click handlers.
 */
package com.torrodex.decathlonconnect.views.dailydetails;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.circleview.CircleProgressViewSteps;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;


public class DecathlonConnectDayDetailsDayHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. A null value means the bindings are already cleared.
   */
  public DecathlonConnectDayDetailsDayHolder target;

  public DecathlonConnectDayDetailsDayHolder_ViewBinding(
      DecathlonConnectDayDetailsDayHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type. Layout ids and field types must therefore match.
    target.circleprogressstepsHomeDailydetailsDayPerioddayCircle = Utils.findRequiredViewAsType(source, R.id.circleprogresssteps_home_dailydetails_day_periodday_circle, "field 'circleprogressstepsHomeDailydetailsDayPerioddayCircle'", CircleProgressViewSteps.class);
    // The separators are looked up as plain View, so any view type with that id is accepted.
    target.viewHomeDailydetailsDayPerioddaySeparatorcirclestats = Utils.findRequiredView(source, R.id.view_home_dailydetails_day_periodday_separatorcirclestats, "field 'viewHomeDailydetailsDayPerioddaySeparatorcirclestats'");
    target.viewHomeDailydetailsDayPerioddaySeparatordistancecalories = Utils.findRequiredView(source, R.id.view_home_dailydetails_day_periodday_separatordistancecalories, "field 'viewHomeDailydetailsDayPerioddaySeparatordistancecalories'");
    target.unitsspannabletextviewDistanceValue = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_home_dailydetails_day_periodday_distance_value, "field 'unitsspannabletextviewDistanceValue'", UnitsSpannableTextView.class);
    target.unitsspannabletextviewCaloriesValue = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_home_dailydetails_day_periodday_calories_value, "field 'unitsspannabletextviewCaloriesValue'", UnitsSpannableTextView.class);
  }

  @Override
  public void unbind() {
    // A local copy lets the instance field be reset first, while the fields are still cleared
    // through the copy.
    DecathlonConnectDayDetailsDayHolder target = this.target;
    // Makes unbind one-shot: a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means any holder setter called after unbind fails on a null view.
    target.circleprogressstepsHomeDailydetailsDayPerioddayCircle = null;
    target.viewHomeDailydetailsDayPerioddaySeparatorcirclestats = null;
    target.viewHomeDailydetailsDayPerioddaySeparatordistancecalories = null;
    target.unitsspannabletextviewDistanceValue = null;
    target.unitsspannabletextviewCaloriesValue = null;
  }
}
