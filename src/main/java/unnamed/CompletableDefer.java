/*
 * Defers building a Completable until subscription. Each subscriber triggers a fresh call to the
 * supplier, and the source it returns receives that subscriber directly.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.Completable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class CompletableDefer extends Completable {
  public final Callable<? extends CompletableSource> completableSupplier;

  public CompletableDefer(Callable<? extends CompletableSource> completableSupplier) {
    this.completableSupplier = completableSupplier;
  }

  @Override
  public void subscribeActual(CompletableObserver observer) {
    CompletableSource c;

    // A supplier that throws or returns null is reported through EmptyDisposable.error, so the
    // observer gets onSubscribe and then onError; fatal errors are rethrown instead.
    try {
      c = ObjectHelper.requireNonNull(completableSupplier.call(), "The completableSupplier returned a null CompletableSource");
    } catch (Throwable e) {
      Exceptions.throwIfFatal(e);
      EmptyDisposable.error(e, observer);
      return;
    }

    c.subscribe(observer);
  }
}
