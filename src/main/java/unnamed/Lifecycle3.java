package unnamed;

/**
 * Start and stop hooks that take no arguments and return nothing.
 */
public interface Lifecycle3 {
    void onStart();

    void onStop();
}
