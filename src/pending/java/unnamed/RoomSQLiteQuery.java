/*
 * Reusable SQL query with positional bindings, pooled by capacity in a shared sorted map. acquire
 * takes the smallest pooled query whose capacity is at least the argument count, or builds a new
 * one, and release puts it back in the pool. Between those calls, the bind methods record each
 * argument's type and value, and bindTo replays them onto another program.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

public class RoomSQLiteQuery implements SupportSQLiteQuery, SupportSQLiteProgram {
    public static final TreeMap<Integer, RoomSQLiteQuery> sQueryPool = new TreeMap<>();
    public volatile String mQuery;
    public final long[] mLongBindings;
    public final double[] mDoubleBindings;
    public final String[] mStringBindings;
    public final byte[][] mBlobBindings;
    /**
     * Type tag per index: 1 null, 2 long, 3 double, 4 string, 5 blob. init does not clear the
     * tags, so after reuse an index left unbound keeps its earlier type and value.
     */
    public final int[] mBindingTypes;
    public final int mCapacity;
    public int mArgCount;

    public RoomSQLiteQuery(int capacity) {
        this.mCapacity = capacity;
        // Arrays get one extra slot because binding indexes start at 1; slot 0 is never used.
        int size = capacity + 1;
        this.mBindingTypes = new int[size];
        this.mLongBindings = new long[size];
        this.mDoubleBindings = new double[size];
        this.mStringBindings = new String[size];
        this.mBlobBindings = new byte[size][];
    }

    public static RoomSQLiteQuery acquire(String query, int argCount) {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = sQueryPool;
        synchronized (treeMap) {
            // Picks the smallest pooled capacity that is at least argCount; e.g. with 2 and 8
            // pooled, a request for 3 takes the 8 one. The entry is removed under the lock, so no
            // two callers share it.
            Map.Entry<Integer, RoomSQLiteQuery> ceilingEntry = treeMap.ceilingEntry(Integer.valueOf(argCount));
            if (ceilingEntry != null) {
                treeMap.remove(ceilingEntry.getKey());
                RoomSQLiteQuery value = ceilingEntry.getValue();
                value.init(query, argCount);
                return value;
            }
        }
        // Built outside the lock when nothing large enough is pooled; its capacity equals argCount
        // exactly.
        RoomSQLiteQuery roomSQLiteQuery = new RoomSQLiteQuery(argCount);
        roomSQLiteQuery.init(query, argCount);
        return roomSQLiteQuery;
    }

    // Once the pool holds more than 15 queries, drops the largest ones until 10 are left.
    public static void prunePoolLocked() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = sQueryPool;
        if (treeMap.size() > 15) {
            // E.g. with 16 entries pooled, 6 are removed, highest capacities first, leaving 10.
            int toRemove = treeMap.size() - 10;
            Iterator<Integer> iterator = treeMap.descendingKeySet().iterator();
            while (true) {
                // toRemove is tested before it is lowered, so the body runs exactly toRemove
                // times.
                int remaining = toRemove - 1;
                if (toRemove > 0) {
                    iterator.next();
                    iterator.remove();
                    toRemove = remaining;
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        this.mBindingTypes[index] = 5;
        this.mBlobBindings[index] = value;
    }

    @Override
    public String getSql() {
        return this.mQuery;
    }

    @Override
    public void bindTo(SupportSQLiteProgram program) {
        // Only indexes 1 to mArgCount are replayed, so slots beyond the current count are ignored.
        for (int index = 1; index <= this.mArgCount; index++) {
            int type = this.mBindingTypes[index];
            if (type != 1) {
                if (type == 2) {
                    program.bindLong(index, this.mLongBindings[index]);
                } else if (type == 3) {
                    program.bindDouble(index, this.mDoubleBindings[index]);
                } else if (type == 4) {
                    program.bindString(index, this.mStringBindings[index]);
                } else if (type == 5) {
                    program.bindBlob(index, this.mBlobBindings[index]);
                }
            } else {
                program.bindNull(index);
            }
        }
    }

    @Override
    public void close() {
    }

    public void init(String query, int argCount) {
        this.mQuery = query;
        this.mArgCount = argCount;
    }

    @Override
    public void bindNull(int index) {
        this.mBindingTypes[index] = 1;
    }

    public void release() {
        TreeMap<Integer, RoomSQLiteQuery> treeMap = sQueryPool;
        synchronized (treeMap) {
            // Keyed by capacity, so releasing a second query of the same capacity replaces the
            // first one in the pool.
            treeMap.put(Integer.valueOf(this.mCapacity), this);
            prunePoolLocked();
        }
    }

    @Override
    public void bindString(int index, String value) {
        this.mBindingTypes[index] = 4;
        this.mStringBindings[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        this.mBindingTypes[index] = 3;
        this.mDoubleBindings[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        this.mBindingTypes[index] = 2;
        this.mLongBindings[index] = value;
    }
}
