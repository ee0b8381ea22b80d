/*
 * Walks an array front to back as a read-only iterator; index marks the next slot, so hasNext
 * holds while it is below the length, and remove always throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ArrayIterator<T> implements Iterator<T>, MappedMarker {

    public final T[] array;

    public int index;

    public ArrayIterator(T[] array) {
        super();
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    public boolean hasNext() {
        return index < array.length;
    }

    public T next() {
        try {
            // Reads the slot at the old index; past the end the array access throws and becomes
            // NoSuchElementException.
            T result = array[index++];
            return result;
        } catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the increment so index stays equal to array.length after a failed call,
            // however often next is retried.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
