package unnamed;

/**
 * Receives callback events one at a time.
 */
public interface EventCallback {
    void onEvent(CallbackEvent event);

    /**
     * Called when an event occurs.
     *
     * @param event the {@link Event} which has occurred
     */
    void onResult(Event event);
}
