/*
 * Sends each accepted value to every observer subscribed at that moment, and replays nothing to
 * later subscribers. The subscriber list is an array held in an AtomicReference and is never
 * changed in place: add and remove build a new array and retry compareAndSet until no other thread
 * changed the list in between. This lets accept loop over a snapshot without a lock. Each
 * subscription is a PublishObserver whose dispose sets its flag once and takes it out of the
 * parent.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject<T> extends SerializedObserver<T> {

    public final AtomicReference<PublishObserver<T>[]> subscribers;
    /**
     * One shared empty array: remove compares against it by identity to return early, and uses it
     * again when the last observer leaves.
     */
    public static final PublishObserver[] EMPTY = new PublishObserver[0];

    public PublishSubject() {
        this.subscribers = new AtomicReference<>(EMPTY);
    }

    public static <T> PublishSubject<T> create() {
        return new PublishSubject<>();
    }

    @Override
    public void accept(T value) {
        if (value == null)
            throw new NullPointerException("value == null");
        // The array is read once, so an observer added during the loop misses this value, and one
        // disposed during the loop is skipped by the flag check in emit.
        for (PublishObserver<T> observer : subscribers.get())
            observer.emit(value);
    }

    @Override
    public boolean isActive() {
        return subscribers.get().length != 0;
    }

    public void add(PublishObserver<T> observer) {
        PublishObserver[] current;
        PublishObserver[] updated;
        do {
            current = subscribers.get();
            int i = current.length;
            updated = new PublishObserver[i + 1];
            System.arraycopy(current, 0, updated, 0, i);
            updated[i] = observer;
        } while (!subscribers.compareAndSet(current, updated));
    }

    public void remove(PublishObserver<T> observer) {
        PublishObserver[] current;
        PublishObserver[] updated;
        do {
            current = subscribers.get();
            if (current == EMPTY) return;
            int i = current.length;
            int j;
            // Linear identity search; j becomes -1 when the observer is absent, and then nothing
            // changes.
            for (j = 0; ; j++) {
                if (j >= i) {
                    j = -1;
                    break;
                } else if (current[j] == observer) {
                    break;
                }
            }
            if (j < 0) return;
            if (i == 1) {
                updated = EMPTY;
            } else {
                updated = new PublishObserver[i - 1];
                // Copies the parts on either side of index j; for example, removing index 1 from
                // [a, b, c] copies a, then copies c into slot 1, giving [a, c].
                System.arraycopy(current, 0, updated, 0, j);
                System.arraycopy(current, j + 1, updated, j, i - j - 1);
            }
        } while (!subscribers.compareAndSet(current, updated));
    }

    @Override
    public void subscribeActual(ObservableEmitter<? super T> observer) {
        PublishObserver publishObserver = new PublishObserver(observer, this);
        observer.onSubscribe(publishObserver);
        add(publishObserver);
        // onSubscribe runs before add, so an observer disposed inside onSubscribe tried to remove
        // itself before it was in the list; this check removes it after the add.
        if (publishObserver.isDisposed()) {
            remove(publishObserver);
        }
    }

    public static final class PublishObserver<T> extends AtomicBoolean implements Disposable {

        public final ObservableEmitter<? super T> downstream;

        public final PublishSubject<T> parent;

        public PublishObserver(ObservableEmitter<? super T> downstream, PublishSubject<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
        }

        public void emit(T value) {
            // Once disposed, an observer gets no more values, even if it is still in a snapshot
            // array.
            if (!get()) {
                this.downstream.onNext(value);
            }
        }

        public void dispose() {
            if (compareAndSet(false, true))
                this.parent.remove(this);
        }

        public boolean isDisposed() {
            return get();
        }
    }
}
