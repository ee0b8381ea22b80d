/*
 * Converts each activity JSON object into its database form with
 * ActivityDatabaseMapper.toDatabaseSimple. The result is a new list of the same size and order,
 * and an empty input gives an empty list. Its singleton INSTANCE prepares fetched activities for
 * saving in LinkDataPagingSource's load chain.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;

import java.util.ArrayList;
import java.util.List;

public final class ActivityJsonToDatabaseMapper extends Lambda<List<? extends DatabaseActivityLinkdataJSON>> implements Function1<List<? extends ActivityLinkdataJSON>, List<? extends DatabaseActivityLinkdataJSON>> {
    public static final ActivityJsonToDatabaseMapper INSTANCE = new ActivityJsonToDatabaseMapper();

    public ActivityJsonToDatabaseMapper() {
        super(1);
    }

    @Override
    public final List<DatabaseActivityLinkdataJSON> invoke(List<? extends ActivityLinkdataJSON> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List<DatabaseActivityLinkdataJSON> activities = new ArrayList<>();
        for (ActivityLinkdataJSON activity : it) {
            activities.add(ActivityDatabaseMapper.toDatabaseSimple(activity));
        }
        return activities;
    }
}
