/*
 * Looks up the view with id picker_setup_weight as a ModalScreenPickerView and stores it in the
 * weight fragment's picker field, throwing if the view is missing or of another type. unbind nulls
 * the field once and throws IllegalStateException on a second call.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.weight;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.ModalScreenPickerView;

import butterknife.internal.Utils;
public class SetupWeightFragment_ViewBinding implements Unbinder {
  public SetupWeightFragment target;

  public SetupWeightFragment_ViewBinding(SetupWeightFragment target, View source) {
    this.target = target;

    target.picker = Utils.findRequiredViewAsType(source, R.id.picker_setup_weight, "field 'picker'", ModalScreenPickerView.class);
  }

  @Override
  public void unbind() {
    SetupWeightFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
  }
}
