/*
 * Decides whether two values of one type count as equivalent.
 */
package unnamed;

public interface StorePolicy<T> {

    boolean isEquivalent(T first, T second);
}
