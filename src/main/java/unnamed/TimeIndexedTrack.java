package unnamed;

import androidx.collection.LongSparseArray;

/**
 * Samples of a track indexed by their time (stopwatch or timestamp), kept in time order.
 */
public class TimeIndexedTrack<T> extends LongSparseArray<T> {
}
