package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.network.linkdata.ActivityLinkdataJSON;

import java.util.List;

/**
 * Converts fetched activities into their database form so they can be saved before the month is
 * read back.
 */
public final class ActivityJsonToDatabaseMapper extends ArityLambda<List<? extends DatabaseActivityLinkdataJSON>> implements SingleArgFunction<List<? extends ActivityLinkdataJSON>, List<? extends DatabaseActivityLinkdataJSON>> {
    public static final ActivityJsonToDatabaseMapper INSTANCE = new ActivityJsonToDatabaseMapper();

    public ActivityJsonToDatabaseMapper() {
        super(1);
    }

    @Override
    public final List<DatabaseActivityLinkdataJSON> invoke(List<? extends ActivityLinkdataJSON> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ActivityJsonConverter.INSTANCE.toDatabaseActivities(it);
    }
}
