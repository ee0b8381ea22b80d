package com.torrodex.decathlonconnect.views.splits;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.torrodex.decathlonconnect.R;


/**
 * Fills the six bound fields of a SplitView from its inflated row layout when created by
 * ButterKnife.bind, and sets them back to null on unbind.
 */
public class SplitView_ViewBinding implements Unbinder {
  public SplitView target;

  public SplitView_ViewBinding(SplitView target, View source) {
    this.target = target;

    target.splitNumber = Utils.findRequiredViewAsType(source, R.id.sport_details_split_number, "field 'splitNumber'", TextView.class);
    target.splitDistance = Utils.findRequiredViewAsType(source, R.id.sport_details_split_distance, "field 'splitDistance'", TextView.class);
    target.splitDuration = Utils.findRequiredViewAsType(source, R.id.sport_details_split_duration, "field 'splitDuration'", TextView.class);
    // The type check needs the progress bar class to match the view declared in the row layout, or
    // binding fails.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.sport_details_split_progress_bar, "field 'progressBar'", RoundCornerProgressBar.class);
    target.splitPace = Utils.findRequiredViewAsType(source, R.id.sport_details_split_pace, "field 'splitPace'", TextView.class);
    target.splitInterval = Utils.findRequiredViewAsType(source, R.id.sport_details_split_interval, "field 'splitInterval'", TextView.class);
  }

  @Override
  public void unbind() {
    SplitView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the fields below are the last references this object holds.
    this.target = null;

    target.splitNumber = null;
    target.splitDistance = null;
    target.splitDuration = null;
    target.progressBar = null;
    target.splitPace = null;
    target.splitInterval = null;
  }
}
