/*
 * View binding for the sport summary layout. inflate builds the tree, then bind looks up the six
 * child views by id and wraps them with the LinearLayout root. Any missing child aborts binding
 * with a NullPointerException that names its resource, so a layout that drops or renames a view
 * fails at bind time rather than on first use.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

public final class SportSummaryBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView date;

  @NonNull
  public final LinearLayout recordsCountLayout;

  @NonNull
  public final TextView recordsCount;

  public SportSummaryBinding(@NonNull LinearLayout rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView model, @NonNull TextView date, @NonNull LinearLayout recordsCountLayout, @NonNull TextView recordsCount) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.model = model;
    this.date = date;
    this.recordsCountLayout = recordsCountLayout;
    this.recordsCount = recordsCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; when attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_sport_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportSummaryBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first missing view; only that one is
      // reported, even if later views are also absent.
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.records_count_layout;
      LinearLayout recordsCountLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (recordsCountLayout == null) {
        break missingId;
      }

      id = R.id.records_count;
      TextView recordsCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (recordsCount == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SportSummaryBinding((LinearLayout) rootView, image, title, model, date, recordsCountLayout, recordsCount);
    }
    // getResourceName gives the qualified name of the form package:id/entry for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
