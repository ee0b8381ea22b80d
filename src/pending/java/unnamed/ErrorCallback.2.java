package unnamed;

/**
 * Callback that receives an exception when an operation fails.
 */
public interface ErrorCallback {

    void onError(Exception e);
}
