/*
 * Wraps the activity row layout, a FrameLayout holding an action button, a content container, two
 * images, a secondary container and five text views. inflate creates the tree and hands the root
 * to bind, which looks up each child by id one after another and throws on the first absent one,
 * so a returned binding never holds a null field. ActivityItemBinding calls bind on the included
 * row rather than inflating it here.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

/**
 * View binding of adapter_home_sports_list_activity: the activity row itself, and the row shown instead while the activity waits for deletion.
 */
public final class ActivityItemContentBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout activityContainer;

  @NonNull
  public final ImageView imageSport;

  @NonNull
  public final ImageView pendingIndicator;

  @NonNull
  public final LinearLayout secondaryContainer;

  /**
   * The three column fields are UnitsSpannableTextView, so the layout must use that class at those
   * ids or the casts in bind throw ClassCastException.
   */
  @NonNull
  public final UnitsSpannableTextView textviewColumnCenter;

  @NonNull
  public final UnitsSpannableTextView textviewColumnEnd;

  @NonNull
  public final UnitsSpannableTextView textviewColumnStart;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewTitle;

  public ActivityItemContentBinding(@NonNull FrameLayout rootView, @NonNull Button actionButton, @NonNull ConstraintLayout activityContainer, @NonNull ImageView imageSport, @NonNull ImageView pendingIndicator, @NonNull LinearLayout secondaryContainer, @NonNull UnitsSpannableTextView textviewColumnCenter, @NonNull UnitsSpannableTextView textviewColumnEnd, @NonNull UnitsSpannableTextView textviewColumnStart, @NonNull TextView textviewDate, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.activityContainer = activityContainer;
    this.imageSport = imageSport;
    this.pendingIndicator = pendingIndicator;
    this.secondaryContainer = secondaryContainer;
    this.textviewColumnCenter = textviewColumnCenter;
    this.textviewColumnEnd = textviewColumnEnd;
    this.textviewColumnStart = textviewColumnStart;
    this.textviewDate = textviewDate;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false takes parent's layout parameters without adding
    // the view; the add happens next, and only when attachToParent is true, so a null parent with
    // true throws NullPointerException.
    View root = inflater.inflate(R.layout.adapter_home_sports_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemContentBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, so the exception names the first required view that is
    // absent.
    int id;
    missingId: {
      id = R.id.actionButton;
      // Each lookup casts its result to the field type; a view of a different class at that id
      // throws ClassCastException instead of the missing-view error.
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.activityContainer;
      ConstraintLayout activityContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityContainer == null) {
        break missingId;
      }

      id = R.id.imageSport;
      ImageView imageSport = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageSport == null) {
        break missingId;
      }

      id = R.id.pendingIndicator;
      ImageView pendingIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (pendingIndicator == null) {
        break missingId;
      }

      id = R.id.secondaryContainer;
      LinearLayout secondaryContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      id = R.id.textviewColumnCenter;
      UnitsSpannableTextView textviewColumnCenter = (UnitsSpannableTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewColumnCenter == null) {
        break missingId;
      }

      id = R.id.textviewColumnEnd;
      UnitsSpannableTextView textviewColumnEnd = (UnitsSpannableTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewColumnEnd == null) {
        break missingId;
      }

      // Lookups go in alphabetical order of the ids, so when several are absent the message names
      // the first in that order, e.g. textviewColumnStart before textviewDate.
      id = R.id.textviewColumnStart;
      UnitsSpannableTextView textviewColumnStart = (UnitsSpannableTextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewColumnStart == null) {
        break missingId;
      }

      id = R.id.textviewDate;
      TextView textviewDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a FrameLayout, matching the rootView
      // field.
      return new ActivityItemContentBinding((FrameLayout) rootView, actionButton, activityContainer, imageSport, pendingIndicator, secondaryContainer, textviewColumnCenter, textviewColumnEnd, textviewColumnStart, textviewDate, textviewTitle);
    }
    // Success needs all ten lookups to find a view; on failure the name comes from the root's
    // resources, e.g. ending in textviewTitle when only the title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
