/*
 * Declares two operations for implementers: reporting an int size and clearing.
 */
package unnamed;

public interface Countable {
   int size();

   void clear();
}
