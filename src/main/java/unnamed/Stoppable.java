/*
 * Declares one operation, stop, with no arguments and no result.
 */
package unnamed;

public interface Stoppable {
    void stop();
}
