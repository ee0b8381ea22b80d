package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.Callable;

public final class CallableMapping {

    /**
     * Returns false when the source is not a Callable, and the caller must then subscribe
     * normally. Returns true once the observer has been handled here.
     */
    public static <T, R> boolean tryMapToSingle(Object source, oy2<? super T, ? extends az7<? extends R>> mapper, di5<? super R> observer) {
        if (source instanceof Callable) {
            Object value;
            az7<? extends R> target;
            Callable<T> callable = (Callable<T>) source;
            try {
                value = callable.call();
                // A null value skips the mapper and takes the empty path below.
                target = value == null ? null : ob5.e(mapper.apply((T) value), "The mapper returned a null SingleSource");
            } catch (Throwable ex) {
                ErrorLogger.b(ex);
                EmptyDisposable.o(ex, observer);
                return true;
            }
            if (target == null) {
                EmptyDisposable.k(observer);
            } else {
                target.subscribe(SingleObserverWrapper.wrap(observer));
            }
            return true;
        }
        return false;
    }

    /**
     * Same rules as tryMapToSingle, for a mapper that yields a MaybeSource.
     */
    public static <T, R> boolean tryMapToMaybe(Object source, oy2<? super T, ? extends hu4<? extends R>> mapper, di5<? super R> observer) {
        if (source instanceof Callable) {
            hu4<? extends R> target;
            Callable<T> callable = (Callable<T>) source;
            try {
                T value = callable.call();
                target = value == null ? null : ob5.e(mapper.apply(value), "The mapper returned a null MaybeSource");
            } catch (Throwable ex) {
                ErrorLogger.b(ex);
                EmptyDisposable.o(ex, observer);
                return true;
            }
            if (target == null) {
                EmptyDisposable.k(observer);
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
    public static <T> boolean tryMapToCompletable(Object source, oy2<? super T, ? extends lq0> mapper, gq0 observer) {
        if (source instanceof Callable) {
            lq0 target;
            Callable<T> callable = (Callable<T>) source;
            try {
                T value = callable.call();
                target = value == null ? null : ob5.e(mapper.apply(value), "The mapper returned a null CompletableSource");
            } catch (Throwable ex) {
                ErrorLogger.b(ex);
                EmptyDisposable.l(ex, observer);
                return true;
            }
            if (target == null) {
                EmptyDisposable.a(observer);
            } else {
                target.b(observer);
            }
            return true;
        }
        return false;
    }
}
