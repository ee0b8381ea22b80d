/*
 * Function object that forwards an Optional activity to LatestActivityProvider.unwrapLatest for
 * its receiver and returns a Maybe. fetchLatestActivity creates it with itself as the receiver and
 * uses it in flatMapMaybe.
 */
package unnamed;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Maybe;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.Optional;

public final class UnwrapOptionalActivityFunction
        implements Function1<Optional<IActivityLinkdata>, Maybe<IActivityLinkdata>> {
    public final Object receiver;

    public UnwrapOptionalActivityFunction(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final Maybe<IActivityLinkdata> invoke(Optional<IActivityLinkdata> p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        // The receiver must be a LatestActivityProvider, or the cast throws.
        return LatestActivityProvider.unwrapLatest((LatestActivityProvider) this.receiver, p0);
    }
}
