/*
 * Helpers for background work on Android. They cover a thread factory whose threads set their own
 * process priority, and a single-worker pool built on that factory. There is also a blocking get
 * with a millisecond timeout. executeAndPost runs a Callable on an executor and posts the result
 * back through a Handler that it creates at the moment it is called.
 */
package unnamed;

import android.os.Handler;
import android.os.Process;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ExecutorUtils {

    public static class NamedThreadFactory implements ThreadFactory {
        public String mName;
        public int mPriority;

        public static class PriorityThread extends Thread {
            public final int mPriority;

            public PriorityThread(Runnable runnable, String str, int i) {
                super(runnable, str);
                this.mPriority = i;
            }

            @Override // java.lang.Thread, java.lang.Runnable
            public void run() {
                // Process.setThreadPriority applies to the calling thread, so it has to run here,
                // inside the new thread, rather than in the factory.
                Process.setThreadPriority(this.mPriority);
                super.run();
            }
        }

        public NamedThreadFactory(String str, int i) {
            this.mName = str;
            this.mPriority = i;
        }

        @Override // java.util.concurrent.ThreadFactory
        public Thread newThread(Runnable runnable) {
            // Every thread made by one factory gets the same name.
            return new PriorityThread(runnable, this.mName, this.mPriority);
        }
    }

    public static <T> T getWithTimeout(ExecutorService executorService, Callable<T> callable, int i) throws InterruptedException {
        Future<T> futureSubmit = executorService.submit(callable);
        try {
            // A failure inside the callable comes back wrapped in RuntimeException, and a timeout
            // is reported as InterruptedException with the message timeout. Callers therefore see
            // one checked exception type for both interruption and expiry.
            return futureSubmit.get(i, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e2) {
            throw e2;
        } catch (TimeoutException e3) {
            throw new InterruptedException("timeout");
        }
    }

    public static ThreadPoolExecutor newThreadPool(String str, int i, int i2) {
        NamedThreadFactory namedThreadFactory = new NamedThreadFactory(str, i);
        // Zero core threads, a maximum of one and an unbounded queue mean at most one worker, so
        // tasks run one after another. Example: newThreadPool(name, prio, 5000) keeps its thread
        // alive through 5 s of idleness.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, i2, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), namedThreadFactory);
        // allowCoreThreadTimeOut throws IllegalArgumentException unless the keep-alive i2 is above
        // zero.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static <T> void executeAndPost(Executor executor, Callable<T> callable, ResultCallback<T> resultCallback) {
        executor.execute(new CallbackTask<>(Handlers.create(), callable, resultCallback));
    }

    public static class CallbackTask<T> implements Runnable {
        public Callable<T> callable;
        public ResultCallback<T> callback;
        public Handler handler;

        public CallbackTask(Handler handler, Callable<T> callable, ResultCallback<T> resultCallback) {
            this.callable = callable;
            this.callback = resultCallback;
            this.handler = handler;
        }

        @Override // java.lang.Runnable
        public void run() {
            T tCall = null;
            try {
                tCall = this.callable.call();
            } catch (Exception unused) {
                // a failed call is reported to the callback as null
            }
            final ResultCallback<T> resultCallback = this.callback;
            // Copied into final locals so the anonymous Runnable can capture them.
            final T result = tCall;
            this.handler.post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    resultCallback.accept(result);
                }
            });
        }
    }
}
