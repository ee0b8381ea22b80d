/*
 * Fills the three view fields of a StatFilterLayout by looking up their ids under a source view,
 * and clears them again in unbind. Each lookup needs a view of the given class to be present; the
 * quoted field name appears in the error raised otherwise.
 */
package com.torrodex.decathlonconnect.views.stats;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class StatFilterLayout_ViewBinding implements Unbinder {
    public StatFilterLayout target;

    @UiThread
    public StatFilterLayout_ViewBinding(StatFilterLayout target, View source) {
        this.target = target;

        target.statFilterContainer = Utils.findRequiredViewAsType(source, R.id.graph_legend, "field 'statFilterContainer'", ConstraintLayout.class);
        target.statFilterIcon = Utils.findRequiredViewAsType(source, R.id.graph_legend_label_icon, "field 'statFilterIcon'", ImageView.class);
        target.statFilterText = Utils.findRequiredViewAsType(source, R.id.graph_legend_label_text, "field 'statFilterText'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        StatFilterLayout target = this.target;
        // The target is nulled on the first call, so a second unbind fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statFilterContainer = null;
        target.statFilterIcon = null;
        target.statFilterText = null;
    }
}
