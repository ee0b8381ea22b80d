/*
 * Kotlin one-argument function that MonitoringLogController.onConfigurationsChanged passes to
 * mutateAnalytics; invoke casts its argument to MonitoringAnalytics, runs apply and returns Unit,
 * and the controller saves a copy of the log afterwards.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds every error code from the configuration to the session's error codes.
 */
public final class AddConfigurationsAction
extends Lambda
implements Function1 {
    public final MonitoringConfigurations configurations;

    public AddConfigurationsAction(MonitoringConfigurations configurations) {
        super(1);
        this.configurations = configurations;
    }

    public final void apply(MonitoringAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "$this$mutateAnalytics");
        analytics.getErrorCodes().addAll(this.configurations.getErrorCodes());
    }

    @Override
    public Object invoke(Object object) {
        // An argument of another type fails here with ClassCastException; a null passes the cast
        // and is rejected by the null check in apply.
        this.apply((MonitoringAnalytics) object);
        return Unit.INSTANCE;
    }
}
