/*
 * Looks up the two wrist toggles by id as ToggleButton instances and stores them in the fragment's
 * left and right fields; a view that is missing or of another type throws. unbind nulls both
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.wrist;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import butterknife.internal.Utils;
public class SetupWristFragment_ViewBinding implements Unbinder {
  public SetupWristFragment target;

  public SetupWristFragment_ViewBinding(SetupWristFragment target, View source) {
    this.target = target;

    target.left = Utils.findRequiredViewAsType(source, R.id.toggle_wrist_left, "field 'left'", ToggleButton.class);
    target.right = Utils.findRequiredViewAsType(source, R.id.toggle_wrist_right, "field 'right'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    SetupWristFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.left = null;
    target.right = null;
  }
}
