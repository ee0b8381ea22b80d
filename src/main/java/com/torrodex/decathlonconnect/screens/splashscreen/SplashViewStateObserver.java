/*
 * Gives a typed splash screen ViewState callback the untyped Function1 shape. invoke casts its
 * argument to ViewState, calls the callback through dispatchState and returns Unit. Passing
 * anything else throws ClassCastException at the cast.
 */
package com.torrodex.decathlonconnect.screens.splashscreen;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class SplashViewStateObserver extends Lambda implements Function1 {
    public final Function1<SplashscreenViewModel.ViewState, Unit> function;

    public SplashViewStateObserver(Function1<? super SplashscreenViewModel.ViewState, Unit> function) {
        super(1);
        this.function = (Function1<SplashscreenViewModel.ViewState, Unit>) function;
    }

    public final void dispatchState(SplashscreenViewModel.ViewState state) {
        function.invoke(state);
    }

    @Override
    public Object invoke(Object o) {
        SplashViewStateObserver.this.dispatchState((SplashscreenViewModel.ViewState) o);
        return Unit.INSTANCE;
    }
}
