package com.torrodex.decathlonconnect.views.splits;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.torrodex.decathlonconnect.R;

import unnamed.ViewBindingUtils;

/**
 * Fills the annotated SplitView fields from the inflated row and nulls them on unbind.
 */
public class SplitView_ViewBinding implements Unbinder {
  public SplitView target;

  public SplitView_ViewBinding(SplitView target, View source) {
    this.target = target;

    target.splitNumber = ViewBindingUtils.findRequiredViewAsType(source, R.id.sport_details_split_number, "field 'splitNumber'", TextView.class);
    target.splitDistance = ViewBindingUtils.findRequiredViewAsType(source, R.id.sport_details_split_distance, "field 'splitDistance'", TextView.class);
    target.splitDuration = ViewBindingUtils.findRequiredViewAsType(source, R.id.sport_details_split_duration, "field 'splitDuration'", TextView.class);
    target.progressBar = ViewBindingUtils.findRequiredViewAsType(source, R.id.sport_details_split_progress_bar, "field 'progressBar'", RoundCornerProgressBar.class);
    target.splitPace = ViewBindingUtils.findRequiredViewAsType(source, R.id.sport_details_split_pace, "field 'splitPace'", TextView.class);
    target.splitInterval = ViewBindingUtils.findRequiredViewAsType(source, R.id.sport_details_split_interval, "field 'splitInterval'", TextView.class);
  }

  @Override
  public void unbind() {
    SplitView target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splitNumber = null;
    target.splitDistance = null;
    target.splitDuration = null;
    target.progressBar = null;
    target.splitPace = null;
    target.splitInterval = null;
  }
}
