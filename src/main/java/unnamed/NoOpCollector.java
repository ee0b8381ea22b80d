/*
 * Shared singleton processor that ignores every value it is given and finishes at once by
 * returning Unit, never suspending.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NoOpCollector implements SuspendProcessor<Object> {
    public static final NoOpCollector INSTANCE = new NoOpCollector();

    @Override // unnamed.SuspendProcessor
    public Object process(Object obj, Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }
}
