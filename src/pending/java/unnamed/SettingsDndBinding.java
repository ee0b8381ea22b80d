/*
 * Binds a do-not-disturb settings layout by holding typed references to its root ConstraintLayout
 * and eight child views. The static bind method looks up each child by resource id in a fixed
 * order and builds the binding only when every lookup succeeds. A missing view stops binding with
 * an exception that names the failing resource, so callers get either a fully populated object or
 * none.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonTimePicker;

public final class SettingsDndBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final SettingsButtonTimePicker endTimePicker;
    public final Group pickerGroup;
    public final View separatorPicker;
    public final SettingsButtonTimePicker startTimePicker;
    public final SettingsButtonSwitch switchDndEnable;
    public final TextView textviewDndDisclaimer;
    public final TextView textviewDndTime;
    public final View viewRoundedBackground;

    public SettingsDndBinding(ConstraintLayout rootView, SettingsButtonTimePicker endTimePicker, Group pickerGroup, View separatorPicker, SettingsButtonTimePicker startTimePicker, SettingsButtonSwitch switchDndEnable, TextView textviewDndDisclaimer, TextView textviewDndTime, View viewRoundedBackground) {
        this.rootView = rootView;
        this.endTimePicker = endTimePicker;
        this.pickerGroup = pickerGroup;
        this.separatorPicker = separatorPicker;
        this.startTimePicker = startTimePicker;
        this.switchDndEnable = switchDndEnable;
        this.textviewDndDisclaimer = textviewDndDisclaimer;
        this.textviewDndTime = textviewDndTime;
        this.viewRoundedBackground = viewRoundedBackground;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout, because it is cast to that type on
     * success. A child found under the right id but of a different type makes its cast throw
     * ClassCastException.
     */
    public static SettingsDndBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so when a lookup returns null and control leaves the
        // nesting, it still holds the id of the first missing view.
        id = R.id.end_time_picker;
        SettingsButtonTimePicker endTimePicker = (SettingsButtonTimePicker) ChildViewFinder.findChildViewById(rootView, id);
        if (endTimePicker != null) {
            id = R.id.picker_group;
            Group pickerGroup = (Group) ChildViewFinder.findChildViewById(rootView, id);
            if (pickerGroup != null) {
                id = R.id.separator_picker;
                View separatorPicker = ChildViewFinder.findChildViewById(rootView, id);
                if (separatorPicker != null) {
                    id = R.id.start_time_picker;
                    SettingsButtonTimePicker startTimePicker = (SettingsButtonTimePicker) ChildViewFinder.findChildViewById(rootView, id);
                    if (startTimePicker != null) {
                        id = R.id.switch_dnd_enable;
                        SettingsButtonSwitch switchDndEnable = (SettingsButtonSwitch) ChildViewFinder.findChildViewById(rootView, id);
                        if (switchDndEnable != null) {
                            id = R.id.textview_dnd_disclaimer;
                            TextView textviewDndDisclaimer = (TextView) ChildViewFinder.findChildViewById(rootView, id);
                            if (textviewDndDisclaimer != null) {
                                id = R.id.textview_dnd_time;
                                TextView textviewDndTime = (TextView) ChildViewFinder.findChildViewById(rootView, id);
                                if (textviewDndTime != null) {
                                    id = R.id.view_rounded_background;
                                    View viewRoundedBackground = ChildViewFinder.findChildViewById(rootView, id);
                                    if (viewRoundedBackground != null) {
                                        // Reached only when all eight lookups returned non-null
                                        // views.
                                        return new SettingsDndBinding((ConstraintLayout) rootView, endTimePicker, pickerGroup,
                                                separatorPicker, startTimePicker, switchDndEnable, textviewDndDisclaimer,
                                                textviewDndTime, viewRoundedBackground);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the start time picker is absent, id still equals R.id.start_time_picker
        // here. The message then ends with that resource's name in getResourceName's
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
