/*
 * A Maybe flatMap. When the source succeeds, the mapper turns the value into a second Maybe, and
 * that Maybe's outcome is what reaches downstream. Completion or error from the source goes
 * straight downstream. The outer observer keeps the source's handle in upstream and, being an
 * AtomicReference, the inner Maybe's handle, so dispose reaches both. InnerObserver is a
 * non-static class, so it signals through the outer observer's downstream.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class MaybeFlatMap<T, R> extends AbstractUpstreamMaybe<T, R>
{
    public final MapperFunction<? super T, ? extends MaybeProducer<? extends R>> mapper;
    
    public MaybeFlatMap(final MaybeProducer<T> maybeSource, final MapperFunction<? super T, ? extends MaybeProducer<? extends R>> mapper) {
        super(maybeSource);
        this.mapper = mapper;
    }
    
    @Override
    public void subscribeActual(final MaybeConsumer<? super R> observer) {
        // Each subscriber gets a new observer, so no state is shared between subscriptions.
        this.source.subscribe(new MaybeFlatMapObserver<>(observer, this.mapper));
    }
    
    public static final class MaybeFlatMapObserver<T, R> extends AtomicReference<DisposableHandle> implements MaybeConsumer<T>, DisposableHandle
    {
        public final MaybeConsumer<? super R> downstream;
        public final MapperFunction<? super T, ? extends MaybeProducer<? extends R>> mapper;
        /**
         * Assigned in onSubscribe. dispose dereferences it, so onSubscribe must have run first.
         */
        public DisposableHandle upstream;
        
        public MaybeFlatMapObserver(final MaybeConsumer<? super R> downstream, final MapperFunction<? super T, ? extends MaybeProducer<? extends R>> mapper) {
            this.downstream = downstream;
            this.mapper = mapper;
        }
        
        public void dispose() {
            // Disposes the inner handle held in this reference first, then the source's
            // subscription.
            DisposableHelper.dispose(this);
            this.upstream.dispose();
        }
        
        public boolean isDisposed() {
            // Looks only at the inner reference, which dispose sets to the disposed marker.
            return DisposableHelper.isDisposed(this.get());
        }
        
        public void onComplete() {
            this.downstream.onComplete();
        }
        
        public void onError(final Throwable t) {
            this.downstream.onError(t);
        }
        
        public void onSubscribe(final DisposableHandle upstream) {
            // validate refuses a second subscription, so upstream is set and
            // downstream.onSubscribe is called only once.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                this.downstream.onSubscribe(this);
            }
        }
        
        public void onSuccess(final T t) {
            final MaybeProducer<? extends R> source;
            try {
                // The mapper call and the null check share one try, so an Exception from either
                // goes to downstream.onError instead of the caller.
                source = ObjectChecks.requireNonNull(this.mapper.apply(t), "The mapper returned a null MaybeSource");
            }
            catch (Exception ex) {
                Exceptions.throwIfFatal(ex);
                this.downstream.onError(ex);
                return;
            }
            // Skips subscribing the inner Maybe if dispose ran while the mapper was working.
            if (!this.isDisposed()) {
                source.subscribe(new InnerObserver());
            }
        }
        
        public final class InnerObserver implements MaybeConsumer<R>
        {
            public void onComplete() {
                MaybeFlatMapObserver.this.downstream.onComplete();
            }
            
            public void onError(final Throwable t) {
                MaybeFlatMapObserver.this.downstream.onError(t);
            }
            
            public void onSubscribe(final DisposableHandle disposable) {
                // Stores the inner handle in the outer reference so dispose can reach it. If the
                // outer is already disposed, the new handle is disposed instead.
                DisposableHelper.setOnce(MaybeFlatMapObserver.this, disposable);
            }
            
            public void onSuccess(final R r) {
                // The inner Maybe's success, completion or error is the final downstream signal;
                // the outer onSuccess emits nothing itself.
                MaybeFlatMapObserver.this.downstream.onSuccess(r);
            }
        }
    }
}
