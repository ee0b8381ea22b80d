/*
 * Wraps a Provider so its get runs at most once. The first caller computes the value under a lock,
 * and every later call returns the cached result without locking.
 */
package unnamed;

import javax.inject.Provider;

public class DoubleCheckedLazy<T> implements Provider<T> {
    /**
     * A private sentinel, not null, marks "not computed yet", so a provider that returns null
     * still has that null cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;

    public DoubleCheckedLazy(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object result;
        T newValue;

        if ((result = this.value) == UNINITIALIZED) {
            synchronized (this) {
                // Checked again inside the lock because another thread may have stored the value
                // between the first read and taking the lock.
                if ((result = this.value) == UNINITIALIZED) {
                    newValue = this.provider.get();
                    this.value = newValue;
                    result = newValue;
                    // After the value is stored, get never reaches the provider again, so the
                    // reference is dropped.
                    this.provider = null;
                }
            }
        }

        return (T) result;
    }
}
