/*
 * Orders activity link data by start date, earliest first, using Kotlin's null-aware
 * compareValues. It implements the raw Comparator, so arguments arrive as Object and are cast
 * before their dates are read. Example: activities starting on day 3, day 1 and with no date sort
 * as no date, day 1, day 3.
 */
package unnamed;

import kotlin.comparisons.ComparisonsKt;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.Comparator;
import java.util.Date;

/** Comparateur pour trier les activités par date de début. */
public final class StartDateComparator<T> implements Comparator {
    
    @Override
    public final int compare(Object left, Object right) {
        Date leftDate = ((IActivityLinkdata) left).getStartDate();
        Date rightDate = ((IActivityLinkdata) right).getStartDate();
        // compareValues orders a null start date before any non-null one. Non-activity arguments
        // fail the cast.
        return ComparisonsKt.compareValues(leftDate, rightDate);
    }
}
