/*
 * A named unit of work that a WorkQueue holds. A subclass supplies execute, which returns a long.
 * The name and daemon flag are fixed at construction. nextExecuteNanoTime can be changed at any
 * time, while queue is bound once through initQueue. toString gives the name, so the task prints
 * as its name.
 */
package unnamed;

/**
 * Starts with nextExecuteNanoTime of -1, and its queue is set once through initQueue.
 */
public abstract class WorkQueueTask
{
    public final boolean daemon;
    public final String name;
    public long nextExecuteNanoTime;
    public WorkQueue queue;
    
    public WorkQueueTask(final String name, final boolean daemon) {
        // A null name fails here, before any field is assigned.
        NullChecks.checkParameterNotNull(name, "name");
        this.name = name;
        this.daemon = daemon;
        // Stays -1 until setNextExecuteNanoTime, or a direct write to the public field, changes
        // it.
        this.nextExecuteNanoTime = -1L;
    }
    
    // Default-argument form: when bit 2 of the mask is set, daemon defaults to true.
    public WorkQueueTask(final String name, final boolean daemon, final int defaultsMask, final ConstructorMarker marker) {
        // Only bit 2 is tested. A mask of 2 with daemon false still builds a daemon task, a mask
        // of 0 keeps the value passed, and the other bits are ignored.
        this(name, (defaultsMask & 2) != 0 ? true : daemon);
    }
    
    public final boolean getDaemon() {
        return this.daemon;
    }
    
    public final String getName() {
        return this.name;
    }
    
    public final long getNextExecuteNanoTime() {
        return this.nextExecuteNanoTime;
    }
    
    public final WorkQueue getQueue() {
        return this.queue;
    }
    
    /**
     * A task belongs to at most one queue. Passing the same queue again does nothing, while a
     * different queue throws IllegalStateException.
     */
    public final void initQueue(final WorkQueue queue) {
        NullChecks.checkParameterNotNull(queue, "queue");
        final WorkQueue current = this.queue;
        // This is checked before the null case, so binding the same queue again returns without
        // change instead of throwing.
        if (current == queue) {
            return;
        }
        if (current == null) {
            this.queue = queue;
            return;
        }
        throw new IllegalStateException("task is in multiple queues".toString());
    }
    
    public final void setNextExecuteNanoTime(final long nextExecuteNanoTime) {
        this.nextExecuteNanoTime = nextExecuteNanoTime;
    }
    
    @Override
    public String toString() {
        return this.name;
    }
    
    public abstract long execute();
}
