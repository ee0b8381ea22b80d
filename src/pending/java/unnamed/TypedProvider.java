/*
 * Subinterface of ValueProvider that adds no methods of its own.
 */
package unnamed;

public interface TypedProvider<T> extends ValueProvider<T> {
}
