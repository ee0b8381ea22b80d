/*
 * Connects the button's views to its fields and routes clicks on the container to onViewClicked;
 * unbind reverses both and may run only once. The image, progress bar and title lookups are
 * optional, while the container is required and also carries the click listener.
 */
package com.torrodex.decathlonconnect.views.buttons;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class SettingsButtonBluetoothStateAware_ViewBinding implements Unbinder {
  public SettingsButtonBluetoothStateAware target;

  public View clickableView;

  public SettingsButtonBluetoothStateAware_ViewBinding(final SettingsButtonBluetoothStateAware target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the id is absent, and the button's methods use
    // these fields without a null check, so its layout has to contain all three views.
    target.imageviewDkctButton = Utils.findOptionalViewAsType(source, R.id.imageview_dkct_button_bluetooth_aware, "field 'imageviewDkctButton'", ImageView.class);
    target.progressbarDktcButton = Utils.findOptionalViewAsType(source, R.id.progressbar_dktc_button_bluetooth_aware, "field 'progressbarDktcButton'", ProgressBar.class);
    target.textviewDkctButtonTitle = Utils.findOptionalViewAsType(source, R.id.textview_dkct_button_bluetooth_aware_title, "field 'textviewDkctButtonTitle'", TextView.class);
    // Required lookup; the description names both the field and the click method so a failure
    // message points at both.
    View view = Utils.findRequiredView(source, R.id.constraintlayout_dkct_button_bluetooth_aware, "field 'constraintlayoutDkctButton' and method 'onViewClicked'");
    target.constraintlayoutDkctButton = Utils.castView(view, R.id.constraintlayout_dkct_button_bluetooth_aware, "field 'constraintlayoutDkctButton'", ConstraintLayout.class);
    // Kept so unbind can remove the listener from the same view.
    clickableView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsButtonBluetoothStateAware target = this.target;
    // target is nulled below, so a second unbind lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewDkctButton = null;
    target.progressbarDktcButton = null;
    target.textviewDkctButtonTitle = null;
    target.constraintlayoutDkctButton = null;

    // Removing the listener stops the view from holding the anonymous class, which holds the
    // target button.
    clickableView.setOnClickListener(null);
    clickableView = null;

  }
}
