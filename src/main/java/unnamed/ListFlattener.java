/*
 * Joins a list of activity lists into one list, keeping the outer order and then the inner order.
 * modifyForIdo uses it to combine the per-day stored activities.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;

public final class ListFlattener extends Lambda<List<IActivityLinkdata>> implements Function1<List<List<IActivityLinkdata>>, List<IActivityLinkdata>> {
    public static final ListFlattener INSTANCE = new ListFlattener();

    public ListFlattener() {
        super(1);
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<List<IActivityLinkdata>> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // For example, [[a, b], [], [c]] becomes [a, b, c]. An empty outer list gives an empty
        // list.
        return CollectionsKt.flatten(list);
    }
}
