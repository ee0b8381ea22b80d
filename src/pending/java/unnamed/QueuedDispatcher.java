/*
 * Dispatcher that never runs blocks itself: dispatch hands each block with its context to a
 * pausable queue, and isDispatchNeeded tells callers whether they must go through that queue
 * instead of running inline.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class QueuedDispatcher extends BaseDispatcher {

    public final PausableQueue dispatchQueue;

    public QueuedDispatcher() {
        this.dispatchQueue = new PausableQueue();
    }

    @Override
    public void dispatch(Dispatcher2 context, Runnable block) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(block, "block");
        this.dispatchQueue.enqueue(context, block);
    }

    // Needed when the immediate main dispatcher needs it or when the queue cannot run now.
    @Override
    public boolean isDispatchNeeded(Dispatcher2 context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Checked first, so the queue's state matters only when the immediate main dispatcher
        // would run the block inline.
        if (MainDispatchers.getMain().getImmediate().isDispatchNeeded(context)) {
            return true;
        }
        return !this.dispatchQueue.canRun();
    }
}
