/*
 * Resubscribes to its upstream after each error for as long as the predicate returns true; the
 * predicate gets the running error count and the error. Downstream holds one SequentialDisposable
 * for the operator's whole life, and each new upstream subscription swaps its Disposable into it.
 * Items and completion pass straight through.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicInteger;

public final class RetryPredicateOperator<T> extends AbstractObservableWithUpstream<T, T> {
    public final BiPredicate<? super Integer, ? super Throwable> predicate;

    public RetryPredicateOperator(Observable<T> source, BiPredicate<? super Integer, ? super Throwable> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SequentialDisposable sdi = new SequentialDisposable();
        // The downstream handle is given before any subscription, so disposing it also stops
        // further retries through the isDisposed check in resubscribe.
        observer.onSubscribe(sdi);

        RetrySubscriber<T> rs = new RetrySubscriber<T>(observer, predicate, sdi, source);
        rs.resubscribe();
    }

    public static final class RetrySubscriber<T> extends AtomicInteger implements Observer<T> {

        public final Observer<? super T> downstream;

        public final SequentialDisposable serial;

        public final ObservableSource<? extends T> source;

        public final BiPredicate<? super Integer, ? super Throwable> predicate;

        /**
         * Counts errors across all attempts and is never reset: the first error is tested with 1,
         * the second with 2.
         */
        public int retryCount;

        public RetrySubscriber(Observer<? super T> observer, BiPredicate<? super Integer, ? super Throwable> predicate, SequentialDisposable sdi, ObservableSource<? extends T> source) {
            this.downstream = observer;
            this.serial = sdi;
            this.source = source;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace swaps in the new attempt's Disposable without disposing the previous one.
            serial.replace(d);
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            boolean shouldRetry;

            try {
                retryCount++;
                shouldRetry = predicate.test(retryCount, e);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // A non-fatal exception from the predicate ends the stream with both the source
                // error and that exception; fatal ones are rethrown.
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            if (!shouldRetry) {
                downstream.onError(e);
                return;
            }

            resubscribe();
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        // Subscribes again; re-entrant calls are queued through the counter instead of recursing.
        public void resubscribe() {
            // Example: source.subscribe fails synchronously and the predicate allows a retry. The
            // nested call raises the count from 1 to 2 and returns. addAndGet(-1) then leaves 1,
            // so the loop subscribes again.
            if (getAndIncrement() == 0) {
                int c = 1;
                do {
                    if (serial.isDisposed()) {
                        return;
                    }

                    source.subscribe(this);

                    c = addAndGet(-c);
                } while (c != 0);
            }
        }
    }
}
