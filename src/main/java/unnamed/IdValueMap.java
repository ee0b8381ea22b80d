/*
 * Integer-keyed map stored as two parallel arrays, with keys kept sorted ascending in slots 0 to
 * size-1 so that lookups use binary search. Removal only marks a value slot with the DELETED
 * sentinel and sets needsGarbageCollection, and gc later packs the live entries to the front.
 * Methods that expose positions or counts (size, keyAt, valueAt, indexOfKey, indexOfValue) run gc
 * first so their indices are dense. get searches the uncompacted arrays and skips marked slots
 * instead. put appends in place when the key is above the last one; otherwise insert runs, which
 * shifts entries or reuses a marked slot.
 */
package unnamed;

import java.util.Arrays;

public class IdValueMap<E> implements Cloneable {
    /**
     * Marker placed in a values slot to show that the entry is removed; its key stays in keys, so
     * the sort order that binary search relies on is kept.
     */
    public static final Object DELETED = new Object();
    /**
     * Set once any slot holds DELETED; gc and clear reset it.
     */
    public boolean needsGarbageCollection = false;
    public int[] keys;
    /**
     * Counts used slots, including those marked DELETED until gc runs.
     */
    public int size;
    public Object[] values;

    public IdValueMap() {
        this(10);
    }

    public IdValueMap(int initialCapacity) {
        // Capacity 0 allocates empty arrays; the first append grows them.
        if (initialCapacity == 0) {
            this.keys = new int[0];
            this.values = new Object[0];
        } else {
            // Rounds the request up, e.g. 10 becomes 13 (see idealIntArraySize), so the default
            // constructor holds 13 entries before it has to grow.
            initialCapacity = idealIntArraySize(initialCapacity);
            this.keys = new int[initialCapacity];
            this.values = new Object[initialCapacity];
        }
    }

    public void clear() {
        int n = this.size;
        Object[] values = this.values;

        // Values are nulled so the map no longer holds references to them; keys are left in place
        // because size 0 hides them.
        for (int i = 0; i < n; ++i) {
            values[i] = null;
        }

        this.size = 0;
        this.needsGarbageCollection = false;
    }

