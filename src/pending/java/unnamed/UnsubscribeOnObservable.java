/*
 * Wraps a source so that disposing the subscription runs the upstream dispose on the given
 * scheduler. The inner observer sits between source and downstream and hands itself downstream as
 * the Disposable. Its own AtomicBoolean value is the disposed flag. After disposal, items and
 * completion are dropped, and errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UnsubscribeOnObservable<T> extends Observable3<T, T> {

    public final Scheduler scheduler;

    public UnsubscribeOnObservable(SingleSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new UnsubscribeOnObserver<>(observer, scheduler));
    }

    /**
     * The inherited boolean is true once disposed.
     */
    public static final class UnsubscribeOnObserver<T> extends AtomicBoolean implements Observer2<T>, Disposable {

        public final Observer2<? super T> downstream;
        public final Scheduler scheduler;

        public Disposable upstream;

        public UnsubscribeOnObserver(Observer2<? super T> actual, Scheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second onSubscribe when upstream is already set, so only the
            // first Disposable is kept.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Passing this, not upstream, routes the downstream's dispose through the
                // scheduled dispose below.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            if (!get()) {
                downstream.onNext(value);
            }
        }

        @Override
        public void onError(Throwable e) {
            // Once disposed, the downstream no longer expects signals, so the error goes to the
            // global handler rather than being lost.
            if (get()) {
                RxJavaPlugins.onError(e);
            } else {
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!get()) {
                downstream.onComplete();
            }
        }

        @Override
        public void dispose() {
            // compareAndSet lets only the first of any concurrent dispose calls schedule the task.
            if (compareAndSet(false, true)) {
                scheduler.schedule(new DisposeTask());
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }

        public final class DisposeTask implements Runnable {
            @Override
            public void run() {
                // Runs on the scheduler's thread and relies on upstream having been set in
                // onSubscribe.
                upstream.dispose();
            }
        }
    }
}
