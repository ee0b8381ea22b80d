/*
 * View binding for the pull-to-refresh header layout, a LinearLayout root holding an icon and a
 * status text. inflate builds the views and passes the root to bind. bind finds both children by
 * id, or throws naming the first one that is missing.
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

public final class PullToRefreshHeaderBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView statusText;

  public PullToRefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.icon = icon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists. The inflater never attaches, parent only supplies layout
   * parameters, and attachToParent set to true needs a non-null parent.
   */
  @NonNull
  public static PullToRefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_pull_to_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PullToRefreshHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the icon is missing, statusText is never looked up and the message names icon.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException rather than the
      // missing-view error.
      return new PullToRefreshHeaderBinding((LinearLayout) rootView, icon, statusText);
    }
    // getResourceName turns the id of the failed lookup into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
