/*
 * Turns a typed callback on the pairing tutorial view state into an untyped Kotlin Function1.
 * invoke casts its argument to ViewState, passes it on through dispatchState and returns Unit. An
 * argument of any other type makes the cast throw ClassCastException.
 */
package com.torrodex.decathlonconnect.screens.pairing.tutorialpairing;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PairingViewStateObserver extends Lambda implements Function1 {
    public final Function1<PairingTutorialViewModel.ViewState, Unit> function;

    public PairingViewStateObserver(Function1<? super PairingTutorialViewModel.ViewState, Unit> function) {
        super(1);
        this.function = (Function1<PairingTutorialViewModel.ViewState, Unit>) function;
    }

    public final void dispatchState(PairingTutorialViewModel.ViewState state) {
        function.invoke(state);
    }

    @Override
    public Object invoke(Object o) {
        PairingViewStateObserver.this.dispatchState((PairingTutorialViewModel.ViewState) o);
        return Unit.INSTANCE;
    }
}
