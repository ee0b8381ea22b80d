/*
 * ButterKnife view binding for the home activity: the constructor looks up both required views in
 * source by id, checks their types and writes them into the activity's fields; unbind nulls those
 * fields once.
 */
package com.torrodex.decathlonconnect.screens.hometabholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.bottomnavigationbar.DecathlonConnectBottomNavigationBar;

import butterknife.internal.Utils;

public class HomeTabHolderActivity_ViewBinding implements Unbinder {
  public HomeTabHolderActivity target;

  public HomeTabHolderActivity_ViewBinding(HomeTabHolderActivity target, View source) {
    this.target = target;

    target.fragmentMainHolder = Utils.findRequiredViewAsType(source, R.id.fragment_main_holder, "field 'fragmentMainHolder'", LinearLayout.class);
    target.homeBottomnavigationbar = Utils.findRequiredViewAsType(source, R.id.home_bottomnavigationbar, "field 'homeBottomnavigationbar'", DecathlonConnectBottomNavigationBar.class);
  }

  @Override
  public void unbind() {
    HomeTabHolderActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentMainHolder = null;
    target.homeBottomnavigationbar = null;
  }
}
