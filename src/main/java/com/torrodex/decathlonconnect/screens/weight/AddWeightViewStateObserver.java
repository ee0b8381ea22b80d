/*
 * Lets a typed callback on the add-weight ViewState be used as a raw Function1. invoke casts the
 * argument to ViewState, forwards it through dispatchState and returns Unit; any other type throws
 * ClassCastException.
 */
package com.torrodex.decathlonconnect.screens.weight;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class AddWeightViewStateObserver extends Lambda implements Function1 {
    public final Function1<AddWeightViewModel.ViewState, Unit> function;

    public AddWeightViewStateObserver(Function1<? super AddWeightViewModel.ViewState, Unit> function) {
        super(1);
        this.function = (Function1<AddWeightViewModel.ViewState, Unit>) function;
    }

    public final void dispatchState(AddWeightViewModel.ViewState state) {
        function.invoke(state);
    }

    @Override
    public Object invoke(Object o) {
        AddWeightViewStateObserver.this.dispatchState((AddWeightViewModel.ViewState) o);
        return Unit.INSTANCE;
    }
}
