/*
 * Turns the list passed to its constructor into a function that runs subtractOverlap on that list
 * and the stored activities, and ignores its own argument.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;

/**
 * Created in modifyForIdo and used in a map after mergeWithDatabase, so the overlap subtraction
 * runs only after that merge succeeds.
 */
public final class CombineActivities extends Lambda<List<? extends IActivityLinkdata>> implements Function1<List<? extends IActivityLinkdata>, List<? extends IActivityLinkdata>> {
    public final DailyActivityLinkDataModifier modifier;
    public final List<IActivityLinkdata> activities;
    public final List<IActivityLinkdata> dbSportActivities;

    public CombineActivities(DailyActivityLinkDataModifier modifier, final List<? extends IActivityLinkdata> list, final List<? extends IActivityLinkdata> dbSportActivities) {
        super(1);
        this.modifier = modifier;
        // The lists are kept by reference, so the sport-402 entries of this same list are changed
        // in place by subtractOverlap.
        this.activities = (List<IActivityLinkdata>) list;
        this.dbSportActivities = (List<IActivityLinkdata>) dbSportActivities;
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<? extends IActivityLinkdata> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // The argument is only checked for null; the result is the captured list that
        // subtractOverlap returns.
        return this.modifier.subtractOverlap(this.activities, this.dbSportActivities);
    }
}
