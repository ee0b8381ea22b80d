/*
 * A callback contract for receiving items and then either an error or completion.
 */
package unnamed;

public interface Observer<T> {

    void onNext(T item);

    void onError(Throwable error);

    void onComplete();

}
