/*
 * Emits a single Boolean telling whether two Publishers produce equal sequences, comparing items
 * pairwise with the given comparer. subscribeActual creates an EqualCoordinator, hands it
 * downstream as the Disposable, and then subscribes one EqualSourceObserver to each source through
 * Observable.fromPublisher. Each observer queues its items or records completion or an error, then
 * calls drain. The coordinator's AtomicInteger counter lets only one thread run the comparison at
 * a time. The unmatched head item of each side is kept in v1 and v2 between drain passes.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import org.reactivestreams.Publisher;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceEqualObservable<T> extends Observable<Boolean> {

    public final Publisher<? extends T> firstSource;

    public final Publisher<? extends T> secondSource;

    public final EqualityComparer<? super T, ? super T> comparer;

    /**
     * Passed to the SpscQueue constructor of each of the two source observers.
     */
    public final int bufferSize;

    public SequenceEqualObservable(Publisher<? extends T> firstSource, Publisher<? extends T> secondSource,
            EqualityComparer<? super T, ? super T> comparer, int bufferSize) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.comparer = comparer;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer<? super Boolean> emitter) {
        final EqualCoordinator<T> ec = new EqualCoordinator<>(emitter, bufferSize, firstSource, secondSource, comparer);
        // onSubscribe comes before the sources are subscribed, so downstream can dispose before
        // any item arrives.
        emitter.onSubscribe(ec);
        ec.subscribeSources();
    }

    /**
     * The inherited integer counts pending drain requests; zero means no drain loop is running.
     */
    public static final class EqualCoordinator<T> extends AtomicInteger
            implements Disposable {

        public final Observer<? super Boolean> downstream;

        public final EqualityComparer<? super T, ? super T> comparer;

        public final DisposableContainer resources;

        public final Publisher<? extends T> firstSource;

        public final Publisher<? extends T> secondSource;

        /**
         * Index 0 observes firstSource and index 1 observes secondSource; the same index selects
         * each observer's slot in resources.
         */
        public final EqualSourceObserver<T> [] subscribers;

        public volatile boolean cancelled;

        /**
         * v1 and v2 hold items already polled but not yet compared; when only one side has an
         * item, it is kept so the next pass pairs it with the other side's next item.
         */
        public T v1;

        public T v2;

        public EqualCoordinator(Observer<? super Boolean> emitter, int bufferSize,
                Publisher<? extends T> firstSource, Publisher<? extends T> secondSource,
                        EqualityComparer<? super T, ? super T> comparer) {
            this.downstream = emitter;
            this.firstSource = firstSource;
            this.secondSource = secondSource;
            this.comparer = comparer;
            @SuppressWarnings("unchecked")
            EqualSourceObserver<T>[] as = new EqualSourceObserver[2];
            this.subscribers = as;
            as[0] = new EqualSourceObserver<T>(this, 0, bufferSize);
            as[1] = new EqualSourceObserver<T>(this, 1, bufferSize);
            this.resources = new DisposableContainer(2);
        }

        public boolean setDisposable(Disposable s, int index) {
            return resources.setResource(index, s);
        }

        public void subscribeSources() {
            EqualSourceObserver<T>[] as = subscribers;
            Observable.fromPublisher(firstSource).subscribe(as[0]);
            Observable.fromPublisher(secondSource).subscribe(as[1]);
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                resources.dispose();

                // Queues are cleared here only when no drain is running; otherwise the running
                // loop sees cancelled and clears them itself.
                if (getAndIncrement() == 0) {
                    EqualSourceObserver<T>[] as = this.subscribers;
                    as[0].queue.clear();
                    as[1].queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
        
        /**
         * Setting cancelled makes any later drain call just clear the queues and return, and makes
         * isDisposed report true once a result has been emitted.
         */
        public void clearQueues(SpscQueue<T> q1, SpscQueue<T> q2) {
            cancelled = true;
            q1.clear();
            q2.clear();
        }

        // Compares the queued items pairwise until a mismatch, an error or the completion of both sources.
        public void drain() {
            // If another thread is draining, the increment records the extra request and that
            // thread's loop runs again instead of this one.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            final EqualSourceObserver<T>[] as = subscribers;
            final EqualSourceObserver<T> s1 = as[0];
            final SpscQueue<T> q1 = s1.queue;
            final EqualSourceObserver<T> s2 = as[1];
            final SpscQueue<T> q2 = s2.queue;
            
            for (;;) {
                
                for (;;) {
                    if (cancelled) {
                        q1.clear();
                        q2.clear();
                        return;
                    }

                    // Errors are checked before items, so an error from either source ends with
                    // onError even while compared items remain queued.
                    boolean d1 = s1.done;
                    if (d1) {
                        Throwable e = s1.error;
                        if (e != null) {
                            clearQueues(q1, q2);
                            
                            downstream.onError(e);
                            return;
                        }
                    }
                    boolean d2 = s2.done;
                    if (d2) {
                        Throwable e = s2.error;
                        if (e != null) {
                            clearQueues(q1, q2);
                            
                            downstream.onError(e);
                            return;
                        }
                    }
                    
                    // A new item is polled only when the slot is empty, so an item held from an
                    // earlier pass is not lost.
                    if (v1 == null) {
                        v1 = q1.poll();
                    }
                    boolean e1 = v1 == null;

                    if (v2 == null) {
                        v2 = q2.poll();
                    }
                    boolean e2 = v2 == null;
                    
                    // Both sources finished and neither has an item left, so every pair matched
                    // and the result is true.
                    if (d1 && d2) {
                        if (e1 && e2) {
                            downstream.onNext(true);
                            downstream.onComplete();
                            return;
                        }
                    }

                    // Both finished but exactly one side still has an item, so the lengths differ:
                    // first [1, 2] against second [1] leaves v1 = 2 and v2 = null after 1 matches,
                    // giving false.
                    if (d1 && d2 && e1 != e2) {
                        clearQueues(q1, q2);
                        
                        downstream.onNext(false);
                        downstream.onComplete();
                        return;
                    }

                    if (!e1 && !e2) {
                        boolean c;
                        
                        try {
                            c = comparer.isEqual(v1, v2);
                        } catch (Throwable ex) {
                            // Fatal errors are rethrown; any other comparer failure goes
                            // downstream as onError.
                            Exceptions.throwIfFatal(ex);
                            clearQueues(q1, q2);
                            
                            downstream.onError(ex);
                            return;
                        }
                        
                        if (!c) {
                            clearQueues(q1, q2);
                            
                            downstream.onNext(false);
                            downstream.onComplete();
                            return;
                        }
                        // Clearing both slots lets the next iteration poll a fresh pair.
                        v1 = null;
                        v2 = null;
                    }

                    // If either side has nothing to pair, the loop waits for more items or a
                    // terminal signal.
                    if (e1 || e2) {
                        break;
                    }
                }
    
                // Subtracts the requests handled so far; a nonzero result means new calls arrived
                // meanwhile and the outer loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

    }

    /**
     * Buffers one source's items and terminal state for the coordinator and triggers a drain on
     * every signal.
     */
    public static final class EqualSourceObserver<T> implements Observer<T> {

        public final EqualCoordinator<T> parent;

        public final int index;

        public final SpscQueue<T> queue;

        public volatile boolean done;
        
        /**
         * error is written before the volatile done, so a drain that reads done as true also sees
         * the error.
         */
        public Throwable error;

        public EqualSourceObserver(EqualCoordinator<T> parent, int index, int bufferSize) {
            this.parent = parent;
            this.index = index;
            this.queue = new SpscQueue<>(bufferSize);
        }

        @Override
        public void onComplete() {
            done = true;
            parent.drain();
        }

        @Override
        public void onError(Throwable t) {
            error = t;
            done = true;
            parent.drain();
        }

        @Override
        public void onNext(T t) {
            queue.offer(t);
            parent.drain();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stores the upstream Disposable in slot index, so dispose() can cancel both sources.
            parent.setDisposable(d, index);
        }

    }

}
