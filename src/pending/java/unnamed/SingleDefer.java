/*
 * Asks the supplier for a new SingleSource on every subscription and subscribes the given emitter
 * to it. A supplier that throws or returns null is reported to that emitter as an error instead.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

/**
 * Defer from single.
 *
 * @param <T> Type of single data.
 */
public final class SingleDefer<T> extends Single<T> {

    public final Callable<? extends SingleSource<? extends T>> supplier;

    public SingleDefer(Callable<? extends SingleSource<? extends T>> supplier) {
        this.supplier = supplier;
    }

    @Override
    public void subscribeActual(SingleEmitter<? super T> emitter) {
        SingleSource newService;

        try {
            newService = ObjectHelper.requireNonNull(supplier.call(), "The singleSupplier returned a null SingleSource");
        } catch (Throwable throwable) {
            // Fatal errors are rethrown rather than delivered.
            Exceptions.throwIfFatal(throwable);

            // Gives the emitter an empty disposable through onSubscribe, then signals onError.
            EmptyDisposable.error(throwable, emitter);
            return;
        }

        newService.subscribe(emitter);
    }
}
