/*
 * Abstract base of ActivityParser's result callbacks. Since it is abstract, results arrive only
 * through a subclass, which overrides just the figures it needs. The parameter names of onTotals
 * stand as they are, with the sleep meaning given in its comment.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;

/**
 * Receives what ActivityParser derives from a period's activities, in this order: the activities,
 * their summaries, the goal, the steps, distance, active time and calorie totals, the four sleep
 * figures, then the end of parsing. Every callback does nothing unless overridden.
 */
public abstract class SleepStatsListener {

    /**
     * Receives the raw activity entries, which arrive before the summaries passed to onActivities.
     */
    public void onActivitiesLoaded(List<IActivityLinkdata> entries) {
    }

    public void onActivities(List<ActivitySummary> activities) {
    }

    public void onGoal(GoalData goal) {
    }

    /** Total steps. */
    public void onCount(int count) {
    }

    /** Total active time. */
    public void onDuration(long duration) {
    }

    /** Total distance. */
    public void onValue(long value) {
    }

    /** Total calories. */
    public void onSingleValue(long value) {
    }

    /** Light sleep, deep sleep, total sleep and sleep value, summed or averaged. */
    public void onTotals(long charging, long discharging, long standby, long total) {
    }

    /**
     * Called last, after every figure has been delivered, so a subclass can act here on the
     * complete set.
     */
    public void onFinished() {
    }
}
