/*
 * Shows a feature-request status in a TextView. bindStatus maps each status value to a string
 * resource and a colour resource. applyStatusColor then applies either the given colour string or
 * that resource's colour through ViewUtils.setTextColor. A null TextView makes the call do
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.instabug.featuresrequest.R;

public abstract class StatusViewBinder {
    public static void bindStatus(com.instabug.featuresrequest.models.b.a status, String statusColor, TextView statusTextView, Context context) {

        if (statusTextView != null) {
            // Open and Planned keep this default colour resource, since their cases set no colour.
            int colorResOrDefaultColor = R.color.ib_fr_color_planned;
            switch (status) {
                case Completed:
                    statusTextView.setText(R.string.ib_feature_rq_status_completed);
                    colorResOrDefaultColor = R.color.ib_fr_color_completed;
                    break;
                case InProgress:
                    statusTextView.setText(R.string.ib_feature_rq_status_inprogress);
                    colorResOrDefaultColor = R.color.ib_fr_color_in_progress;
                    break;
                case Open:
                    statusTextView.setText(R.string.ib_feature_rq_status_open);
                    break;
                case MaybeLater:
                    statusTextView.setText(R.string.ib_feature_rq_status_maybe_later);
                    colorResOrDefaultColor = R.color.ib_fr_color_maybe_later;
                    break;
                case Planned:
                    statusTextView.setText(R.string.ib_feature_rq_status_planned);
                    break;
                default:
                    // Unmatched values return before any colour is applied, leaving the previous
                    // text and colour.
                    return;
            }
            StatusViewBinder.applyStatusColor(statusColor, statusTextView, context, colorResOrDefaultColor);
        }

    }

    public static void applyStatusColor(String statusColor, TextView statusTextView, Context context, int colorResource) {
        // A non-null statusColor such as "#FF8800" overrides the resource colour. An unparseable
        // string makes Color.parseColor throw IllegalArgumentException.
        int color = statusColor != null ?
                Color.parseColor(statusColor) :
                ColorUtils.resolveColor(context, colorResource);
        ViewUtils.setTextColor(statusTextView, color);
    }
}
