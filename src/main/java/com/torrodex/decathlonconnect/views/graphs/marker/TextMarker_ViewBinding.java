/*
 * Butter Knife binding that assigns the marker's tvContent from the inflated view and clears it on
 * unbind.
 */
package com.torrodex.decathlonconnect.views.graphs.marker;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class TextMarker_ViewBinding implements Unbinder {
    public TextMarker target;

    public TextMarker_ViewBinding(TextMarker target, View source) {
        this.target = target;

        // Throws if tvContent is missing from the layout or is not a TextView.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        TextMarker target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
    }
}
