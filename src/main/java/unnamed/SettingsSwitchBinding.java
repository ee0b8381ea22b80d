/*
 * View binding for the settings switch row: inflate creates the row from view_settings_switch, and
 * bind looks up its root layout, start icon, title, switch and content container by ID and keeps
 * them as final fields. A missing child stops binding with a NullPointerException naming the
 * resource. A layout change that drops or renames one of these IDs therefore fails on the first
 * bind instead of later.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

public final class SettingsSwitchBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final SwitchCompat switchButton;

  @NonNull
  public final LinearLayout contentLayout;

  public SettingsSwitchBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ImageView startIcon, @NonNull TextView titleText, @NonNull SwitchCompat switchButton, @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.startIcon = startIcon;
    this.titleText = titleText;
    this.switchButton = switchButton;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters come from it, but attachToRoot is false so inflate
    // returns the row's own root, which bind needs; attaching is done separately below.
    View root = inflater.inflate(R.layout.view_settings_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its ID in id before the null check, so breaking out leaves
    // the ID of the first missing view for the message below.
    missingId: {
      id = R.id.root_layout;
      ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.switch_button;
      SwitchCompat switchButton = (SwitchCompat) ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reached only when all five children exist; the root itself must be a LinearLayout or the
      // cast throws ClassCastException.
      return new SettingsSwitchBinding((LinearLayout) rootView, rootLayout, startIcon, titleText, switchButton, contentLayout);
    }
    // getResourceName turns the numeric ID into its resource name, so the message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
