/*
 * Passes each item of an observable stream to a predicate and stops the stream once the predicate
 * returns false or throws. The class is itself the AtomicReference that holds the upstream
 * Disposable. It is set once in onSubscribe and disposed on stopping. The done flag lets one
 * terminal callback run at most once. A false result leads to onComplete and a thrown exception
 * leads to onError. Later completions are dropped, and later errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ForEachWhileObserver<T> extends AtomicReference<Disposable>
        implements Observer2<T>, Disposable {

    public final FilterPredicate<? super T> downstream;

    public final Consumer<? super Throwable> onErrorAction;

    public final Action onCompleteAction;

    /**
     * Plain field, not volatile; it relies on the observer contract that callbacks arrive one at a
     * time.
     */
    public boolean done;

    public ForEachWhileObserver(
            FilterPredicate<? super T> downstream, Consumer<? super Throwable> onError, Action onCompleteAction) {

        this.downstream = downstream;
        this.onErrorAction = onError;
        this.onCompleteAction = onCompleteAction;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        try {
            onCompleteAction.run();
        } catch (Throwable ex) {
            // Fatal errors are rethrown. Others go to the global handler, since the stream has
            // already terminated and has no one else to tell.
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            // An error after termination goes to the global handler instead of being silently
            // lost.
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        try {
            onErrorAction.accept(e);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Reports the stream's error and the handler's own failure together.
            RxJavaPlugins.onError(new CompositeException(e, ex));
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }

        boolean b;
        try {
            b = downstream.test(t);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            // Disposing before onError stops the upstream from emitting more items.
            dispose();
            onError(ex);
            return;
        }
        if (!b) {
            dispose();
            onComplete();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce keeps only the first Disposable. If this observer was already disposed, the
        // incoming one is disposed at once.
        DisposableHelper.setOnce(this, d);
    }
}
