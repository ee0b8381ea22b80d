/*
 * Typed access to the views of the sleep circle progress layout: the arc, its content row and the
 * sleep value text. inflate builds the layout and passes it to bind, which looks each view up by
 * id and throws if one is absent, so a built binding never holds a null view. getRoot returns the
 * RelativeLayout at the top of the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.circleview.ArcProgressViewSleep;

public final class CircleProgressViewSleepBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ArcProgressViewSleep arcProgress;

  @NonNull
  public final LinearLayout linearlayoutHomeDailyNightCircleprogressContent;

  @NonNull
  public final TextView tvSleepValue;

  public CircleProgressViewSleepBinding(@NonNull RelativeLayout rootView, @NonNull ArcProgressViewSleep arcProgress, @NonNull LinearLayout linearlayoutHomeDailyNightCircleprogressContent, @NonNull TextView tvSleepValue) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.linearlayoutHomeDailyNightCircleprogressContent = linearlayoutHomeDailyNightCircleprogressContent;
    this.tvSleepValue = tvSleepValue;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleProgressViewSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root rather than the
    // parent, which bind needs. The parent still supplies layout params, and it must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_circle_progress_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleProgressViewSleepBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so when a break leaves the block, id names the view that was
    // missing; lookups stop at the first absent one.
    missingId: {
      id = R.id.arc_progress;
      ArcProgressViewSleep arcProgress = (ArcProgressViewSleep) ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.linearlayout_home_daily_night_circleprogress_content;
      LinearLayout linearlayoutHomeDailyNightCircleprogressContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutHomeDailyNightCircleprogressContent == null) {
        break missingId;
      }

      id = R.id.tv_sleep_value;
      TextView tvSleepValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSleepValue == null) {
        break missingId;
      }

      return new CircleProgressViewSleepBinding((RelativeLayout) rootView, arcProgress, linearlayoutHomeDailyNightCircleprogressContent, tvSleepValue);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
