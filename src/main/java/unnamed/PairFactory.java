/*
 * Wraps the Pair constructor as a two-argument Kotlin function so zipActivityDetails can combine
 * the daily activity's details with the list of sport activity details. Both arguments are checked
 * for null before the pair is built, and the object holds no state, so the single INSTANCE is
 * shared.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityFullLinkdataJSON;

import java.util.List;

/**
 * Reference to the {@link Pair} constructor, used to pair an activity with a list of activities.
 */
public final class PairFactory extends Lambda<Pair<? extends ActivityFullLinkdataJSON, ? extends List<ActivityFullLinkdataJSON>>> implements Function2<ActivityFullLinkdataJSON, List<ActivityFullLinkdataJSON>, Pair<? extends ActivityFullLinkdataJSON, ? extends List<ActivityFullLinkdataJSON>>> {
    public static final PairFactory INSTANCE = new PairFactory();

    public PairFactory() {
        super(2);
    }

    @Override
    public final Pair<ActivityFullLinkdataJSON, List<ActivityFullLinkdataJSON>> invoke(ActivityFullLinkdataJSON p0, List<ActivityFullLinkdataJSON> p1) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        Intrinsics.checkNotNullParameter(p1, "p1");
        return new Pair<>(p0, p1);
    }
}
