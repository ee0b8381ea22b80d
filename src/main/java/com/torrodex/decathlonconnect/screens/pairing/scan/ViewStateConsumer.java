/*
 * Wraps a typed callback for Scale700ScanViewModel view states behind an untyped Function1. It
 * casts each incoming value and returns Unit, so the callback can be passed wherever a raw
 * Function1 is expected.
 */
package com.torrodex.decathlonconnect.screens.pairing.scan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import unnamed.Scale700ScanViewModel;

public final class ViewStateConsumer extends Lambda implements Function1 {
    public final Function1<Scale700ScanViewModel.ViewState, Unit> function;

    public ViewStateConsumer(Function1<? super Scale700ScanViewModel.ViewState, Unit> function) {
        super(1);
        this.function = (Function1<Scale700ScanViewModel.ViewState, Unit>) function;
    }

    public final void onViewState(Scale700ScanViewModel.ViewState viewState) {
        Function1<Scale700ScanViewModel.ViewState, Unit> function1 = this.function;
        // A null view state throws here, so the wrapped callback only ever receives non-null
        // states.
        Intrinsics.checkNotNull(viewState);
        function1.invoke(viewState);
    }

    @Override
    public Object invoke(Object viewState) {
        onViewState((Scale700ScanViewModel.ViewState) viewState);
        return Unit.INSTANCE;
    }
}
