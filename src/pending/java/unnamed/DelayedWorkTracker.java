package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A class that wraps around an {@link WorkScheduler} and adds the ability to
 * delay scheduling.
 */
public class DelayedWorkTracker {

    public static final String TAG = Logger.createTag("DelayedWorkTracker");

    public final WorkScheduler scheduler;
    public final Map<String, Runnable> scheduledRunnables;
    public final TaskHandler handler;

    public DelayedWorkTracker(WorkScheduler scheduler, TaskHandler handler) {
        this.scheduler = scheduler;
        this.handler = handler;
        this.scheduledRunnables = new HashMap<>();
    }

    /**
     * Schedules work for future execution.
     *
     * @param workSpec The WorkSpec
     */
    public void schedule(final WorkSpec workSpec) {
        // Scheduling an id again first cancels its pending runnable, so at most one run is queued
        // per work id.
        Runnable runnable = scheduledRunnables.remove(workSpec.id);
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

        Runnable newRunnable = new Runnable() {
            @Override
            public void run() {
                Logger.get().debug(TAG,
                        String.format("Scheduling work %s", workSpec.id));
                scheduler.startWork(workSpec);
            }
        };
        scheduledRunnables.put(workSpec.id, newRunnable);
        long now = System.currentTimeMillis();
        // Example: next run at 10000 ms and now at 7500 ms gives a delay of 2500 ms.
        long delay = workSpec.calculateNextRunTime() - now;
        handler.postDelayed(delay, newRunnable);
    }

    /**
     * Cancels delayed work.
     *
     * @param workSpecId The {@link WorkSpec} identifier
     */
    public void cancel(String workSpecId) {
        // An unknown or already cancelled id is a no-op.
        Runnable existingRunnable = scheduledRunnables.remove(workSpecId);
        if (existingRunnable != null) {
            handler.removeCallbacks(existingRunnable);
        }
    }
}
