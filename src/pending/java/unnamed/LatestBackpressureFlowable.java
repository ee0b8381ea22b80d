/*
 * Relays items from a source to a subscriber but keeps only the newest undelivered item when the
 * subscriber's demand runs out. The source is asked for unlimited items, and each onNext
 * overwrites a single-slot queue and calls drain. drain emits the held item only while deliveries
 * in this pass are below requested. Terminal signals set done, plus error, and also go through
 * drain. An error is delivered at once and drops any held item, while completion waits until the
 * slot is empty. The AtomicInteger that the subscriber extends lets only one thread run drain at a
 * time.
 */
package unnamed;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestBackpressureFlowable<T> extends AbstractFlowable<T, T>
{
    public LatestBackpressureFlowable(Publisher2<T> source)
    {
        super(source);
    }

    @Override
    public void subscribeActual(FlowableObserver<? super T> subscriber)
    {
        source.subscribe(new LatestBackpressureSubscriber<T>(subscriber));
    }

    /**
     * The inherited integer counts pending drain requests: zero means no drain is running.
     */
    public static final class LatestBackpressureSubscriber<T> extends AtomicInteger
            implements FlowableSubscriber<T>, FlowableSubscription
    {
        public final FlowableObserver<? super T> downstream;

        public final AtomicLong requested = new AtomicLong();

        public final AtomicReference<T> queue = new AtomicReference<>();

        public FlowableSubscription upstream;

        public volatile boolean cancelled;

        public volatile boolean done;

        public Throwable error;

        public LatestBackpressureSubscriber(FlowableObserver<? super T> actual)
        {
            this.downstream = actual;
        }

        @Override
        public void onSubscribe(FlowableSubscription subscription)
        {
            if (SubscriptionHelper.validate(upstream, subscription))
            {
                upstream = subscription;

                downstream.onSubscribe(this);

                // Upstream is asked through schedule, the same call this class treats as a demand
                // request, for Long.MAX_VALUE items, so it is never throttled and surplus items
                // overwrite each other.
                subscription.schedule(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t)
        {
            // Example: with requested at 0, items A, B and C arrive, and each drain emits nothing,
            // so the slot ends holding C. A later schedule(1) emits only C.
            queue.lazySet(t);
            drain();
        }

        @Override
        public void onError(Throwable t)
        {
            // error is written before the volatile done, so a drain that sees done also sees the
            // error.
            error = t;
            done = true;
            drain();
        }

        @Override
        public void onComplete()
        {
            done = true;
            drain();
        }

        @Override
        public void schedule(long n)
        {
            if (SubscriptionHelper.validate(n))
            {
                BackpressureHelper.add(requested, n);
                drain();
            }
        }

        @Override
        public void cancel()
        {
            if (!cancelled)
            {
                cancelled = true;
                upstream.cancel();
                // The increment is never undone, so the counter stays above zero and no later
                // drain starts. The slot is cleared here only if no drain was running.
                if (getAndIncrement() == 0)
                {
                    queue.lazySet(null);
                }
            }
        }

        public void drain()
        {
            // A concurrent caller only raises the counter, and the running drain loops again
            // because of it.
            if (getAndIncrement() != 0)
            {
                return;
            }


            final FlowableObserver<? super T> a = downstream;
            final AtomicLong r = requested;
            final AtomicReference<T> q = queue;
            int missed = 1;

            for (; ; )
            {

                long e = 0L;

                // Stops when this pass has delivered as many items as requested holds, or when the
                // slot is empty.
                while (e != r.get())
                {
                    boolean d = done;

                    T v = q.getAndSet(null);

                    boolean empty = v == null;

                    if (checkTerminated(d, empty, a, q))
                    {
                        return;
                    }

                    if (empty)
                    {
                        break;
                    }

                    a.onNext(v);

                    e++;
                }

                // With demand used up, a terminal signal is still delivered, since completion
                // needs no demand once the slot is empty.
                if (e == r.get())
                {
                    boolean d = done;
                    boolean empty = q.get() == null;
                    if (checkTerminated(d, empty, a, q))
                    {
                        return;
                    }
                }

                if (e != 0)
                {
                    // Subtracts the items emitted in this pass from requested. A Long.MAX_VALUE
                    // request is treated as unbounded and left as it is.
                    BackpressureHelper.produced(r, e);
                }

                // Subtracts the drain calls handled so far; a non-zero result means more arrived
                // meanwhile, so the loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0)
                {
                    break;
                }
            }
        }

        public boolean checkTerminated(boolean d, boolean empty, FlowableObserver<?> a, AtomicReference<T> q)
        {
            // Cancellation takes priority and clears the slot so the held item is not kept. Next
            // an error ends the stream even if an item is still held, and completion ends it only
            // when the slot is empty.
            if (cancelled)
            {
                q.lazySet(null);
                return true;
            }
            if (d)
            {
                Throwable e = error;
                if (e != null)
                {
                    q.lazySet(null);

                    a.onError(e);
                    return true;
                }

                if (empty)
                {
                    a.onComplete();
                    return true;
                }
            }
            return false;
        }
    }
}
