/*
 * Wraps a one-argument function as a LiveData Observer, calling the function with every new value.
 * equals and hashCode go by the wrapped function, so two wrappers of one function are treated as
 * the same observer.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentproducts.productsettings.configuration.settings.pages.language;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class LiveDataObserver implements Observer, FunctionAdapter {
    public final Function1 function;

    public LiveDataObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(Object value) {
        // The value is passed on as is, and typing it is left to the wrapped function, such as
        // LanguageObserver.
        this.function.invoke(value);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof Observer && (other instanceof FunctionAdapter)) {
            // Equal to any Observer that is also a FunctionAdapter whose delegate equals this
            // one's.
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the delegate.
        return getFunctionDelegate().hashCode();
    }
}
