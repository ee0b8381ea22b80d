package unnamed;

import io.reactivex.Scheduler;
import java.util.concurrent.ThreadFactory;

/**
 * Schedules work on a new thread.
 */
public final class NewThreadScheduler extends Scheduler {
    private static final String RX_THREAD_PRIORITY_PROPERTY_NAME = "rx2.newthread-priority";

    public static final ThreadFactoryImpl DEFAULT_THREAD_FACTORY;

    static {
        // Priority comes from the system property, clamped to 1..10 and 5 if unset, e.g. 12
        // becomes 10.
        int priority = Math.max(Thread.MIN_PRIORITY,
                Math.min(Thread.MAX_PRIORITY, Integer.getInteger(RX_THREAD_PRIORITY_PROPERTY_NAME, Thread.NORM_PRIORITY)));

        DEFAULT_THREAD_FACTORY = new ThreadFactoryImpl("RxNewThreadScheduler", priority);
    }

    public final ThreadFactory threadFactory;

    /** Create a scheduler with default thread factory and priority. */
    public NewThreadScheduler() {
        this(DEFAULT_THREAD_FACTORY);
    }

    /**
     * Constructs a NewThreadScheduler with the given thread factory.
     * @param threadFactory thread factory to use for creating worker threads.
     */
    public NewThreadScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    public Scheduler.c b() {
        // Each call creates a new worker from the same thread factory.
        return new SingleThreadWorker(threadFactory);
    }
}
