/*
 * Pairs a Source with a SchedulerHolder scheduler; without one, the holder's no-argument
 * constructor sets it up.
 */
package unnamed;

import rx.Scheduler;

public class ScheduledSubscriber extends SchedulerHolder {
    public final Source actual;

    public ScheduledSubscriber(Source actual) {
        this.actual = actual;
    }

    public ScheduledSubscriber(Source actual, Scheduler scheduler) {
        super(scheduler);
        this.actual = actual;
    }
}
