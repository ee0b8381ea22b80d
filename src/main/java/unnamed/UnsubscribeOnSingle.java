/*
 * Single operator that passes success and error straight to the downstream but moves disposal of
 * the upstream onto a scheduler. subscribeActual wraps each downstream observer in
 * UnsubscribeOnObserver, which stores the upstream Disposable in its own atomic reference. dispose
 * swaps in DISPOSED and schedules run, which disposes the captured upstream on the scheduler.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source and, on disposal, disposes the upstream on the given scheduler.
 *
 * @param <T> the value type
 */
public final class UnsubscribeOnSingle<T> extends Single<T> {

    /**
     * Holds the source passed to the constructor, whatever the field name says; each
     * subscribeActual subscribes to it again.
     */
    public final SingleSource<T> observer;
    public final Scheduler scheduler;

    /**
     * Constructor.
     *
     * @param source the source to subscribe to
     * @param scheduler the scheduler on which the upstream is disposed
     */
    public UnsubscribeOnSingle(SingleSource<T> source, Scheduler scheduler) {
        this.observer = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> downstream) {
        observer.subscribe(new UnsubscribeOnObserver<T>(downstream, scheduler));
    }

    public static final class UnsubscribeOnObserver<T>
            extends AtomicReference<Disposable>
            implements SingleObserver<T>, Disposable, Runnable {

        public final SingleObserver<? super T> downstream;

        public final Scheduler scheduler;

        public Disposable upstream;

        public UnsubscribeOnObserver(SingleObserver<? super T> downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first Disposable; the downstream receives this wrapper, so
            // its dispose calls always go through the scheduled path.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // getAndSet makes only the first dispose call schedule work, because later calls see
            // DISPOSED and do nothing.
            Disposable d = getAndSet(DisposableHelper.DISPOSED);
            if (d != DisposableHelper.DISPOSED) {
                // The upstream is saved to a plain field before scheduling, because run reads it
                // from there after the reference already holds DISPOSED.
                upstream = d;
                scheduler.scheduleDirect(this);
            }
        }

        @Override
        public boolean isDisposed() {
            // Reports true as soon as dispose has swapped in DISPOSED, even if the scheduled
            // upstream disposal has not run yet.
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            upstream.dispose();
        }
    }
}
