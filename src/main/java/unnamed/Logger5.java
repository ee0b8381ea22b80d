package unnamed;

/**
 * Logger handed to the APM helpers.
 */
public interface Logger5 {

    void logError(String message, Throwable throwable);
}
