/*
 * Value holder that adds a setter and a pairwise value equality test.
 */
package unnamed;

public interface MutableValue<T> extends ValueHolder<T>, ReadableValue<T> {

    void setValue(T value);

    @Override
    T getValue();

    boolean valueEquals(T value1, T value2);
}
