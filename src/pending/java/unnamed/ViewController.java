/*
 * Lifecycle callbacks and listener registration for a view controller.
 */
package unnamed;

public interface ViewController {
    void onStart();

    void onStop();

    void setListener(ControllerListener listener);

    void onDestroy();
}
