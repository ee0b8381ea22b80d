package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;

/**
 * Converts activities read from the database back into link data for filtering, sorting and
 * building list items.
 */
public final class DatabaseToLinkdataMapper extends ArityLambda<List<? extends IActivityLinkdata>> implements SingleArgFunction<List<IDatabaseActivityLinkdata>, List<? extends IActivityLinkdata>> {
    public static final DatabaseToLinkdataMapper INSTANCE = new DatabaseToLinkdataMapper();

    public DatabaseToLinkdataMapper() {
        super(1);
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<IDatabaseActivityLinkdata> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return DatabaseActivityConverter.INSTANCE.toLinkdataList(it);
    }
}
