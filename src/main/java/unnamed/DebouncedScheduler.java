/*
 * Coalesces bursts of values so that at most one delayed job is pending at a time. Each onEvent
 * stores the newest value, and when the job fires it receives whatever value is latest at that
 * moment. The caller's thread and the executor share this state through an AtomicReference and a
 * volatile future.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class DebouncedScheduler implements TimedEventListener {
    public AtomicReference<Object> pendingValue;
    public volatile Future pendingJob;
    public final ScheduledExecutorService scheduler;

    public DebouncedScheduler(ScheduledExecutorService scheduledExecutorService) {
        Intrinsics.checkNotNullParameter(scheduledExecutorService, "scheduler");
        this.scheduler = scheduledExecutorService;
        this.pendingValue = new AtomicReference<>(null);
    }

    public final void scheduleJob(ValueConsumer job, long timeoutMillis) {
        this.pendingJob = this.scheduler.schedule(() -> runJob(this, job), timeoutMillis, TimeUnit.MILLISECONDS);
    }

    public static final void runJob(DebouncedScheduler debouncedScheduler, ValueConsumer valueConsumer) {
        Intrinsics.checkNotNullParameter(debouncedScheduler, "this$0");
        Intrinsics.checkNotNullParameter(valueConsumer, "$job");
        // Clearing the future before reading the value lets an event that arrives during this run
        // schedule a fresh job.
        debouncedScheduler.pendingJob = null;
        Object value = debouncedScheduler.pendingValue.get();
        if (value != null) {
            valueConsumer.invoke(value);
        }
    }

    @Override
    public void onEvent(ValueConsumer job, Object value, long timeoutMillis) {
        Intrinsics.checkNotNullParameter(job, "job");
        this.pendingValue.set(value);
        // With a 500 ms timeout, events at 0, 100 and 200 ms schedule a single run at 500 ms, and
        // that run receives the 200 ms value. While a run is pending, the job passed by later
        // calls is ignored.
        if (this.pendingJob == null) {
            scheduleJob(job, timeoutMillis);
            return;
        }
        Future future = this.pendingJob;
        if (!((future == null || future.isDone()) ? false : true)) {
            scheduleJob(job, timeoutMillis);
        }
    }
}
