/*
 * Completable that mirrors its source unless a timer fires first; it then subscribes a fallback
 * or, with no fallback, fails with a TimeoutException. One CompositeDisposable, handed to the
 * downstream, holds the timer, the source subscription and any fallback subscription, so disposing
 * downstream cancels all of them. A shared AtomicBoolean lets exactly one of the timer or the
 * source's terminal event win.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.internal.util.ExceptionHelper;
import io.reactivex.CompletableSource;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Completable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.Scheduler;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CompletableTimeout extends Completable {
    public final CompletableSource fallback;
    public final CompletableSource source;
    public final Scheduler scheduler;
    public final long timeout;
    public final TimeUnit unit;

    @Override
    public void subscribeActual(CompletableObserver observer) {
        CompositeDisposable timeoutDisposable = new CompositeDisposable();
        observer.onSubscribe(timeoutDisposable);
        AtomicBoolean once = new AtomicBoolean();
        // The timer is scheduled before the source is subscribed; if the source finishes
        // synchronously it wins the flag, and disposing the composite cancels the pending timer.
        timeoutDisposable.add(this.scheduler.scheduleDirect(new TimeoutTask(once, timeoutDisposable, observer), this.timeout, this.unit));
        this.source.subscribe(new TimeoutObserver(timeoutDisposable, once, observer));
    }

    public CompletableTimeout(CompletableSource source, long timeout, TimeUnit unit, Scheduler scheduler,
                              CompletableSource fallback) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.fallback = fallback;
    }

    public final class TimeoutTask implements Runnable {
        public final CompletableObserver downstream;
        public final AtomicBoolean once;
        public final CompositeDisposable timeoutDisposable;

        public TimeoutTask(AtomicBoolean once, CompositeDisposable timeoutDisposable, CompletableObserver observer) {
            this.once = once;
            this.timeoutDisposable = timeoutDisposable;
            this.downstream = observer;
        }

        @Override
        public void run() {
            if (this.once.compareAndSet(false, true)) {
                // Uses clear rather than dispose: it cancels the source subscription but leaves
                // the composite open, so the fallback's disposable added next is kept instead of
                // being disposed at once.
                this.timeoutDisposable.clear();
                if (CompletableTimeout.this.fallback == null) {
                    this.downstream.onError(new TimeoutException(ExceptionHelper
                            .timeoutMessage(CompletableTimeout.this.timeout, CompletableTimeout.this.unit)));
                } else {
                    CompletableTimeout.this.fallback.subscribe(new FallbackObserver());
                }
            }
        }

        /**
         * Needs no flag check, since it is only subscribed after the timer has won.
         */
        public final class FallbackObserver implements CompletableObserver {
            @Override
            public void onSubscribe(Disposable d) {
                TimeoutTask.this.timeoutDisposable.add(d);
            }

            @Override
            public void onError(Throwable e) {
                TimeoutTask.this.timeoutDisposable.dispose();
                TimeoutTask.this.downstream.onError(e);
            }

            @Override
            public void onComplete() {
                TimeoutTask.this.timeoutDisposable.dispose();
                TimeoutTask.this.downstream.onComplete();
            }
        }
    }

    public static final class TimeoutObserver implements CompletableObserver {
        public final CompletableObserver downstream;
        public final AtomicBoolean once;
        public final CompositeDisposable timeoutDisposable;

        public TimeoutObserver(CompositeDisposable timeoutDisposable, AtomicBoolean once, CompletableObserver observer) {
            this.timeoutDisposable = timeoutDisposable;
            this.once = once;
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Adding the source's disposable lets a downstream dispose, or the timer's clear,
            // cancel the source.
            this.timeoutDisposable.add(d);
        }

        @Override
        public void onError(Throwable e) {
            if (this.once.compareAndSet(false, true)) {
                this.timeoutDisposable.dispose();
                this.downstream.onError(e);
                return;
            }
            // An error arriving after the timer won goes to the global RxJavaPlugins handler
            // instead of the downstream, which gets its terminal event from the fallback or the
            // timeout.
            RxJavaPlugins.onError(e);
        }

        @Override
        public void onComplete() {
            if (this.once.compareAndSet(false, true)) {
                this.timeoutDisposable.dispose();
                // A late completion after the timer won is simply dropped.
                this.downstream.onComplete();
            }
        }
    }
}
