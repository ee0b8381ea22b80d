package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Orders activity records newest first by comparing the second argument to the first.
 */
public final class DescendingActivityComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((ActivityListItem) obj2).getDate(), ((ActivityListItem) obj).getDate());
    }
}
