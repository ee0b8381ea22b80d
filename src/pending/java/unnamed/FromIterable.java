/*
 * Backpressured publisher that emits an Iterable's items in order and then completes. Subscribing
 * obtains a fresh iterator and checks hasNext once, so an empty source completes without a
 * subscription object. Otherwise the subscriber gets a conditional subscription if it is a
 * FilterSource and a plain one if not. Each subscription keeps its outstanding request count in
 * its own atomic counter; whichever request raises it from zero runs the drain loop, using an
 * unbounded fast path for Long.MAX_VALUE. The subscription also supports synchronous fusion,
 * letting the subscriber pull items with poll instead.
 */
package unnamed;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.EmptySubscription;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.Iterator;

public final class FromIterable<T> extends Publisher2<T> {
    public final Iterable<? extends T> iterable;

    public FromIterable(Iterable<? extends T> iterable) {
        this.iterable = iterable;
    }

    /**
     * Because hasNext was already true when a subscription is created, the drain loops and poll
     * may call next before their first hasNext.
     */
    public static <T> void subscribeIterator(FlowableObserver<? super T> observer, Iterator<? extends T> it) {
        boolean hasNext;
        try {
            hasNext = it.hasNext();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            // Errors before onSubscribe go out through an empty subscription, so the subscriber
            // still gets onSubscribe first, as Reactive Streams requires.
            EmptySubscription.error(e, observer);
            return;
        }
        if (!hasNext) {
            EmptySubscription.complete(observer);
        } else if (observer instanceof FilterSource) {
            observer.onSubscribe(new ConditionalIterableSubscription<>((FilterSource<? super T>) observer, it));
        } else {
            observer.onSubscribe(new IterableSubscription<>(observer, it));
        }
    }

    @Override
    public void subscribeActual(FlowableObserver<? super T> observer) {
        Iterator<? extends T> it;
        try {
            it = this.iterable.iterator();
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            EmptySubscription.error(e, observer);
            return;
        }
        subscribeIterator(observer, it);
    }

    public static abstract class BaseIterableSubscription<T> extends CountingSubscriber<T> {
        public Iterator<? extends T> iterator;
        public volatile boolean cancelled;
        /**
         * Whether poll has taken its first item; see poll.
         */
        public boolean once;

        public abstract void fastPath();

        public abstract void slowPath(long n);

        public BaseIterableSubscription(Iterator<? extends T> it) {
            this.iterator = it;
        }

        @Override
        public final void request(long n) {
            // RequestCounter.add returns the count before adding; only the call that finds it at
            // zero enters a drain, while requests made during a drain just raise the count for
            // that drain to pick up. A non-positive n is rejected by validate and changes nothing.
            if (SubscriptionHelper.validate(n) && RequestCounter.add(this, n) == 0L) {
                if (n == Long.MAX_VALUE) {
                    fastPath();
                } else {
                    slowPath(n);
                }
            }
        }

        @Override
        public final void cancel() {
            // Only raises a flag; the drain loops see it at their next check, and the iterator is
            // not released.
            this.cancelled = true;
        }

        @Override
        public final boolean isEmpty() {
            Iterator<? extends T> it = this.iterator;
            return it == null || !it.hasNext();
        }

        @Override
        public final T poll() {
            Iterator<? extends T> it = this.iterator;
            if (it == null) {
                return null;
            }
            // The first poll skips hasNext because subscribeIterator already saw an item. For an
            // iterable of one item a, the first poll returns a; the second finds hasNext false and
            // returns null, which ends a fused stream.
            if (!this.once) {
                this.once = true;
            } else if (!it.hasNext()) {
                return null;
            }
            return ObjectHelper.requireNonNull(this.iterator.next(), "Iterator.next() returned a null value");
        }

        @Override
        public final void clear() {
            // Dropping the iterator makes later poll return null and isEmpty report true.
            this.iterator = null;
        }

        @Override
        public final int requestFusion(int mode) {
            // Grants only the synchronous fusion bit (1), and only if it was asked for;
            // asynchronous fusion (2) is always refused.
            return mode & 1;
        }
    }

    public static final class IterableSubscription<T> extends BaseIterableSubscription<T> {
        public final FlowableObserver<? super T> subscriber;

        public IterableSubscription(FlowableObserver<? super T> observer, Iterator<? extends T> it) {
            super(it);
            this.subscriber = observer;
        }

        /**
         * Ignores the request count, which is unbounded here, and emits until the iterator runs
         * out, an error occurs or the subscription is cancelled.
         */
        @Override
        public void fastPath() {
            Iterator<? extends T> it = this.iterator;
            FlowableObserver<? super T> observer = this.subscriber;
            while (!this.cancelled) {
                Object next;
                try {
                    next = it.next();
                } catch (Throwable error2) {
                    Exceptions.throwIfFatal(error2);
                    observer.onError(error2);
                    return;
                }
                // Cancellation is rechecked after each call into the iterator or the subscriber,
                // since either may cancel while running, and no signal may follow a cancel.
                if (this.cancelled) {
                    return;
                }
                if (next == null) {
                    observer.onError(new NullPointerException("Iterator.next() returned a null value"));
                    return;
                }
                observer.onNext((T) next);
                if (this.cancelled) {
                    return;
                }
                boolean hasNext;
                try {
                    hasNext = it.hasNext();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    observer.onError(error);
                    return;
                }
                if (!hasNext) {
                    if (!this.cancelled) {
                        observer.onComplete();
                    }
                    return;
                }
            }
        }

