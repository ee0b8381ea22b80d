/*
 * Adapts a Kotlin one-argument function into an androidx Observer, and each onChanged value goes
 * straight to that function. Equality and hashing use the wrapped function, so two wrappers built
 * around the same function compare equal.
 */
package com.torrodex.decathlonconnect.screens.pairing.tutorialpairing;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class PairingObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public PairingObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Any other Observer that is also a FunctionAdapter matches when its delegate equals this
        // one, whatever its class.
        return other instanceof Observer
                && other instanceof FunctionAdapter
                && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Hashes the function itself, which keeps hashCode consistent with equals; a wrapper built
        // with a null function throws here.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
