package unnamed;

import java.util.Iterator;

/**
 * Anything that can hand out an iterator over its elements.
 */
public interface IterableSource<T> {

    /**
     * Returns an {@link Iterator} over elements of type {@code T}.
     *
     * @return an Iterator.
     */
    Iterator<T> iterator();
}
