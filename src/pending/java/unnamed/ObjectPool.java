/*
 * Manages a growable array of reusable PoolSlot objects that subclasses create through
 * createInstance and newArray. acquire and release change the array, count and nextIndex under the
 * pool's monitor. After the lock is released, release resumes any continuations the freed slot
 * returns, and both methods adjust the optional live count flow. getCountFlow creates that flow
 * lazily, seeded with the current count.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.Arrays;

public abstract class ObjectPool<S extends PoolSlot<?>> {
    public S[] pool;
    /**
     * Number of slots currently allocated; it rises in acquire and falls in release.
     */
    public int count;
    /**
     * Index where the next acquire starts scanning; it resets to 0 whenever count drops to 0.
     */
    public int nextIndex;
    public CounterStateFlow countFlow;

    public static final int countOf(ObjectPool objectPool) {
        return objectPool.count;
    }

    public static final PoolSlot[] poolOf(ObjectPool objectPool) {
        return objectPool.pool;
    }

    public abstract S createInstance();

    public abstract S[] newArray(int n);

    public final S acquire() {
        PoolSlot[] slots;
        PoolSlot s;
        CounterStateFlow counterStateFlow;
        ObjectPool objectPool = this;
        synchronized (objectPool) {
            int n;
            slots = objectPool.pool;
            // The array starts at 2 slots and doubles when count reaches its length, for example 2
            // to 4, leaving the new entries null until the scan fills them.
            if (slots == null) {
                slots = objectPool.newArray(2);
                objectPool.pool = slots;
            } else if (objectPool.count >= slots.length) {
                Object[] objectArray = Arrays.copyOf(slots, slots.length * 2);
                Intrinsics.checkNotNullExpressionValue(objectArray, "copyOf(this, newSize)");
                objectPool.pool = (PoolSlot[]) objectArray;
                slots = (PoolSlot[]) objectArray;
            }
            // Scan from nextIndex, wrapping around, until a slot can be taken
            n = objectPool.nextIndex;
            do {
                s = slots[n];
                if (s == null) {
                    // Slots are created lazily the first time the scan reaches a null entry.
                    s = objectPool.createInstance();
                    slots[n] = s;
                }
                n++;
                if (n >= slots.length) {
                    n = 0;
                }
            } while (!s.tryAllocate(objectPool));
            // The scan resumes after the last slot taken, which spreads allocations around the
            // array.
            objectPool.nextIndex = n;
            objectPool.count = objectPool.count + 1;
            counterStateFlow = objectPool.countFlow;
        }
        if (counterStateFlow != null) {
            // The flow is updated outside the lock using the reference captured inside it.
            counterStateFlow.addAndGet(1);
        }
        return (S) s;
    }

    public final void release(S s) {
        Continuation[] continuationArray;
        int n;
        CounterStateFlow counterStateFlow;
        ObjectPool objectPool = this;
        synchronized (objectPool) {
            objectPool.count = n = objectPool.count - 1;
            counterStateFlow = objectPool.countFlow;
            if (n == 0) {
                objectPool.nextIndex = 0;
            }
            // free is called under the lock; the continuations it returns are resumed only after
            // the lock is released.
            continuationArray = s.free(objectPool);
        }
        n = 0;
        int n2 = continuationArray.length;
        while (n < n2) {
            Continuation continuation = continuationArray[n];
            if (continuation != null) {
                Result.Companion companion = Result.Companion;
                // Each non-null continuation is resumed with Unit, and null entries are skipped.
                continuation.resumeWith(Result.b(Unit.INSTANCE));
            }
            ++n;
        }
        if (counterStateFlow != null) {
            counterStateFlow.addAndGet(-1);
        }
    }

    public final int getAllocatedCount() {
        return this.count;
    }

    public final SharingScope<Integer> getCountFlow() {
        ObjectPool objectPool = this;
        synchronized (objectPool) {
            CounterStateFlow counterStateFlow = objectPool.countFlow;
            if (counterStateFlow == null) {
                // Created lazily with the count at that moment, so it starts in step with the
                // pool; later changes arrive through addAndGet.
                counterStateFlow = new CounterStateFlow(objectPool.count);
                objectPool.countFlow = counterStateFlow;
            }
            return counterStateFlow;
        }
    }

    public final S[] getPool() {
        return this.pool;
    }
}
