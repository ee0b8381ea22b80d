/*
 * Binds ZonesFragment's progress bar and recycler to views in the inflated layout, failing when
 * either is absent, and clears both again once in unbind.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.zones;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class ZonesFragment_ViewBinding implements Unbinder {
  public ZonesFragment target;

  @UiThread
  public ZonesFragment_ViewBinding(ZonesFragment target, View source) {
    this.target = target;

    target.loading = Utils.findRequiredViewAsType(source, R.id.progressbar_dktctoolbar_loading, "field 'loading'", ProgressBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.zonesRecycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ZonesFragment target = this.target;
    // A second unbind throws, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loading = null;
    target.recycler = null;
  }
}
