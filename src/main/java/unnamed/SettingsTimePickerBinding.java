/*
 * View binding for the settings time picker row: inflate creates it from
 * view_settings_time_picker, and bind finds its label and time text views by ID. Binding fails
 * with a NullPointerException that names the first ID not found.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

public final class SettingsTimePickerBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView timeText;

  public SettingsTimePickerBinding(@NonNull LinearLayout rootView, @NonNull TextView labelText, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent for layout parameters but not attached, so the returned view is the
    // row's root, which bind needs; attaching happens afterwards.
    View root = inflater.inflate(R.layout.view_settings_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTimePickerBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id first, so a break leaves the missing view's ID for the
    // message.
    missingId: {
      id = R.id.label_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top-level element must be one.
      return new SettingsTimePickerBinding((LinearLayout) rootView, labelText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
