/*
 * An RxJava operator that runs side-effect callbacks around each signal from its source. Each
 * subscription wraps the downstream observer in a DoOnEachObserver. It calls onNextConsumer before
 * forwarding an item, onErrorConsumer before forwarding an error, and onCompleteAction before
 * completion, then runs onAfterTerminate once the terminal signal has gone downstream. The done
 * flag lets only one terminal signal through. A callback failure is turned into an error
 * downstream, or sent to RxJavaPlugins once downstream has terminated.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

public final class ObservableDoOnEach<T> extends AbstractObservableWithUpstream<T, T> {

    /**
     * All four callbacks are called with no null check, so each must be non-null.
     */
    public final Consumer<? super T> onNextConsumer;
    public final Consumer<? super Throwable> onErrorConsumer;
    public final Action onCompleteAction;
    public final Action onAfterTerminate;

    public ObservableDoOnEach(ObservableSource<T> source, Consumer<? super T> onNextConsumer, Consumer<? super Throwable> onErrorConsumer,
                              Action onCompleteAction, Action onAfterTerminate) {
        super(source);
        this.onNextConsumer = onNextConsumer;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;
        this.onAfterTerminate = onAfterTerminate;
    }

    @Override
    public void subscribeActual(io.reactivex.Observer<? super T> observer) {
        // A new observer per subscription, so done and upstream are never shared between
        // subscribers.
        source.subscribe(new DoOnEachObserver<T>(observer, onNextConsumer, onErrorConsumer, onCompleteAction, onAfterTerminate));
    }

    public static final class DoOnEachObserver<T> implements io.reactivex.Observer<T>, Disposable {
        public final io.reactivex.Observer<? super T> downstream;
        public final Consumer<? super T> onNextConsumer;
        public final Consumer<? super Throwable> onErrorConsumer;
        public final Action onCompleteAction;
        public final Action onAfterTerminate;
        /**
         * Set only in onSubscribe, so dispose and isDisposed must not be called before it.
         */
        public Disposable upstream;
        /**
         * Once true, later onNext and onComplete calls are ignored, and a later onError goes to
         * RxJavaPlugins.
         */
        public boolean done;

        public DoOnEachObserver(io.reactivex.Observer<? super T> observer, Consumer<? super T> onNextConsumer,
                                Consumer<? super Throwable> onErrorConsumer, Action onCompleteAction, Action onAfterTerminate) {
            this.downstream = observer;
            this.onNextConsumer = onNextConsumer;
            this.onErrorConsumer = onErrorConsumer;
            this.onCompleteAction = onCompleteAction;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            try {
                onNextConsumer.accept(t);
            } catch (Throwable ex) {
                k52.b(ex);
                // The source is disposed before onError, so it stops sending. The return keeps the
                // failed item from reaching downstream.
                upstream.dispose();
                onError(ex);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Downstream has already terminated, so a second error goes to RxJavaPlugins.v instead.
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            // Set before the consumer runs, so signals it triggers on this observer are not
            // delivered downstream.
            done = true;

            try {
                onErrorConsumer.accept(t);
            } catch (Throwable ex) {
                k52.b(ex);
                // If the consumer throws while handling error t, downstream receives one
                // CompositeException holding t and then the consumer's exception.
                t = new CompositeException(t, ex);
            }

            downstream.onError(t);

            // Runs only after downstream got the error. Its own failure can no longer go
            // downstream, so it goes to RxJavaPlugins.
            try {
                onAfterTerminate.run();
            } catch (Throwable ex) {
                k52.b(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }

            try {
                onCompleteAction.run();
            } catch (Throwable ex) {
                k52.b(ex);
                // done is still false here, because it is set only after the action succeeds, so
                // onError proceeds normally and completion becomes an error.
                onError(ex);
                return;
            }

            done = true;
            downstream.onComplete();

            try {
                onAfterTerminate.run();
            } catch (Throwable ex) {
                k52.b(ex);
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // DisposableHelper.validate accepts only the first Disposable, so a second onSubscribe
            // cannot replace upstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // Downstream receives this wrapper rather than d, so its dispose goes through
                // dispose above.
                downstream.onSubscribe(this);
            }
        }

    }
}
