/*
 * Adapts a LiveValue source to a Completable that ignores every item and relays only completion or
 * error. Each subscriber gets its own CompletableSubscriber, which requests all items from
 * upstream and doubles as the downstream Disposable; provide hands back the source wrapped in a
 * LiveValueSource.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

public final class PublisherCompletable<T> extends Completable implements ResultProvider<T> {
    public final LiveValue<T> source;

    public PublisherCompletable(LiveValue<T> liveValue) {
        this.source = liveValue;
    }

    public void subscribeActual(CompletableObserver completableObserver) {
        this.source.subscribe(new CompletableSubscriber<>(completableObserver));
    }

    public LiveValue<T> provide() {
        return RxJavaPlugins.onAssembly(new LiveValueSource<>(this.source));
    }

    /**
     * upstream holds the live subscription until a terminal signal or dispose replaces it with
     * CANCELLED, which is what isDisposed checks.
     */
    public static final class CompletableSubscriber<T> implements Subscriber<T>, Disposable {
        public final CompletableObserver downstream;
        public FlowableSubscription upstream;

        public CompletableSubscriber(CompletableObserver completableObserver) {
            this.downstream = completableObserver;
        }

        public void dispose() {
            // Cancels before marking, so upstream must already have been set by onSubscribe.
            this.upstream.cancel();
            this.upstream = SubscriptionHelper.CANCELLED;
        }

        public boolean isDisposed() {
            return this.upstream == SubscriptionHelper.CANCELLED;
        }

        public void onComplete() {
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onComplete();
        }

        public void onError(Throwable th) {
            this.upstream = SubscriptionHelper.CANCELLED;
            this.downstream.onError(th);
        }

        public void onNext(T t) {
        }

        public void onSubscribe(FlowableSubscription scheduler2) {
            // Only when the q check accepts the new subscription is it stored, exposed downstream,
            // and asked for Long.MAX_VALUE items, an unbounded request since items are dropped
            // anyway.
            if (SubscriptionHelper.q(this.upstream, scheduler2)) {
                this.upstream = scheduler2;
                this.downstream.onSubscribe(this);
                scheduler2.schedule(Long.MAX_VALUE);
            }
        }
    }
}
