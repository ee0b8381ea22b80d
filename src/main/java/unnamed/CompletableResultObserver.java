/*
 * Leaves onSubscribe empty, dropping the Disposable; subclasses implement only onComplete and
 * onError.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

/**
 * CompletableObserver for callers that only give onComplete and onError.
 */
public abstract class CompletableResultObserver implements CompletableObserver {

    @Override
    public void onSubscribe(Disposable d) {
    }
}
