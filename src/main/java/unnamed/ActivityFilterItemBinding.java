/*
 * Wraps the inflated filter-chip layout, a FrameLayout holding one VitaminSecondaryLargeButton.
 * inflate creates the views and hands the root to bind, which finds the button by id and fails
 * with a NullPointerException naming the id when it is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.vitamin.buttons.VitaminSecondaryLargeButton;

/**
 * View binding of adapter_home_sports_filter_item: one filter chip of the sport list.
 */
public final class ActivityFilterItemBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final VitaminSecondaryLargeButton homeSportsFilterItemButton;

  public ActivityFilterItemBinding(@NonNull FrameLayout rootView, @NonNull VitaminSecondaryLargeButton homeSportsFilterItemButton) {
    this.rootView = rootView;
    this.homeSportsFilterItemButton = homeSportsFilterItemButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent;
    // the view joins parent only in the next step, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_home_sports_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, so the exception names the first required view that is
    // absent.
    int id;
    // The labeled block lets a failed lookup jump past the return to the shared error code below.
    missingId: {
      id = R.id.homeSportsFilterItemButton;
      VitaminSecondaryLargeButton homeSportsFilterItemButton = (VitaminSecondaryLargeButton) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsFilterItemButton == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a FrameLayout.
      return new ActivityFilterItemBinding((FrameLayout) rootView, homeSportsFilterItemButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
