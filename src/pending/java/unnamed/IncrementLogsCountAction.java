/*
 * Stateless Function1 reused via INSTANCE; onOperationResult runs it for each tracked result code
 * before the dropped check, so logsCount includes dropped operations.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds one to the total log count for the session.
 */
public final class IncrementLogsCountAction
extends Lambda
implements Function1 {
    public static final IncrementLogsCountAction INSTANCE = new IncrementLogsCountAction();

    public IncrementLogsCountAction() {
        super(1);
    }

    public final void apply(MonitoringAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "$this$mutateAnalytics");
        // Does nothing when no session log exists, because mutateAnalytics skips a null log.
        analytics.setLogsCount(analytics.getLogsCount() + 1L);
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return Unit.INSTANCE;
    }
}
