/*
 * Runs the settings screen: it builds expandable setting rows, fills their pickers, switches, text
 * fields and zone controls, and relays each user change to an injected presenter, which pushes
 * values back through the view methods here. onCreateView binds the views, injects the presenter,
 * then calls setupSettingViews, which adds a body to each expandable row and ends by asking the
 * presenter to load settings, so the rows have bodies before any loaded value arrives. Most picker
 * rows report changes only while expanded: expanding attaches a value listener and collapsing
 * removes it. Picker values are indices into string arrays the presenter supplies. The heart-rate
 * and power zone pickers share one dialog field.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentsettings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;
import com.torrodex.decathlonconnect.log.Logger;
import com.torrodex.decathlonconnect.screens.hometabholder.HomeTabHolderActivity;
import com.torrodex.decathlonconnect.utils.heartrate.HR_ZONE_FIELD;
import com.torrodex.decathlonconnect.utils.power.PowerZoneField;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonExpendable;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonSwitch;
import com.torrodex.decathlonconnect.views.navigation.toolbar.DecathlonConnectToolbarCenterTitle;
import com.torrodex.decathlonconnect.views.picker.GenericDoublePickerView;
import com.torrodex.decathlonconnect.views.picker.GenericPickerView;
import com.torrodex.decathlonconnect.views.picker.NumberPickerView;
import com.torrodex.decathlonconnect.views.settings.HeartrateSettingZonesView;
import com.torrodex.decathlonconnect.views.settings.PowerSettingZonesView;
import com.torrodex.decathlonconnect.views.settings.SettingZonesView;
import com.torrodex.decathlonconnect.views.settings.ZoneBound;

import unnamed.SettingsPickerDialog;
import unnamed.DaggerHomeSettingsComponent;
import unnamed.HomeSettingsView;
import unnamed.HomeSettingsPresenter;
import unnamed.HomeSettingsModule;
import unnamed.BaseFragment;
import unnamed.ToolbarUtils;

/**
 * Serves as the presenter's view and as the toolbar's listener; setupSettingViews passes it to the
 * toolbar for back presses, and the right action saves through the presenter.
 */
public class HomeSettingsFragment extends BaseFragment implements HomeSettingsView, DecathlonConnectToolbarCenterTitle.BackButtonListener, DecathlonConnectToolbarCenterTitle.ActionListener {

    @BindView public LinearLayout power_container;

    // expendables

    @BindView
    public SettingsButtonExpendable expendable_ftp;

    /**
     * Shown and hidden as a whole by showGoals and hideGoals; GONE also gives up its layout space.
     */
    @BindView public LinearLayout goals_container;

    // text views
    @BindView
    public EditText cslStepsNumberEdit;

    @BindView
    public LinearLayout heartrate_container;

    @BindView
    public LinearLayout custom_stride_length_layout;
    @BindView
    public TextView cslDistanceRunUnit;
    // TOOLBAR
    @BindView
    public DecathlonConnectToolbarCenterTitle dktctoolbarSettingsToolbar;
    // EXPENDABLE BUTTONS
    @BindView
    public SettingsButtonExpendable expendable_date_format;
    @BindView
    public SettingsButtonExpendable expendable_unit;
    // text views
    @BindView
    public TextView saveButton;
    /**
     * Displays a step count string computed by the presenter; the fragment does no arithmetic
     * itself.
     */
    @BindView
    public TextView cslComputedValueText;
    @BindView
    public SettingsButtonExpendable expendable_time_format;
    @BindView
    public SettingsButtonExpendable expendable_hr_rest;
    /**
     * Hosts the heart-rate zones view that setupSettingViews creates and adds to it.
     */
    @BindView
    public SettingsButtonExpendable switch_hr_zone;
    @BindView
    public SettingsButtonExpendable expendable_hr_max;
    @BindView
    public SettingsButtonExpendable expendable_weight;
    @BindView
    public EditText cslDistanceRunEdit;
    /**
     * Its on/off changes reach the presenter through onStrideLengthSwitched, and it is shown or
     * hidden together with stride_length_separator.
     */
    @BindView
    public SettingsButtonSwitch switch_stride_length;
    @BindView
    public View stride_length_separator;
    @BindView
    public SettingsButtonExpendable expendable_goals_activity;
    @BindView
    public SettingsButtonExpendable expendable_goals_sleep;
    /**
     * Created in code by setupSettingViews rather than bound; it is null until then, so
     * setHeartrateZones needs setup to have run.
     */
    public SettingZonesView heartrateZones;
    // Pickers
    public SettingsPickerDialog pickerDialog;
    /**
     * Created and added to expendable_power_zones by setupSettingViews; setPowerZones binds its
     * controls.
     */
    public SettingZonesView powerZones;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    public Unbinder unbinder;
    //inject presenter
    public HomeSettingsPresenter presenter;
    @BindView
    public SettingsButtonExpendable expendable_power_zones;
    @BindView
    public SettingsButtonExpendable expendable_height;

    // ------------------------------------ Overriden methods ---------------------------------

