/*
 * Bridges a StreamPublisher to ObservableBase observers: each subscription wraps the observer in a
 * PublisherSubscriber and subscribes that wrapper to the source. Once subscribed, the wrapper
 * requests Long.MAX_VALUE and then forwards each signal unchanged. Disposing cancels the upstream
 * subscription and stores SubscriptionHelper.CANCELLED, the value isDisposed compares against.
 */
package unnamed;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Wraps a publisher and exposes its signals as an observable.
 *
 * @param <T>
 * 		the value type of the sequence
 */
public final class PublisherObservable<T> extends ObservableBase<T> {

	public final StreamPublisher<? extends T> source;

	public PublisherObservable(StreamPublisher<? extends T> source) {
		this.source = source;
	}

	@Override
	public void subscribeActual(ValueObserver<? super T> observer) {
		source.subscribe(new PublisherSubscriber<>(observer));
	}

	public static final class PublisherSubscriber<T> implements StreamSubscriber<T>, DisposableHandle {

		public final ValueObserver<? super T> downstream;

		public StreamSubscription subscription;

		public PublisherSubscriber(ValueObserver<? super T> downstream) {
			this.downstream = downstream;
		}

		@Override
		public void onSubscribe(StreamSubscription subscription) {
			// Only when this check passes is the subscription stored and passed downstream, and
			// the request follows, so downstream sees onSubscribe before any item is requested.
			if (SubscriptionHelper.q(this.subscription, subscription)) {
				this.subscription = subscription;
				downstream.onSubscribe(this);
				subscription.request(Long.MAX_VALUE);
			}
		}

		@Override
		public void onNext(T item) {
			downstream.onNext(item);
		}

		@Override
		public void onError(Throwable throwable) {
			downstream.onError(throwable);
		}

		@Override
		public void onComplete() {
			downstream.onComplete();
		}

		@Override
		public void dispose() {
			subscription.cancel();
			subscription = SubscriptionHelper.CANCELLED;
		}

		@Override
		public boolean isDisposed() {
			return subscription == SubscriptionHelper.CANCELLED;
		}
	}

}
