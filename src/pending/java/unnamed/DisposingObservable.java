/*
 * Relays every event of the source observable unchanged to the downstream emitter. Each
 * subscription is wrapped in a ForwardingObserver, so disposing downstream reaches the upstream
 * Disposable.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DisposingObservable<T> extends AbstractObservableWithUpstream<T, T> {
    public DisposingObservable(UInteger32<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(ObservableEmitter<? super T> observer) {
        // A new ForwardingObserver is made per subscriber, so no state is shared between
        // subscriptions.
        source.subscribe(new ForwardingObserver<T>(observer));
    }

    public static final class ForwardingObserver<T> implements ObservableEmitter<T>, Disposable {

        public final ObservableEmitter<? super T> downstream;

        /**
         * Null until onSubscribe; dispose and isDisposed read it.
         */
        public Disposable upstream;

        public ForwardingObserver(ObservableEmitter<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onNext(T item) {
            downstream.onNext(item);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable; a second one is disposed and reported.
            // Downstream then receives this wrapper, not the raw upstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
