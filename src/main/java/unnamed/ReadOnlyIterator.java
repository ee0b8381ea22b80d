/*
 * Base iterator whose remove is final and always throws UnsupportedOperationException, so
 * subclasses supply only traversal.
 */
package unnamed;

import java.util.Iterator;

public abstract class ReadOnlyIterator<E> implements Iterator<E> {
    @Override
    @Deprecated
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
