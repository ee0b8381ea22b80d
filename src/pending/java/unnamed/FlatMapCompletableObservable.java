/*
 * Completable that maps each upstream item to a CompletableSource and keeps only the latest one
 * running: a new item disposes the inner started for the previous item. It completes once upstream
 * has finished and the current inner, if any, has completed, or fails with the collected error.
 * Errors end everything at once, or with delayErrors are held until upstream and the active inner
 * are done. The shared inners reference holds the active InnerObserver, null when none runs, or
 * DISPOSED_INNER after disposal.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapCompletableObservable<T> extends Completable {

    public final Publisher2<T> source;
    public final Function<? super T, ? extends CompletableSource> mapper;
    public final boolean delayErrors;

    public FlatMapCompletableObservable(
            Publisher2<T> source, Function<? super T, ? extends CompletableSource> mapper, boolean delayErrors) {
        this.source = source;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        // A fresh observer per subscriber, so subscriptions share no state.
        source.subscribe(new FlatMapCompletableObserver(completableObserver, mapper, delayErrors));
    }

    public static final class FlatMapCompletableObserver<T> implements FlowableSubscriber<T>, Disposable {

        // Marker stored in inners once this observer has been disposed.
        public static final InnerObserver DISPOSED_INNER = new InnerObserver(null);

        public final boolean delayErrors;
        public final CompletableObserver downstream;
        public final AtomicThrowable errors;
        public final AtomicReference<InnerObserver> inners;
        public final Function<? super T, ? extends CompletableSource> mapper;
        public volatile boolean done;
        public Subscription upstream;

        public FlatMapCompletableObserver(
                CompletableObserver completableObserver,
                Function<? super T, ? extends CompletableSource> function,
                boolean delayErrors) {
            downstream = completableObserver;
            mapper = function;
            this.delayErrors = delayErrors;
            errors = new AtomicThrowable();
            inners = new AtomicReference<>();
        }

        public void disposeInners() {
            // getAndSet makes disposal one-shot: a previously active inner is disposed once, and
            // later onNext calls see the marker and drop their items.
            InnerObserver o = inners.getAndSet(DISPOSED_INNER);
            if (o != null && o != DISPOSED_INNER) o.dispose();
        }

        public void innerComplete(InnerObserver innerObserver) {
            // The CAS succeeds only for the inner still registered, so a replaced inner completing
            // late is ignored; a terminal event goes out only if upstream has already completed.
            if (inners.compareAndSet(innerObserver, null) && done) {
                Throwable error = errors.terminate();
                if (error == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(error);
                }
            }
        }

        public void innerError(InnerObserver innerObserver, Throwable error) {
            // A stale inner's error, or one the errors holder no longer accepts, goes to
            // RxJavaPlugins.onError instead of downstream.
            if (inners.compareAndSet(innerObserver, null) && errors.addThrowable(error)) {
                if (delayErrors) {
                    // With upstream still running, the error is only stored; since inners is now
                    // null, the later onComplete emits it.
                    if (done) {
                        error = errors.terminate();
                        downstream.onError(error);
                    }
                } else {
                    dispose();
                    error = errors.terminate();
                    if (error != ExceptionHelper.TERMINATED) downstream.onError(error);
                }
            } else {
                RxJavaPlugins.onError(error);
            }
        }

        @Override
        public void dispose() {
            // Uses upstream, so dispose must come after onSubscribe.
            upstream.cancel();
            disposeInners();
        }

        @Override
        public boolean isDisposed() {
            return inners.get() == DISPOSED_INNER;
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper.validate(upstream, subscription)) {
                upstream = subscription;
                downstream.onSubscribe(this);
                // Requests without limit, since each item is consumed at once by replacing the
                // inner.
                subscription.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onComplete() {
            done = true;
            // While an inner is still running, the terminal signal is left to innerComplete or
            // innerError when it ends.
            if (inners.get() == null) {
                Throwable error = errors.terminate();
                if (error == null) {
                    downstream.onComplete();
                } else {
                    downstream.onError(error);
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            if (errors.addThrowable(error)) {
                if (delayErrors) {
                    // Under delayErrors an upstream error is treated as completion: stored, then
                    // emitted once no inner is active.
                    onComplete();
                } else {
                    disposeInners();
                    error = errors.terminate();
                    if (error != ExceptionHelper.TERMINATED) {
                        downstream.onError(error);
                        return;
                    }
                }
            } else {
                RxJavaPlugins.onError(error);
            }
        }

        @Override
        public void onNext(T value) {
            CompletableSource cs;
            try {
                cs = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
            } catch (Throwable e) {
                FatalErrors.throwIfFatal(e);
                // A mapper failure or null result cancels upstream before the error path runs, so
                // no further items arrive.
                upstream.cancel();
                onError(e);
                return;
            }
            InnerObserver inner = new InnerObserver(this);
            InnerObserver current;
            // Retries until the new inner replaces whatever is current; if disposal happened
            // meanwhile, the item is dropped without subscribing.
            do {
                current = inners.get();
                if (current == DISPOSED_INNER) return;
            } while (!inners.compareAndSet(current, inner));
            if (current != null) current.dispose();

            // Subscribing after the swap means the new inner is already registered when it
            // signals, so its completion passes the CAS in innerComplete.
            cs.subscribe(inner);
        }

        public static final class InnerObserver extends AtomicReference<Disposable>
                implements CompletableObserver {
            public final FlatMapCompletableObserver<?> parent;

            public InnerObserver(FlatMapCompletableObserver<?> flatMapCompletableObserver) {
                this.parent = flatMapCompletableObserver;
            }

            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onComplete() {
                parent.innerComplete(this);
            }

            @Override
            public void onError(Throwable e) {
                parent.innerError(this, e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Stores the inner subscription's Disposable so dispose can cancel it.
                DisposableHelper.setOnce(this, d);
            }
        }
    }
}
