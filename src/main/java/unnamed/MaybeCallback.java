/*
 * onSubscribe hands over the cancel handle; onSuccess takes any Object, with no type parameter.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

/**
 * Callback with a subscription handle plus success, error and completion signals.
 */
public interface MaybeCallback {

    void onSubscribe(Disposable disposable);

    void onSuccess(Object value);

    void onError(Throwable error);

    void onComplete();
}
