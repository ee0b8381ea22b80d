/*
 * Operator that drops every item from its source except the latest one and passes that item
 * downstream just before completion. If no item arrived, only the completion is passed.
 * subscribeActual wraps the downstream in one observer per subscription. That observer holds the
 * latest value and the upstream disposable, and it is itself handed downstream as the disposable.
 */
package unnamed;

import org.reactivestreams.Publisher;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableLastElement<T> extends AbstractObservableWithUpstream<T, T> {
    public ObservableLastElement(final Publisher<T> publisher) {
        super(publisher);
    }

    @Override
    public void subscribeActual(final ObservableEmitter<? super T> downstream) {
        this.source.subscribe(new LastElementObserver<T>(downstream));
    }

    // Keeps only the latest item and emits it right before completion.
    public static final class LastElementObserver<T> implements ObservableEmitter<T>, Disposable
    {
        public Disposable upstream;
        public T lastValue;
        public final ObservableEmitter<? super T> downstream;

        public LastElementObserver(final ObservableEmitter<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // Clearing the held value releases it, so the value is not retained after disposal.
            this.lastValue = null;
            this.upstream.dispose();
        }

        public void emitLast() {
            final T lastValue = this.lastValue;
            // A null check serves as the no-item test. For a source of 1, 2, 3 the downstream gets
            // 3 and then completion; for an empty source it gets completion only.
            if (lastValue != null) {
                this.lastValue = null;
                this.downstream.onNext(lastValue);
            }
            this.downstream.onComplete();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            this.emitLast();
        }

        @Override
        public void onError(final Throwable t) {
            // An error discards the held item, so the downstream sees the error with no value
            // before it.
            this.lastValue = null;
            this.downstream.onError(t);
        }

        @Override
        public void onNext(final T lastValue) {
            this.lastValue = lastValue;
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
            // validate rejects a second subscription: only the first disposable is kept, and only
            // then is this observer announced downstream.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
