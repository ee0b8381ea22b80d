/*
 * Keeps list elements in the first size slots of an array and grows the array by about half again
 * when it is full. Every mutator first calls checkMutable from the parent class, and each add,
 * remove or set increments modCount. A single shared empty instance is frozen when the class loads
 * and is handed out, cast to any element type, by empty().
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

/**
 * Basic list implementation backed by an array.
 */
public final class ArrayBackedList<E> extends FreezableList<E> implements RandomAccess {
    public static final ArrayBackedList<Object> EMPTY_LIST = new ArrayBackedList<>(new Object[0], 0);
    /**
     * Slots from size up to array.length are spare capacity, and only the first size slots hold
     * elements.
     */
    public E[] array;
    public int size;

    static {
        // Frozen so that the one shared instance returned by empty() cannot be changed by any
        // caller.
        EMPTY_LIST.markImmutable();
    }

    public ArrayBackedList(E[] array, int size) {
        this.array = array;
        this.size = size;
    }

    public static <E> ArrayBackedList<E> empty() {
        return (ArrayBackedList<E>) EMPTY_LIST;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
    }

    private String outOfBoundsMessage(int index) {
        int size = this.size;
        return new StringBuilder(35).append("Index:").append(index).append(", Size:").append(size).toString();
    }

    @Override
    public final CopyableList withCapacity(int capacity) {
        if (capacity < size) {
            throw new IllegalArgumentException();
        }
        Object[] newArray = Arrays.copyOf(array, capacity);
        return new ArrayBackedList<>(newArray, size);
    }

    @Override
    public final void add(int index, E element) {
        checkMutable();
        // An index equal to size is allowed and appends at the end.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(outOfBoundsMessage(index));
        }
        if (size < array.length) {
            // There is spare room, so the tail is shifted right by one in place to open the slot.
            System.arraycopy(array, index, array, index + 1, size - index);
        } else {
            // Grows to size * 3 / 2 + 1, for example 4 to 7, and 0 to 1 thanks to the +1. The head
            // and the tail are copied around the gap in one pass, leaving the new slot empty.
            Object[] newArray = new Object[size * 3 / 2 + 1];
            System.arraycopy(array, 0, newArray, 0, index);
            System.arraycopy(array, index, newArray, index + 1, size - index);
            array = (E[]) newArray;
        }
        array[index] = element;
        size++;
        modCount++;
    }

    @Override
    public final E get(int index) {
        checkIndex(index);
        return array[index];
    }

    @Override
    public final E remove(int index) {
        checkMutable();
        checkIndex(index);
        E old = array[index];
        // Removing the last element needs no shift.
        if (index < size - 1) {
            System.arraycopy(array, index + 1, array, index, size - index - 1);
        }
        size--;
        modCount++;
        return old;
    }

    @Override
    public final E set(int index, E element) {
        checkMutable();
        checkIndex(index);
        E old = array[index];
        array[index] = element;
        modCount++;
        return old;
    }

    @Override
    public final int size() {
        return size;
    }

    @Override
    public final boolean add(E element) {
        checkMutable();
        if (size == array.length) {
            // Same growth rule as the indexed add, for example a full array of 6 grows to 10.
            array = Arrays.copyOf(array, size * 3 / 2 + 1);
        }
        array[size++] = element;
        modCount++;
        return true;
    }
}
