/*
 * Each helper checks whether a source object is a Callable and, if so, handles the observer
 * directly. It calls the source once, passes a non-null value through the mapper and hands the
 * observer to the returned source, or takes an empty path when the value is null. A failure in the
 * call or the mapper reaches the observer as an error. The boolean result tells the caller whether
 * to subscribe the usual way.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.MaybeSource;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class CallableMapping {

    /**
     * Returns false when the source is not a Callable, and the caller must then subscribe
     * normally. Returns true once the observer has been handled here.
     */
    public static <T, R> boolean tryMapToSingle(Object source, Function<? super T, ? extends SingleSource<? extends R>> mapper, io.reactivex.Observer<? super R> observer) {
        // Only a Callable source is handled here; anything else falls through to the false return
        // at the end.
        if (source instanceof Callable) {
            Object value;
            SingleSource<? extends R> target;
            Callable<T> callable = (Callable<T>) source;
            try {
                // The call runs on the caller's thread inside the try, so anything it throws takes
                // the error path below.
                value = callable.call();
                // A null value skips the mapper and takes the empty path below.
                target = value == null ? null : ObjectHelper.requireNonNull(mapper.apply((T) value), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                // Fatal throwables are rethrown; others go to the observer as an error, and true
                // is still returned because the observer has been signalled.
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }
            if (target == null) {
                EmptyDisposable.complete(observer);
            } else {
                // SingleSource.subscribe takes a SingleObserver, so the plain Observer has to be
                // wrapped first.
                target.subscribe(SingleObserverWrapper.wrap(observer));
            }
            return true;
        }
        return false;
    }

    /**
     * Same rules as tryMapToSingle, for a mapper that yields a MaybeSource.
     */
    public static <T, R> boolean tryMapToMaybe(Object source, Function<? super T, ? extends MaybeSource<? extends R>> mapper, io.reactivex.Observer<? super R> observer) {
        if (source instanceof Callable) {
            MaybeSource<? extends R> target;
            Callable<T> callable = (Callable<T>) source;
            try {
                T value = callable.call();
                // A null from the mapper throws inside the try, so it reaches the observer as an
                // error rather than escaping.
                target = value == null ? null : ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }
            if (target == null) {
                EmptyDisposable.complete(observer);
            } else {
                target.b(mu4.b(observer));
            }
            return true;
        }
        return false;
    }

    /**
     * Same rules as tryMapToSingle, for a mapper that yields a CompletableSource.
     */
    public static <T> boolean tryMapToCompletable(Object source, Function<? super T, ? extends io.reactivex.CompletableSource> mapper, io.reactivex.CompletableObserver observer) {
        if (source instanceof Callable) {
            io.reactivex.CompletableSource target;
            Callable<T> callable = (Callable<T>) source;
            try {
                T value = callable.call();
                target = value == null ? null : ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null CompletableSource");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                EmptyDisposable.error(ex, observer);
                return true;
            }
            if (target == null) {
                // The null-value case ends here without calling the mapper.
                EmptyDisposable.a(observer);
            } else {
                target.b(observer);
            }
            return true;
        }
        return false;
    }
}
