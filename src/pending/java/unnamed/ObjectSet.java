/*
 * A hash set of objects using open addressing with linear probing over a power-of-two table. Slot
 * indexes come from a multiplicative hash spread by an xor-shift and masked to the table size. Add
 * doubles the table once size reaches threshold. Remove shifts later chain entries back into the
 * gap so that probing never stops early at a hole.
 */
package unnamed;

public final class ObjectSet {
    public final float loadFactor;
    public int mask;
    public int threshold;
    public Object[] table;

    public ObjectSet() {
        this(16, 0.75f);
    }


    /**
     * Returns false when an equal element is already on the probe chain, and a null argument
     * throws NullPointerException at hashCode. Otherwise the object is stored in the first empty
     * slot reached.
     */
    public boolean add(Object object){
        Object[] table = this.table;
        int mask = this.mask;
        int hashCode = object.hashCode();
        int index = hashCode * -1640531527 ^ ((hashCode * -1640531527) >>> 16);
        index = mask & index;
        Object existing = table[index];
        if (existing != null) {
            if (existing.equals(object)) return false;
            while (true) {
                index = (index + 1) & mask;
                existing = table[index];
                if (existing == null) break;
                if (existing.equals(object)) return false;
            }
        }

        table[index] = object;
        // With the defaults of 16 slots and load factor 0.75, the threshold is 12. The twelfth add
        // therefore doubles the table to 32 slots and raises the threshold to 24.
        if (++this.size >= this.threshold) this.resize();
        return true;
    }

    public void resize() {
        int oldEndIndex = table.length;
        int newSize = oldEndIndex << 1;
        int newMask = newSize - 1;
        Object[] oldTable = table;
        Object[] newTable = new Object[newSize];
        int i = size;

        // Scans old slots from the end, skipping empty ones, and stops after size elements. This
        // relies on size matching the number of occupied slots.
        while (i-- > 0) {
            Object element;
            while ((element = oldTable[--oldEndIndex]) == null) ;

            int hashCode = element.hashCode();
            int index = (hashCode * -1640531527 ^ ((hashCode * -1640531527) >>> 16)) & newMask;
            if (newTable[index] != null) {
                do {
                    index = (index + 1) & newMask;
                } while (newTable[index] != null);
            }

            newTable[index] = oldTable[oldEndIndex];
        }

        mask = newMask;
        threshold = (int) ((float) newSize * loadFactor);
        table = newTable;
    }

    public boolean remove(Object o) {
        Object[] tab = table;
        int len = mask;
        int i = hash(o.hashCode()) & len;
        Object item = tab[i];
        if (null == item) return false;
        if (item.equals(o)) {
            return backShiftDelete(i, tab, len);
        }
        while (true) {
            i = (i + 1) & len;
            item = tab[i];
            if (null == item) {
                return false;
            }
            if (item.equals(o)) {
                return backShiftDelete(i, tab, len);
            }
        }
    }


    // Removes the entry at pos and shifts following entries of the probe chain back into the gap.
    public boolean backShiftDelete(int pos, Object[] tab, int len) {
        size--;
        int slot = pos;
        while (true) {
            slot = (slot + 1) & len;
            Object item = tab[slot];
            if (null == item) {
                tab[pos] = null;
                return true;
            }

            int k = hash(item.hashCode()) & len;
            // Moves the entry back only when its home slot k lies outside the cyclic range (pos,
            // slot]. For example, with mask 15, pos 14 and slot 1, an entry with k 5 moves into
            // 14, while one with k 0 stays put.
            if (pos <= slot ? pos >= k || k > slot : pos >= k && k > slot) {
                tab[pos] = item;
                pos = slot;
            }
        }
    }

    public static int hash(int x) {
        int h = x * -1640531527;
        return h ^ h >>> 16;
    }

    public ObjectSet(int initialCapacity, float loadFactor) {
        this.loadFactor = loadFactor;
        // Every method masks indexes with tableSize minus one, which only covers the table when
        // its length is a power of two.
        int tableSize = Pow2Util.nextPowerOfTwo(initialCapacity);
        mask = tableSize - 1;
        threshold = (int) ((float) tableSize * loadFactor);
        table = new Object[tableSize];
    }

    public int size;

    public Object[] getTable(){
        return table;
    }
}
