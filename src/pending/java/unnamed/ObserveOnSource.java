/*
 * Subscribes to a source and hands each item, error and completion to the downstream observer on a
 * worker of the given scheduler. With an ImmediateScheduler, the source is subscribed directly
 * instead. ObserveOnObserver queues items in its own SpscArrayQueue or in the upstream's fused
 * queue, and uses its atomic counter as a work-in-progress count so that at most one drain runs at
 * a time. delayError decides whether an error waits for queued items. A downstream that fuses
 * polls the queue itself, and onNext(null) then only signals that items are ready.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivexport.internal.disposables.DisposableHelper;

/**
 * Re-emits the signals of the upstream source on a worker of the given {@link Scheduler}.
 */
public final class ObserveOnSource extends UnaryCallWrapper {

    public final Scheduler scheduler;
    public final boolean delayError;
    public final int bufferSize;

    public ObserveOnSource(Observable source, Scheduler scheduler, boolean delayError, int bufferSize) {
        super(source);
        this.scheduler = scheduler;
        this.delayError = delayError;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(ObservableObserver observer) {
        // No worker and no queue are used here, so signals reach the observer on whichever thread
        // the source emits them.
        if (scheduler instanceof ImmediateScheduler) {
            source.subscribe(observer);
        } else {
            Scheduler.Worker worker = scheduler.createWorker();

            source.subscribe(new ObserveOnObserver(observer, worker, delayError, bufferSize));
        }
    }

    /**
     * The inherited counter holds pending schedule requests: 0 means no drain is scheduled or
     * running.
     */
    public static final class ObserveOnObserver extends AtomicCounter implements ObservableObserver, Runnable {

        public final ObservableObserver downstream;

        public final Scheduler.Worker worker;

        public final boolean delayError;

        public final int bufferSize;

        /**
         * Either this observer's own queue or the upstream's fused queue; null until onSubscribe.
         */
        public Queue2 queue;

        /**
         * Set by dispose and by every terminal path, and checked by both drain loops to stop.
         */
        public volatile boolean cancelled;

        /**
         * 0 for the private queue; 1 or 2 when the upstream granted that fusion mode.
         */
        public int sourceMode;

        public Disposable3 upstreamDisposable;

        public volatile boolean done;

        /**
         * Written before done, so a drain that reads done as true also sees this value.
         */
        public Throwable error;

        /**
         * Set when the downstream fuses; run then uses drainFused instead of drainNormal.
         */
        public boolean outputFused;

        public ObserveOnObserver(ObservableObserver downstream, Scheduler.Worker worker, boolean delayError, int bufferSize) {
            this.downstream = downstream;
            this.worker = worker;
            this.delayError = delayError;
            this.bufferSize = bufferSize;
        }

        @Override
        public void onSubscribe(Disposable3 disposable) {
            // A second onSubscribe is refused, and only the first disposable is kept.
            if (DisposableHelper.validate(upstreamDisposable, disposable)) {
                upstreamDisposable = disposable;
                if (disposable instanceof QueueDisposable) {
                    QueueDisposable queueDisposable = (QueueDisposable) disposable;

                    // The mode granted here decides where items are read from; any answer other
                    // than 1 or 2 falls through to a private queue.
                    int mode = queueDisposable.requestFusion(7);
                    // mode 1: every item is already in the fused queue
                    if (mode == 1) {
                        sourceMode = mode;
                        queue = queueDisposable;
                        // done is set at once because the queue already holds everything; the
                        // drain ends when poll returns null.
                        done = true;
                        downstream.onSubscribe(this);

                        // Scheduled immediately because no onNext will arrive to trigger a drain.
                        schedule();

                        return;
                    }

                    // mode 2: the upstream calls onNext once items are ready in the fused queue
                    if (mode == 2) {
                        sourceMode = mode;
                        queue = queueDisposable;
                        downstream.onSubscribe(this);
                        return;
                    }
                }

                // Without fusion, items go into a queue sized by bufferSize.
                queue = new SpscArrayQueue(bufferSize);

                // The queue is set before this call because the downstream may fuse and poll from
                // inside onSubscribe.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            // Drops items after termination, including every onNext in mode 1, where done is
            // already true.
            if (done) {
                return;
            }

            // In mode 2, the argument carries nothing; the item already sits in the upstream
            // queue.
            if (sourceMode != 2) {
                queue.offer(value);
            }

            schedule();
        }

        @Override
        public void onError(Throwable throwable) {
            // A second terminal signal goes to the global RxJava error handler instead of the
            // downstream.
            if (done) {
                RxJavaPlugins.onError(throwable);
                return;
            }

            // error must be written before done so that the drain thread sees it.
            error = throwable;
            done = true;

            schedule();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            done = true;

            schedule();
        }

        @Override
        public void dispose() {
            // A repeated dispose does nothing.
            if (!cancelled) {
                cancelled = true;

                upstreamDisposable.dispose();
                worker.dispose();

                // Under output fusion the downstream reads the queue, so it is not cleared here.
                if(!outputFused) {
                    // Clears only if no drain is running. The increment also stops schedule from
                    // starting a new drain; a running drainNormal sees cancelled and clears the
                    // queue itself.
                    if (getAndIncrement() == 0) {
                        queue.clear();
                    }
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        @Override
        public int requestFusion(int mode) {
            // Only mode 2 is granted: a request of 2 or 3 gets 2, and a request of 1 gets 0.
            if ((mode & 2) != 0) {
                outputFused = true;
                return 2;
            }

            return 0;
        }

        /**
         * isEmpty, poll and clear let a fused downstream read the queue directly.
         */
        @Override
        public boolean isEmpty() {
            return queue.isEmpty();
        }

        @Override
        public Object poll() {
            return queue.poll();
        }

        @Override
        public void clear() {
            queue.clear();
        }

        public void schedule() {
            // if the caller is not already in the drain loop
            if (getAndIncrement() == 0) {
                // The worker later calls run on its own thread.
                worker.schedule(this);
            }
        }

        @Override
        public void run() {
            // outputFused is settled in requestFusion before items flow, so one drain style is
            // used throughout.
            if (outputFused) {
                drainFused();
            } else {
                drainNormal();
            }
        }

        public void drainFused() {
            // missed is the number of schedule requests this pass accounts for. If two onNext
            // calls arrive during a pass, the counter goes 1 to 3; addAndGet(-1) gives 2 and the
            // loop repeats, then addAndGet(-2) gives 0 and it exits.
            int missed = 1;

            for (; ; ) {
                if (cancelled) {
                    return;
                }

                boolean done = this.done;
                Throwable error = this.error;

                // Without delayError, the error goes out before any further ready notification.
                if (!delayError && done && error != null) {
                    cancelled = true;

                    downstream.onError(this.error);

                    worker.dispose();
                    return;
                }

                // A null item tells the fused downstream to poll the queue.
                downstream.onNext(null);

                // After the final ready notification, the terminal signal follows.
                if (done) {
                    cancelled = true;

                    error = this.error;

                    if (error != null) {
                        downstream.onError(error);
                    } else {
                        downstream.onComplete();
                    }

                    worker.dispose();
                    return;
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        public void drainNormal() {
            int missed = 1;

            // Local copies avoid re-reading the fields on every iteration.
            final Queue2 queue = this.queue;
            final ObservableObserver downstream = this.downstream;

            for (; ; ) {
                // Checked before polling so that cancellation, or termination with an empty queue,
                // ends the pass.
                if (checkTerminated(done, queue.isEmpty(), downstream)) {
                    return;
                }

                for (; ; ) {
                    // done is read before poll: if it was true and poll returns null, no item can
                    // follow, because done is set only after the last offer.
                    boolean done = this.done;

                    Object value;

                    try {
                        value = queue.poll();
                    } catch (Throwable throwable) {
                        // Fatal errors are rethrown instead of being delivered downstream.
                        Exceptions.throwIfFatal(throwable);
                        this.cancelled = true;
                        upstreamDisposable.dispose();
                        queue.clear();
                        downstream.onError(throwable);
                        worker.dispose();
                        return;
                    }

                    boolean empty = value == null;

                    if (checkTerminated(done, empty, downstream)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    downstream.onNext(value);
                }

                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

        /**
         * Returns true when the drain must stop. With 3 queued items and an error: without
         * delayError the 3 items are dropped and onError is sent at once; with delayError all 3
         * are delivered first, then onError.
         */
        public boolean checkTerminated(boolean done, boolean empty, ObservableObserver downstream) {
            if (cancelled) {
                // Cleared so that queued items are released once cancelled.
                queue.clear();
                return true;
            }

            if (done) {
                Throwable error = this.error;

                if (delayError) {
                    if (empty) {
                        cancelled = true;
                        if (error != null) {
                            downstream.onError(error);
                        } else {
                            downstream.onComplete();
                        }
                        worker.dispose();
                        return true;
                    }
                } else {
                    if (error != null) {
                        cancelled = true;
                        queue.clear();
                        downstream.onError(error);
                        worker.dispose();
                        return true;
                    } else if (empty) {
                        cancelled = true;
                        downstream.onComplete();
                        worker.dispose();
                        return true;
                    }
                }
            }

            return false;
        }
    }
}
