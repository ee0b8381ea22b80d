/*
 * Adapts an ObservableSource into a Maybe that emits only the source's last item. The inner
 * observer overwrites one stored item with each new one. On completion it emits that item as
 * success, or completes empty if nothing arrived. Errors drop the stored item and pass straight
 * through.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.DisposableHelper;

public final class SingleToMaybe<T> extends Maybe<T> {
    public final ObservableSource<T> source;

    public SingleToMaybe(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        this.source.subscribe(new LastValueObserver<T>(observer));
    }

    // remembers the latest item and emits it once the source completes
    public static final class LastValueObserver<T> implements Observer<T>, Disposable {
        public final MaybeObserver<? super T> downstream;
        public Disposable upstream;
        public T value;

        public LastValueObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream == DisposableHelper.DISPOSED;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first subscription; a later one is not forwarded
            // downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                // The observer itself is handed downstream as the Disposable, so disposing the
                // Maybe disposes the upstream.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T value) {
            // Only the latest item is kept: items 1, 2 and 3 followed by completion end in
            // onSuccess(3).
            this.value = value;
        }

        @Override
        public void onError(Throwable error) {
            this.upstream = DisposableHelper.DISPOSED;
            this.value = null;
            this.downstream.onError(error);
        }

        @Override
        public void onComplete() {
            this.upstream = DisposableHelper.DISPOSED;
            T o = this.value;
            if (o != null) {
                // The stored item is cleared before delivery, so the observer no longer holds a
                // reference to it.
                this.value = null;
                this.downstream.onSuccess(o);
            } else {
                this.downstream.onComplete();
            }

        }
    }
}
