/*
 * Collects every item from an observable source into a fresh list and emits it as one success when
 * the source completes, or passes on the source's error. subscribeActual makes one collection per
 * subscriber from collectionSupplier and subscribes a CollectSubscriber. That subscriber fills the
 * collection, hands itself downstream as the disposable and forwards disposal upstream.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivexport.internal.disposables.DisposableHelper;
import io.reactivexport.internal.disposables.EmptyDisposable;
import io.reactivexport.internal.functions.Functions;

import java.util.Collection;
import java.util.concurrent.Callable;

public final class FlowableBufferCollection extends RxSingle {
    public final Callable collectionSupplier;
    public final RxObservableSource source;

    /**
     * i is the initial capacity of each ArrayList made by Functions.createArrayList.
     */
    public FlowableBufferCollection(RxObservableSource source, int i) {
        this.source = source;
        this.collectionSupplier = Functions.createArrayList(i);
    }

    @Override
    public void subscribeActual(RxSingleObserver observer) {
        Collection collection;
        try {
            collection = (Collection) RxObjectHelper.requireNonNull((Collection) this.collectionSupplier.call(), "The collectionSupplier returned a null collection. Null values are generally not allowed in 2.x operators and sources.");
        } catch (Throwable th) {
            RxExceptions.throwIfFatal(th);
            // EmptyDisposable.error gives the observer an empty disposable and then the error, so
            // the source is never subscribed.
            EmptyDisposable.error(th, observer);
            return;
        }
        // A new collection per subscription keeps separate subscribers from sharing one list.
        this.source.subscribe(new CollectSubscriber(observer, collection));
    }

    public static final class CollectSubscriber implements ObservableObserver, Disposable3 {
        public Collection collection;
        public final RxSingleObserver downstream;
        public Disposable3 upstream;

        public CollectSubscriber(RxSingleObserver downstream, Collection collection) {
            this.downstream = downstream;
            this.collection = collection;
        }

        @Override
        public void onSubscribe(Disposable3 disposable3) {
            // validate accepts only the first upstream; a second onSubscribe is rejected and does
            // not replace it.
            if (DisposableHelper.validate(this.upstream, disposable3)) {
                this.upstream = disposable3;
                // Downstream receives this wrapper, not the upstream, so its dispose calls come
                // through dispose below.
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // upstream is set only in onSubscribe, so dispose and isDisposed must not run before
            // it.
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onNext(Object t) {
            this.collection.add(t);
        }

        @Override
        public void onError(Throwable th) {
            // Drops the partial collection so it is not held after the error.
            this.collection = null;
            this.downstream.onError(th);
        }

        @Override
        public void onComplete() {
            Collection collection = this.collection;
            // The field is cleared before emitting, so the subscriber no longer holds the list
            // once downstream owns it.
            this.collection = null;
            this.downstream.onSuccess(collection);
        }
    }
}
