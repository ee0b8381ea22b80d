/*
 * Fills the full-map screen's four view fields by id, casting each to its field type, and unbind
 * clears them and the target. A missing or mistyped view makes the constructor throw an error
 * naming the field. Bindings can be cleared once only.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.map;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;

import butterknife.internal.Utils;

public class FullMapActivity_ViewBinding implements Unbinder {
  public FullMapActivity target;

  public FullMapActivity_ViewBinding(FullMapActivity target, View source) {
    this.target = target;

    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", ConstraintLayout.class);
    target.actionClose = Utils.findRequiredViewAsType(source, R.id.full_map_action_close, "field 'actionClose'", AppCompatImageView.class);
    target.actionCenter = Utils.findRequiredViewAsType(source, R.id.full_map_action_center, "field 'actionCenter'", AppCompatImageView.class);
    target.actionSatellite = Utils.findRequiredViewAsType(source, R.id.full_map_action_satellite, "field 'actionSatellite'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FullMapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mapContainer = null;
    target.actionClose = null;
    target.actionCenter = null;
    target.actionSatellite = null;
  }
}
