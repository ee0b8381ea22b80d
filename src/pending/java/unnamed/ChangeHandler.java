/*
 * Single-method callback that receives the ChangeEvent passed to handle.
 */
package unnamed;

public interface ChangeHandler {
    void handle(ChangeEvent change);
}
