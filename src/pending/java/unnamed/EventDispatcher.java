/*
 * Publishes values and errors to subscribers kept in a concurrent map from each subscriber to its
 * Disposable2. Subscribing, unsubscribing and every delivery run as tasks handed to the event
 * scheduler taken from InstabugServiceLocator. Registration, removal and notifications therefore
 * all go through that one scheduler.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.ObservableSource;
import kotlin.jvm.functions.Function0;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class EventDispatcher<T> implements ObservableSource<T> {

    /**
     * The keys are the registered subscribers, and the values are the handles that subscribe
     * returns.
     */
    public final ConcurrentHashMap<Subscriber<T>, Disposable2> subscribers = new ConcurrentHashMap<>();


    @Override
    public Disposable2 subscribe(final Subscriber<T> subscriber) {

        class SubscribeTask implements Function0 {
            public SubscribeTask() {
            }

            private void notifyRegister() {
                // A subscriber that is already present keeps its existing handle, so subscribing
                // twice returns the same Disposable2.
                if (subscribers.get(subscriber) == null) {
                    subscribers.put(subscriber, new Disposable2() {
                        @Override
                        public void dispose() {
                            // Disposing does not remove the entry directly; it schedules the
                            // removal as another task.
                            registerUnsubscribe(EventDispatcher.this, subscriber);
                        }
                    });
                }
            }

            private void registerUnsubscribe(final EventDispatcher<T> dispatcher, final Subscriber<T> subscriber) {
                dispatcher.getScheduler().deliver(new Function0() {
                    @Override
                    public Object invoke() {
                        notifyUnsubscribe();
                        return Unit.INSTANCE;
                    }

                    private void notifyUnsubscribe() {
                        dispatcher.subscribers.remove(subscriber);
                    }
                });
            }

            @Override
            public Object invoke() {
                notifyRegister();
                return Unit.INSTANCE;
            }
        }

        // The map is read right after deliver returns. checkNotNull throws unless the registration
        // task has stored the entry by then.
        getScheduler().deliver(new SubscribeTask());

        Disposable2 unsubscribableEvent = subscribers.get(subscriber);
        Intrinsics.checkNotNull(unsubscribableEvent);
        return unsubscribableEvent;
    }

    @Override
    public void publish(final T value) {
        // One task is scheduled for each current subscriber. Iterating a ConcurrentHashMap key set
        // tolerates adds and removes that happen during the loop.
        for (final Subscriber<T> subscriber : subscribers.keySet()) {
            getScheduler().deliver(new NotifyNextTask(subscriber, value));
        }
    }

    public final ActionRunner getScheduler() {
        return InstabugServiceLocator.getEventScheduler();
    }

    /**
     * Carries one value to one subscriber when the scheduler runs it.
     */
    private static class NotifyNextTask implements Function0 {
        private final Subscriber subscriber;
        private final Object value;

        public NotifyNextTask(Subscriber subscriber, Object value) {
            this.subscriber = subscriber;
            this.value = value;
        }

        private void notifyNext() {
            subscriber.onEvent(value);
        }

        @Override
        public Object invoke() {
            notifyNext();
            return Unit.INSTANCE;
        }
    }

    public void publishError(Throwable throwable) {
        // Only subscribers that also implement ErrorSubscriber receive errors; all others are
        // skipped.
        List<ErrorSubscriber> errorSubscribers = CollectionsKt.filterIsInstance(subscribers.keySet(), ErrorSubscriber.class);
        for (final ErrorSubscriber subscriber : errorSubscribers) {
            getScheduler().deliver(new NotifyErrorTask(subscriber, throwable));
        }
    }

    private static class NotifyErrorTask implements Function0 {
        private final ErrorSubscriber subscriber;
        private final Throwable throwable;

        public NotifyErrorTask(ErrorSubscriber subscriber, Throwable throwable) {
            this.subscriber = subscriber;
            this.throwable = throwable;
        }

        private void notifyError() {
            subscriber.onError(throwable);
        }

        @Override
        public Object invoke() {
            notifyError();
            return Unit.INSTANCE;
        }
    }
}
