/*
 * Connects the logout button's image, title and container to its fields and routes container
 * clicks to onViewClicked. The image and title lookups are optional and may leave null fields,
 * while the container is required and fails binding if missing or of another class. unbind clears
 * the fields, removes the click listener and may run only once.
 */
package com.torrodex.decathlonconnect.views.buttons;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class SettingsButtonLogout_ViewBinding implements Unbinder {
  public SettingsButtonLogout target;

  public View clickableView;

  public SettingsButtonLogout_ViewBinding(final SettingsButtonLogout target, View source) {
    this.target = target;

    // Optional lookup: an absent id leaves the field null, and setSettingsButtonTitle then
    // dereferences the title field without a check.
    target.imageviewDkctButtonDisconnect = Utils.findOptionalViewAsType(source, R.id.imageview_dkct_button_disconnect, "field 'imageviewDkctButtonDisconnect'", ImageView.class);
    target.textviewDkctButtonDisconnectTitle = Utils.findOptionalViewAsType(source, R.id.textview_dkct_button_disconnect_title, "field 'textviewDkctButtonDisconnectTitle'", TextView.class);
    // The description string names both the field and the click method so a failure message points
    // at both.
    View view = Utils.findRequiredView(source, R.id.constraintlayout_dkct_button_disconnect, "field 'constraintlayoutDkctButtonDisconnect' and method 'onViewClicked'");
    target.constraintlayoutDkctButtonDisconnect = Utils.castView(view, R.id.constraintlayout_dkct_button_disconnect, "field 'constraintlayoutDkctButtonDisconnect'", ConstraintLayout.class);
    // Kept so unbind can detach the listener from the same view.
    clickableView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsButtonLogout target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewDkctButtonDisconnect = null;
    target.textviewDkctButtonDisconnectTitle = null;
    target.constraintlayoutDkctButtonDisconnect = null;

    // Detaching the listener stops the view from keeping the anonymous class, and through it the
    // button, alive.
    clickableView.setOnClickListener(null);
    clickableView = null;

  }
}
