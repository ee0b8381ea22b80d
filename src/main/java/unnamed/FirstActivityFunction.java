/*
 * Wraps the head of a list in an Optional, so an empty list yields Optional.empty().
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;
import java.util.Optional;

/**
 * Function pour récupérer la première activité d'une liste.
 */
public final class FirstActivityFunction extends Lambda<Optional<IActivityLinkdata>> implements Function1<List<? extends IActivityLinkdata>, Optional<IActivityLinkdata>> {

    /**
     * Holds no state, so one shared instance serves every call, as in loadRemoteActivities.
     */
    public static final FirstActivityFunction INSTANCE = new FirstActivityFunction();

    public FirstActivityFunction() {
        super(1);
    }

    @Override
    public final Optional<IActivityLinkdata> invoke(List<? extends IActivityLinkdata> list) {
        // Which activity counts as first depends only on the order the caller supplies.
        IActivityLinkdata first = CollectionsKt.firstOrNull(list);
        return Optional.ofNullable(first);
    }
}
