/*
 * Predicate accepting an activity when the criteria's sport id check passes.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

/** Filtre pour le type de sport. */
public final class SportTypeFilter extends Lambda<Boolean> implements Function1<IActivityLinkdata, Boolean> {
    public final FilterCriteria criteria;

    public SportTypeFilter(FilterCriteria criteria) {
        super(1);
        this.criteria = criteria;
    }

    @Override
    public final Boolean invoke(IActivityLinkdata item) {
        // Null criteria accepts every sport, the same null handling as DateRangeFilter.
        return criteria == null || criteria.matchesSportId(item.getSportId());
    }
}
