/*
 * Collects finished spans of one trace and writes them out once every registered span has been
 * released. registerReference counts a span as pending and tracks it with a weak reference on
 * referenceQueue. offerTrace adds a finished span to the list, and clearReference and releaseOne
 * lower the count: the buffer is flushed when the count reaches zero, and a partial batch is
 * written when the list grows past the writer's threshold. A shared TraceCleaner sweeps every
 * registered buffer; the first collected reference it finds marks the trace expired and closes the
 * buffer. flushAndClose writes the whole buffer at most once.
 */
package unnamed;

import java.io.Closeable;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class PendingTraceBuffer extends LinkedList<TimedSpan> {

    /**
     * Holds a single process-wide cleaner. Each buffer registers with whichever cleaner is current
     * when the buffer is constructed, so a buffer created while this is null is never swept.
     */
    public static final AtomicReference<TraceCleaner> activeCleaner = new AtomicReference<>();

    /**
     * Clearing the slot first stops new buffers from joining; the old cleaner's close then runs
     * one last sweep of its buffers.
     */
    public static void close() {
        TraceCleaner currentCleaner = activeCleaner.getAndSet(null);
        if (currentCleaner != null) {
            currentCleaner.close();
        }
    }

    public static void restartCleaner() {
        // Installs the new cleaner before sweeping the old one. Buffers already on the old cleaner
        // are not moved to the new one.
        TraceCleaner currentCleaner = activeCleaner.getAndSet(new TraceCleaner());
        if (currentCleaner != null) {
            currentCleaner.close();
        }
    }

    public final TraceWriter writer;
    public final ReferenceQueue referenceQueue = new ReferenceQueue<>();
    /**
     * Keeps each WeakReference object itself reachable, so it can still be enqueued when its span
     * is collected.
     */
    public final Set<WeakReference<?>> weakReferences = Collections.newSetFromMap(new ConcurrentHashMap<WeakReference<?>, Boolean>());

    /**
     * Counts spans that are registered but not yet cleared or collected; when it drops to zero,
     * flushAndClose runs.
     */
    public final AtomicInteger pendingCount = new AtomicInteger(0);
    /**
     * Tracks the list size separately so that size() can be read without locking the list.
     */
    public final AtomicInteger sizeCounter = new AtomicInteger(0);
    /**
     * Weak reference to the first span registered. It is treated as the root and kept out of
     * partial writes.
     */
    public final AtomicReference<WeakReference<TimedSpan>> head = new AtomicReference<>();
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public final BigInteger traceIdentifier;
    public final long startNanoTime;
    public final long currentOffset;

    public PendingTraceBuffer(TraceWriter writer, BigInteger traceIdentifier) {
        this.writer = writer;
        this.traceIdentifier = traceIdentifier;
        // The wall-clock reading is paired with the monotonic start so that getCurrentTimestamp
        // can advance without relying on wall-clock changes.
        this.currentOffset = Clock2.currentTimeNanos();
        this.startNanoTime = Clock2.nanoTime();
        registerWithCleaner();
    }

    @Override
    public void addFirst(TimedSpan span) {
        super.addFirst(span);
        sizeCounter.incrementAndGet();
    }

    public final void registerWithCleaner() {
        TraceCleaner currentCleaner = activeCleaner.get();
        if (currentCleaner != null) {
            currentCleaner.buffers.add(this);
        }
    }

    public void offerTrace(TimedSpan span) {
        // A zero duration returns early, so the span stays pending and its count is not released.
        if (span.getDurationNs() == 0) {
            return;
        }
        // Spans from other traces are ignored. Once the buffer is closed, a span is not added, but
        // its reference is still released so the pending count stays correct.
        if (traceIdentifier != null && span.build() != null && traceIdentifier.equals(span.getTraceId())) {
            if (!closed.get()) {
                addFirst(span);
            }
            clearReference(span, true);
        }
    }

    /**
     * Drains the collected references. Only the first one closes the buffer and reports expiry,
     * but every polled reference releases one pending count. Returns true if anything was drained.
     */
    public synchronized boolean removeExpiredReferences() {
        Reference ref;
        int cleared = 0;
        while ((ref = referenceQueue.poll()) != null) {
            weakReferences.remove(ref);
            if (closed.compareAndSet(false, true)) {
                unregisterWithCleaner();
                writer.onTraceExpired();
            }
            ++cleared;
            releaseOne();
        }
        return cleared > 0;
    }

    public void removeTrace(TimedSpan span) {
        clearReference(span, false);
    }

    public final void releaseOne() {
        // A count of zero flushes everything. Otherwise, with a threshold of 3 and four spans
        // buffered, the three non-root spans are written and removed, leaving only the root.
        if (pendingCount.decrementAndGet() == 0) {
            flushAndClose();
        } else if (writer.getFlushThreshold() > 0 && size() > writer.getFlushThreshold()) {
            synchronized (this) {
                // Checks again under the lock, because another thread may have drained the list
                // after the unsynchronized test.
                if (size() > writer.getFlushThreshold()) {
                    TimedSpan rootSpan = getHead();
                    List<TimedSpan> trace = new ArrayList<>(size());
                    Iterator<TimedSpan> elementIter = iterator();
                    while (elementIter.hasNext()) {
                        TimedSpan next = elementIter.next();
                        // Compares by identity, so only the exact root object is kept back.
                        if (next != rootSpan) {
                            trace.add(next);
                            sizeCounter.decrementAndGet();
                            elementIter.remove();
                        }
                    }
                    writer.write(trace);
                }
            }
        }
    }

    public final void clearReference(TimedSpan span, boolean offered) {
        if (traceIdentifier == null || span.build() == null || !traceIdentifier.equals(span.build().getTraceId())) {
            return;
        }
        synchronized (span) {
            // A non-null weakSelf means the span is still counted. Nulling it under the span's
            // lock means the release happens once, even if the span is offered and removed
            // concurrently.
            if (span.weakSelf != null) {
                weakReferences.remove(span.weakSelf);
                span.weakSelf.clear();
                span.weakSelf = null;
                if (offered) {
                    releaseOne();
                } else {
                    // Removal only lowers the count; it does not flush or check the threshold.
                    pendingCount.decrementAndGet();
                }
            }
        }
    }

    public long getCurrentTimestamp() {
        // Adds elapsed monotonic time to the starting wall-clock value, clamping a negative
        // difference to zero; an offset of 1000, a start of 50 and a current time of 80 give 1030.
        return currentOffset + Math.max(0, Clock2.nanoTime() - startNanoTime);
    }

    public TimedSpan getHead() {
        WeakReference<TimedSpan> ref = head.get();
        return ref == null ? null : ref.get();
    }

    public void registerReference(TimedSpan span) {
        if (traceIdentifier == null || span.build() == null || !traceIdentifier.equals(span.build().getTraceId())) {
            return;
        }
        // Only the first registered span becomes head; later calls leave it unchanged.
        head.compareAndSet(null, new WeakReference<TimedSpan>(span));
        synchronized (span) {
            if (span.weakSelf == null) {
                // Registering the reference on referenceQueue lets the cleaner see when the span
                // is garbage collected before it was cleared.
                span.weakSelf = new WeakReference<TimedSpan>(span, referenceQueue);
                weakReferences.add(span.weakSelf);
                pendingCount.incrementAndGet();
            }
        }
    }

    @Override
    public int size() {
        return sizeCounter.get();
    }

    public final void unregisterWithCleaner() {
        TraceCleaner currentCleaner = activeCleaner.get();
        if (currentCleaner != null) {
            currentCleaner.buffers.remove(this);
        }
    }

    public final synchronized void flushAndClose() {
        // compareAndSet makes this run once, and an empty buffer is closed without a write.
        if (closed.compareAndSet(false, true)) {
            unregisterWithCleaner();
            if (!isEmpty()) {
                writer.write(this);
            }
        }
    }

    public static class TraceCleaner implements Runnable, Closeable {
        public final Set<PendingTraceBuffer> buffers = Collections.newSetFromMap(new ConcurrentHashMap<PendingTraceBuffer, Boolean>());

        public TraceCleaner() {
            // Registers this cleaner with Registry, passing CleanerRunner as the consumer that
            // invokes run.
            Registry.INSTANCE.register(CleanerRunner.instance, this, 0, 1, TimeUnit.SECONDS, "Pending trace cleaner");
        }

        @Override
        public void close() {
            // Closing only performs one more sweep.
            run();
        }

        @Override
        public void run() {
            // The set is backed by a ConcurrentHashMap, so buffers can remove themselves through
            // unregisterWithCleaner while this loop runs.
            for (PendingTraceBuffer buffer : buffers) {
                buffer.removeExpiredReferences();
            }
        }
    }

    public static class CleanerRunner implements Registry.Consumer<TraceCleaner> {
        public static final CleanerRunner instance = new CleanerRunner();

        @Override
        public void accept(TraceCleaner task) {
            task.run();
        }
    }
}
