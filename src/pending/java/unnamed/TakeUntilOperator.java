/*
 * A Flowable takeUntil. It relays items from the main source until the other source emits,
 * completes or fails, then cancels the main source and ends downstream. The parent observer also
 * serves as the downstream subscription. It holds the main upstream in an AtomicReference with
 * deferred requests, while OtherObserver holds the other source's subscription. Every downstream
 * signal goes through SerializedEmitter, with the parent's AtomicInteger and ErrorCollector as the
 * state shared by both sources. For example, if main emits 1 and 2 and then other emits x,
 * downstream sees 1, 2, then completion.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class TakeUntilOperator<T, U> extends AbstractUpstreamFlowable<T, T>
{
    public final ObservableSource2<? extends U> other;

    public TakeUntilOperator(final Publisher2<T> source, final ObservableSource2<? extends U> other) {
        super(source);
        this.other = other;
    }
    
    @Override
    public void subscribeActual(final FlowableObserver<? super T> observer) {
        final TakeUntilMainObserver<T> parent = new TakeUntilMainObserver<T>(observer);
        // Downstream gets its subscription before either source is subscribed, so it can request
        // or cancel at once. Requests are held until the main upstream arrives.
        observer.onSubscribe(parent);
        // Other is subscribed before main, so an early signal from other can end the stream before
        // any main item flows.
        this.other.subscribe(parent.otherObserver);
        this.source.subscribe(parent);
    }
    
    public static final class TakeUntilMainObserver<T> extends AtomicInteger implements FlowSubscriber<T>, FlowSubscription
    {
        public final FlowableObserver<? super T> downstream;
        public final ErrorCollector errors;
        public final OtherObserver otherObserver;
        /**
         * Accumulates requests made before upstream is set; deferredSetOnce forwards the total
         * when it arrives.
         */
        public final AtomicLong requested;
        public final AtomicReference<FlowSubscription> upstream;
        
        public TakeUntilMainObserver(final FlowableObserver<? super T> downstream) {
            this.downstream = downstream;
            this.requested = new AtomicLong();
            this.upstream = new AtomicReference<FlowSubscription>();
            this.otherObserver = new OtherObserver();
            this.errors = new ErrorCollector();
        }
        
        @Override
        public void cancel() {
            // Either subscription may still be pending. The cancelled marker left in its place
            // makes a later arrival get cancelled.
            SubscriptionHelper.cancel(this.upstream);
            SubscriptionHelper.cancel(this.otherObserver);
        }
        
        @Override
        public void onComplete() {
            // The main source has finished, so the other source is stopped before completing
            // downstream.
            SubscriptionHelper.cancel(this.otherObserver);
            SerializedEmitter.emitComplete(this.downstream, this, this.errors);
        }
        
        @Override
        public void onError(final Throwable t) {
            SubscriptionHelper.cancel(this.otherObserver);
            SerializedEmitter.emitError(this.downstream, t, this, this.errors);
        }
        
        @Override
        public void onNext(final T t) {
            // Items are not counted here; main only produces what downstream requested through the
            // deferred request path.
            SerializedEmitter.emitNext(this.downstream, t, this, this.errors);
        }
        
        @Override
        public void onSubscribe(final FlowSubscription subscription) {
            // Sets upstream only once and then requests whatever was accumulated in requested.
            SubscriptionHelper.deferredSetOnce(this.upstream, this.requested, subscription);
        }
        
        @Override
        public void request(final long n) {
            SubscriptionHelper.deferredRequest(this.upstream, this.requested, n);
        }
        
        public final class OtherObserver extends AtomicReference<FlowSubscription> implements FlowSubscriber<Object>
        {
            @Override
            public void onComplete() {
                SubscriptionHelper.cancel(TakeUntilMainObserver.this.upstream);
                final TakeUntilMainObserver<T> parent = TakeUntilMainObserver.this;
                SerializedEmitter.emitComplete(parent.downstream, parent, parent.errors);
            }
            
            @Override
            public void onError(final Throwable t) {
                SubscriptionHelper.cancel(TakeUntilMainObserver.this.upstream);
                final TakeUntilMainObserver<T> parent = TakeUntilMainObserver.this;
                SerializedEmitter.emitError(parent.downstream, t, parent, parent.errors);
            }
            
            @Override
            public void onNext(final Object o) {
                // Cancels other first so it sends nothing more, then reuses onComplete to cancel
                // main and complete downstream.
                SubscriptionHelper.cancel(this);
                this.onComplete();
            }
            
            @Override
            public void onSubscribe(final FlowSubscription subscription) {
                // Requests Long.MAX_VALUE because any item from other only acts as a trigger and
                // is never passed on.
                SubscriptionHelper.setOnce(this, subscription, Long.MAX_VALUE);
            }
        }
    }
}
