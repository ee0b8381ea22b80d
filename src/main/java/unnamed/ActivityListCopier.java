/*
 * Stateless Kotlin function object that returns a new read-only list holding the same activities
 * in the same order, via toList. loadDayHeartRates maps the fetched activity range through the
 * shared INSTANCE before picking the day's activities.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;

import java.util.List;

/**
 * Copies an activity list before day selection.
 */
public final class ActivityListCopier extends Lambda<List<? extends ActivityLinkdataJSON>> implements Function1<List<ActivityLinkdataJSON>, List<? extends ActivityLinkdataJSON>> {
    public static final ActivityListCopier INSTANCE = new ActivityListCopier();

    public ActivityListCopier() {
        super(1);
    }

    @Override
    public final List<ActivityLinkdataJSON> invoke(List<ActivityLinkdataJSON> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return CollectionsKt.toList(it);
    }
}
