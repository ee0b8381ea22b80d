/*
 * Generic callback that takes one value and returns nothing.
 */
package unnamed;

public interface ValueCallback2<T> {
   void accept(T value);
}
