/*
 * A view binding for the week, month and year holder layout. inflate creates the layout, and bind
 * resolves the title, subtitle, bolded and trailing texts and the device-specific group into final
 * fields, failing at once if any is absent. Callers then reach the views through these fields
 * instead of repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

public final class WeekMonthYearHolderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView boldedText;

  @NonNull
  public final TextView trailingText;

  /**
   * A ConstraintLayout Group, so a visibility set on it applies to every view it references at
   * once.
   */
  @NonNull
  public final Group deviceSpecificGroup;

  public WeekMonthYearHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView boldedText, @NonNull TextView trailingText, @NonNull Group deviceSpecificGroup) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.boldedText = boldedText;
    this.trailingText = trailingText;
    this.deviceSpecificGroup = deviceSpecificGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekMonthYearHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false even when attaching, because attaching during inflate would
    // return the parent instead of the layout root. The parent is still passed so the root's
    // layout parameters are resolved against it.
    View root = inflater.inflate(R.layout.view_night_week_month_year_holder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekMonthYearHolderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found, in lookup order starting with the title.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bolded_text;
      TextView boldedText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (boldedText == null) {
        break missingId;
      }

      id = R.id.trailing_text;
      TextView trailingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (trailingText == null) {
        break missingId;
      }

      id = R.id.device_specific_group;
      Group deviceSpecificGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (deviceSpecificGroup == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new WeekMonthYearHolderBinding((ConstraintLayout) rootView, titleText, subtitleText, boldedText, trailingText, deviceSpecificGroup);
    }
    // getResourceName gives the package:type/entry name of the id, so the message names the
    // missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
