/*
 * Subscribes to a completable source on a scheduler's thread and passes its terminal events
 * straight to the downstream observer. subscribeActual first hands the downstream a wrapper to use
 * as its disposable, then schedules that wrapper, and the wrapper's run subscribes the source to
 * itself. Disposing the wrapper disposes both the upstream disposable it holds and the scheduled
 * task.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableSubscribeOn extends Completable {
    public final CompletableSource source;
    public final Scheduler scheduler;

    public CompletableSubscribeOn(CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final CompletableObserver observer) {
        final SubscribeOnObserver parent = new SubscribeOnObserver(observer, source);
        // The observer gets its disposable before anything is scheduled, so it can dispose early.
        // If that happens before the replace below, the sequential disposable is already disposed
        // and RxJava disposes the newly scheduled task when it is put in.
        observer.onSubscribe(parent);

        Disposable f = scheduler.scheduleDirect(parent);

        parent.task.replace(f);
    }

    public static final class SubscribeOnObserver extends AtomicReference<Disposable>
            implements CompletableObserver, Disposable, Runnable {

        public final CompletableObserver downstream;

        public final CompletableSource source;

        /**
         * Holds the scheduled task's disposable so that dispose can also cancel a subscription
         * that has not run yet.
         */
        public final SequentialDisposable task;

        public SubscribeOnObserver(CompletableObserver downstream, CompletableSource source) {
            this.downstream = downstream;
            this.source = source;
            this.task = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stores the upstream disposable at most once in the atomic reference this class
            // extends; isDisposed and dispose both act on that same reference.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread, so the source's subscribe side effects happen there
            // rather than on the caller's thread.
            source.subscribe(this);
        }
    }
}
