/*
 * Wraps a one-argument function as a LiveData Observer, so every changed value is passed straight
 * to it. Equality and hashing use only the wrapped function, so two wrappers of the same function
 * are equal.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.sport.shortcuts;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.Function;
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

    /**
     * Equal to any Observer that is also a FunctionAdapter holding an equal delegate, even if it
     * is a different class. This keeps equals consistent with hashCode.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof Observer
                && other instanceof FunctionAdapter
                && Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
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
