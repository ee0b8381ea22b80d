/*
 * Adds to PropertyTransformer a write taking target, tag and value.
 */
package unnamed;

public interface ValueConverter<T, V> extends PropertyTransformer<T, V> {
    @Override
    V transform(T t, Tagged<?> tagged);

    void write(T t, Tagged<?> tagged, V v);
}
