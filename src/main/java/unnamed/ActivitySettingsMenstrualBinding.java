/*
 * Binds the views of the activity_settings_menstrual layout to typed final fields, so callers
 * reach them without doing their own lookups. The inflate overloads inflate the layout without
 * attaching it, add it to the parent afterwards only if asked, and pass the root to bind. bind
 * looks up each required child by id in a fixed order. It builds the binding only when all eleven
 * children are found; the first missing one ends the search and is reported by its resource name.
 * The root itself must be a LinearLayout, because bind casts it.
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

/**
 * Holds the views of activity_settings_menstrual: the switch, the cycle and reminder rows and the next dates.
 */
public final class ActivitySettingsMenstrualBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it with the view it was given, after casting that view to
     * LinearLayout.
     */
    public final LinearLayout rootView;

    public final SettingsButtonSwitch menstrualSwitch;
    public final LinearLayout menstrualGroup;
    public final TextView lastPeriodText;
    public final TextView cycleLengthText;
    public final TextView periodLengthText;
    public final TextView periodReminderText;
    public final TextView ovulationReminderText;
    public final TextView reminderTimeText;
    public final TextView nextPeriodText;
    public final TextView nextOvulationText;
    public final TextView infoText;

    /**
     * Stores the views as given. bind only calls this after every lookup returned non-null, so a
     * binding built by bind never holds a null field.
     */
    public ActivitySettingsMenstrualBinding(LinearLayout rootView, SettingsButtonSwitch menstrualSwitch, LinearLayout menstrualGroup, TextView lastPeriodText, TextView cycleLengthText, TextView periodLengthText, TextView periodReminderText, TextView ovulationReminderText, TextView reminderTimeText, TextView nextPeriodText, TextView nextOvulationText, TextView infoText) {
        this.rootView = rootView;
        this.menstrualSwitch = menstrualSwitch;
        this.menstrualGroup = menstrualGroup;
        this.lastPeriodText = lastPeriodText;
        this.cycleLengthText = cycleLengthText;
        this.periodLengthText = periodLengthText;
        this.periodReminderText = periodReminderText;
        this.ovulationReminderText = ovulationReminderText;
        this.reminderTimeText = reminderTimeText;
        this.nextPeriodText = nextPeriodText;
        this.nextOvulationText = nextOvulationText;
        this.infoText = infoText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivitySettingsMenstrualBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with no attaching, so the layout is inflated on its own.
        return inflate(inflater, null, false);
    }

    public static ActivitySettingsMenstrualBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout params. Attaching is done by the
        // separate addView below, so the inflated root itself, not the parent, is what bind
        // receives.
        View root = inflater.inflate(R.layout.activity_settings_menstrual, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySettingsMenstrualBinding bind(View rootView) {
        int id;
        // Each lookup writes its id into id before searching, so after a break id names the view
        // that was missing. Breaking out of this labeled block is the only way to reach the
        // exception below.
        missingId: {
            id = R.id.menstrual_switch;
            SettingsButtonSwitch menstrualSwitch = ViewBindings.findChildViewById(rootView, id);
            if (menstrualSwitch == null) {
                break missingId;
            }

            id = R.id.menstrual_group;
            LinearLayout menstrualGroup = ViewBindings.findChildViewById(rootView, id);
            if (menstrualGroup == null) {
                break missingId;
            }

            id = R.id.last_period_text;
            TextView lastPeriodText = ViewBindings.findChildViewById(rootView, id);
            if (lastPeriodText == null) {
                break missingId;
            }

            id = R.id.cycle_length_text;
            TextView cycleLengthText = ViewBindings.findChildViewById(rootView, id);
            if (cycleLengthText == null) {
                break missingId;
            }

            id = R.id.period_length_text;
            TextView periodLengthText = ViewBindings.findChildViewById(rootView, id);
            if (periodLengthText == null) {
                break missingId;
            }

            id = R.id.period_reminder_text;
            TextView periodReminderText = ViewBindings.findChildViewById(rootView, id);
            if (periodReminderText == null) {
                break missingId;
            }

            id = R.id.ovulation_reminder_text;
            TextView ovulationReminderText = ViewBindings.findChildViewById(rootView, id);
            if (ovulationReminderText == null) {
                break missingId;
            }

            id = R.id.reminder_time_text;
            TextView reminderTimeText = ViewBindings.findChildViewById(rootView, id);
            if (reminderTimeText == null) {
                break missingId;
            }

            id = R.id.next_period_text;
            TextView nextPeriodText = ViewBindings.findChildViewById(rootView, id);
            if (nextPeriodText == null) {
                break missingId;
            }

            id = R.id.next_ovulation_text;
            TextView nextOvulationText = ViewBindings.findChildViewById(rootView, id);
            if (nextOvulationText == null) {
                break missingId;
            }

            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the layout's root to be
            // a LinearLayout and throws ClassCastException otherwise.
            return new ActivitySettingsMenstrualBinding((LinearLayout) rootView, menstrualSwitch, menstrualGroup, lastPeriodText, cycleLengthText, periodLengthText, periodReminderText, ovulationReminderText, reminderTimeText, nextPeriodText, nextOvulationText, infoText);
        }
        // getResourceName turns the numeric id into its full resource name for the message; for
        // example, a missing info_text view gives a name ending in id/info_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
