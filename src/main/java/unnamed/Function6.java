/*
 * Declares seven type parameters, with no methods and no supertype.
 */
package unnamed;

public interface Function6<T1, T2, T3, T4, T5, T6, R> {
}
