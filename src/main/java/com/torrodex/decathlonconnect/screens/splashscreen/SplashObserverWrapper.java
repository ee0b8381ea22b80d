/*
 * Wraps a one-argument Kotlin function as an androidx Observer for the splash screen, and each
 * onChanged call forwards its value unchanged. equals and hashCode use the wrapped function, so
 * separate wrappers around one function count as the same observer.
 */
package com.torrodex.decathlonconnect.screens.splashscreen;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

public final class SplashObserverWrapper implements Observer, FunctionAdapter {
    public final Function1 function;

    public SplashObserverWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return function;
    }

    @Override
    public final boolean equals(Object other) {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, not only
        // instances of this class.
        return other instanceof Observer
                && other instanceof FunctionAdapter
                && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Must agree with equals, so it uses the delegate's hash; a null function throws here.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
