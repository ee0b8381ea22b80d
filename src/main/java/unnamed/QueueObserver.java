/*
 * Observer that turns every Rx signal into a queue entry, so another loop can drain values, errors
 * and completion in arrival order.
 */
package unnamed;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;

import java.util.Queue;
import java.util.concurrent.atomic.AtomicReference;

public final class QueueObserver<T> extends AtomicReference<Disposable> implements Observer<T>, Disposable {

    public final Queue<Object> queue;

    public static final Object DISPOSE_SENTINEL = new Object();

    public QueueObserver(Queue<Object> queue) {
        this.queue = queue;
    }

    @Override
    public void onNext(T t) {
        queue.offer(NotificationLite.next(t));
    }

    @Override
    public void onError(Throwable t) {
        queue.offer(NotificationLite.error(t));
    }

    @Override
    public void onComplete() {
        queue.offer(NotificationLite.complete());
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first upstream disposable; a later one is disposed and reported
        // as a protocol violation.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void dispose() {
        // dispose returns true only for the call that actually disposes, so the sentinel is queued
        // at most once.
        if (DisposableHelper.dispose(this)) {
            queue.offer(DISPOSE_SENTINEL);
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }
}
