/*
 * Caches upstream items in a linked chain of fixed-size arrays, and each subscriber reads that
 * chain at its own pace. The first subscription triggers the single upstream subscription. Each
 * later one is added to a copy-on-write subscriber array and drained from the start of the cache.
 * Each upstream signal appends to the cache and then drains every current subscriber. Terminal
 * signals swap the array for TERMINATED, so later subscribers are never registered and only replay
 * the cache and its terminal event.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Subscribes to the upstream once and replays every received item, followed by the terminal event, to each observer.
 */
public final class CachingObservable<T> extends AbstractObservableWithUpstream<T, T> implements Observer<T> {

    /**
     * Replaced as a whole by compare-and-set, never modified in place, so iterating a snapshot is
     * unaffected by concurrent adds or removals.
     */
    public final AtomicReference<ReplaySubscription<T>[]> subscribers;
    public static final ReplaySubscription[] EMPTY_SUBSCRIBERS = new ReplaySubscription[0];
    /**
     * Compared by identity. It has length zero like EMPTY_SUBSCRIBERS but must stay a distinct
     * instance, so addSubscriber can tell "terminated" from "no subscribers yet".
     */
    public static final ReplaySubscription[] TERMINATED = new ReplaySubscription[0];
    /**
     * Lets only the first subscribeActual call subscribe to the upstream.
     */
    public final AtomicBoolean hasSubscriber;
    public final int bufferCapacity;
    public final ReplayNode<T> head;
    public ReplayNode<T> tail;
    /**
     * Count of filled slots in tail. When it reaches bufferCapacity, the next item starts a new
     * node.
     */
    public int tailSize;
    /**
     * Written only after the item is stored. A drain that sees count n can therefore read the
     * first n items.
     */
    public volatile long totalCount;
    public volatile boolean done;
    public Throwable error;

    public CachingObservable(Observable<T> upstream, int replayCapacity) {
        super(upstream);
        bufferCapacity = replayCapacity;
        hasSubscriber = new AtomicBoolean();
        head = new ReplayNode<>(replayCapacity);
        tail = head;
        subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    }

    /**
     * Retries until the CAS wins. After termination the consumer is not added, and the caller's
     * drain replays the cache instead.
     */
    public void addSubscriber(ReplaySubscription<T> consumer) {
        ReplaySubscription[] existing;
        ReplaySubscription[] updated;
        while (true) {
            existing = subscribers.get();
            if (existing == TERMINATED) {
                return;
            }
            int oldCount = existing.length;
            updated = new ReplaySubscription[oldCount + 1];
            System.arraycopy(existing, 0, updated, 0, oldCount);
            updated[oldCount] = consumer;
            if (subscribers.compareAndSet(existing, updated)) {
                return;
            }
        }
    }

    /**
     * Returns without change if the consumer is absent or the array is empty, and this includes
     * the TERMINATED array. Removing the last element switches to the shared empty array.
     */
    public void removeSubscriber(ReplaySubscription<T> consumer) {
        ReplaySubscription[] existing;
        ReplaySubscription[] updated;
        while (true) {
            existing = subscribers.get();
            int len = existing.length;
            if (len == 0) return;
            int index = -1;
            for (int i = 0; i < len; i++) {
                if (existing[i] == consumer) {
                    index = i;
                    break;
                }
            }
            if (index < 0) return;
            if (len == 1) {
                updated = EMPTY_SUBSCRIBERS;
            } else {
                updated = new ReplaySubscription[len - 1];
                System.arraycopy(existing, 0, updated, 0, index);
                System.arraycopy(existing, index + 1, updated, index, len - index - 1);
            }
            if (subscribers.compareAndSet(existing, updated)) {
                return;
            }
        }
    }

