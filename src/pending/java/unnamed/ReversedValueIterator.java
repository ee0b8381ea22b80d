/*
 * Counts like the name iterator but reads getElement. The index is recomputed from the current
 * size on each call, so with size 2 the calls read index 0 and then index 1.
 */
package unnamed;

import java.util.Iterator;

public final class ReversedValueIterator implements Iterator<ValueSet>, Observer2 {
    public int remaining;

    public ReversedValueIterator(ValueSet valueSet) {
        this.valueSet = valueSet;
        this.remaining = valueSet.size();
    }

    @Override
    public ValueSet next() {
        ValueSet set = valueSet;
        return set.getElement(set.size() - remaining--);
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
}
