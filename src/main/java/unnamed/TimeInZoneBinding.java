/*
 * Binds the time-in-zone layout's child views to typed fields so callers avoid repeated lookups.
 * inflate builds the view tree from the layout resource and hands its root to bind. bind looks up
 * each required child by id in a fixed order. It either returns a fully populated binding or
 * throws, naming the first id it could not find. The fields are final and set only in the
 * constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.views.progressbar.TimeInZoneProgressBar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torrodex.decathlonconnect.R;

public final class TimeInZoneBinding implements ViewBinding {

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
  public final ConstraintLayout rootView;

  /**
   * bind passes the root view itself here, so this is the same object as rootView when built
   * through bind or inflate.
   */
  public final ConstraintLayout containerLayout;

  public final View separator;

  public final TimeInZoneProgressBar zoneProgressBlue;

  public final TimeInZoneProgressBar zoneProgressGreen;

  public final TimeInZoneProgressBar zoneProgressOrange;

  public final TimeInZoneProgressBar zoneProgressRed;

  public final TimeInZoneProgressBar zoneProgressYellow;

  public final LinearLayout zonesSections;

  public final TextView zonesTitle;

  public TimeInZoneBinding(ConstraintLayout rootView, ConstraintLayout containerLayout,
      View separator, TimeInZoneProgressBar zoneProgressBlue,
      TimeInZoneProgressBar zoneProgressGreen,
      TimeInZoneProgressBar zoneProgressOrange,
      TimeInZoneProgressBar zoneProgressRed,
      TimeInZoneProgressBar zoneProgressYellow, LinearLayout zonesSections,
      TextView zonesTitle) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.separator = separator;
    this.zoneProgressBlue = zoneProgressBlue;
    this.zoneProgressGreen = zoneProgressGreen;
    this.zoneProgressOrange = zoneProgressOrange;
    this.zoneProgressRed = zoneProgressRed;
    this.zoneProgressYellow = zoneProgressYellow;
    this.zonesSections = zonesSections;
    this.zonesTitle = zonesTitle;
  }

  public static TimeInZoneBinding bind(View rootView) {
    // The root doubles as containerLayout; the cast throws ClassCastException if the inflated root
    // is not a ConstraintLayout.
    ConstraintLayout containerLayout = (ConstraintLayout) rootView;
    int id;
    // Each step stores its id before searching, so breaking out of this block leaves id holding
    // the first missing view's id for the error below.
    missingId: {
      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = com.torrodex.decathlonconnect.R.id.zone_progress_blue;
      TimeInZoneProgressBar zoneProgressBlue = (TimeInZoneProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (zoneProgressBlue == null) {
        break missingId;
      }

      id = com.torrodex.decathlonconnect.R.id.zone_progress_green;
      TimeInZoneProgressBar zoneProgressGreen = (TimeInZoneProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (zoneProgressGreen == null) {
        break missingId;
      }

      id = com.torrodex.decathlonconnect.R.id.zone_progress_orange;
      TimeInZoneProgressBar zoneProgressOrange = (TimeInZoneProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (zoneProgressOrange == null) {
        break missingId;
      }

      id = com.torrodex.decathlonconnect.R.id.zone_progress_red;
      TimeInZoneProgressBar zoneProgressRed = (TimeInZoneProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (zoneProgressRed == null) {
        break missingId;
      }

      id = com.torrodex.decathlonconnect.R.id.zone_progress_yellow;
      TimeInZoneProgressBar zoneProgressYellow = (TimeInZoneProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (zoneProgressYellow == null) {
        break missingId;
      }

      id = com.torrodex.decathlonconnect.R.id.zones_sections;
      LinearLayout zonesSections = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zonesSections == null) {
        break missingId;
      }

      id = com.torrodex.decathlonconnect.R.id.zones_title;
      TextView zonesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (zonesTitle == null) {
        break missingId;
      }

      // Reached only when all eight children were found; rootView is passed both as the root and
      // as containerLayout.
      return new TimeInZoneBinding((ConstraintLayout) rootView, containerLayout, separator,
          zoneProgressBlue, zoneProgressGreen, zoneProgressOrange, zoneProgressRed,
          zoneProgressYellow, zonesSections, zonesTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception says which
    // view the layout lacks rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * parent must be non-null when attachToParent is true, otherwise addView throws
   * NullPointerException.
   */
  public static TimeInZoneBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root instead of the
    // parent; attaching is then done by hand below so bind always receives that root.
    View root = inflater.inflate(com.torrodex.decathlonconnect.R.layout.view_time_in_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
