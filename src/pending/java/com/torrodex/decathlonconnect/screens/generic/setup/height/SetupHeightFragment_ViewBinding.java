/*
 * Finds the main and optional pickers in an inflated layout, stores them in a SetupHeightFragment
 * and clears both on unbind. ButterKnife.bind in that fragment creates this and returns it as the
 * unbinder.
 */
package com.torrodex.decathlonconnect.screens.generic.setup.height;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.GenericPickerView;

import butterknife.internal.Utils;
public class SetupHeightFragment_ViewBinding implements Unbinder {
  public SetupHeightFragment target;

  public SetupHeightFragment_ViewBinding(SetupHeightFragment target, View source) {
    this.target = target;

    target.mMainPicker = Utils.findRequiredViewAsType(source, R.id.view_picker_main, "field 'mMainPicker'", GenericPickerView.class);
    // Fails if the layout lacks this id or the view is not a GenericPickerView, even when the
    // picker will later be hidden.
    target.mOptionalPicker = Utils.findRequiredViewAsType(source, R.id.view_picker_optional, "field 'mOptionalPicker'", GenericPickerView.class);
  }

  @Override
  public void unbind() {
    SetupHeightFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMainPicker = null;
    target.mOptionalPicker = null;
  }
}