        @Override
        public void slowPath(long r) {
            Iterator<? extends T> it = this.iterator;
            FlowableObserver<? super T> observer = this.subscriber;
            // e counts items emitted against r, the request amount seen at the start of this
            // round.
            long e = 0;
            while (true) {
                if (e != r) {
                    if (this.cancelled) {
                        return;
                    }
                    Object next;
                    try {
                        next = it.next();
                    } catch (Throwable error2) {
                        Exceptions.throwIfFatal(error2);
                        observer.onError(error2);
                        return;
                    }
                    if (this.cancelled) {
                        return;
                    }
                    if (next == null) {
                        observer.onError(new NullPointerException("Iterator.next() returned a null value"));
                        return;
                    }
                    observer.onNext((T) next);
                    if (this.cancelled) {
                        return;
                    }
                    boolean hasNext;
                    try {
                        hasNext = it.hasNext();
                    } catch (Throwable error) {
                        Exceptions.throwIfFatal(error);
                        observer.onError(error);
                        return;
                    }
                    if (!hasNext) {
                        if (!this.cancelled) {
                            observer.onComplete();
                        }
                        return;
                    }
                    e++;
                    continue;
                }
                // When e reaches r, more requests may have arrived, so the count is re-read, and
                // only when nothing new came is the emitted amount subtracted. Example: request(2)
                // starts a drain, and during it request(3) raises the count to 5. After two items
                // get returns 5, so the loop goes on with r = 5; after three more, get returns 5,
                // equal to e, addAndGet(-5) gives 0 and the drain ends.
                r = get();
                if (e == r) {
                    r = addAndGet(-e);
                    // A non-zero remainder means requests landed between get and addAndGet; a new
                    // round starts counting from zero.
                    if (r != 0) {
                        e = 0;
                    } else {
                        return;
                    }
                }
            }
        }
    }

    public static final class ConditionalIterableSubscription<T> extends BaseIterableSubscription<T> {
        public final FilterSource<? super T> conditionalSubscriber;

        public ConditionalIterableSubscription(FilterSource<? super T> conditionalSubscriber, Iterator<? extends T> it) {
            super(it);
            this.conditionalSubscriber = conditionalSubscriber;
        }

        @Override
        public void fastPath() {
            Iterator<? extends T> it = this.iterator;
            FilterSource<? super T> filterSource = this.conditionalSubscriber;
            while (!this.cancelled) {
                Object next;
                try {
                    next = it.next();
                } catch (Throwable error2) {
                    Exceptions.throwIfFatal(error2);
                    filterSource.onError(error2);
                    return;
                }
                if (this.cancelled) {
                    return;
                }
                if (next == null) {
                    filterSource.onError(new NullPointerException("Iterator.next() returned a null value"));
                    return;
                }
                // The result is ignored, since every item fits in an unbounded request.
                filterSource.test((T) next);
                if (this.cancelled) {
                    return;
                }
                boolean hasNext;
                try {
                    hasNext = it.hasNext();
                } catch (Throwable error) {
                    Exceptions.throwIfFatal(error);
                    filterSource.onError(error);
                    return;
                }
                if (!hasNext) {
                    if (!this.cancelled) {
                        filterSource.onComplete();
                    }
                    return;
                }
            }
        }

        @Override
        public void slowPath(long r) {
            Iterator<? extends T> it = this.iterator;
            FilterSource<? super T> filterSource = this.conditionalSubscriber;
            long e = 0;
            while (true) {
                if (e != r) {
                    if (this.cancelled) {
                        return;
                    }
                    Object next;
                    try {
                        next = it.next();
                    } catch (Throwable error2) {
                        Exceptions.throwIfFatal(error2);
                        filterSource.onError(error2);
                        return;
                    }
                    if (this.cancelled) {
                        return;
                    }
                    if (next == null) {
                        filterSource.onError(new NullPointerException("Iterator.next() returned a null value"));
                        return;
                    }
                    // Evaluated before hasNext but used only after it, to decide whether this item
                    // counts toward e.
                    boolean test = filterSource.test((T) next);
                    if (this.cancelled) {
                        return;
                    }
                    boolean hasNext;
                    try {
                        hasNext = it.hasNext();
                    } catch (Throwable error) {
                        Exceptions.throwIfFatal(error);
                        filterSource.onError(error);
                        return;
                    }
                    if (!hasNext) {
                        if (!this.cancelled) {
                            filterSource.onComplete();
                        }
                        return;
                    }
                    // only accepted items count against the request
                    if (test) {
                        e++;
                    }
                    continue;
                }
                r = get();
                if (e == r) {
                    // Same round accounting as the plain subscription's slowPath, with e counting
                    // accepted items only.
                    r = addAndGet(-e);
                    if (r != 0) {
                        e = 0;
                    } else {
                        return;
                    }
                }
            }
        }
    }
}
