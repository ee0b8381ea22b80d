package unnamed;

import java.util.Comparator;

/**
 * Orders activity records newest first by comparing the second argument to the first.
 */
public final class DescendingActivityComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return DateComparisons.compareDates(((ActivityRecord) obj2).getDate(), ((ActivityRecord) obj).getDate());
    }
}
