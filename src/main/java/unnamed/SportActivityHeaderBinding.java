/*
 * Holds the three child views of the month header layout, found once by ID so adapter code can set
 * the count, summary and title without repeated lookups. inflate creates the layout and hands it
 * to bind, which checks every required view before building the instance.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.textviews.UnitsSpannableTextView;

/**
 * View binding of adapter_home_sports_list_header: the month header of the sport list.
 */
public final class SportActivityHeaderBinding implements ViewBinding {

  /**
   * The layout's root, cast in bind; a root of any other type fails there with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final UnitsSpannableTextView summaryView;

  @NonNull
  public final TextView titleText;

  public SportActivityHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countText, @NonNull UnitsSpannableTextView summaryView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.countText = countText;
    this.summaryView = summaryView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand afterwards, so a true
    // flag needs a non-null parent. The parent is still passed so the root's layout params are
    // resolved against it.
    View root = inflater.inflate(R.layout.adapter_home_sports_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportActivityHeaderBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, so the exception names the first required view that is
    // absent.
    int id;
    // Lookups run in the order count, summary, title. The first null jumps past the constructor
    // call to the exception, so a returned binding never holds a null field.
    missingId: {
      id = R.id.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.summaryView;
      UnitsSpannableTextView summaryView = (UnitsSpannableTextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryView == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SportActivityHeaderBinding((ConstraintLayout) rootView, countText, summaryView, titleText);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
