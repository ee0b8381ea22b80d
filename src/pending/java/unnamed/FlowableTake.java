/*
 * Emits at most count items from the source, then cancels upstream and completes. TakeSubscriber
 * sits between the source and downstream. Its plain remaining field counts delivered items in
 * onNext, while its inherited AtomicLong value is a separate budget that caps how much downstream
 * demand is forwarded upstream, at count in total. Terminal signals pass downstream only while
 * remaining is positive; an error after the limit goes to the RxJava plugin error handler.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicLong;

public final class FlowableTake<T> extends UpstreamFlowable<T, T> {
    public final long count;

    public FlowableTake(LiveValue<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> s) {
        source.subscribe(new TakeSubscriber<T>(s, count));
    }

    public static final class TakeSubscriber<T> extends AtomicLong implements FlowSubscriber<T>, FlowableSubscription {


        /**
         * The downstream subscriber.
         */
        public final StreamSubscriber<? super T> downstream;
        /** Remaining value. */
        public long remaining;
        /** The upstream subscription. */
        public FlowableSubscription upstream;
        public TakeSubscriber(StreamSubscriber<? super T> downstream, long remaining) {
            this.downstream = downstream;
            this.remaining = remaining;
            // The AtomicLong starts at count and is the request budget used only by schedule,
            // independent of remaining, which onNext counts down.
            lazySet(remaining);
        }
        @Override
        public void cancel() {
            upstream.cancel();
        }
        @Override
        public void onSubscribe(FlowableSubscription scheduler) {
            if (SubscriptionHelper.validate(upstream, scheduler)) {
                // With a count of 0, upstream is cancelled at once and downstream completes
                // without receiving any item.
                if (remaining == 0L) {
                    scheduler.cancel();
                    EmptySubscription.complete(downstream);
                } else {
                    upstream = scheduler;
                    downstream.onSubscribe(this);
                }
            }
        }
        @Override
        public void onComplete() {
            if (remaining > 0) {
                remaining = 0;
                downstream.onComplete();
            }
        }
        @Override
        public void onError(Throwable throwable) {
            if (remaining > 0) {
                remaining = 0;
                downstream.onError(throwable);
            } else {
                // The limit was already reached, or a terminal signal was already sent, so
                // downstream cannot receive another terminal event; the error is routed to the
                // global handler.
                RxJavaPlugins.onError(throwable);
            }
        }
        @Override
        public void onNext(T obj) {
            long r = remaining;
            if (r > 0L) {
                // Decrements before delivery: with a count of 2, the first item leaves r at 1, and
                // the second leaves r at 0, which cancels upstream and completes right after that
                // item is delivered.
                remaining = --r;
                downstream.onNext(obj);
                if (r == 0L) {
                    upstream.cancel();
                    downstream.onComplete();
                }
            }
        }
        @Override
        public void schedule(long l) {
            if (SubscriptionHelper.validate(l)) {
                long r;
                long u;
                // This is a compare-and-set loop, so concurrent requests cannot forward more than
                // the budget in total.
                do {
                    r = get();
                    if (r == 0L) {
                        return;
                    }
                    // Clamps the request to the budget that is left: with a budget of 5, a request
                    // of 3 forwards 3 and leaves 2. A following request of 10 forwards 2 and
                    // leaves 0, after which further requests return early.
                    if (r <= l) {
                        u = r;
                    } else {
                        u = l;
                    }
                } while (!compareAndSet(r, r - u));
                upstream.schedule(u);
            }
        }
    }
}
