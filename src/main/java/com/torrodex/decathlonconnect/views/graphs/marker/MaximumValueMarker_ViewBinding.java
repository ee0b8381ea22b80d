/*
 * Butter Knife binding that fills the marker's tvContent and ivBubble fields from the inflated
 * view and clears them again on unbind.
 */
package com.torrodex.decathlonconnect.views.graphs.marker;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class MaximumValueMarker_ViewBinding implements Unbinder {
    public MaximumValueMarker target;

    public MaximumValueMarker_ViewBinding(MaximumValueMarker target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout missing either id fails at construction.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
        target.ivBubble = Utils.findRequiredViewAsType(source, R.id.iv_bubble, "field 'ivBubble'", ImageView.class);
    }

    @Override
    public void unbind() {
        MaximumValueMarker target = this.target;
        // A second unbind throws, because a null target marks the binding as already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.ivBubble = null;
    }
}
