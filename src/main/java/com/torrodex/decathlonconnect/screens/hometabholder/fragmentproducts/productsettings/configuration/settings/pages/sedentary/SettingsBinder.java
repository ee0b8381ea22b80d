/*
 * Copies each LongSitSettings emitted by the view model onto the sedentary alert views: the switch
 * state, the visibility of the picker group, and the start and end times. FunctionObserver's
 * onChanged calls invoke, which casts the value and delegates to bindSettings.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sedentary;

import android.view.View;

import dec.geo.sdk.businesslayer.data.productsettings.veryfit.LongSitSettings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import unnamed.SedentaryAlertBinding;
import kotlin.Unit;

public final class SettingsBinder extends Lambda implements Function1 {
    public final SedentaryAlertBinding binding;

    public SettingsBinder(SedentaryAlertBinding binding) {
        super(1);
        this.binding = binding;
    }

    public final void bindSettings(final LongSitSettings settings) {
        this.binding.alertSwitch.setSwitchState(settings.isOnOff());

        View pickerGroup = this.binding.pickerGroup;
        Intrinsics.checkNotNullExpressionValue(pickerGroup, "pickerGroup");

        // When the alert is off, the group is GONE rather than INVISIBLE, so it takes no layout
        // space. The times below are set either way, so they are already correct when the group is
        // shown again.
        pickerGroup.setVisibility(
                settings.isOnOff() ? View.VISIBLE :
                        View.GONE
        );

        this.binding.startTimePicker.setTime(settings.getStartHour(), settings.getStartMinute());
        this.binding.endTimePicker.setTime(settings.getEndHour(), settings.getEndMinute());
    }

    @Override
    public Object invoke(Object settings) {
        // The cast throws ClassCastException if the observed value is not a LongSitSettings. A
        // null value fails in bindSettings.
        bindSettings((LongSitSettings) settings);
        return Unit.INSTANCE;
    }
}
