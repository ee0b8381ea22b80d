/*
 * Turns an ObservableSource into a Completable that ends when the source ends and discards every
 * item on the way. L subscribes the source with a ForwardingObserver that is both the source's
 * observer and the Disposable handed downstream, so disposing downstream disposes the upstream
 * subscription. asObservable instead wraps the same source in qe5 and passes it through
 * RxJavaPlugins.q.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableIgnoreElementsCompletable<T> extends Completable implements ObservableConvertible<T> {

    public final ObservableSource<T> source;

    public ObservableIgnoreElementsCompletable(ObservableSource<T> source) {
        this.source = source;
    }

    /**
     * Subscribes the source with an observer that drops every item, so downstream sees only
     * completion or error.
     */
    @Override
    public void L(io.reactivex.CompletableObserver actual) {
        this.source.subscribe(new ForwardingObserver<>(actual));
    }

    @Override
    public Observable<T> asObservable() {
        return RxJavaPlugins.q(new qe5<>(this.source));
    }

    public static final class ForwardingObserver<T> implements io.reactivex.Observer<T>, Disposable {

        public final io.reactivex.CompletableObserver downstream;
        /**
         * Assigned only in onSubscribe; dispose and isDisposed read it, so neither may be called
         * before the source has subscribed this observer.
         */
        public Disposable upstream;

        public ForwardingObserver(io.reactivex.CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // Disposal is forwarded straight to upstream, and this observer keeps no disposed flag
            // of its own, so isDisposed reflects upstream alone.
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {

        }

        @Override
        public void onError(Throwable e) {
            // Errors and completion pass through unchanged, and each terminal event reaches
            // downstream exactly as often as the source emits it.
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Upstream is stored before downstream is told, so a dispose call made from
            // downstream's onSubscribe reaches it.
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }
}
