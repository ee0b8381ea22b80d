/*
 * Orders IActivityLinkdata objects by start date, newest first; swapping the arguments puts null
 * start dates last.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class StartDateDescendingComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((IActivityLinkdata) second).getStartDate(), ((IActivityLinkdata) first).getStartDate());
    }
}
