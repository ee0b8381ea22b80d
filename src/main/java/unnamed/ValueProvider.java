/*
 * Supplies values either by running a Producer or by key lookup with a fallback default.
 */
package unnamed;

public interface ValueProvider {
    <T> T provide(Producer<T> producer);

    Object getValue(String key, Object defaultValue);

    public interface Producer<T> {
        T produce();
    }
}
