/*
 * Finds the four child views of a TimeInZoneProgressBar by id and stores them in its fields, then
 * clears them again in unbind. findRequiredViewAsType throws if a view is missing or has the wrong
 * type, naming the quoted field in the message. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.torrodex.decathlonconnect.views.progressbar;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.sasank.roundedhorizontalprogress.RoundedHorizontalProgressBar;


public class TimeInZoneProgressBar_ViewBinding implements Unbinder {
    public TimeInZoneProgressBar target;

    public TimeInZoneProgressBar_ViewBinding(final TimeInZoneProgressBar target, final View view) {
        this.target = target;
        target.title = Utils.findRequiredViewAsType(view, R.id.dkct_progress_bar_title, "field 'title'", TextView.class);
        target.value = Utils.findRequiredViewAsType(view, R.id.dktc_progress_bar_value, "field 'value'", TextView.class);
        target.percent = Utils.findRequiredViewAsType(view, R.id.dktc_progress_bar_percent, "field 'percent'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(view, R.id.dktc_progress_bar_progress, "field 'mProgressBar'", RoundedHorizontalProgressBar.class);
    }

    @Override
    public void unbind() {
        final TimeInZoneProgressBar target = this.target;
        if (target != null) {
            // Clearing target first makes any repeat call reach the throw below.
            this.target = null;
            target.title = null;
            target.value = null;
            target.percent = null;
            target.mProgressBar = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
