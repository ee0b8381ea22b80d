/*
 * Reports every key in the RecordStore to the consumer with the value 1, after two hand-offs.
 * startDrain posts scheduleDrain to the executor, and scheduleDrain passes drain to the scheduler,
 * so the reporting runs on the scheduler's side.
 */
package unnamed;

import io.reactivex.Scheduler;
import java.util.concurrent.Executor;

/**
 * Posts a task on the executor that hands the drain to the scheduler.
 */
public class Drainer {
    public final Executor executor;
    public final RecordStore items;
    public final ReportWorkScheduler consumer;
    public final Scheduler scheduler;

    public Drainer(Executor executor, RecordStore items, ReportWorkScheduler consumer, Scheduler scheduler) {
        this.executor = executor;
        this.items = items;
        this.consumer = consumer;
        this.scheduler = scheduler;
    }

    public void startDrain() {
        executor.execute(this::scheduleDrain);
    }

    /**
     * An empty key list reports nothing; the null return carries no result.
     */
    public final Object drain() {
        for (ReportState state : items.listKeys()) {
            consumer.onStateChanged(state, 1);
        }
        return null;
    }

    public final void scheduleDrain() {
        scheduler.execute(this::drain);
    }
}
