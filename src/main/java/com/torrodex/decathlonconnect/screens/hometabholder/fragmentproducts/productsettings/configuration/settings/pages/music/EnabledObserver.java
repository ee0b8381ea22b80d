/*
 * Casts each untyped value to ToggleState and forwards it through dispatch to the wrapped
 * callback, returning Unit. MusicSettingsViewModel wraps its musicInfoState observers in it.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music;

import com.torrodex.decathlonconnect.views.buttons.ToggleState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class EnabledObserver extends Lambda implements Function1 {
    public final Function1<ToggleState, Unit> observer;

    public EnabledObserver(Function1<? super ToggleState, Unit> observer) {
        super(1);
        this.observer = (Function1<ToggleState, Unit>) observer;
    }

    public final void dispatch(ToggleState toggleState) {
        this.observer.invoke(toggleState);
    }

    @Override
    public Object invoke(Object o) {
        // Values that are not ToggleState fail this cast with ClassCastException.
        dispatch((ToggleState) o);
        return Unit.INSTANCE;
    }
}
