/*
 * Base for a completable observer that can also be disposed, keeping its upstream Disposable in an
 * atomic reference. onSubscribe stores only the first upstream and then runs the onStart hook;
 * dispose swaps the reference to the DISPOSED marker, which isDisposed checks for. Subclasses
 * supply onComplete and onError.
 */
package unnamed;

import io.reactivex.internal.util.EndConsumerHelper;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SubscriptionHolder implements CompletableObserver, Disposable {
    final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final boolean isDisposed() {
        return upstream.get() == DisposableHelper.DISPOSED;
    }

    public void onStart() {
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // EndConsumerHelper.setOnce accepts only the first Disposable; a second onSubscribe is
        // rejected and onStart does not run again.
        if (EndConsumerHelper.setOnce(upstream, d, getClass())) {
            onStart();
        }
    }
}
