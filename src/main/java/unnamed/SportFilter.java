/*
 * Predicate rejecting activities with sport id 402 unless includeIndoor is set.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

/** Filtre excluant le sport 402 sauf si includeIndoor est vrai. */
public final class SportFilter extends Lambda<Boolean> implements Function1<IActivityLinkdata, Boolean> {
    public final boolean includeIndoor;

    public SportFilter(boolean includeIndoor) {
        super(1);
        this.includeIndoor = includeIndoor;
    }

    @Override
    public final Boolean invoke(IActivityLinkdata item) {
        // includeIndoor is checked first, so getSportId is not called when it is true.
        return includeIndoor || item.getSportId() != 402;
    }
}
