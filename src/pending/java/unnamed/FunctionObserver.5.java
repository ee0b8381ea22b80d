package unnamed;

/**
 * Wraps a function as an observer. Equality and hash code depend only on the wrapped function.
 */
public final class FunctionObserver implements fi5, vz2 {
    public final py2 function;

    public FunctionObserver(py2 function) {
        u44.g(function, "function");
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
        if (other instanceof fi5 && other instanceof vz2) {
            equal = u44.b(this.b(), ((vz2) other).b());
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
