/*
 * Implements a subscriber that forwards each signal to a caller-supplied callback and pulls items
 * in batches. The instance is itself the reference to its upstream subscription. It holds the
 * `SubscriptionHelper.CANCELLED` marker once cancelled or terminated, which makes later signals
 * no-ops. `onSubscribe` stores the upstream exactly once and then passes this object to
 * `onSubscribeAction`, which can request the first items through `schedule`. After that, `onNext`
 * counts delivered items and asks upstream for `limit` more each time `limit` items have arrived.
 * Errors thrown by callbacks are routed to `onError` or to `RxJavaPlugins`.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class LambdaSubscriber<T>
extends AtomicReference<FlowableSubscription>
implements FlowableSubscriber<T>,
FlowableSubscription,
Disposable {
    public final Action onCompleteAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super FlowableSubscription> onSubscribeAction;
    /**
     * Refill threshold, three quarters of `prefetch`. For example, with 128 the value is 128 -
     * (128 >> 2) = 96. With 1 it is 1 - 0 = 1.
     */
    public final int limit;
    /**
     * Counts items received since the last refill request. It is touched only from `onNext`.
     */
    public int requested;
    public final int prefetch;

    public LambdaSubscriber(Consumer<? super T> consumer, Consumer<? super Throwable> consumer2, Action action, Consumer<? super FlowableSubscription> consumer3, int n) {
        this.onNextAction = consumer;
        this.onErrorAction = consumer2;
        this.onCompleteAction = action;
        this.onSubscribeAction = consumer3;
        this.prefetch = n;
        this.limit = n - (n >> 2);
    }

    @Override
    public void cancel() {
        SubscriptionHelper.cancel(this);
    }

    @Override
    public void dispose() {
        this.cancel();
    }

    @Override
    public boolean isDisposed() {
        return this.get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void onSubscribe(FlowableSubscription scheduler2) {
        // Only the first subscription is accepted. A later call finds a subscription already set
        // and does not run the callback again.
        if (SubscriptionHelper.setOnce(this, scheduler2)) {
            try {
                this.onSubscribeAction.accept(this);
                return;
            }
            catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                // Cancels the upstream that was just stored before reporting the failure, so no
                // items arrive after the error.
                scheduler2.cancel();
                this.onError(throwable);
                return;
            }
        }
    }

    @Override
    public void onComplete() {
        if (this.get() != SubscriptionHelper.CANCELLED) {
            // Marks the subscriber terminated before running the callback. A later `onError` or
            // `onComplete` is then ignored instead of running a second terminal callback.
            this.lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onCompleteAction.run();
                return;
            }
            catch (Throwable throwable) {
                Exceptions.throwIfFatal(throwable);
                RxJavaPlugins.onError(throwable);
                return;
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (this.get() != SubscriptionHelper.CANCELLED) {
            // Set before the callback for the same reason as in `onComplete`. If the callback
            // itself throws, both errors are reported together.
            this.lazySet(SubscriptionHelper.CANCELLED);
            try {
                this.onErrorAction.accept(throwable);
                return;
            }
            catch (Throwable throwable2) {
                Exceptions.throwIfFatal(throwable2);
                RxJavaPlugins.onError(new CompositeException(throwable, throwable2));
                return;
            }
        }
        // Reached only when the subscriber is already terminated or cancelled. The error cannot go
        // to the callback, so it is sent to the global handler.
        RxJavaPlugins.onError(throwable);
    }

    @Override
    public void onNext(T t) {
        if (this.isDisposed()) {
            return;
        }
        try {
            this.onNextAction.accept(t);
            // With `limit` 96, the 96th item since the last refill resets the count to 0 and
            // requests 96 more. Because `n` starts at 1, a `limit` of 0 never matches, and no
            // further requests are made.
            int n = this.requested + 1;
            // request the next batch once the limit has been consumed
            if (n == this.limit) {
                this.requested = 0;
                this.get().schedule(this.limit);
                return;
            }
            this.requested = n;
            return;
        }
        catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            // Cancels upstream first, then reports the failure. This subscriber's own reference is
            // not yet `CANCELLED` here, so `onError` still runs the error callback.
            this.get().cancel();
            this.onError(throwable);
            return;
        }
    }

    @Override
    public void schedule(long l) {
        this.get().schedule(l);
    }
}
