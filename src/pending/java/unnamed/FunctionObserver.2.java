package unnamed;




import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
public final class FunctionObserver implements Observer, vz2 {
    public final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    @Override
    public final ry2<?> b() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equality goes by the wrapped function, so two observers wrapping the same function count
        // as one.
        return obj instanceof Observer && obj instanceof vz2 && Intrinsics.areEqual(b(), ((vz2) obj).b());
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
