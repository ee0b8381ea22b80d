/*
 * Keeps a running MonitoringAnalytics record for one session and saves a copy of it to the data
 * store after each reported event. init creates the record and shutdown drops it. Between those
 * calls, operation results, log results, configuration changes and errors each change the record
 * through mutateAnalytics and then save a copy. Int result codes are first screened by bit masks:
 * only codes that share a bit with 160 are handled at all, and the extra per-code update runs only
 * when bit 0x80 is set.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import com.instabug.library.sessionreplay.monitoring.s;

public final class MonitoringLogController implements LoggingController {
    /**
     * Null before init and after shutdown; mutateAnalytics and every save below check it, so
     * events that arrive then change nothing and save nothing.
     */
    public MonitoringAnalytics currentLog;
    public final MonitoringDataStore dataStore;

    public MonitoringLogController(MonitoringDataStore dataStore) {
        Intrinsics.checkNotNullParameter(dataStore, "dataStore");
        this.dataStore = dataStore;
    }

    /**
     * Wraps the action in ApplyLogFlagAction only when bit 0x80 is set, and that class then
     * switches on the exact code. For example, code 130 runs the passed action, while 129 and 131
     * apply their own fixed updates and ignore it.
     */
    public final void applyIfFlagEnabled(int n, Function1 action) {
        if (!this.isSessionFlagEnabled(n)) {
            return;
        }
        this.mutateAnalytics(new ApplyLogFlagAction(n, action));
    }

    // Returns the deepest monitoring exception in the cause chain, else the throwable itself if it is one
    public final s findMonitoringException(Throwable throwable) {
        // The loop does not stop at the first match, so each later monitoring exception found in
        // the chain replaces the one kept before it.
        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            if (cause instanceof s) {
                throwable = cause;
            }
        }
        return throwable instanceof s ? (s) throwable : null;
    }

    public final int getLogSizeLimit() {
        // 160 is 0xA0, which has bits 0x80 and 0x20 set; isFlagTracked uses it as a bit mask.
        return 160;
    }

    public final boolean isFlagTracked(int n) {
        // Example: 0x20 & 160 is 32, so it is tracked; 131 & 160 is 128, so it is tracked; 0x40 &
        // 160 is 0, so it is ignored.
        if ((n & this.getLogSizeLimit()) > 0) {
            return true;
        }
        return false;
    }

    public final boolean isSessionFlagEnabled(int n) {
        // Codes 129, 130 and 131 all pass this check. Code 0x20 passes isFlagTracked but fails
        // here, so it only gets the count increments.
        if ((n & 0x80) > 0) {
            return true;
        }
        return false;
    }

    public final void mutateAnalytics(Function1 action) {
        MonitoringAnalytics analytics = this.currentLog;
        if (analytics != null) {
            action.invoke(analytics);
        }
    }

    public final void trackLog(LogEntry logEntry) {
        this.mutateAnalytics(new IncrementLogTypeCountAction(logEntry));
    }

    @Override
    public void onOperationResult(int n) {
        if (!this.isFlagTracked(n)) {
            return;
        }
        // The logs count is raised for every tracked code; IncrementDroppedCounterAction runs only
        // for code 130.
        this.mutateAnalytics(IncrementLogsCountAction.INSTANCE);
        this.applyIfFlagEnabled(n, IncrementDroppedCounterAction.INSTANCE);
        MonitoringAnalytics analytics = this.currentLog;
        if (analytics != null) {
            // Mask 2047 sets all eleven default bits, so every field of the copy comes from
            // currentLog; the store receives this copy, not the live record that later events keep
            // changing.
            MonitoringAnalytics snapshot = MonitoringAnalytics.copy$default(analytics, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2047, null);
            if (snapshot != null) {
                this.dataStore.save(snapshot);
            }
        }
    }

    @Override
    public void onConfigurationsChanged(MonitoringConfigurations configurations) {
        Intrinsics.checkNotNullParameter(configurations, "configurations");
        this.mutateAnalytics(new AddConfigurationsAction(configurations));
        MonitoringAnalytics analytics = this.currentLog;
        if (analytics != null) {
            MonitoringAnalytics snapshot = MonitoringAnalytics.copy$default(analytics, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2047, null);
            if (snapshot != null) {
                this.dataStore.save(snapshot);
            }
        }
    }

    @Override
    public void init(String sessionId) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        ReplayLogger.log("[Monitoring] Initializing logging controller", "IBG-SR");
        // Mask 2046 clears only bit 0, so sessionId is taken from the arguments and the other ten
        // parameters use their declared defaults.
        this.currentLog = new MonitoringAnalytics(sessionId, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2046, null);
    }

    @Override
    public void onError(Throwable throwable) {
        // A null throwable returns before any save. Any other throwable triggers a save, even when
        // no monitoring exception is found in it.
        if (throwable == null) {
            return;
        }
        s monitoringError = this.findMonitoringException(throwable);
        if (monitoringError != null) {
            this.mutateAnalytics(new AddMonitoringErrorAction(monitoringError));
        }
        MonitoringAnalytics analytics = this.currentLog;
        if (analytics != null) {
            MonitoringAnalytics snapshot = MonitoringAnalytics.copy$default(analytics, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2047, null);
            if (snapshot != null) {
                this.dataStore.save(snapshot);
            }
        }
    }

    @Override
    public void onLogResult(LogEntry logEntry, int n) {
        Intrinsics.checkNotNullParameter(logEntry, "log");
        if (!this.isFlagTracked(n)) {
            return;
        }
        this.trackLog(logEntry);
        // As in onOperationResult, IncrementDroppedLogsAction runs only for code 130, while
        // trackLog runs for every tracked code.
        this.applyIfFlagEnabled(n, IncrementDroppedLogsAction.INSTANCE);
        MonitoringAnalytics analytics = this.currentLog;
        if (analytics != null) {
            MonitoringAnalytics snapshot = MonitoringAnalytics.copy$default(analytics, null, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, null, 2047, null);
            if (snapshot != null) {
                this.dataStore.save(snapshot);
            }
        }
    }

    @Override
    public void shutdown() {
        ReplayLogger.log("[Monitoring] Shutting down logging controller", "IBG-SR");
        // After this, every event is ignored until init is called again.
        this.currentLog = null;
    }
}
