/*
 * Single-method callback that receives one Event.
 */
package unnamed;

public interface EventListener4 {
    void onEvent(Event event);
}
