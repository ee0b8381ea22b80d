/*
 * Stateless Function1 shared through INSTANCE; onOperationResult hands it to applyIfFlagEnabled,
 * so it needs bit 0x80 set and then runs only when ApplyLogFlagAction's code is exactly 130.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds one to the dropped operation count for the session.
 */
public final class IncrementDroppedCounterAction
extends Lambda
implements Function1 {
    /**
     * A single shared instance is enough because the action holds no fields.
     */
    public static final IncrementDroppedCounterAction INSTANCE = new IncrementDroppedCounterAction();

    public IncrementDroppedCounterAction() {
        super(1);
    }

    public final void apply(MonitoringAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "$this$trackDrops");
        analytics.setDroppedCount(analytics.getDroppedCount() + 1L);
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return Unit.INSTANCE;
    }
}
