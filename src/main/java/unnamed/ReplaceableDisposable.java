/*
 * Delegates to RxJava's DisposableHelper: replace swaps in a new value without disposing the old
 * one, and once dispose has run, any later replace disposes the incoming value and returns false.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a single Disposable in an atomic reference that can be swapped or disposed.
 */
public final class ReplaceableDisposable extends AtomicReference<Disposable> implements Disposable {
    public ReplaceableDisposable() {
    }

    public ReplaceableDisposable(Disposable d) {
        lazySet(d);
    }

    public boolean replace(Disposable d) {
        return io.reactivex.internal.disposables.DisposableHelper.replace(this, d);
    }

    @Override
    public void dispose() {
        io.reactivex.internal.disposables.DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        // Checks the currently stored value, so this turns true once dispose has stored the
        // disposed marker.
        return io.reactivex.internal.disposables.DisposableHelper.isDisposed(get());
    }
}
