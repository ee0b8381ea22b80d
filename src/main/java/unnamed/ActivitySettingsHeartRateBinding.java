/*
 * Binds the heart-rate settings layout, whose one required view is a SettingsButtonSwitch under a
 * LinearLayout root. inflate builds the layout and passes the root to bind. bind finds the switch
 * by id and wraps it with the root. If the switch is absent, it throws an exception naming its id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;

/**
 * Holds the views of activity_settings_heart_rate: the continuous heart-rate switch.
 */
public final class ActivitySettingsHeartRateBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final SettingsButtonSwitch heartRateSwitch;

    public ActivitySettingsHeartRateBinding(LinearLayout rootView, SettingsButtonSwitch heartRateSwitch) {
        this.rootView = rootView;
        this.heartRateSwitch = heartRateSwitch;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsHeartRateBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root is not attached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsHeartRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps the inflated root as the returned view; attaching happens
        // only below.
        View root = inflater.inflate(R.layout.activity_settings_heart_rate, parent, false);
        // parent must be non-null when this is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsHeartRateBinding bind(View rootView) {
        int id;
        // With one lookup, a failure always reports heart_rate_switch.
        missingId: {
            id = R.id.heart_rate_switch;
            SettingsButtonSwitch heartRateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (heartRateSwitch == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a LinearLayout.
            return new ActivitySettingsHeartRateBinding((LinearLayout) rootView, heartRateSwitch);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
