/*
 * Bidirectional read-only list iterator whose subclasses supply get while this base keeps a cursor
 * between elements, fixed to the size given at construction. next reads at the cursor then
 * advances; previous steps back then reads; both throw NoSuchElementException past either end.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends ReadOnlyListIterator<E> {
    public int index;
    public final int size;

    public IndexedListIterator(int size, int position) {
        // The start position must pass the position-index check against size before it is stored.
        IndexChecks.checkPositionIndex(position, size);
        this.size = size;
        this.index = position;
    }

    public final boolean hasNext() {
        return this.index < this.size;
    }

    public final boolean hasPrevious() {
        return this.index > 0;
    }

    public final E next() {
        if (hasNext()) {
            int i = this.index;
            this.index = i + 1;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    public final int nextIndex() {
        return this.index;
    }

    public final E previous() {
        if (hasPrevious()) {
            // From index 2, previous reads element 1 and leaves the cursor at 1, so a following
            // next returns that same element.
            int i = this.index - 1;
            this.index = i;
            return get(i);
        }
        throw new NoSuchElementException();
    }

    public final int previousIndex() {
        return this.index - 1;
    }

    public abstract E get(int index);
}
