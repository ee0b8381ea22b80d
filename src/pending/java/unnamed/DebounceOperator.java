/*
 * Passes on an upstream item only when no newer item follows it within the timeout. Each onNext
 * raises a counter, disposes the previous DebounceEmitter, and hands a new one tagged with the new
 * counter value to worker.c along with the timeout. When an emitter runs, emit forwards its value
 * only if its tag is still the current counter. onComplete flushes the last pending value before
 * completing, while onError discards it. The downstream is wrapped in a SerializedObserver because
 * emitters and upstream signals may call it from different threads.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceOperator<T> extends AbstractObservableWithUpstream<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public DebounceOperator(ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        this.source.subscribe(new DebounceOperator.DebounceSubscriber<>(new SerializedObserver<>(t), this.timeout, this.unit, this.scheduler.b()));
    }

    public static final class DebounceEmitter<T> extends AtomicReference<Disposable> implements Runnable, Disposable {
        public final T value;
        public final long time;
        public final DebounceOperator.DebounceSubscriber<T> parent;
        public final AtomicBoolean fired = new AtomicBoolean();

        public DebounceEmitter(T value, long time, DebounceOperator.DebounceSubscriber<T> parent) {
            this.value = value;
            this.time = time;
            this.parent = parent;
        }

        @Override
        public void run() {
            // The compare-and-set lets the value go out at most once, whether run is reached
            // through worker.c or through the flush in onComplete.
            if (this.fired.compareAndSet(false, true)) {
                this.parent.emit(this.time, this.value, this);
            }

        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // Reports disposed only once dispose has stored the DISPOSED marker, not merely
            // because run has already fired.
            return this.get() == DisposableHelper.DISPOSED;
        }

        public void setResource(Disposable d) {
            // replace stores the handle returned by worker.c without disposing any earlier one.
            DisposableHelper.replace(this, d);
        }
    }

    public static final class DebounceSubscriber<T> implements Observer<T>, Disposable {
        public final Observer<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.c worker;
        public Disposable upstream;
        public Disposable debounceTimer;
        /**
         * Volatile, because emit compares against it from the emitter's thread while onNext writes
         * it on the upstream thread.
         */
        public volatile long index;
        public boolean done;

        public DebounceSubscriber(Observer<? super T> downstream, long timeout, TimeUnit unit, Scheduler.c worker) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }

        }

        @Override
        public void onNext(T t) {
            if (!this.done) {
                // Items a and b arriving within the timeout get indexes 1 and 2. When a's emitter
                // runs, emit sees index 2, so a is dropped and only b is emitted.
                long idx = this.index + 1L;
                this.index = idx;
                Disposable d;
                // Disposing the old emitter stops its pending run; the index check in emit still
                // covers a run that has already started.
                if ((d = this.debounceTimer) != null) {
                    d.dispose();
                }

                DebounceOperator.DebounceEmitter<T> deb = new DebounceOperator.DebounceEmitter<>(t, idx, this);
                this.debounceTimer = deb;
                d = this.worker.c(deb, this.timeout, this.unit);
                deb.setResource(d);
            }

        }

        public void emit(long idx, T t, DebounceOperator.DebounceEmitter<T> deb) {
            // An index that differs from the current one means a newer item has arrived, so the
            // stale value is dropped silently.
            if (idx == this.index) {
                this.downstream.onNext(t);
                deb.dispose();
            }

        }

        @Override
        public void onComplete() {
            if (!this.done) {
                this.done = true;
                Disposable d;
                // Disposing does not set fired, so the run call below still emits the pending
                // value ahead of onComplete; if the emitter had already fired, its compare-and-set
                // blocks a second emission.
                if ((d = this.debounceTimer) != null) {
                    d.dispose();
                }

                DebounceOperator.DebounceEmitter<T> deb;
                if ((deb = (DebounceOperator.DebounceEmitter) d) != null) {
                    deb.run();
                }

                this.downstream.onComplete();
                this.worker.dispose();
            }

        }

        @Override
        public void onError(Throwable t) {
            if (this.done) {
                // A terminal signal arriving after done goes to RxErrorHandler.v instead of the
                // downstream.
                RxErrorHandler.v(t);
            } else {
                Disposable d;
                // On error, the pending value is discarded instead of being flushed.
                if ((d = this.debounceTimer) != null) {
                    d.dispose();
                }

                this.done = true;
                this.downstream.onError(t);
                this.worker.dispose();
            }

        }

        @Override
        public void dispose() {
            // Disposes both the upstream and the worker, so no pending emitter can call downstream
            // afterwards.
            this.upstream.dispose();
            this.worker.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.worker.isDisposed();
        }
    }
}
