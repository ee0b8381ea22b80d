/*
 * Function1 created per entry by MonitoringLogController.trackLog, which onLogResult calls for any
 * tracked result code (bit 0x80 or 0x20 set); invoke casts to MonitoringAnalytics, runs apply and
 * returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adds one to the counter that matches the log identifier; identifiers not listed are ignored.
 */
public final class IncrementLogTypeCountAction
extends Lambda
implements Function1 {
    public final LogEntry logEntry;

    public IncrementLogTypeCountAction(LogEntry logEntry) {
        super(1);
        this.logEntry = logEntry;
    }

    public final void apply(MonitoringAnalytics analytics) {
        Intrinsics.checkNotNullParameter(analytics, "$this$mutateAnalytics");
        // A Java string switch matches with equals, so the comparison is exact and case-sensitive;
        // a null identifier would throw NullPointerException here.
        switch (this.logEntry.getIdentifier()) {
            default: {
                return;
            }
            case "USER_STEP": {
                analytics.setUserStepsCount(analytics.getUserStepsCount() + 1L);
                return;
            }
            case "SCREENSHOT": {
                analytics.setScreenshotsCount(analytics.getScreenshotsCount() + 1L);
                return;
            }
            case "NETWORK_LOG": {
                analytics.setNetworkLogsCount(analytics.getNetworkLogsCount() + 1L);
                return;
            }
            // IBG_LOG falls through to the IBG log increment after the switch.
            case "IBG_LOG": 
        }
        // Reached only from the IBG_LOG case, since every other case and the default return first.
        analytics.setIbgLogsCount(analytics.getIbgLogsCount() + 1L);
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return Unit.INSTANCE;
    }
}
