/*
 * Keeps an expanded flag and an id hint for a view, saves both into a Bundle and reads them back.
 * After a restore that finds the widget expanded, it tells an enclosing CoordinatorLayout so that
 * its dependent views are updated.
 */
package unnamed;

import com.google.android.material.expandable.ExpandableWidget;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ExpandableWidgetHelper {
  public int expandedComponentIdHint = 0;

  public boolean expanded = false;

  public final View view;

  public ExpandableWidgetHelper(ExpandableWidget expandableWidget) {
    this.view = (View) expandableWidget;
  }

  /**
   * Only a CoordinatorLayout parent is notified; with any other parent, or none, nothing happens.
   */
  public final void dispatchExpandedStateChanged() {
    ViewParent parent = view.getParent();
    if (parent instanceof CoordinatorLayout) {
        ((CoordinatorLayout) parent).dispatchDependentViewsChanged(view);
    }
  }

  public int getExpandedComponentIdHint() {
    return expandedComponentIdHint;
  }

  public boolean isExpanded() {
    return expanded;
  }

  /**
   * Keys missing from the Bundle fall back to collapsed and hint 0, and then no dispatch happens.
   */
  public void restoreState(Bundle state) {
      expanded = state.getBoolean("expanded", false);
      expandedComponentIdHint = state.getInt("expandedComponentIdHint", 0);
    if (expanded) {
        dispatchExpandedStateChanged();
    }
  }

  public Bundle saveState() {
    Bundle state = new Bundle();
      state.putBoolean("expanded", expanded);
      state.putInt("expandedComponentIdHint", expandedComponentIdHint);
    return state;
  }

  public void setExpandedComponentIdHint(int expandedComponentIdHint) {
    this.expandedComponentIdHint = expandedComponentIdHint;
  }

}
