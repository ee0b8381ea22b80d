package unnamed;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.reflect.KFunction;
public final class FunctionObserver implements Observer, FunctionAdapter {

    public final Function1 function;


    public FunctionObserver(Function1 function) {
        Checks.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final KFunction<?> getFunction() {
        return function;
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one function count as
     * the same observer.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj instanceof Observer && obj instanceof FunctionAdapter) {
            result = Checks.areEqual(this.getFunction(), ((FunctionAdapter)obj).getFunction());
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        return this.getFunction().hashCode();
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}
