package dec.geo.sdk.utils.operators;

import java.util.concurrent.TimeoutException;

import unnamed.di5;
import unnamed.dv1;
import unnamed.nf5;

/**
 * Passes every event through, except that a TimeoutException becomes a normal completion, so a
 * timeout ends the stream without an error.
 */
public final class OperatorCompleteTimeout<T> implements nf5<T, T> {
    @Override
    public di5<? super T> apply(di5<? super T> observer) throws Exception {
        return new di5<T>() {
            @Override
            public void onComplete() {
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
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
            public void onSubscribe(dv1 d) {
                observer.onSubscribe(d);
            }
        };
    }
}
