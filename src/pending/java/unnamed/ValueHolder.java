/*
 * Extends ValueSource with a getValue accessor that returns a T.
 */
package unnamed;

public interface ValueHolder<T> extends ValueSource<T> {

    T getValue();
}
