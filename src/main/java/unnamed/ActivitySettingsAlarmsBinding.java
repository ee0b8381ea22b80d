/*
 * Binds the alarm settings layout. inflate builds it and passes the root to bind. bind finds the
 * alarms list and the add button by id and wraps both with the root. A missing view stops binding
 * with an exception that names it, and the root must be a FrameLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;

/**
 * Holds the views of activity_settings_alarms: the list of alarms and the button that adds one.
 */
public final class ActivitySettingsAlarmsBinding implements ViewBinding {
    public final FrameLayout rootView;

    public final RecyclerView alarmsRecyclerView;

    public final Button addAlarmButton;

    public ActivitySettingsAlarmsBinding(FrameLayout rootView, RecyclerView alarmsRecyclerView, Button addAlarmButton) {
        this.rootView = rootView;
        this.alarmsRecyclerView = alarmsRecyclerView;
        this.addAlarmButton = addAlarmButton;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsAlarmsBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root is not attached and gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsAlarmsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies only layout params here; attaching is done below, so bind always
        // gets the inflated root.
        View root = inflater.inflate(R.layout.activity_settings_alarms, parent, false);
        // parent must be non-null when this is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsAlarmsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id still holding the missing view's id. For example,
        // a layout lacking add_alarm_button reports that id after the list was found.
        missingId: {
            id = R.id.alarms_recycler_view;
            RecyclerView alarmsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (alarmsRecyclerView == null) {
                break missingId;
            }

            id = R.id.add_alarm_button;
            Button addAlarmButton = ViewBindings.findChildViewById(rootView, id);
            if (addAlarmButton == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the layout's root is a FrameLayout.
            return new ActivitySettingsAlarmsBinding((FrameLayout) rootView, alarmsRecyclerView, addAlarmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
