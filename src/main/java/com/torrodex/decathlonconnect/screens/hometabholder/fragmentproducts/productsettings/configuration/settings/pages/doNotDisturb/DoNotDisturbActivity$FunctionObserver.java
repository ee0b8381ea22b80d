/*
 * Adapts a one-argument function to a LiveData Observer. Each onChanged value goes straight to the
 * function, and its return value is dropped. Equality and hash code follow the wrapped function,
 * so two adapters around the same function compare equal.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.doNotDisturb;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/**
 * Observer that forwards each change to the wrapped function.
 */
public final class DoNotDisturbActivity$FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public DoNotDisturbActivity$FunctionObserver(Function1 function) {
        // Rejecting null here keeps onChanged and hashCode from dereferencing null later.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // The other object must be both an Observer and a FunctionAdapter. An adapter of another
        // class that wraps an equal function still counts as equal.
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
