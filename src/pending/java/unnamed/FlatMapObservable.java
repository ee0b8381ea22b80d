/*
 * Holds an upstream source, a mapper from each upstream value to an inner source, and concurrency,
 * prefetch and error-mode settings. Subscribing hands all of these, together with the downstream
 * observer, to a FlatMapOperator.FlatMapSubscriber, which is then subscribed to the source.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.internal.util.ErrorMode;

public final class FlatMapObservable<T, R> extends LiveValue<R> {
    public final ObservableSource2<T> source;
    public final Function<? super T, ? extends ObservableSource2<? extends R>> mapper;
    public final int maxConcurrency;
    public final int prefetch;
    public final ErrorMode errorMode;

    /**
     * Arguments are stored without checks and the fields are final, so every later subscription is
     * built from these same settings.
     */
    public FlatMapObservable(ObservableSource2<T> source, Function<? super T, ? extends ObservableSource2<? extends R>> mapper, int maxConcurrency, int prefetch, ErrorMode errorMode) {
        this.source = source;
        this.mapper = mapper;
        this.maxConcurrency = maxConcurrency;
        this.prefetch = prefetch;
        this.errorMode = errorMode;
    }

    @Override
    public void subscribeActual(FlowableObserver<? super R> s) {
        // Each subscription builds its own FlatMapSubscriber around s, so concurrency, prefetch
        // and error-mode state are never shared between subscribers.
        source.subscribe(new FlatMapOperator.FlatMapSubscriber<>(s, mapper, maxConcurrency, prefetch, errorMode));
    }
}
