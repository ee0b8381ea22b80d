/*
 * Maybe operator that subscribes a FilterObserver to the source. The source's success value goes
 * downstream only when the predicate accepts it; a rejected value becomes completion, and an
 * exception from the predicate becomes an error. Completion and errors from the source pass
 * straight through. The observer hands itself downstream as the Disposable, so disposal reaches
 * the upstream.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Filter the element of the source Maybe that match the predicate otherwise completes normally.
 *
 * @param <T> the value type of the source Maybe
 */
public final class MaybeFilter<T> extends AbstractMaybeWithUpstream<T, T> {

    public final Predicate<? super T> predicate;

    public MaybeFilter(MaybeSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    public static final class FilterObserver<T> implements MaybeObserver<T>, Disposable {

        public final Predicate<? super T> predicate;

        public final MaybeObserver<? super T> downstream;

        /**
         * Null until onSubscribe; dispose and isDisposed rely on it being set first.
         */
        public Disposable upstream;

        public FilterObserver(MaybeObserver<? super T> actual, Predicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void dispose() {
            Disposable d = upstream;
            // The field is swapped to DISPOSED before the old upstream is disposed, so isDisposed
            // reports true from then on.
            upstream = DisposableHelper.DISPOSED;
            d.dispose();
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
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second subscription, so only the first Disposable is stored and
            // announced downstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            boolean b;
            try {
                b = predicate.test(value);
            } catch (Throwable ex) {
                // Fatal errors are rethrown; any other error goes downstream as onError and the
                // value is dropped.
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            if (b) {
                downstream.onSuccess(value);
            } else {
                downstream.onComplete();
            }
        }
    }
}
