/*
 * A one-slot coroutine channel buffer that overwrites. Each send either hands its element straight
 * to a waiting receiver or replaces the stored value, and a replaced element goes to the
 * undelivered-element handler. One lock guards both the stored value and the receiver queue.
 * Handler failures are captured while the lock is held and are thrown only after it is released.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.internal.UndeliveredElementException;

/*
 * Channel that keeps only the most recently sent element until it is received.
 */
public class ConflatedChannel<E> extends AbstractChannel<E> {

    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Holds the EMPTY sentinel whenever no element is buffered; it is read and written only under
     * lock.
     */
    public Object value = AbstractChannelKt.EMPTY;

    public ConflatedChannel(Function1<? super E, Unit> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public boolean enqueueReceive(Receive<? super E> receive) {
        Lock lock = this.lock;
        lock.lock();
        try {
            // Locking here stops a receiver from being queued between an offer's emptiness check
            // and its buffering step.
            return super.enqueueReceive(receive);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isBufferAlwaysEmpty() {
        return false;
    }

    @Override
    public final boolean isBufferEmpty() {
        Lock lock = this.lock;
        lock.lock();
        try {
            return value == AbstractChannelKt.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void onCancelIdempotent(boolean wasClosed) {
        Lock lock = this.lock;
        lock.lock();
        UndeliveredElementException exception;
        try {
            // The dropped element goes to the handler, and any resulting exception is thrown only
            // after the superclass has finished cancelling.
            exception = updateValueLocked(AbstractChannelKt.EMPTY);
        } finally {
            lock.unlock();
        }
        super.onCancelIdempotent(wasClosed);
        if (exception != null) {
            throw exception;
        }
    }

    @Override
    public Object pollInternal() {
        Lock lock = this.lock;
        lock.lock();
        Object result;
        try {
            result = this.value;
            Symbol empty = AbstractChannelKt.EMPTY;
            if (result == empty) {
                // With nothing stored, this returns the closed token if the channel is closed for
                // send, and otherwise the POLL_FAILED marker.
                Object closed = getClosedForSend();
                return closed == null ? AbstractChannelKt.POLL_FAILED : closed;
            }
            // Taking the element empties the buffer, so each stored value is polled at most once.
            this.value = empty;
        } finally {
            lock.unlock();
        }
        return result;
    }

    // Must be called while holding the lock; returns the failure of delivering the replaced element, if any.
    public final UndeliveredElementException updateValueLocked(Object element) {
        Object old = this.value;
        Symbol empty = AbstractChannelKt.EMPTY;
        UndeliveredElementException exception = null;
        // Only a real element is reported as undelivered; replacing EMPTY calls no handler.
        if (old != empty) {
            Function1<E, Unit> onUndeliveredElement = this.onUndeliveredElement;
            if (onUndeliveredElement != null) {
                exception = OnUndeliveredElementKt.callUndeliveredElementCatchingException$default(onUndeliveredElement, old, null, 2, null);
            }
        }
        this.value = element;
        return exception;
    }

    @Override
    public String getBufferDebugString() {
        Lock lock = this.lock;
        lock.lock();
        try {
            return "(value=" + value + ")";
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        // Always false, because a send never waits: a new element overwrites the stored one.
        return false;
    }

    @Override
    public Object offerInternal(E element) {
        Lock lock = this.lock;
        lock.lock();
        ReceiveOrClosed<E> receive;
        resumed:
        {
            try {
                Closed<?> closed = getClosedForSend();
                if (closed != null) {
                    return closed;
                }
                noReceiver:
                {
                    // A non-empty buffer means no receiver was waiting, so the element simply
                    // overwrites it. For example, with send A, send B, then poll, A goes to the
                    // handler and poll returns B.
                    if (this.value == AbstractChannelKt.EMPTY) {
                        // hand the element straight to a waiting receiver if there is one
                        do {
                            receive = takeFirstReceiveOrPeekClosed();
                            if (receive == null) {
                                break noReceiver;
                            }
                            if (receive instanceof Closed) {
                                return receive;
                            }
                        } while (receive.tryResumeReceive(element, null) == null);
                        break resumed;
                    }
                }
                UndeliveredElementException exception = updateValueLocked(element);
                if (exception != null) {
                    throw exception;
                }
                return AbstractChannelKt.OFFER_SUCCESS;
            } finally {
                lock.unlock();
            }
        }
        // Resumption completes outside the lock, after the receiver was claimed inside it.
        receive.completeResumeReceive(element);
        return receive.getOfferResult();
    }
}
