/*
 * Observable operator, applied with lift, that turns a TimeoutException reaching it into normal
 * completion. A timeout upstream then ends the stream quietly, and items already emitted are kept.
 */
package dec.geo.sdk.utils.operators;

import java.util.concurrent.TimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableOperator;

public final class OperatorCompleteTimeout<T> implements ObservableOperator<T, T> {
    @Override
    public Observer<? super T> apply(Observer<? super T> observer) throws Exception {
        return new Observer<T>() {
            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                // Every other error passes on unchanged; only TimeoutException and its subclasses
                // become onComplete.
                if (!(e instanceof TimeoutException)) {
                    observer.onError(e);
                } else {
                    observer.onComplete();
                }
            }

            @Override
            public void onNext(T t) {
                observer.onNext(t);
            }

            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }
        };
    }
}
