/*
 * A Single built from a Maybe. A value or error from the Maybe goes straight downstream. If the
 * Maybe completes empty, the fallback Single is subscribed and its result is delivered instead.
 * ResumeMainObserver is itself the atomic reference holding the active upstream Disposable and is
 * the handle given downstream. The fallback observer stores its disposable into that same
 * reference, so disposing the downstream cancels whichever source is currently running.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleResumeNext<T> extends Single<T> {
    public final MaybeSource<T> source;
    public final SingleSource<? extends T> fallback;

    public SingleResumeNext(MaybeSource<T> source, SingleSource<? extends T> source2) {
        this.source = source;
        this.fallback = source2;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> singleObserver) {
        // Each subscriber gets its own ResumeMainObserver, so no state is shared between
        // subscriptions.
        this.source.subscribe(new ResumeMainObserver<>(singleObserver, this.fallback));
    }

    public static final class ResumeMainObserver<T> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {
        public final SingleObserver<? super T> downstream;
        public final SingleSource<? extends T> fallback;

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        public ResumeMainObserver(SingleObserver<? super T> singleObserver, SingleSource<? extends T> singleSource) {
            this.downstream = singleObserver;
            this.fallback = singleSource;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // setOnce refuses a second upstream; downstream receives onSubscribe only once, with
            // this observer as its handle for both phases.
            if (DisposableHelper.setOnce(this, disposable)) {
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(T t) {
            this.downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable th) {
            this.downstream.onError(th);
        }

        // Switches to the fallback source when the main source completes empty.
        @Override
        public void onComplete() {
            Disposable disposable = get();
            // Clearing the slot to null rather than DISPOSED lets the fallback's setOnce store its
            // disposable. The compareAndSet fails if dispose ran after get, so a cancelled
            // subscriber never starts the fallback.
            if (disposable != DisposableHelper.DISPOSED && compareAndSet(disposable, null)) {
                this.fallback.subscribe(new ResumeFallbackObserver<>(this.downstream, this));
            }
        }

        public static final class ResumeFallbackObserver<T> implements SingleObserver<T> {
            public final SingleObserver<? super T> downstream;
            public final AtomicReference<Disposable> parent;

            public ResumeFallbackObserver(SingleObserver<? super T> singleObserver, AtomicReference<Disposable> atomicReference) {
                this.downstream = singleObserver;
                this.parent = atomicReference;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Stores the fallback's disposable in the parent's slot. If the parent was
                // disposed in the meantime, setOnce disposes this one instead. Downstream is not
                // sent a second onSubscribe.
                DisposableHelper.setOnce(this.parent, disposable);
            }

            @Override
            public void onSuccess(T t) {
                this.downstream.onSuccess(t);
            }

            @Override
            public void onError(Throwable th) {
                this.downstream.onError(th);
            }
        }
    }
}
