/*
 * Connects the cancel and submit buttons and the fragment container of the removal screen to
 * DeviceRemoveActivity's fields, and clears them in unbind. A second unbind on the same binding
 * throws IllegalStateException.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import butterknife.internal.Utils;
/**
 * @see DeviceRemoveActivity
 */
public class DeviceRemoveActivity_ViewBinding implements Unbinder {

    public DeviceRemoveActivity target;


    public DeviceRemoveActivity_ViewBinding(final DeviceRemoveActivity target, View source) {

        this.target = target;

        // Each lookup throws at bind time if the layout lacks the id or the view has another type,
        // so a layout change shows up at once instead of as a later null.
        this.target.cancelButton = Utils.findRequiredViewAsType(source, R.id.device_remove_cancel, "field 'cancelButton'", Button.class);
        this.target.submitButton = Utils.findRequiredViewAsType(source, R.id.device_remove_submit, "field 'submitButton'", Button.class);
        this.target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.device_remove_fragment_container, "field 'fragmentContainer'", FrameLayout.class);

    }

    @Override
    public void unbind() {

        DeviceRemoveActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.cancelButton = null;
        target.submitButton = null;
        target.fragmentContainer = null;

    }

}
