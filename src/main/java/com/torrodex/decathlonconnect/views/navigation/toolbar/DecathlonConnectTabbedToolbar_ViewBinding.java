/*
 * Copies four views of a DecathlonConnectTabbedToolbar out of a source hierarchy into its fields,
 * and clears them later. The constructor looks each view up by id with a checked cast. unbind
 * nulls the same four fields and can succeed only once per binding object.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;


public class DecathlonConnectTabbedToolbar_ViewBinding implements Unbinder {
  public DecathlonConnectTabbedToolbar target;

  public DecathlonConnectTabbedToolbar_ViewBinding(DecathlonConnectTabbedToolbar target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming the quoted field if source lacks the id or the view has
    // another type, so all four ids must be present.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar_tablayout, "field 'tabLayout'", TabLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.dashboard_toolbar_title, "field 'toolbarTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DecathlonConnectTabbedToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbarlayout = null;
    target.tabLayout = null;
    target.toolbarTitle = null;
  }
}
