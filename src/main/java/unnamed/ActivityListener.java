/*
 * Receives ActivityEvent values through a single deliver callback.
 */
package unnamed;

public interface ActivityListener {
    void deliver(ActivityEvent event);
}
