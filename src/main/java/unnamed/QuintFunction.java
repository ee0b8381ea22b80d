/*
 * Declares type parameters for four inputs and a result, but no methods.
 */
package unnamed;

public interface QuintFunction<T1, T2, T3, T4, R> {
}
