/*
 * Has a single method, onMesg, so an implementation can be a lambda taking a MessageEvent.
 */
package unnamed;

/**
 * Callback that receives message events.
 */
public interface MessageEventListener {
    void onMesg(MessageEvent messageEvent);
}
