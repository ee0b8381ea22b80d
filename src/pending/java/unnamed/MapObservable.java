/*
 * Applies a mapping function to each value from an upstream source before handing it on.
 * Subscribing wraps the downstream observer in a MapObserver. In normal delivery it maps in
 * onNext; when fusion is active it forwards a null signal and maps lazily in poll as the
 * downstream pulls from the queue.
 */
package unnamed;

public final class MapObservable<T, U> extends UpstreamObservable<T, U> {
    public final MapFunction<? super T, ? extends U> mapper;

    public MapObservable(ValueSource<T> valueSource, MapFunction<? super T, ? extends U> function) {
        super(valueSource);
        this.mapper = function;
    }

    @Override
    public void subscribeActual(ValueObserver<? super U> observer) {
        this.source.subscribe(new MapObserver<>(observer, this.mapper));
    }

    public static final class MapObserver<T, U> extends FuseableObserverBase<T, U> {
        public final MapFunction<? super T, ? extends U> mapper;

        public MapObserver(ValueObserver<? super U> observer, MapFunction<? super T, ? extends U> function) {
            super(observer);
            this.mapper = function;
        }

        @Override
        public int requestFusion(int i) {
            return boundaryFusion(i);
        }

        @Override
        public void onNext(T t) {
            // Values arriving once done is set are ignored.
            if (!this.done) {
                // A nonzero sourceMode means values are read through poll, so only a null signal
                // goes downstream here and nothing is mapped.
                if (this.sourceMode != 0) {
                    this.downstream.onNext(null);
                    return;
                }
                U apply;
                try {
                    apply = ObjectChecks.requireNonNull(this.mapper.apply(t), "The mapper function returned a null value.");
                } catch (Throwable th) {
                    fail(th);
                    return;
                }
                this.downstream.onNext(apply);
            }
        }

        @Override
        public U poll() throws Exception {
            T t = (T) this.queue.poll();
            // An empty queue yields null; a mapper failure here propagates to the caller of poll.
            if (t == null) {
                return null;
            }
            U apply = this.mapper.apply(t);
            ObjectChecks.requireNonNull(apply, "The mapper function returned a null value.");
            return apply;
        }
    }
}
