package unnamed;




import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
/**
 * Wraps a function as an observer. Equality and hash code depend only on the wrapped function.
 */
public final class FunctionObserver implements Observer, vz2 {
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
    public final ry2<?> b() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean equal;
        // The other object must implement both interfaces. Then the functions returned by b() are
        // compared.
        if (other instanceof Observer && other instanceof vz2) {
            equal = Intrinsics.areEqual(this.b(), ((vz2) other).b());
        } else {
            equal = false;
        }

        return equal;
    }

    @Override
    public final int hashCode() {
        return this.b().hashCode();
    }
}
