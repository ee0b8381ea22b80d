/*
 * Applies a mapper function to each item a source publisher emits and passes the results
 * downstream. Subscription wraps the downstream observer in one of two subscribers. The
 * conditional subscriber is used when the downstream is a FilterSource, so that per-item
 * acceptance results still pass through. Both subscribers take part in queue fusion: in fused mode
 * the base class's queue holds the raw items, and the mapper runs when downstream polls. A mapper
 * that throws or returns null ends the stream through fail instead of emitting.
 */
package unnamed;

import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Maps the values of the source publisher one-on-one via a mapper function.
 * @param <T> the source value type
 * @param <U> the result value type
 */
public final class MapOperator<T, U> extends AbstractFlowable<T, U> {

    /**
     * Applied once per item, either in onNext or during poll.
     */
    public final Function<? super T, ? extends U> mapper;

    public MapOperator(Publisher2<T> source, Function<? super T, ? extends U> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(FlowableObserver<? super U> s) {
        // Keeping the conditional path means a downstream that rejects an item can report that
        // upstream.
        if (s instanceof FilterSource) {
            source.subscribe(new MapConditionalSubscriber<>((FilterSource<? super U>)s, mapper));
        } else {
            source.subscribe(new MapSubscriber<>(s, mapper));
        }
    }

    public static final class MapSubscriber<T, U> extends BaseSubscriber<T, U> {

        public final Function<? super T, ? extends U> mapper;

        public MapSubscriber(FlowableObserver<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public int requestFusion(int mode) {
            // Fusion is granted only as far as the upstream allows it.
            return transitiveRequestFusion(mode);
        }

        @Override
        public void onNext(T t) {

            if (done) {
                return;
            }

            // A non-zero sourceMode means fused mode. A null item tells downstream to call poll,
            // where the mapping happens.
            if (sourceMode != 0) {
                actual.onNext(null);
                return;
            }

            U v;

            try {
                // A null mapper result is turned into an exception here, so it reaches fail like
                // any other failure.
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
            actual.onNext(v);
        }

        @Override
        public U poll() throws Exception {
            T t = queue.poll();
            // An empty queue yields null. Otherwise the item is mapped on the polling thread, and
            // any exception propagates to the caller of poll.
            return t != null ? ObjectHelper.<U>requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }

    public static final class MapConditionalSubscriber<T, U> extends BaseConditionalSubscriber<T, U> {

        public final Function<? super T, ? extends U> mapper;

        public MapConditionalSubscriber(FilterSource<? super U> actual, Function<? super T, ? extends U> mapper) {
            super(actual);
            this.mapper = mapper;
        }

        @Override
        public boolean tryOnNext(T t) {

            // After termination, items are rejected.
            if (done) {
                return false;
            }

            U v;

            try {
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                // Returning true counts the failed item as consumed.
                return true;
            }

            // Whether the item counts as accepted is decided by downstream.
            return actual.tryOnNext(v);
        }

        @Override
        public int requestFusion(int mode) {
            return transitiveRequestFusion(mode);
        }

        @Override
        public void onNext(T t) {

            if (done) {
                return;
            }

            // The fused-mode signal works the same way as in MapSubscriber.
            if (sourceMode != 0) {
                actual.onNext(null);
                return;
            }

            U v;

            try {
                v = ObjectHelper.requireNonNull(mapper.apply(t), "The mapper function returned a null value.");
            } catch (Throwable ex) {
                fail(ex);
                return;
            }
            actual.onNext(v);
        }

        @Override
        public U poll() throws Exception {
            T t = queue.poll();
            // Maps lazily, exactly as MapSubscriber.poll does.
            return t != null ? ObjectHelper.<U>requireNonNull(mapper.apply(t), "The mapper function returned a null value.") : null;
        }
    }

}
