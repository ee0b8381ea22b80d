/*
 * Accepts an activity when no criteria are set, or when the criteria's matchesDate accepts its
 * start date. ActivityFilterAndSort uses it as one of its filters.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

public final class DateRangePredicate
        extends Lambda<Boolean>
        implements Function1<IActivityLinkdata, Boolean> {
    public final FilterCriteria criteria;

    public DateRangePredicate(FilterCriteria criteria) {
        super(1);
        this.criteria = criteria;
    }

    @Override
    public final Boolean invoke(IActivityLinkdata it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FilterCriteria filter = criteria;
        boolean matches;
        // Null criteria short-circuits to true without reading the start date.
        if (filter != null && !filter.matchesDate(it.getStartDate())) {
            matches = false;
        } else {
            matches = true;
        }

        return matches;
    }
}
