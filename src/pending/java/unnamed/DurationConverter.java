/*
 * Builds a Time for a millisecond timestamp: it subtracts a newly built Time's timestamp, converts
 * that offset to nanoseconds and adds the Time's nano value.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class DurationConverter {
    public static final Time fromMillis(long millis) {
        // both values take their defaults
        Time now = new Time(0L, 0L, 3, null);
        long offsetMillis = millis - now.getTimestamp();
        return new Time(millis, TimeUnit.MILLISECONDS.toNanos(offsetMillis) + now.getNanoTime());
    }
}
