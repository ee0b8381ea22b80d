package unnamed;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface EventCallback {
    /**
     * Called when an event occurs.
     *
     * @param event the {@link Event} which has occurred
     */
    void onResult(Event event);
}
