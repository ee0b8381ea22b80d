/*
 * Keeps only the activities whose own sport id is not 402, preserving their order. modifyForIdo
 * uses it to remove daily activities from each day's stored list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.ArrayList;
import java.util.List;

public final class NonSport402Filter extends Lambda<List<? extends IActivityLinkdata>> implements Function1<List<? extends IActivityLinkdata>, List<? extends IActivityLinkdata>> {
    public static final NonSport402Filter INSTANCE = new NonSport402Filter();

    public NonSport402Filter() {
        super(1);
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<? extends IActivityLinkdata> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // A new list is built, so the mapper's list is left untouched. An empty input gives an
        // empty result.
        List filtered = new ArrayList();
        for (Object activity : list) {
            // This reads getSportId on the activity, not the header's sport id that Sport402Filter
            // reads.
            if (((IActivityLinkdata) activity).getSportId() != 402) {
                filtered.add(activity);
            }
        }
        return filtered;
    }
}
