/*
 * Holds a heart-rate on/off choice as a ToggleState in LiveData, starting at ENABLED, and turns it
 * into a result object for the settings screen. setEnabled and updateEnabled both map a boolean
 * onto ENABLED or DISABLED. Observers registered through observeToggleState see each change, and
 * createResult reads the current value when a result is built.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.heartRate;

import android.app.Application;

import com.torrodex.decathlonconnect.views.buttons.ToggleState;

import unnamed.BaseViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;

public class HeartRateSettingsViewModel extends BaseViewModel<HeartRateSettingsActivity.HeartRateSettingsResult> {
    /**
     * This class only ever writes ENABLED or DISABLED here.
     */
    public final MutableLiveData<ToggleState> toggleState;

    public HeartRateSettingsViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        toggleState = new MutableLiveData<>(ToggleState.ENABLED);
    }

    @Override
    public HeartRateSettingsActivity.HeartRateSettingsResult createResult() {
        // Any other state, including null, yields a false result.
        return new HeartRateSettingsActivity.HeartRateSettingsResult(toggleState.getValue() == ToggleState.ENABLED);
    }

    public final void setEnabled(boolean enabled) {
        if (enabled) {
            toggleState.setValue(ToggleState.ENABLED);
        } else {
            toggleState.setValue(ToggleState.DISABLED);
        }
    }

    public final void updateEnabled(boolean enabled) {
        if (enabled) {
            toggleState.setValue(ToggleState.ENABLED);
        } else {
            toggleState.setValue(ToggleState.DISABLED);
        }
    }

    public final void observeToggleState(LifecycleOwner owner, Function1<? super ToggleState, Unit> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // The callback is wrapped twice: ToggleStateObserver casts the raw value to ToggleState,
        // and LiveDataObserver adapts that to the LiveData Observer interface, so values arrive
        // only while the owner's lifecycle is active.
        toggleState.observe(owner, new LiveDataObserver(new ToggleStateObserver(observer)));
    }
}
