package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a single Disposable3 in an atomic reference that can be swapped or disposed.
 */
public final class ReplaceableDisposable extends AtomicReference<Disposable3> implements Disposable3 {
    public ReplaceableDisposable() {
    }

    public ReplaceableDisposable(Disposable3 d) {
        // A lazySet write keeps ordering but does not make the value visible to other threads at
        // once.
        lazySet(d);
    }

    public boolean replace(Disposable3 d) {
        return io.reactivexport.internal.disposables.d.n(this, d);
    }

    @Override
    public void dispose() {
        io.reactivexport.internal.disposables.d.m(this);
    }

    @Override
    public boolean isDisposed() {
        return io.reactivexport.internal.disposables.d.k(get());
    }
}
