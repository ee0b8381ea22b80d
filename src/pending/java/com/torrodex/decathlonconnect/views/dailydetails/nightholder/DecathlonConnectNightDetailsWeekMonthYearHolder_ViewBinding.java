/*
 * Binds the deep sleep, light sleep and total text views of
 * DecathlonConnectNightDetailsWeekMonthYearHolder from a source view, and unbind sets them back to
 * null. No listeners are involved.
 */
package com.torrodex.decathlonconnect.views.dailydetails.nightholder;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class DecathlonConnectNightDetailsWeekMonthYearHolder_ViewBinding implements Unbinder {
  public DecathlonConnectNightDetailsWeekMonthYearHolder target;

  public DecathlonConnectNightDetailsWeekMonthYearHolder_ViewBinding(
      DecathlonConnectNightDetailsWeekMonthYearHolder target, View source) {
    this.target = target;

    target.textviewHomeDailydetailsNightPeriodweekmonthyearDeepsleepvalue = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_periodweekmonthyear_deepsleepvalue, "field 'textviewHomeDailydetailsNightPeriodweekmonthyearDeepsleepvalue'", TextView.class);
    target.textviewHomeDailydetailsNightPeriodweekmonthyearLightsleepvalue = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_periodweekmonthyear_lightsleepvalue, "field 'textviewHomeDailydetailsNightPeriodweekmonthyearLightsleepvalue'", TextView.class);
    // This total uses the same id as the total in NightDetailsNightPagerAdapterView. Lookups
    // search only under the given source view, so each holder gets the first view with that id
    // inside its own tree.
    target.textviewHomeDailydetailsNightSleeptotal = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_sleeptotal, "field 'textviewHomeDailydetailsNightSleeptotal'", TextView.class);
  }

  @Override
  public void unbind() {
    DecathlonConnectNightDetailsWeekMonthYearHolder target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewHomeDailydetailsNightPeriodweekmonthyearDeepsleepvalue = null;
    target.textviewHomeDailydetailsNightPeriodweekmonthyearLightsleepvalue = null;
    target.textviewHomeDailydetailsNightSleeptotal = null;
  }
}
