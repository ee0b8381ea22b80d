/*
 * Emits one value produced by a Callable, calling it anew for each subscriber; call() exposes the
 * same value for synchronous use. Both paths reject a null result with a NullPointerException.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.functions.ObjectHelper;
import java.util.concurrent.Callable;

public final class CallableSingle<T> extends Publisher2<T> implements Callable<T> {

  public final Callable<? extends T> callable;

  public CallableSingle(Callable<? extends T> callable) {
    this.callable = callable;
  }

  @Override
  public T call() throws Exception {
    return ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
  }

  @Override
  public void subscribeActual(FlowableObserver<? super T> observer) {
    CallableEmitter<T> emitter = new CallableEmitter<>(observer);
    observer.onSubscribe(emitter);

    T result;
    // The emitter is given to onSubscribe before the callable runs. A subscriber that has already
    // disposed makes a failure go to RxJavaPlugins.onError instead of its own onError.
    try {
      result = ObjectHelper.requireNonNull(callable.call(), "The callable returned a null value");
    } catch (Throwable ex) {
      Exceptions.throwIfFatal(ex);
      if (emitter.isDisposed()) {
        RxJavaPlugins.onError(ex);
      } else {
        observer.onError(ex);
      }
      return;
    }

    emitter.onSuccess(result);
  }
}
