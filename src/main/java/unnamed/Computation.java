/*
 * Functional interface whose single method, run, produces a value of type T.
 */
package unnamed;

@FunctionalInterface
public interface Computation<T> {
    T run();
}
