/*
 * Emits one fixed value: subscribers get it through a SingleValueSubscription, and call() returns
 * it without subscribing.
 */
package unnamed;

public final class JustValueSingle<T> extends LiveValue<T> implements Producer<T> {
    public final T value;

    @Override
    public T call() {
        return this.value;
    }

    public JustValueSingle(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(ValueSubscriber<? super T> subscriber) {
        subscriber.onSubscribe(new SingleValueSubscription<>(subscriber, this.value));
    }
}
