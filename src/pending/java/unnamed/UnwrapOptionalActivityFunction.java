package unnamed;

import kotlin.jvm.internal.FunctionReference;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Maybe;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.Optional;

/**
 * This is a function reference to unwrapOptionalActivity bound to the receiver passed in. The
 * receiver must be a LatestActivityProvider, because invoke casts it.
 */
public final class UnwrapOptionalActivityFunction
        extends FunctionReference
        implements Function1<Optional<IActivityLinkdata>, Maybe<IActivityLinkdata>> {

    public UnwrapOptionalActivityFunction(Object receiver) {
        super(1, receiver, LatestActivityProvider.class,
                "unwrapOptionalActivity",
                "unwrapOptionalActivity(Ljava/util/Optional;)Lio/reactivex/Maybe;", 0);
    }

    @Override
    public final Maybe<IActivityLinkdata> invoke(Optional<IActivityLinkdata> p0) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return LatestActivityProvider.access$unwrapOptionalActivity((LatestActivityProvider) this.receiver, p0);
    }
}
