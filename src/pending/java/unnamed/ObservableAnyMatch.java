package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableAnyMatch<T> extends xw7<Boolean> implements ObservableFusible<Boolean> {
    public final vg5<T> source;
    public final FilterPredicate<? super T> predicate;

    public ObservableAnyMatch(vg5<T> source, FilterPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public bc5<Boolean> fuseToObservable() {
        return RxErrorHandler.onAssembly(new AnyMatchObservable<T>(source, predicate));
    }

    @Override
    public void subscribeActual(sy7<? super Boolean> t) {
        source.subscribe(new AnyMatchObserver<T>(t, predicate));
    }

    public static final class AnyMatchObserver<T> implements di5<T>, dv1 {

        public final sy7<? super Boolean> downstream;
        public final FilterPredicate<? super T> predicate;
        public dv1 upstream;

        public boolean done;

        public AnyMatchObserver(sy7<? super Boolean> downstream, FilterPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(dv1 upstream) {
            if (DisposableHelper.p(this.upstream, upstream)) {
                this.upstream = upstream;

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
                ErrorLogger.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }
            if (b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxErrorHandler.onError(t);
            } else {
                done = true;
                downstream.onError(t);
            }
        }

        @Override
        public void onComplete() {
            if (!done) {
                done = true;
                downstream.onSuccess(false);
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
