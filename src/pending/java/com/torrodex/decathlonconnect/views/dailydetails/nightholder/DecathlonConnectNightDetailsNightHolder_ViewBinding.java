/*
 * Binds three sleep text views of DecathlonConnectNightDetailsNightHolder (deep sleep, light sleep
 * and total) from a source view, and unbind sets them back to null. No listeners are attached, so
 * unbinding only clears fields.
 */
package com.torrodex.decathlonconnect.views.dailydetails.nightholder;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class DecathlonConnectNightDetailsNightHolder_ViewBinding implements Unbinder {
  public DecathlonConnectNightDetailsNightHolder target;

  public DecathlonConnectNightDetailsNightHolder_ViewBinding(
      DecathlonConnectNightDetailsNightHolder target, View source) {
    this.target = target;

    // The ids come from the basicdisplay group while the fields carry Periodday names. Matching is
    // by id alone, so the layout must contain these basicdisplay ids or the lookup throws.
    target.textviewHomeDailydetailsNightPerioddayDeepsleepvalue = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetailsnight_basicdisplay_deepsleepvalue, "field 'textviewHomeDailydetailsNightPerioddayDeepsleepvalue'", TextView.class);
    target.textviewHomeDailydetailsNightPerioddayLightsleepvalue = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetailsnight_basicdisplay_lightsleepvalue, "field 'textviewHomeDailydetailsNightPerioddayLightsleepvalue'", TextView.class);
    target.textviewHomeDailydetailsNightPerioddaySleeptotal = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetailsnight_basicdisplay_sleeptotal, "field 'textviewHomeDailydetailsNightPerioddaySleeptotal'", TextView.class);
  }

  @Override
  public void unbind() {
    DecathlonConnectNightDetailsNightHolder target = this.target;
    // A second call to unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textviewHomeDailydetailsNightPerioddayDeepsleepvalue = null;
    target.textviewHomeDailydetailsNightPerioddayLightsleepvalue = null;
    target.textviewHomeDailydetailsNightPerioddaySleeptotal = null;
  }
}
