/*
 * Adapts a single-or-nothing source into a subscriber-based stream. Each subscription wraps the
 * subscriber in SourceObserver and subscribes that wrapper to the source. A success value is
 * emitted through the deferred scalar completion, while an empty completion or an error is
 * forwarded as is. Cancelling disposes the upstream.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SourceObservable<T> extends Publisher2<T> {

    public final SourceSingle<T> source;

    public SourceObservable(SourceSingle<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(FlowableObserver<? super T> subscriber) {
        this.source.subscribe(new SourceObserver<>(subscriber));
    }

    public static final class SourceObserver<T> extends DeferredScalarSubscription<T> implements MaybeObserver<T> {

        public Disposable upstream;

        public SourceObserver(FlowableObserver<? super T> subscriber) {
            super(subscriber);
        }

        @Override
        public void cancel() {
            super.cancel();
            this.upstream.dispose();
        }


        @Override
        public void onComplete() {
            downstream.onComplete();
        }


        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }


        @Override
        public void onSubscribe(Disposable upstream) {
            // validate disposes and reports a second upstream instead of replacing the first, so
            // only the first is announced downstream.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                downstream.onSubscribe(this);
            }

        }


        @Override
        public void onSuccess(T value) {
            // complete delivers the single value through the deferred scalar subscription and then
            // ends the stream.
            this.complete(value);
        }

    }

}
