/*
 * Connects NightDetailsNightPagerAdapterView to its layout. The constructor finds six text views
 * under a source view and stores them in the target's fields, and unbind clears them again. Each
 * binding object serves one bind and then one unbind, in that order.
 */
package com.torrodex.decathlonconnect.views.dailydetails.nightholder;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class NightDetailsNightPagerAdapterView_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it, so a null value marks bindings that are
   * already gone.
   */
  public NightDetailsNightPagerAdapterView target;

  public NightDetailsNightPagerAdapterView_ViewBinding(NightDetailsNightPagerAdapterView target,
      View source) {
    this.target = target;

    // Each lookup searches the source view's tree for the id and casts the result to TextView. If
    // the view is missing or is another type, ButterKnife throws, and the quoted field description
    // names the field in the message. A layout lacking one of these ids therefore fails at bind
    // time rather than later with a null field.
    target.textviewHomeDailydetailsNightPerioddayDeepsleepvalue = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_periodday_deepsleepvalue, "field 'textviewHomeDailydetailsNightPerioddayDeepsleepvalue'", TextView.class);
    target.textviewHomeDailydetailsNightPerioddayLightsleepvalue = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_periodday_lightsleepvalue, "field 'textviewHomeDailydetailsNightPerioddayLightsleepvalue'", TextView.class);
    target.textviewHomeDailydetailsNightPerioddayAwakevalue = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_periodday_awakevalue, "field 'textviewHomeDailydetailsNightPerioddayAwakevalue'", TextView.class);
    target.textviewHomeDailydetailsNightSleeptotal = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_sleeptotal, "field 'textviewHomeDailydetailsNightSleeptotal'", TextView.class);
    target.textviewHomeDailydetailsNightPeriodend = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_periodend, "field 'textviewHomeDailydetailsNightPeriodend'", TextView.class);
    target.textviewHomeDailydetailsNightPeriodstart = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_night_periodstart, "field 'textviewHomeDailydetailsNightPeriodstart'", TextView.class);
  }

  @Override
  public void unbind() {
    NightDetailsNightPagerAdapterView target = this.target;
    // A second call to unbind finds target already null and throws here instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewHomeDailydetailsNightPerioddayDeepsleepvalue = null;
    target.textviewHomeDailydetailsNightPerioddayLightsleepvalue = null;
    target.textviewHomeDailydetailsNightPerioddayAwakevalue = null;
    target.textviewHomeDailydetailsNightSleeptotal = null;
    target.textviewHomeDailydetailsNightPeriodend = null;
    target.textviewHomeDailydetailsNightPeriodstart = null;
  }
}
