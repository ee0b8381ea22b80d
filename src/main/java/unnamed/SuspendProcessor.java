/*
 * Callback contract for handling one record inside a suspending coroutine call.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface SuspendProcessor<T> {
    Object process(T record, Continuation<? super Unit> continuation);
}
