/*
 * Binds the single BottomBar of DecathlonConnectBottomNavigationBar from a source view and clears
 * it on unbind.
 */
package com.torrodex.decathlonconnect.views.navigation.bottomnavigationbar;

import butterknife.internal.Utils;
import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.roughike.bottombar.BottomBar;


public class DecathlonConnectBottomNavigationBar_ViewBinding implements Unbinder {
  public DecathlonConnectBottomNavigationBar target;

  public DecathlonConnectBottomNavigationBar_ViewBinding(
      DecathlonConnectBottomNavigationBar target, View source) {
    this.target = target;

    // The cast is to the third-party BottomBar widget, so the view with this id must be of that
    // class or the lookup throws.
    target.bottomnavigationviewHomenavigation = Utils.findRequiredViewAsType(source, R.id.bottomnavigationview_homenavigation, "field 'bottomnavigationviewHomenavigation'", BottomBar.class);
  }

  @Override
  public void unbind() {
    DecathlonConnectBottomNavigationBar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomnavigationviewHomenavigation = null;
  }
}
