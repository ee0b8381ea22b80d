/*
 * Binds five views from an inflated layout into a SumUpFragment's fields and later clears them.
 * The constructor looks each view up by id and casts it to the field's type, and unbind nulls the
 * same five fields. The binding must be unbound at most once, because a second call finds no
 * target and throws.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.sumup;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;


public class SumUpFragment_ViewBinding implements Unbinder {
  public SumUpFragment target;

  public SumUpFragment_ViewBinding(SumUpFragment target, View source) {
    this.target = target;

    // Butter Knife's required lookup throws when the id is absent or the view has another type, so
    // a layout change fails here at bind time instead of leaving a null field.
    target.viewAdapterSumUpItems = Utils.findRequiredViewAsType(source, R.id.view_adapter_sum_up_items, "field 'viewAdapterSumUpItems'", RecyclerView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.progressbar_dktctoolbar_loading, "field 'loadingBar'", ProgressBar.class);
    target.rvRecords = Utils.findRequiredViewAsType(source, R.id.rv_records, "field 'rvRecords'", RecyclerView.class);
    target.clRecordsContainer = Utils.findRequiredViewAsType(source, R.id.cl_records_container, "field 'clRecordsContainer'", ConstraintLayout.class);
    target.svSumupContainer = Utils.findRequiredViewAsType(source, R.id.sv_sumup_container, "field 'svSumupContainer'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SumUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later unbind call fails the null check
    // above.
    this.target = null;

    target.viewAdapterSumUpItems = null;
    target.loadingBar = null;
    target.rvRecords = null;
    target.clRecordsContainer = null;
    target.svSumupContainer = null;
  }
}