    /***********************************************************************************************
     * Lifecycle methods
     **********************************************************************************************/
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logger.debug("HomeSettingsFragment", "onCreateView");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        final View rootView = inflater.inflate(R.layout.fragment_home_settings, container, false);
        // Binding comes first, since every later step, setupSettingViews included, reads the bound
        // rows.
        unbinder = ButterKnife.bind(this, rootView);
        // Builds the Dagger graph from the activity's app component and a module given this
        // fragment as the view, then fills the presenter field; this must finish before
        // setupSettingViews, whose last step calls presenter.loadSettings, and before any listener
        // here fires.
        DaggerHomeSettingsComponent.builder()
                .appComponent(getBaseActivity().getAppComponent())
                .homeSettingsModule(new HomeSettingsModule(this))
                .build()
                .inject(this);
        setupSettingViews(inflater);
        return rootView;
    }

    @Override public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The presenter's active span follows resume and pause: onPause ends it by calling
        // presenter.onStop.
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onStop();
    }

    @Override
    public void onDestroyView() {
        // ButterKnife's unbind clears the bound fields, which is why most setters below check
        // their row for null before touching it.
        unbinder.unbind();
        super.onDestroyView();
    }

    /** ---------------------------------------- VUE --------------------------------------------- */
    @Override public void setToolbarTitle(String title) {
        // Shows the title string the presenter provides on the center-title toolbar.
        dktctoolbarSettingsToolbar.setTitle(title);
    }

    @Override
    public void setUnit(String unit) {
        // Each simple setter writes a display value into its row's header; the null check drops
        // the update once the binding has been cleared.
        if (expendable_unit != null) {
            expendable_unit.setExpandableValue(unit);
        }
    }

    @Override
    public void setActivityGoal(String goal) {
        if (expendable_goals_activity != null) {
            expendable_goals_activity.setExpandableValue(goal);
        }
    }

    @Override
    public void setTimeFormat(String format) {
        if (expendable_time_format != null) {
            expendable_time_format.setExpandableValue(format);
        }
    }

    @Override
    public void setDateFormat(String format) {
        if (expendable_date_format != null) {
            expendable_date_format.setExpandableValue(format);
        }
    }

    /**
     * Opens a two-column picker dialog for one heart-rate zone bound; eMode decides whether picks
     * set the upper or lower value. Nothing happens when the fragment has no activity, since the
     * dialog and picker need it as their context.
     */
    @Override public void showHrZonePicker(final HR_ZONE_FIELD eHRZoneFields, final String arrayPickerDouble[], final int iInitialPosition, final int eMode) {
        if (getActivity() != null) {
            {
                // Only one zone dialog exists at a time: any earlier one, heart-rate or power, is
                // cancelled before the field is replaced.
                if (null != pickerDialog) {
                    pickerDialog.cancel();
                }
                // A new dialog is built on every call; the field keeps it so the next call or a
                // cancel click can reach it.
                pickerDialog = new SettingsPickerDialog(getActivity());

                //create the picker view
                final GenericDoublePickerView npView = new GenericDoublePickerView.Builder(getActivity())
                        .setOnValueChangedListener((picker, oldVal, newVal) -> {
                            // Each value change goes straight to the presenter along with the mode
                            // and zone field; there is no separate confirm step.
                            onHrZonePicked(eMode, eHRZoneFields, picker, oldVal, newVal);
                        })
                        .setValues(arrayPickerDouble, iInitialPosition)
                        .setOnCancelClickListener(picker -> {
                            // The cancel button only hides the dialog; the instance stays in
                            // pickerDialog until the next show cancels it.
                            onHrPickerDismissed(picker);
                        })
                        .setCancelable(true)
                        .build();

                // The picker view is the dialog's whole content, set before show so it appears
                // filled.
                pickerDialog.setContentView(npView);
                pickerDialog.show();
            }
        }
    }

    /**
     * Same flow as showHrZonePicker but for a power zone field; because both share pickerDialog,
     * opening one cancels the other.
     */
    @Override
    public void showPowerZonePicker(final PowerZoneField eHRZoneFields, final String arrayPickerDouble[], final int iInitialPosition, final int eMode) {
        if (getActivity() != null) {
            {
                if (null != pickerDialog) {
                    pickerDialog.cancel();
                }
                pickerDialog = new SettingsPickerDialog(getActivity());

                final GenericDoublePickerView npView = new GenericDoublePickerView.Builder(getActivity())
                        .setOnValueChangedListener((picker, oldVal, newVal) -> {
                            // Mode and field are captured from this call, so each dialog reports
                            // only for the bound it was opened for.
                            onPowerZonePicked(eMode, eHRZoneFields, picker, oldVal, newVal);
                        })
                        .setValues(arrayPickerDouble, iInitialPosition)
                        .setOnCancelClickListener(picker -> {
                            onPowerPickerDismissed(picker);
                        })
                        .setCancelable(true)
                        .build();

                pickerDialog.setContentView(npView);
                pickerDialog.show();
            }
        }
    }

    @Override public void checkStrideLengthSwitch() {
        if (switch_stride_length != null) {
            switch_stride_length.setSwitchState(true);
        }
    }

    @Override public void uncheckStrideLengthSwitch() {
        if (switch_stride_length != null) {
            switch_stride_length.setSwitchState(false);
        }
    }

    /**
     * Writes the stored steps number, then listens for edits through StepsTextWatcher.
     */
    @Override public void setStepsNumber(final int customStrideLength) {
        if (cslStepsNumberEdit != null) {
            cslStepsNumberEdit.setText(String.valueOf(customStrideLength));
            // The value is written before this watcher is attached, so this fill does not reach
            // the presenter through it.
            cslStepsNumberEdit.addTextChangedListener(new StepsTextWatcher(this));
        }
    }

    @Override public void setDistanceToRun(final int iDistanceToRun, final String sStrideLengthUnit) {
        if (cslDistanceRunEdit != null) {
            cslDistanceRunEdit.setText(String.valueOf(iDistanceToRun));
            cslDistanceRunUnit.setText(sStrideLengthUnit);
            // Attached after the stored distance and unit are written, so that fill does not reach
            // the presenter through this watcher.
            cslDistanceRunEdit.addTextChangedListener(new DistanceTextWatcher(this));
        }
    }

    /**
     * Shows the presenter's computed step count for the custom stride length.
     */
    @Override public void setComputedStepsValue(final String sCalculatedStepNumber) {
        if (cslComputedValueText != null) {
            cslComputedValueText.setText(sCalculatedStepNumber);
        }
    }

    /**
     * The toolbar's right action saves all pending settings through the presenter.
     */
    @Override public void onRightActionClicked() {
        presenter.saveSettings();
    }

    @Override public void showGoals() {
        goals_container.setVisibility(View.VISIBLE);
    }

    @Override public void hideGoals() {
        goals_container.setVisibility(View.GONE);
    }

    /**
     * Fills the activity-goal steps picker from presenter data: it resets the picker, switches the
     * steps goal on, loads the values and hint, then attaches a listener that reports each pick
     * together with the goal type.
     */
    @Override
    public void setActivityGoalValues(final GOAL_TYPE eGoalType, final String arrayPicker[], final int iInitialPosition, final String sSuffix) {
        if (expendable_goals_activity != null) {
            // Resetting first detaches the old listener, so loading values below happens with no
            // listener attached.
            resetStepsGoalPicker();
            // enable switch and set value
            final SettingsButtonSwitch switchSteps;
            switch (eGoalType) {
                case STEPS:
                    break;
            }
            switchSteps = expendable_goals_activity.findViewById(R.id.settings_activity_goals_steps_switch);
            // Turned back on after the reset switched it off.
            switchSteps.setSwitchState(true);
            final ConstraintLayout layoutSteps = expendable_goals_activity.findViewById(R.id.settings_activity_goals_steps_picker);
            // init the picker
            final GenericPickerView appNumberPickerSteps = layoutSteps.findViewById(R.id.view_picker_simple);
            // With a null array the picker keeps its current values and hint, but the listener
            // below is still attached.
            if (null != arrayPicker) {
                setPickerValues(appNumberPickerSteps, arrayPicker, iInitialPosition);
                appNumberPickerSteps.setHintText(sSuffix);
            }
            // Unlike the expand-gated rows, this listener stays attached until the next reset.
            appNumberPickerSteps.setOnValueChangedListener((picker, oldVal, newVal) -> {
                onGoalPicked(eGoalType, picker, oldVal, newVal);
            });
        }
    }

    /**
     * Puts the steps goal UI into its idle state, switch off and no picker listener. It assumes
     * expendable_goals_activity is bound and already holds the goals layout that setupSettingViews
     * adds.
     */
    public final void resetStepsGoalPicker() {
        final SettingsButtonSwitch switchSteps = expendable_goals_activity.findViewById(R.id.settings_activity_goals_steps_switch);
        // switch off
        switchSteps.setSwitchState(false);
        final ConstraintLayout layoutSteps = expendable_goals_activity.findViewById(R.id.settings_activity_goals_steps_picker);
        final GenericPickerView appNumberPicker = layoutSteps.findViewById(R.id.view_picker_simple);
        // detach the listener
        appNumberPicker.setOnValueChangedListener(null);
    }

    /**
     * Loads the sleep row's hour and minute pickers from two string arrays; listeners exist only
     * while the row is expanded, so positions set here while it is collapsed are not echoed to the
     * presenter.
     */
    @Override public void setSleepGoalValues(final String arrayPickerHours[], final String arrayPickerMinutes[], final int iInitialHourPosition, final int iInitialMinutePosition) {
        if (expendable_goals_sleep != null) {
            final GenericPickerView appNumberPickerH = expendable_goals_sleep.findViewById(R.id.view_picker_hours);
            final GenericPickerView appNumberPickerM = expendable_goals_sleep.findViewById(R.id.view_picker_minutes);
            setPickerValues(appNumberPickerH, arrayPickerHours, iInitialHourPosition);
            setPickerValues(appNumberPickerM, arrayPickerMinutes, iInitialMinutePosition);

            expendable_goals_sleep.setOnViewExpandedListener(new SettingsButtonExpendable.OnViewExpandedListener() {
                @Override
                public void onViewExpanded() {
                    // Hours and minutes are reported separately, each as an index into its own
                    // array.
                    appNumberPickerH.setOnValueChangedListener((picker, oldVal, newVal) -> {
                        presenter.setSleepGoalHoursIndex(newVal);
                    });
                    appNumberPickerM.setOnValueChangedListener((picker, oldVal, newVal) -> {
                        presenter.setSleepGoalMinutesIndex(newVal);
                    });
                }

                @Override
                public void onViewCollapsed() {
                    // Both pickers go quiet on collapse, so scrolling a closed row sends nothing.
                    appNumberPickerH.setOnValueChangedListener(null);
                    appNumberPickerM.setOnValueChangedListener(null);
                }
            });
        }
    }

    /**
     * Only the goal type and new index reach the presenter; the picker and old value are dropped.
     */
    private void onGoalPicked(final GOAL_TYPE eGoalType, final NumberPickerView picker, final int oldVal, final int newVal) {
        presenter.setActivityGoal(eGoalType, newVal);
    }

    @Override public void setSleepGoal(final String goal) {
        if (expendable_goals_sleep != null) {
            expendable_goals_sleep.setExpandableValue(goal);
        }
    }

    /**
     * Moves the sleep row's minutes picker to the given index; it looks the picker up each time,
     * so the sleep body must already be added.
     */
    @Override public void changeSleepGoalHourMinutes(final int iIntentSleepHours) {
        Logger.debug("HomeSettingsFragment", "changeSleepGoalHourMinutes: " + "newIndex=" + iIntentSleepHours);
        final GenericPickerView appNumberPickerMinutes = expendable_goals_sleep.findViewById(R.id.view_picker_minutes);
        appNumberPickerMinutes.setSelectedIndex(iIntentSleepHours, false);
    }

    /**
     * The separator is toggled with the switch, so no stray divider remains when the switch is
     * hidden.
     */
    @Override public void showStrideLengthSwitch() {
        if (switch_stride_length != null) {
            stride_length_separator.setVisibility(View.VISIBLE);
            switch_stride_length.setVisibility(View.VISIBLE);
        }
    }

    @Override public void hideStrideLengthSwitch() {
        if (switch_stride_length != null) {
            stride_length_separator.setVisibility(View.GONE);
            switch_stride_length.setVisibility(View.GONE);
        }
    }

    // ------------------------------------ LISTENERS -----------------------------------------------------

    @Override public void onBackClicked() {
        ((HomeTabHolderActivity) this.getActivity()).navigateBack();
    }

    /**
     * Hides rather than cancels, leaving the dialog for the next show to cancel.
     */
    private void onHrPickerDismissed(final View picker) {
        pickerDialog.hide();
    }

    private void onPowerPickerDismissed(final View picker) {
        pickerDialog.hide();
    }

    // mode 1 sets the upper value of the zone, any other mode the lower one
    private void onHrZonePicked(final int eMode, final HR_ZONE_FIELD eHRZoneFields, final NumberPickerView picker, final int oldVal, final int newVal) {
        if (eMode == 1) {
            presenter.setHrZoneUpperValue(eHRZoneFields, newVal);
        } else {
            presenter.setHrZoneLowerValue(eHRZoneFields, newVal);
        }
    }

    // mode 1 sets the upper value of the zone, any other mode the lower one
    private void onPowerZonePicked(final int eMode, final PowerZoneField eZoneField, final NumberPickerView picker, final int oldVal, final int newVal) {
        if (eMode == 1) {
            presenter.setPowerZoneUpperValue(eZoneField, newVal);
        } else {
            presenter.setPowerZoneLowerValue(eZoneField, newVal);
        }
    }

    /**
     * Called from the switch listener set in setupSettingViews; only the new on/off state is
     * forwarded.
     */
    private void onStrideLengthSwitched(final View switchView, final boolean isSwitchOn) {
        presenter.setCustomStrideLengthEnabled(isSwitchOn);
    }

    /**
     * Called from the steps-goal switch found inside the activity goals layout.
     */
    private void onStepsGoalSwitched(final View switchView, final boolean isSwitchOn) {
        presenter.setStepsGoalEnabled(isSwitchOn);
    }

    /**
     * Each heart-rate handler below moves one zone boundary through the presenter, which owns the
     * step and limits; the view argument is ignored. They are bound in setHeartrateZones, and
     * HARD_MAX has none, so the top bound can't be nudged from here.
     */
    private void decreaseWarmUpMin(final View v) {
        presenter.decreaseHrZone(HR_ZONE_FIELD.WARM_UP_MIN);
    }

    private void decreaseWarmUpMaxFatBurnMin(final View v) {
        presenter.decreaseHrZone(HR_ZONE_FIELD.WARM_UP_MAX_FAT_BURN_MIN);
    }

    private void decreaseFatBurnMaxEnduranceMin(final View v) {
        presenter.decreaseHrZone(HR_ZONE_FIELD.FAT_BURN_MAX_ENDURANCE_MIN);
    }

    private void decreaseEnduranceMaxResistanceMin(final View v) {
        presenter.decreaseHrZone(HR_ZONE_FIELD.ENDURANCE_MAX_RESISTANCE_MIN);
    }

    private void decreaseResistanceMaxHardMin(final View v) {
        presenter.decreaseHrZone(HR_ZONE_FIELD.RESISTANCE_MAX_HARD_MIN);
    }

    private void increaseWarmUpMin(final View v) {
        presenter.increaseHrZone(HR_ZONE_FIELD.WARM_UP_MIN);
    }

    private void increaseWarmUpMaxFatBurnMin(final View v) {
        presenter.increaseHrZone(HR_ZONE_FIELD.WARM_UP_MAX_FAT_BURN_MIN);
    }

    private void increaseFatBurnMaxEnduranceMin(final View v) {
        presenter.increaseHrZone(HR_ZONE_FIELD.FAT_BURN_MAX_ENDURANCE_MIN);
    }

    private void increaseEnduranceMaxResistanceMin(final View v) {
        presenter.increaseHrZone(HR_ZONE_FIELD.ENDURANCE_MAX_RESISTANCE_MIN);
    }

    private void increaseResistanceMaxHardMin(final View v) {
        presenter.increaseHrZone(HR_ZONE_FIELD.RESISTANCE_MAX_HARD_MIN);
    }

    /**
     * The power handlers mirror the heart-rate ones but cover six fields, VERY_HARD_MAX included,
     * so every power bound can be nudged both ways.
     */
    private void decreaseEasyMin(final View v) {
        presenter.decreasePowerZone(PowerZoneField.EASY_MIN);
    }

    private void decreaseSteadyMin(final View v) {
        presenter.decreasePowerZone(PowerZoneField.STEADY_MIN);
    }

    private void decreaseBriskMin(final View v) {
        presenter.decreasePowerZone(PowerZoneField.BRISK_MIN);
    }

    private void decreaseHardMin(final View v) {
        presenter.decreasePowerZone(PowerZoneField.HARD_MIN);
    }

    private void decreaseVeryHardMin(final View v) {
        presenter.decreasePowerZone(PowerZoneField.VERY_HARD_MIN);
    }

    private void decreaseVeryHardMax(final View v) {
        presenter.decreasePowerZone(PowerZoneField.VERY_HARD_MAX);
    }

    private void increaseEasyMin(final View v) {
        presenter.increasePowerZone(PowerZoneField.EASY_MIN);
    }

    private void increaseSteadyMin(final View v) {
        presenter.increasePowerZone(PowerZoneField.STEADY_MIN);
    }

    private void increaseBriskMin(final View v) {
        presenter.increasePowerZone(PowerZoneField.BRISK_MIN);
    }

    private void increaseHardMin(final View v) {
        presenter.increasePowerZone(PowerZoneField.HARD_MIN);
    }

    private void increaseVeryHardMin(final View v) {
        presenter.increasePowerZone(PowerZoneField.VERY_HARD_MIN);
    }

    private void increaseVeryHardMax(final View v) {
        presenter.increasePowerZone(PowerZoneField.VERY_HARD_MAX);
    }

    /**
     * Loads the date-format choices and lets the picker report its index to the presenter only
     * while the row is expanded; collapsing detaches the listener, so a closed row sends nothing.
     */
    @Override
    public void setDateFormats(final String[] dateFormat, final int selectedIndex) {
        if (expendable_date_format != null) {
            Logger.debug("HomeSettingsFragment", "setDateFormats");
            final GenericPickerView appNumberPicker = expendable_date_format.findViewById(R.id.view_picker_simple);
            setPickerValues(appNumberPicker, dateFormat, selectedIndex);

            expendable_date_format.setOnViewExpandedListener(new SettingsButtonExpendable.OnViewExpandedListener() {

                @Override
                public void onViewExpanded() {
                    appNumberPicker.setOnValueChangedListener(
                            (picker, oldVal, newVal) -> {
                                // newVal is the index into dateFormat, not the format text.
                                presenter.setDateFormatIndex(newVal);
                                Logger.debug("HomeSettingsFragment", "OnValueChangedListener");
                            });
                }

                @Override
                public void onViewCollapsed() {
                    appNumberPicker.setOnValueChangedListener(null);
                }
            });
        }
    }

    /**
     * Same expand-gated wiring as setDateFormats, reporting time-format indices through
     * setTimeFormatIndex.
     */
    @Override
    public void setTimeFormatValues(final String[] timeFormat, final int selectedIndex) {
        if (expendable_time_format != null) {
            Logger.debug("HomeSettingsFragment", "setTimeFormatValues");
            final GenericPickerView appNumberPicker = expendable_time_format.findViewById(R.id.view_picker_simple);
            setPickerValues(appNumberPicker, timeFormat, selectedIndex);
            expendable_time_format.setOnViewExpandedListener(new SettingsButtonExpendable.OnViewExpandedListener() {

                @Override
                public void onViewExpanded() {
                    appNumberPicker.setOnValueChangedListener(
                            (picker, oldVal, newVal) -> {
                                presenter.setTimeFormatIndex(newVal);
                                Logger.debug("HomeSettingsFragment", "OnValueChangedListener");
                            });
                }

                @Override
                public void onViewCollapsed() {
                    appNumberPicker.setOnValueChangedListener(null);
                }
            });
        }
    }

    /**
     * Binds the six power bounds to the zone view's decrease and increase controls. zone and
     * iColors are both indexed by PowerZoneField.getIndex(), so each must be longer than the
     * largest index used, or an ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public void setPowerZones(final int[] iColors, final int[] zone) {
        // Each bound's number becomes a label; for example a zone value of 150 at EASY_MIN's index
        // becomes the text 150 on the BLUE_MIN decrease control.
        final String min_Easy = String.valueOf(zone[PowerZoneField.EASY_MIN.getIndex()]);
        final String min_Steady = String.valueOf(zone[PowerZoneField.STEADY_MIN.getIndex()]);
        final String min_Brisk = String.valueOf(zone[PowerZoneField.BRISK_MIN.getIndex()]);
        final String min_Hard = String.valueOf(zone[PowerZoneField.HARD_MIN.getIndex()]);
        final String min_VeryHard = String.valueOf(zone[PowerZoneField.VERY_HARD_MIN.getIndex()]);
        final String max_VeryHard = String.valueOf(zone[PowerZoneField.VERY_HARD_MAX.getIndex()]);
        // Colour bounds map to fields in order: BLUE to EASY, GREEN to STEADY, YELLOW to BRISK,
        // ORANGE to HARD, and RED_MIN and RED_MAX to the VERY_HARD minimum and maximum.
        powerZones.bindDecreaseControl(ZoneBound.BLUE_MIN, min_Easy, v -> decreaseEasyMin(v));
        powerZones.bindDecreaseControl(ZoneBound.GREEN_MIN, min_Steady, v -> decreaseSteadyMin(v));
        powerZones.bindDecreaseControl(ZoneBound.YELLOW_MIN, min_Brisk, v -> decreaseBriskMin(v));
        powerZones.bindDecreaseControl(ZoneBound.ORANGE_MIN, min_Hard, v -> decreaseHardMin(v));

        powerZones.bindDecreaseControl(ZoneBound.RED_MIN, min_VeryHard, v -> decreaseVeryHardMin(v));
        powerZones.bindDecreaseControl(ZoneBound.RED_MAX, max_VeryHard, v -> decreaseVeryHardMax(v));

        // The increase controls take their text from iColors at the same field index, while the
        // decrease controls use zone.
        powerZones.bindIncreaseControl(ZoneBound.BLUE_MIN, String.valueOf(iColors[PowerZoneField.EASY_MIN.getIndex()]), v -> increaseEasyMin(v));
        powerZones.bindIncreaseControl(ZoneBound.GREEN_MIN, String.valueOf(iColors[PowerZoneField.STEADY_MIN.getIndex()]), v -> increaseSteadyMin(v));
        powerZones.bindIncreaseControl(ZoneBound.YELLOW_MIN, String.valueOf(iColors[PowerZoneField.BRISK_MIN.getIndex()]), v -> increaseBriskMin(v));
        powerZones.bindIncreaseControl(ZoneBound.ORANGE_MIN, String.valueOf(iColors[PowerZoneField.HARD_MIN.getIndex()]), v -> increaseHardMin(v));
        powerZones.bindIncreaseControl(ZoneBound.RED_MIN, String.valueOf(iColors[PowerZoneField.VERY_HARD_MIN.getIndex()]), v -> increaseVeryHardMin(v));
        powerZones.bindIncreaseControl(ZoneBound.RED_MAX, String.valueOf(iColors[PowerZoneField.VERY_HARD_MAX.getIndex()]), v -> increaseVeryHardMax(v));
    }

    /**
     * Same binding as setPowerZones over the heart-rate fields, with both arrays indexed by
     * HR_ZONE_FIELD.getIndex().
     */
    @Override
    public void setHeartrateZones(final int[] iColors, final int[] hrZone) {
        final String min_Easy = String.valueOf(hrZone[HR_ZONE_FIELD.WARM_UP_MIN.getIndex()]);
        final String min_Steady = String.valueOf(hrZone[HR_ZONE_FIELD.WARM_UP_MAX_FAT_BURN_MIN.getIndex()]);
        final String min_Brisk = String.valueOf(hrZone[HR_ZONE_FIELD.FAT_BURN_MAX_ENDURANCE_MIN.getIndex()]);
        final String min_Hard = String.valueOf(hrZone[HR_ZONE_FIELD.ENDURANCE_MAX_RESISTANCE_MIN.getIndex()]);
        final String min_VeryHard = String.valueOf(hrZone[HR_ZONE_FIELD.RESISTANCE_MAX_HARD_MIN.getIndex()]);
        final String max_VeryHard = String.valueOf(hrZone[HR_ZONE_FIELD.HARD_MAX.getIndex()]);
        heartrateZones.bindDecreaseControl(ZoneBound.BLUE_MIN, min_Easy, v -> decreaseWarmUpMin(v));
        heartrateZones.bindDecreaseControl(ZoneBound.GREEN_MIN, min_Steady, v -> decreaseWarmUpMaxFatBurnMin(v));
        heartrateZones.bindDecreaseControl(ZoneBound.YELLOW_MIN, min_Brisk, v -> decreaseFatBurnMaxEnduranceMin(v));
        heartrateZones.bindDecreaseControl(ZoneBound.ORANGE_MIN, min_Hard, v -> decreaseEnduranceMaxResistanceMin(v));

        heartrateZones.bindDecreaseControl(ZoneBound.RED_MIN, min_VeryHard, v -> decreaseResistanceMaxHardMin(v));
        // RED_MAX gets a null handler on both sides, so HARD_MAX is shown but has no decrease or
        // increase action here.
        heartrateZones.bindDecreaseControl(ZoneBound.RED_MAX, max_VeryHard, null);

        heartrateZones.bindIncreaseControl(ZoneBound.BLUE_MIN, String.valueOf(iColors[HR_ZONE_FIELD.WARM_UP_MIN.getIndex()]), v -> increaseWarmUpMin(v));
        heartrateZones.bindIncreaseControl(ZoneBound.GREEN_MIN, String.valueOf(iColors[HR_ZONE_FIELD.WARM_UP_MAX_FAT_BURN_MIN.getIndex()]), v -> increaseWarmUpMaxFatBurnMin(v));
        heartrateZones.bindIncreaseControl(ZoneBound.YELLOW_MIN, String.valueOf(iColors[HR_ZONE_FIELD.FAT_BURN_MAX_ENDURANCE_MIN.getIndex()]), v -> increaseFatBurnMaxEnduranceMin(v));
        heartrateZones.bindIncreaseControl(ZoneBound.ORANGE_MIN, String.valueOf(iColors[HR_ZONE_FIELD.ENDURANCE_MAX_RESISTANCE_MIN.getIndex()]), v -> increaseEnduranceMaxResistanceMin(v));
        heartrateZones.bindIncreaseControl(ZoneBound.RED_MIN, String.valueOf(iColors[HR_ZONE_FIELD.RESISTANCE_MAX_HARD_MIN.getIndex()]), v -> increaseResistanceMaxHardMin(v));
        heartrateZones.bindIncreaseControl(ZoneBound.RED_MAX, String.valueOf(iColors[HR_ZONE_FIELD.HARD_MAX.getIndex()]), null);
    }

    /**
     * Loads the maximum heart-rate choices; picks go to setHrMaxIndex only while the row is
     * expanded.
     */
    @Override
    public void setHrMaxValues(final String[] hrRest, final int selectedIndex) {
        if (expendable_hr_max != null) {
            final GenericPickerView appNumberPicker = expendable_hr_max.findViewById(R.id.view_picker_simple);
            setPickerValues(appNumberPicker, hrRest, selectedIndex);
            expendable_hr_max.setOnViewExpandedListener(new SettingsButtonExpendable.OnViewExpandedListener() {

                @Override
                public void onViewExpanded() {
                    appNumberPicker.setOnValueChangedListener(
                            (picker, oldVal, newVal) -> {
                                presenter.setHrMaxIndex(newVal);
                            });
                }

                @Override
                public void onViewCollapsed() {
                    appNumberPicker.setOnValueChangedListener(null);
                }
            });
        }
    }

    /**
     * Loads the resting heart-rate choices; picks go to setHrRestIndex only while the row is
     * expanded.
     */
    @Override
    public void setHrRestValues(final String[] hrRest, final int selectedIndex) {
        if (expendable_hr_rest != null) {
            final GenericPickerView appNumberPicker = expendable_hr_rest.findViewById(R.id.view_picker_simple);
            setPickerValues(appNumberPicker, hrRest, selectedIndex);

            expendable_hr_rest.setOnViewExpandedListener(new SettingsButtonExpendable.OnViewExpandedListener() {

                @Override
                public void onViewExpanded() {
                    appNumberPicker.setOnValueChangedListener(
                            (picker, oldVal, newVal) -> {
                                presenter.setHrRestIndex(newVal);
                            });
                }

                @Override
                public void onViewCollapsed() {
                    appNumberPicker.setOnValueChangedListener(null);
                }
            });
        }
    }

    /**
     * Loads the unit choices; the picked index goes to setUnitIndex while the row is open and is
     * dropped after collapse.
     */
    @Override
    public void setUnitValues(final String units[], final int selectedIndex) {
        if (expendable_unit != null) {
            final GenericPickerView appNumberPicker = expendable_unit.findViewById(R.id.view_picker_simple);
            setPickerValues(appNumberPicker, units, selectedIndex);
            expendable_unit.setOnViewExpandedListener(new SettingsButtonExpendable.OnViewExpandedListener() {

                @Override
                public void onViewExpanded() {
                    appNumberPicker.setOnValueChangedListener(
                            (picker, oldVal, newVal) -> {
                                presenter.setUnitIndex(newVal);
                            });
                }

                @Override
                public void onViewCollapsed() {
                    appNumberPicker.setOnValueChangedListener(null);
                }
            });
        }
    }

    @Override public void setHrRest(String hrRest) {
        if (expendable_hr_rest != null) {
            expendable_hr_rest.setExpandableValue(hrRest);
        }
    }

    /**
     * Loads the main height column from the view_picker_height body; expand handling is in
     * PickerExpandListener, which reports picks through setHeightIndex.
     */
    @Override
    public void setHeightValues(final String weight[], final int iInitialPosition, final String string) {
        if (expendable_height != null) {
            final GenericPickerView appNumberPickerHeight = expendable_height.findViewById(R.id.view_picker_main);
            setPickerValues(appNumberPickerHeight, weight, iInitialPosition);
            appNumberPickerHeight.setHintText(string);
            expendable_height.setOnViewExpandedListener(new PickerExpandListener(this, appNumberPickerHeight));
        }
    }

    /**
     * GONE removes the second height column from layout; its loaded values stay in place for
     * showOptionalHeightPicker.
     */
    @Override public void hideOptionalHeightPicker() {
        if (expendable_height != null) {
            final GenericPickerView appNumberPickerOptionalHeight = expendable_height.findViewById(R.id.view_picker_optional);
            appNumberPickerOptionalHeight.setVisibility(View.GONE);
        }
    }

    @Override public void showOptionalHeightPicker() {
        if (expendable_height != null) {
            final GenericPickerView appNumberPickerOptionalHeight = expendable_height.findViewById(R.id.view_picker_optional);
            appNumberPickerOptionalHeight.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the second height column; picks go to setOptionalHeightIndex while expanded. It
     * registers with addOnViewExpandedListener, whereas setHeightValues uses
     * setOnViewExpandedListener on the same row.
     */
    @Override
    public void setOptionalHeightValues(final String weight[], final int iInitialPosition, final String string) {
        if (expendable_height != null) {
            final GenericPickerView appNumberPickerOptionalHeight = expendable_height.findViewById(R.id.view_picker_optional);
            setPickerValues(appNumberPickerOptionalHeight, weight, iInitialPosition);
            appNumberPickerOptionalHeight.setHintText(string);

            expendable_height.addOnViewExpandedListener(new SettingsButtonExpendable.OnViewExpandedListener() {
                @Override
                public void onViewExpanded() {
                    appNumberPickerOptionalHeight.setOnValueChangedListener(
                            (picker, oldVal, newVal) -> {
                                presenter.setOptionalHeightIndex(newVal);
                            });
                }

                @Override
                public void onViewCollapsed() {
                    appNumberPickerOptionalHeight.setOnValueChangedListener(null);
                }
            });
        }
    }

    @Override
    public void setWeight(String weight) {
        if (expendable_weight != null) {
            expendable_weight.setExpandableValue(weight);
        }
    }

    /**
     * Loads the weight choices and hint; picks go to setWeightIndex only while the row is
     * expanded.
     */
    @Override
    public void setWeightValues(String[] weight, int iInitialPosition, String string) {
        if (expendable_weight != null) {
            final GenericPickerView appNumberPicker = expendable_weight.findViewById(R.id.view_picker_simple);
            setPickerValues(appNumberPicker, weight, iInitialPosition);
            appNumberPicker.setHintText(string);

            expendable_weight.setOnViewExpandedListener(new SettingsButtonExpendable.OnViewExpandedListener() {

                @Override
                public void onViewExpanded() {
                    appNumberPicker.setOnValueChangedListener(
                            (picker, oldVal, newVal) -> {
                                presenter.setWeightIndex(newVal);
                            });
                }

                @Override
                public void onViewCollapsed() {
                    appNumberPicker.setOnValueChangedListener(null);
                }
            });
        }
    }

    /**
     * A disabled save is dimmed to half opacity and an enabled one restored to full, so the alpha
     * follows the enabled state.
     */
    @Override
    public void setSaveEnabled(final boolean b) {
        saveButton.setEnabled(b);
        if (b) {
            saveButton.setAlpha(1);
        } else {
            saveButton.setAlpha(0.5f);
        }
    }

    @Override
    public void setHrMax(String string) {
        if (expendable_hr_max != null) {
            expendable_hr_max.setExpandableValue(string);
        }
    }

    @Override
    public void setFtp(String string) {
        if (expendable_ftp != null) {
            expendable_ftp.setExpandableValue(string);
        }
    }

    /**
     * Loads the FTP choices and hint; picks go to setFtpIndex only while the row is expanded.
     */
    @Override
    public void setFtpValues(String[] string, int iInitialPosition, String theString) {
        if (expendable_ftp != null) {
            Logger.debug("HomeSettingsFragment", "setFTPValues");
            final GenericPickerView appNumberPicker = expendable_ftp.findViewById(R.id.view_picker_simple);
            setPickerValues(appNumberPicker, string, iInitialPosition);
            appNumberPicker.setHintText(theString);

            expendable_ftp.setOnViewExpandedListener(new SettingsButtonExpendable.OnViewExpandedListener() {

                @Override
                public void onViewExpanded() {
                    appNumberPicker.setOnValueChangedListener(
                            (picker, oldVal, newVal) -> {
                                presenter.setFtpIndex(newVal);
                                Logger.debug("HomeSettingsFragment", "OnValueChangedListener");
                            });
                }

                @Override
                public void onViewCollapsed() {
                    appNumberPicker.setOnValueChangedListener(null);
                }
            });
        }
    }

    @Override
    public void setHeight(String string) {
        if (expendable_height != null) {
            expendable_height.setExpandableValue(string);
        }
    }

    /**
     * The toolbar's left action does nothing on this screen.
     */
    @Override
    public void onLeftActionClicked() {
    }
    // --------------------------------------------------- HELPER METHODS ---------------------------------------------------------

    public final void setupSettingViews(final LayoutInflater inflater) {
        // Setup toolbar
        dktctoolbarSettingsToolbar.setRightActionStyle(R.style.AppTheme_TextToolbarRight17);
        // Back presses arrive in onBackClicked, which casts the activity to HomeTabHolderActivity,
        // so the fragment must be hosted there.
        dktctoolbarSettingsToolbar.setBackButton(this);
        ToolbarUtils.setup(getActivity(), dktctoolbarSettingsToolbar);

        View bodyView;

        // Each body is inflated with no parent and then added to its row; with a null root the
        // body's own root layout_ attributes are not applied. The height body supplies
        // view_picker_main and view_picker_optional for the height setters.
        bodyView = inflater.inflate(R.layout.view_picker_height, null);
        expendable_height.addView(bodyView);

        bodyView = inflater.inflate(R.layout.view_picker_simple, null);
        expendable_weight.addView(bodyView);

        bodyView = inflater.inflate(R.layout.view_picker_simple, null);
        expendable_hr_rest.addView(bodyView);

        bodyView = inflater.inflate(R.layout.view_picker_simple, null);
        expendable_hr_max.addView(bodyView);

        // The zone views are built in code and kept in fields so the zone setters can bind
        // controls to them.
        bodyView = heartrateZones = new HeartrateSettingZonesView(getActivity());
        switch_hr_zone.addView(bodyView);

        bodyView = powerZones = new PowerSettingZonesView(getActivity());
        expendable_power_zones.addView(bodyView);

        bodyView = inflater.inflate(R.layout.view_picker_simple, null);
        expendable_time_format.addView(bodyView);

        bodyView = inflater.inflate(R.layout.view_picker_simple, null);
        expendable_date_format.addView(bodyView);

        bodyView = inflater.inflate(R.layout.view_picker_simple, null);
        expendable_unit.addView(bodyView);

        // set listener about stride length switch
        switch_stride_length.setListenerSwitch((switchView, isSwitchOn) -> {
            // Forwards every change of the stride length switch to the presenter.
            onStrideLengthSwitched(switchView, isSwitchOn);
        });

        // The goals body must be added before the switch lookup just below, which searches inside
        // it.
        bodyView = inflater.inflate(R.layout.view_activity_goals, null);
        expendable_goals_activity.addView(bodyView);

        // set listener about steps goal switch
        final SettingsButtonSwitch mSettingsButtonSwitch =
                expendable_goals_activity.findViewById(R.id.settings_activity_goals_steps_switch);
        mSettingsButtonSwitch.setListenerSwitch((switchView, isSwitchOn) -> {
            onStepsGoalSwitched(switchView, isSwitchOn);
        });
        // view_picker_time provides the view_picker_hours and view_picker_minutes pickers read by
        // setSleepGoalValues.
        bodyView = inflater.inflate(R.layout.view_picker_time, null);
        expendable_goals_sleep.addView(bodyView);

        bodyView = inflater.inflate(R.layout.view_picker_simple, null);
        expendable_ftp.addView(bodyView);

        // Loading runs last, after every row has its body, so the pickers that the presenter's
        // updates look up already exist.
        presenter.loadSettings();
    }


    /**
     * Shows aValues in the picker and selects a position clamped into range. For example, with 5
     * values a position of 7 becomes 4 and -3 becomes 0. An empty array clamps to -1, which is
     * passed on unchanged; a null array throws NullPointerException.
     */
    public final void setPickerValues(GenericPickerView picker, String[] aValues, int iInitialPosition) {
        iInitialPosition =
                Math.min(Math.max(iInitialPosition, 0), aValues.length - 1);
        // Displayed values are set before the value so the position refers to the new list.
        picker.setDisplayedValues(aValues);
        picker.setValue(iInitialPosition);
    }

    // ------------------------------------ Inner Class -----------------------------------------------------

    public abstract class BaseTextWatcher implements TextWatcher {

        /**
         * Left empty so subclasses only implement onTextChanged; being an inner class, each
         * subclass must be created with a fragment as its enclosing instance.
         */
        @Override
        public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {

        }

        @Override
        public void afterTextChanged(final Editable s) {

        }
    };
}
