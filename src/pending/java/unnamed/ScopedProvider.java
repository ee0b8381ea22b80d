/*
 * Wraps a DependencyProvider so its get runs at most once and later calls return the cached value.
 * It uses double-checked locking on volatile fields.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ScopedProvider<T> implements DependencyProvider<T> {
    public static final Object UNINITIALIZED = new Object();
    public volatile Object cachedValue = UNINITIALIZED;
    public volatile DependencyProvider<T> delegate;

    public ScopedProvider(DependencyProvider<T> delegate2) {
        delegate = delegate2;
    }

    public static <P extends DependencyProvider<T>, T> DependencyProvider<T> wrap(P delegate2) {
        Preconditions.checkNotNull(delegate2);
        // A provider that is already scoped is returned as is, so wrapping twice never adds a
        // second cache layer.
        if (delegate2 instanceof ScopedProvider) {
            return delegate2;
        }
        return new ScopedProvider<>(delegate2);
    }

    @Override
    public T get() {
        Object localValue = cachedValue;
        if (localValue == UNINITIALIZED) {
            synchronized (this) {
                localValue = cachedValue;
                if (localValue == UNINITIALIZED) {
                    localValue = delegate.get();
                    // reconcile throws if the delegate's get re-entered this provider and stored a
                    // different value first. The delegate is then cleared, so this provider no
                    // longer holds a reference to it.
                    cachedValue = reconcile(cachedValue, localValue);
                    delegate = null;
                }
            }
        }
        return (T) localValue;
    }

    public static Object reconcile(Object left, Object right) {
        if (left == UNINITIALIZED || left == right) {
            return right;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + left + " & " + right + ". This is likely due to a circular dependency.");
    }
}
