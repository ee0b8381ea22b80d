/*
 * A Flowable source of one Long. On subscription it schedules a TimerObserver to run after the
 * delay. The observer is also the subscription: it emits 0 and completes if downstream has
 * requested, and otherwise fails with MissingBackpressureException. The observer's AtomicReference
 * holds the scheduled task's Disposable, which cancel and run both act on.
 */
package unnamed;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.MissingBackpressureException;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Emits 0 once after the delay, then completes.
 */
public final class FlowableTimer extends en2<Long> {
    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public FlowableTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(wd8<? super Long> observer) {
        TimerObserver ts = new TimerObserver(observer);
        // The subscription is handed down before scheduling so cancel works even before the timer
        // fires.
        observer.k(ts);
        Disposable disposable = this.scheduler.e(ts, this.delay, this.unit);
        ts.setResource(disposable);
    }

    public static final class TimerObserver extends AtomicReference<Disposable> implements be8, Runnable {
        public final wd8<? super Long> downstream;
        /**
         * Volatile because requests arrive on the subscriber's thread, while run executes on the
         * scheduler's thread.
         */
        public volatile boolean ready;

        public TimerObserver(wd8<? super Long> downstream) {
            this.downstream = downstream;
        }

        /**
         * If run has already stored EmptyDisposable, trySet leaves it in place and the finished
         * task's handle is not kept.
         */
        public void setResource(Disposable disposable) {
            // If already cancelled, the scheduled task is disposed right away.
            DisposableHelper.trySet(this, disposable);
        }

        @Override
        public void run() {
            // A cancelled timer emits nothing.
            if (get() != DisposableHelper.DISPOSED) {
                if (this.ready) {
                    this.downstream.onNext(0L);
                    // After emitting, the reference holds an empty handle, so a cancel that
                    // arrives during or after onComplete does not dispose the finished task.
                    this.lazySet(EmptyDisposable.INSTANCE);
                    this.downstream.onComplete();
                } else {
                    this.lazySet(EmptyDisposable.INSTANCE);
                    // Without a prior request the single value has nowhere to go, so the timer
                    // ends with an error instead of dropping it.
                    this.downstream.onError(new MissingBackpressureException("Can't deliver value due to lack of requests"));
                }
            }

        }

        @Override
        public void cancel() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void z(long requested) {
            // Any valid positive request is enough, as only one value is ever sent.
            if (SubscriptionHelper.validate(requested)) {
                this.ready = true;
            }

        }
    }
}
