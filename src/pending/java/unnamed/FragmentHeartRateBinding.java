/*
 * View binding for the heart rate settings screen, holding the root scroll view, the heart rate
 * switch and the description and warning texts. bind looks up the three children in a fixed order
 * and returns a binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing view.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

public final class FragmentHeartRateBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final SettingsButtonSwitch sbsHeartRate;
    public final TextView tvHeartRateDescription;
    public final TextView tvHeartRateWarning;

    public FragmentHeartRateBinding(NestedScrollView rootView, SettingsButtonSwitch sbsHeartRate, TextView tvHeartRateDescription, TextView tvHeartRateWarning) {
        this.rootView = rootView;
        this.sbsHeartRate = sbsHeartRate;
        this.tvHeartRateDescription = tvHeartRateDescription;
        this.tvHeartRateWarning = tvHeartRateWarning;
    }

    public static FragmentHeartRateBinding bind(View rootView) {
        // id always holds the view being looked up, so the error names the first one not found.
        int id = R.id.sbs_heart_rate;
        SettingsButtonSwitch sbsHeartRate = (SettingsButtonSwitch) ViewBindings.findChildViewById(rootView, R.id.sbs_heart_rate);
        if (sbsHeartRate != null) {
            id = R.id.tv_heart_rate_description;
            TextView tvHeartRateDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_heart_rate_description);
            if (tvHeartRateDescription != null) {
                id = R.id.tv_heart_rate_warning;
                TextView tvHeartRateWarning = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_heart_rate_warning);
                if (tvHeartRateWarning != null) {
                    // The root itself must be a NestedScrollView, otherwise this cast throws
                    // ClassCastException.
                    return new FragmentHeartRateBinding((NestedScrollView) rootView, sbsHeartRate, tvHeartRateDescription, tvHeartRateWarning);
                }
            }
        }
        // E.g. if only the description is missing, id is R.id.tv_heart_rate_description and the
        // message ends with its full resource name in package:id/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
