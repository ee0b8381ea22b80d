/*
 * Wraps the activity row with separator: a LinearLayout root holding an included row layout and a
 * divider view. bind finds the included row by id and binds it through ActivityItemContentBinding,
 * then finds the divider, so a returned object has both set and its content fields filled.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

/**
 * View binding of adapter_home_sports_list_activity_with_separator: an activity row of the sport list with the separator above it.
 */
public final class ActivityItemBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActivityItemContentBinding content;

  /**
   * Typed as a plain View, so any view type with the divider id passes.
   */
  @NonNull
  public final View divider;

  public ActivityItemBinding(@NonNull LinearLayout rootView, @NonNull ActivityItemContentBinding content, @NonNull View divider) {
    this.rootView = rootView;
    this.content = content;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here; the view joins it afterwards when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.adapter_home_sports_list_activity_with_separator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityItemBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up ID, so the exception names the first required view that is
    // absent.
    int id;
    missingId: {
      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // The nested bind runs before the divider is checked, so a missing view inside the included
      // row throws from ActivityItemContentBinding and names that inner id, even when the divider
      // is absent too.
      ActivityItemContentBinding binding_content = ActivityItemContentBinding.bind(content);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ActivityItemBinding((LinearLayout) rootView, binding_content, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
