/*
 * Adapts a java.util.concurrent Executor into an RxJava Scheduler. Direct tasks go straight to the
 * executor, using its Future for cancellation when it is an ExecutorService. A delay on an
 * executor that cannot schedule is timed on the shared single scheduler and then handed to the
 * executor. Workers queue their tasks and run them one after another by submitting themselves to
 * the executor. The interruptible flag chooses whether a disposed task can be interrupted or can
 * only be skipped.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ExecutorScheduler extends Scheduler {

    public static final Scheduler delayScheduler = Schedulers.single();

    public final Executor executor;
    public final boolean interruptible;

    public ExecutorScheduler(Executor executor, boolean interruptible) {
        this.executor = executor;
        this.interruptible = interruptible;
    }


    @Override
    public Worker createWorker() {
        return new ExecutorWorker(executor, interruptible);
    }

    @Override
    public Disposable scheduleDirect(Runnable task) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(task);

        try {
            // With an ExecutorService the task is submitted and its Future stored, so disposing
            // can cancel it through that Future.
            if (executor instanceof ExecutorService) {
                ScheduledDirectTask dt = new ScheduledDirectTask(decoratedRun);
                Future<?> f = ((ExecutorService)executor).submit(dt);
                dt.setFuture(f);
                return dt;
            }
            // Otherwise an interruptible task uses a ThreadedTask with no parent, which can
            // interrupt the running thread on dispose. The plain CancellableRunnable can only skip
            // a task that has not yet started.
            if (interruptible) {
                ExecutorWorker.ThreadedTask cr = new ExecutorWorker.ThreadedTask(decoratedRun, null);
                executor.execute(cr);
                return cr;
            }
            ExecutorWorker.CancellableRunnable cancellableRunnable = new ExecutorWorker.CancellableRunnable(decoratedRun);
            executor.execute(cancellableRunnable);
            return cancellableRunnable;
        } catch (RejectedExecutionException e) {
            RxJavaPlugins.onError(e);
            return EmptyDisposable.INSTANCE;
        }
    }

    @Override
    public Disposable scheduleDirect(Runnable task, long delay, TimeUnit unit) {
        Runnable decoratedRun = RxJavaPlugins.onSchedule(task);

        if (executor instanceof ScheduledExecutorService) {
            try {
                ScheduledDirectTask dt = new ScheduledDirectTask(decoratedRun);
                Future<?> f = ((ScheduledExecutorService)executor).schedule(dt, delay, unit);
                dt.setFuture(f);
                return dt;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        }

        // Two-step fallback: the timer on delayScheduler fires DelayedRunnable, which then submits
        // the task to the executor. ScheduledRunnable holds both handles, so one dispose cancels
        // whichever step is pending.
        ScheduledRunnable sr = new ScheduledRunnable(decoratedRun);

        Disposable d = delayScheduler.scheduleDirect(new DelayedRunnable(sr), delay, unit);

        sr.timerDisposable.replace(d);

        return sr;
    }

    @Override
    public Disposable schedulePeriodicallyDirect(Runnable task, long initialDelay, long period, TimeUnit unit) {
        if (executor instanceof ScheduledExecutorService) {
            Runnable decoratedRun = RxJavaPlugins.onSchedule(task);
            try {
                PeriodicDirectTask pt = new PeriodicDirectTask(decoratedRun);
                Future<?> f = ((ScheduledExecutorService)executor).scheduleAtFixedRate(pt, initialDelay, period, unit);
                pt.setFuture(f);
                return pt;
            } catch (RejectedExecutionException e) {
                RxJavaPlugins.onError(e);
                return EmptyDisposable.INSTANCE;
            }
        }

        // Executors without native scheduling fall back to the base Scheduler's periodic logic,
        // which builds on createWorker.
        return super.schedulePeriodicallyDirect(task, initialDelay, period, unit);
    }

    /**
     * Runs on delayScheduler when the delay ends and forwards the task to this scheduler's
     * immediate scheduleDirect. It records the resulting handle in taskDisposable.
     */
    public final class DelayedRunnable implements Runnable {



        public final ScheduledRunnable task;

        public DelayedRunnable(ScheduledRunnable task) {

            this.task = task;
        }

        @Override
        public void run() {
            ScheduledRunnable sr = task;
            Disposable d = scheduleDirect(sr);
            sr.taskDisposable.replace(d);
        }
    }

    /**
     * The referenced runnable doubles as the state: non-null means pending, null means disposed or
     * finished. Because of this, getAndSet in dispose cancels the two handles at most once.
     */
    public static final class ScheduledRunnable
            extends AtomicReference<Runnable>
            implements Runnable, Disposable {

        public final SequentialDisposable timerDisposable;
        public final SequentialDisposable taskDisposable;

        public ScheduledRunnable(Runnable runnable) {
            super(runnable);
            this.timerDisposable = new SequentialDisposable();
            this.taskDisposable = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            if (getAndSet(null) != null) {
                timerDisposable.dispose();
                taskDisposable.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }

        @Override
        public void run() {
            Runnable r = get();
            if (r != null) {
                try {
                    r.run();
                } finally {
                    // After running, the task and both handles are marked done with lazySet, so a
                    // later dispose finds null and does nothing.
                    lazySet(null);
                    timerDisposable.lazySet(DisposableHelper.DISPOSED);
                    taskDisposable.lazySet(DisposableHelper.DISPOSED);
                }
            }
        }
    }

    /**
     * Serializes its tasks: they wait in queue, and at most one drain loop, the worker itself,
     * runs them on the executor at a time. wip counts schedule calls not yet drained. Only the
     * call that raises it from 0 submits the worker.
     */
    public static final class ExecutorWorker extends Worker implements Runnable {

        public final TaskQueue<Runnable> queue;

        public final CompositeDisposable tasks;

        public final AtomicInteger wip;

        public final Executor executor;

        public final boolean delayErrors;

        public volatile boolean disposed;

        public ExecutorWorker(Executor executor, boolean delayErrors) {
            this.executor = executor;
            this.queue = new TaskQueue<>();
            this.tasks = new CompositeDisposable();
            this.wip = new AtomicInteger();
            this.delayErrors = delayErrors;
        }

        @Override
        public Disposable schedule(Runnable task) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(task);

            Disposable disposableTask;
            // delayErrors selects a ThreadedTask, which is tracked in tasks so the worker's
            // dispose interrupts it. Otherwise the task is a CancellableRunnable, which is merely
            // skipped once disposed.
            if (delayErrors) {
                disposableTask = new ThreadedTask(decoratedRun, tasks);
                tasks.add(disposableTask);
            } else {
                disposableTask = new CancellableRunnable(decoratedRun);
            }
            ((TaskQueue) queue).offer(disposableTask);
            if (wip.getAndIncrement() == 0) {
                try {
                    executor.execute(this);
                } catch (RejectedExecutionException ex) {
                    disposed = true;
                    queue.clear();
                    RxJavaPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            }

            return disposableTask;
        }

        @Override
        public Disposable schedule(Runnable task, long delay, TimeUnit unit) {
            if (delay <= 0) {
                return schedule(task);
            }
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }
            SequentialDisposable first = new SequentialDisposable();
            // mar is the handle returned to the caller. It first holds the timer through first;
            // when the timer fires, DelayedRunTask swaps in the handle of the queued task.
            // Disposing mar therefore cancels whichever stage is current.
            final SequentialDisposable mar = new SequentialDisposable(first);

            Runnable decoratedRun = RxJavaPlugins.onSchedule(task);

            DelayedTask dt = new DelayedTask(new DelayedRunTask(mar, decoratedRun), tasks);

            tasks.add(dt);


            Executor executor = this.executor;
            if (executor instanceof ScheduledExecutorService) {
                try {
                    Future<?> f = ((ScheduledExecutorService)executor).schedule((Callable)dt, delay, unit);
                    dt.setFuture(f);
                } catch (RejectedExecutionException ex) {
                    disposed = true;
                    RxJavaPlugins.onError(ex);
                    return EmptyDisposable.INSTANCE;
                }
            } else {
                // Without a scheduled executor the timer runs on delayScheduler, and its
                // Disposable is wrapped so dt can hold it as its future.
                Disposable d = delayScheduler.scheduleDirect(dt, delay, unit);
                dt.setFuture(new DisposableWrapper(d));
            }

            first.replace(dt);

            return mar;
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                tasks.dispose();
                // If wip was 0, no drain is active, so the queue is cleared here. A running drain
                // instead sees disposed and clears the queue itself.
                if (wip.getAndIncrement() == 0) {
                    queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        @Override
        public void run() {

            TaskQueue<Runnable> q = queue;

            int missed = 1;
            for (;;) {
                if (disposed) {
                    q.clear();
                    return;
                }

                for (;;) {
                    Runnable local = q.poll();
                    if (local == null) {
                        break;
                    }
                    local.run();

                    if (disposed) {
                        q.clear();
                        return;
                    }
                }
                if (disposed) {
                    q.clear();
                    return;
                }
                // Subtracts the schedule calls handled in this pass. For example, one schedule
                // starts the drain at wip 1 and two more arrive during it, making 3. The pass
                // leaves 2, so the loop repeats, and the next pass reaches 0 and exits.
                missed = wip.addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Runs when the delay ends and queues the real task through the worker's immediate
         * schedule. The content of the caller's handle is replaced with that task's handle.
         */
        public final class DelayedRunTask implements Runnable {


            public final SequentialDisposable parentDisposable;
            public final Runnable decoratedTask;

            public DelayedRunTask(SequentialDisposable parentDisposable, Runnable decoratedTask) {

                this.parentDisposable = parentDisposable;
                this.decoratedTask = decoratedTask;
            }

            @Override
            public void run() {
                parentDisposable.replace(schedule(decoratedTask));
            }
        }

        /**
         * A true flag means disposed or already run. dispose does not stop a task that is already
         * in progress.
         */
        public static final class CancellableRunnable extends AtomicBoolean implements Runnable, Disposable {

            public final Runnable task;

            public CancellableRunnable(Runnable task) {
                this.task = task;
            }

            @Override
            public void dispose() {
                lazySet(true);
            }

            @Override
            public boolean isDisposed() {
                return get();
            }

            @Override
            public void run() {
                if (get()) {
                    return;
                }

                try {
                    task.run();
                } finally {
                    lazySet(true);
                }
            }
        }


        /**
         * On a normal run the state moves NEW, RUNNING, FINISHING. dispose moves NEW straight to
         * INTERRUPTED, so the task never runs, or moves RUNNING through INTERRUPTING to
         * INTERRUPTED after interrupting the thread. Any state from FINISHING up counts as
         * disposed, and the parent, if present, is notified once.
         */
        public static final class ThreadedTask extends AtomicInteger implements Runnable, Disposable {

            private static final int NEW = 0;
            private static final int RUNNING = 1;
            private static final int FINISHING = 2;
            private static final int INTERRUPTING = 3;
            private static final int INTERRUPTED = 4;

            public volatile Thread thread;

            public final Runnable task;
            public final DisposalPolicy parent;

            public ThreadedTask(Runnable task, DisposalPolicy parent) {
                this.task = task;
                this.parent = parent;
            }

            public void notifyParent() {
                DisposalPolicy p = parent;
                if (p != null) {
                    p.isCancelled(this);
                }
            }

            @Override
            public void dispose() {
                for (;;) {
                    int state = get();
                    // Finished or already disposed tasks are left alone. A failed compareAndSet
                    // means the state changed concurrently, so the loop rereads it.
                    if (state >= FINISHING) {
                        break;
                    }
                    if (state == NEW) {
                        if (compareAndSet(NEW, INTERRUPTED)) {
                            notifyParent();
                            return;
                        }
                    } else if (compareAndSet(RUNNING, INTERRUPTING)) {
                        Thread t = thread;
                        if (t != null) {
                            t.interrupt();
                            thread = null;
                        }
                        set(INTERRUPTED);
                        notifyParent();
                        return;
                    }
                }
            }

            @Override
            public boolean isDisposed() {
                return get() >= FINISHING;
            }

            @Override
            public void run() {

                if (get() != NEW) {
                    return;
                }

                // The thread is published before the switch to RUNNING, so a dispose that sees
                // RUNNING can find the thread to interrupt.
                thread = Thread.currentThread();
                if (compareAndSet(NEW, RUNNING)) {
                    try {
                        task.run();
                    } finally {
                        thread = null;
                        // Failing here means dispose moved the task to INTERRUPTING. Waiting lets
                        // its interrupt land before the flag is cleared, so the interrupt does not
                        // carry over to whatever the thread runs next.
                        if (!compareAndSet(RUNNING, FINISHING)) {
                            // Interrupting thread is busy
                            while (get() == INTERRUPTING) {
                                Thread.yield();
                            }
                            // clear interruption
                            Thread.interrupted();
                        } else {
                            notifyParent();
                        }
                    }

                } else {
                    thread = null;
                }
            }
        }
    }
}
