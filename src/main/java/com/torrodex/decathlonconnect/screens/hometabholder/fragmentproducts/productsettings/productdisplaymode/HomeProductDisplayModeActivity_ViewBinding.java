/*
 * Connects the four annotated view fields of HomeProductDisplayModeActivity to views in its
 * layout, and disconnects them again. ButterKnife.bind on the activity finds this class by the
 * activity's class name and constructs it with the activity and its window's decor view. Each
 * field is filled by an id lookup that requires the view to exist with the expected type. unbind
 * clears the same fields and its own target reference.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.productdisplaymode;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;

import butterknife.internal.Utils;
public class HomeProductDisplayModeActivity_ViewBinding implements Unbinder {
    public HomeProductDisplayModeActivity target;

    public HomeProductDisplayModeActivity_ViewBinding(HomeProductDisplayModeActivity homeProductDisplayModeActivity, View view) {
        this.target = homeProductDisplayModeActivity;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent or the view has another class, so the layout must contain all four ids with
        // these types.
        homeProductDisplayModeActivity.dktctoolbarsyncHomeProductDisplaymodeToolbar = Utils.findRequiredViewAsType(view, R.id.dktctoolbarsync_home_product_displaymode_toolbar, "field 'dktctoolbarsyncHomeProductDisplaymodeToolbar'", DecathlonConnectToolbarLeftTitleAndBack.class);
        homeProductDisplayModeActivity.settingsButtonDisplayModeDate = Utils.findRequiredViewAsType(view, R.id.settings_button_display_mode_date, "field 'settingsButtonDisplayModeDate'", SettingsButtonSwitch.class);
        homeProductDisplayModeActivity.settingsButtonDisplayActivityGauge = Utils.findRequiredViewAsType(view, R.id.settings_button_display_mode_activity_gauge, "field 'settingsButtonDisplayActivityGauge'", SettingsButtonSwitch.class);
        homeProductDisplayModeActivity.watchFaceSelectorRecyclerView = Utils.findRequiredViewAsType(view, R.id.rv_watchFaceSelector, "field 'watchFaceSelectorRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        HomeProductDisplayModeActivity homeProductDisplayModeActivity = this.target;
        // target doubles as the bound flag: the first unbind nulls it and the fields, and a second
        // call finds null and throws IllegalStateException.
        if (homeProductDisplayModeActivity != null) {
            this.target = null;
            homeProductDisplayModeActivity.dktctoolbarsyncHomeProductDisplaymodeToolbar = null;
            homeProductDisplayModeActivity.settingsButtonDisplayModeDate = null;
            homeProductDisplayModeActivity.settingsButtonDisplayActivityGauge = null;
            homeProductDisplayModeActivity.watchFaceSelectorRecyclerView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
