/*
 * Wires BodyDailyIndicator's three view fields to children of a source view found by id, and
 * clears them again. Each lookup throws if the id is missing or the view has another type. unbind
 * works once; a second call throws.
 */
package com.torrodex.decathlonconnect.views.dailydetails.bodyholder;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;


public class BodyDailyIndicator_ViewBinding implements Unbinder {
    public BodyDailyIndicator target;

    /**
     * The string argument names the field in the exception message when a lookup fails.
     */
    public BodyDailyIndicator_ViewBinding(BodyDailyIndicator target, View source) {
        this.target = target;

        target.measureUnit = Utils.findRequiredViewAsType(source, R.id.unitsspannabletextview_home_dailydetails_body_periodweekmonthyear_measure_value, "field 'measureUnit'", UnitsSpannableTextView.class);
        target.dailyLabel = Utils.findRequiredViewAsType(source, R.id.textview_home_dailydetails_body_periodweekmonthyear_value_title, "field 'dailyLabel'", TextView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.body_unit_indicator_container, "field 'container'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        BodyDailyIndicator target = this.target;
        // Clearing target first makes unbind one-shot: any later call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the indicator's references to its child views.
        target.measureUnit = null;
        target.dailyLabel = null;
        target.container = null;
    }
}
