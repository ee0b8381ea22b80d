package unnamed;



import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
/**
 * Adapts a function to a LiveData observer. Equality and hashing follow the wrapped function, so
 * two wrappers of the same function count as the same observer.
 */
public final class FunctionObserver implements LiveDataObserver, FunctionAdapter {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function<?> getFunction() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (other instanceof LiveDataObserver && other instanceof FunctionAdapter) {
            result = Intrinsics.areEqual(this.getFunction(), ((FunctionAdapter)other).getFunction());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.getFunction().hashCode();
    }
}
