/*
 * A Single that, on each subscription, gives the subscriber an empty disposable and then succeeds
 * at once with the stored value.
 */
package unnamed;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

public final class SingleJust<T> extends Single<T> {

    public final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    public void subscribeActual(SingleEmitter<? super T> sy) {
        sy.onSubscribe(EmptyDisposables.create());
        sy.onSuccess(this.value);
    }
}
