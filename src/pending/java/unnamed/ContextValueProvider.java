/*
 * Supplies a value of type T computed from a given ValueSource.
 */
package unnamed;

public interface ContextValueProvider<T> {
    T provide(ValueSource source);
}
