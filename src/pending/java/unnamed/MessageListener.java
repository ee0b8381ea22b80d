/*
 * Listener contract that receives one string message per call.
 */
package unnamed;

public interface MessageListener extends ListenerBase {
    void onMessage(String str);
}
