/*
 * A Single whose subscriptions receive an error instead of a value; the source is stored but never
 * subscribed to.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleSource;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class ErrorObservable<T, R> extends Single<R> {

  public final SingleSource<T> source;

  public ErrorObservable(SingleSource<T> source, SingleOperator<? extends R, ? super T> operator) {
    this.source = source;
  }

  @Override public void subscribeActual(SingleEmitter<? super R> t) {
    try {
      // the operator is never applied, so every subscription fails with a NullPointerException
      throw null;
    } catch (Throwable e) {
      // throwIfFatal rethrows VM-fatal errors; the NullPointerException is not fatal, so it goes
      // on to the subscriber.
      Exceptions.throwIfFatal(e);
      EmptyDisposable.error(e, t);
      return;
    }
  }

}
