/*
 * Operator that resubscribes to its source after an error while a retry budget remains and a
 * predicate accepts the error; otherwise the error goes downstream. subscribeActual hands the
 * downstream a SequentialDisposable before the first subscription. Every new upstream subscription
 * replaces the disposable inside it, so disposing the downstream stops whichever attempt is
 * current. The observer's own AtomicInteger counter turns nested resubscription requests into loop
 * iterations.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import org.reactivestreams.Publisher;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableRetryPredicate<T> extends AbstractObservableWithUpstream<T, T>
{
    public final FilterPredicate<? super Throwable> predicate;
    /**
     * Maximum number of retries; Long.MAX_VALUE means unlimited, because the counter is then never
     * decremented.
     */
    public final long times;
    
    public ObservableRetryPredicate(final Observable<T> observable, final long times, final FilterPredicate<? super Throwable> predicate) {
        super(observable);
        this.predicate = predicate;
        this.times = times;
    }
    
    @Override
    public void subscribeActual(final ObservableEmitter<? super T> downstream) {
        // Created and passed downstream before any subscription, so a dispose arriving at any time
        // reaches every later attempt.
        final SequentialDisposable replace = new SequentialDisposable();
        downstream.onSubscribe(replace);
        new RetryObserver<T>(downstream, this.times, this.predicate, replace, this.source).subscribeNext();
    }
    
    public static final class RetryObserver<T> extends AtomicInteger implements ObservableEmitter<T>
    {
        public final ObservableEmitter<? super T> downstream;
        public final SequentialDisposable sequentialDisposable;
        public final Publisher<? extends T> source;
        public final FilterPredicate<? super Throwable> retryPredicate;
        /**
         * Retries still allowed; decremented on each error unless it is Long.MAX_VALUE.
         */
        public long remaining;
        
        public RetryObserver(final ObservableEmitter<? super T> downstream, final long remaining, final FilterPredicate<? super Throwable> retryPredicate, final SequentialDisposable sequentialDisposable, final Publisher<? extends T> source) {
            this.downstream = downstream;
            this.sequentialDisposable = sequentialDisposable;
            this.source = source;
            this.retryPredicate = retryPredicate;
            this.remaining = remaining;
        }
        
        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }
        
        @Override
        public void onError(final Throwable t) {
            // The zero check uses the value read before the decrement. With times 2, the first
            // error sees 2 and retries, the second sees 1 and retries, and the third sees 0 and is
            // forwarded, giving three subscriptions in all.
            final long remaining = this.remaining;
            if (remaining != Long.MAX_VALUE) {
                this.remaining = remaining - 1L;
            }
            if (remaining == 0L) {
                this.downstream.onError(t);
                return;
            }
            boolean test;
            try {
                // The predicate is consulted only after the budget check, so it is never called
                // once the count has reached zero.
                test = this.retryPredicate.test(t);
            }
            catch (Throwable t2) {
                // A predicate that throws ends the retries. Fatal errors are rethrown; others are
                // combined with the original error into one CompositeException sent downstream.
                Exceptions.throwIfFatal(t2);
                this.downstream.onError(new CompositeException(t, t2));
                return;
            }
            if (!test) {
                this.downstream.onError(t);
                return;
            }
            this.subscribeNext();
        }
        
        @Override
        public void onNext(final T t) {
            this.downstream.onNext(t);
        }
        
        @Override
        public void onSubscribe(final Disposable disposable) {
            // Swaps in this attempt's upstream disposable, so a downstream dispose cancels the
            // attempt that is running now.
            this.sequentialDisposable.replace(disposable);
        }
        
        // Resubscribes in a loop instead of recursively when retries are requested while a subscription is in progress.
        public void subscribeNext() {
            // Only the caller that moves the counter up from 0 runs the loop; others just add a
            // pending request. If onError calls subscribeNext during subscribe, the counter goes
            // from 1 to 2 and the inner call returns. addAndGet(-1) then leaves 1, so the loop
            // subscribes once more.
            if (this.getAndIncrement() == 0) {
                int addAndGet = 1;
                do {
                    // A disposed downstream stops the loop before another subscription is made.
                    if (!this.sequentialDisposable.isDisposed()) {
                        this.source.subscribe(this);
                        addAndGet = this.addAndGet(-addAndGet);
                    }
                    else {
                        return;
                    }
                } while (addAndGet != 0);
            }
        }
    }
}
