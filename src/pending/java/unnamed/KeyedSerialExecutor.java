/*
 * Wraps an ExecutorService so that tasks sharing a string key run one at a time in submission
 * order, while different keys can run in parallel on the delegate. executeKeyed keeps a map from
 * key to a FIFO of waiting tasks; each task is wrapped in a KeyedTask that, on finishing, starts
 * the next waiting task of its key or drops the key once its queue is empty. The plain
 * ExecutorService methods go straight to the delegate.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class KeyedSerialExecutor implements TaskExecutor, ExecutorService {
    public final ExecutorService delegate;
    /**
     * Maps each key to a LinkedList of waiting KeyedTask wrappers; a key stays present from its
     * first task's start until a finishing task finds the queue empty. executeKeyed and
     * KeyedTask.run touch it under the lock.
     */
    public volatile LinkedHashMap keyedQueues;

    public KeyedSerialExecutor(ExecutorService executorService) {
        Intrinsics.checkNotNullParameter(executorService, "delegate");
        this.delegate = executorService;
        this.keyedQueues = new LinkedHashMap();
    }

    public static final ExecutorService getDelegate(KeyedSerialExecutor keyedSerialExecutor) {
        return keyedSerialExecutor.delegate;
    }

    public final LinkedHashMap getKeyedQueues() {
        return this.keyedQueues;
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, unit);
    }

    // Tasks with the same key run one after another: the first one of a key is
    // executed directly, later ones wait in that key's queue.
    public final void executeKeyed(String key, Runnable command) {
        KeyedTask keyedTask;
        boolean isNewQueue;
        // The lock is an interned string literal, so all instances and KeyedTask.run share one
        // monitor; checking the map and enqueueing must be atomic against a finishing task
        // removing the key.
        synchronized ("OrderedExecutor") {
            Queue queue = (Queue) this.keyedQueues.get(key);
            isNewQueue = queue == null;
            if (isNewQueue) {
                this.keyedQueues.put(key, new LinkedList());
                queue = (Queue) this.keyedQueues.get(key);
            }
            keyedTask = new KeyedTask(key, command, queue);
            // An existing queue means another task of this key is running or waiting, so the new
            // one is appended and started later by a finishing KeyedTask.
            if (!isNewQueue) {
                LinkedList linkedList = (LinkedList) queue;
                if (linkedList != null) {
                    if (this.keyedQueues.get(key) == null) {
                        this.keyedQueues.put(key, linkedList);
                        execute(keyedTask);
                    } else {
                        linkedList.offerLast(keyedTask);
                    }
                }
            }
            Unit unit = Unit.INSTANCE;
        }
        // The first task of a key starts outside the lock; its queue is already registered, so
        // later arrivals wait behind it. Example: A, B, C under key x: A runs, B and C wait, A's
        // completion starts B, B's starts C.
        if (isNewQueue) {
            execute(keyedTask);
        }
    }

    @Override
    public Future submitKeyed(String key, Callable task) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(task, "callable");
        FutureTask futureTask = new FutureTask(task);
        executeKeyed(key, futureTask);
        return futureTask;
    }

    @Override
    public void execute(Runnable command) {
        this.delegate.execute(command);
    }

    @Override
    public List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override
    public Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override
    public boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override
    public void shutdown() {
        this.delegate.shutdown();
    }

    @Override
    public List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    /**
     * Like the other submit and invoke methods, this bypasses the key queues, so such tasks are
     * not ordered with keyed ones.
     */
    @Override
    public Future submit(Runnable task) {
        return this.delegate.submit(task);
    }

    @Override
    public void executeKeyedRunnable(String key, Runnable runnable) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        executeKeyed(key, runnable);
    }

    @Override
    public List invokeAll(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, j, timeUnit);
    }

    @Override
    public Object invokeAny(Collection collection, long j, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, j, timeUnit);
    }

    @Override
    public Future submit(Runnable task, Object result) {
        return this.delegate.submit(task, result);
    }

    @Override
    public Future submit(Callable task) {
        return this.delegate.submit(task);
    }

    /**
     * Knows its key and the queue it was created with; all tasks of a key share that one queue
     * object while the key stays registered.
     */
    public final class KeyedTask implements Runnable {
        public final String key;
        public final Queue queue;
        public final Runnable task;

        public KeyedTask(String str, Runnable runnable, Queue queue) {
            Intrinsics.checkNotNullParameter(str, "key");
            Intrinsics.checkNotNullParameter(runnable, "runnable");
            this.key = str;
            this.task = runnable;
            this.queue = queue;
        }

        @Override
        public void run() {
            Runnable runnable = null;
            try {
                task.run();
            } finally {
                // Running in finally means the next task still starts, or the key is released,
                // even when the wrapped task throws; otherwise the key would stay blocked.
                KeyedSerialExecutor outer = KeyedSerialExecutor.this;
                synchronized ("OrderedExecutor") {
                    Collection pending = this.queue;
                    // An empty queue means nothing waits, so the key is removed and the next
                    // executeKeyed call for it starts a fresh queue and runs at once.
                    if (pending != null && pending.isEmpty()) {
                        outer.getKeyedQueues().remove(this.key);
                    } else {
                        Queue remaining = this.queue;
                        if (remaining != null) {
                            runnable = (Runnable) remaining.poll();
                        }
                    }
                    // The polled task is itself a KeyedTask holding the same queue, so its own
                    // completion continues the chain.
                    if (runnable != null) {
                        KeyedSerialExecutor.getDelegate(outer).execute(runnable);
                        Unit unit = Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
