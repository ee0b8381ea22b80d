/*
 * Finds the hour and minute pickers in an inflated layout, stores them in a SetupSleepFragment and
 * clears both on unbind. ButterKnife.bind in that fragment creates this and returns it as the
 * unbinder.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.sleep;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.GenericPickerView;

import butterknife.internal.Utils;
public class SetupSleepFragment_ViewBinding implements Unbinder {
  public SetupSleepFragment target;

  public SetupSleepFragment_ViewBinding(SetupSleepFragment target, View source) {
    this.target = target;

    target.picker_hours = Utils.findRequiredViewAsType(source, R.id.view_picker_hours, "field 'picker_hours'", GenericPickerView.class);
    target.picker_minutes = Utils.findRequiredViewAsType(source, R.id.view_picker_minutes, "field 'picker_minutes'", GenericPickerView.class);
  }

  @Override
  public void unbind() {
    SetupSleepFragment target = this.target;
    // Target is nulled on the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker_hours = null;
    target.picker_minutes = null;
  }
}
