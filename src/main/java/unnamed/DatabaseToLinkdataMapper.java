/*
 * Turns stored database activities into IActivityLinkdata objects. It hands the whole list to
 * ActivityDatabaseMapper.INSTANCE.toActivityLinkdataList and returns that result unchanged. The
 * singleton runs in the paging load chain right after activities are read back from the database.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;

public final class DatabaseToLinkdataMapper extends Lambda<List<? extends IActivityLinkdata>> implements Function1<List<IDatabaseActivityLinkdata>, List<? extends IActivityLinkdata>> {
    public static final DatabaseToLinkdataMapper INSTANCE = new DatabaseToLinkdataMapper();

    public DatabaseToLinkdataMapper() {
        super(1);
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<IDatabaseActivityLinkdata> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return ActivityDatabaseMapper.INSTANCE.toActivityLinkdataList(it);
    }
}
