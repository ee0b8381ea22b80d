/*
 * Wraps a completable source so that its first error goes to errorMapper, and the completable that
 * errorMapper returns is given this same observer, which then relays that fallback's outcome
 * downstream. A single ResumeNextObserver serves both the source and the fallback. It holds the
 * current upstream disposable, so disposing it reaches whichever one is active. A resumed flag
 * limits the fallback to one attempt.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableOnErrorResume extends Completable {

    public final io.reactivex.CompletableSource source;

    public final Function<? super Throwable, ? extends io.reactivex.CompletableSource> errorMapper;

    public CompletableOnErrorResume(io.reactivex.CompletableSource source, Function<? super Throwable, ? extends io.reactivex.CompletableSource> errorMapper) {
        super();
        this.source = source;
        this.errorMapper = errorMapper;
    }

    @Override
    public void L(io.reactivex.CompletableObserver observer) {
        // The observer is handed downstream before the source gets it, so the downstream can
        // dispose before any signal arrives.
        ResumeNextObserver d = new ResumeNextObserver(observer, this.errorMapper);
        observer.onSubscribe(d);
        this.source.b(d);
    }

    public static final class ResumeNextObserver extends AtomicReference<Disposable> implements io.reactivex.CompletableObserver, Disposable {

        public final io.reactivex.CompletableObserver downstream;

        public final Function<? super Throwable, ? extends io.reactivex.CompletableSource> errorMapper;

        /**
         * Set on the first error, so any later error, such as one from the fallback, goes straight
         * downstream instead of being mapped again.
         */
        public boolean resumed;

        public ResumeNextObserver(io.reactivex.CompletableObserver downstream, Function<? super Throwable, ? extends io.reactivex.CompletableSource> errorMapper) {
            super();
            this.downstream = downstream;
            this.errorMapper = errorMapper;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            boolean disposed = DisposableHelper.isDisposed(this.get());
            return disposed;
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            if (this.resumed) {
                this.downstream.onError(e);
                return;
            }
            this.resumed = true;
            io.reactivex.CompletableSource completableSource;
            try {
                completableSource = (io.reactivex.CompletableSource) ObjectHelper.requireNonNull(this.errorMapper.apply(e), "The errorMapper returned a null CompletableSource");
            }
            catch (Throwable throwable) {
                k52.b(throwable);
                // Downstream gets both the source's error and the mapper's failure, including the
                // exception requireNonNull raises for a null result.
                this.downstream.onError(new CompositeException(e, throwable));
                return;
            }
            completableSource.b(this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Replace keeps no reference to the previous disposable, so the fallback's disposable
            // takes over when the fallback hands it in.
            DisposableHelper.replace(this, d);
        }
    }
}
