/*
 * Fills the seven annotated view fields of a DecathlonConnectToolbarSynchronisation from a source
 * hierarchy and clears them in unbind. No listeners are attached, so unbind only nulls fields. A
 * second unbind throws IllegalStateException because target is cleared before the fields.
 */
package com.torrodex.decathlonconnect.views.navigation.toolbar;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.google.android.material.appbar.AppBarLayout;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;


public class DecathlonConnectToolbarSynchronisation_ViewBinding implements Unbinder {
  public DecathlonConnectToolbarSynchronisation target;

  public DecathlonConnectToolbarSynchronisation_ViewBinding(
      DecathlonConnectToolbarSynchronisation target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the quoted field if its id is missing or the
    // view has another type. A failure leaves the fields assigned before it still set.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dktctoolbarTitle = Utils.findRequiredViewAsType(source, R.id.dktctoolbar_synchronisation_titledefault, "field 'dktctoolbarTitle'", TextView.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
    target.progressbarDktctoolbarSyncIndeterminate = Utils.findRequiredViewAsType(source, R.id.progressbar_dktctoolbar_sync_indeterminate, "field 'progressbarDktctoolbarSyncIndeterminate'", ProgressBar.class);
    // Checked against MaterialProgressBar, so the layout must use that view class here; a plain
    // ProgressBar fails the cast.
    target.progressbarDktctoolbarSyncBar = Utils.findRequiredViewAsType(source, R.id.progressbar_dktctoolbar_sync_bar, "field 'progressbarDktctoolbarSyncBar'", MaterialProgressBar.class);
    target.imageviewDktctoolbarSyncArrowDownLeft = Utils.findRequiredViewAsType(source, R.id.imageview_dktctoolbar_sync_arrow_down_left, "field 'imageviewDktctoolbarSyncArrowDownLeft'", ImageView.class);
    target.imageviewDktctoolbarSyncArrowDownRight = Utils.findRequiredViewAsType(source, R.id.imageview_dktctoolbar_sync_arrow_down_right, "field 'imageviewDktctoolbarSyncArrowDownRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the field can be nulled first while the clearing below still reaches the
    // bound view.
    DecathlonConnectToolbarSynchronisation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.dktctoolbarTitle = null;
    target.appbarlayout = null;
    target.progressbarDktctoolbarSyncIndeterminate = null;
    target.progressbarDktctoolbarSyncBar = null;
    target.imageviewDktctoolbarSyncArrowDownLeft = null;
    target.imageviewDktctoolbarSyncArrowDownRight = null;
  }
}
