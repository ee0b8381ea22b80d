/*
 * Receives the three signals of a source with no values: subscription, completion and error.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface CompletableObserver {
    void onComplete();

    void onError(Throwable error);

    void onSubscribe(Disposable disposable);
}
