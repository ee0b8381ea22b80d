/*
 * Callback interface that receives each LogEvent through onEvent.
 */
package unnamed;

public interface EventListener {
    void onEvent(LogEvent logEvent);
}
