/*
 * Abstract value queue that is also an AtomicLong counter; its final offer always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

public abstract class CountingSubscriber<T> extends AtomicLong implements ValueQueue<T> {
    @Override
    public final boolean offer(T t) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
