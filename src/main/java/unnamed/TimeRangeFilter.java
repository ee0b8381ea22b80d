package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Tells whether the key (a time) of a map entry lies between {@code start} and {@code end}, both included.
 */
public final class TimeRangeFilter extends Lambda<Boolean> implements Function1<Map.Entry<Long, HeartRateSample>, Boolean> {
    public final long start;
    public final long end;

    public TimeRangeFilter(long start, long end) {
        super(1);
        this.start = start;
        this.end = end;
    }

    /**
     * Returns true when start <= key <= end. Example: start 100, end 200 accepts 100 and 200 and
     * rejects 201.
     */
    @Override
    public final Boolean invoke(Map.Entry<Long, HeartRateSample> entry) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        long longValue = ((Number) entry.getKey()).longValue();
        long rangeStart = this.start;
        return Boolean.valueOf((rangeStart <= longValue) &&
                (longValue <= this.end));
    }
}
