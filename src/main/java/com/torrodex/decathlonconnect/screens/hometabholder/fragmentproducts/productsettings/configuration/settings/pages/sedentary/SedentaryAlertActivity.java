/*
 * Screen that edits long-sitting alert settings. Launcher puts a LongSitSettings into an Intent
 * extra. When the content stub is inflated, the activity reads the settings back and wires two
 * time pickers and an on/off switch to SedentaryAlertViewModel. It then observes the view model's
 * live settings through SettingsBinder. User input goes into the view model through setOnOff and
 * updatePeriod, and the views are set from the observed settings. The extra must be present when
 * onViewStubInflated runs, or setup throws.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sedentary;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.utils.date.PeriodTimePickerEnum;
import com.torrodex.decathlonconnect.views.buttons.SettingsButtonTimePicker;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.LongSitSettings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import unnamed.GenericSettingsActivity;
import unnamed.SedentaryAlertBinding;
import unnamed.SedentaryAlertViewModel;

public final class SedentaryAlertActivity extends GenericSettingsActivity<LongSitSettings> implements SettingsButtonTimePicker.TimeSetListener {

    /**
     * Callers build the start Intent through this instance, so the extra key matches the one read
     * in onViewStubInflated.
     */
    public static final Launcher launcher = new Launcher(null);
    public final int layoutId = R.layout.activity_settings_sedentary_alert;
    /**
     * The view model is created on the first getValue. It is scoped to this activity's
     * ViewModelStore and uses the default factory. No extras producer is passed, so
     * CreationExtrasProvider always falls back to the default extras.
     */
    public final Lazy viewModel = new ViewModelLazy(
            Reflection.getOrCreateKotlinClass(SedentaryAlertViewModel.class),
            new ViewModelStoreProvider(this),
            new ViewModelFactoryProvider(this),
            new CreationExtrasProvider(null, this)
    );

    public SedentaryAlertActivity() {
        super();
    }

    /**
     * Used by the switch listener. It only forwards the new checked state to the view model and
     * leaves the views alone.
     */
    public static final void onSwitchChanged(SedentaryAlertActivity activity, View view, boolean checked) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.getViewModel().setOnOff(checked);
    }

    @Override
    public int getLayoutResId() {
        return layoutId;
    }

    @Override
    public int getTitleResId() {
        return R.string.settings_section_sedentary_alert;
    }

    @Override
    public void onViewStubInflated(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        SedentaryAlertBinding binding = SedentaryAlertBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(...)");

        // The key must match Launcher.createIntent. A missing extra stops setup with
        // IllegalArgumentException.
        LongSitSettings settings = (LongSitSettings) getIntent().getParcelableExtra("sedentary_alert_settings_extra");
        if (settings == null) {
            throw new IllegalArgumentException("Settings must not be null".toString());
        }

        SettingsButtonTimePicker startTimePicker = binding.startTimePicker;
        Intrinsics.checkNotNullExpressionValue(startTimePicker, "startTimePicker");

        PeriodTimePickerEnum startPeriod = PeriodTimePickerEnum.START;
        String startString = getString(R.string.generic_label_start_time);
        Intrinsics.checkNotNullExpressionValue(startString, "getString(...)");

        // onTimeSet only acts when its tag is a PeriodTimePickerEnum. START and END are the values
        // given to the two pickers here, together with this activity as listener.
        SettingsButtonTimePicker.configureWithDefaults(startTimePicker, this, startPeriod, startString, 0, 0, this, false, 64, null);

        SettingsButtonTimePicker endTimePicker = binding.endTimePicker;
        Intrinsics.checkNotNullExpressionValue(endTimePicker, "endTimePicker");

        PeriodTimePickerEnum endPeriod = PeriodTimePickerEnum.END;
        String endString = getString(R.string.generic_label_end_time);
        Intrinsics.checkNotNullExpressionValue(endString, "getString(...)");

        SettingsButtonTimePicker.configureWithDefaults(endTimePicker, this, endPeriod, endString, 0, 0, this, false, 64, null);

        binding.alertSwitch.setListenerSwitch((switchButton, checked) -> {
            onSwitchChanged(this, switchButton, checked);
        });

        // Observing with this activity as lifecycle owner ties updates to its lifecycle.
        // SettingsBinder sets the switch, the picker group and the times from each emitted value.
        getViewModel().getLiveSettings().observe(this, new FunctionObserver(new SettingsBinder(binding)));

        getViewModel().loadSettings(settings);
    }

    @Override
    public void onTimeSet(Object tag, int hour, int minute) {
        // A null tag or a tag of another type is ignored, so such time changes never reach the
        // view model.
        PeriodTimePickerEnum period = tag instanceof PeriodTimePickerEnum ? (PeriodTimePickerEnum) tag : null;
        if (period != null) {
            getViewModel().updatePeriod(period, hour, minute);
        }
    }

    @Override
    public SedentaryAlertViewModel getViewModel() {
        // The first call creates the view model, and later calls return the same instance.
        return (SedentaryAlertViewModel) viewModel.getValue();
    }

    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Both arguments are checked for null. The settings are stored under the key that
         * onViewStubInflated requires.
         */
        public final Intent createIntent(Context context, LongSitSettings settings) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(settings, "settings");

            Intent intent = new Intent(context, SedentaryAlertActivity.class);
            intent.putExtra("sedentary_alert_settings_extra", settings);

            return intent;
        }
    }
}
