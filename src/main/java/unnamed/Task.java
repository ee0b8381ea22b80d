/*
 * Single-method functional interface for work that may throw any checked exception.
 */
package unnamed;

@FunctionalInterface
public interface Task {
    void perform() throws Exception;
}
