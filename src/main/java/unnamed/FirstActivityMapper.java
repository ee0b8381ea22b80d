/*
 * Wraps the first element of a list in an Optional. fetchStdActivities uses the shared INSTANCE
 * after the sport-402 exclusion.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;
import java.util.Optional;

public final class FirstActivityMapper
        extends Lambda<Optional<IActivityLinkdata>>
        implements Function1<List<? extends IActivityLinkdata>, Optional<IActivityLinkdata>> {
    public static final FirstActivityMapper INSTANCE = new FirstActivityMapper();

    public FirstActivityMapper() {
        super(1);
    }

    @Override
    public final Optional<IActivityLinkdata> invoke(List<? extends IActivityLinkdata> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // An empty list gives Optional.empty(), and so does a list whose first element is null.
        return Optional.ofNullable(CollectionsKt.firstOrNull(it));
    }
}
