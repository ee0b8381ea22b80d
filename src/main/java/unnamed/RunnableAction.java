/*
 * Callback with no arguments and no result, invoked through run.
 */
package unnamed;

public interface RunnableAction {
    void run();
}
