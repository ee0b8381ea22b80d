/*
 * Takes the stored activities found for a window and asks the database manager for their full
 * records through getFullActivities, returning the manager's Single. It is the second step of the
 * per-daily chain in mergeWithDatabase.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.SingleSource;
import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;

import java.util.List;

public final class SaveDbActivities extends Lambda<SingleSource<? extends List<IDatabaseActivityLinkdata>>> implements Function1<List<IDatabaseActivityLinkdata>, SingleSource<? extends List<IDatabaseActivityLinkdata>>> {
    public final DailyActivityLinkDataModifier modifier;

    public SaveDbActivities(DailyActivityLinkDataModifier modifier) {
        super(1);
        this.modifier = modifier;
    }

    @Override
    public final SingleSource<? extends List<IDatabaseActivityLinkdata>> invoke(List<IDatabaseActivityLinkdata> dbActivities) {
        Intrinsics.checkNotNullParameter(dbActivities, "dbActivities");
        // Whatever the manager's Single emits or signals, including errors, goes on to
        // DbActivitiesConverter.
        return this.modifier.getActivitiesManager().getFullActivities(dbActivities);
    }
}
