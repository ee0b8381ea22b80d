/*
 * Reduces a list of activities to the first one that, after sorting in reversed
 * StartDateComparator order, passes SportFilter, DateRangeFilter and SportTypeFilter in turn; no
 * match gives Optional.empty().
 */
package unnamed;

import java.util.Collections;

import kotlin.sequences.SequencesKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;
import java.util.Optional;

/**
 * Function qui trie une liste d'activités par date de début, la filtre et retourne la première correspondante.
 * Applique des filtres: sport 402, date, type de sport.
 */
public final class FilterAndPickFunction extends Lambda<Optional<IActivityLinkdata>> implements Function1<List<? extends IActivityLinkdata>, Optional<IActivityLinkdata>> {
    
    public final boolean includeIndoor;
    public final FilterCriteria criteria;

    public FilterAndPickFunction(boolean includeIndoor, FilterCriteria criteria) {
        super(1);
        this.includeIndoor = includeIndoor;
        this.criteria = criteria;
    }

    @Override
    public final Optional<IActivityLinkdata> invoke(List<? extends IActivityLinkdata> sourceList) {
        // sortedWith must read the whole list, but the filters are lazy, so firstOrNull stops
        // testing at the first activity that passes all three; null criteria leaves only the sport
        // 402 check.
        return Optional.ofNullable((IActivityLinkdata) SequencesKt.firstOrNull(
            SequencesKt.filter(
                SequencesKt.filter(
                    SequencesKt.filter(
                        SequencesKt.sortedWith(CollectionsKt.asSequence(sourceList), Collections.reverseOrder(new StartDateComparator<>())),
                        new SportFilter(includeIndoor)),
                    new DateRangeFilter(criteria)),
                new SportTypeFilter(criteria))));
    }
}
