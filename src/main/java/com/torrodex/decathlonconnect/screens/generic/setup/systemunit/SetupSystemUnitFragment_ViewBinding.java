/*
 * Looks up the view with id picker_setup_system_unit as a ModalScreenPickerView and stores it in
 * the fragment's picker field, throwing if the view is missing or of another type. unbind nulls
 * the field and the target, and it works only once: a second call throws IllegalStateException.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.systemunit;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.ModalScreenPickerView;

import butterknife.internal.Utils;
public class SetupSystemUnitFragment_ViewBinding implements Unbinder {
  public SetupSystemUnitFragment target;

  public SetupSystemUnitFragment_ViewBinding(SetupSystemUnitFragment target, View source) {
    this.target = target;

    target.picker = Utils.findRequiredViewAsType(source, R.id.picker_setup_system_unit, "field 'picker'", ModalScreenPickerView.class);
  }

  @Override
  public void unbind() {
    SetupSystemUnitFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
  }
}
