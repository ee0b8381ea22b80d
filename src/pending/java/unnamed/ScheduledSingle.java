/*
 * Turns a MaybeSource into a Single whose subscription to the source runs on the given scheduler.
 * The observer receives a core that forwards success and errors downstream and turns an empty
 * completion into NoSuchElementException. Disposing the core cancels both the upstream
 * subscription and the scheduled task.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.SingleObserver;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledSingle<T> extends BaseSingle<T, T> {
    public final Scheduler scheduler;

    public ScheduledSingle(MaybeSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        ScheduledSingle.ObserverCore<T> core = new ScheduledSingle.ObserverCore<>(observer);

        // onSubscribe is called before scheduling, so the downstream can dispose even before the
        // task runs.
        observer.onSubscribe(core);

        // The scheduled task is stored in the core's SequentialDisposable, so disposing the core
        // also cancels a subscription that is still pending.
        core.task.replace(scheduler.scheduleDirect(new ScheduledSingle.SubscribeTask<>(core, source)));
    }
    public static final class ObserverCore<T> extends AtomicReference<Disposable>
            implements SingleObserver<T>, MaybeObserver<T>, Disposable {

        public final SingleObserver<? super T> downstream;

        public final SequentialDisposable task;

        public ObserverCore(SingleObserver<? super T> downstream) {
            this.downstream = downstream;

            this.task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);

            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable d) {
            // setOnce accepts only one upstream Disposable; a second one is disposed and reported
            // as a protocol error.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // An empty Maybe has no value to give a Single, so completion is signalled as an
            // error.
            downstream.onError(new NoSuchElementException());
        }
    }

    public static final class SubscribeTask<T> implements Runnable {

        public final SingleObserver<? super T> observer;

        public final MaybeSource<T> source;

        public SubscribeTask(SingleObserver<? super T> observer, MaybeSource<T> source) {
            this.observer = observer;
            this.source = source;
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread; the cast works because the observer passed in is the
            // core, which is also a MaybeObserver.
            source.subscribe((MaybeObserver<? super T>) observer);
        }
    }
}
