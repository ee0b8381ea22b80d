/*
 * Implements a take-while stage: subscribeActual wraps each downstream observer in a
 * FilterSubscriber and subscribes it to the source. The subscriber hands itself downstream as the
 * subscription, so cancel and schedule reach upstream. Its done flag ensures that each terminal
 * path fires only once.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.FlowableSubscriber;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Relays items while the predicate accepts them and completes at the first rejected one.
 */
public final class FlowableFilter<T> extends AbstractFlowable<T, T> {
    public final FilterPredicate<? super T> predicate;


    @Override
    public void subscribeActual(FlowableObserver<? super T> observer) {
        this.source.subscribe(new FilterSubscriber<T>(observer, predicate));
    }

    public FlowableFilter(Publisher2<T> source, FilterPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    public static final class FilterSubscriber<T> implements FlowableSubscriber<T>, ConsentBase {

        public final FlowableObserver<? super T> downstream;
        public final FilterPredicate<? super T> predicate;

        public ConsentBase upstream;

        public FilterSubscriber(FlowableObserver<? super T> downstream, FilterPredicate<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void cancel() {
            upstream.cancel();
        }

        @Override
        public void onSubscribe(ConsentBase s) {
            // validate refuses a second subscription and keeps the first one as upstream.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);
            }
        }

        /**
         * Set by the first onComplete, onError or rejected item; after that, items and completions
         * are dropped and late errors go to RxJavaPlugins.onError.
         */
        public boolean done;

        @Override public void onComplete() {
            if (done) return;

            done = true;
            downstream.onComplete();
        }

        @Override public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onNext(T v) {
            if (done) return;

            boolean ok;
            try {
                ok = predicate.test(v);
            } catch (Throwable e) {
                // Fatal errors are rethrown; for any other error, the source is cancelled before
                // the error is signalled, so no more items arrive.
                Exceptions.throwIfFatal(e);
                upstream.cancel();
                onError(e);
                return;
            }

            if (!ok) {
                // The first rejected item ends the stream.
                done = true;
                // The rejected item is not delivered, and cancelling stops the source from
                // producing more.
                upstream.cancel();
                downstream.onComplete();
                return;
            }

            downstream.onNext(v);
        }

        @Override
        public void schedule(long n) {
            // Demand is forwarded unchanged, since each accepted item is passed on one-for-one.
            upstream.schedule(n);
        }
    }
}
