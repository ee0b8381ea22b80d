/*
 * Wraps one value fixed at construction as both a Maybe and a Producer, so callers can subscribe
 * or read it directly. Every subscriber gets the same stored value, and the constructor keeps
 * whatever it is given without checks.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.SingleObserver;

public final class MaybeJust<T> extends Maybe<T> implements Producer<T> {

    public final T value;

    public MaybeJust(T value) {
        this.value = value;
    }

    /**
     * The value is delivered synchronously during subscribe, and call() returns it without
     * subscribing.
     */
    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        // onSubscribe comes first because the Rx observer contract expects a disposable before any
        // signal; the empty disposable has nothing to cancel, since delivery is immediate.
        observer.onSubscribe(Disposables.empty());
        observer.onSuccess(value);
    }

    @Override
    public T call() {
        return value;
    }
}
