package unnamed;

import com.instabug.library.Feature;

/**
 * Entry for reading and writing trace related data
 */

public class TraceCounters {

    /**
     * Returns the timestamp of the trace {@link TraceRecord} or 0 if it doesn't exist.
     *
     * @param traceKey The key of a trace.
     *
     * @return the timestamp of the trace.
     */
    public static long getTimestamp(String traceKey) {
        // The cache is read on each call, so the result reflects the latest insert or update.
        TraceRecord trace = TraceCache.get(traceKey);
        if (trace != null) {
            return trace.getTimestamp();
        } else {
            return 0;
        }
    }

    /**
     * Returns the count of the trace {@link TraceRecord} or 0 if it doesn't exist.
     *
     * @param traceKey The key of a trace.
     *
     * @return The count of the trace.
     */
    public static int getCount(String traceKey) {
        TraceRecord trace = TraceCache.get(traceKey);
        if (trace != null) {
            return trace.getCount();
        } else {
            return 0;
        }
    }

    /**
     * Saves a trace only if it doesn't exist and the feature is enabled.
     *
     * @param traceKey The key of a trace.
     * @param count    The trace's count.
     */
    public static void startIfAbsent(String traceKey, int count) {
        TraceRecord trace = TraceCache.get(traceKey);
        // An existing trace is never overwritten here, and nothing is saved while the feature is
        // not ENABLED.
        if (trace == null && FeatureSettings.getInstance().getFeatureState("INSTABUG") == Feature.State.ENABLED) {
            saveTrace(traceKey, count);
        }
    }

    /**
     * Saves a new trace with the given key and count, keeping its current timestamp.
     *
     * @param key   The key of the trace.
     * @param value The count of the trace.
     */
    public static void saveTrace(String key, int value) {
        // The timestamp is read before the insert, so it is 0 for a key not yet cached.
        TraceCache.insert(new TraceRecord(key, value, getTimestamp(key)));
    }

    /**
     * Updates the timestamp of a given trace, keeping its current count.
     *
     * @param traceKey The key of a trace.
     * @param timestamp The timestamp of the trace.
     */
    public static void updateTimestamp(String traceKey, long timestamp) {
        // Reading count first keeps it; a missing trace is updated with count 0.
        int count = getCount(traceKey);
        TraceCache.update(new TraceRecord(traceKey, count, timestamp));
    }

}
