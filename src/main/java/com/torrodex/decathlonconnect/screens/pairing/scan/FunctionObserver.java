/*
 * Adapts a Kotlin one-argument function into an androidx Observer, passing each changed value
 * straight to the function and dropping its result. Equality and hash follow the wrapped function,
 * so two wrappers around the same function count as one observer.
 */
package com.torrodex.decathlonconnect.screens.pairing.scan;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal;
        // Only another Observer that is also a FunctionAdapter can be equal, and only by comparing
        // delegates; anything else is unequal.
        if (object instanceof Observer && object instanceof FunctionAdapter) {
            equal = Intrinsics.areEqual((Object) this.getFunctionDelegate(), (Object) ((FunctionAdapter) object).getFunctionDelegate());
        } else {
            equal = false;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }
}
