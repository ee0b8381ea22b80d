/*
 * Persists session replay log entries, either directly through store or later through enqueue,
 * which wraps the entry in a StoreLogTask on the "SR-ordered-exec" queue. Both paths end in
 * writeLog. writeLog asks the controller for an index for the entry, reports that index to the
 * monitor, and writes only when the index equals 32. The count returned by the directory write
 * goes back to the controller. Failures are passed to the monitor and give false.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LogStorage implements LogWriter {

    public final TaskExecutor executor;
    public final SessionReplayDirectory directory;
    public final LogController controller;
    public final LogMonitor monitor;

    public LogStorage(TaskExecutor executor, SessionReplayDirectory filesDirectory, LogController loggingController, LogMonitor loggingMonitor) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        Intrinsics.checkNotNullParameter(filesDirectory, "filesDirectory");
        Intrinsics.checkNotNullParameter(loggingController, "loggingController");
        Intrinsics.checkNotNullParameter(loggingMonitor, "loggingMonitor");
        this.executor = executor;
        this.directory = filesDirectory;
        this.controller = loggingController;
        this.monitor = loggingMonitor;
    }

    /**
     * Static entry point that StoreLogTask uses to reach writeLog.
     */
    public static final boolean storeLog(LogStorage storage, LogEntry log) {
        return storage.writeLog(log);
    }

    @Override
    public void enqueue(LogEntry log) {
        Intrinsics.checkNotNullParameter(log, "log");
        // The task gets the tag "IBG-SR" and a failure message so it can report its own
        // exceptions.
        this.executor.execute("SR-ordered-exec", new StoreLogTask(this.executor, "IBG-SR", "Failure while storing log", this, log));
    }

    @Override
    public boolean store(LogEntry log) {
        Intrinsics.checkNotNullParameter(log, "log");
        return this.writeLog(log);
    }

    public final boolean writeLog(LogEntry log) {
        final Integer logIndex = this.controller.getLogIndex(log);
        // The monitor is told about every entry, including entries that are not written.
        this.monitor.onLogStored(log, logIndex.intValue());
        Integer num = logIndex;
        // Any index other than 32 becomes null, which skips the write and returns false.
        if (num.intValue() != 32) {
            num = null;
        }
        boolean stored = false;
        if (num != null) {
            num.intValue();
            Object result;
            try {
                LogWriteOperation operation = new LogWriteOperation(log);
                // The submitted operation's count is read through get(); a null count leaves
                // stored false and the controller is not notified.
                Number count = (Integer) this.directory.submit(operation).get();
                if (count != null) {
                    // Only a non-null count is passed back to the controller.
                    this.controller.onLogAdded(count.intValue());
                    count.intValue();
                    stored = true;
                }
                result = Outcome.of(stored);
            } catch (Throwable e) {
                result = Outcome.of(FailureFactory.createFailure(e));
            }
            Throwable error = Outcome.exceptionOrNull(result);
            if (error != null) {
                this.monitor.onStoreError(error);
            }
            // On failure the default FALSE is returned, with "Error while storing log in SR" and
            // "IBG-SR" passed as the message and tag.
            return (Boolean) ResultUtils.resultOrDefault$default(result, Boolean.FALSE, "Error while storing log in SR", false, "IBG-SR", 4, null);
        }
        return false;
    }
}
