/*
 * A ButterKnife binding: the constructor looks up six views by id in the source view and writes
 * them into the picker's fields, and unbind clears them again. Because the lookup is optional, a
 * missing id leaves the field null instead of throwing. The view still has to match the declared
 * type.
 */
package com.torrodex.decathlonconnect.views.picker;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class StatsFilterDoublePicker_ViewBinding implements Unbinder {
  public StatsFilterDoublePicker target;

  /**
   * The target is kept so that unbind can later clear the same object's fields.
   */
  public StatsFilterDoublePicker_ViewBinding(StatsFilterDoublePicker target, View source) {
    this.target = target;

    target.doublePickerToolbar = Utils.findOptionalViewAsType(source, R.id.double_picker_toolbar, "field 'doublePickerToolbar'", ConstraintLayout.class);
    target.doublePickerTitle = Utils.findOptionalViewAsType(source, R.id.double_picker_title, "field 'doublePickerTitle'", TextView.class);
    target.doublePickerConfirmButton = Utils.findOptionalViewAsType(source, R.id.double_picker_right_side_button, "field 'doublePickerConfirmButton'", TextView.class);
    target.doublePickerContainer = Utils.findOptionalViewAsType(source, R.id.double_picker_container, "field 'doublePickerContainer'", ConstraintLayout.class);
    target.leftSidePicker = Utils.findOptionalViewAsType(source, R.id.picker_left_side, "field 'leftSidePicker'", GenericPickerView.class);
    target.rightSidePicker = Utils.findOptionalViewAsType(source, R.id.picker_right_side, "field 'rightSidePicker'", GenericPickerView.class);
  }

  @Override
  public void unbind() {
    StatsFilterDoublePicker target = this.target;
    // A second call to unbind throws, because the target was already set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doublePickerToolbar = null;
    target.doublePickerTitle = null;
    target.doublePickerConfirmButton = null;
    target.doublePickerContainer = null;
    target.leftSidePicker = null;
    target.rightSidePicker = null;
  }
}
