/*
 * No-argument action whose call may throw a checked exception of type E.
 */
package unnamed;

@FunctionalInterface
public interface ThrowingAction<E extends Exception> {
    void call() throws E;
}
