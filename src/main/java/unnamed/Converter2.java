/*
 * Generic one-method conversion from a value of T to R.
 */
package unnamed;

public interface Converter2<T, R> {
    R convert(T t);
}
