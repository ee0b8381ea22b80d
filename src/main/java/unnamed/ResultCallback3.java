package unnamed;

/**
 * Callback that receives either a result or a failure.
 */
public interface ResultCallback3<T> {
    void onSuccess(T result);
    void onError(Throwable throwable);
}
