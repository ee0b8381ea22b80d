/*
 * Connects a SportsConfigurationAdapter.ViewHolder to its item view. The constructor looks up the
 * required switch in the source view and stores it on the holder, and unbind clears that reference
 * again.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.adapter;

import android.view.View;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

import butterknife.internal.Utils;
public class SportsConfigurationAdapter$ViewHolder_ViewBinding implements Unbinder {
	public SportsConfigurationAdapter.ViewHolder target;
	
	public SportsConfigurationAdapter$ViewHolder_ViewBinding(SportsConfigurationAdapter.ViewHolder target, View source) {
		this.target = target;
		
		target.sportStateSwitech = Utils.findRequiredViewAsType(source, R.id.sportStateSwitech, "field 'sportStateSwitech'", SettingsButtonSwitch.class);
	}
	
	@Override
	public void unbind() {
		SportsConfigurationAdapter.ViewHolder target = this.target;
		// A null target means unbind already ran, so a second call throws instead of silently
		// doing nothing.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.sportStateSwitech = null;
	}
}
