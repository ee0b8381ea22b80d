/*
 * Keeps a lazily created set of disposables that can be torn down together. Once dispose runs, the
 * container stays disposed, and any later add disposes its argument straight away. Reading the
 * volatile disposed flag gives a lock-free fast path, and every mutation rechecks the flag under
 * the object's monitor. Teardown swaps the set out under the lock and disposes its members only
 * after releasing it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class DisposableSet implements Disposable3, DisposableLike {
    public ObjectSet disposables;
    public volatile boolean disposed;

    /**
     * delete only detaches and, unlike remove, does not dispose the item. It returns false when
     * the container is disposed, has no set yet, or never held the item.
     */
    @Override
    public boolean delete(Disposable3 disposable) {
        NullChecks.requireNonNull(disposable, "disposables is null");
        if (this.disposed) {
            return false;
        }
        synchronized (this) {
            if (this.disposed) {
                return false;
            }
            ObjectSet objectSet = this.disposables;
            if (objectSet == null || !objectSet.remove(disposable)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean add(Disposable3 disposable) {
        NullChecks.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    ObjectSet objectSet = this.disposables;
                    if (objectSet == null) {
                        objectSet = new ObjectSet();
                        this.disposables = objectSet;
                    }
                    objectSet.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed. The caller's resource is disposed at
        // once instead of being kept, and false tells the caller it was not added.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable3 disposable) {
        if (!delete(disposable)) {
            return false;
        }
        disposable.dispose();
        return true;
    }

    public void clear() {
        ObjectSet objectSet;
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    objectSet = this.disposables;
                    // Unlike dispose, clear leaves the flag unset, so the container accepts new
                    // additions afterwards.
                    this.disposables = null;
                } else {
                    return;
                }
            }
            disposeAll(objectSet);
        }
    }

    @Override
    public void dispose() {
        if (!this.disposed) {
            ObjectSet objectSet;
            synchronized (this) {
                if (!this.disposed) {
                    this.disposed = true;
                    objectSet = this.disposables;
                    this.disposables = null;
                } else {
                    return;
                }
            }
            disposeAll(objectSet);
        }
    }

    public void disposeAll(ObjectSet objectSet) {
        if (objectSet != null) {
            Object[] objects = objectSet.getTable();
            List list = null;
            // The instanceof test also passes over null entries, so each Disposable3 in the table
            // is disposed.
            for (Object abstractObject : objects) {
                if (abstractObject instanceof Disposable3) {
                    try {
                        ((Disposable3) abstractObject).dispose();
                    } catch (Throwable e) {
                        // Failures that are not rethrown here are collected, so the remaining
                        // members are still disposed before anything is thrown.
                        FatalErrors.throwIfFatal(e);
                        if (list == null) {
                            list = new ArrayList();
                        }
                        list.add(e);
                    }
                }
            }
            if (list != null) {
                // A single failure is rethrown through wrapOrThrow, while two or more are bundled
                // into one CompositeException.
                if (list.size() == 1) {
                    throw ExceptionWrapping.wrapOrThrow((Throwable) list.get(0));
                }
                throw new io.reactivexport.exceptions.CompositeException(list);
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return this.disposed;
    }
}
