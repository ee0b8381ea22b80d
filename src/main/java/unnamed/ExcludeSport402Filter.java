/*
 * Removes activities whose sport id is 402 unless includeSport402 is true, and keeps the rest in
 * their original order. LatestActivityProvider applies it to the remotely fetched list before
 * taking its first element.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ExcludeSport402Filter
        extends Lambda<List<? extends IActivityLinkdata>>
        implements Function1<List<IActivityLinkdata>, List<? extends IActivityLinkdata>> {
    public final boolean includeSport402;

    public ExcludeSport402Filter(boolean includeSport402) {
        super(1);
        this.includeSport402 = includeSport402;
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<IActivityLinkdata> activities) {
        Intrinsics.checkNotNullParameter(activities, "activities");
        final boolean includeSport = includeSport402;
        // A new list is built, so the input list is left unchanged; an empty input yields an empty
        // list.
        ArrayList<IActivityLinkdata> filtered = new ArrayList<>();
        Iterator<IActivityLinkdata> iterator = activities.iterator();

        while (iterator.hasNext()) {
            IActivityLinkdata activity = iterator.next();
            boolean keep;
            // Example: with includeSport402 false, sport ids 402, 5 and 402 leave only the
            // activity with id 5.
            if (!includeSport && activity.getSportId() == 402) {
                keep = false;
            } else {
                keep = true;
            }

            if (keep) {
                filtered.add(activity);
            }
        }

        return filtered;
    }
}
