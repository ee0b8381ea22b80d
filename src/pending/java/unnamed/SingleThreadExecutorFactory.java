/*
 * Builds executors that run tasks one at a time on at most one thread and queue the rest without
 * bound. The returned service hides the underlying ThreadPoolExecutor, so callers cannot resize
 * the pool.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SingleThreadExecutorFactory implements ExecutorFactory {
    public static final ExecutorService newSingleThreadExecutor(int flags, ThreadFactory threadFactory, int threadCount) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
        // Without this the single core thread would never exit. With it, the thread ends after 60
        // idle seconds and a new one starts for the next task.
        executor.allowCoreThreadTimeOut(true);
        return Executors.unconfigurableExecutorService(executor);
    }

    @Override
    public final ExecutorService createExecutor(ThreadFactory threadFactory, int threadCount) {
        return newSingleThreadExecutor(1, threadFactory, 1);
    }

    public SingleThreadExecutorFactory(ExecutorOptions options) {
    }
}
