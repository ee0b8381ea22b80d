/*
 * Adapts a Source into a Single3. On subscribe, it gives the observer a CreateEmitter and then
 * lets the source drive that emitter. The emitter delivers at most one terminal event: onError and
 * onComplete each swap the held reference to DISPOSED, so only the first call reaches the
 * observer. A later error goes to ErrorPlugins, and a later completion is dropped. Disposing first
 * suppresses both in the same way.
 */
package unnamed;

import io.reactivexport.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleSubscribeOn extends Single3 {

    public final Source source;

    public SingleSubscribeOn(Source source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(ResultObserver observer)
    {
        CreateEmitter parent = new CreateEmitter(observer);
        // onSubscribe runs before the source starts, so the observer holds the emitter and can
        // dispose it before any event arrives.
        observer.onSubscribe(parent);

        try {
            source.subscribe(parent);
        } catch (Throwable ex) {
            // After FatalErrors.throwIfFatal, the failure goes through the emitter; if a terminal
            // event already happened, it ends up at ErrorPlugins.
            FatalErrors.throwIfFatal(ex);
            parent.onError(ex);
        }
    }

    /**
     * The raw AtomicReference holds the current Disposable3 resource, null or DISPOSED; DISPOSED
     * marks that a terminal event or dispose has happened.
     */
    public static final class CreateEmitter
            extends AtomicReference
            implements CompletionEmitter, Disposable3 {

        public final ResultObserver observer;

        public CreateEmitter(ResultObserver observer) {
            this.observer = observer;
        }

        public void onError(Throwable t) {
            if (!tryOnError(t)) {
                ErrorPlugins.onError(t);
            }
        }

        public boolean tryOnError(Throwable t) {
            if (t == null) {
                // A null error is replaced with a NullPointerException so the observer never
                // receives null.
                t = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
            }
            if (get() != DisposableHelper.DISPOSED) {
                // getAndSet makes check-and-mark atomic: two racing calls may both pass the get()
                // check, but only one sees a previous value other than DISPOSED.
                Disposable3 d = (Disposable3) getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        observer.onError(t);
                    } finally {
                        // The previous resource, if any, is disposed after the observer is
                        // notified, even when observer.onError throws.
                        if (d != null) {
                            d.dispose();
                        }
                    }
                    return true;
                }
            }
            // Returns false when already disposed or terminated, which tells onError to hand the
            // error to ErrorPlugins.
            return false;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            // The stored value is cast back to Disposable3 for the DISPOSED check.
            return DisposableHelper.isDisposed((Disposable3) get());
        }

        @Override
        public void onComplete() {
            if (get() != DisposableHelper.DISPOSED) {
                Disposable3 d = (Disposable3) getAndSet(DisposableHelper.DISPOSED);
                if (d != DisposableHelper.DISPOSED) {
                    try {
                        observer.onComplete();
                    } finally {
                        if (d != null) {
                            d.dispose();
                        }
                    }
                }
            }
        }

        @Override
        public String toString() {
            // The output includes AtomicReference's toString, which shows the value currently
            // held.
            return String.format("%s{%s}", new Object[] { CreateEmitter.class.getSimpleName(), super.toString() });
        }
    }
}
