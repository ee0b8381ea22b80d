/*
 * Returns a new list holding only the ActivityLinkdataJSON elements of its input, so null entries
 * are dropped. Its singleton INSTANCE is the first mapping step after the network fetch in
 * LinkDataPagingSource's load chain.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;

import java.util.List;

public final class ActivityJsonListMapper extends Lambda<List<? extends ActivityLinkdataJSON>> implements Function1<List<ActivityLinkdataJSON>, List<? extends ActivityLinkdataJSON>> {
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
