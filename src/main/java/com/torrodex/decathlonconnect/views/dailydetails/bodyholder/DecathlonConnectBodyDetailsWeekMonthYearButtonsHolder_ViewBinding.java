/*
 * Wires the holder's six BodyDailyIndicator fields to children of a source view found by id, and
 * nulls them in unbind. Every lookup must find a BodyDailyIndicator under its id, or construction
 * throws. The target reference is cleared on the first unbind, so a second unbind throws instead
 * of running twice. The holder fills its id map from these fields, so they must be set before that
 * map is built.
 */
package com.torrodex.decathlonconnect.views.dailydetails.bodyholder;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder_ViewBinding implements Unbinder {
    public DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder target;

    public DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder_ViewBinding(DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder target, View source) {
        this.target = target;

        // Each of the six ids must resolve to a BodyDailyIndicator; a missing id or another view
        // type throws, naming the field in the message.
        target.weightIndicator = Utils.findRequiredViewAsType(source, R.id.weightIndicator, "field 'weightIndicator'", BodyDailyIndicator.class);
        target.fatIndicator = Utils.findRequiredViewAsType(source, R.id.fatIndicator, "field 'fatIndicator'", BodyDailyIndicator.class);
        target.muscleIndicator = Utils.findRequiredViewAsType(source, R.id.muscleIndicator, "field 'muscleIndicator'", BodyDailyIndicator.class);
        target.waterIndicator = Utils.findRequiredViewAsType(source, R.id.waterIndicator, "field 'waterIndicator'", BodyDailyIndicator.class);
        target.boneIndicator = Utils.findRequiredViewAsType(source, R.id.boneIndicator, "field 'boneIndicator'", BodyDailyIndicator.class);
        target.imcIndicator = Utils.findRequiredViewAsType(source, R.id.imcIndicator, "field 'imcIndicator'", BodyDailyIndicator.class);
    }

    @Override
    public void unbind() {
        DecathlonConnectBodyDetailsWeekMonthYearButtonsHolder target = this.target;
        // Because target is cleared on the line below, this check makes every unbind after the
        // first one throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All six fields are reset, so the holder must not touch its indicators after unbind.
        target.weightIndicator = null;
        target.fatIndicator = null;
        target.muscleIndicator = null;
        target.waterIndicator = null;
        target.boneIndicator = null;
        target.imcIndicator = null;
    }
}
