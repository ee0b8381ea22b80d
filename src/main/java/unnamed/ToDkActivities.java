/*
 * Converts the merged window activities into activity summaries, then groups their sleep sessions
 * relative to the daily activity's start date to get measure entries. These entries go on to
 * LogDkActivities and then SumSummaryTotals.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.ArrayList;
import java.util.List;

public final class ToDkActivities extends Lambda<SingleSource<? extends List<MeasureEntry>>> implements Function1<List<? extends IActivityLinkdata>, SingleSource<? extends List<MeasureEntry>>> {
    public final IActivityLinkdata daily;

    public ToDkActivities(IActivityLinkdata daily) {
        super(1);
        this.daily = daily;
    }

    public static final List identityList(List list) {
        return list;
    }

    @Override
    public final SingleSource<? extends List<MeasureEntry>> invoke(List<? extends IActivityLinkdata> completeDays) {
        Intrinsics.checkNotNullParameter(completeDays, "completeDays");
        List activities = new ArrayList();
        // filterNotNull drops the bound slots that MergeRealmActivities left empty. Only the
        // activities that exist are converted, in list order.
        for (Object activity : CollectionsKt.filterNotNull(completeDays)) {
            ActivitySummary activityDK = ActivitySummaryParser.toActivity((IActivityLinkdata) activity);
            Intrinsics.checkNotNullExpressionValue(activityDK, "toActivity(...)");
            activities.add(activityDK);
        }
        // groupSleepSessions receives every converted activity together with the daily's start
        // date as its reference day.
        List dKMeasureSeries = SleepDataHelper.getInstance().groupSleepSessions(activities, this.daily.getStartDate());
        // The grouping is computed when this function runs, and the Single only emits that same
        // list.
        return Single.fromCallable(() -> identityList(dKMeasureSeries));
    }
}
