/*
 * Delays subscribing to source until the other source emits its first value or completes, then
 * relays source's notifications to the downstream observer. Downstream is handed one
 * SequentialDisposable first. It holds the other's subscription, which is later replaced by
 * source's, so disposing downstream reaches whichever is current. An error from other before that
 * point goes downstream, and source is then never subscribed.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class DelaySubscriptionOther<T, U> extends Observable<T> {
    public final ObservableSource<? extends T> source;
    public final ObservableSource<U> other;

    public DelaySubscriptionOther(ObservableSource<? extends T> source, ObservableSource<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SequentialDisposable serial = new SequentialDisposable();
        // Downstream gets the serial container before any upstream exists, so it can dispose even
        // before other subscribes.
        observer.onSubscribe(serial);

        OtherObserver parent = new OtherObserver(serial, observer);
        other.subscribe(parent);
    }

    public final class OtherObserver implements Observer<U> {
        /**
         * Set by the first value or terminal event from other, so source is subscribed at most
         * once; later values are ignored and a late error goes to RxJavaPlugins.
         */
        public boolean done;
        public final SequentialDisposable serial;
        public final Observer<? super T> downstream;

        public OtherObserver(SequentialDisposable serial, Observer<? super T> downstream) {
            this.serial = serial;
            this.downstream = downstream;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            source.subscribe(new SourceObserver());
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(U t) {
            // Any value from the other source starts the subscription, same as its completion
            onComplete();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // replace swaps in the new disposable without disposing the one held before.
            serial.replace(d);
        }

        public final class SourceObserver implements Observer<T> {

            @Override
            public void onComplete() {
                downstream.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                downstream.onError(e);
            }

            @Override
            public void onNext(T t) {
                downstream.onNext(t);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The source's disposable takes the place of the other's in the same container
                // that downstream holds.
                serial.replace(d);
            }
        }
    }
}
