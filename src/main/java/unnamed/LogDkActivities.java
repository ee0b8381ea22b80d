/*
 * Logs every measure entry produced for a daily activity, then passes the same list on unchanged
 * as a Single. It sits between ToDkActivities and SumSummaryTotals in mergeWithDatabase.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import java.util.Iterator;
import java.util.List;

public final class LogDkActivities extends Lambda<SingleSource<? extends List<MeasureEntry>>> implements Function1<List<MeasureEntry>, SingleSource<? extends List<MeasureEntry>>> {
    public static final LogDkActivities INSTANCE = new LogDkActivities();

    public LogDkActivities() {
        super(1);
    }

    private static final List unwrapList(List list) {
        Intrinsics.checkNotNullParameter(list, "$it");
        return list;
    }

    @Override
    public final SingleSource<? extends List<MeasureEntry>> invoke(List<MeasureEntry> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Logging happens as soon as flatMap invokes this function, before the returned Single is
        // subscribed. checkNotNull throws on a null entry.
        Iterator it1 = it.iterator();
        while (it1.hasNext()) {
            MeasureEntry entry = (MeasureEntry) it1.next();
            MeasureSeries.Companion companion = MeasureSeries.Companion;
            Intrinsics.checkNotNull(entry);
            companion.log(entry);
        }
        // The Single emits the same list object that came in.
        return Single.fromCallable(() -> unwrapList(it));
    }
}
