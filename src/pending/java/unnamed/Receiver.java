/*
 * Callback that receives one Message through onReceive; how it is handled is up to each
 * implementation.
 */
package unnamed;

public interface Receiver {
    void onReceive(Message message);
}
