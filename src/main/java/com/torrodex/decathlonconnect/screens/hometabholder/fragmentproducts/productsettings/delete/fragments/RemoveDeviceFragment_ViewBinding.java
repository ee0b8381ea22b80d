/*
 * Connects the three views of the removal-step layout to RemoveDeviceFragment's public fields and
 * clears them again. The constructor fills the fields from the inflated view, and unbind nulls
 * them; unbind may run only once per binding.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.delete.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import butterknife.internal.Utils;
public class RemoveDeviceFragment_ViewBinding implements Unbinder {

    public RemoveDeviceFragment target;

    public RemoveDeviceFragment_ViewBinding(RemoveDeviceFragment target, View source) {

        this.target = target;

        // Each lookup throws if source lacks the id or the view is not of the given class; the
        // quoted field name appears in that error.
        this.target.iv_image = Utils.findRequiredViewAsType(source, R.id.device_remove_image, "field 'iv_image'", ImageView.class);
        this.target.tv_title = Utils.findRequiredViewAsType(source, R.id.device_remove_title, "field 'tv_title'", TextView.class);
        this.target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.device_remove_subtitle, "field 'tv_subtitle'", TextView.class);

    }

    @Override
    public void unbind() {

        RemoveDeviceFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_image = null;
        target.tv_title = null;
        target.tv_subtitle = null;

    }
}
