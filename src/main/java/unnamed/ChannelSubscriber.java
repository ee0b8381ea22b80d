/*
 * Contract for subscribing to a named channel with a payload, and unsubscribing from it by name.
 */
package unnamed;

public interface ChannelSubscriber {

   void subscribe(String chName, ForegroundInfo payload);

   void unsubscribe(String chName);
}
