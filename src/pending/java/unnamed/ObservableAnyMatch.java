/*
 * Emits true as soon as any source item passes the predicate, or false if the source completes
 * first; an empty source gives false. Each subscription wraps the downstream SingleObserver in an
 * AnyMatchObserver and subscribes it to the source. After a match or a predicate failure, the
 * observer disposes the source. fuseToObservable wraps a new AnyMatchObservable over the same
 * source and predicate in RxJavaPlugins.onAssembly.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableAnyMatch<T> extends Single<Boolean> implements ObservableFusible<Boolean> {
    public final ObservableSource<T> source;
    public final FilterPredicate<? super T> predicate;

    public ObservableAnyMatch(ObservableSource<T> source, FilterPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new AnyMatchObservable<T>(source, predicate));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> t) {
        source.subscribe(new AnyMatchObserver<T>(t, predicate));
    }

    public static final class AnyMatchObserver<T> implements io.reactivex.Observer<T>, Disposable {

        public final SingleObserver<? super Boolean> downstream;
        public final FilterPredicate<? super T> predicate;
        public Disposable upstream;

        /**
         * Set once a terminal signal has gone downstream. After that, items and completion are
         * ignored and errors go to RxJavaPlugins.onError.
         */
        public boolean done;

        public AnyMatchObserver(SingleObserver<? super Boolean> downstream, FilterPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            // validate rejects a second onSubscribe by disposing the new Disposable and reporting
            // the protocol error, so upstream is assigned only once.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;

                // Hands itself downstream, so disposing the Single disposes the source.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // Fatal throwables are rethrown. For any other failure the source is disposed
                // first, so no more items arrive, and then the error goes downstream through
                // onError.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }
            if (b) {
                // done is set before disposing, so a late onComplete or onError from the source is
                // not passed on. Downstream gets exactly one terminal signal.
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second terminal error cannot go downstream, so it goes to the global handler
                // rather than being dropped.
                RxJavaPlugins.onError(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                // No item matched before completion, so the result is false; this includes an
                // empty source.
                downstream.onSuccess(false);
            }
        }

        @Override
        public void dispose() {
            // Both dispose and isDisposed work through upstream, so they need onSubscribe to have
            // run first.
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
