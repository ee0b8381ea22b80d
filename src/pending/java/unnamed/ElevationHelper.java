package unnamed;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

/**
 * Helper class for view elevation: outline provider and elevation state list animators.
 */
public class ElevationHelper {

  /**
   * Holds a single attribute, so index 0 of the TypedArray is stateListAnimator.
   */
  public static final int[] STATE_LIST_ANIMATOR_ATTRS = new int[] {android.R.attr.stateListAnimator};

  /**
   * Sets the bounds outline provider on the view.
   *
   * @param child The view to set the outline provider on.
   */
  public static void setBoundsOutlineProvider(View child) {
    child.setOutlineProvider(ViewOutlineProvider.BOUNDS);
  }

  /**
   * Installs a state list animator that animates the view's elevation depending on its state.
   */
  public static void applyElevation(View child, float elevation) {
    Resources res = child.getResources();
    int duration = res.getInteger(IntegerResources.elevationAnimDuration);

    StateListAnimator stateListAnimator = new StateListAnimator();
    // StateListAnimator picks the first matching entry, so this more specific enabled state must
    // stay ahead of plain enabled.
    stateListAnimator
        .addState(
            new int[] {android.R.attr.state_enabled, AttrResources.requiredStateAttr, -AttrResources.excludedStateAttr},
            ObjectAnimator.ofFloat(child, "elevation", 0).setDuration(duration));

    stateListAnimator
        .addState(
            new int[] {android.R.attr.state_enabled},
            ObjectAnimator.ofFloat(child, "elevation", elevation).setDuration(duration));

    // An empty state set matches every state, so it must come last; it drops elevation to 0 with
    // no animation.
    stateListAnimator.addState(
        new int[0], ObjectAnimator.ofFloat(child, "elevation", 0).setDuration(0));

    child.setStateListAnimator(stateListAnimator);
  }

  public static void loadStateListAnimator(
      View child, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    Context context = child.getContext();
    TypedArray attributes =
        ThemeAttributes.obtainStyledAttributes(context, attrs, STATE_LIST_ANIMATOR_ATTRS, defStyleAttr, defStyleRes);

    try {
      // Replaces the view's animator only when the attribute is set; otherwise the existing one
      // stays.
      if (attributes.hasValue(0)) {
        StateListAnimator stateListAnimator = AnimatorInflater.loadStateListAnimator(context,
                attributes.getResourceId(0, 0));
        child.setStateListAnimator(stateListAnimator);
      }
    } finally {
      // Recycled in finally, so the TypedArray is released even if loading the animator throws.
      attributes.recycle();
    }
  }
}
