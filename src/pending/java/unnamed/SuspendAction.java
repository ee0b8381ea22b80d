/*
 * Base for an action that takes a T and yields an R through a Kotlin Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public abstract class SuspendAction<T, R> {

    /**
     * Returns Object so that either the result or a suspension marker can come back, with a later
     * result delivered through the continuation.
     */
    public abstract Object perform(T t, Continuation<? super R> continuation);

    public SuspendAction() {
    }

    /**
     * Ignores the DefaultArgs argument and only runs the no-argument constructor.
     */
    public SuspendAction(DefaultArgs defaultArgs) {
        this();
    }
}
