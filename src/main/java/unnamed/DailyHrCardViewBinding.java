/*
 * View binding for the daily heart rate card layout. inflate creates the tree and passes it to
 * bind. bind finds the progress view and four text views by id and returns them with the root, or
 * throws naming the first id that is missing. The root must be a ConstraintLayout because bind
 * casts it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.dailyhr.DailyHrProgressView;

public final class DailyHrCardViewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DailyHrProgressView dailyHrProgress;

  @NonNull
  public final TextView tvDailyHrMax;

  @NonNull
  public final TextView tvDailyHrRest;

  @NonNull
  public final TextView tvSevenDaysAvgHrMax;

  @NonNull
  public final TextView tvSevenDaysAvgHrRest;

  public DailyHrCardViewBinding(@NonNull ConstraintLayout rootView, @NonNull DailyHrProgressView dailyHrProgress, @NonNull TextView tvDailyHrMax, @NonNull TextView tvDailyHrRest, @NonNull TextView tvSevenDaysAvgHrMax, @NonNull TextView tvSevenDaysAvgHrRest) {
    this.rootView = rootView;
    this.dailyHrProgress = dailyHrProgress;
    this.tvDailyHrMax = tvDailyHrMax;
    this.tvDailyHrRest = tvDailyHrRest;
    this.tvSevenDaysAvgHrMax = tvSevenDaysAvgHrMax;
    this.tvSevenDaysAvgHrRest = tvSevenDaysAvgHrRest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyHrCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards, so the binding's root is the card layout itself.
    // parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.view_daily_hr_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyHrCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view. For example, a missing
    // tv_daily_hr_rest skips both seven-day views, and the message names tv_daily_hr_rest.
    missingId: {
      id = R.id.daily_hr_progress;
      // The explicit cast assumes the view with this id is a DailyHrProgressView; any other type
      // throws ClassCastException.
      DailyHrProgressView dailyHrProgress = (DailyHrProgressView) ViewBindings.findChildViewById(rootView, id);
      if (dailyHrProgress == null) {
        break missingId;
      }

      id = R.id.tv_daily_hr_max;
      TextView tvDailyHrMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyHrMax == null) {
        break missingId;
      }

      id = R.id.tv_daily_hr_rest;
      TextView tvDailyHrRest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDailyHrRest == null) {
        break missingId;
      }

      id = R.id.tv_seven_days_avg_hr_max;
      TextView tvSevenDaysAvgHrMax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDaysAvgHrMax == null) {
        break missingId;
      }

      id = R.id.tv_seven_days_avg_hr_rest;
      TextView tvSevenDaysAvgHrRest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDaysAvgHrRest == null) {
        break missingId;
      }

      return new DailyHrCardViewBinding((ConstraintLayout) rootView, dailyHrProgress, tvDailyHrMax, tvDailyHrRest, tvSevenDaysAvgHrMax, tvSevenDaysAvgHrRest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
