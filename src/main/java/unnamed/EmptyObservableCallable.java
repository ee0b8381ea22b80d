/*
 * A Maybe that never emits a value and completes as soon as it is subscribed. It is also a
 * ScalarCallable whose call returns null, which RxJava operators read as an empty source without
 * subscribing to it.
 */
package unnamed;

import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.internal.disposables.EmptyDisposable;

public final class EmptyObservableCallable extends Maybe<Object> implements ScalarCallable<Object> {
    public static final EmptyObservableCallable INSTANCE = new EmptyObservableCallable();

    @Override
    public void subscribeActual(MaybeObserver<? super Object> maybeObserver) {
        // Gives the observer a completed placeholder disposable through onSubscribe, then calls
        // onComplete.
        EmptyDisposable.complete(maybeObserver);
    }

    @Override
    public Object call() {
        return null;
    }
}
