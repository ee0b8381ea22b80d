/*
 * Adapts a Kotlin Function1 to a lifecycle Observer by passing each changed value straight to the
 * function. equals and hashCode use the wrapped function, so two adapters around the same function
 * count as the same observer. That matters when an observer is looked up or removed.
 */
package unnamed;



import androidx.lifecycle.Observer;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // Only another Observer that is also a FunctionAdapter can be equal, and only when both
        // wrap equal functions.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object p0) {
        // The value is passed on unchecked, so the function must accept whatever type the observed
        // source emits.
        this.function.invoke(p0);
    }

    @Override // unnamed.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
