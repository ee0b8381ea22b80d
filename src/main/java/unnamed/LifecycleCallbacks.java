/*
 * Two-method callback interface signalling a start event and a stop event.
 */
package unnamed;

public interface LifecycleCallbacks {
    void onStart();

    void onStop();
}
