/*
 * Callback contract for receiving each NetworkEvent.
 */
package unnamed;

public interface NetworkEventListener {
    void onNetworkEvent(NetworkEvent networkEvent);
}
