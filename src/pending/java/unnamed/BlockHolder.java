/*
 * Stores a three-argument function that takes a SuspendAction, a value and a Continuation, and
 * exposes it with narrower generic bounds.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class BlockHolder<T, R> {
    public final TriFunction<SuspendAction<T, R>, T, Continuation<? super R>, Object> block;

    public BlockHolder(TriFunction<? super SuspendAction<T, R>, ? super T, ? super Continuation<? super R>, ? extends Object> block) {
        // The cast through the raw type changes only the generic view; the same function object is
        // stored.
        this.block = (TriFunction<SuspendAction<T, R>, T, Continuation<? super R>, Object>) (TriFunction) block;
    }

    public final TriFunction<SuspendAction<T, R>, T, Continuation<? super R>, Object> getBlock() {
        return block;
    }
}
