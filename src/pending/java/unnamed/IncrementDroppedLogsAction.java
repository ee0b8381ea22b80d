/*
 * Stateless Function1 reused via INSTANCE; onLogResult passes it to applyIfFlagEnabled, so
 * ApplyLogFlagAction invokes it only for result code 130, after trackLog has already counted the
 * entry's type.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds one to the session's dropped log count.
 */
public final class IncrementDroppedLogsAction
extends Lambda
implements Function1 {
    public static final IncrementDroppedLogsAction INSTANCE = new IncrementDroppedLogsAction();

    public IncrementDroppedLogsAction() {
        super(1);
    }

    public final void apply(MonitoringAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "$this$trackDrops");
        // Example: 2 dropped logs before a code-130 result become 3.
        analytics.setDroppedLogsCount(analytics.getDroppedLogsCount() + 1L);
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return Unit.INSTANCE;
    }
}
