/*
 * Connects the dashboard fragment's view fields to its layout. The constructor finds each required
 * view by id and casts it into the matching field. unbind() clears the fields and can run only
 * once.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.navigation.datenavigationbar.DecathlonConnectDateNavigationBar;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectBanner;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectTabbedToolbar;


public class DashboardFragment_ViewBinding implements Unbinder {

	public DashboardFragment target;

	public DashboardFragment_ViewBinding(DashboardFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType throws if the id is missing or the view has another type. The
		// quoted field name only appears in that error message.
		target.fragmentHolder = Utils.findRequiredViewAsType(source, R.id.fragment_pager_holder, "field 'fragmentHolder'", DashboardViewPager.class);
		target.dateNavigationBar = Utils.findRequiredViewAsType(source, R.id.dktcdatenavigationbar_home_daily, "field 'dateNavigationBar'", DecathlonConnectDateNavigationBar.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar, "field 'toolbar'", DecathlonConnectTabbedToolbar.class);
		target.banner = Utils.findRequiredViewAsType(source, R.id.dashboard_banner, "field 'banner'", DecathlonConnectBanner.class);
		target.editDashboardContainer = Utils.findRequiredViewAsType(source, R.id.edit_dashboard_container, "field 'editDashboardContainer'", LinearLayout.class);
	}

	@Override
	public void unbind() {
		DashboardFragment target = this.target;
		// A second call throws, so each binding must be unbound at most once, as onDestroyView
		// does.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.fragmentHolder = null;
		target.dateNavigationBar = null;
		target.toolbar = null;
		target.banner = null;
		target.editDashboardContainer = null;
	}
}
