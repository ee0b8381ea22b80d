/*
 * Callback that hands one TaskResult to the implementer per call.
 */
package unnamed;

public interface TaskResultCallback {
    /**
     * Single method, so callers can pass a lambda or method reference.
     */
    void onResult(TaskResult taskResult);
}
