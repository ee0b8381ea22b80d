/*
 * Declares a no-argument, no-result callback that callers run through execute.
 */
package unnamed;

public interface Action2 {
    void execute();
}
