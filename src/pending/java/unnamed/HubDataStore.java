/*
 * Base class for a named log store whose storage work runs as tasks on the TaskExecutor queue
 * named by getQueueName. Each public action wraps its work in an Action3: insertLog posts it
 * without a result, and the others submit it for a Future. Each task catches any Throwable and
 * reports it through ResultUtils instead of throwing. The actual work goes through
 * executeOperation, which runs an OperationChain on the subclass's storage directory inside the
 * shared operationsDirectory field. initializeStore must complete first to set that field and
 * create storage; shutdown runs a GetOperation with the batcher, clears the store and sets the
 * field back to null.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Future;

public abstract class HubDataStore implements HubOperations {
    /**
     * Runs every posted and submitted task on the queue named by getQueueName.
     */
    public final TaskExecutor executor;
    public final ConsentCallbacks batcher;
    /**
     * Null until initializeStore attaches a directory, and set to null again by shutdown. Every
     * operation chain runs inside whatever value this field holds when the chain executes.
     */
    public OperationsDirectory operationsDirectory;

    public HubDataStore(TaskExecutor executor, ConsentCallbacks batcher) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(batcher, "batcher");
        this.executor = executor;
        this.batcher = batcher;
    }

    /**
     * Static setter that the shutdown task uses to clear the field.
     */
    public static final void setOperationsDirectory(HubDataStore store, OperationsDirectory operationsDirectory) {
        store.operationsDirectory = operationsDirectory;
    }

    /**
     * Fire-and-forget: the operation's return value is discarded, and the caller gets no Future to
     * wait on.
     */
    public final void postOperation(Action3 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        executor.execute(getQueueName(), () -> runOperation(operation));
    }

    public static final void runOperation(Action3 operation) {
        Intrinsics.checkNotNullParameter(operation, "$tmp0");
        operation.invoke();
    }

    public static final Object callOperation(Action3 operation) {
        Intrinsics.checkNotNullParameter(operation, "$tmp0");
        return operation.invoke();
    }

    /**
     * Like postOperation, but returns the executor's Future, which yields the operation's return
     * value.
     */
    public final Future submit(Action3 operation) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        return executor.submit(getQueueName(), () -> callOperation(operation));
    }

    /**
     * Runs a CleanOperation with a ListExtractor over the subclass's storage; both cleanse and
     * shutdown call it.
     */
    public final void clearStore() {
        new OperationChain(new CleanOperation()).withDirectory(getStorage()).withExtractor(new ListExtractor()).executeIn(operationsDirectory);
    }

    /**
     * Wraps the storage directory in a DirectorySelectorWrapper and scopes the run with the given
     * span selector. A null result only produces a warning and is still returned, so callers that
     * cast it, such as execute and insertLog, receive null.
     */
    public final Object executeOperation(Operation operation, SpanSelector spanSelector) {
        Intrinsics.checkNotNullParameter(operation, "operation");
        Intrinsics.checkNotNullParameter(spanSelector, "spanSelector");
        Object result = new OperationChain(operation).withDirectory(new DirectorySelectorWrapper(getStorage())).withSpanSelector(spanSelector).executeIn(operationsDirectory);
        if (result == null) {
            DebugLog.warn("Operations directory is null (shutdown) or operation exec yielded null", null, 1, null);
        }
        return result;
    }

    public abstract Directory getStorage();

    public abstract String getStoreName();

    public abstract String getQueueName();

    /**
     * The Future resolves to TRUE once the store has been cleared. If clearStore throws,
     * ResultUtils logs the error and the Future resolves to FALSE.
     */
    @Override
    public Future cleanse() {
        return submit(new Action3() {
            @Override
            public final Boolean invoke() {
                Object result;
                HubDataStore hubDataStore = HubDataStore.this;
                try {
                    Result.Companion companion = Result.Companion;
                    DebugLog.debug("[Hub] Cleansing " + hubDataStore.getStoreName() + " data store", null, 1, null);
                    hubDataStore.clearStore();
                    result = Result.b(Boolean.TRUE);
                } catch (Throwable error) {
                    Result.Companion companion = Result.Companion;
                    result = Result.b(Failure.createFailure(error));
                }
                return (Boolean) ResultUtils.getOrDefault(result, Boolean.FALSE, "[Hub] Error while cleansing " + HubDataStore.this.getStoreName() + " data store.", false, null, 12, null);
            }
        });
    }

    public final ConsentCallbacks getBatcher() {
        return this.batcher;
    }

    /**
     * The cast to Log2 happens on the caller's thread, so an object of any other type throws
     * ClassCastException before anything is queued.
     */
    @Override
    public void insert(Object obj) {
        insertLog((Log2) obj);
    }

    /**
     * Writes the log through a BatchedFileStore operation bound to the batcher. No Future is
     * returned, so a failure is only logged.
     */
    public void insertLog(final Log2 log) {
        Intrinsics.checkNotNullParameter(log, "log");
        postOperation(new Action3() {
            @Override
            public Object invoke() {
                performInsert();
                return Unit.INSTANCE;
            }

            public final void performInsert() {
                Object result;
                HubDataStore hubDataStore = HubDataStore.this;
                Log2 entry = log;
                try {
                    Result.Companion companion = Result.Companion;
                    DebugLog.debug("[Hub] Inserting log in " + hubDataStore.getStoreName() + " data store", null, 1, null);
                    result = Result.b((Unit) hubDataStore.executeOperation(new BatchedFileStore(entry, hubDataStore.getBatcher()), new Selector()));
                } catch (Throwable error) {
                    Result.Companion companion = Result.Companion;
                    result = Result.b(Failure.createFailure(error));
                }
                ResultUtils.logFailure(result, "[Hub] Error while store log in " + HubDataStore.this.getStoreName() + " data store.", false, null, 6, null);
            }
        });
    }

    /**
     * The argument is cast to OperationsDirectory, so a NonEmptyFile of another type throws
     * ClassCastException here, before any task is submitted.
     */
    @Override
    public Future initialize(final NonEmptyFile nonEmptyFile) {
        return initializeStore((OperationsDirectory) nonEmptyFile);
    }

    /**
     * The Future resolves to TRUE after the directory is attached and storage is created, and to
     * FALSE if either step throws.
     */
    public Future initializeStore(final OperationsDirectory operationsDirectory) {
        Intrinsics.checkNotNullParameter(operationsDirectory, "operationsDirectory");
        return submit(new Action3() {
            @Override
            public final Boolean invoke() {
                Object result;
                HubDataStore hubDataStore = HubDataStore.this;
                OperationsDirectory directory = operationsDirectory;
                try {
                    Result.Companion companion = Result.Companion;
                    DebugLog.debug("[Hub] " + hubDataStore.getStoreName() + " data store is being initialized with ops dir " + directory, null, 1, null);
                    hubDataStore.attachOperationsDirectory(directory);
                    result = Result.b(Boolean.TRUE);
                } catch (Throwable error) {
                    Result.Companion companion = Result.Companion;
                    result = Result.b(Failure.createFailure(error));
                }
                return (Boolean) ResultUtils.getOrDefault(result, Boolean.FALSE, "[Hub] Error while initializing " + HubDataStore.this.getStoreName() + " data store.", false, null, 12, null);
            }
        });
    }

    /**
     * The Future resolves to whatever the BatchLogReader run returns, or to null if reading
     * throws.
     */
    @Override
    public Future retrieve(final LogAggregator aggregator, final SpanSelector spanSelector) {
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(spanSelector, "spanSelector");
        return submit(new Action3() {
            @Override
            public final Object invoke() {
                Object result;
                HubDataStore hubDataStore = HubDataStore.this;
                LogAggregator logAggregator = aggregator;
                SpanSelector selector = spanSelector;
                try {
                    Result.Companion companion = Result.Companion;
                    DebugLog.debug("[Hub] Retrieving data from " + hubDataStore.getStoreName() + " data store", null, 1, null);
                    result = Result.b(hubDataStore.aggregate(logAggregator, selector));
                } catch (Throwable error) {
                    Result.Companion companion = Result.Companion;
                    result = Result.b(Failure.createFailure(error));
                }
                return ResultUtils.getOrDefault(result, null, "[Hub] Error while retrieving data from " + HubDataStore.this.getStoreName() + " data store.", false, null, 12, null);
            }
        });
    }

    /**
     * The order matters: the batcher's GetOperation and the clear both run inside the directory,
     * so the directory is set to null only after both have finished.
     */
    @Override
    public Future shutdown() {
        return submit(new Action3() {
            @Override
            public final Boolean invoke() {
                Object result;
                HubDataStore hubDataStore = HubDataStore.this;
                try {
                    Result.Companion companion = Result.Companion;
                    DebugLog.debug("[Hub] Shutting down " + hubDataStore.getStoreName() + " data store", null, 1, null);
                    hubDataStore.execute(hubDataStore.getBatcher(), new Selector());
                    hubDataStore.clearStore();
                    HubDataStore.setOperationsDirectory(hubDataStore, null);
                    result = Result.b(Boolean.TRUE);
                } catch (Throwable error) {
                    Result.Companion companion = Result.Companion;
                    result = Result.b(Failure.createFailure(error));
                }
                HubDataStore store = HubDataStore.this;
                // Clears the directory again whenever Result.e gives a non-null value for the
                // result. This way the field also ends up null when an earlier step threw and the
                // reset inside the try never ran.
                if (Result.e(result) != null) {
                    HubDataStore.setOperationsDirectory(store, null);
                }
                return (Boolean) ResultUtils.getOrDefault(result, Boolean.FALSE, "[Hub] Error while shutting down " + HubDataStore.this.getStoreName() + " data store.", false, null, 12, null);
            }
        });
    }

    /**
     * Creates the storage directory with a CreateDirectoryAction. It needs operationsDirectory to
     * be set already, which attachOperationsDirectory ensures by assigning the field first.
     */
    public void initStorage() {
        new OperationChain(new CreateDirectoryAction()).withDirectory(getStorage()).withSpanSelector(new Selector()).executeIn(operationsDirectory);
    }

    public final void attachOperationsDirectory(OperationsDirectory operationsDirectory) {
        Intrinsics.checkNotNullParameter(operationsDirectory, "operationsDirectory");
        this.operationsDirectory = operationsDirectory;
        initStorage();
    }

    /**
     * Reads the stored data through a BatchLogReader that feeds the aggregator, and returns
     * whatever the chain produces.
     */
    public final Object aggregate(LogAggregator aggregator, SpanSelector spanSelector) {
        Intrinsics.checkNotNullParameter(aggregator, "aggregator");
        Intrinsics.checkNotNullParameter(spanSelector, "spanSelector");
        return executeOperation(new BatchLogReader(aggregator), spanSelector);
    }

    /**
     * Runs a GetOperation for the given batcher. Only spanSelector is null-checked; batcher is
     * passed through unchecked.
     */
    public final Unit execute(ConsentCallbacks batcher, SpanSelector spanSelector) {
        Intrinsics.checkNotNullParameter(spanSelector, "spanSelector");
        return (Unit) executeOperation(new GetOperation(batcher), spanSelector);
    }
}
