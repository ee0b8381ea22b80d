/*
 * Runs one Completable source and subscribes to a second one only after the first completes, then
 * passes the second one's outcome downstream. subscribeActual wraps the downstream observer in an
 * AndThenObserver, which is also the one Disposable that downstream receives. When the first
 * source completes, a NextObserver subscribes to the next source and puts its own subscription
 * into that same reference, so dispose cancels whichever stage is running. An error from the first
 * source goes straight downstream, and the next source is then never subscribed.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class CompletableAndThen extends Completable {

    public final CompletableSource first;
    public final CompletableSource next;

    public CompletableAndThen(CompletableSource first, CompletableSource next) {
        this.first = first;
        this.next = next;
    }

    @Override
    public void subscribeActual(CompletableObserver observer)
    {
        this.first.subscribe(new AndThenObserver(observer, this.next));
    }

    public static final class AndThenObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {

        public final CompletableObserver downstream;
        public final CompletableSource next;

        public AndThenObserver(CompletableObserver downstream, CompletableSource next) {
            this.downstream = downstream;
            this.next = next;
        }

        public void dispose() {
            DisposableHelper.dispose(this);
        }

        public boolean isDisposed() {
            return DisposableHelper.isDisposed(get());
        }

        public void onComplete() {
            this.next.subscribe(new NextObserver(this, this.downstream));
        }

        public void onError(Throwable e){
            this.downstream.onError(e);
        }

        public void onSubscribe(Disposable d) {
            // setOnce accepts only the first Disposable, so downstream gets onSubscribe at most
            // once; the second stage uses replace instead.
            if (DisposableHelper.setOnce(this, d))
                this.downstream.onSubscribe(this);
        }
    }

    public static final class NextObserver implements CompletableObserver {
        public final AtomicReference<Disposable> parent;
        public final CompletableObserver downstream;

        public NextObserver(AtomicReference<Disposable> parent, CompletableObserver downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        public void onComplete() {
            this.downstream.onComplete();
        }

        public void onError(Throwable error) {
            this.downstream.onError(error);
        }

        public void onSubscribe(Disposable d) {
            // replace puts in the second stage's Disposable without disposing the finished first
            // one; if the parent was already disposed, replace disposes d at once.
            DisposableHelper.replace(this.parent, d);
        }

    }

}
