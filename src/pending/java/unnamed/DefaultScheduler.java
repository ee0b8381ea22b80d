/*
 * Schedules events off the caller's thread. accept hands the work to the executor, which runs
 * scheduleEvent. That method looks up the backend by the report state's backend name and lets that
 * backend decorate the event. Inside the dispatcher's critical section it then stores the result
 * through the writer and calls eventStore.onStateChanged with 1. The callback is given null on
 * success, or the error otherwise.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public class DefaultScheduler
        implements EventAction {
    /**
     * The logger is named after EventTransportRuntime, not after this class.
     */
    public static final Logger logger = Logger.getLogger(EventTransportRuntime.class.getName());
    public final Executor executor;
    public final BackendDirectory backends;
    public final ReportWorkScheduler eventStore;
    public final RecordStore writer;
    public final CriticalSectionGuard dispatcher;

    public DefaultScheduler(Executor executor, BackendDirectory backends, ReportWorkScheduler eventStore, RecordStore writer, CriticalSectionGuard dispatcher) {
        this.executor = executor;
        this.backends = backends;
        this.eventStore = eventStore;
        this.writer = writer;
        this.dispatcher = dispatcher;
    }

    @Override
    public void accept(final ReportState reportState, final ReportData event, final ErrorCallback callback) {
        // Returns at once. Errors reach the caller only through the callback, on the executor's
        // thread.
        executor.execute(() -> scheduleEvent(reportState, callback, event));
    }

    public final Object storeEvent(ReportState reportState, EventPayload event) {
        // The record is written before eventStore is told about the state with 1. The null return
        // only satisfies the value-returning block passed to runCriticalSection.
        writer.getOrInsert(reportState, event);
        eventStore.onStateChanged(reportState, 1);
        return null;
    }

    public final void scheduleEvent(final ReportState reportState, final ErrorCallback callback, ReportData event) {
        try {
            EventBackend backend = backends.get(reportState.getBackendName());
            // An unregistered backend name is reported as an IllegalArgumentException to the
            // callback rather than thrown.
            if (backend == null) {
                String reason = String.format("Transport backend '%s' is not registered", reportState.getBackendName());
                logger.warning(reason);
                callback.onScheduled(new IllegalArgumentException(reason));
            } else {
                EventPayload encodedEvent = backend.decorate(event);
                dispatcher.runCriticalSection(() -> storeEvent(reportState, encodedEvent));
                callback.onScheduled(null);
            }
        } catch (Exception ex) {
            // Any exception thrown in the try block, from the lookup, decorate or the critical
            // section, is logged and passed to the callback.
            logger.warning("Error scheduling event " + ex.getMessage());
            callback.onScheduled(ex);
        }
    }
}
