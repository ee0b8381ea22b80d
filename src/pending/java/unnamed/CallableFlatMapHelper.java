/*
 * Shortcuts flat-mapping when values can be read synchronously through Callable, so no inner
 * subscription is needed. subscribeScalar calls the source and maps the result to a publisher. If
 * that publisher is Callable too, its value goes out through a SingleValueSubscription; otherwise
 * the subscriber subscribes to it directly. The boolean result is false only for a non-Callable
 * source, in which case the caller must subscribe the usual way. scalarFlatMap wraps an already
 * known value in a publisher that repeats the same mapping for each subscriber.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.subscriptions.EmptySubscription;

import java.util.concurrent.Callable;

public final class CallableFlatMapHelper {
    public static <T, U> BaseFlowable<U> scalarFlatMap(T value, MapperFunction<? super T, ? extends PublisherSource<? extends U>> mapper) {
        return RxJavaPlugins.onAssembly(new CallableFlatMapPublisher<>(value, mapper));
    }

    public static <T, R> boolean subscribeScalar(PublisherSource<T> source, FlowSubscriber<? super R> subscriber, MapperFunction<? super T, ? extends PublisherSource<? extends R>> mapper) {
        // For a non-Callable source nothing is done here and the subscriber is left untouched.
        if (!(source instanceof Callable)) {
            return false;
        }
        Object obj;
        try {
            obj = ((Callable) source).call();
        } catch (Throwable th3) {
            // Fatal errors are rethrown. Any other error goes to EmptySubscription.b together with
            // the subscriber, and true is returned because the subscriber has been dealt with.
            Exceptions.throwIfFatal(th3);
            EmptySubscription.b(th3, subscriber);
            return true;
        }
        // A null result from the source goes to EmptySubscription.a, and the mapper is never
        // called.
        if (obj == null) {
            EmptySubscription.a(subscriber);
            return true;
        }
        PublisherSource publisher;
        try {
            publisher = ObjectChecks.requireNonNull(mapper.apply((T) obj), "The mapper returned a null Publisher");
        } catch (Throwable th2) {
            Exceptions.throwIfFatal(th2);
            EmptySubscription.b(th2, subscriber);
            return true;
        }
        // A Callable publisher is read directly, so its single value, or null, is handled without
        // subscribing to it.
        if (publisher instanceof Callable) {
            Object objCall;
            try {
                objCall = ((Callable) publisher).call();
            } catch (Throwable th) {
                Exceptions.throwIfFatal(th);
                EmptySubscription.b(th, subscriber);
                return true;
            }
            if (objCall == null) {
                EmptySubscription.a(subscriber);
                return true;
            }
            subscriber.onSubscribe(new SingleValueSubscription<>(subscriber, objCall));
        } else {
            publisher.subscribe(subscriber);
        }
        return true;
    }

    public static final class CallableFlatMapPublisher<T, R> extends BaseFlowable<R> {
        public final T value;
        public final MapperFunction<? super T, ? extends PublisherSource<? extends R>> mapper;

        public CallableFlatMapPublisher(T value, MapperFunction<? super T, ? extends PublisherSource<? extends R>> mapper) {
            this.value = value;
            this.mapper = mapper;
        }

        @Override
        public void subscribeActual(FlowSubscriber<? super R> subscriber) {
            PublisherSource publisher;
            try {
                // Runs on each subscribe, so the mapper is applied once per subscriber to the same
                // stored value.
                publisher = ObjectChecks.requireNonNull(this.mapper.apply(this.value), "The mapper returned a null Publisher");
            } catch (Throwable th2) {
                EmptySubscription.b(th2, subscriber);
                return;
            }
            if (publisher instanceof Callable) {
                Object objCall;
                try {
                    objCall = ((Callable) publisher).call();
                } catch (Throwable th) {
                    Exceptions.throwIfFatal(th);
                    EmptySubscription.b(th, subscriber);
                    return;
                }
                if (objCall == null) {
                    EmptySubscription.a(subscriber);
                    return;
                }
                subscriber.onSubscribe(new SingleValueSubscription<>(subscriber, objCall));
            } else {
                publisher.subscribe(subscriber);
            }
        }
    }
}
