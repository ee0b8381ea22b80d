/*
 * Integer counter kept as the last value replayed by a shared flow: the constructor emits the
 * start value, and addAndGet emits the current value plus delta. addAndGet reads and emits under
 * one lock, so concurrent calls cannot both build on the same old value; e.g. start 5 then
 * addAndGet(3) emits 8. It returns whether the emit succeeded, not the new value.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public final class CounterStateFlow extends BufferedSharedFlow<Integer> implements ValueHolder<Integer> {
    public CounterStateFlow(int i) {
        super(1, Integer.MAX_VALUE, BufferOverflow.DROP_OLDEST);
        tryEmit(Integer.valueOf(i));
    }

    @Override
    public Integer getValue() {
        int intValue;
        synchronized (this) {
            intValue = ((Number) getLastReplayed()).intValue();
        }
        return intValue;
    }

    public final boolean addAndGet(int delta) {
        boolean emitted;
        synchronized (this) {
            emitted = tryEmit(Integer.valueOf(((Number) getLastReplayed()).intValue() + delta));
        }
        return emitted;
    }
}
