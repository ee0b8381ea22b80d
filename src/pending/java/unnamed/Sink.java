/*
 * A contract for pushing elements, enqueueing them with a callback, and taking snapshots.
 */
package unnamed;

public interface Sink<E> {

    void  push(E element);

    QueueResult enqueue(E element, QueueOps.Callback callback);

    Object snapshot();


}
