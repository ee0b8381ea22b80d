package unnamed;

/**
 * Callback that receives message events.
 */
public interface MessageListener2 {
    void onMesg(MessageEvent messageEvent);
}
