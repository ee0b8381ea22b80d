/*
 * Counts items in a long and sends the total downstream as one value followed by completion. For
 * example, three upstream items give 3, and an empty upstream gives 0. An error is passed on
 * without any count. The inner observer is also the Disposable handed downstream, so disposing
 * from downstream reaches the upstream.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.DisposableHelper;

// Emits the number of upstream items once the upstream completes.
public final class CountOperator<T> extends AbstractObservableWithUpstream<T, Long> {
    public CountOperator(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super Long> observer) {
        // A new counting observer is made for each subscription, so every subscriber gets its own
        // count.
        this.source.subscribe(new CountObserver(observer));
    }

    public static final class CountObserver implements Observer<Object>, Disposable {
        /**
         * Starts at zero and is only changed by onNext.
         */
        public long count;
        public final Observer<? super Long> downstream;
        public Disposable upstream;

        public CountObserver(Observer<? super Long> observer) {
            this.downstream = observer;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            this.downstream.onNext(Long.valueOf(this.count));
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        @Override
        public void onNext(Object obj) {
            // Item values are ignored. Only their number matters.
            this.count++;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate refuses a second subscription once an upstream is set, so the counter stays
            // tied to a single source.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                // The downstream gets this observer rather than the raw upstream, so disposal goes
                // through dispose() above.
                this.downstream.onSubscribe(this);
            }
        }
    }
}
