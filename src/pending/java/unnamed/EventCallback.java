package unnamed;

/**
 * Receives callback events one at a time.
 */
public interface EventCallback {
    void onEvent(CallbackEvent event);
}
