/*
 * Adds a per-element predicate, test, to a Source of T.
 */
package unnamed;

public interface FilterSource<T> extends Source<T> {
    boolean test(T t);
}
