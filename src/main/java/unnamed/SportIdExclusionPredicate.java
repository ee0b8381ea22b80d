/*
 * Kotlin one-argument predicate over sport ids that answers true for an id not contained in the
 * held collection; FilterCriteria.excludeSports passes it to removeIf.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Collection;

public final class SportIdExclusionPredicate extends Lambda<Boolean> implements Function1<Integer, Boolean> {
    /**
     * Held by reference, so later changes to the collection change the answers.
     */
    public final Collection<Integer> sportIds;

    public SportIdExclusionPredicate(Collection<Integer> collection) {
        super(1);
        this.sportIds = collection;
    }

    @Override
    public final Boolean invoke(Integer num) {
        Intrinsics.checkNotNullParameter(num, "it");
        return Boolean.valueOf(!this.sportIds.contains(num));
    }
}
