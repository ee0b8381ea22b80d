/*
 * Keeps disposables so they can be disposed together: shouldDispose adds one, isCancelled takes
 * one out without disposing it, isExpired takes one out and disposes it, and dispose() disposes
 * all of them. These methods share the lazily built list and the disposed flag, which change only
 * under this object's monitor. Once disposed, the set stays disposed, and a later addition is
 * disposed at once instead of kept.
 */
package unnamed;


import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds disposables until it is disposed itself. After that, anything offered to it is disposed
 * right away.
 */
public final class ListCompositeDisposable implements Disposable, DisposalPolicy {
    public List<Disposable> disposables;
    public volatile boolean disposed;

    @Override
    public boolean shouldDispose(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "d is null");
        // The volatile read skips the lock once disposed. The second read under the lock stops an
        // add racing with dispose().
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    List list = this.disposables;
                    if (list == null) {
                        // An item added twice is kept twice, and one isCancelled call removes only
                        // its first entry.
                        list = new LinkedList();
                        this.disposables = list;
                    }
                    list.add(disposable);
                    return true;
                }
            }
        }
        // Reached only after disposal. The item is disposed, and false tells the caller it was not
        // kept.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean isExpired(Disposable disposable) {
        // Disposes the item only when it was actually removed. After disposal nothing is removed
        // and this returns false.
        if (isCancelled(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean isCancelled(Disposable disposable) {
        ObjectHelper.requireNonNull(disposable, "Disposable item is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            List<Disposable> list = this.disposables;
            // The list is created lazily, so null means nothing was added yet.
            if (list != null && list.remove(disposable)) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void dispose() {
        if (this.disposed) {
            return;
        }
        List<Disposable> list = null;
        synchronized (this) {
            if (this.disposed) {
                return;
            }
            // The flag is set before the list is taken, so a shouldDispose call waiting on the
            // lock then sees true and disposes its own item.
            this.disposed = true;
            // The list is taken and cleared under the lock but disposed outside it, so members'
            // dispose() never runs while this monitor is held.
            list = this.disposables;
            this.disposables = null;
        }
        // When nothing was ever added the list is null and disposeAll returns at once; if a member
        // throws, dispose() rethrows with disposed already true.
        disposeAll(list);
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }

    public void disposeAll(List<Disposable> list) {
        if (list == null) {
            return;
        }
        ArrayList errors = null;
        // Every member is disposed even if earlier ones throw. Errors are collected and thrown
        // only after the loop.
        for (Disposable disposable : list) {
            try {
                disposable.dispose();
            } catch (Throwable error) {
                // A fatal error is rethrown here at once and ends the loop; any other error is
                // collected.
                Exceptions.throwIfFatal(error);
                if (errors == null) {
                    errors = new ArrayList();
                }
                errors.add(error);
            }
        }
        // A single failure is rethrown as is, several are wrapped together
        if (errors != null) {
            if (errors.size() == 1) {
                // wrapOrThrow throws an Error itself and returns a RuntimeException to throw,
                // wrapping a checked exception in one.
                throw ExceptionHelper.wrapOrThrow((Throwable) errors.get(0));
            }
            // Example: if two members throw, dispose() throws one CompositeException that holds
            // both errors in list order.
            throw new CompositeException(errors);
        }
    }
}
