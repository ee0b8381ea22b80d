/*
 * Wraps an untyped iterator, casting each element it yields to String and returning it inside a
 * new StringItem; hasNext just follows the wrapped iterator.
 */
package unnamed;

import java.util.Iterator;

public final class MappedStringIterator implements Iterator {

    public final Iterator delegate;

    public MappedStringIterator(Iterator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        String next = (String) this.delegate.next();

        return new StringItem(next);
    }
}
