/*
 * A single-method callback that hands a String to its implementer.
 */
package unnamed;

public interface IdleListener {
    /**
     * Receives a single string value per call.
     */
    void accept(String string);
}
