/*
 * Folds a whole upstream sequence into one container. subscribeActual asks initialSupplier for a
 * container, then subscribes a CollectSubscriber that adds each item to it through the collector
 * and emits the container once upstream completes. If the supplier throws or returns null,
 * downstream gets the error through EmptySubscription and upstream is never subscribed. The done
 * flag makes the first terminal event win: later items and completions are ignored, and later
 * errors go to RxErrorHandler.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.Callable;

public final class FlowableCollect<T, U> extends AbstractFlowable<T, U> {

    public final Collector<? super U, ? super T> collector;
    public final Callable<? extends U> initialSupplier;


    public FlowableCollect(Publisher2<T> source, Callable<? extends U> initialSupplier,
                           Collector<? super U, ? super T> collector) {
        super(source);
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    public void subscribeActual(FlowableObserver<? super U> s) {
        U u;
        try {
            // Called once per subscription, so each subscriber can receive its own container.
            u = ObjectHelper.requireNonNull(initialSupplier.call(), "The initial value supplied is null");
        } catch (Throwable ex) {
            EmptySubscription.error(ex, s);
            return;
        }

        source.subscribe(new CollectSubscriber<T, U>(s, u, collector));
    }

    public static final class CollectSubscriber<T, U> extends DeferredSubscriber<U>
            implements FlowableSubscriber<T> {

        public final Collector<? super U, ? super T> collector;

        public final U value;

        public FlowableSubscription upstream;

        public boolean done;

        public CollectSubscriber(FlowableObserver<? super U> actual, U value,
                                 Collector<? super U, ? super T> collector) {
            super(actual);
            this.collector = collector;
            this.value = value;
        }

        @Override
        public void cancel() {
            super.cancel();
            upstream.cancel();
        }

        @Override
        public void onSubscribe(FlowableSubscription s) {
            if (SubscriptionHelper.validate(upstream, s)) {
                this.upstream = s;

                actual.onSubscribe(this);

                // Long.MAX_VALUE is passed after downstream holds its subscription, since every
                // item must be folded in whatever downstream demands; only the single result goes
                // downstream.
                s.schedule(Long.MAX_VALUE);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            // The collector changed value in place, so this one reference already holds every
            // item.
            complete(value);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxErrorHandler.handleUndeliverable(t);
                return;
            }
            done = true;

            actual.onError(t);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            try {
                collector.accept(value, t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Upstream is cancelled before onError so no more items arrive; onError then sets
                // done, so any later upstream signal is dropped or routed to RxErrorHandler.
                upstream.cancel();
                onError(ex);
            }
        }
    }
}
