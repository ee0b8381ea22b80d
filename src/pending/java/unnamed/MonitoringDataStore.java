/*
 * Stores session-replay monitoring analytics by running chains of file operations against an
 * OperationsDirectory. Every public method hands its work to the executor under the task name
 * sr-monitoring-store-exec, and static helpers do the actual work inside those tasks. initialize
 * must have run before other calls, because each operation reads operationsDirectory. startSpan,
 * endSpan and shutdown replace that directory with a new one built from the factory, with or
 * without a span id. Logs pass through the throttler with a 3000 ms window, and logConsumer then
 * queues a flush that writes them as JSON.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.concurrent.Future;

public final class MonitoringDataStore implements DataStore<SRAnalytics, OperationsDirectory> {

    /**
     * This is the target of every operation chain. It is null until initialize's task runs, and is
     * replaced whenever a span starts or ends or the store shuts down.
     */
    public OperationsDirectory operationsDirectory;
    /**
     * The throttler calls this with a log. It does not write anything itself but queues flushData
     * as a new executor task.
     */
    public final ValueConsumer logConsumer;
    public final TaskExecutor executor;
    public final TimedEventListener throttler;
    public final OperationsDirectory.Factory opsDirectoryFactory;

    public MonitoringDataStore(TaskExecutor executor, TimedEventListener throttler, OperationsDirectory.Factory opsDirectoryFactory) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(throttler, "throttler");
        Intrinsics.checkNotNullParameter(opsDirectoryFactory, "opsDirectoryFactory");

        this.executor = executor;
        this.throttler = throttler;
        this.opsDirectoryFactory = opsDirectoryFactory;
        // This is assigned in the constructor because the lambda must capture this instance.
        logConsumer = data -> MonitoringDataStore.scheduleFlush(this, (SRAnalytics) data);
    }

    /**
     * Cleans and then resets the current directory. It then clears the span id before building a
     * fresh directory, so later writes land in a directory with no span. It always returns true.
     */
    public static final Boolean shutdownStore(MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        DebugLog.log("[Monitoring] Shutting down data store", "IBG-SR");
        (new OperationChain(new CleanOperation()))
                .then(new ResetOperation())
                .execute(this$0.operationsDirectory);
        this$0.opsDirectoryFactory.withSpanId(null);
        this$0.operationsDirectory = this$0.opsDirectoryFactory.build();
        return true;
    }

    /**
     * Runs CleanOperation followed by ListExtractor on the current directory without replacing it.
     * The chain's result is discarded and the method returns true.
     */
    public static final Boolean cleanseStore(MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DebugLog.log("[Monitoring] Cleansing data store", "IBG-SR");
        (new OperationChain(new CleanOperation()))
                .then(new ListExtractor())
                .execute(this$0.operationsDirectory);
        return true;
    }

    public static final Boolean initializeStore(MonitoringDataStore this$0, OperationsDirectory $operationsDirectory) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($operationsDirectory, "$operationsDirectory");

        DebugLog.log("[Monitoring] Initializing data store", "IBG-SR");
        this$0.operationsDirectory = $operationsDirectory;
        return true;
    }

    @Override
    public Future initialize(OperationsDirectory operationsDirectory) {
        Intrinsics.checkNotNullParameter(operationsDirectory, "operationsDirectory");
        // Because this returns a Future, a caller can wait until operationsDirectory is set before
        // relying on other methods.
        return executor.submit("sr-monitoring-store-exec", () -> initializeStore(this, operationsDirectory));
    }

    @Override
    public Future shutdown() {
        return executor.submit("sr-monitoring-store-exec", () -> shutdownStore(this));
    }

    @Override
    public Future cleanseStore() {
        return executor.submit("sr-monitoring-store-exec", () -> cleanseStore(this));
    }

    @Override
    public void addLog(SRAnalytics log) {
        Intrinsics.checkNotNullParameter(log, "log");
        executor.execute("sr-monitoring-store-exec", () -> {
            throttleLog(this, log);
        });
    }

    public static final void throttleLog(MonitoringDataStore this$0, SRAnalytics $log) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($log, "$log");
        // The throttler receives the consumer, the log and a 3000 ms window. Only what it passes
        // on reaches logConsumer and is written.
        this$0.throttler.onEvent(this$0.logConsumer, $log, 3000L);
    }

    @Override
    public void startSpan(String spanId) {
        Intrinsics.checkNotNullParameter(spanId, "spanId");
        executor.execute("sr-monitoring-store-exec", () -> {
            startSpan(spanId, this);
        });
    }

    /**
     * Sets the new span id on the factory and builds a directory for it. It then creates a new
     * file there through CreateNewFileAction, with StartSpanCallback attached to the chain.
     */
    public static final void startSpan(String spanId, MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(spanId, "$spanId");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        DebugLog.log("[Monitoring] Data store is starting a new span " + spanId + '.', "IBG-SR");
        this$0.opsDirectoryFactory.withSpanId(spanId);
        this$0.operationsDirectory = this$0.opsDirectoryFactory.build();

        (new OperationChain(new CreateNewFileAction(new Serializer())))
                .withCallback(new StartSpanCallback())
                .execute(this$0.operationsDirectory);
    }

    @Override
    public void endSpan() {
        executor.execute("sr-monitoring-store-exec", () -> {
            endSpan(this);
        });
    }

    /**
     * Only rebuilds the directory without a span id. No files are written or cleaned here.
     */
    public static final void endSpan(MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        DebugLog.log("[Monitoring] Data store's running span is being ended.", "IBG-SR");
        this$0.opsDirectoryFactory.withSpanId(null);
        this$0.operationsDirectory = this$0.opsDirectoryFactory.build();
    }

    @Override
    public Future retrieveMultiSpans(LogAggregator aggregator, SpansSelector spansSelector) {
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(spansSelector, "spansSelector");

        return executor.submit("sr-monitoring-store-exec", () -> {
            return retrieveMultiSpans(aggregator, spansSelector, this);
        });
    }

    /**
     * Reads span data through MultiSpansRetriever using the given aggregator, then applies the
     * selector. A null chain result becomes an empty list, so the Future never yields null.
     */
    public static final List retrieveMultiSpans(LogAggregator $aggregator, SpansSelector $spansSelector, MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter($aggregator, "$aggregator");
        Intrinsics.checkNotNullParameter($spansSelector, "$spansSelector");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        DebugLog.log("[Monitoring] Retrieving multi spans data from data store", "IBG-SR");
        List files = (new OperationChain(new MultiSpansRetriever(new Serializer(), $aggregator)))
                .then($spansSelector)
                .execute(this$0.operationsDirectory);
        return files == null ? CollectionsKt.emptyList() : files;
    }

    @Override
    public void deleteMultiSpans(SpansSelector spansSelector) {
        Intrinsics.checkNotNullParameter(spansSelector, "spansSelector");
        executor.execute("sr-monitoring-store-exec", () -> {
            deleteMultiSpans(spansSelector, this);
        });
    }

    /**
     * Runs CleanOperation scoped by the selector. Because this returns no Future, callers cannot
     * tell when deletion has finished.
     */
    public static final void deleteMultiSpans(SpansSelector $spansSelector, MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter($spansSelector, "$spansSelector");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        DebugLog.log("[Monitoring] Deleting multi spans data from data store", "IBG-SR");
        (new OperationChain(new CleanOperation()))
                .then($spansSelector).execute(this$0.operationsDirectory);
    }

    /**
     * Serializes the data to a JSON file in whatever directory is current when the task runs. The
     * chain's callback is a SessionIdOperation holding the data's session id.
     */
    public static final void flushData(SRAnalytics $data, MonitoringDataStore this$0) {
        Intrinsics.checkNotNullParameter($data, "$data");
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        DebugLog.log("[Monitoring] Flushing monitoring data to data store", "IBG-SR");
        (new OperationChain(new JsonFileWriter(new Serializer(), $data)))
                .withCallback(new SessionIdOperation<>($data.getSessionId()))
                .execute(this$0.operationsDirectory);
    }

    /**
     * The write is queued rather than done inline, so file work runs as an executor task like
     * every other store operation.
     */
    public static final void scheduleFlush(MonitoringDataStore this$0, SRAnalytics data) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(data, "data");

        this$0.executor.execute("sr-monitoring-store-exec", () -> {
            flushData(data, this$0);
        });
    }
}
