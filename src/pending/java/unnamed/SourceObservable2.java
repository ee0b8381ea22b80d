package unnamed;

public final class SourceObservable2<T> extends fp0 implements ObservableConvertible<T> {

    public final vg5<T> source;

    public SourceObservable2(vg5<T> source) {
        this.source = source;
    }

    /**
     * Subscribes the source with an observer that drops every item, so downstream sees only
     * completion or error.
     */
    @Override
    public void L(gq0 actual) {
        this.source.subscribe(new ForwardingObserver<>(actual));
    }

    @Override
    public bc5<T> asObservable() {
        return db7.q(new qe5<>(this.source));
    }

    public static final class ForwardingObserver<T> implements di5<T>, dv1 {

        public final gq0 downstream;
        public dv1 upstream;

        public ForwardingObserver(gq0 downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onNext(T t) {

        }

        @Override
        public void onError(Throwable e) {
            this.downstream.onError(e);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void onSubscribe(dv1 d) {
            // Upstream is stored before downstream is told, so a dispose call made from
            // downstream's onSubscribe reaches it.
            this.upstream = d;
            this.downstream.onSubscribe(this);
        }
    }
}
