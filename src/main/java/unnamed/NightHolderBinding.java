/*
 * Typed references to the night summary view: total, deep, light and REM duration texts plus a
 * Group for device-dependent views. inflate creates the layout and calls bind; bind can also take
 * a root inflated elsewhere, and on either path every child is checked once, up front.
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

public final class NightHolderBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView totalDurationText;

  @NonNull
  public final TextView deepDurationText;

  @NonNull
  public final TextView lightDurationText;

  @NonNull
  public final TextView remDurationText;

  /**
   * A ConstraintLayout Group, which shows or hides the views it references together when its
   * visibility is set.
   */
  @NonNull
  public final Group deviceSpecificGroup;

  public NightHolderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView totalDurationText, @NonNull TextView deepDurationText, @NonNull TextView lightDurationText, @NonNull TextView remDurationText, @NonNull Group deviceSpecificGroup) {
    this.rootView = rootView;
    this.totalDurationText = totalDurationText;
    this.deepDurationText = deepDurationText;
    this.lightDurationText = lightDurationText;
    this.remDurationText = remDurationText;
    this.deviceSpecificGroup = deviceSpecificGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NightHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation so that bind always receives the layout's own
    // root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_night_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NightHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break to one shared error path below, with id
    // still set to the view that was not found.
    missingId: {
      id = R.id.total_duration_text;
      TextView totalDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      id = R.id.deep_duration_text;
      TextView deepDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (deepDurationText == null) {
        break missingId;
      }

      id = R.id.light_duration_text;
      TextView lightDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lightDurationText == null) {
        break missingId;
      }

      id = R.id.rem_duration_text;
      TextView remDurationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (remDurationText == null) {
        break missingId;
      }

      id = R.id.device_specific_group;
      Group deviceSpecificGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (deviceSpecificGroup == null) {
        break missingId;
      }

      // Reached only when all five views exist; the root must itself be a ConstraintLayout or the
      // cast throws.
      return new NightHolderBinding((ConstraintLayout) rootView, totalDurationText, deepDurationText, lightDurationText, remDurationText, deviceSpecificGroup);
    }
    // Example: if rem_duration_text is absent, the break leaves id at R.id.rem_duration_text and
    // the message names that resource in full.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
