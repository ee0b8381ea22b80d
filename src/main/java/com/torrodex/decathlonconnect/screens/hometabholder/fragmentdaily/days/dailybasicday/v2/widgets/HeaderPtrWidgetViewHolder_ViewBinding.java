/*
 * Looks up the refresh container by id as a ConstraintLayout when built, stores it in
 * HeaderPtrWidgetViewHolder, and clears it again on unbind.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import butterknife.internal.Utils;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class HeaderPtrWidgetViewHolder_ViewBinding implements Unbinder {
    public HeaderPtrWidgetViewHolder target;

    public HeaderPtrWidgetViewHolder_ViewBinding(HeaderPtrWidgetViewHolder target, View source) {
        this.target = target;

        target.ptrContainer = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh_container, "field 'ptrContainer'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        HeaderPtrWidgetViewHolder target = this.target;
        // A second unbind finds the reference already cleared below and throws instead of touching
        // the holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrContainer = null;
    }
}
