/*
 * Per-item form of the sport-402 rule used by ActivityFilterAndSort. It accepts everything when
 * includeSport402 is true, and otherwise rejects only sport id 402.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

public final class Sport402Predicate
        extends Lambda<Boolean>
        implements Function1<IActivityLinkdata, Boolean> {
    public final boolean includeSport402;

    public Sport402Predicate(boolean includeSport402) {
        super(1);
        this.includeSport402 = includeSport402;
    }

    @Override
    public final Boolean invoke(IActivityLinkdata it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Example: includeSport402 false with sport id 402 gives false, while sport id 5 gives
        // true.
        return includeSport402 || it.getSportId() != 402;
    }
}
