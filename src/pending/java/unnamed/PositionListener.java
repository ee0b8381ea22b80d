/*
 * Event source whose onEvent method receives a VitalListener callback.
 */
package unnamed;

public interface PositionListener extends EventSource {
    void onEvent(VitalListener callback);
}
