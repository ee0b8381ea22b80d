/*
 * Base for a queued receiver: subclasses supply closeSubscription, onSnapshot reports
 * OFFER_SUCCESS, and onUndeliveredElement returns null.
 */
package unnamed;

public abstract class PendingReceive<E> extends LinkedListNode implements Sink<E> {

    public abstract void closeSubscription(ClosedMarker<?> closed);

    @Override
    public ResultToken onSnapshot() {
        return ChannelResults.OFFER_SUCCESS;
    }

    public ResultFunction<Throwable, NoResult> onUndeliveredElement(E element) {
        return null;
    }
}
