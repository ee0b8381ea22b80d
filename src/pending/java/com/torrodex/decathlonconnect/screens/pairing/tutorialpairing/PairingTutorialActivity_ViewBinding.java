/*
 * Connects the pairing tutorial activity's fragment container and next button to its fields and
 * sends clicks on that button to onClick. The button view is kept in clickableView so unbind can
 * detach its listener after clearing the fields. unbind may run only once.
 */
package com.torrodex.decathlonconnect.screens.pairing.tutorialpairing;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import unnamed.ClickListener;
import butterknife.internal.Utils;
public class PairingTutorialActivity_ViewBinding implements Unbinder {
  public PairingTutorialActivity target;

  public View clickableView;

  public PairingTutorialActivity_ViewBinding(final PairingTutorialActivity target, View source) {
    this.target = target;

    target.linearlayoutFragmentcontainer = Utils.findViewAsType(source,
        R.id.linearlayout_pairing_tutorial_fragmentcontainer, "field 'linearlayoutFragmentcontainer'", LinearLayout.class);
    // The description names both the field and the click method so a lookup failure points at
    // both.
    View view = Utils.findView(source, R.id.button_pairing_tutorial_nextbutton, "field 'buttonPairingTutorialNextbutton' and method 'onClick'");
    target.buttonPairingTutorialNextbutton = Utils.castView(view, R.id.button_pairing_tutorial_nextbutton, "field 'buttonPairingTutorialNextbutton'", Button.class);
    // view.setOnClickListener below is called without a null check, so this lookup must return the
    // button for binding to finish.
    clickableView = view;
    // Anonymous ClickListener whose doClick forwards every click to the activity's onClick.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    PairingTutorialActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearlayoutFragmentcontainer = null;
    target.buttonPairingTutorialNextbutton = null;

    // Detaching the listener stops the button from keeping the anonymous class, and through it the
    // activity, alive.
    clickableView.setOnClickListener(null);
    clickableView = null;

  }
}
