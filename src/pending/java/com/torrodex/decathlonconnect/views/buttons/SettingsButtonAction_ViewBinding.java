/*
 * Connects a settings action button's image, title and container to its fields and routes
 * container clicks to onViewClicked. The image and title lookups are optional, so either field may
 * end up null, while the container is required and fails binding if it is missing or not a
 * ConstraintLayout. unbind clears the fields, removes the listener and may run only once.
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


public class SettingsButtonAction_ViewBinding implements Unbinder {
  public SettingsButtonAction target;

  public View clickableView;

  public SettingsButtonAction_ViewBinding(final SettingsButtonAction target, View source) {
    this.target = target;

    // Optional lookups: an absent id leaves the field null rather than failing the binding.
    target.imageviewDkctButtonAction = Utils.findOptionalViewAsType(source,
        R.id.imageview_dkct_button_action, "field 'imageviewDkctButtonAction'", ImageView.class);
    target.textviewDkctButtonActionTitle = Utils.findOptionalViewAsType(source,
        R.id.textview_dkct_button_action_title, "field 'textviewDkctButtonActionTitle'", TextView.class);
    // The description names both the field and the click method so a failure message points at
    // both.
    View view = Utils.findRequiredView(source, R.id.constraintlayout_dkct_button_action, "field 'constraintlayoutDkctButtonAction' and method 'onViewClicked'");
    target.constraintlayoutDkctButtonAction = Utils.castView(view, R.id.constraintlayout_dkct_button_action, "field 'constraintlayoutDkctButtonAction'", ConstraintLayout.class);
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
    SettingsButtonAction target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageviewDkctButtonAction = null;
    target.textviewDkctButtonActionTitle = null;
    target.constraintlayoutDkctButtonAction = null;

    // Detaching the listener stops the container from keeping the anonymous class, and through it
    // the button, alive.
    clickableView.setOnClickListener(null);
    clickableView = null;

  }
}
