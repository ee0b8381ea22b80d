/*
 * Maps the home settings layout to typed fields. inflate builds the tree and bind finds seventeen
 * views by id in a fixed order. It uses a labeled block instead of nested ifs: any missing view
 * breaks out to a single throw that names the id last tried. The root must be a ConstraintLayout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonAction;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonExpendable;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

public final class HomeSettingsBinding implements ViewBinding {
    /**
     * Cast from bind's argument; a root of another class fails with ClassCastException before the
     * binding exists.
     */
    public final ConstraintLayout rootView;

    public final DecathlonConnectToolbarCenterTitle toolbar;

    public final SettingsButtonExpendable dateFormat;

    public final SettingsButtonExpendable timeFormat;

    public final SettingsButtonExpendable units;

    public final SettingsButtonExpendable height;

    public final SettingsButtonExpendable weight;

    public final SettingsButtonExpendable personalStrideLength;

    /**
     * Filled from home_settings_hr_rest, looked up just before home_settings_heart_rate.
     */
    public final SettingsButtonExpendable hrRest;

    public final SettingsButtonExpendable heartRate;

    public final SettingsButtonExpendable powers;

    public final SettingsButtonExpendable goalStep;

    public final SettingsButtonExpendable sleepTime;

    /**
     * One of only two SettingsButtonAction fields; the other buttons are SettingsButtonExpendable,
     * so the ids can't be swapped without a cast failure.
     */
    public final SettingsButtonAction hrZones;

    public final SettingsButtonAction strideLength;

    public final LinearLayout goalsContainer;

    /**
     * Typed as plain View, so any view class under home_settings_stride_length_separator is
     * accepted.
     */
    public final View strideLengthSeparator;

    /**
     * Filled from home_settings_loading; plain View, so any class under that id is accepted.
     */
    public final View pbLoading;

    /**
     * Stores arguments as given with no null checks; only bind guarantees every view is present.
     */
    public HomeSettingsBinding(
            ConstraintLayout rootView,
            DecathlonConnectToolbarCenterTitle toolbar,
            SettingsButtonExpendable dateFormat,
            SettingsButtonExpendable timeFormat,
            SettingsButtonExpendable units,
            SettingsButtonExpendable height,
            SettingsButtonExpendable weight,
            SettingsButtonExpendable personalStrideLength,
            SettingsButtonExpendable hrRest,
            SettingsButtonExpendable heartRate,
            SettingsButtonExpendable powers,
            SettingsButtonExpendable goalStep,
            SettingsButtonExpendable sleepTime,
            SettingsButtonAction hrZones,
            SettingsButtonAction strideLength,
            LinearLayout goalsContainer,
            View strideLengthSeparator,
            View pbLoading) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.dateFormat = dateFormat;
        this.timeFormat = timeFormat;
        this.units = units;
        this.height = height;
        this.weight = weight;
        this.personalStrideLength = personalStrideLength;
        this.hrRest = hrRest;
        this.heartRate = heartRate;
        this.powers = powers;
        this.goalStep = goalStep;
        this.sleepTime = sleepTime;
        this.hrZones = hrZones;
        this.strideLength = strideLength;
        this.goalsContainer = goalsContainer;
        this.strideLengthSeparator = strideLengthSeparator;
        this.pbLoading = pbLoading;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static HomeSettingsBinding inflate(LayoutInflater inflater) {
        // Null parent: the root keeps no parent-resolved layout params and stays detached.
        return inflate(inflater, null, false);
    }

    public static HomeSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the inflated root; attaching happens by addView just below.
        View root = inflater.inflate(R.layout.home_settings, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        // Attaching comes first, so a missing view throws after the root is already in the parent.
        return bind(root);
    }

    /**
     * The first view that is missing is reported by its resource name in a NullPointerException.
     */
    public static HomeSettingsBinding bind(View rootView) {
        // Left unassigned; Java accepts its use at the throw because every break comes after an
        // assignment.
        int id;
        // Every break leaves this block and jumps to the throw; the return inside is the only
        // normal exit.
        missingId:
        {
            // Toolbar is checked first, so a tree missing everything reports
            // home_settings_toolbar.
            id = R.id.home_settings_toolbar;
            DecathlonConnectToolbarCenterTitle toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                // Skips all later lookups and the return, carrying home_settings_toolbar in id.
                break missingId;
            }
            id = R.id.home_settings_date_format;
            SettingsButtonExpendable dateFormat = ViewBindings.findChildViewById(rootView, id);
            if (dateFormat == null) {
                break missingId;
            }
            id = R.id.home_settings_time_format;
            SettingsButtonExpendable timeFormat = ViewBindings.findChildViewById(rootView, id);
            if (timeFormat == null) {
                break missingId;
            }
            id = R.id.home_settings_units;
            SettingsButtonExpendable units = ViewBindings.findChildViewById(rootView, id);
            if (units == null) {
                break missingId;
            }
            id = R.id.home_settings_height;
            SettingsButtonExpendable height = ViewBindings.findChildViewById(rootView, id);
            if (height == null) {
                break missingId;
            }
            id = R.id.home_settings_weight;
            // A view of another class under this id fails the assignment with ClassCastException,
            // not the missing-view error.
            SettingsButtonExpendable weight = ViewBindings.findChildViewById(rootView, id);
            if (weight == null) {
                break missingId;
            }
            id = R.id.home_settings_personal_stride_length;
            SettingsButtonExpendable personalStrideLength = ViewBindings.findChildViewById(rootView, id);
            if (personalStrideLength == null) {
                break missingId;
            }
            id = R.id.home_settings_hr_rest;
            SettingsButtonExpendable hrRest = ViewBindings.findChildViewById(rootView, id);
            if (hrRest == null) {
                break missingId;
            }
            id = R.id.home_settings_heart_rate;
            SettingsButtonExpendable heartRate = ViewBindings.findChildViewById(rootView, id);
            if (heartRate == null) {
                break missingId;
            }
            id = R.id.home_settings_powers;
            SettingsButtonExpendable powers = ViewBindings.findChildViewById(rootView, id);
            if (powers == null) {
                break missingId;
            }
            // Twelve lookups in; a missing goal step view leaves id at home_settings_goal_step.
            id = R.id.home_settings_goal_step;
            SettingsButtonExpendable goalStep = ViewBindings.findChildViewById(rootView, id);
            if (goalStep == null) {
                break missingId;
            }
            id = R.id.home_settings_sleep_time;
            SettingsButtonExpendable sleepTime = ViewBindings.findChildViewById(rootView, id);
            if (sleepTime == null) {
                break missingId;
            }
            id = R.id.home_settings_hr_zones;
            // Switches from SettingsButtonExpendable to SettingsButtonAction for the next two ids.
            SettingsButtonAction hrZones = ViewBindings.findChildViewById(rootView, id);
            if (hrZones == null) {
                break missingId;
            }
            id = R.id.home_settings_stride_length;
            SettingsButtonAction strideLength = ViewBindings.findChildViewById(rootView, id);
            if (strideLength == null) {
                break missingId;
            }
            id = R.id.home_settings_goals_container;
            LinearLayout goalsContainer = ViewBindings.findChildViewById(rootView, id);
            if (goalsContainer == null) {
                break missingId;
            }
            id = R.id.home_settings_stride_length_separator;
            View strideLengthSeparator = ViewBindings.findChildViewById(rootView, id);
            if (strideLengthSeparator == null) {
                break missingId;
            }
            id = R.id.home_settings_loading;
            // Last lookup; a missing home_settings_loading is reported only when the sixteen
            // earlier views all exist.
            View pbLoading = ViewBindings.findChildViewById(rootView, id);
            if (pbLoading == null) {
                break missingId;
            }
            // Argument order must follow the constructor's; the eleven SettingsButtonExpendable
            // parameters would compile in any order.
            return new HomeSettingsBinding((ConstraintLayout) rootView, toolbar, dateFormat, timeFormat, units, height, weight, personalStrideLength, hrRest, heartRate, powers, goalStep, sleepTime, hrZones, strideLength, goalsContainer, strideLengthSeparator, pbLoading);
        }
        // Resolves the last id tried; a missing time format view gives a name ending in
        // :id/home_settings_time_format.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
