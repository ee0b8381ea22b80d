package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Mirrors the source's items and errors. When the source completes, it subscribes to the fallback,
 * and downstream completes only after the fallback does.
 */
public final class ObservableFallbackOnComplete<T> extends AbstractObservableWithUpstream<T, T> {
    public final lq0 fallback;

    public ObservableFallbackOnComplete(bc5<T> source, lq0 fallback) {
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
        public lq0 upstream;

        public FallbackObserver(Observer<? super T> downstream, lq0 fallback) {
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
            // The second onComplete comes from the fallback and ends the stream.
            if (this.done) {
                this.downstream.onComplete();
                return;
            }
            // done is set before subscribing so that completion from the fallback takes the branch
            // above.
            this.done = true;
            DisposableHelper.k(this, null);
            lq0 completableSource = this.upstream;
            // The fallback field is cleared so it is subscribed once and not held afterwards.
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
            // Once done, the fallback's subscription does not produce a second onSubscribe
            // downstream.
            if (!DisposableHelper.n(this, disposable) || this.done) {
                return;
            }
            this.downstream.onSubscribe(this);
        }
    }
}
