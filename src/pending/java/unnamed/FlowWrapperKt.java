/*
 * Wraps an optional parent handle in a new WorkHandleImpl.
 */
package unnamed;

public final class FlowWrapperKt {
    public static final CompletableWorkHandle wrapFlow(WorkHandle parent) {
        return new WorkHandleImpl(parent);
    }

    public static CompletableWorkHandle wrapFlow$default(WorkHandle parent, int mask, Object marker) {
        // When bit 0 of mask is set, the parent counts as not given and null is used; marker is
        // ignored.
        if ((mask & 1) != 0) {
            parent = null;
        }
        return wrapFlow(parent);
    }
}
