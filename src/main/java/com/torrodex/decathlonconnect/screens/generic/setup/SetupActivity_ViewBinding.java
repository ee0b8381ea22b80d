/*
 * Attaches SetupActivity's validate button, cancel button and progress bar from a source view. The
 * constructor looks up each required view by id, stores it in the activity's fields, and installs
 * click listeners that call onValidate and onCancel. It keeps the two button views so unbind can
 * remove those listeners. unbind clears the fields and listeners once; a second call throws
 * because target is already null.
 */
package com.torrodex.decathlonconnect.screens.generic.setup;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
public class SetupActivity_ViewBinding implements Unbinder {
    public SetupActivity target;

    public View viewValidate;

    public View viewCancel;

    public SetupActivity_ViewBinding(final SetupActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout has no view with this
        // id.
        view = Utils.findRequiredView(source, R.id.button_setup_validate, "field 'validate' and method 'onValidate'");
        target.validate = Utils.castView(view, R.id.button_setup_validate, "field 'validate'", Button.class);
        viewValidate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onValidate();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_setup_cancel, "field 'cancel' and method 'onCancel'");
        target.cancel = Utils.castView(view, R.id.button_setup_cancel, "field 'cancel'", Button.class);
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onCancel();
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_setup_progress, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        SetupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first, so a repeated unbind hits the IllegalStateException above
        // instead of clearing the fields twice.
        this.target = null;

        target.validate = null;
        target.cancel = null;
        target.mProgressBar = null;

        viewValidate.setOnClickListener(null);
        viewValidate = null;
        viewCancel.setOnClickListener(null);
        viewCancel = null;
    }
}
