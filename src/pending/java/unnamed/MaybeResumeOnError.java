/*
 * Wraps a source Maybe and, when it fails, lets a function pick a fallback Maybe to continue with.
 * If allowFatal is set or the error is an Exception, the function's MaybeSource is subscribed in
 * place of the failed source; otherwise the error passes straight downstream. The per-subscriber
 * observer is itself the atomic reference holding the current upstream Disposable, first the
 * source's and then the fallback's, so disposing the downstream handle cancels whichever is
 * active. Values and completion from either source go unchanged to the downstream observer.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.disposables.Disposable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Resumes the flow with a MaybeSource returned by a function for the Throwable raised by the source Maybe.
 *
 * @param <T> the value type
 */
public final class MaybeResumeOnError<T> extends AbstractMaybeWithUpstream<T, T> {

    /**
     * Called at most once per subscription, with the source's error, and must return a non-null
     * source.
     */
    public final Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction;

    /**
     * When false, a Throwable that is not an Exception, such as an Error, skips resumption.
     */
    public final boolean allowFatal;

    public MaybeResumeOnError(MaybeSource<T> source, Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction, boolean allowFatal) {
        super(source);
        this.resumeFunction = resumeFunction;
        this.allowFatal = allowFatal;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // Each subscriber gets its own observer, so resumption state is never shared between
        // subscriptions.
        source.subscribe(new ResumeOnErrorObserver<T>(observer, resumeFunction, allowFatal));
    }

    /**
     * Extending AtomicReference lets the same object hold the upstream and serve as the Disposable
     * handed downstream.
     */
    public static final class ResumeOnErrorObserver<T> extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable {

        public final MaybeObserver<? super T> actual;
        public final Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction;
        public final boolean allowFatal;

        public ResumeOnErrorObserver(MaybeObserver<? super T> actual, Function<? super Throwable, ? extends MaybeSource<? extends T>> resumeFunction, boolean allowFatal) {
            this.actual = actual;
            this.resumeFunction = resumeFunction;
            this.allowFatal = allowFatal;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onComplete() {
            actual.onComplete();
        }

        @Override
        public void onSuccess(T value) {
            actual.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            // An IOException always resumes; an OutOfMemoryError resumes only when allowFatal is
            // true.
            if (allowFatal || e instanceof Exception) {
                MaybeSource<? extends T> next;

                try {
                    // A null return throws NullPointerException with this message, which the catch
                    // below handles like a failing function.
                    next = ObjectHelper.requireNonNull(resumeFunction.apply(e), "The resumeFunction returned a null MaybeSource");
                } catch (Throwable ex) {
                    // Fatal JVM errors are rethrown; any other failure reaches downstream combined
                    // with the original error.
                    Exceptions.throwIfFatal(ex);
                    actual.onError(new CompositeException(e, ex));
                    return;
                }

                // The reference is set to null without disposing the finished source so the
                // fallback's setOnce can succeed; if downstream already disposed, the reference
                // stays DISPOSED and the fallback is disposed as soon as it subscribes.
                DisposableHelper.replace(this, null);

                next.subscribe(new ResumeMaybeObserver<T>(actual, this));
            } else {
                // The downstream receives the same Throwable instance, unwrapped.
                actual.onError(e);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first upstream is taken, and downstream receives this observer rather than
            // the raw Disposable.
            if (DisposableHelper.setOnce(this, d)) {
                actual.onSubscribe(this);
            }
        }

        /**
         * Forwards the fallback's events downstream unchanged; its only other job is storing the
         * fallback's Disposable in the parent reference.
         */
        public static final class ResumeMaybeObserver<T> implements MaybeObserver<T> {
            public final MaybeObserver<? super T> downstream;

            public final AtomicReference<Disposable> parent;

            public ResumeMaybeObserver(MaybeObserver<? super T> downstream, AtomicReference<Disposable> parent) {
                this.downstream = downstream;
                this.parent = parent;
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Succeeds after the parent's reset to null; if the parent was disposed meanwhile,
                // d is disposed immediately.
                DisposableHelper.setOnce(parent, d);
            }

            @Override
            public void onSuccess(T value) {
                downstream.onSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }
        }
    }
}
