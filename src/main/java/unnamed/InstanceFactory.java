/*
 * A Dagger factory whose get returns the same stored object on every call and never creates a new
 * one.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InstanceFactory<T> implements Factory<T> {
    public static final InstanceFactory<Object> NULL_FACTORY = new InstanceFactory<>(null);

    public final T instance;

    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Unlike the public constructor, this rejects null with the given message before wrapping the
     * instance.
     */
    public static <T> Factory<T> a(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
