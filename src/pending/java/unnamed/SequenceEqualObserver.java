/*
 * Emits a single Boolean telling whether two observable sources produce equal sequences, compared
 * pair by pair with the comparer. subscribeActual builds an EqualCoordinator, hands it downstream
 * as the Disposable, then subscribes one EqualInnerObserver to each source. Each inner observer
 * buffers its items in its own queue and calls drain, whose AtomicInteger counter lets only one
 * thread run the comparison loop while later signals just raise the count. A mismatch, error or
 * length difference ends the result early and clears both queues.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceEqualObserver<T> extends Single<Boolean> implements FuseToObservable<Boolean> {

    /**
     * The inherited AtomicInteger counts pending drain requests; moving it from zero grants the
     * right to run the loop.
     */
    public static final class EqualCoordinator<T> extends AtomicInteger implements Disposable {
        public final BiPredicate<? super T, ? super T> comparer;
        public final ObservableSource<? extends T> first;
        public final EqualInnerObserver<T>[] subscribers;
        public final SingleObserver<? super Boolean> downstream;
        public final ObservableSource<? extends T> second;
        /**
         * Set by dispose or by an early end; drain checks it on every pass.
         */
        public volatile boolean cancelled;
        /**
         * Head items taken from each queue but not yet matched, kept across passes so an item
         * waiting for its partner is not lost; only touched inside the serialized drain loop.
         */
        public T v1;
        public T v2;
        public final ArrayCompositeDisposable resources;

        public EqualCoordinator(SingleObserver<? super Boolean> downstream, int prefetch, ObservableSource<? extends T> first, ObservableSource<? extends T> second, BiPredicate<? super T, ? super T> comparer) {
            this.downstream = downstream;
            this.first = first;
            this.second = second;
            this.comparer = comparer;
            this.subscribers = new EqualInnerObserver[]{new EqualInnerObserver(this, 0, prefetch), new EqualInnerObserver(this, 1, prefetch)};
            this.resources = new ArrayCompositeDisposable(2);
        }

        public void cancelQueues(l78<T> s1, l78<T> s2) {
            this.cancelled = true;
            s1.clear();
            s2.clear();
        }

        // Compare par paires les éléments des deux sources jusqu'à une différence ou leur fin
        public void drain() {
            // Concurrent callers only raise the counter, and the running loop picks their work up.
            if (getAndIncrement() == 0) {
                EqualInnerObserver<T>[] as = this.subscribers;
                EqualInnerObserver<T> inner1 = as[0];
                l78<T> s1 = inner1.queue;
                EqualInnerObserver<T> inner2 = as[1];
                l78<T> s2 = inner2.queue;
                int missed = 1;
                loop0:
                while (true) {
                    if (this.cancelled) {
                        s1.clear();
                        s2.clear();
                        return;
                    }
                    // An error on either side is reported at once, even if buffered items could
                    // still be compared.
                    boolean d1 = inner1.done;
                    if (d1) {
                        Throwable e = inner1.error;
                        if (e != null) {
                            cancelQueues(s1, s2);
                            this.downstream.onError(e);
                            return;
                        }
                    }
                    boolean d2 = inner2.done;
                    if (d2) {
                        Throwable e2 = inner2.error;
                        if (e2 != null) {
                            cancelQueues(s1, s2);
                            this.downstream.onError(e2);
                            return;
                        }
                    }
                    // A null head after polling means that side has nothing available yet.
                    if (this.v1 == null) {
                        this.v1 = s1.poll();
                    }
                    boolean e1 = this.v1 == null;
                    if (this.v2 == null) {
                        this.v2 = s2.poll();
                    }
                    T w2 = this.v2;
                    boolean e22 = w2 == null;
                    // Both finished with nothing left, so the lengths were equal and every pair
                    // matched.
                    if (d1 && d2 && e1 && e22) {
                        this.downstream.onSuccess(true);
                        return;
                    } else if (d1 && d2 && e1 != e22) {
                        cancelQueues(s1, s2);
                        this.downstream.onSuccess(false);
                        return;
                    } else {
                        // A pair is compared only when both heads are present; after a match both
                        // are cleared so the next pass polls fresh items.
                        if (!e1 && !e22) {
                            try {
                                if (!this.comparer.test(this.v1, w2)) {
                                    break loop0;
                                }
                                this.v1 = null;
                                this.v2 = null;
                            } catch (Throwable ex) {
                                // Fatal errors are rethrown; any other comparer exception ends the
                                // Single with that error.
                                Exceptions.throwIfFatal(ex);
                                cancelQueues(s1, s2);
                                this.downstream.onError(ex);
                                return;
                            }
                        }
                        // While a side is waiting, subtracting the handled count either exits when
                        // no new signals came or loops again for those that arrived meanwhile.
                        if (e1 || e22) {
                            missed = addAndGet(-missed);
                            if (missed == 0) {
                                return;
                            }
                        }
                    }
                }
                // Reached only through the mismatch break.
                cancelQueues(s1, s2);
                this.downstream.onSuccess(false);
            }
        }

        public boolean setResource(Disposable d, int index) {
            return this.resources.setResource(index, d);
        }

        public void subscribeBoth() {
            EqualInnerObserver<T>[] as = this.subscribers;
            // The first source is subscribed before the second, so a synchronous first source may
            // emit all its items and call drain before the second is subscribed.
            this.first.subscribe(as[0]);
            this.second.subscribe(as[1]);
        }

        @Override
        public void dispose() {
            if (!this.cancelled) {
                this.cancelled = true;
                this.resources.dispose();
                // Queues are cleared here only if no drain is running; otherwise the running loop
                // sees cancelled and clears them itself.
                if (getAndIncrement() == 0) {
                    EqualInnerObserver<T>[] as = this.subscribers;
                    as[0].queue.clear();
                    as[1].queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return this.cancelled;
        }
    }

    /**
     * Buffers one source's signals for the coordinator; index selects its slot in the
     * coordinator's resources.
     */
    public static final class EqualInnerObserver<T> implements Observer<T> {
        public volatile boolean done;
        /**
         * Written before the volatile done, so a drain that sees done as true also sees the error.
         */
        public Throwable error;
        public final int index;
        public final EqualCoordinator<T> parent;
        public final l78<T> queue;

        public EqualInnerObserver(EqualCoordinator<T> parent, int index, int bufferSize) {
            this.parent = parent;
            this.index = index;
            this.queue = new l78<>(bufferSize);
        }

        @Override
        public void onNext(T t) {
            this.queue.offer(t);
            this.parent.drain();
        }

        @Override
        public void onError(Throwable t) {
            this.error = t;
            this.done = true;
            this.parent.drain();
        }

        @Override
        public void onComplete() {
            this.done = true;
            this.parent.drain();
        }

        @Override
        public void onSubscribe(Disposable s) {
            // After dispose, ArrayCompositeDisposable disposes an arriving upstream Disposable
            // instead of keeping it.
            this.parent.setResource(s, this.index);
        }
    }

    public final ObservableSource<? extends T> firstSource;
    public final BiPredicate<? super T, ? super T> comparer;
    public final int bufferSize;
    public final ObservableSource<? extends T> secondSource;

    public SequenceEqualObserver(ObservableSource<? extends T> first, ObservableSource<? extends T> second, BiPredicate<? super T, ? super T> comparer, int bufferSize) {
        this.firstSource = first;
        this.secondSource = second;
        this.comparer = comparer;
        this.bufferSize = bufferSize;
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        // Gives the Observable form of the same comparison, built from the same sources, comparer
        // and bufferSize.
        return RxJavaPlugins.onAssembly(new ObservableSequenceEqual<>(this.firstSource, this.secondSource, this.comparer, this.bufferSize));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Boolean> observer) {
        EqualCoordinator<T> ec = new EqualCoordinator<>(observer, this.bufferSize, this.firstSource, this.secondSource, this.comparer);
        // onSubscribe comes before the sources are subscribed so downstream can dispose before any
        // item arrives.
        observer.onSubscribe(ec);
        ec.subscribeBoth();
    }
}
