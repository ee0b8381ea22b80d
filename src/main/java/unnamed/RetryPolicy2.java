package unnamed;

public interface RetryPolicy2<T> extends Observer<T> {
    /**
     * Decides from the error whether the operation should be retried.
     */
    boolean shouldRetry(Throwable t);
}
