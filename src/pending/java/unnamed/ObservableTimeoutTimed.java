/*
 * Mirrors items from a source to a downstream while a scheduler worker times the wait before the
 * first item and between items. If a wait reaches the timeout, the stream either fails with a
 * TimeoutException or, when other is set, the downstream is switched over to that fallback source.
 * subscribeActual picks TimeoutObserver or TimeoutFallbackObserver according to whether other is
 * null, hands it to the downstream, arms the first timer and only then subscribes the source. Both
 * observers share one scheme: an atomic counter numbers the items, each TimeoutTask carries the
 * number it was armed for, and Long.MAX_VALUE records that a terminal event or a timeout has
 * already won.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Publisher;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableTimeoutTimed<T> extends AbstractObservableWithUpstream<T, T> {

    public final Publisher<? extends T> other;
    public final Scheduler scheduler;
    public final long timeout;
    public final TimeUnit unit;

    /**
     * Callback through which a fired TimeoutTask reports the item number its timer was armed for.
     */
    public interface TimeoutConsumer {
        void onTimeout(long index);
    }

    public static final class TimeoutTask implements Runnable {
        public final long index;
        public final TimeoutConsumer parent;

        public TimeoutTask(long idx, TimeoutConsumer parent) {
            this.index = idx;
            this.parent = parent;
        }

        @Override
        public void run() {
            this.parent.onTimeout(this.index);
        }
    }

    /**
     * Passes each signal of the fallback source straight to the original downstream. Its
     * subscription goes into the disposable slot supplied by the parent, so disposing the parent
     * also cancels the fallback.
     */
    public static final class FallbackObserver<T> implements ObservableEmitter<T> {
        public final ObservableEmitter<? super T> downstream;
        public final AtomicReference<Disposable> disposable;

        public FallbackObserver(ObservableEmitter<? super T> downstream, AtomicReference<Disposable> s) {
            this.downstream = downstream;
            this.disposable = s;
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace stores the subscription without disposing any earlier value; if the slot is
            // already disposed, the new subscription is disposed at once.
            DisposableHelper.replace(this.disposable, d);
        }
    }

    /**
     * The AtomicLong value itself is the item counter: 0 before any item, n after n items, and
     * Long.MAX_VALUE once the stream has terminated or timed out. task holds the one pending
     * timer.
     */
    public static final class TimeoutObserver<T> extends AtomicLong implements Disposable, ObservableEmitter<T>, TimeoutConsumer {
        public final ObservableEmitter<? super T> downstream;
        public final SequentialDisposable task;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;

        public final AtomicReference<Disposable> upstream = new AtomicReference<>();

        public TimeoutObserver(ObservableEmitter<? super T> actual, long timeout, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
            this.task = new SequentialDisposable();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this.upstream);
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(this.upstream.get());
        }

        @Override
        public void onSubscribe(Disposable s) {
            DisposableHelper.setOnce(this.upstream, s);
        }

        @Override
        public void onNext(T t) {
            // Only the caller that moves the counter from idx to idx+1 emits. The timer armed for
            // idx is cancelled first, then the item goes out, and a new timer is armed for idx+1.
            long idx = get();
            if (idx != Long.MAX_VALUE) {
                long idx2 = 1 + idx;
                if (compareAndSet(idx, idx2)) {
                    this.task.get().dispose();
                    this.downstream.onNext(t);
                    startTimeout(idx2);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            // getAndSet claims the terminal state, so only the first terminal caller reaches
            // downstream; an error that arrives after that goes to RxJavaPlugins.onError instead.
            if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                this.task.dispose();
                this.downstream.onError(t);
                this.worker.dispose();
                return;
            }
            RxJavaPlugins.onError(t);
        }

        @Override
        public void onComplete() {
            // Same claim as in onError, but a second completion is simply dropped.
            if (getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                this.task.dispose();
                this.downstream.onComplete();
                this.worker.dispose();
            }
        }

        @Override
        public void onTimeout(long idx) {
            // This wins only if no item arrived after the timer was armed. With the counter at 2,
            // the task for 2 moves it to Long.MAX_VALUE and fails the stream, while a stale task
            // for 1 fails its CAS and is ignored. The upstream is cut before the error goes out.
            if (compareAndSet(idx, Long.MAX_VALUE)) {
                DisposableHelper.dispose(this.upstream);
                this.downstream.onError(new TimeoutException(TimeoutMessages.format(this.timeout, this.unit)));
                this.worker.dispose();
            }
        }

        public void startTimeout(long index) {
            // replace installs the new timer handle without disposing the old one; onNext has
            // already disposed that one before calling here.
            this.task.replace(this.worker.schedule(new TimeoutTask(index, this), this.timeout, this.unit));
        }
    }

    /**
     * Same counter scheme as TimeoutObserver, but here the counter is the separate index field.
     * The object's own reference slot holds the fallback subscription, and isDisposed checks that
     * slot.
     */
    public static final class TimeoutFallbackObserver<T> extends AtomicReference<Disposable> implements ObservableEmitter<T>, Disposable, TimeoutConsumer {
        public final ObservableEmitter<? super T> downstream;
        public Publisher<? extends T> fallback;
        public final AtomicLong index;
        public final SequentialDisposable task;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;

        public final AtomicReference<Disposable> upstream = new AtomicReference<>();

        public TimeoutFallbackObserver(ObservableEmitter<? super T> actual, long timeout, TimeUnit unit, Scheduler.Worker worker, Publisher<? extends T> fallback) {
            this.downstream = actual;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
            this.fallback = fallback;
            this.task = new SequentialDisposable();
            this.index = new AtomicLong();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this.upstream);
            // Disposing this object's own slot cancels the fallback subscription if the switch has
            // already happened.
            DisposableHelper.dispose(this);
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Disposable s) {
            DisposableHelper.setOnce(this.upstream, s);
        }

        @Override
        public void onNext(T t) {
            long idx = this.index.get();
            if (idx != Long.MAX_VALUE) {
                AtomicLong atomicLong = this.index;
                long idx2 = 1 + idx;
                if (atomicLong.compareAndSet(idx, idx2)) {
                    this.task.get().dispose();
                    this.downstream.onNext(t);
                    startTimeout(idx2);
                }
            }
        }

        @Override
        public void onError(Throwable t) {
            if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                this.task.dispose();
                this.downstream.onError(t);
                this.worker.dispose();
                return;
            }
            RxJavaPlugins.onError(t);
        }

        @Override
        public void onComplete() {
            if (this.index.getAndSet(Long.MAX_VALUE) != Long.MAX_VALUE) {
                this.task.dispose();
                this.downstream.onComplete();
                this.worker.dispose();
            }
        }

        @Override
        public void onTimeout(long idx) {
            if (this.index.compareAndSet(idx, Long.MAX_VALUE)) {
                DisposableHelper.dispose(this.upstream);
                // The fallback is read once and the field is cleared, so the observer stops
                // holding it. The fallback then delivers to the same downstream through a
                // FallbackObserver whose subscription lands in this object's slot.
                Publisher<? extends T> f = this.fallback;
                this.fallback = null;
                f.subscribe(new FallbackObserver(this.downstream, this));
                this.worker.dispose();
            }
        }

        public void startTimeout(long index2) {
            this.task.replace(this.worker.schedule(new TimeoutTask(index2, this), this.timeout, this.unit));
        }
    }

    public ObservableTimeoutTimed(Observable<T> source, long timeout, TimeUnit unit, Scheduler scheduler, Publisher<? extends T> other) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.other = other;
    }

    @Override
    public void subscribeActual(ObservableEmitter<? super T> s) {
        // A null other selects the error-only variant; otherwise the fallback variant is used.
        if (this.other == null) {
            TimeoutObserver<T> parent = new TimeoutObserver<>(s, this.timeout, this.unit, this.scheduler.createWorker());
            // The downstream receives the observer first so that it can dispose it. The timer for
            // index 0 starts before the source subscribes, so the wait for the first item is
            // timed, and task already holds a timer when the first onNext disposes task.get().
            s.onSubscribe(parent);
            parent.startTimeout(0);
            this.source.subscribe(parent);
            return;
        }
        TimeoutFallbackObserver<T> parent2 = new TimeoutFallbackObserver<>(s, this.timeout, this.unit, this.scheduler.createWorker(), this.other);
        s.onSubscribe(parent2);
        parent2.startTimeout(0);
        this.source.subscribe(parent2);
    }
}
