/*
 * Picks the newest stored activity that passes three checks. invoke copies the list and orders it
 * from newest to oldest start date with StartDateComparator. It then keeps only the items accepted
 * by Sport402Predicate, DateRangePredicate and SportTypePredicate, in that order, and wraps the
 * first survivor in an Optional. Filtering keeps the order, so that first survivor is the latest
 * matching activity.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;
import java.util.Optional;

public final class ActivityFilterAndSort
        extends Lambda<Optional<IActivityLinkdata>>
        implements Function1<List<? extends IActivityLinkdata>, Optional<IActivityLinkdata>> {
    public final boolean includeSport402;
    /**
     * May be null, in which case DateRangePredicate and SportTypePredicate accept every activity.
     */
    public final FilterCriteria criteria;

    public ActivityFilterAndSort(boolean includeSport402, FilterCriteria criteria) {
        super(1);
        this.includeSport402 = includeSport402;
        this.criteria = criteria;
    }

    // Sorts newest first, applies the filters and keeps the first remaining activity.
    @Override
    public final Optional<IActivityLinkdata> invoke(List<? extends IActivityLinkdata> activityList) {
        Intrinsics.checkNotNullParameter(activityList, "activityList");
        // An empty input, or one where every item is filtered out, gives Optional.empty(). The
        // caller's list is not reordered, because sorting runs on the copy made by toMutableList.
        Optional<IActivityLinkdata> latest = Optional.ofNullable(
                CollectionsKt.firstOrNull(
                        CollectionsKt.filter(
                                CollectionsKt.filter(
                                        CollectionsKt.filter(
                                                CollectionsKt.sortedWith(
                                                        CollectionsKt.toMutableList(activityList),
                                                        new StartDateComparator<>()),
                                                new Sport402Predicate(includeSport402)),
                                        new DateRangePredicate(criteria)),
                                new SportTypePredicate(criteria))));
        return latest;
    }
}
