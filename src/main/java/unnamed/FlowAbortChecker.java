/*
 * Lets an abort exception pass silently only for the processor that owns it, and rethrows it for
 * any other.
 */
package unnamed;

import kotlinx.coroutines.flow.internal.AbortFlowException;

public final class FlowAbortChecker {
    public static final void rethrowIfForeign(AbortFlowException abortFlowException, SuspendProcessor<?> suspendProcessor) {
        if (abortFlowException.owner != suspendProcessor) {
            throw abortFlowException;
        }
    }
}
