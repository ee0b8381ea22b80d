/*
 * Typed access to the views of the steps circle progress layout: arc, content row, value and unit
 * texts, and the more-data icon. bind checks the five children in declaration order and throws
 * NullPointerException naming the first absent id, so all fields are non-null once built. inflate
 * only inflates, optionally attaches, and then calls bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.circleview.ArcProgressView;

public final class CircleProgressViewStepsBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ArcProgressView arcProgress;

  @NonNull
  public final LinearLayout linearlayoutHomeDailyDayCircleprogressContent;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ImageView moreData;

  public CircleProgressViewStepsBinding(@NonNull RelativeLayout rootView, @NonNull ArcProgressView arcProgress, @NonNull LinearLayout linearlayoutHomeDailyDayCircleprogressContent, @NonNull TextView tvValue, @NonNull TextView tvUnit, @NonNull ImageView moreData) {
    this.rootView = rootView;
    this.arcProgress = arcProgress;
    this.linearlayoutHomeDailyDayCircleprogressContent = linearlayoutHomeDailyDayCircleprogressContent;
    this.tvValue = tvValue;
    this.tvUnit = tvUnit;
    this.moreData = moreData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleProgressViewStepsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false keeps the root's layout_ attributes as LayoutParams
    // yet returns the inflated root itself. Attaching is then done by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_circle_progress_steps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleProgressViewStepsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the exit for a missing view: break skips the return, and id still
    // holds the id looked up last.
    missingId: {
      id = R.id.arc_progress;
      ArcProgressView arcProgress = (ArcProgressView) ViewBindings.findChildViewById(rootView, id);
      if (arcProgress == null) {
        break missingId;
      }

      id = R.id.linearlayout_home_daily_day_circleprogress_content;
      LinearLayout linearlayoutHomeDailyDayCircleprogressContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearlayoutHomeDailyDayCircleprogressContent == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.more_data;
      ImageView moreData = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreData == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view tree whose root is another type
      // fails here with ClassCastException.
      return new CircleProgressViewStepsBinding((RelativeLayout) rootView, arcProgress, linearlayoutHomeDailyDayCircleprogressContent, tvValue, tvUnit, moreData);
    }
    // The message carries the resource name, for example one ending in id/more_data when the icon
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
