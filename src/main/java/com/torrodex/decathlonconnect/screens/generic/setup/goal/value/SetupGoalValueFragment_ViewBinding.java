/*
 * Stores the picker found in the inflated layout into a SetupGoalValueFragment and clears it on
 * unbind. ButterKnife.bind in that fragment creates this and returns it as the unbinder.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.goal.value;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.ModalScreenPickerView;

import butterknife.internal.Utils;
public class SetupGoalValueFragment_ViewBinding implements Unbinder {
  public SetupGoalValueFragment target;

  public SetupGoalValueFragment_ViewBinding(SetupGoalValueFragment target, View source) {
    this.target = target;

    target.picker = Utils.findRequiredViewAsType(source, R.id.picker_setup_goal_value, "field 'picker'", ModalScreenPickerView.class);
  }

  @Override
  public void unbind() {
    SetupGoalValueFragment target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
  }
}
