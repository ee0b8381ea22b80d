/*
 * Declares a query that takes a Context and a time and returns a Result holding a start time, an
 * end time and an untyped list of entries.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import java.util.List;

public interface InfoQuery {
    Result queryInfo(Context context, long time);

    public static final class Result {
        public final long startTime;
        public final long endTime;
        public final List infoList;

        public Result(long startTime, long endTime, List infoList) {
            // Only the list is null-checked; both times are stored as given, with no check that
            // the start comes before the end.
            Intrinsics.checkNotNullParameter(infoList, "infoList");
            this.startTime = startTime;
            this.endTime = endTime;
            this.infoList = infoList;
        }

        public final long getEndTime() {
            return this.endTime;
        }

        public final List getInfoList() {
            return this.infoList;
        }

        public final long getStartTime() {
            return this.startTime;
        }
    }
}
