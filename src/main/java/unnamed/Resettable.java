/*
 * Declares a single no-argument reset operation for implementers to supply.
 */
package unnamed;

public interface Resettable {
    void reset();
}
