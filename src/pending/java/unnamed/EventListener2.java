/*
 * Listener adding primary-event and initialization-parameter callbacks to BaseEventSource.
 */
package unnamed;

public interface EventListener2 extends BaseEventSource {
    void onPrimaryEvent(PrimaryEvent event);

    void onSecondaryEvent(InitializationParams params);
}
