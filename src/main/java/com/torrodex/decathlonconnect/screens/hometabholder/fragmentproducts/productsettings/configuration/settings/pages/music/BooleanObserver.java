/*
 * Forwards an untyped function call to a Boolean callback: invoke casts the argument to Boolean,
 * dispatch passes it on, and Unit is returned. MusicSettingsViewModel wraps its info-visibility
 * observers in it.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.music;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class BooleanObserver extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> observer;

    public BooleanObserver(Function1<? super Boolean, Unit> observer) {
        super(1);
        this.observer = (Function1<Boolean, Unit>) observer;
    }

    public final void dispatch(Boolean visible) {
        this.observer.invoke(visible);
    }

    @Override
    public Object invoke(Object o) {
        // A null value passes this cast unchanged.
        dispatch((Boolean) o);
        return Unit.INSTANCE;
    }
}
