/*
 * A ValueHandler that also answers a yes-or-no test for each value.
 */
package unnamed;

public interface ValueFilter<T> extends ValueHandler<T> {
    boolean test(T value);
}
