/*
 * Wraps the conversion of database activity link records into network link-data objects as a
 * one-argument Kotlin function, delegating to the activity mapper.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;

public final class DbToLinkdataMapper extends Lambda<List<? extends IActivityLinkdata>> implements Function1<List<IDatabaseActivityLinkdata>, List<? extends IActivityLinkdata>> {
    /**
     * Holds no state, so this instance can be shared.
     */
    public static final DbToLinkdataMapper INSTANCE = new DbToLinkdataMapper();

    public DbToLinkdataMapper() {
        // Arity 1 matches the single-parameter Function1 contract.
        super(1);
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<IDatabaseActivityLinkdata> list) {
        // A null list throws here before any mapping.
        Intrinsics.checkNotNullParameter(list, "it");
        return ActivityDatabaseMapper.INSTANCE.toActivityLinkdataList(list);
    }
}
