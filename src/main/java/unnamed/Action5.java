/*
 * A callback that takes no arguments, returns nothing and is run through execute.
 */
package unnamed;

public interface Action5 {
    void execute();
}
