/*
 * RxJava-style observer contract; the Disposable passed to onSubscribe lets the receiver cancel
 * the stream.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Callbacks for a stream: subscription handle, each item, error, completion.
 */
public interface ObservableObserver<T> {
    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
