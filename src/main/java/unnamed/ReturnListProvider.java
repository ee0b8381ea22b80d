/*
 * Holds a list and returns it from every call, ignoring its argument. modifyForIdo uses it as the
 * last step, so its Single emits the list it was given.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;

public final class ReturnListProvider extends Lambda<List<? extends IActivityLinkdata>> implements Function1<List<? extends IActivityLinkdata>, List<? extends IActivityLinkdata>> {
    public final List<IActivityLinkdata> activities;

    public ReturnListProvider(final List<? extends IActivityLinkdata> list) {
        super(1);
        this.activities = (List<IActivityLinkdata>) list;
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<? extends IActivityLinkdata> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // The argument is only null-checked. The same captured list object is returned, with
        // whatever in-place changes the earlier steps made.
        return this.activities;
    }
}
