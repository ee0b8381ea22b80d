/*
 * inflate creates fragment_sport_activities unattached and passes it to bind. bind looks up the
 * ten required child views in a fixed order and wraps them together with the root
 * ConstraintLayout. The first view that is not found ends the lookup with a NullPointerException
 * naming its resource, so a layout change that drops or renames one of these IDs fails here rather
 * than later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

/**
 * View binding of fragment_sport_activities: the sport activity list screen.
 */
public final class SportActivitiesBinding implements ViewBinding {

  /**
   * This is the inflated layout itself, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeSportsActivityList;

  @NonNull
  public final CoordinatorLayout homeSportsCoordinatorLayout;

  /**
   * Each Group is a ConstraintLayout helper that sets the visibility of its referenced views
   * together, here for the empty, empty-search and error states.
   */
  @NonNull
  public final Group homeSportsEmptyGroup;

  @NonNull
  public final Group homeSportsEmptySearchGroup;

  @NonNull
  public final Group homeSportsErrorGroup;

  @NonNull
  public final ImageButton homeSportsFilterButton;

  @NonNull
  public final RecyclerView homeSportsFilterList;

  @NonNull
  public final ProgressBar homeSportsProgressBar;

  @NonNull
  public final Button homeSportsReloadButton;

  @NonNull
  public final Toolbar homeSportsToolbar;

  public SportActivitiesBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView homeSportsActivityList, @NonNull CoordinatorLayout homeSportsCoordinatorLayout, @NonNull Group homeSportsEmptyGroup, @NonNull Group homeSportsEmptySearchGroup, @NonNull Group homeSportsErrorGroup, @NonNull ImageButton homeSportsFilterButton, @NonNull RecyclerView homeSportsFilterList, @NonNull ProgressBar homeSportsProgressBar, @NonNull Button homeSportsReloadButton, @NonNull Toolbar homeSportsToolbar) {
    this.rootView = rootView;
    this.homeSportsActivityList = homeSportsActivityList;
    this.homeSportsCoordinatorLayout = homeSportsCoordinatorLayout;
    this.homeSportsEmptyGroup = homeSportsEmptyGroup;
    this.homeSportsEmptySearchGroup = homeSportsEmptySearchGroup;
    this.homeSportsErrorGroup = homeSportsErrorGroup;
    this.homeSportsFilterButton = homeSportsFilterButton;
    this.homeSportsFilterList = homeSportsFilterList;
    this.homeSportsProgressBar = homeSportsProgressBar;
    this.homeSportsReloadButton = homeSportsReloadButton;
    this.homeSportsToolbar = homeSportsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it to build the root's layout params while still
    // not attaching it; attaching happens only through addView below, and with attachToParent
    // true, a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_sport_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportActivitiesBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, so the exception names the first required view that is
    // absent.
    int id;
    missingId: {
      id = R.id.homeSportsActivityList;
      // findChildViewById searches the root's descendants by id. If a view of another class
      // carries this id, the cast throws ClassCastException rather than the missing-view
      // exception.
      RecyclerView homeSportsActivityList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsActivityList == null) {
        break missingId;
      }

      id = R.id.homeSportsCoordinatorLayout;
      CoordinatorLayout homeSportsCoordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsCoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.homeSportsEmptyGroup;
      Group homeSportsEmptyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsEmptyGroup == null) {
        break missingId;
      }

      id = R.id.homeSportsEmptySearchGroup;
      Group homeSportsEmptySearchGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsEmptySearchGroup == null) {
        break missingId;
      }

      id = R.id.homeSportsErrorGroup;
      Group homeSportsErrorGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsErrorGroup == null) {
        break missingId;
      }

      id = R.id.homeSportsFilterButton;
      ImageButton homeSportsFilterButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsFilterButton == null) {
        break missingId;
      }

      id = R.id.homeSportsFilterList;
      RecyclerView homeSportsFilterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsFilterList == null) {
        break missingId;
      }

      id = R.id.homeSportsProgressBar;
      ProgressBar homeSportsProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsProgressBar == null) {
        break missingId;
      }

      id = R.id.homeSportsReloadButton;
      Button homeSportsReloadButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsReloadButton == null) {
        break missingId;
      }

      // The lookup order decides which view is reported: if both the filter list and the toolbar
      // are absent, the message names homeSportsFilterList.
      id = R.id.homeSportsToolbar;
      Toolbar homeSportsToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (homeSportsToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new SportActivitiesBinding((ConstraintLayout) rootView, homeSportsActivityList, homeSportsCoordinatorLayout, homeSportsEmptyGroup, homeSportsEmptySearchGroup, homeSportsErrorGroup, homeSportsFilterButton, homeSportsFilterList, homeSportsProgressBar, homeSportsReloadButton, homeSportsToolbar);
    }
    // getResourceName turns the failing id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
