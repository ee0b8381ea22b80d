/*
 * Fills SettingButtonSimpleText's view fields for ButterKnife: the constructor looks each one up
 * by id in the source view, and unbind clears them again.
 */
package com.torrodex.decathlonconnect.views.buttons;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class SettingButtonSimpleText_ViewBinding implements Unbinder {
    public SettingButtonSimpleText target;

    @UiThread
    public SettingButtonSimpleText_ViewBinding(SettingButtonSimpleText target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the view is not a TextView; the
        // quoted field name goes into that error message.
        target.simpleTextButtonTitle = Utils.findRequiredViewAsType(source, R.id.textview_dkct_button_simple_text_title, "field 'simpleTextButtonTitle'", TextView.class);
        target.simpleTextButtonText = Utils.findRequiredViewAsType(source, R.id.textview_dkct_button_simple_text, "field 'simpleTextButtonText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingButtonSimpleText target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind throw instead of repeating the
        // work.
        this.target = null;

        target.simpleTextButtonTitle = null;
        target.simpleTextButtonText = null;
    }
}
