/*
 * An Observable holding one fixed value: call returns it directly, and each subscription emits it.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

public final class ScalarJustObservable<T> extends Observable<T> implements Producer<T> {

    public final T value;

    public ScalarJustObservable(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ObservableScalarXMap.ScalarDisposable<T> sd = new ObservableScalarXMap.ScalarDisposable<>(observer, value);
        // The observer gets the disposable before run, so it can dispose before delivery.
        observer.onSubscribe(sd);
        sd.run();
    }
}
