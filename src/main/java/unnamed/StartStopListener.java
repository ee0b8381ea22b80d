/*
 * Two callbacks with no arguments, one for a start event and one for a stop event.
 */
package unnamed;

/**
 * Start and stop hooks that take no arguments and return nothing.
 */
public interface StartStopListener {
    void onStart();

    void onStop();
}
