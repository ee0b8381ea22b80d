/*
 * View binding for the sedentary alert screen: inflate loads the layout, and bind looks up the
 * four required child views by ID and wraps them with the root. A missing view stops binding with
 * a NullPointerException naming its resource ID, so the layout and these lookups must stay in
 * step.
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
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonTimePicker;

/**
 * Holds the views of activity_settings_sedentary_alert: the alert switch and the start and end time pickers.
 */
public final class SedentaryAlertBinding implements ViewBinding {
    /**
     * The inflated layout's root; bind casts the given view to LinearLayout, so the layout's root
     * must be one.
     */
    public final LinearLayout rootView;

    public final SettingsButtonSwitch alertSwitch;
    public final LinearLayout pickerGroup;
    public final SettingsButtonTimePicker startTimePicker;
    public final SettingsButtonTimePicker endTimePicker;

    public SedentaryAlertBinding(LinearLayout rootView, SettingsButtonSwitch alertSwitch, LinearLayout pickerGroup, SettingsButtonTimePicker startTimePicker, SettingsButtonTimePicker endTimePicker) {
        this.rootView = rootView;
        this.alertSwitch = alertSwitch;
        this.pickerGroup = pickerGroup;
        this.startTimePicker = startTimePicker;
        this.endTimePicker = endTimePicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SedentaryAlertBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the view comes back detached, with no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    public static SedentaryAlertBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so the view is added, if wanted, only afterwards;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_settings_sedentary_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SedentaryAlertBinding bind(View rootView) {
        int id;
        // Each lookup stores its ID in id before the check, so breaking out of this block leaves
        // id on the first view not found.
        missingId: {
            id = R.id.alert_switch;
            SettingsButtonSwitch alertSwitch = ViewBindings.findChildViewById(rootView, id);
            if (alertSwitch == null) {
                break missingId;
            }

            id = R.id.picker_group;
            LinearLayout pickerGroup = ViewBindings.findChildViewById(rootView, id);
            if (pickerGroup == null) {
                break missingId;
            }

            id = R.id.start_time_picker;
            SettingsButtonTimePicker startTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (startTimePicker == null) {
                break missingId;
            }

            id = R.id.end_time_picker;
            SettingsButtonTimePicker endTimePicker = ViewBindings.findChildViewById(rootView, id);
            if (endTimePicker == null) {
                break missingId;
            }

            return new SedentaryAlertBinding((LinearLayout) rootView, alertSwitch, pickerGroup, startTimePicker, endTimePicker);
        }
        // Only reached by a break; getResourceName turns the missing ID into its full name, ending
        // for example in id/picker_group.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
