/*
 * Adds to RxJava's Emitter a boolean-returning tryOnError, ways to bind a Disposable or
 * Cancellable to the emitter, and an isDisposed query.
 */
package unnamed;

import io.reactivex.Emitter;
import io.reactivex.disposables.Disposable;

/**
 * Emitter that can also bind a Disposable or Cancellable.
 */
public interface CancellableEmitter<T> extends Emitter<T>
{
    boolean tryOnError(Throwable error);

    void setDisposable(Disposable d);

    void setCancellable(Cancellable c);

    boolean isDisposed();
}
