/*
 * Static helpers for queue-drain loops. The two check methods decide whether a stream has reached
 * its end and send the terminal signal if so. The two drain methods poll a queue and emit items,
 * using a missed-work counter to know when to stop. The postComplete methods replay queued items
 * after completion. They keep requests in one AtomicLong: its top bit marks completion and its low
 * 63 bits count outstanding requests.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.exceptions.MissingBackpressureException;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;

public final class QueueDrainUtil {

    /**
     * Returns true when the caller must stop. On cancellation the queue is cleared and dispose is
     * disposed. After done, with delayError the terminal signal waits until the queue is empty.
     * Without delayError, a stored error clears the queue and is signalled at once, while
     * completion still waits for an empty queue.
     */
    public static <T, U> boolean checkTerminated(boolean done, boolean empty, ObservableEmitter<?> s,
            boolean delayError, SimpleQueue<?> q, Disposable dispose, StreamEmitter<T, U> qd) {
        if (qd.isCancelled()) {
            q.clear();
            dispose.dispose();
            return true;
        }
        if (done) {
            if (delayError) {
                if (empty) {
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    Throwable err = qd.getError();
                    if (err != null) {
                        s.onError(err);
                    } else {
                        s.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = qd.getError();
                if (err != null) {
                    q.clear();
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    s.onError(err);
                    return true;
                } else
                if (empty) {
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    s.onComplete();
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Follows the same rules as checkTerminated but disposes nothing; drainRequested disposes
     * after a true result.
     */
    public static <T, U> boolean checkTerminatedObserver(boolean done, boolean empty, FlowableObserver<?> s,
            boolean delayError, SimpleQueue<?> q, DrainState<T, U> qd) {
        if (qd.isCancelled()) {
            q.clear();
            return true;
        }
        if (done) {
            if (delayError) {
                if (empty) {
                    Throwable err = qd.getError();
                    if (err != null) {
                        s.onError(err);
                    } else {
                        s.onComplete();
                    }
                    return true;
                }
            } else {
                Throwable err = qd.getError();
                if (err != null) {
                    q.clear();
                    s.onError(err);
                    return true;
                } else
                if (empty) {
                    s.onComplete();
                    return true;
                }
            }
        }

        return false;
    }

    public static <T> SimpleQueue<T> createQueue(int bufferSize) {
        // A negative size selects a bounded queue of the absolute size, so -16 gives capacity 16;
        // zero or a positive size goes to UnboundedQueue.
        if (bufferSize < 0) {
            return new BoundedQueue<>(-bufferSize);
        } else {
            return new UnboundedQueue<>(bufferSize);
        }
    }

    public static <T, U> void drainLoop(ItemQueue<T> q, ObservableEmitter<? super U> a, boolean delayError,
            Disposable dispose, StreamEmitter<T, U> qd) {
        int missed = 1;

        for (;;) {
            if (checkTerminated(qd.done(), q.isEmpty(), a, delayError, q, dispose, qd)) {
                return;
            }

            for (;;) {
                // done is read before poll, so an empty poll that follows a true done is treated
                // as the end of the items.
                boolean d = qd.done();
                T v = q.poll();
                boolean empty = v == null;

                if (checkTerminated(d, empty, a, delayError, q, dispose, qd)) {
                    return;
                }
                if (empty) {
                    break;
                }

                qd.emitTo(a, v);
            }

            // The value returned for -missed becomes the new missed count, and the outer loop
            // repeats until it is 0.
            missed = qd.requestItems(-missed);
            if (missed == 0) {
                break;
            }
        }
    }

    public static <T, U> void drainRequested(ItemQueue<T> q, FlowableObserver<? super U> a, boolean delayError,
            Disposable dispose, DrainState<T, U> qd) {
        int missed = 1;

        for (;;) {
            boolean d = qd.done();
            T v = q.poll();
            boolean empty = v == null;

            if (checkTerminatedObserver(d, empty, a, delayError, q, qd)) {
                if (dispose != null) {
                    dispose.dispose();
                }
                return;
            }

            if (empty) {
                missed = qd.requestFusion(-missed);
                if (missed == 0) {
                    break;
                }
            } else {
                long r = qd.getRequested();
                // With no outstanding request, the item just polled and the rest of the queue are
                // dropped, and the subscriber gets a MissingBackpressureException.
                if (r != 0) {
                    if (qd.emitOne(a, v)) {
                        // Long.MAX_VALUE means unbounded demand and is never decremented; any
                        // other count drops by one only after emitOne succeeds.
                        if (r != Long.MAX_VALUE) {
                            qd.addRequested(-1);
                        }
                    }
                } else {
                    q.clear();
                    if (dispose != null) {
                        dispose.dispose();
                    }
                    a.onError(new MissingBackpressureException("Could not emit value due to lack of requests."));
                    return;
                }
            }
        }
    }

    public static boolean isDisposedSafely(Cancellable cancellable) {
        try {
            return cancellable.isCancelled();
        } catch (Throwable ex) {
            // Fatal errors are rethrown, and any other failure while reading the flag counts as
            // cancelled, which ends the caller's drain.
            Exceptions.throwIfFatal(ex);
            return true;
        }
    }

    public static <T> void postComplete(FlowableObserver<? super T> actual, Queue<T> queue, AtomicLong state, Cancellable cancellable) {
        if (queue.isEmpty()) {
            actual.onComplete();
            return;
        }

        if (postCompleteDrain(state.get(), actual, queue, state, cancellable)) {
            return;
        }

        for (;;) {
            long r = state.get();
            // If the completion bit is already set, an earlier call took this path, so nothing
            // more happens.
            if ((r & Long.MIN_VALUE) != 0L) {
                return;
            }
            long u = r | Long.MIN_VALUE;
            if (state.compareAndSet(r, u)) {
                // With outstanding requests, say r = 3, the drain starts from u = MIN_VALUE|3 and
                // can emit up to three items. With r = 0 the items wait for postCompleteRequest.
                if (r != 0L) {
                    postCompleteDrain(u, actual, queue, state, cancellable);
                }
                return;
            }
        }
    }

    public static <T> boolean postCompleteDrain(long n,
            FlowableObserver<? super T> actual, Queue<T> queue, AtomicLong state, Cancellable cancellable) {

        // e starts with n's completion bit and a count of zero, so the while loop runs until the
        // emitted count reaches the count in n.
        long e = n & Long.MIN_VALUE;

        for (;;) {
            while (e != n) {
                if (isDisposedSafely(cancellable)) {
                    return true;
                }

                T t = queue.poll();

                if (t == null) {
                    actual.onComplete();
                    return true;
                }

                actual.onNext(t);
                e++;
            }

            if (isDisposedSafely(cancellable)) {
                return true;
            }

            if (queue.isEmpty()) {
                actual.onComplete();
                return true;
            }

            n = state.get();
            if (n == e) {
                // No new requests arrived, so the emitted count is subtracted. For example,
                // MIN_VALUE|2 after two items becomes MIN_VALUE, and the method returns false.
                n = state.addAndGet(-(e & Long.MAX_VALUE));
                if ((n & Long.MAX_VALUE) == 0L) {
                    return false;
                }
                e = n & Long.MIN_VALUE;
            }
        }
    }

    public static <T> boolean postCompleteRequest(long n,
            FlowableObserver<? super T> actual, Queue<T> queue, AtomicLong state, Cancellable cancellable) {

        for (;;) {
            long r = state.get();

            // The request amount is added to the low 63 bits, and the completion bit keeps its old
            // value.
            long u = (r & Long.MIN_VALUE) | BackpressureHelper.add(r & Long.MAX_VALUE, n);

            if (state.compareAndSet(r, u)) {
                // Only a state of exactly MIN_VALUE (completed, nothing outstanding) makes this
                // call drain itself and return true; otherwise it only records the count.
                if (r == Long.MIN_VALUE) {
                    postCompleteDrain(n | Long.MIN_VALUE, actual, queue, state, cancellable);
                    return true;
                }
                return false;
            }
        }
    }

    public static void requestAmount(FlowableSubscription upstream, int fetchSize) {
        // A negative fetch size asks for Long.MAX_VALUE, which means unbounded demand; for example
        // -1 becomes Long.MAX_VALUE.
        upstream.schedule(fetchSize < 0 ? Long.MAX_VALUE : fetchSize);
    }
}
