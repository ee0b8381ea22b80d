/*
 * Receives values of type T one at a time through emit, which also takes a Kotlin Continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface FlowCollector<T> {
    Object emit(T t, Continuation<? super Unit> continuation);
}
