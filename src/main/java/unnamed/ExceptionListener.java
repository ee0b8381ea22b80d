/*
 * A one-method callback that is handed each caught exception.
 */
package unnamed;

/**
 * Receives exceptions caught by the APM helpers.
 */
public interface ExceptionListener {

    void onError(Exception exception);
}
