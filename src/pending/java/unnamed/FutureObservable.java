/*
 * Wraps a Future as a source that emits its single result to each subscriber, waiting on the
 * subscribing thread, and bounded by the timeout only when a unit is given.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureObservable<T> extends BaseObservable<T> {
    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureObservable(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(FlowableObserver<? super T> observer) {
        DeferredValueDisposable<T> d = new DeferredValueDisposable<>(observer);
        // Subscription is signalled before the blocking get so the observer can dispose while
        // waiting.
        observer.onSubscribe(d);

        T v;
        try {
            TimeUnit u = this.unit;
            if (u != null) {
                v = this.future.get(this.timeout, u);
            } else {
                v = this.future.get();
            }
        } catch(Throwable t) {
            // Fatal errors are rethrown; others, including a timeout or the future's own failure,
            // reach onError unless the observer has disposed.
            Exceptions.throwIfFatal(t);
            if (!d.isDisposed()) {
                observer.onError(t);
            }

            return;
        }

        if (v == null) {
            observer.onError(new NullPointerException("The future returned null"));
        } else {
            d.complete(v);
        }

    }
}
