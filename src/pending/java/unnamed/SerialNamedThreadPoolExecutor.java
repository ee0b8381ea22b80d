/*
 * Single-thread executor that wraps every task with ErrorReporter. When a task finishes and
 * nothing is queued, it tells an optional IdleListener its name. Any failure in that bookkeeping
 * is reported instead of escaping. The setters return this for chaining, and the one-argument
 * constructor goes through the mask constructor with every default turned on.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Core and maximum pool size are both 1, so tasks run one at a time in queue order.
 */
public class SerialNamedThreadPoolExecutor extends ThreadPoolExecutor {
    /**
     * Passed to the idle listener. The constructors never set it, so it stays null until setName
     * receives a non-null value.
     */
    public String name;
    public IdleListener idleListener;

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        // An exception thrown from afterExecute would end the worker thread, so errors are
        // reported here instead.
        try {
            super.afterExecute(r, t);
            // afterExecute runs on the worker thread while it still counts as active, so a count
            // of at most 1 with an empty queue means the task just finished was the last pending
            // one.
            if (getActiveCount() <= 1 && getQueue().isEmpty()) {
                IdleListener stringCallback2 = this.idleListener;
                if (stringCallback2 != null) {
                    // The listener receives the name, which stays null unless setName was called.
                    stringCallback2.accept(this.name);
                }
            }
        } catch (Throwable error) {
            ErrorReporter.report(error, null, 2, null);
            // OutOfMemoryError gets a second, dedicated report after the general one; every other
            // Throwable gets only the general report.
            if (error instanceof OutOfMemoryError) {
                ErrorReporter.onOutOfMemory((OutOfMemoryError) error);
            }
        }
    }

    @Override
    public void execute(Runnable runnable) {
        // Every task passes through ErrorReporter.wrap before it is queued.
        super.execute(ErrorReporter.wrap(runnable));
    }

    public SerialNamedThreadPoolExecutor setIdleListener(IdleListener stringCallback2) {
        // A null argument clears the listener, so later idle points notify no one.
        this.idleListener = stringCallback2;
        return this;
    }

    public SerialNamedThreadPoolExecutor setName(String str) {
        // A null name is ignored and the previous name is kept.
        if (str != null) {
            this.name = str;
        }
        return this;
    }

    // Bits of mask select defaults for the omitted arguments.
    public SerialNamedThreadPoolExecutor(String identifier, long keepAliveTime, TimeUnit timeUnit, BlockingQueue blockingQueue, ThreadFactory threadFactory, int mask, DefaultMarker marker) {
        // Bit 1 is never read. Bit 2 sets 60, bit 4 sets seconds, bit 8 sets an unbounded queue,
        // and 0x10 sets a named factory.
        this(identifier, (mask & 2) != 0 ? 60L : keepAliveTime, (mask & 4) != 0 ? TimeUnit.SECONDS : timeUnit,
                (mask & 8) != 0 ? new LinkedBlockingQueue() : blockingQueue, (mask & 0x10) != 0 ? new NamedThreadFactory(identifier, 10) : threadFactory);
    }

    /**
     * The identifier is not stored here, so the name field is not set from it; only setName writes
     * it.
     */
    public SerialNamedThreadPoolExecutor(String identifier, long keepAliveTime, TimeUnit timeUnit, BlockingQueue<Runnable> blockingQueue, ThreadFactory threadFactory) {
        // With core and maximum size both 1, the queue must hold every task that waits. The
        // keep-alive time applies only to threads above core size unless core timeout is turned
        // on, which this class never does.
        super(1, 1, keepAliveTime, timeUnit, blockingQueue, threadFactory);
    }

    /**
     * Example: new SerialNamedThreadPoolExecutor("io") ends up with a 60-second keep-alive, an
     * unbounded LinkedBlockingQueue and a NamedThreadFactory built from "io" and 10.
     */
    public SerialNamedThreadPoolExecutor(String identifier) {

        // 30 is 2|4|8|0x10, so every default applies and the null arguments are never used.
        this(identifier, 0, null, null, null, 30, null);
    }
}
