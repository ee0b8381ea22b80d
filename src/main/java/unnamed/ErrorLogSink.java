/*
 * A one-method callback that receives an error message and its cause.
 */
package unnamed;

/**
 * Logger handed to the APM helpers.
 */
public interface ErrorLogSink {

    void logError(String message, Throwable throwable);
}
