/*
 * Adapts the database mapper to a one-argument Kotlin function. This lets fetchDbActivities in
 * LatestActivityProvider pass it to Single.map, which turns each emitted list of stored records
 * into IActivityLinkdata items.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;

/**
 * This stateless mapper is shared through INSTANCE. It converts stored activity records into
 * IActivityLinkdata through ActivityDatabaseMapper.toActivityLinkdataList.
 */
public final class DbActivitiesToLinkdata
        extends Lambda<List<? extends IActivityLinkdata>>
        implements Function1<List<IDatabaseActivityLinkdata>, List<? extends IActivityLinkdata>> {
    public static final DbActivitiesToLinkdata INSTANCE =
            new DbActivitiesToLinkdata();

    public DbActivitiesToLinkdata() {
        super(1);
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<IDatabaseActivityLinkdata> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The result is whatever toActivityLinkdataList returns; no filtering or ordering happens
        // here.
        return ActivityDatabaseMapper.INSTANCE.toActivityLinkdataList(it);
    }
}
