/*
 * An Observer that also answers, per error, whether to try again.
 */
package unnamed;

public interface RetryEmitter<T> extends Observer<T> {
    /**
     * Decides from the error whether the operation should be retried.
     */
    boolean shouldRetry(Throwable t);
}
