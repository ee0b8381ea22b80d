/*
 * Connects PairingThanksActivity's annotated fields to views found under a source view, and routes
 * the OK button's clicks to its onClick method. The constructor performs every lookup at once, and
 * each lookup throws if a view is missing or has the wrong type. unbind reverses this by nulling
 * the activity's view fields and detaching the click listener; it may run only once per binding.
 */
package com.torrodex.decathlonconnect.screens.pairing.thanks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.imageviews.AdjustableImageView;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
public class PairingThanksActivity_ViewBinding implements Unbinder {
  /**
   * The field is non-null from construction until unbind, and null afterwards is what marks the
   * bindings as cleared.
   */
  public PairingThanksActivity target;

  /**
   * The button is kept here so unbind can remove its listener after the activity fields are
   * nulled.
   */
  public View viewOkButton;

  public PairingThanksActivity_ViewBinding(final PairingThanksActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the exception message that is thrown when the view is
    // missing or has another type.
    target.dktcToolbarPairingWelcome = Utils.findRequiredViewAsType(source, R.id.dktctoolbar_pairing_welcome, "field 'dktcToolbarPairingWelcome'", DecathlonConnectToolbarCenterTitle.class);
    // The button is looked up once as a plain View, so the same instance is both cast into the
    // field and given the listener.
    view = Utils.findRequiredView(source, R.id.button_pairing_welcome_okbutton, "field 'buttonPairingWelcomeOkbutton' and method 'onClick'");
    target.buttonPairingWelcomeOkbutton = Utils.castView(view, R.id.button_pairing_welcome_okbutton, "field 'buttonPairingWelcomeOkbutton'", Button.class);
    viewOkButton = view;
    // The debouncing listener filters rapid repeated taps, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.textviewPairingWelcomeProductmessage = Utils.findRequiredViewAsType(source, R.id.textview_pairing_welcome_productmessage, "field 'textviewPairingWelcomeProductmessage'", TextView.class);
    target.imageviewPairingWelcomeProductlogo = Utils.findRequiredViewAsType(source, R.id.imageview_pairing_welcome_productlogo, "field 'imageviewPairingWelcomeProductlogo'", AdjustableImageView.class);
    target.textviewPairingWelcomeDear = Utils.findRequiredViewAsType(source, R.id.textview_pairing_welcome_dear, "field 'textviewPairingWelcomeDear'", TextView.class);
    target.clPairingWelcomeContent = Utils.findRequiredViewAsType(source, R.id.cl_pairing_welcome_content, "field 'clPairingWelcomeContent'", ConstraintLayout.class);
    target.coachName = Utils.findRequiredViewAsType(source, R.id.pairing_welcome_coach_name, "field 'coachName'", TextView.class);
    target.coachFunction = Utils.findRequiredViewAsType(source, R.id.pairing_welcome_coach_function, "field 'coachFunction'", TextView.class);
    target.coachImage = Utils.findRequiredViewAsType(source, R.id.imageview_pairing_welcome_image, "field 'coachImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    PairingThanksActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call hits the check above.
    this.target = null;

    target.dktcToolbarPairingWelcome = null;
    target.buttonPairingWelcomeOkbutton = null;
    target.textviewPairingWelcomeProductmessage = null;
    target.imageviewPairingWelcomeProductlogo = null;
    target.textviewPairingWelcomeDear = null;
    target.clPairingWelcomeContent = null;
    target.coachName = null;
    target.coachFunction = null;
    target.coachImage = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    viewOkButton.setOnClickListener(null);
    viewOkButton = null;
  }
}
