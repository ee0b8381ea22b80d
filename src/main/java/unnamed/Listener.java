/*
 * Callback contract that receives each Event through a single method.
 */
package unnamed;

public interface Listener {

    void onEvent(Event event);
}
