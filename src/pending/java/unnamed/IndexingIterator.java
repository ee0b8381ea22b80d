/*
 * Wraps an iterator so each element comes out paired with its zero-based position. The position is
 * a counter advanced on every next call. hasNext delegates to the wrapped iterator, and remove
 * always throws.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;

public final class IndexingIterator<T> implements Iterator<IndexedValue<? extends T>>, MappedMarker {
    public int index;
    public final Iterator<T> iterator;

    public IndexingIterator(final Iterator<? extends T> iterator) {
        Intrinsics.checkNotNullParameter(iterator, "iterator");
        // The cast only widens how elements are read, and nothing is ever written back through it.
        this.iterator = (Iterator<T>) iterator;
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final IndexedValue<T> next() {
        // Post-increment returns the old count. The first call yields 0 and leaves index at 1.
        int index = this.index++;
        // A negative index means the counter overflowed.
        if (index < 0) {
            // After Integer.MAX_VALUE calls the counter wraps to Integer.MIN_VALUE, and the call
            // throws instead of returning a bogus position.
            CollectionsKt.throwIndexOverflow();
        }
        // The counter has already advanced, even if the wrapped next throws because no element
        // remains.
        T nextValue = this.iterator.next();
        return new IndexedValue<>(index, nextValue);
    }
}
