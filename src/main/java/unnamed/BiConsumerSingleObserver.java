/*
 * Adapts a BiConsumer to a SingleObserver, so that one callback receives either the success value
 * with a null error or a null value with the error. It holds its upstream Disposable in itself as
 * an AtomicReference. Each terminal event marks it disposed before the consumer runs. Any
 * exception the consumer throws goes to RxJavaPlugins.onError rather than back to the caller.
 */
package unnamed;

import io.reactivex.functions.BiConsumer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class BiConsumerSingleObserver<T>
        extends AtomicReference<Disposable>
        implements SingleObserver<T>,
        Disposable {
    /**
     * Called exactly once per terminal event; exactly one of its two arguments is non-null, unless
     * onSuccess itself delivers a null value.
     */
    public final BiConsumer<? super T, ? super Throwable> consumer;

    public BiConsumerSingleObserver(BiConsumer<? super T, ? super Throwable> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return this.get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void onError(Throwable throwable) {
        try {
            // lazySet to DISPOSED comes first, so isDisposed already reports true while the
            // consumer runs and a later dispose is a no-op.
            this.lazySet(DisposableHelper.DISPOSED);
            this.consumer.accept(null, throwable);
        } catch (Throwable throwable2) {
            Exceptions.throwIfFatal(throwable2);
            // Both the original error and the consumer's failure are kept together, so neither is
            // lost when reported.
            RxJavaPlugins.onError(new CompositeException(throwable, throwable2));
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // setOnce refuses to replace a Disposable that is already set.
        DisposableHelper.setOnce(this, disposable);
    }

    @Override
    public void onSuccess(T t) {
        try {
            this.lazySet(DisposableHelper.DISPOSED);
            this.consumer.accept(t, null);
        } catch (Throwable throwable) {
            Exceptions.throwIfFatal(throwable);
            RxJavaPlugins.onError(throwable);
        }
    }
}
