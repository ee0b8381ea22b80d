/*
 * Kotlin function object that turns any saved MeasureGoal into an already-completed Completable
 * and drops the value. The shared INSTANCE lets a stream of server results end as a plain
 * completion signal.
 */
package unnamed;

import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.torrodex.decathlonconnect.data.network.linkdata.MeasureGoal;

public final class IgnoreGoalMapper extends Lambda<CompletableSource> implements Function1<MeasureGoal, CompletableSource> {
    public static final IgnoreGoalMapper INSTANCE = new IgnoreGoalMapper();

    public IgnoreGoalMapper() {
        super(1);
    }

    @Override
    public final CompletableSource invoke(MeasureGoal measureGoal) {
        Intrinsics.checkNotNullParameter(measureGoal, "it");
        return Completable.complete();
    }
}
