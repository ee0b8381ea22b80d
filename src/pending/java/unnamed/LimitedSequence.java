/*
 * Wraps a sequence so that iteration yields at most count of its elements. take and drop build
 * narrower views instead of copying elements. Each iterator call creates an independent
 * LimitedIterator with its own countdown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LimitedSequence<T> implements IterableSource<T>, TakeDropSequence<T> {

    public final IterableSource<T> sequence;
    public final int count;

    public LimitedSequence(IterableSource<? extends T> iMSequence, int i) {
        Intrinsics.checkNotNullParameter(iMSequence, "sequence");
       this.sequence = (IterableSource<T>) iMSequence;
        this.count = i;
        // The fields are assigned before this check, but a negative count still aborts
        // construction.
        if (i < 0) {
            String sb = "count must be non-negative, but was " + i + ".";
           throw new IllegalArgumentException(sb.toString());
        }
    }

    @Override
    public IterableSource<T> take(int i) {
        // A limit at or above count changes nothing, so this instance is reused. A negative i
        // throws through the constructor.
        return  i >= count ? this :  new LimitedSequence<>(sequence, i);
    }

    @Override
    public IterableSource<T> drop(int i) {
        int len = count;
        // Example: count 5 and drop(2) build a SlicedSequence with 2 and 5. Dropping 5 or more
        // yields the empty sequence.
        return  i >= len ? CollectionUtils2.emptySequence() :  new SlicedSequence<>(sequence, i, len);
    }

    @Override
    public Iterator<T> iterator() {
        final class LimitedIterator implements Iterator<T>, Observer2 {
            public final Iterator<T> iterator;
            public int remaining;

            public LimitedIterator(LimitedSequence<T> mSequence) {
                this.remaining = LimitedSequence.getCount(mSequence);
                this.iterator = LimitedSequence.getSequence(mSequence).iterator();
            }

            @Override
            public boolean hasNext() {
                // Stops at the limit or when the wrapped sequence runs out, whichever comes first.
                return this.remaining > 0 && this.iterator.hasNext();
            }

            @Override
            public T next() {
                // Past the limit this throws. If the wrapped iterator runs out first, its own next
                // decides what happens.
                if (this.remaining == 0) {
                    throw new NoSuchElementException();
                }
                this.remaining--;
                return this.iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new LimitedIterator(this);
    }

    public static final int getCount(LimitedSequence mSequence) {
        return mSequence.count;
    }

    public static final IterableSource getSequence(LimitedSequence mSequence) {
        return mSequence.sequence;
    }
}
