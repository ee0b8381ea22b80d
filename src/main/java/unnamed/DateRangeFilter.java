/*
 * Predicate accepting an activity whose start date passes the criteria's date check.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

/** Filtre pour sélectionner les activités dans la plage de dates. */
public final class DateRangeFilter extends Lambda<Boolean> implements Function1<IActivityLinkdata, Boolean> {
    public final FilterCriteria criteria;

    public DateRangeFilter(FilterCriteria criteria) {
        super(1);
        this.criteria = criteria;
    }

    @Override
    public final Boolean invoke(IActivityLinkdata item) {
        // Null criteria means no date restriction, so every activity passes.
        return criteria == null || criteria.matchesDate(item.getStartDate());
    }
}
