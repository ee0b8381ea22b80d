/*
 * subscribeActual builds one TriggerSubscriber per observer and subscribes it to other. That
 * subscriber is also the Disposable the observer receives. The first item from other cancels it
 * and falls into onComplete, which subscribes source through a ForwardingSingleObserver that is
 * given this subscriber. An error from other goes to the observer instead, and source is never
 * subscribed. The done flag lets only the first terminal path run.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscription;
import io.reactivex.disposables.Disposable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the source only once the other publisher emits an item or completes.
 */
public final class PublisherDelayedSingle<T, U> extends Single<T> {

    public final SingleSource<T> source;

    public final Publisher<U> other;

    public PublisherDelayedSingle(SingleSource<T> source,
                                  Publisher<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {

        TriggerSubscriber<T, U> parent = new TriggerSubscriber<>(observer, source);
        // Nothing happens with source until other signals.
        other.subscribe(parent);
    }

    public static final class TriggerSubscriber<T, U> extends AtomicReference<Disposable>
            implements FlowableSubscriber<U>, Disposable {

        public final SingleObserver<? super T> downstream;

        public final SingleSource<T> source;

        public Subscription upstream;
        /**
         * Set by whichever terminal path runs first. A later error goes to RxJavaPlugins.onError,
         * and a later completion or item only returns.
         */
        public boolean done;

        public TriggerSubscriber(SingleObserver<? super T> downstream, SingleSource<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void dispose() {
            // upstream is already assigned by now, because the observer receives this Disposable
            // only inside onSubscribe, after upstream is set.
            upstream.cancel();
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Proceeds only when SubscriptionHelper.q accepts s given the current upstream.
            if (SubscriptionHelper.q(this.upstream, s)) {
                this.upstream = s;
                // The observer receives its Disposable before any demand is signalled, so it can
                // dispose before other emits.
                downstream.onSubscribe(this);
                // Demand is unbounded because only the first signal matters and nothing is
                // buffered.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(U t) {
            // Cancelling first stops further items from other before source is subscribed.
            upstream.cancel();
            onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // Passes this subscriber as the first argument, alongside the downstream observer.
            source.subscribe(new ForwardingSingleObserver<>(this, downstream));
        }
    }
}
