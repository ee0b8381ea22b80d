package unnamed;

/**
 * An action without a result that may throw any exception.
 */
public interface ThrowingRunnable {
    /**
     * Runs the action.
     *
     * @throws Exception on error
     */
    void run() throws Exception;
}
