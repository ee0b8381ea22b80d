package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Accumulates long values into a running total.
 */
public final class LongCounter implements LongRecorder {
    public final AtomicLong total = new AtomicLong();

    @Override
    public void add(long value) {
        // The atomic add keeps concurrent calls from losing updates. Overflow wraps around
        // silently.
        this.total.getAndAdd(value);
    }
}
