/*
 * Mirrors the Rx observer shape, but every callback except onComplete also names the ResultSource
 * involved, so one observer can tell several sources apart.
 */
package unnamed;

/**
 * Listener for the results of a {@link ResultSource}.
 *
 * @param <T> the result type
 */
public interface ResultSourceObserver<T> {

    void onSubscribe(ResultSource<T> s);

    void onComplete();

    /**
     * Each value and each error arrives with the source that produced it.
     */
    void onNext(ResultSource<T> s, T value);

    void onError(ResultSource<T> s, Throwable error);
}
