/*
 * Ties the legacy device notifications screen's toolbar and notification row holder to that
 * activity's fields when the binding is built, and releases them in unbind. The binding keeps its
 * own reference to the activity until then, and that reference is what unbind checks.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.devicenotifications;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarLeftTitleAndBack;

import butterknife.internal.Utils;
/**
 * Fills the toolbar and the row holder from the given view. unbind clears both fields, and a
 * second unbind throws IllegalStateException.
 */
public class LegacyDeviceNotificationsActivity_ViewBinding implements Unbinder {
	public LegacyDeviceNotificationsActivity target;
	
	public LegacyDeviceNotificationsActivity_ViewBinding(LegacyDeviceNotificationsActivity target, View source) {
		this.target = target;
		
		// findRequiredViewAsType throws when the id is missing from the inflated view or the view
		// has another type, and the quoted field name goes into that message.
		target.dktctoolbarsyncHomeProductSettingsToolbar = Utils.findRequiredViewAsType(source, R.id.dktctoolbarsync_home_product_settings_toolbar, "field 'dktctoolbarsyncHomeProductSettingsToolbar'", DecathlonConnectToolbarLeftTitleAndBack.class);
		target.llNotificationHolder = Utils.findRequiredViewAsType(source, R.id.ll_notification_holder, "field 'llNotificationHolder'", LinearLayout.class);
	}
	
	@Override
	public void unbind() {
		LegacyDeviceNotificationsActivity target = this.target;
		// The check comes first, so a repeated unbind throws before any field is touched.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.dktctoolbarsyncHomeProductSettingsToolbar = null;
		target.llNotificationHolder = null;
	}
}
