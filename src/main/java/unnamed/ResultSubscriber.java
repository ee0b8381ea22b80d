/*
 * onSubscribe and onNext do nothing, so a subclass supplies only onComplete and onError and never
 * sees the items.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer that only cares about the end of a stream: items are ignored, callers give
 * onComplete and onError.
 */
public abstract class ResultSubscriber<T> implements Observer<T> {

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
    }
}
