/*
 * Emits only the last count items of its upstream, and only once the upstream completes. The
 * observer is itself the buffer, an ArrayDeque of at most count items. It is also the Disposable
 * handed downstream, so disposing it stops both the upstream and any draining in progress.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.ArrayDeque;

public final class TakeLastOperator<T> extends AbstractObservableWithUpstream<T, T> {
    public final int count;

    public TakeLastOperator(ObservableSource<T> source, int count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new TakeLastObserver<T>(observer, count));
    }

    public static final class TakeLastObserver<T> extends ArrayDeque<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;
        public final int count;

        public Disposable upstream;

        public volatile boolean disposed;

        public TakeLastObserver(Observer<? super T> actual, int count) {
            this.downstream = actual;
            this.count = count;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only the first upstream Disposable is accepted; DisposableHelper.validate rejects a
            // second one.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        // Keeps only the last count items buffered.
        @Override
        public void onNext(T t) {
            // Example: with count 2 and items a, b and c, the arrival of c drops a and leaves b
            // and c.
            if (count == size()) {
                poll();
            }
            offer(t);
        }

        @Override
        public void onError(Throwable t) {
            // Buffered items are never emitted; only the error reaches downstream.
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            Observer<? super T> observer = downstream;
            for (; ; ) {
                // Checked on every pass, so a dispose during an onNext call stops the drain. A
                // null from poll marks the empty buffer, which works because RxJava items are
                // never null.
                if (disposed) {
                    return;
                }
                T v = poll();
                if (v == null) {
                    if (!disposed) {
                        observer.onComplete();
                    }
                    return;
                }
                observer.onNext(v);
            }
        }

        @Override
        public void dispose() {
            if (!disposed) {
                disposed = true;
                upstream.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

    }
}
