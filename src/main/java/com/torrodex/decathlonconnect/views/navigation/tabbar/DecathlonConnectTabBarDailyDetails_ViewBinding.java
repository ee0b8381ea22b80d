/*
 * Connects DecathlonConnectTabBarDailyDetails to its inflated views. The constructor looks up
 * every required view by id, assigns it to the target's fields, and gives each of the four period
 * buttons a debounced click listener that forwards to target.onViewClicked. The button views are
 * also kept in this object's own fields, so unbind can detach the listeners after it has nulled
 * the target's fields. unbind works once, and a second call throws.
 */
package com.torrodex.decathlonconnect.views.navigation.tabbar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class DecathlonConnectTabBarDailyDetails_ViewBinding implements Unbinder {
  public DecathlonConnectTabBarDailyDetails target;

  /**
   * Same views as the target's four period button fields. They are kept here as plain View
   * references because unbind clears the target's fields before it removes the listeners.
   */
  public View yearButton;

  public View monthButton;

  public View weekButton;

  public View dayButton;

  /**
   * Utils.findRequiredView throws when the id is missing from source, and castView throws when the
   * found view is not a TextView. A layout lacking any of these views therefore fails here instead
   * of later through a null field. The quoted description is used in that error message.
   */
  public DecathlonConnectTabBarDailyDetails_ViewBinding(final DecathlonConnectTabBarDailyDetails target,
      View source) {
    this.target = target;

    View view;
    target.viewDetailsPeriodBottombar = Utils.findRequiredView(source, R.id.view_details_period_bottombar, "field 'viewDetailsPeriodBottombar'");
    // One lookup serves both the field and the click handler, as the description says. Each
    // listener passes the clicked view on, so onViewClicked can tell the buttons apart by id.
    view = Utils.findRequiredView(source, R.id.button_details_period_year, "field 'buttonDetailsPeriodYear' and method 'onViewClicked'");
    target.buttonDetailsPeriodYear = Utils.castView(view, R.id.button_details_period_year, "field 'buttonDetailsPeriodYear'", TextView.class);
    yearButton = view;
    // DebouncingOnClickListener ignores repeated clicks that arrive in quick succession, so a
    // rapid double tap reports the period once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_details_period_month, "field 'buttonDetailsPeriodMonth' and method 'onViewClicked'");
    target.buttonDetailsPeriodMonth = Utils.castView(view, R.id.button_details_period_month, "field 'buttonDetailsPeriodMonth'", TextView.class);
    monthButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_details_period_week, "field 'buttonDetailsPeriodWeek' and method 'onViewClicked'");
    target.buttonDetailsPeriodWeek = Utils.castView(view, R.id.button_details_period_week, "field 'buttonDetailsPeriodWeek'", TextView.class);
    weekButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_details_period_day, "field 'buttonDetailsPeriodDay' and method 'onViewClicked'");
    target.buttonDetailsPeriodDay = Utils.castView(view, R.id.button_details_period_day, "field 'buttonDetailsPeriodDay'", TextView.class);
    dayButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The indicator views need no click handling, so they are plain lookups without a cast.
    target.viewDetailsPeriodYear = Utils.findRequiredView(source, R.id.view_details_period_year, "field 'viewDetailsPeriodYear'");
    target.viewDetailsPeriodMonth = Utils.findRequiredView(source, R.id.view_details_period_month, "field 'viewDetailsPeriodMonth'");
    target.viewDetailsPeriodWeek = Utils.findRequiredView(source, R.id.view_details_period_week, "field 'viewDetailsPeriodWeek'");
    target.viewDetailsPeriodDay = Utils.findRequiredView(source, R.id.view_details_period_day, "field 'viewDetailsPeriodDay'");
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a repeated unbind throw instead of nulling fields on a view
    // that has already been released.
    DecathlonConnectTabBarDailyDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewDetailsPeriodBottombar = null;
    target.buttonDetailsPeriodYear = null;
    target.buttonDetailsPeriodMonth = null;
    target.buttonDetailsPeriodWeek = null;
    target.buttonDetailsPeriodDay = null;
    target.viewDetailsPeriodYear = null;
    target.viewDetailsPeriodMonth = null;
    target.viewDetailsPeriodWeek = null;
    target.viewDetailsPeriodDay = null;

    // Removing the listeners drops the anonymous classes that hold the target, so the released
    // view stops receiving onViewClicked calls.
    yearButton.setOnClickListener(null);
    yearButton = null;
    monthButton.setOnClickListener(null);
    monthButton = null;
    weekButton.setOnClickListener(null);
    weekButton = null;
    dayButton.setOnClickListener(null);
    dayButton = null;
  }
}
