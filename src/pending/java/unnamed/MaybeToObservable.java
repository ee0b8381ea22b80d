package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Wraps a MaybeSource and exposes it as an Observable.
 **/
public final class MaybeToObservable<T> extends Observable<T> {

    public final MaybeSource<T> source;

    public MaybeToObservable(MaybeSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        // Each subscriber gets its own ToObserver.
        source.subscribe(createObserver(observer));
    }

    /**
     * Create a MaybeObserver that forwards to the given Observer.
     *
     * @param <T> the value type
     * @param so  the Observer to forward to
     * @return the new MaybeObserver
     */
    public static <T> MaybeObserver<T> createObserver(Observer<? super T> so) {
        return new ToObserver<>(so);
    }

    public static final class ToObserver<T>
        extends DeferredScalarDisposable<T>
        implements MaybeObserver<T> {

        public Disposable upstream;

        public ToObserver(Observer<? super T> actual) {
            super(actual);
        }

        @Override
        public void dispose() {
            // Marks this disposed first so later signals are not emitted, then cancels upstream.
            super.dispose();
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                a.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            // A success is delivered as one onNext followed by onComplete.
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            // Errors pass through unchanged.
            error(e);
        }

        @Override
        public void onComplete() {
            // An empty Maybe completes the Observable without items.
            complete();
        }
    }
}
