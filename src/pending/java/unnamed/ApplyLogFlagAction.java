/*
 * Applies one fixed update to a MonitoringAnalytics record, picked by the flag given at
 * construction. It works as a one-argument Kotlin function, which is the form
 * MonitoringLogController hands to mutateAnalytics. Any flag other than 129, 130 or 131 leaves the
 * record untouched.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplyLogFlagAction
extends Lambda
implements Function1 {
    public final int flag;
    public final Function1 mutation;

    public ApplyLogFlagAction(int flag, Function1 mutation) {
        super(1);
        this.flag = flag;
        this.mutation = mutation;
    }

    public final void apply(MonitoringAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "$this$mutateAnalytics");
        switch (this.flag) {
            default: {
                return;
            }
            case 131: {
                analytics.setFailuresCount(analytics.getFailuresCount() + 1L);
                return;
            }
            case 130: {
                this.mutation.invoke(analytics);
                return;
            }
            // Case 129 has no body, so it falls out of the switch to the setLimitExceeded call;
            // cases 131 and 130 return before reaching it.
            case 129: 
        }
        analytics.setLimitExceeded(true);
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return Unit.INSTANCE;
    }
}
