/*
 * Stores the picker found in the inflated layout into a SetupGoalTypeFragment and clears it on
 * unbind. ButterKnife.bind in that fragment creates this and returns it as the unbinder.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.goal.type;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.ModalScreenPickerView;

import butterknife.internal.Utils;
public class SetupGoalTypeFragment_ViewBinding implements Unbinder {
  public SetupGoalTypeFragment target;

  public SetupGoalTypeFragment_ViewBinding(SetupGoalTypeFragment target, View source) {
    this.target = target;

    target.picker = Utils.findRequiredViewAsType(source, R.id.picker_setup_goal_type, "field 'picker'", ModalScreenPickerView.class);
  }

  @Override
  public void unbind() {
    SetupGoalTypeFragment target = this.target;
    // The first unbind nulls target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picker = null;
  }
}
