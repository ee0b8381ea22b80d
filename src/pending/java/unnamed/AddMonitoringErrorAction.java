package unnamed;

import com.instabug.library.sessionreplay.monitoring.s;

/**
 * Adds the monitoring exception's code to the session's error codes.
 */
public final class AddMonitoringErrorAction
extends sc4
implements py2 {
    public final s monitoringError;

    public AddMonitoringErrorAction(s monitoringError) {
        super(1);
        this.monitoringError = monitoringError;
    }

    public final void apply(MonitoringAnalytics analytics) {
        u44.g(analytics, "$this$mutateAnalytics");
        analytics.getErrorCodes().add(this.monitoringError.a());
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return k49.a;
    }
}
