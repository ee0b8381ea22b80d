/*
 * Wraps another ExecutionContext and forwards fold, minusKey, plus and get to it unchanged. error
 * is only kept as a field, and none of these four methods read it.
 */
package unnamed;

/**
 * Context that holds the specified {@code Throwable}.
 */
public final class ThrowableCoroutineContext implements ExecutionContext {

    public final Throwable error;
    public final ExecutionContext context;

    public ThrowableCoroutineContext(Throwable error, ExecutionContext context) {
        this.error = error;
        this.context = context;
    }

    @Override
    public <R> R fold(R initial, BinaryFunction<? super R, ? super Element, ? extends R> operation) {
        return context.fold(initial, operation);
    }

    @Override
    public ExecutionContext minusKey(Key<?> key) {
        return context.minusKey(key);
    }

    @Override
    public ExecutionContext plus(ExecutionContext context) {
        // The result is built from the wrapped context alone, so it does not carry error.
        return this.context.plus(context);
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return context.get(key);
    }
}
