package unnamed;

import kotlin.coroutines.Continuation;

/**
 * An iterator whose check for further elements may suspend.
 */
public interface SuspendingIterator<E> {
    /**
     * Checks whether there is a next element, suspending through the given continuation if needed.
     */
    Object hasNext(Continuation<? super Boolean> continuation);

    /**
     * Expected to follow a hasNext call that reported an element.
     */
    E next();
}
