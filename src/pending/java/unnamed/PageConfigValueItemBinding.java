/*
 * View binding for a layout whose root is a ConstraintLayout with a required SettingsButtonGoTo
 * child. inflate builds the view tree and hands it to bind. bind looks up the child and throws at
 * once if it is missing.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonGoTo;

public final class PageConfigValueItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SettingsButtonGoTo viewGoTo;

  public PageConfigValueItemBinding(ConstraintLayout rootView,
      SettingsButtonGoTo viewGoTo) {
    this.rootView = rootView;
    this.viewGoTo = viewGoTo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PageConfigValueItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so the root returned is always the
    // inflated view itself. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_page_config_value_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PageConfigValueItemBinding bind(View rootView) {
    int id;
    // The labeled block lets a missing view break past the return to the error path, where the
    // message names the resource of the id that was looked up.
    missingId: {
      id = R.id.viewGoTo;
      SettingsButtonGoTo viewGoTo = (SettingsButtonGoTo) ViewBindings.findChildViewById(rootView, id);
      if (viewGoTo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new PageConfigValueItemBinding((ConstraintLayout) rootView, viewGoTo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
