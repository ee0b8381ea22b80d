/*
 * Defers building the real ObservableSource until someone subscribes. Each subscription calls the
 * supplier once and subscribes the given observer straight to the source it returns. A supplier
 * that throws or returns null ends that subscription with an error.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class DeferredObservable<T> extends Observable<T> {
    public final Callable<? extends ObservableSource<? extends T>> supplier;

    public DeferredObservable(Callable<? extends ObservableSource<? extends T>> callable) {
        this.supplier = callable;
    }

    @Override
    public void subscribeActual(io.reactivex.Observer<? super T> emitterImpl) {
        ObservableSource obsImpl;
        try {
            // A null result from the supplier becomes a NullPointerException, so it reaches the
            // observer as an error like any other supplier failure.
            obsImpl = ObjectHelper.requireNonNull(supplier.call(), "null ObservableSource supplied");
        } catch (Throwable e) {
            // Fatal throwables are rethrown. Any other failure goes to the observer through
            // EmptyDisposable.error, which calls onSubscribe before onError.
            Exceptions.throwIfFatal(e);
            EmptyDisposable.error(e, emitterImpl);
            return;
        }

        obsImpl.subscribe(emitterImpl);
    }
}
