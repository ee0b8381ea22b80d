package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.doNotDisturb;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.utils.date.PeriodTimePickerEnum;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonTimePicker;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.DndSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DndStateMapper;
import unnamed.DoNotDisturbBinding;
import unnamed.DoNotDisturbViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import unnamed.GenericSettingsActivity;
import kotlin.Unit;

/**
 * Activity to configure Do Not Disturb (DND) settings.
 * Allows the user to enable/disable DND and to set start and end times.
 */
public final class DoNotDisturbActivity extends GenericSettingsActivity<DndSettings> implements SettingsButtonTimePicker.TimeSetListener {

    /**
     * Single shared instance whose createIntent writes the settings under "dnd_settings_extra",
     * the key read in onViewStubInflated.
     */
    public static final Companion Companion = new Companion(null);
    public DoNotDisturbBinding activityViewBinding;
    /**
     * Resolved on first getValue and scoped to this activity's ViewModelStore, so the settings
     * LiveData stays across configuration changes.
     */
    public final Lazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(DoNotDisturbViewModel.class), new DoNotDisturbActivity$ViewModelStoreProvider(this), new DoNotDisturbActivity$DefaultViewModelFactoryProvider(this), new DoNotDisturbActivity$CreationExtrasProvider(null, this));

    /**
     * Forwards a change of the DND switch to the view model.
     */
    public static final void handleSwitchChange(DoNotDisturbActivity activity, View view, boolean isSwitchOn) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Only the view model is updated here; the switch, group visibility and pickers refresh
        // through the settings observer.
        activity.getViewModel().setDndEnabled(isSwitchOn);
    }

    /**
     * Returns the layout resource id for this activity's content view.
     * @return layout resource id
     */
    @Override
    public int getLayoutResId() {
        return R.layout.activity_do_not_disturb;
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_section_dnd;
    }

    /**
     * Called when the ViewStub is inflated. Initializes UI elements and observers.
     * @param view inflated view
     */
    @Override
    public void onViewStubInflated(View view) {
        // Bind views, set up the switch and time pickers, observe the view model and load the settings from the intent
        Intrinsics.checkNotNullParameter(view, "view");
        DoNotDisturbBinding binding = DoNotDisturbBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");
        this.activityViewBinding = binding;
        if (this.activityViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewBinding");
            binding = null;
        }

        // The first argument to the listener is the switch view, and it is passed along without
        // being used.
        binding.dndSwitch.setListenerSwitch((switchButton, isSwitchOn) -> handleSwitchChange(this, switchButton, isSwitchOn));
        DoNotDisturbBinding disclaimerBinding = this.activityViewBinding;
        if (this.activityViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewBinding");
            disclaimerBinding = null;
        }

        disclaimerBinding.disclaimerText.setText(R.string.settings_section_dnd_disclaimer);
        DoNotDisturbBinding startBinding = this.activityViewBinding;
        if (this.activityViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewBinding");
            startBinding = null;
        }

        SettingsButtonTimePicker startPicker = startBinding.startTimePicker;
        Intrinsics.checkNotNullExpressionValue(startPicker, "startTimePicker");
        PeriodTimePickerEnum startPeriod = PeriodTimePickerEnum.START;
        String startLabel = this.getString(R.string.generic_label_start_time);
        Intrinsics.checkNotNullExpressionValue(startLabel, "getString(...)");
        // The PeriodTimePickerEnum value given here is the id returned to onTimeSet, which is how
        // a start change is told apart from an end change. Both hour and minute start at 0 until
        // the observer sets the loaded time.
        SettingsButtonTimePicker.configureWithDefaults(startPicker, this, startPeriod, startLabel, 0, 0, this, false, 64, null);
        DoNotDisturbBinding endBinding = this.activityViewBinding;
        if (this.activityViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewBinding");
            endBinding = null;
        }

        SettingsButtonTimePicker endPicker = endBinding.endTimePicker;
        Intrinsics.checkNotNullExpressionValue(endPicker, "endTimePicker");
        PeriodTimePickerEnum endPeriod = PeriodTimePickerEnum.END;
        String endLabel = this.getString(R.string.generic_label_end_time);
        Intrinsics.checkNotNullExpressionValue(endLabel, "getString(...)");
        // The value 64 is passed as the defaults mask for this call; the end picker is set up the
        // same way as the start picker with the END id.
        SettingsButtonTimePicker.configureWithDefaults(endPicker, this, endPeriod, endLabel, 0, 0, this, false, 64, null);
        LiveData liveDataData = this.getViewModel().getSettings();
        // The observer is bound to this activity's lifecycle, so it stops when the activity is
        // destroyed and receives the current value again after recreation.
        liveDataData.observe(this, new DoNotDisturbActivity$FunctionObserver(new Function1() {
            public final void invoke(DndSettings settings) {
                // The switch is on only for State.ON; for every other state it is shown as off.
                activityViewBinding.dndSwitch.setSwitchState(settings.getState() == DndSettings.State.ON);
                activityViewBinding.dndGroup.setVisibility(DndStateMapper.toVisibility(settings.getState()));
                activityViewBinding.startTimePicker.setTime(settings.getStartHour(), settings.getStartMinute());
                activityViewBinding.endTimePicker.setTime(settings.getEndHour(), settings.getEndMinute());
            }

            @Override
            public Object invoke(Object settings) {
                invoke((DndSettings) settings);
                return Unit.INSTANCE;
            }
        }));
        // The settings are loaded only when the extra is present; without it, the screen shows
        // whatever the view model already holds.
        DndSettings dndSettings = (DndSettings)this.getIntent().getParcelableExtra("dnd_settings_extra");
        if (dndSettings != null) {
            this.getViewModel().loadSettings(dndSettings);
        }

    }

    /**
     * Callback invoked when a time is set in a time picker.
     * @param pickerId identifier of the source time picker
     * @param hour selected hour
     * @param minute selected minute
     */
    @Override
    public void onTimeSet(Object pickerId, int hour, int minute) {
        // Ids that are not PeriodTimePickerEnum values are ignored, so only the two pickers set up
        // in onViewStubInflated affect the settings.
        PeriodTimePickerEnum period = pickerId instanceof PeriodTimePickerEnum ? (PeriodTimePickerEnum)pickerId : null;
        if (period != null) {
            this.getViewModel().updateTime(period, hour, minute);
        }

    }

    @Override
    public DoNotDisturbViewModel getViewModel() {
        return (DoNotDisturbViewModel)this.viewModel.getValue();
    }

    /**
     * Companion used to create intents for launching the activity.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Create an explicit Intent to start {@link DoNotDisturbActivity}
         * @param context context used to create the intent
         * @param dndSettings current do-not-disturb settings
         * @return Intent pointing to DoNotDisturbActivity
         */
        public Intent createIntent(Context context, DndSettings dndSettings) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The name "settings" in this null check differs from the parameter name and appears
            // in the error message when the argument is null.
            Intrinsics.checkNotNullParameter(dndSettings, "settings");
            Intent intent = new Intent(context, DoNotDisturbActivity.class);
            intent.putExtra("dnd_settings_extra", (Parcelable)dndSettings);
            return intent;
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
