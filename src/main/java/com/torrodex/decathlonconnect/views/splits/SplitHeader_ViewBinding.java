package com.torrodex.decathlonconnect.views.splits;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.toggle.ToggleCustomView;


/**
 * Holds the view lookups for SplitHeader: ButterKnife.bind creates it with the header as both
 * target and source. The constructor fills every bound field from the inflated layout, and unbind
 * clears them.
 */
public class SplitHeader_ViewBinding implements Unbinder {
  public SplitHeader target;

  public SplitHeader_ViewBinding(SplitHeader target, View source) {
    this.target = target;

    // The text string names the field in the error raised when the id is missing or has a
    // different view type.
    target.splitNumber = Utils.findRequiredViewAsType(source, R.id.sport_details_split_number, "field 'splitNumber'", ToggleCustomView.class);
    target.tvSplitNumber = Utils.findRequiredViewAsType(source, R.id.tv_sport_details_split_number, "field 'tvSplitNumber'", TextView.class);
    target.splitDistance = Utils.findRequiredViewAsType(source, R.id.sport_details_split_distance, "field 'splitDistance'", TextView.class);
    target.splitPace = Utils.findRequiredViewAsType(source, R.id.sport_details_split_pace, "field 'splitPace'", TextView.class);
    target.splitTime = Utils.findRequiredViewAsType(source, R.id.sport_details_split_time, "field 'splitTime'", TextView.class);
    target.splitInterval = Utils.findRequiredViewAsType(source, R.id.sport_details_split_interval, "field 'splitInterval'", TextView.class);
    // A plain lookup is used here because the field is a View, so no type check is needed.
    target.progressEmptySpace = Utils.findRequiredView(source, R.id.sport_details_split_progress_empty_space, "field 'progressEmptySpace'");
  }

  @Override
  public void unbind() {
    SplitHeader target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so a later call reaches the guard above.
    this.target = null;

    target.splitNumber = null;
    target.tvSplitNumber = null;
    target.splitDistance = null;
    target.splitPace = null;
    target.splitTime = null;
    target.splitInterval = null;
    target.progressEmptySpace = null;
  }
}
