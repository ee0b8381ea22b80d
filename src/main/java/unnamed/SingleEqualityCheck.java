/*
 * Subscribes to two single-value sources and emits true if both succeed with values equal under
 * ObjectHelper.equals, false if they differ, or the first error if either fails. Each source gets
 * its own observer. The two observers share a two-slot value array, a counter and a
 * CompositeDisposable. The counter reaching 2 ends the operation, either through two successes or
 * when an error forces it to 2.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import java.util.concurrent.atomic.AtomicInteger;

public final class SingleEqualityCheck<T> extends Single<Boolean> {
    public final SingleSource<? extends T> first;
    public final SingleSource<? extends T> second;

    public SingleEqualityCheck(SingleSource<? extends T> first, SingleSource<? extends T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> singleObserver) {
        // Counts successes; 2 means both values are in, or that an error has already ended the
        // operation.
        AtomicInteger atomicInteger = new AtomicInteger();
        // Slot 0 holds the first source's value and slot 1 the second's.
        Object[] objArr = {null, null};
        CompositeDisposable compositeDisposable = new CompositeDisposable();
        // Downstream gets the composite before either source starts, so disposing it cancels both
        // sources as they are added.
        singleObserver.onSubscribe(compositeDisposable);
        this.first.subscribe(new EqualityObserver<>(0, compositeDisposable, objArr, singleObserver, atomicInteger));
        // Both sources are subscribed without waiting, so either may finish first.
        this.second.subscribe(new EqualityObserver<>(1, compositeDisposable, objArr, singleObserver, atomicInteger));
    }

    public static class EqualityObserver<T> implements SingleObserver<T> {
        public final CompositeDisposable disposables;
        public final SingleObserver<? super Boolean> downstream;
        /**
         * Chooses which slot of values this observer writes: 0 for first, 1 for second.
         */
        public final int index;
        public final AtomicInteger remaining;
        public final Object[] values;

        public EqualityObserver(int i, CompositeDisposable compositeDisposable, Object[] objArr, SingleObserver<? super Boolean> singleObserver, AtomicInteger atomicInteger) {
            this.index = i;
            this.disposables = compositeDisposable;
            this.values = objArr;
            this.downstream = singleObserver;
            this.remaining = atomicInteger;
        }

        @Override
        public void onSubscribe(Disposable d) {
            this.disposables.add(d);
        }

        @Override
        public void onSuccess(T value) {
            // The value is written before the atomic increment, so the observer that brings the
            // count to 2 also sees the other observer's earlier write.
            this.values[this.index] = value;
            // For example, first succeeds (count 1), then second succeeds (count 2), and only the
            // second observer emits the comparison.
            if (this.remaining.incrementAndGet() == 2) {
                this.downstream.onSuccess(ObjectHelper.equals(this.values[0], this.values[1]));
            }
        }

        @Override
        public void onError(Throwable e) {
            int i;
            // Moves the counter to 2 so only the first terminal event reaches downstream. Any
            // later error goes to RxJavaPlugins.
            do {
                i = this.remaining.get();
                if (i >= 2) {
                    RxJavaPlugins.onError(e);
                    return;
                }
            } while (!this.remaining.compareAndSet(i, 2));
            // Cancels the other source, which may still be running, before the error goes
            // downstream.
            this.disposables.dispose();
            this.downstream.onError(e);
        }
    }
}
