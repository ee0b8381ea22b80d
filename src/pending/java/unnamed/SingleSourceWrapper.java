/*
 * Adapts a ValueSource to a SingleBase. Each subscription wraps the downstream observer in a
 * DisposingObserver and subscribes that wrapper to the source. The wrapper relays onSubscribe,
 * success and error downstream and lets downstream dispose the upstream.
 */
package unnamed;

public final class SingleSourceWrapper extends SingleBase {
    public final ValueSource source;

    public SingleSourceWrapper(ValueSource source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ValueObserver observer) {
        this.source.subscribe(new DisposingObserver(observer));
    }

    public static final class DisposingObserver implements SourceObserver, DisposableResource {
        public final ValueObserver downstream;

        public DisposableResource upstream;

        public DisposingObserver(ValueObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            // Requires onSubscribe to have stored an upstream first, because the field starts as
            // null; after disposing, the reference is replaced with the DISPOSED marker.
            this.upstream.dispose();
            this.upstream = io.reactivexport.internal.disposables.d.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }

        @Override
        public void onError(Throwable t) {
            // The upstream reference is replaced with DISPOSED before the error goes downstream,
            // which releases the original handle.
            this.upstream = io.reactivexport.internal.disposables.d.DISPOSED;
            this.downstream.onError(t);
        }

        @Override
        public void onSubscribe(DisposableResource d) {
            // Downstream receives this wrapper, not the upstream handle, so its dispose and
            // isDisposed calls go through the methods above.
            if (io.reactivexport.internal.disposables.d.l(this.upstream, d)) {
                this.upstream = d;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(Object t) {
            // As with onError, the upstream is replaced with DISPOSED before the value is passed
            // downstream.
            this.upstream = io.reactivexport.internal.disposables.d.DISPOSED;
            this.downstream.onSuccess(t);
        }
    }
}
