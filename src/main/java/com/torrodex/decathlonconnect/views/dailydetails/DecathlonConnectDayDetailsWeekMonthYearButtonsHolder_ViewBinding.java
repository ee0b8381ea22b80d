/*
 * Binds the tile holder's twelve view fields from a source view and connects the four picker tiles
 * to its onClick. Each picker is found, stored both on the target and in a field of this binder,
 * and given a DebouncingOnClickListener that forwards the tapped view. The value and title views
 * are looked up by type only. unbind reverses the steps: it throws if already called, nulls every
 * target field, then removes the four click listeners through the saved picker references and
 * drops them.
 */
package com.torrodex.decathlonconnect.views.dailydetails;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;


public class DecathlonConnectDayDetailsWeekMonthYearButtonsHolder_ViewBinding implements Unbinder {
  public DecathlonConnectDayDetailsWeekMonthYearButtonsHolder target;

  /**
   * The picker references are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  public View stepsPickerView;

  public View caloriesPickerView;

  public View distancePickerView;

  public View activityPickerView;

  public DecathlonConnectDayDetailsWeekMonthYearButtonsHolder_ViewBinding(
      DecathlonConnectDayDetailsWeekMonthYearButtonsHolder target, View source) {
    this.target = target;

    // One local is reused for each picker lookup before the picker is stored in two places.
    View view;
    // The description names both the field and onClick, so an error about a missing id points to
    // both uses.
    view = Utils.findRequiredView(source, R.id.view_home_dailydetails_day_periodweekmonthyear_pickersteps, "field 'viewHomeDailydetailsDayPeriodweekmonthyearPickersteps' and method 'onClick'");
    target.viewHomeDailydetailsDayPeriodweekmonthyearPickersteps = view;
    stepsPickerView = view;
    // ButterKnife's DebouncingOnClickListener ignores further taps on any of these pickers until
    // the main thread has run once more. Quick repeated taps therefore reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four listeners forward to the same method, which tells the tiles apart by
        // clicked.getId().
        target.onClick(clicked);
      }
    });
    // Value views are cast to UnitsSpannableTextView, so a different view type under this id makes
    // binding fail.
    target.unitsspannabletextviewStepsValue = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_steps_value, "field 'unitsspannabletextviewStepsValue'", UnitsSpannableTextView.class);
    view = Utils.findRequiredView(source, R.id.view_home_dailydetails_day_periodweekmonthyear_pickercalories, "field 'viewHomeDailydetailsDayPeriodweekmonthyearPickercalories' and method 'onClick'");
    target.viewHomeDailydetailsDayPeriodweekmonthyearPickercalories = view;
    caloriesPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.unitsspannabletextviewCaloriesValue = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_calories_value, "field 'unitsspannabletextviewCaloriesValue'", UnitsSpannableTextView.class);
    view = Utils.findRequiredView(source, R.id.view_home_dailydetails_day_periodweekmonthyear_pickerdistance, "field 'viewHomeDailydetailsDayPeriodweekmonthyearPickerdistance' and method 'onClick'");
    target.viewHomeDailydetailsDayPeriodweekmonthyearPickerdistance = view;
    distancePickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.unitsspannabletextviewDistanceValue = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_distance_value, "field 'unitsspannabletextviewDistanceValue'", UnitsSpannableTextView.class);
    view = Utils.findRequiredView(source, R.id.view_home_dailydetails_day_periodweekmonthyear_pickeractivity, "field 'viewHomeDailydetailsDayPeriodweekmonthyearPickeractivity' and method 'onClick'");
    target.viewHomeDailydetailsDayPeriodweekmonthyearPickeractivity = view;
    activityPickerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.unitsspannabletextviewActivityValue = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_home_dailydetails_day_periodweekmonthyear_activity_value, "field 'unitsspannabletextviewActivityValue'", UnitsSpannableTextView.class);
    // Titles are plain TextViews, but all four must exist in the layout or binding fails.
    target.textviewHomeDailydetailsDayPeriodweekmonthyearStepsTitle = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_day_periodweekmonthyear_steps_title, "field 'textviewHomeDailydetailsDayPeriodweekmonthyearStepsTitle'", TextView.class);
    target.textviewHomeDailydetailsDayPeriodweekmonthyearCaloriesTitle = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_day_periodweekmonthyear_calories_title, "field 'textviewHomeDailydetailsDayPeriodweekmonthyearCaloriesTitle'", TextView.class);
    target.textviewHomeDailydetailsDayPeriodweekmonthyearDistanceTitle = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_day_periodweekmonthyear_distance_title, "field 'textviewHomeDailydetailsDayPeriodweekmonthyearDistanceTitle'", TextView.class);
    target.textviewHomeDailydetailsDayPeriodweekmonthyearActivityTitle = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_day_periodweekmonthyear_activity_title, "field 'textviewHomeDailydetailsDayPeriodweekmonthyearActivityTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // The local copy keeps the target usable for clearing after the instance field is reset to
    // null.
    DecathlonConnectDayDetailsWeekMonthYearButtonsHolder target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, holder setters and selectFilter calls would dereference null views.
    target.viewHomeDailydetailsDayPeriodweekmonthyearPickersteps = null;
    target.unitsspannabletextviewStepsValue = null;
    target.viewHomeDailydetailsDayPeriodweekmonthyearPickercalories = null;
    target.unitsspannabletextviewCaloriesValue = null;
    target.viewHomeDailydetailsDayPeriodweekmonthyearPickerdistance = null;
    target.unitsspannabletextviewDistanceValue = null;
    target.viewHomeDailydetailsDayPeriodweekmonthyearPickeractivity = null;
    target.unitsspannabletextviewActivityValue = null;
    target.textviewHomeDailydetailsDayPeriodweekmonthyearStepsTitle = null;
    target.textviewHomeDailydetailsDayPeriodweekmonthyearCaloriesTitle = null;
    target.textviewHomeDailydetailsDayPeriodweekmonthyearDistanceTitle = null;
    target.textviewHomeDailydetailsDayPeriodweekmonthyearActivityTitle = null;

    // Listeners are removed through the saved references because the target's picker fields are
    // already null here. This stops taps from reaching a holder whose fields are cleared, where
    // onClick would highlight through null views.
    stepsPickerView.setOnClickListener(null);
    // Dropping each reference after clearing its listener leaves the binder holding no views.
    stepsPickerView = null;
    caloriesPickerView.setOnClickListener(null);
    caloriesPickerView = null;
    distancePickerView.setOnClickListener(null);
    distancePickerView = null;
    activityPickerView.setOnClickListener(null);
    activityPickerView = null;
  }
}
