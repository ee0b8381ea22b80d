/*
 * Operator that, when the upstream Observable completes, subscribes to a fallback Completable and
 * completes downstream only after the fallback completes. Items and errors from upstream pass
 * straight through, and an error from the fallback is forwarded the same way. A single
 * FallbackObserver acts as both the upstream Observer and the fallback's CompletableObserver. It
 * stores the current Disposable in itself and hands itself downstream as the Disposable.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableFallbackOnComplete<T> extends AbstractObservableWithUpstream<T, T> {
    public final io.reactivex.CompletableSource fallback;

    public ObservableFallbackOnComplete(Observable<T> source, io.reactivex.CompletableSource fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        this.source.subscribe(new FallbackObserver<>(observer, this.fallback));
    }

    public static final class FallbackObserver<T> extends AtomicReference<Disposable> implements Observer<T>, CompletableObserver, Disposable {
        public boolean done;
        public final Observer<? super T> downstream;
        public io.reactivex.CompletableSource upstream;

        public FallbackObserver(Observer<? super T> downstream, io.reactivex.CompletableSource fallback) {
            this.downstream = downstream;
            this.upstream = fallback;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed((Disposable) get());
        }

        @Override
        public void onComplete() {
            // The done flag tells the two completions apart. The first call comes from upstream
            // and starts the fallback; a later call comes from the fallback finishing and ends the
            // downstream.
            if (this.done) {
                this.downstream.onComplete();
                return;
            }
            this.done = true;
            // Replaces the finished upstream Disposable with null without disposing it, so the
            // fallback's onSubscribe can store its own Disposable through setOnce.
            DisposableHelper.replace(this, null);
            io.reactivex.CompletableSource completableSource = this.upstream;
            // The field is cleared before subscribing, so the observer no longer holds the
            // fallback.
            this.upstream = null;
            completableSource.subscribe(this);
        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // setOnce rejects a second Disposable while the slot is filled. When done is set, this
            // call is the fallback subscribing; the downstream already received onSubscribe from
            // upstream, so it is not called again.
            if (!DisposableHelper.setOnce(this, disposable) || this.done) {
                return;
            }
            this.downstream.onSubscribe(this);
        }
    }
}
