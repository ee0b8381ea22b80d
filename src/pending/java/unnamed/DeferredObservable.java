package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class DeferredObservable<T> extends bc5<T> {
    public final Callable<? extends vg5<? extends T>> supplier;

    public DeferredObservable(Callable<? extends vg5<? extends T>> callable) {
        this.supplier = callable;
    }

    @Override
    public void subscribeActual(di5<? super T> emitterImpl) {
        vg5 obsImpl;
        try {
            obsImpl = ob5.e(supplier.call(), "null ObservableSource supplied");
        } catch (Throwable e) {
            ErrorLogger.throwIfFatal(e);
            EmptyDisposable.o(e, emitterImpl);
            return;
        }

        obsImpl.subscribe(emitterImpl);
    }
}
