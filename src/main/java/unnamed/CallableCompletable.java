/*
 * Completable that runs a Callable once per subscriber, discards its return value, and signals
 * completion or the thrown error.
 */
package unnamed;

import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.CompletableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Completable;
import io.reactivex.disposables.Disposable;
import java.util.concurrent.Callable;

public final class CallableCompletable extends Completable {
    public final Callable<?> callable;

    public CallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    public void subscribeActual(CompletableObserver completableObserver) {
        Disposable disposable = Disposables.empty();
        // The observer gets an empty Disposable first, so disposing only suppresses the final
        // signal; it cannot interrupt call().
        completableObserver.onSubscribe(disposable);
        try {
            this.callable.call();
        } catch (Throwable th) {
            Exceptions.throwIfFatal(th);
            if (!disposable.isDisposed()) {
                completableObserver.onError(th);
            } else {
                // After disposal the error has no receiver, so it goes to the global RxJava error
                // handler instead of being dropped.
                RxJavaPlugins.onError(th);
            }
            return;
        }
        if (!disposable.isDisposed()) {
            completableObserver.onComplete();
        }
    }
}
