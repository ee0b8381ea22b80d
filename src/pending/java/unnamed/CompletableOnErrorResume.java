package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableOnErrorResume extends fp0 {

    public final lq0 source;

    public final oy2<? super Throwable, ? extends lq0> errorMapper;

    public CompletableOnErrorResume(lq0 source, oy2<? super Throwable, ? extends lq0> errorMapper) {
        super();
        this.source = source;
        this.errorMapper = errorMapper;
    }

    @Override
    public void L(gq0 observer) {
        ResumeNextObserver d = new ResumeNextObserver(observer, this.errorMapper);
        observer.onSubscribe(d);
        this.source.b(d);
    }

    public static final class ResumeNextObserver extends AtomicReference<dv1> implements gq0, dv1 {

        public final gq0 downstream;

        public final oy2<? super Throwable, ? extends lq0> errorMapper;

        public boolean resumed;

        public ResumeNextObserver(gq0 downstream, oy2<? super Throwable, ? extends lq0> errorMapper) {
            super();
            this.downstream = downstream;
            this.errorMapper = errorMapper;
        }

        @Override
        public void dispose() {
            DisposableHelper.a(this);
        }

        @Override
        public boolean isDisposed() {
            boolean disposed = DisposableHelper.b(this.get());
            return disposed;
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // Only the first error switches to the fallback; an error from the fallback source
            // goes straight downstream, so there is no endless resume loop.
            if (this.resumed) {
                this.downstream.onError(e);
                return;
            }
            this.resumed = true;
            lq0 completableSource;
            try {
                // A null fallback is rejected here and handled like a mapper failure.
                completableSource = (lq0) ob5.e(this.errorMapper.apply(e), "The errorMapper returned a null CompletableSource");
            }
            catch (Throwable throwable) {
                k52.b(throwable);
                // Both the original error and the mapper failure are delivered together so neither
                // is lost.
                this.downstream.onError(new CompositeException(e, throwable));
                return;
            }
            // Resubscribes this same observer, and onSubscribe swaps in the new upstream, so
            // disposing still reaches whichever source is active.
            completableSource.b(this);
        }

        @Override
        public void onSubscribe(dv1 d) {
            DisposableHelper.k(this, d);
        }
    }
}
