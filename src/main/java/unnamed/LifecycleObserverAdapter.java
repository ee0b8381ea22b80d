/*
 * Adapts any CompletableSource to a Completable by handing each subscriber straight to the wrapped
 * source, with no behavior of its own.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Completable;

public final class LifecycleObserverAdapter extends Completable {
    public final CompletableSource delegate;

    public LifecycleObserverAdapter(CompletableSource completableSource) {
        this.delegate = completableSource;
    }

    @Override
    public void subscribeActual(CompletableObserver completableObserver) {
        this.delegate.subscribe(completableObserver);
    }

}
