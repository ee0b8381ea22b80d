/*
 * Stateless Kotlin predicate for the filter step of loadDayHeartRates; a merged heart-rate map
 * with no entries makes the Maybe chain complete without a value. INSTANCE is the shared copy.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * Tells whether a heart rate map has any entry.
 */
public final class NonEmptyMapFilter extends Lambda<Boolean> implements Function1<Map<Long, HeartRateSample>, Boolean> {
    public static final NonEmptyMapFilter INSTANCE = new NonEmptyMapFilter();

    public NonEmptyMapFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(Map<Long, HeartRateSample> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return !it.isEmpty();
    }
}
