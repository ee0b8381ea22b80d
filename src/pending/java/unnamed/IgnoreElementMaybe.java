/*
 * A Maybe operator that passes upstream completion and errors through but drops any success value,
 * completing downstream instead. Its observer doubles as the downstream's disposable, forwarding
 * dispose and isDisposed to the upstream.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.disposables.DisposableHelper;

public final class IgnoreElementMaybe<T> extends MaybeWithUpstream<T, T> {
    public IgnoreElementMaybe(MaybeSource<T> maybeSource) {
        super(maybeSource);
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> maybeObserver) {
        this.source.subscribe(new ToCompletableObserver<>(maybeObserver));
    }

    public static final class ToCompletableObserver<T> implements MaybeObserver<T>, Disposable {
        public final MaybeObserver<? super T> downstream;
        public Disposable upstream;

        public ToCompletableObserver(MaybeObserver<? super T> maybeObserver) {
            this.downstream = maybeObserver;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onComplete() {
            // Each terminal event swaps in the DISPOSED marker before signalling, so isDisposed
            // reports true afterwards and the upstream reference is released.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable th) {
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onError(th);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate refuses a second onSubscribe once upstream is set, so downstream receives
            // onSubscribe at most once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            // The value is discarded, and success is reported downstream as plain completion.
            this.upstream = DisposableHelper.DISPOSED;
            this.downstream.onComplete();
        }
    }
}
