/*
 * Connects SportSelectionActivity's annotated fields to views found in a source view and routes
 * both button clicks to target.onViewClicked through debouncing listeners. The constructor fills
 * the fields and keeps the two button views so that unbind can detach their listeners later.
 * unbind clears all of this and may run only once.
 */
package com.torrodex.decathlonconnect.screens.generic.sports;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.picker.ModalScreenPickerView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SportSelectionActivity_ViewBinding implements Unbinder {
  public SportSelectionActivity target;

  public View cancelButtonView;

  public View validateButtonView;

  public SportSelectionActivity_ViewBinding(final SportSelectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout change surfaces at bind time rather than later.
    target.pickerviewSportsSelectsport = Utils.findRequiredViewAsType(source, R.id.pickerview_sports_selectsport, "field 'pickerviewSportsSelectsport'", ModalScreenPickerView.class);
    view = Utils.findRequiredView(source, R.id.button_sports_selectsport_cancel, "field 'buttonSportsSelectsportCancel' and method 'onViewClicked'");
    target.buttonSportsSelectsportCancel = Utils.castView(view, R.id.button_sports_selectsport_cancel, "field 'buttonSportsSelectsportCancel'", Button.class);
    cancelButtonView = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after one it has handled, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_sports_selectsport_validate, "field 'buttonSportsSelectsportValidate' and method 'onViewClicked'");
    target.buttonSportsSelectsportValidate = Utils.castView(view, R.id.button_sports_selectsport_validate, "field 'buttonSportsSelectsportValidate'", Button.class);
    validateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.progressbarSportsSelectsportProgress = Utils.findRequiredViewAsType(source, R.id.progressbar_sports_selectsport_progress, "field 'progressbarSportsSelectsportProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SportSelectionActivity target = this.target;
    // The target field doubles as the bound flag: a second unbind throws instead of clearing
    // twice.
    if (target == null){throw new IllegalStateException("Bindings already cleared.");}
    this.target = null;

    target.pickerviewSportsSelectsport = null;
    target.buttonSportsSelectsportCancel = null;
    target.buttonSportsSelectsportValidate = null;
    target.progressbarSportsSelectsportProgress = null;

    // The listeners are removed so the button views no longer refer back to the activity through
    // the anonymous listener classes.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
    validateButtonView.setOnClickListener(null);
    validateButtonView = null;
  }
}
