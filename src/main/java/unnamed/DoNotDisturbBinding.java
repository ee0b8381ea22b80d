/*
 * Turns the do-not-disturb layout into typed view fields. inflate builds the tree and can add it
 * to a parent; bind then looks up the five children by id and wraps them with the LinearLayout
 * root. A missing child stops binding with a NullPointerException that names the resource, so the
 * layout and this binding must keep the same ids.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonTimePicker;

/**
 * Holds the views of activity_do_not_disturb: the switch, the disclaimer and the start and end time pickers.
 */
public final class DoNotDisturbBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final SettingsButtonSwitch dndSwitch;
    public final TextView disclaimerText;
    public final LinearLayout dndGroup;
    public final SettingsButtonTimePicker startTimePicker;
    public final SettingsButtonTimePicker endTimePicker;

    public DoNotDisturbBinding(LinearLayout rootView, SettingsButtonSwitch dndSwitch, TextView disclaimerText, LinearLayout dndGroup, SettingsButtonTimePicker startTimePicker, SettingsButtonTimePicker endTimePicker) {
        this.rootView = rootView;
        this.dndSwitch = dndSwitch;
        this.disclaimerText = disclaimerText;
        this.dndGroup = dndGroup;
        this.startTimePicker = startTimePicker;
        this.endTimePicker = endTimePicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DoNotDisturbBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root comes back detached, and the caller must
        // place it in a view tree itself.
        return inflate(inflater, null, false);
    }

    public static DoNotDisturbBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here even when attaching, so the returned view is the layout root
        // that bind needs. When a parent is given, its layout params still apply.
        View root = inflater.inflate(R.layout.activity_do_not_disturb, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; a null parent then throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static DoNotDisturbBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id set to the missing view. The first
        // absent view, in the order switch, disclaimer, group, start picker, end picker, is the
        // one reported.
        missingId: {
            id = R.id.dnd_switch;
            SettingsButtonSwitch dndSwitch = ViewBindings.findChildViewById(rootView, id);
            if (dndSwitch == null) {
                break missingId;
            }

            id = R.id.disclaimer_text;
            TextView disclaimerText = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerText == null) {
                break missingId;
            }

            id = R.id.dnd_group;
            LinearLayout dndGroup = ViewBindings.findChildViewById(rootView, id);
            if (dndGroup == null) {
                break missingId;
            }

            // Every lookup searches the whole tree under the root, so the pickers are found
            // whether or not they sit inside dndGroup.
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

            // The cast requires the layout's root to be a LinearLayout; otherwise it throws
            // ClassCastException.
            return new DoNotDisturbBinding((LinearLayout) rootView, dndSwitch, disclaimerText, dndGroup, startTimePicker, endTimePicker);
        }
        // getResourceName turns the id back into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
