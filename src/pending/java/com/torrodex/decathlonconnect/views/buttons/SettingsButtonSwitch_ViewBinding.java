/*
 * Binds SettingsButtonSwitch. The constructor stores a checkbox, a title text view, a holder view
 * and a LinearLayout of children from the source view into the target, and sends checkbox clicks
 * to the target's onViewClicked. unbind clears the fields and removes the checkbox listener
 * through its own reference.
 */
package com.torrodex.decathlonconnect.views.buttons;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class SettingsButtonSwitch_ViewBinding implements Unbinder {
  public SettingsButtonSwitch target;

  public View viewCheckbox;

  /**
   * target is declared final so the anonymous click listener below can capture it.
   */
  public SettingsButtonSwitch_ViewBinding(final SettingsButtonSwitch target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_dktc_view, "field 'checkboxDkctView' and method 'onViewClicked'");
    target.checkboxDkctView = Utils.castView(view, R.id.checkbox_dktc_view, "field 'checkboxDkctView'", CheckBox.class);
    viewCheckbox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // onViewClicked takes no argument, so the clicked view is dropped at this point.
        target.onViewClicked();
      }
    });
    target.textviewDkctSwitchTitle = Utils.findRequiredViewAsType(source, R.id.textview_dktc_switch_title, "field 'textviewDkctSwitchTitle'", TextView.class);
    // This view is looked up without a type, so layoutHolder only needs to be a View.
    target.layoutHolder = Utils.findRequiredView(source, R.id.constraintlayout_dktc_button_switch, "field 'layoutHolder'");
    target.children = Utils.findRequiredViewAsType(source, R.id.dktc_button_switch_children, "field 'children'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsButtonSwitch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxDkctView = null;
    target.textviewDkctSwitchTitle = null;
    target.layoutHolder = null;
    target.children = null;

    // The retained view is used because the target's checkbox field is already null at this point.
    viewCheckbox.setOnClickListener(null);
    viewCheckbox = null;
  }
}
