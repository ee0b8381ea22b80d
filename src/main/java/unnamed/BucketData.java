package unnamed;

/**
 * A value of a day's data stream that covers a span of time ending at its timestamp, so that
 * BaseRepository can spread it over the half-hour buckets of the day.
 */
public interface BucketData {

    /**
     * The span the value covers, given the timestamp of the value before it (or the start of its
     * bucket for the first one).
     */
    long getDuration(long previousTimestamp);
}