    /**
     * Uses the subscription's own counter as a work-in-progress guard. Only the caller that raises
     * it from 0 emits; other callers just add a missed pass, so downstream calls never overlap.
     */
    public void drain(ReplaySubscription<T> consumer) {
        if (consumer.getAndIncrement() != 0) {
            return;
        }
        long idx = consumer.index;
        int off = consumer.offset;
        ReplayNode<T> currentNode = consumer.node;
        Observer<? super T> downstream = consumer.downstream;
        int cap = bufferCapacity;
        int missed = 1;
        for (; ; ) {
            if (consumer.cancelled) {
                consumer.node = null;
                return;
            }
            boolean sourceFinished = done;
            // Equal counts mean this consumer has read every item cached so far.
            boolean exhausted = (totalCount == idx);
            // done is read before the count, so a finished source with nothing left to read means
            // the terminal event is final.
            if (sourceFinished && exhausted) {
                consumer.node = null;
                Throwable err = error;
                if (err != null) {
                    downstream.onError(err);
                } else {
                    downstream.onComplete();
                }
                return;
            }
            if (!exhausted) {
                // With cap 4, reading item 5 finds off at 4, moves to the next node and reads its
                // slot 0.
                if (off == cap) {
                    currentNode = currentNode.next;
                    off = 0;
                }
                T val = currentNode.values[off];
                downstream.onNext(val);
                off++;
                idx++;
            } else {
                // The position is saved before lowering the counter, so a drain started right
                // after this resumes from the correct item.
                consumer.index = idx;
                consumer.offset = off;
                consumer.node = currentNode;
                // Zero means no new drain request arrived during this pass. Otherwise the loop
                // runs again to pick up items added meanwhile.
                missed = consumer.addAndGet(-missed);
                if (missed == 0) {
                    return;
                }
            }
        }
    }

    @Override
    public void onSubscribe(Disposable origin) {
    }

    /**
     * The upstream calls this serially. tail and tailSize are touched only here, while readers
     * depend on the volatile totalCount and next.
     */
    @Override
    public void onNext(T item) {
        int sz = tailSize;
        if (sz == bufferCapacity) {
            // sz equals bufferCapacity here, so every node has the same capacity that drain relies
            // on.
            ReplayNode<T> fresh = new ReplayNode<>(sz);
            fresh.values[0] = item;
            tailSize = 1;
            tail.next = fresh;
            tail = fresh;
        } else {
            tail.values[sz] = item;
            tailSize = sz + 1;
        }
        totalCount++;
        for (ReplaySubscription<T> sub : subscribers.get()) {
            drain(sub);
        }
    }

    @Override
    public void onError(Throwable err) {
        // error is written before the volatile done, so a drain that sees done also sees the
        // error.
        error = err;
        done = true;
        // getAndSet both drains the last registered subscribers and blocks further registration.
        for (ReplaySubscription<T> sub : subscribers.getAndSet(TERMINATED)) {
            drain(sub);
        }
    }

    @Override
    public void onComplete() {
        done = true;
        for (ReplaySubscription<T> sub : subscribers.getAndSet(TERMINATED)) {
            drain(sub);
        }
    }

    public static final class ReplayNode<T> {
        public final T[] values;
        public volatile ReplayNode<T> next;

        public ReplayNode(int capacity) {
            values = (T[]) new Object[capacity];
        }
    }

    /**
     * The inherited int is drain's work-in-progress counter, and node, offset and index record the
     * read position between passes.
     */
    public static final class ReplaySubscription<T> extends AtomicInteger implements Disposable {

        public final Observer<? super T> downstream;
        public final CachingObservable<T> parent;
        public volatile boolean cancelled;
        public ReplayNode<T> node;
        public int offset;
        public long index;

        public ReplaySubscription(Observer<? super T> downstream, CachingObservable<T> parent) {
            this.downstream = downstream;
            this.parent = parent;
            // Every subscriber begins at the head, so it replays all cached items.
            this.node = parent.head;
        }

        @Override
        public void dispose() {
            // Removing the subscription stops future onNext drains. A drain in progress stops at
            // its next cancelled check.
            if (!cancelled) {
                cancelled = true;
                parent.removeSubscriber(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }
    }

    @Override
    public void subscribeActual(Observer<? super T> child) {
        ReplaySubscription<T> subscription = new ReplaySubscription<>(child, this);
        // Downstream gets its Disposable before any item can be emitted to it.
        child.onSubscribe(subscription);
        addSubscriber(subscription);
        // The get() check avoids the CAS on later calls. The winner subscribes to the upstream,
        // and onNext then drains this subscriber.
        if (!hasSubscriber.get() && hasSubscriber.compareAndSet(false, true)) {
            source.subscribe(this);
        } else {
            drain(subscription);
        }
    }
}
