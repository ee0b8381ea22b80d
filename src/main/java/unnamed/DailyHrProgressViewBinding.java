/*
 * View binding for the daily heart rate progress layout. bind looks up two dot images and two
 * groups by id, in the order max dot, max group, rest dot, rest group. It returns them with the
 * root, or throws on the first one missing.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

public final class DailyHrProgressViewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDailyHrMaxDot;

  /**
   * A ConstraintLayout Group sets the visibility of all the views it references together, so one
   * call on hrMaxGroup shows or hides every member.
   */
  @NonNull
  public final Group hrMaxGroup;

  @NonNull
  public final ImageView ivDailyHrRestDot;

  @NonNull
  public final Group hrRestGroup;

  public DailyHrProgressViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDailyHrMaxDot, @NonNull Group hrMaxGroup, @NonNull ImageView ivDailyHrRestDot, @NonNull Group hrRestGroup) {
    this.rootView = rootView;
    this.ivDailyHrMaxDot = ivDailyHrMaxDot;
    this.hrMaxGroup = hrMaxGroup;
    this.ivDailyHrRestDot = ivDailyHrRestDot;
    this.hrRestGroup = hrRestGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyHrProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used when attachToParent is true. bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.view_daily_hr_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyHrProgressViewBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the exception below can name the id that failed.
    int id;
    missingId: {
      id = R.id.iv_daily_hr_max_dot;
      ImageView ivDailyHrMaxDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDailyHrMaxDot == null) {
        break missingId;
      }

      id = R.id.hr_max_group;
      Group hrMaxGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (hrMaxGroup == null) {
        break missingId;
      }

      id = R.id.iv_daily_hr_rest_dot;
      ImageView ivDailyHrRestDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivDailyHrRestDot == null) {
        break missingId;
      }

      id = R.id.hr_rest_group;
      Group hrRestGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (hrRestGroup == null) {
        break missingId;
      }

      // Reached only if all four lookups returned non-null. The root cast requires the layout's
      // root to be a ConstraintLayout.
      return new DailyHrProgressViewBinding((ConstraintLayout) rootView, ivDailyHrMaxDot, hrMaxGroup, ivDailyHrRestDot, hrRestGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
