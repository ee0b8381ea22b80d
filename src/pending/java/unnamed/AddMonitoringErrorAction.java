/*
 * Function1 built by MonitoringLogController.onError with the deepest monitoring exception found
 * in the cause chain; invoke casts to MonitoringAnalytics, calls apply and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.instabug.library.sessionreplay.monitoring.s;

/**
 * Adds the monitoring exception's code to the session's error codes.
 */
public final class AddMonitoringErrorAction
extends Lambda
implements Function1 {
    public final s monitoringError;

    public AddMonitoringErrorAction(s monitoringError) {
        super(1);
        this.monitoringError = monitoringError;
    }

    public final void apply(MonitoringAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "$this$mutateAnalytics");
        // Appends the stored exception's a() value to the live log's error codes, changing that
        // log in place.
        analytics.getErrorCodes().add(this.monitoringError.a());
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return Unit.INSTANCE;
    }
}
