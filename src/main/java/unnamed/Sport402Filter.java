/*
 * Checks whether an activity's header gives sport id 402, which marks the daily activity.
 * modifyForIdo uses it to pick the daily activities to process.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

public final class Sport402Filter extends Lambda<Boolean> implements Function1<IActivityLinkdata, Boolean> {
    public static final Sport402Filter INSTANCE = new Sport402Filter();

    public Sport402Filter() {
        super(1);
    }

    @Override
    public final Boolean invoke(IActivityLinkdata activity) {
        Intrinsics.checkNotNullParameter(activity, "it");
        // This reads getHeader().getSportId(), so getHeader() must not return null.
        return activity.getHeader().getSportId() == 402;
    }
}
