/*
 * Supplies the NONE and PENDING marker symbols, creates mutable value flows, and decides when a
 * buffering request can reuse a value flow unchanged.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * Marker symbols and helpers for creating and fusing value flows.
 */
public final class SharedStateHolder {

    public static final MarkerSymbol NONE = new MarkerSymbol("NONE");

    public static final MarkerSymbol PENDING = new MarkerSymbol("PENDING");

    /**
     * A null start value is stored as NullValueHolder.NULL.
     */
    public static final <T> MutableValueFlow<T> stateOf(T t) {
        if (t == null) {
            t = (T) NullValueHolder.NULL;
        }
        return new ValueFlowImpl(t);
    }

    public static final MarkerSymbol getNone() {
        return NONE;
    }

    public static final MarkerSymbol getPending() {
        return PENDING;
    }

    public static final <T> FlowSource<T> buffered(ValueFlow<? extends T> flow, ExecutionContext context, int i, BufferOverflow bufferOverflow) {
        // Returns the flow itself when the size is 0, 1 or -2 and the overflow is DROP_OLDEST.
        // Size 1 with DROP_OLDEST reuses the flow, while size 2, or any other overflow, goes to
        // FlowFusion.fuse.
        return (((i >= 0 && i < 2) || i == -2) && bufferOverflow == BufferOverflow.DROP_OLDEST) ? (FlowSource<T>) flow : FlowFusion.fuse(flow, context, i, bufferOverflow);
    }
}
