/*
 * Spreads timestamped data across 48 buckets of bucketSize seconds, 48 × 1800 = 86400, a full day.
 * bucketizeAsync defers bucketizeData into a Maybe. bucketizeData walks the keys in ascending
 * order, turns each entry into an interval that ends at its timestamp, and passes it to
 * addToBuckets, which picks the bucket list or lists to append to.
 */
package unnamed;

import io.reactivex.Maybe;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseRepository<T extends BucketData> {

    /**
     * 1800 seconds. With 48 buckets, endTime must stay below 86400 or the bucket index runs past
     * the array.
     */
    public final long bucketSize = 30 * 60;

    public final Maybe<List<Pair<Long, T>>[]> bucketizeAsync(Map<Long, ? extends T> dataStream) {
        Intrinsics.checkNotNullParameter(dataStream, "dataStream");
        // fromCallable defers the work until subscription. bucketizeData never returns null, so
        // the Maybe emits the array and does not complete empty.
        Maybe single = Maybe.fromCallable(() -> bucketizeData(dataStream, this));
        Intrinsics.checkNotNullExpressionValue(single, "fromCallable(...)");
        return single;
    }

    public static final List[] bucketizeData(Map dataStream, BaseRepository repository) {
        Intrinsics.checkNotNullParameter(dataStream, "$dataStream");
        Intrinsics.checkNotNullParameter(repository, "this$0");
        List<Pair<Long, BucketData>>[] buckets = new List[48];
        for (int j = 0; j < 48; j++) {
            buckets[j] = new ArrayList();
        }
        int index = 0;
        // Sorted keys make keys.get(index - 1) the next smaller timestamp.
        List keys = CollectionsKt.sorted(dataStream.keySet());
        for (Object key : keys) {
            int nextIndex = index + 1;
            // index goes negative only after more than Integer.MAX_VALUE keys.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            long timestamp = ((Number) key).longValue();
            BucketData data = (BucketData) dataStream.get(timestamp);
            if (data != null) {
                // Reference point: the previous key, or the start of the key's bucket for the first one
                long startTime = index > 0 ? ((Number) keys.get(index - 1)).longValue() : (long) ((int) (timestamp / repository.bucketSize)) * repository.bucketSize;
                // The interval starts getDuration(startTime) seconds before the timestamp.
                // Example: keys 1000 and 2500 give reference points 0 and 1000.
                repository.addToBuckets(data, timestamp - data.getDuration(startTime), timestamp, buckets);
            }
            index = nextIndex;
        }
        return buckets;
    }

    public final void addToBuckets(T data, long startTime, long endTime, List<Pair<Long, T>>[] buckets) {
        long remainingTime = endTime - startTime;
        // Computed from the interval length, while endBucketIndex comes from endTime alone.
        int startBucketIndex = (int) (remainingTime / bucketSize);
        int endBucketIndex = (int) (endTime / bucketSize);
        if (startBucketIndex == endBucketIndex) {
            // Here the pair holds startTime, while the other branches store an offset in seconds.
            buckets[endBucketIndex].add(new Pair(startTime, data));
        } else if (endBucketIndex - startBucketIndex == 1) {
            // Split between the two adjacent buckets
            for (int i = startBucketIndex; i <= endBucketIndex; i++) {
                long f = 0;
                if (i == startBucketIndex) {
                    f = (startBucketIndex + 1) * bucketSize - remainingTime;
                } else if (i == endBucketIndex) {
                    f = endTime - (bucketSize * endBucketIndex);
                } else {
                    // The loop only visits the two indices, so this branch is not reached.
                    throw new IllegalStateException();
                }
                buckets[i].add(new Pair(f, data));
            }
        } else {
            // Only the offset of endTime within its bucket is recorded. Example: startTime 3000
            // and endTime 4000 give indices 0 and 2, so bucket 2 gets 4000 - 3600 = 400.
            buckets[endBucketIndex].add(new Pair(endTime - (bucketSize * endBucketIndex), data));
        }
    }
}
