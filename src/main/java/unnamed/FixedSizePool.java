/*
 * Fixed-capacity stack pool. release pushes an element onto the array, acquire pops the most
 * recently released one, and fill bulk-pushes from an array. Occupied slots are always elements[0]
 * to elements[size-1]. Every slot at or above size is null or was never written, because acquire
 * clears the slot it frees.
 */
package unnamed;

/**
 * 슬롯 기반 객체 풀
 */
public class FixedSizePool<T> implements Pool<T> {

    /**
     * Capacity is fixed at construction; the array never grows.
     */
    public final Object[] elements;
    /**
     * Count of occupied slots, kept between 0 and elements.length; the next push goes to
     * elements[size].
     */
    public int size;

    /**
     * For example, new FixedSizePool(2) accepts two releases, and a third returns false; a size of
     * 0 or less is rejected at once.
     */
    public FixedSizePool(final int maxSize) {
        if(maxSize <= 0){
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        this.elements = new Object[maxSize];
    }

    /**
     * Pushes onto a stack; once all maxSize slots are full the element is not kept and false is
     * returned.
     */
    @Override
    public boolean release(T element) {
        // Duplicates are not detected; releasing the same object twice stores it in two slots, so
        // acquire can return it twice.
        if (size < elements.length) {
            elements[size] = element;
            size++;
            return true;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T acquire() {
        // An empty pool returns null instead of creating a T, so callers must handle null.
        if (size > 0) {
            size--;
            T element = (T) elements[size];
            // Clears the slot so the pool keeps no reference to a handed-out object.
            elements[size] = null;
            return element;
        } else {
            return null;
        }
    }

    @Override
    public void fill(T[] sources, int length) {
        // Clamps length to the array bounds; a negative length makes the loop run zero times.
        if(length > sources.length){
            length = sources.length;
        }
        // Sources beyond the free capacity are silently skipped.
        for(int i = 0; i < length; i++){
            final T source = sources[i];
            if(size < elements.length){
                elements[size] = source;
                size++;
            }
        }
    }
}
