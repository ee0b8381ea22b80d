/*
 * Wraps a LockFreeQueueCore in a field that is swapped atomically through CUR_UPDATER. Each
 * operation reads the current core and works on it. When the core is frozen, the field is advanced
 * with compareAndSet to cur.next() and the operation retries. A failed compareAndSet means another
 * thread already advanced the field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class ConcurrentQueue<E> {

    public static final AtomicReferenceFieldUpdater CUR_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(ConcurrentQueue.class, Object.class, "_cur");

    private volatile Object _cur;

    public ConcurrentQueue(boolean singleConsumer) {
        // The first core gets 8 and the consumer flag as its arguments.
        this._cur = new LockFreeQueueCore(8, singleConsumer);
    }

    public final int size() {
        return ((LockFreeQueueCore) this._cur).size();
    }

    public final void close() {
        for (; ; ) {
            LockFreeQueueCore cur = (LockFreeQueueCore) this._cur;
            if (cur.close()) return;
            CUR_UPDATER.compareAndSet(this, cur, cur.next());
        }
    }

    public final boolean addLast(E element) {
        for (; ; ) {
            LockFreeQueueCore cur = (LockFreeQueueCore) this._cur;
            int result = cur.tryAdd(element);
            if (result == 0) return true;
            // Code 1 means the core is moving on: advance to the next core and retry; code 2 ends
            // with false; any other non-zero code just retries.
            if (result == 1) {
                CUR_UPDATER.compareAndSet(this, cur, cur.next());
            } else if (result == 2) {
                return false;
            }
        }
    }

    public final E removeFirst() {
        for (; ; ) {
            LockFreeQueueCore cur = (LockFreeQueueCore) this._cur;
            Object result = cur.removeFirstOrMarker();
            if (result != LockFreeQueueCore.FROZEN_MARKER) {
                return (E) result;
            }
            CUR_UPDATER.compareAndSet(this, cur, cur.next());
        }
    }
}
