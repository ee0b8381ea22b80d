/*
 * Declares the attach, start and stop callbacks that a component bound to a LifecycleHost
 * receives, adding to those inherited from BaseCallbacks.
 */
package unnamed;

/**
 * Lifecycle hooks for a component bound to a LifecycleHost, on top of BaseCallbacks.
 */
public interface LifecycleHostCallbacks extends BaseCallbacks {

    /**
     * @param host object that holds the current component
     */
    void onAttach(LifecycleHost host);

    void onStart();

    void onStop();
}
