/*
 * View binding for view_settings_button_action: bind looks up six required child views, a
 * ConstraintLayout, three TextViews and two ImageViews, and wraps them with the LinearLayout root.
 * The outer LinearLayout and the inner rootLayout are different views, so code styling the row
 * must pick the right one. A missing child stops binding with a NullPointerException naming its
 * resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

public final class SettingsButtonActionBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this, not rootLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found by the root_layout ID among the root's children, so it sits inside rootView rather than
   * being it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView checkedIcon;

  @NonNull
  public final TextView explanationText;

  /**
   * Keeps the views as given; bind calls it only once every lookup has returned non-null.
   */
  public SettingsButtonActionBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull TextView titleText, @NonNull TextView valueText, @NonNull ImageView arrowIcon, @NonNull ImageView checkedIcon, @NonNull TextView explanationText) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.arrowIcon = arrowIcon;
    this.checkedIcon = checkedIcon;
    this.explanationText = explanationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsButtonActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation; with attachToParent true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.view_settings_button_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsButtonActionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break leaves it on the first missing view; if
    // checked_icon is absent, the four earlier lookups pass and the error names checked_icon.
    missingId: {
      id = R.id.root_layout;
      ConstraintLayout rootLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.checked_icon;
      ImageView checkedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkedIcon == null) {
        break missingId;
      }

      id = R.id.explanation_text;
      TextView explanationText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (explanationText == null) {
        break missingId;
      }

      return new SettingsButtonActionBinding((LinearLayout) rootView, rootLayout, titleText, valueText, arrowIcon, checkedIcon, explanationText);
    }
    // getResourceName turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
