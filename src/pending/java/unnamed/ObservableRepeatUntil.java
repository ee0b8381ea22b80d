/*
 * Subscribes to the source again each time it completes, until stopPredicate.test() returns true;
 * items and errors pass downstream unchanged. subscribeActual gives downstream one
 * SequentialDisposable, and each new upstream subscription replaces the one held in it, so
 * disposing downstream reaches the current subscription. RepeatUntilObserver extends AtomicInteger
 * and uses it as a work counter, so a source that completes synchronously does not recurse through
 * subscribeNext.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import org.reactivestreams.Publisher;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.disposables.SequentialDisposable;
import java.util.concurrent.atomic.AtomicInteger;

public final class ObservableRepeatUntil<T> extends AbstractObservableWithUpstream<T, T> {

    public final StopPredicate stopPredicate;

    public ObservableRepeatUntil(Observable<T> source, StopPredicate stopPredicate) {
        super(source);
        this.stopPredicate = stopPredicate;
    }

    @Override
    public void subscribeActual(ObservableEmitter<? super T> s) {
        SequentialDisposable sd = new SequentialDisposable();
        s.onSubscribe(sd);
        RepeatUntilObserver<T> rs = new RepeatUntilObserver<T>(s, stopPredicate, sd, source);
        rs.subscribeNext();
    }

    public static final class RepeatUntilObserver<T> extends AtomicInteger implements ObservableEmitter<T> {

        public final ObservableEmitter<? super T> downstream;
        public final SequentialDisposable upstream;
        public final Publisher<? extends T> source;
        public final StopPredicate stopPredicate;

        public RepeatUntilObserver(ObservableEmitter<? super T> actual, StopPredicate stopPredicate, SequentialDisposable upstream, Publisher<? extends T> source) {
            this.downstream = actual;
            this.upstream = upstream;
            this.source = source;
            this.stopPredicate = stopPredicate;
        }

        public void subscribeNext() {
            // only one caller drains; resubscriptions requested meanwhile are replayed by the loop
            if (getAndIncrement() == 0) {
                int missed = 1;
                for(;;) {
                    source.subscribe(this);
                    // Trace: missed starts at 1. If onComplete calls subscribeNext during
                    // subscribe, the counter goes to 2, and addAndGet(-1) leaves 1, so the loop
                    // subscribes once more. On the next pass the counter reaches 0 and the loop
                    // exits.
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        break;
                    }
                }
            }
        }

        @Override
        public void onComplete() {

            boolean b;
            try {
                // The predicate runs only on completion. A non-fatal throw becomes a downstream
                // onError, while fatal errors are rethrown by throwIfFatal.
                b = stopPredicate.test();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
            if (b) {
                downstream.onComplete();
            } else {
                subscribeNext();
            }
        }

        @Override
        public void onError(Throwable ex) {
            downstream.onError(ex);
        }

        @Override
        public void onNext(T x) {
            downstream.onNext(x);
        }

        @Override
        public void onSubscribe(Disposable s) {
            // replace swaps in the new subscription without disposing the previous one, which has
            // already completed by this point.
            upstream.replace(s);
        }
    }
}
