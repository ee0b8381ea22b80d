package unnamed;

public final class FunctionObserver implements fi5, vz2 {
    public final py2 function;

    public FunctionObserver(py2 function) {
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
        return obj instanceof fi5 && obj instanceof vz2 && u44.b(b(), ((vz2) obj).b());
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
