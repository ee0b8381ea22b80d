/*
 * Singleton predicate that is true only for a non-empty activity list. ActivitySummaryLoader
 * passes it to Single.filter, so an empty fetch becomes an empty Maybe.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;

public final class NonEmptyFilter extends Lambda<Boolean> implements Function1<List<? extends IActivityLinkdata>, Boolean> {
    public static final NonEmptyFilter INSTANCE = new NonEmptyFilter();

    public NonEmptyFilter() {
        super(1);
    }

    @Override
    public final Boolean invoke(List<? extends IActivityLinkdata> it) {
        Intrinsics.checkNotNullParameter(it, "");
        return !it.isEmpty();
    }
}
