/*
 * A load reports its value to onSuccess, or its failure to onError.
 */
package unnamed;

/**
 * Callback that receives either a result or a failure.
 */
public interface AsyncLoadCallback<T> {
    void onSuccess(T result);
    void onError(Throwable throwable);
}
