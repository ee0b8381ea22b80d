/*
 * Each item is passed downstream first and tested afterwards, so the item that matches is itself
 * delivered before completion. FilterObserver sits between the source and the downstream observer,
 * keeps the upstream handle received in onSubscribe, and uses its done flag to ignore signals once
 * it has completed or failed.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Forwards items downstream until one matches the predicate, then completes.
 */
public final class FilterObservable<T> extends UpstreamObservable<T, T> {
    public final ItemPredicate<? super T> predicate;

    public FilterObservable(UpstreamSource<T> source, ItemPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(ItemObserver<? super T> downstream) {
        this.source.subscribe(new FilterObserver<T>(downstream, predicate));
    }

    public static final class FilterObserver<T> implements ItemObserver<T>, DisposableHandle {
        public final ItemObserver<? super T> downstream;
        public final ItemPredicate<? super T> predicate;
        public DisposableHandle upstream;
        /**
         * Set on completion, on error, or when an item matches; after that, items and completions
         * are dropped.
         */
        public boolean done;

        public FilterObserver(ItemObserver<? super T> actual, ItemPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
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
            if (this.done) {
                return;
            }
            this.done = true;
            this.downstream.onComplete();

        }

        @Override
        public void onError(Throwable e) {
            if (this.done) {
                RxJavaPlugins.onError(e);
                return;
            }
            this.done = true;
            this.downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            if (this.done) {
                return;
            }
            // Delivery happens before the predicate runs, so a test that throws still comes after
            // the item has been emitted.
            this.downstream.onNext(t);

            boolean b;

            try {
                b = this.predicate.test(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown. Any other error disposes upstream and is routed
                // through onError, which marks the observer done.
                FatalErrors.throwIfFatal(ex);
                this.upstream.dispose();
                this.onError(ex);
                return;
            }

            if (b) {
                this.done = true;
                // Upstream is disposed before downstream completes, so no further items arrive.
                this.upstream.dispose();
                this.downstream.onComplete();
            }
        }

        @Override
        public void onSubscribe(DisposableHandle s) {
            // Accepts only the first handle. DisposableHelper.validate rejects a second one, and
            // downstream is then not notified again.
            if (DisposableHelper.validate(this.upstream, s)) {
                this.upstream = s;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
