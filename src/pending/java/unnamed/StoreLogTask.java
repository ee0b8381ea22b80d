/*
 * Runnable queued by LogStorage.enqueue that stores one log entry through LogStorage.storeLog. Any
 * exception is caught, formatted with the failure message, reported as non-fatal and logged under
 * the tag, so nothing escapes run. The boolean result of the store is discarded.
 */
package unnamed;

public final class StoreLogTask implements Runnable {

    public final TaskExecutor executor;
    public final String tag;
    public final String message;
    public final LogStorage storage;
    public final LogEntry log;

    public StoreLogTask(TaskExecutor executor, String tag, String message, LogStorage storage, LogEntry log) {
        this.executor = executor;
        this.tag = tag;
        this.message = message;
        this.storage = storage;
        this.log = log;
    }

    @Override
    public final void run() {
        String logTag = this.tag;
        String failureMessage = this.message;
        Object result;
        try {
            result = Outcome.of(LogStorage.storeLog(this.storage, this.log));
        } catch (Throwable e) {
            result = Outcome.of(FailureFactory.createFailure(e));
        }
        // An error appears only when storeLog threw; a false result counts as success and is not
        // reported.
        Throwable error = Outcome.exceptionOrNull(result);
        if (error != null) {
            String errorMessage = ErrorMessages.format(failureMessage, error);
            Diagnostics.reportNonFatal(error, errorMessage);
            TaggedLog.error(logTag, errorMessage, error);
        }
        Outcome.getOrNull(result);
    }
}
