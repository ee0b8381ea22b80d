/*
 * Wraps an upstream ObservableSource so each subscriber receives events through a
 * DetachingObserver. That observer drops its links to the downstream observer and the upstream
 * disposable when the sequence ends or is disposed. After onError, onComplete or dispose, both
 * fields point at the shared empty instances, so the original observer and upstream are no longer
 * reachable through this wrapper even while it stays referenced.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableSource;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.EmptyComponent;

public final class ObservableDetach<T> extends AbstractObservableWithUpstream<T, T> {
    public ObservableDetach(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(final Observer<? super T> observer) {
        source.subscribe(new DetachingObserver<>(observer));
    }

    public static final class DetachingObserver<T> implements Observer<T>, Disposable {
        public Observer<? super T> observer;
        public Disposable disposable;

        public DetachingObserver(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(final Disposable disposable) {
            // Only when validate accepts the new disposable (none stored yet) is it kept and this
            // wrapper, not the upstream disposable, handed downstream, so downstream cancellation
            // goes through dispose below.
            if (DisposableHelper.validate(this.disposable, disposable)) {
                this.disposable = disposable;

                observer.onSubscribe(this);
            }
        }

        @Override
        public void onNext(final T value) {
            observer.onNext(value);
        }

        @Override
        public void onError(final Throwable e) {
            // The observer is saved to a local and both fields are swapped before the call, so the
            // downstream still gets the terminal event while this wrapper stops referencing it.
            final Observer<? super T> downstream = observer;
            disposable = EmptyComponent.INSTANCE;
            observer = EmptyComponent.asObserver();

            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            final Observer<? super T> downstream = observer;
            disposable = EmptyComponent.INSTANCE;
            observer = EmptyComponent.asObserver();

            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Saves the upstream disposable before replacing it and disposes that saved one, so
            // the real upstream is still cancelled after the swap.
            final Disposable disposable = this.disposable;
            this.disposable = EmptyComponent.INSTANCE;
            observer = EmptyComponent.asObserver();

            disposable.dispose();
        }

        @Override
        public boolean isDisposed() {
            // After a terminal event or dispose, this reports the empty instance's state rather
            // than the upstream's.
            return disposable.isDisposed();
        }
    }
}
