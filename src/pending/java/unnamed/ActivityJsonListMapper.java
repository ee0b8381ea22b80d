package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;

import java.util.List;

/**
 * Keeps only the elements that really are ActivityLinkdataJSON instances and drops any other
 * element the list holds.
 */
public final class ActivityJsonListMapper extends ArityLambda<List<? extends ActivityLinkdataJSON>> implements SingleArgFunction<List<ActivityLinkdataJSON>, List<? extends ActivityLinkdataJSON>> {
    public static final ActivityJsonListMapper INSTANCE = new ActivityJsonListMapper();

    public ActivityJsonListMapper() {
        super(1);
    }

    @Override
    public final List<ActivityLinkdataJSON> invoke(List<ActivityLinkdataJSON> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.filterIsInstance(it, ActivityLinkdataJSON.class);
    }
}
