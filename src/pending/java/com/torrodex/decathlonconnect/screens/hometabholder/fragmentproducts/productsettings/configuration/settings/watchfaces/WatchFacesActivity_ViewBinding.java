/*
 * Connects four view fields of the watch face activity, a selector layout, the toolbar and two
 * settings switches, to views in its inflated layout by id. Each lookup fails at once if the view
 * is missing or has another type. unbind clears those fields and may run only once.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.watchfaces;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectGenericToolbar;

import butterknife.internal.Utils;
public class WatchFacesActivity_ViewBinding implements Unbinder {
  public WatchFacesActivity target;

  public WatchFacesActivity_ViewBinding(WatchFacesActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a LinearLayout, and names the field in the
    // message.
    target.mSelector = Utils.findRequiredViewAsType(source, R.id.ll_watchFaceSelector, "field 'mSelector'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.dktctoolbarsync_home_product_displaymode_toolbar, "field 'mToolbar'", DecathlonConnectGenericToolbar.class);
    target.activitySwitch = Utils.findRequiredViewAsType(source, R.id.settings_button_display_mode_activity_gauge, "field 'activitySwitch'", SettingsButtonSwitch.class);
    target.dateSwitch = Utils.findRequiredViewAsType(source, R.id.settings_button_display_mode_date, "field 'dateSwitch'", SettingsButtonSwitch.class);
  }

  @Override
  public void unbind() {
    WatchFacesActivity target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSelector = null;
    target.mToolbar = null;
    target.activitySwitch = null;
    target.dateSwitch = null;
  }
}
