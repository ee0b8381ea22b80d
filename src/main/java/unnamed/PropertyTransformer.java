package unnamed;

import kotlin.reflect.KProperty;

/**
 * Transforms a value of type [T] into a value of type [V].
 *
 */
public interface PropertyTransformer<T, V> {

    /**
     * Transforms a value of type [T] to [V]
     * @param state the value to transform
     * @param property the reference the transformation is done for
     * @return the resulting value [V]
     */
    V transform(T state, KProperty<?> property);
}
