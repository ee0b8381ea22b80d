/*
 * Declares a source that an RxJava SingleObserver subscribes to for one value.
 */
package unnamed;

public interface ReactiveSource<T> {
    void subscribe(io.reactivex.SingleObserver<? super T> observer);
}
