package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * Lets subclasses implement count and removeAt in place of the List methods of the same role.
 */
abstract public class IndexedList<E> extends AbstractList<E> implements List<E>, CollectionMarker {
    abstract public int count();

    abstract public E removeAt(int index);

    /**
     * Remove element at the specified position
     *
     * @param index index of the element to remove
     */
    @Override
    public final E remove(int index) {
        return removeAt(index);
    }

    @Override
    public final int size() {
        return count();
    }
}
