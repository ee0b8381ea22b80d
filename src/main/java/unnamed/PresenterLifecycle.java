/*
 * Two lifecycle hooks that a presenter implements and its screen calls.
 */
package unnamed;

/**
 * The screen lifecycle steps a presenter follows: stop its running loads, then release itself.
 */
public interface PresenterLifecycle {

    void onStop();

    void onDestroy();
}
