/*
 * Orders ActivityListItem objects by date, newest first; swapping the arguments also puts null
 * dates last.
 */
package unnamed;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class DescendingActivityComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((ActivityListItem) second).getDate(), ((ActivityListItem) first).getDate());
    }
}
