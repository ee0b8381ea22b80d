/*
 * Holds a shared constant wrapping CoroutineIntrinsics' suspended marker in Result.of, and a
 * helper that runs a holder's block with one argument through a ScopedContinuation loop.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineStateKt {
    public static final Object SUSPENDED = Result.of(CoroutineIntrinsics.getSuspendedMarker());

    public static final Object getSuspended() {
        return SUSPENDED;
    }

    public static final <T, R> R invokeWith(BlockHolder<T, R> blockHolder, T t) {
        Intrinsics.checkNotNullParameter(blockHolder, "<this>");
        return new ScopedContinuation<>(blockHolder.getBlock(), t).runLoop();
    }
}
