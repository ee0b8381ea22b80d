/*
 * Walks a ValueSet's names by index: remaining starts at the size, and next reads getNameAt(size -
 * remaining) before decrementing. With size 3 it yields indices 0, 1 and 2, after which hasNext is
 * false.
 */
package unnamed;

import java.util.Iterator;

public final class ReversedNameIterator implements Iterator<String>, Observer2 {
    public ReversedNameIterator(ValueSet valueSet) {
        this.valueSet = valueSet;
        this.remaining = valueSet.size();
    }

    @Override
    public String next() {
        ValueSet valueSet = this.valueSet;
        return valueSet.getNameAt(valueSet.size() - remaining--);
    }

    @Override
    public boolean hasNext() {
        return remaining > 0;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final ValueSet valueSet;
    public int remaining;
}