    @Override
    public IdValueMap<E> clone() {
        try {
            @SuppressWarnings("unchecked")
            IdValueMap<E> copy = (IdValueMap<E>) super.clone();
            // The arrays are cloned so the copy can be changed on its own, but the stored values
            // themselves are shared with the original.
            copy.keys = this.keys.clone();
            copy.values = this.values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public boolean containsValue(E value) {
        boolean contains;
        if (this.indexOfValue(value) >= 0) {
            contains = true;
        } else {
            contains = false;
        }

        return contains;
    }

    /**
     * Takes an array position, not a key; marking the same slot twice does nothing.
     */
    public void delete(int index) {
        Object[] values = this.values;
        if (values[index] != DELETED) {
            values[index] = DELETED;
            this.needsGarbageCollection = true;
        }
    }

    public E get(int key) {
        return this.get(key, null);
    }

    public E get(int key, E valueIfKeyNotFound) {
        // Searches without compacting, so a deleted key is still found here and is then treated as
        // missing by the DELETED check.
        int index = Arrays.binarySearch(this.keys, 0, this.size, key);
        if (index >= 0) {
            Object[] values = this.values;
            if (values[index] != DELETED) {
                return (E) values[index];
            }
        }

        return valueIfKeyNotFound;
    }

    public int indexOfKey(int key) {
        if (this.needsGarbageCollection) {
            this.gc();
        }

        return Arrays.binarySearch(this.keys, 0, this.size, key);
    }

    public int indexOfValue(E value) {
        if (this.needsGarbageCollection) {
            this.gc();
        }

        for (int i = 0; i < this.size; ++i) {
            // Compares by identity, so an equal but distinct object is not found.
            if (this.values[i] == value) {
                return i;
            }
        }

        return -1;
    }

    public boolean isEmpty() {
        return this.size() == 0;
    }

    public int keyAt(int index) {
        if (this.needsGarbageCollection) {
            this.gc();
        }

        return this.keys[index];
    }

    public void put(int key, E value) {
        int currentSize = this.size;
        // A key not above the current last key may already exist or may belong in the middle, so
        // insert handles it; a larger key can be appended and the order still holds.
        if (currentSize != 0 && key <= this.keys[currentSize - 1]) {
            this.insert(key, value);
        } else {
            // Compacting only when the arrays are full may free room and avoid growing them.
            if (this.needsGarbageCollection && currentSize >= this.keys.length) {
                this.gc();
            }

            currentSize = this.size;
            if (currentSize >= this.keys.length) {
                // Growth example: at size 13, idealIntArraySize(14) gives a capacity of 29.
                int newCapacity = idealIntArraySize(currentSize + 1);
                int[] newKeys = new int[newCapacity];
                Object[] newValues = new Object[newCapacity];
                int[] keys = this.keys;
                System.arraycopy(keys, 0, newKeys, 0, keys.length);
                Object[] values = this.values;
                System.arraycopy(values, 0, newValues, 0, values.length);
                this.keys = newKeys;
                this.values = newValues;
            }

            this.keys[currentSize] = key;
            this.values[currentSize] = value;
            this.size = currentSize + 1;
        }

    }

    public E replace(int key, E value) {
        // indexOfKey compacts first, so a deleted key is not found and null is returned; a stored
        // null value also returns null.
        int index = this.indexOfKey(key);
        if (index >= 0) {
            Object[] values = this.values;
            Object oldValue = values[index];
            values[index] = value;
            return (E) oldValue;
        } else {
            return null;
        }
    }

    public int size() {
        if (this.needsGarbageCollection) {
            this.gc();
        }

        return this.size;
    }

    @Override
    public String toString() {
        if (this.size() <= 0) {
            return "{}";
        } else {
            // 28 characters per entry is only an initial capacity estimate.
            StringBuilder builder = new StringBuilder(this.size * 28);
            builder.append('{');

            for (int i = 0; i < this.size; ++i) {
                if (i > 0) {
                    builder.append(", ");
                }

                builder.append(this.keyAt(i));
                builder.append('=');
                Object value = this.valueAt(i);
                // Prints a placeholder when the map contains itself, which avoids endless
                // recursion in toString.
                if (value != this) {
                    builder.append(value);
                } else {
                    builder.append("(this Map)");
                }
            }

            builder.append('}');
            return builder.toString();
        }
    }

    public E valueAt(int index) {
        if (this.needsGarbageCollection) {
            this.gc();
        }

        return (E) this.values[index];
    }

    // Compacts the arrays by dropping entries marked as deleted.
    public final void gc() {
        int n = this.size;
        int[] keys = this.keys;
        Object[] values = this.values;
        int kept = 0;

        // kept is the next free slot: each live entry moves down to it and the slot it left is
        // nulled, so the relative key order stays the same.
        for (int i = 0; i < n; ++i) {
            Object value = values[i];
            if (value != DELETED) {
                if (i != kept) {
                    keys[kept] = keys[i];
                    values[kept] = value;
                    values[i] = null;
                }

                ++kept;
            }
        }

        this.needsGarbageCollection = false;
        this.size = kept;
    }

    public void insert(int key, E value) {
        int index = Arrays.binarySearch(this.keys, 0, this.size, key);
        // An existing key is overwritten, which also brings back a slot that was marked DELETED.
        if (index >= 0) {
            this.values[index] = value;
        } else {
            int insertionPoint = ~index;
            int currentSize = this.size;
            if (insertionPoint < currentSize) {
                Object[] values = this.values;
                // The slot at the insertion point holds the next larger key, so when it is marked
                // deleted the new smaller key can take it without any shifting and the order still
                // holds.
                if (values[insertionPoint] == DELETED) {
                    this.keys[insertionPoint] = key;
                    values[insertionPoint] = value;
                    return;
                }
            }

            if (this.needsGarbageCollection && currentSize >= this.keys.length) {
                this.gc();
                // Compaction moves entries, so the insertion point has to be searched again.
                insertionPoint = ~Arrays.binarySearch(this.keys, 0, this.size, key);
            }

            currentSize = this.size;
            if (currentSize >= this.keys.length) {
                int newCapacity = idealIntArraySize(currentSize + 1);
                int[] newKeys = new int[newCapacity];
                Object[] newValues = new Object[newCapacity];
                int[] keys = this.keys;
                System.arraycopy(keys, 0, newKeys, 0, keys.length);
                Object[] values = this.values;
                System.arraycopy(values, 0, newValues, 0, values.length);
                this.keys = newKeys;
                this.values = newValues;
            }

            // Entries from the insertion point to the end move up one slot to open a gap.
            if (currentSize - insertionPoint != 0) {
                int[] keys = this.keys;
                System.arraycopy(keys, insertionPoint, keys, insertionPoint + 1, currentSize - insertionPoint);
                Object[] values = this.values;
                System.arraycopy(values, insertionPoint, values, insertionPoint + 1, this.size - insertionPoint);
            }

            this.keys[insertionPoint] = key;
            this.values[insertionPoint] = value;
            ++this.size;
        }

    }

    /**
     * The array size to allocate for at least need ints, as androidx's sparse arrays round it.
     */
    public static int idealIntArraySize(int need) {
        // Counts 4 bytes per entry and finds the smallest power of two whose size minus 12 bytes
        // fits them; e.g. need 10 is 40 bytes, the first block that fits is 64, giving (64-12)/4 =
        // 13.
        int needBytes = need * 4;
        for (int i = 4; i < 32; i++) {
            if (needBytes <= (1 << i) - 12) {
                return ((1 << i) - 12) / 4;
            }
        }
        return need;
    }
}
