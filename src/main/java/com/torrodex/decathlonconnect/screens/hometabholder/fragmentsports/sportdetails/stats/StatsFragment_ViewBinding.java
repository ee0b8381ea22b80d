/*
 * Binds StatsFragment's view fields to views in an inflated layout and clears them again. The
 * constructor looks up each id in the source view and stores the result in the matching field of
 * the fragment. Required lookups fail when the view is absent, and optional ones may leave the
 * field null. unbind nulls every field and may be called only once.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsports.sportdetails.stats;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.graphs.StatsChartView;


public class StatsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public StatsFragment target;

  @UiThread
  public StatsFragment_ViewBinding(StatsFragment target, View source) {
    this.target = target;

    target.graph_selection = Utils.findRequiredViewAsType(source, R.id.graph_selection, "field 'graph_selection'", ConstraintLayout.class);
    target.filterIconsContainer = Utils.findRequiredViewAsType(source, R.id.view_stats_chart_legends, "field 'filterIconsContainer'", LinearLayout.class);
    target.filterButton = Utils.findRequiredViewAsType(source, R.id.map_filter_button, "field 'filterButton'", ImageView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.progressbar_dktctoolbar_loading, "field 'loading'", ProgressBar.class);
    target.main_content = Utils.findRequiredViewAsType(source, R.id.main_scrollable_content, "field 'main_content'", ConstraintLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_fragment_stats, "field 'rootView'", ConstraintLayout.class);
    // Optional lookups: the two buttons may be missing from the layout, so the fragment
    // null-checks them.
    target.actionZoomButton = Utils.findOptionalViewAsType(source, R.id.actionZoomButton, "field 'actionZoomButton'", ImageButton.class);
    target.actionCloseButton = Utils.findOptionalViewAsType(source, R.id.actionCloseButton, "field 'actionCloseButton'", ImageButton.class);
    target.chartView = Utils.findRequiredViewAsType(source, R.id.chartView, "field 'chartView'", StatsChartView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the destroyed view tree.
    target.graph_selection = null;
    target.filterIconsContainer = null;
    target.filterButton = null;
    target.loading = null;
    target.main_content = null;
    target.rootView = null;
    target.actionZoomButton = null;
    target.actionCloseButton = null;
    target.chartView = null;
  }
}
