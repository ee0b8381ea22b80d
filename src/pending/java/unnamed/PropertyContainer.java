/*
 * Store of EvaluableValue entries that callers fill with put and query with contains and getEntry.
 */
package unnamed;

public interface PropertyContainer {

   /**
    * Entries are keyed by name; contains lets callers check before getEntry.
    */
   EvaluableValue getEntry(String str);

   boolean contains(String name);

   void put(String name, EvaluableValue value);
}
