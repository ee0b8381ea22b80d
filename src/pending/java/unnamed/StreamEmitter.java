/*
 * Contract for emitting values to an observer and querying completion, errors, cancellation and
 * item requests.
 */
package unnamed;

public interface StreamEmitter<T, U> {
    boolean done();

    void emitTo(Observer2<? super U> observer2, T t);

    Throwable getError();

    boolean isCancelled();

    int requestItems(int i);
}
