/*
 * Attaches the footer button's text view to FooterButtonViewHolder on construction and detaches it
 * on unbind, which throws if called a second time.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.days.dailybasicday.v2.widgets;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class FooterButtonViewHolder_ViewBinding implements Unbinder {
    public FooterButtonViewHolder target;

    public FooterButtonViewHolder_ViewBinding(FooterButtonViewHolder target, View source) {
        this.target = target;

        // Fails with an exception if the root has no view with this id or that view is not a
        // TextView.
        target.footerButton = Utils.findRequiredViewAsType(source, R.id.widget_footer_button_title, "field 'footerButton'", TextView.class);
    }

    @Override
    public void unbind() {
        FooterButtonViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.footerButton = null;
    }
}
