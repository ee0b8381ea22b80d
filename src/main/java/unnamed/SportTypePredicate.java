/*
 * Accepts an activity when no criteria are set, or when matchesSportId accepts its sport id.
 * ActivityFilterAndSort applies it last, after the date check.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

public final class SportTypePredicate
        extends Lambda<Boolean>
        implements Function1<IActivityLinkdata, Boolean> {
    public final FilterCriteria criteria;

    public SportTypePredicate(FilterCriteria criteria) {
        super(1);
        this.criteria = criteria;
    }

    @Override
    public final Boolean invoke(IActivityLinkdata it) {
        Intrinsics.checkNotNullParameter(it, "it");
        FilterCriteria filter = criteria;
        boolean matches;
        // With null criteria, the sport id is never read and every activity passes.
        if (filter != null && !filter.matchesSportId(it.getSportId())) {
            matches = false;
        } else {
            matches = true;
        }

        return matches;
    }
}
