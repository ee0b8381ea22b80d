/*
 * Connects the views of the home settings screen to HomeSettingsFragment's fields, in groups:
 * toolbar, general formats, personal data, custom stride length, heart rate, goals and power. The
 * constructor looks up each view in the inflated view and assigns it. unbind clears the same
 * fields in the same groups and marks the binding as used, so a field added on one side must be
 * added on the other.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonExpendable;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;

import butterknife.internal.Utils;
public class HomeSettingsFragment_ViewBinding implements Unbinder {

    public HomeSettingsFragment target;

    /**
     * All lookups run at once here; the first missing or mistyped view throws
     * IllegalStateException and leaves the target with only the fields assigned before it.
     */
    public HomeSettingsFragment_ViewBinding(HomeSettingsFragment target, View source) {

        this.target = target;

        this.target.dktctoolbarSettingsToolbar = Utils.findRequiredViewAsType(source, R.id.dktctoolbarsync_home_setings_toolbar, "field 'dktctoolbarSettingsToolbar'", DecathlonConnectToolbarCenterTitle.class);

        // The save action is bound as a plain TextView under the id textview_right_action, not as
        // a button.
        this.target.saveButton = Utils.findRequiredViewAsType(source, R.id.textview_right_action, "field 'saveButton'", TextView.class);

        this.target.expendable_time_format = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_main_timeformat, "field 'expendable_time_format'", SettingsButtonExpendable.class);
        this.target.expendable_date_format = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_main_dateformat, "field 'expendable_date_format'", SettingsButtonExpendable.class);
        this.target.expendable_unit = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_main_unit, "field 'expendable_unit'", SettingsButtonExpendable.class);

        this.target.expendable_height = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_personal_height, "field 'expendable_height'", SettingsButtonExpendable.class);
        this.target.expendable_weight = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_personal_weight, "field 'expendable_weight'", SettingsButtonExpendable.class);

        // The separator is bound as a plain View with findRequiredView, so it only has to exist,
        // not match a class.
        this.target.stride_length_separator = Utils.findRequiredView(source, R.id.settingsbutton_home_settings_personal_stride_length_separator, "field 'stride_length_separator'");
        this.target.switch_stride_length = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_personal_custom_stride_length, "field 'switch_stride_length'", SettingsButtonSwitch.class);
        this.target.custom_stride_length_layout = Utils.findRequiredViewAsType(source, R.id.custom_stride_length_zone, "field 'custom_stride_length_layout'", LinearLayout.class);
        // Two EditText inputs and two TextViews make up the custom stride length group; each is
        // searched in the whole source view, not inside custom_stride_length_layout, so the lookup
        // does not depend on how they are nested.
        this.target.cslDistanceRunEdit = Utils.findRequiredViewAsType(source, R.id.custom_stride_length_distance_run_edit_text, "field 'cslDistanceRunEdit'", EditText.class);
        this.target.cslDistanceRunUnit = Utils.findRequiredViewAsType(source, R.id.custom_stride_length_distance_run_unit, "field 'cslDistanceRunUnit'", TextView.class);
        this.target.cslStepsNumberEdit = Utils.findRequiredViewAsType(source, R.id.custom_stride_length_steps_number_edit_text, "field 'cslStepsNumberEdit'", EditText.class);
        this.target.cslComputedValueText = Utils.findRequiredViewAsType(source, R.id.custom_stride_length_field_value, "field 'cslComputedValueText'", TextView.class);

        // Each of the heart rate, goals and power groups binds its LinearLayout container as well
        // as its rows.
        this.target.heartrate_container = Utils.findRequiredViewAsType(source, R.id.home_settings_heart_rate_container, "field 'heartrate_container'", LinearLayout.class);
        this.target.expendable_hr_rest = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_heartrate_restingheartrate, "field 'expendable_hr_rest'", SettingsButtonExpendable.class);
        this.target.expendable_hr_max = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_heartrate_maximumheartrate, "field 'expendable_hr_max'", SettingsButtonExpendable.class);
        // switch_hr_zone is bound as a SettingsButtonExpendable, not a SettingsButtonSwitch, so
        // the view at this id must be of that class or the lookup throws.
        this.target.switch_hr_zone = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_heartrate_hrzones, "field 'switch_hr_zone'", SettingsButtonExpendable.class);

        this.target.goals_container = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_goals_container, "field 'goals_container'", LinearLayout.class);
        this.target.expendable_goals_activity = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_goals_activity, "field 'expendable_goals_activity'", SettingsButtonExpendable.class);
        this.target.expendable_goals_sleep = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_goals_sleep, "field 'expendable_goals_sleep'", SettingsButtonExpendable.class);

        this.target.power_container = Utils.findRequiredViewAsType(source, R.id.home_settings_power_container, "field 'power_container'", LinearLayout.class);
        this.target.expendable_ftp = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_power_ftp, "field 'expendable_ftp'", SettingsButtonExpendable.class);
        this.target.expendable_power_zones = Utils.findRequiredViewAsType(source, R.id.settingsbutton_home_settings_power_zones, "field 'expendable_power_zones'", SettingsButtonExpendable.class);

    }

    @Override
    public void unbind() {

        // Copying the field to a local before nulling it lets the code below clear the fragment's
        // fields after the binding has dropped its own reference.
        HomeSettingsFragment target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field set in the constructor is set back to null here, in the same order, so the
        // fragment keeps no reference to these views once unbound.
        target.dktctoolbarSettingsToolbar = null;
        target.saveButton = null;

        target.expendable_time_format = null;
        target.expendable_date_format = null;
        target.expendable_unit = null;

        target.expendable_height = null;
        target.expendable_weight = null;

        target.stride_length_separator = null;
        target.switch_stride_length = null;
        target.custom_stride_length_layout = null;
        target.cslDistanceRunEdit = null;
        target.cslDistanceRunUnit = null;
        target.cslStepsNumberEdit = null;
        target.cslComputedValueText = null;

        target.heartrate_container = null;
        target.expendable_hr_rest = null;
        target.expendable_hr_max = null;
        target.switch_hr_zone = null;

        target.goals_container = null;
        target.expendable_goals_activity = null;
        target.expendable_goals_sleep = null;

        target.power_container = null;
        target.expendable_ftp = null;
        target.expendable_power_zones = null;

    }

}
