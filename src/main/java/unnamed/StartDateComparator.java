/*
 * Comparator that ActivityFilterAndSort uses to sort stored activities by start date.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.Comparator;

// Orders activities from the newest start date to the oldest.
public final class StartDateComparator<T> implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        // Swapping the arguments makes compareValues compare o2 against o1, which gives descending
        // order. A null start date counts as smallest, so it sorts last.
        IActivityLinkdata activity = (IActivityLinkdata) o2;
        IActivityLinkdata other = (IActivityLinkdata) o1;
        return ComparisonsKt.compareValues(activity.getStartDate(), other.getStartDate());
    }
}
