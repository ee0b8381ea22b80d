/*
 * Holds an optional rx Scheduler, which stays null when the no-argument constructor is used.
 */
package unnamed;

import rx.Scheduler;

public class SchedulerHolder {
    public final Scheduler scheduler;

    public SchedulerHolder() {
        this.scheduler = null;
    }

    public SchedulerHolder(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
