/*
 * Operator that passes through every item of its source observable and also subscribes to a
 * separate CompletableSource held in the scheduler field. It completes downstream only after both
 * have completed, and an error from either one cancels the other and goes downstream. One
 * SubscribeOnObserver per subscriber holds the source's disposable, an inner OtherObserver for the
 * completable, two done flags and an ErrorCollector. Every downstream signal goes through
 * EmissionHelper, together with that observer, which is an AtomicInteger, and the collector.
 */
package unnamed;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSubscribeOn<T> extends AbstractObservableWithUpstream<T, T> {
    /**
     * Only subscribed to in subscribeActual; its completion is the second condition for downstream
     * completion.
     */
    public final CompletableSource scheduler;
    public ObservableSubscribeOn(final Observable<T> observable, final CompletableSource completableSource) {
        super(observable);
        this.scheduler = completableSource;
    }

    @Override
    public void subscribeActual(final ObservableEmitter<? super T> downstream) {
        final SubscribeOnObserver<T> o = new SubscribeOnObserver<T>(downstream);
        // The downstream gets the disposable before either subscription starts, so it can cancel
        // both as soon as signals begin.
        downstream.onSubscribe(o);
        this.source.subscribe(o);
        // The source is subscribed before the completable; either may finish first, and the two
        // done flags reach completion in both orders.
        this.scheduler.subscribe(o.otherObserver);
    }

    // Relays the source's items and completes only once both the source and the other completable have completed.
    public static final class SubscribeOnObserver<T> extends AtomicInteger implements ObservableEmitter<T>, Disposable {
        /**
         * Volatile because the source and the completable may signal from different threads; each
         * completion handler sets its own flag and then reads the other's.
         */
        public volatile boolean sourceDone;
        public volatile boolean otherDone;
        public final ObservableEmitter<? super T> downstream;
        public final AtomicReference<Disposable> upstream;
        public final OtherObserver otherObserver;
        public final ErrorCollector errors;

        public SubscribeOnObserver(final ObservableEmitter<? super T> downstream) {
            this.downstream = downstream;
            this.upstream = new AtomicReference<Disposable>();
            this.otherObserver = new OtherObserver(this);
            this.errors = new ErrorCollector();
        }

        @Override
        public void dispose() {
            // Disposal cancels both inputs; isDisposed checks only the source reference, which
            // dispose always sets.
            DisposableHelper.dispose(this.upstream);
            DisposableHelper.dispose(this.otherObserver);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(this.upstream.get());
        }

        @Override
        public void onComplete() {
            // Setting its own flag before reading the other's means at least one of the two
            // handlers sees both flags set, so completion is not lost when they race.
            this.sourceDone = true;
            if (this.otherDone) {
                EmissionHelper.completeEmission(this.downstream, this, this.errors);
            }
        }

        @Override
        public void onError(final Throwable t) {
            // A source error cancels the completable before the error is forwarded.
            DisposableHelper.dispose(this.otherObserver);
            EmissionHelper.errorEmission(this.downstream, t, this, this.errors);
        }

        @Override
        public void onNext(final T t) {
            EmissionHelper.nextEmission(this.downstream, t, this, this.errors);
        }

        public void onOtherComplete() {
            this.otherDone = true;
            if (this.sourceDone) {
                EmissionHelper.completeEmission(this.downstream, this, this.errors);
            }
        }

        public void onOtherError(final Throwable t) {
            // The mirror case: a completable error cancels the source subscription before
            // forwarding.
            DisposableHelper.dispose(this.upstream);
            EmissionHelper.errorEmission(this.downstream, t, this, this.errors);
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
            // setOnce keeps only the first upstream disposable. If one is already stored or the
            // reference was disposed, the incoming one is disposed.
            DisposableHelper.setOnce(this.upstream, disposable);
        }

        public static final class OtherObserver extends AtomicReference<Disposable> implements CompletableObserver
        {
            public final SubscribeOnObserver<?> parent;

            public OtherObserver(final SubscribeOnObserver<?> parent) {
                this.parent = parent;
            }

            @Override
            public void onComplete() {
                this.parent.onOtherComplete();
            }

            @Override
            public void onError(final Throwable t) {
                this.parent.onOtherError(t);
            }

            @Override
            public void onSubscribe(final Disposable disposable) {
                // OtherObserver is its own AtomicReference, so the parent can dispose it directly
                // through DisposableHelper.
                DisposableHelper.setOnce(this, disposable);
            }
        }
    }
}
