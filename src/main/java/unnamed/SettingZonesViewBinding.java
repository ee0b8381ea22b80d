/*
 * View binding for the view_setting_zones layout: inflate builds the layout, and bind looks up all
 * twenty required TextViews by ID, then wraps them with the root. The texts fall into five colour
 * zones, blue, green, yellow, orange and red, each with a title, a max value and a max limit, plus
 * titles and a description that belong to no zone. Only blue also has a min value and a min limit.
 * Any missing view ends binding with a NullPointerException that names the view's resource.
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

public final class SettingZonesViewBinding implements ViewBinding {

  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so the layout root
   * must be one or binding fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The blue fields are the only ones with a min pair, so blue is the one zone whose lower bound
   * has its own views here.
   */
  @NonNull
  public final TextView blueMaxLimit;

  @NonNull
  public final TextView blueMaxValue;

  @NonNull
  public final TextView blueMinLimit;

  @NonNull
  public final TextView blueMinValue;

  @NonNull
  public final TextView blueZoneTitle;

  /**
   * Not tied to a zone; looked up under the plain description ID.
   */
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView greenMaxLimit;

  @NonNull
  public final TextView greenMaxValue;

  @NonNull
  public final TextView greenZoneTitle;

  @NonNull
  public final TextView orangeMaxLimit;

  @NonNull
  public final TextView orangeMaxValue;

  @NonNull
  public final TextView orangeZoneTitle;

  /**
   * percentTitle and unitTitle belong to no colour; bind requires them like every other view.
   */
  @NonNull
  public final TextView percentTitle;

  @NonNull
  public final TextView redMaxLimit;

  @NonNull
  public final TextView redMaxValue;

  @NonNull
  public final TextView redZoneTitle;

  @NonNull
  public final TextView unitTitle;

  @NonNull
  public final TextView yellowMaxLimit;

  @NonNull
  public final TextView yellowMaxValue;

  @NonNull
  public final TextView yellowZoneTitle;

  /**
   * Stores each view as given, without checks; bind is what makes sure none is null. The
   * parameters follow the fields in alphabetical order and all share one type, so a swap in the
   * call from bind would still compile and bind the wrong views.
   */
  public SettingZonesViewBinding(@NonNull LinearLayout rootView, @NonNull TextView blueMaxLimit, @NonNull TextView blueMaxValue, @NonNull TextView blueMinLimit, @NonNull TextView blueMinValue, @NonNull TextView blueZoneTitle, @NonNull TextView description, @NonNull TextView greenMaxLimit, @NonNull TextView greenMaxValue, @NonNull TextView greenZoneTitle, @NonNull TextView orangeMaxLimit, @NonNull TextView orangeMaxValue, @NonNull TextView orangeZoneTitle, @NonNull TextView percentTitle, @NonNull TextView redMaxLimit, @NonNull TextView redMaxValue, @NonNull TextView redZoneTitle, @NonNull TextView unitTitle, @NonNull TextView yellowMaxLimit, @NonNull TextView yellowMaxValue, @NonNull TextView yellowZoneTitle) {
    this.rootView = rootView;
    this.blueMaxLimit = blueMaxLimit;
    this.blueMaxValue = blueMaxValue;
    this.blueMinLimit = blueMinLimit;
    this.blueMinValue = blueMinValue;
    this.blueZoneTitle = blueZoneTitle;
    this.description = description;
    this.greenMaxLimit = greenMaxLimit;
    this.greenMaxValue = greenMaxValue;
    this.greenZoneTitle = greenZoneTitle;
    this.orangeMaxLimit = orangeMaxLimit;
    this.orangeMaxValue = orangeMaxValue;
    this.orangeZoneTitle = orangeZoneTitle;
    this.percentTitle = percentTitle;
    this.redMaxLimit = redMaxLimit;
    this.redMaxValue = redMaxValue;
    this.redZoneTitle = redZoneTitle;
    this.unitTitle = unitTitle;
    this.yellowMaxLimit = yellowMaxLimit;
    this.yellowMaxValue = yellowMaxValue;
    this.yellowZoneTitle = yellowZoneTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingZonesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent false keeps the inflater from adding the view itself; a given parent still
    // supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.view_setting_zones, parent, false);
    // Adding afterwards needs a non-null parent, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingZonesViewBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at any break it holds the ID of the first view that could not be
    // found, in the order below.
    int id;
    // A labelled block replaces nested ifs: any failed lookup breaks straight to the error path
    // after the block and skips the constructor call.
    missingId: {
      id = R.id.blue_max_limit;
      // findChildViewById searches below the root; the cast fails if a view with this ID exists
      // but is not a TextView.
      TextView blueMaxLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blueMaxLimit == null) {
        break missingId;
      }

      id = R.id.blue_max_value;
      TextView blueMaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blueMaxValue == null) {
        break missingId;
      }

      id = R.id.blue_min_limit;
      TextView blueMinLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blueMinLimit == null) {
        break missingId;
      }

      id = R.id.blue_min_value;
      TextView blueMinValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blueMinValue == null) {
        break missingId;
      }

      id = R.id.blue_zone_title;
      TextView blueZoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blueZoneTitle == null) {
        break missingId;
      }

      // This lookup sits between the blue and green ones, so a layout missing both blue_zone_title
      // and description reports blue_zone_title.
      id = R.id.description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.green_max_limit;
      TextView greenMaxLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (greenMaxLimit == null) {
        break missingId;
      }

      id = R.id.green_max_value;
      TextView greenMaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (greenMaxValue == null) {
        break missingId;
      }

      id = R.id.green_zone_title;
      TextView greenZoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (greenZoneTitle == null) {
        break missingId;
      }

      id = R.id.orange_max_limit;
      TextView orangeMaxLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orangeMaxLimit == null) {
        break missingId;
      }

      id = R.id.orange_max_value;
      TextView orangeMaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orangeMaxValue == null) {
        break missingId;
      }

      id = R.id.orange_zone_title;
      TextView orangeZoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (orangeZoneTitle == null) {
        break missingId;
      }

      id = R.id.percent_title;
      TextView percentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (percentTitle == null) {
        break missingId;
      }

      id = R.id.red_max_limit;
      TextView redMaxLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redMaxLimit == null) {
        break missingId;
      }

      id = R.id.red_max_value;
      TextView redMaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redMaxValue == null) {
        break missingId;
      }

      id = R.id.red_zone_title;
      TextView redZoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (redZoneTitle == null) {
        break missingId;
      }

      id = R.id.unit_title;
      TextView unitTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unitTitle == null) {
        break missingId;
      }

      id = R.id.yellow_max_limit;
      TextView yellowMaxLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yellowMaxLimit == null) {
        break missingId;
      }

      id = R.id.yellow_max_value;
      TextView yellowMaxValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yellowMaxValue == null) {
        break missingId;
      }

      id = R.id.yellow_zone_title;
      TextView yellowZoneTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (yellowZoneTitle == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed; the arguments follow the constructor's
      // order.
      return new SettingZonesViewBinding((LinearLayout) rootView, blueMaxLimit, blueMaxValue, blueMinLimit, blueMinValue, blueZoneTitle, description, greenMaxLimit, greenMaxValue, greenZoneTitle, orangeMaxLimit, orangeMaxValue, orangeZoneTitle, percentTitle, redMaxLimit, redMaxValue, redZoneTitle, unitTitle, yellowMaxLimit, yellowMaxValue, yellowZoneTitle);
    }
    // Only reached through a break; getResourceName gives the full name, package, type and entry,
    // for the stored id, ending for example in id/unit_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
