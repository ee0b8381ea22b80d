/*
 * Base for single-result observers that whoever holds them can dispose. The upstream handle lives
 * in one AtomicReference: onSubscribe fills it once, and dispose replaces it with the DISPOSED
 * marker and disposes what it held. Subclasses supply the result callbacks and may override
 * onStart for work that must follow a successful subscription.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public abstract class DisposableSingleResultObserver<T> implements SingleResultObserver<T>, DisposableHandle
{
    final AtomicReference<DisposableHandle> upstream;
    
    public DisposableSingleResultObserver() {
        this.upstream = new AtomicReference<DisposableHandle>();
    }
    
    @Override
    public final void dispose() {
        // Can be called before onSubscribe; the reference then holds the marker and isDisposed
        // reports true.
        DisposableHelper.dispose(this.upstream);
    }
    
    @Override
    public final boolean isDisposed() {
        // Disposed only when the reference holds the DISPOSED marker.
        return this.upstream.get() == DisposableHelper.DISPOSED;
    }
    
    /**
     * Hook that runs after the first successful subscription. The default does nothing.
     */
    public void onStart() {
    }
    
    @Override
    public final void onSubscribe(final DisposableHandle disposable) {
        // onStart runs only when setOnce accepts the first disposable. A repeated onSubscribe does
        // not run it again.
        if (UpstreamChecks.setOnce(this.upstream, disposable, this.getClass())) {
            this.onStart();
        }
    }
}
