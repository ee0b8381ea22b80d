package unnamed;

/**
 * Pairs transform, which yields a V, with write, which accepts one.
 */
public interface ValueConverter<T, V> extends Transformer3<T, V> {
    @Override
    V transform(T t, Tagged<?> tagged);

    void write(T t, Tagged<?> tagged, V v);
}
