package unnamed;

/**
 * Reports an uncaught exception to the error log, tagged with the given name.
 */
public final class UncaughtExceptionLogger implements Thread.UncaughtExceptionHandler {

    public final App owner;
    public final String threadName;

    public UncaughtExceptionLogger(App owner, final String threadName) {
        this.owner = owner;
        ArgumentChecks.checkNotNull(threadName);
        this.threadName = threadName;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable ex) {
        owner.runtime.getLogger().error().log(threadName, ex);
    }
}
