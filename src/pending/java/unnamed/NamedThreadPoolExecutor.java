/*
 * Runs tasks on a named pool and lets a caller wait for a result: submitAndGet submits the task
 * wrapped in runSafely and blocks on the returned future.
 */
package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Thread pool identified by a name whose tasks can be run and awaited through {@link #submitAndGet}.
 */
public class NamedThreadPoolExecutor extends BaseThreadPoolExecutor {

    public NamedThreadPoolExecutor(String identifier) {
        // By default, idle threads are kept for 60 seconds and the work queue is an unbounded
        // LinkedBlockingQueue.
        this(identifier, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), new NamedThreadFactory(identifier, 10));
    }

    public NamedThreadPoolExecutor(String identifier, long keepAliveTime, TimeUnit unit,
            BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(identifier, keepAliveTime, unit, workQueue, threadFactory);
    }

    /**
     * Returns null for a null task or when any Throwable is thrown; the Throwable goes to
     * ErrorReporter, and an OutOfMemoryError also goes to reportOutOfMemory.
     */
    public static final <T> T runSafely(ResultTask<? extends T> task) {
        T t = null;
        try {
            if (task != null) {
                t = task.run();
            }
            return t;
        } catch (Throwable th) {
            ErrorReporter.report(th, null, 2, null);
            if (th instanceof OutOfMemoryError) {
                ErrorReporter.reportOutOfMemory((OutOfMemoryError) th);
                return null;
            }
            return null;
        }
    }

    /**
     * Blocks until the task ends. A null result can mean the task returned null, failed, or the
     * wait was interrupted.
     */
    public <T> T submitAndGet(ResultTask<T> block) {
        T t = null;
        try {
            t = submit(() -> runSafely(block)).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e2) {
            e2.printStackTrace();
        } catch (OutOfMemoryError unused) {
        }
        return t;
    }

}
