/*
 * Declares two integer counts, a primary and a secondary, for implementers to supply.
 */
package unnamed;

public interface CountProvider {
    int getPrimaryCount();

    int getSecondaryCount();
}
