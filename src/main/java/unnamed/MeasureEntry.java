/*
 * Holds one segment, either as lap records or as a day part with summary values, and derives its
 * start and duration from its sleep events when it has any. MeasureSeries fills the events from
 * records and sorts entries by getPeriod. As soon as one event exists, the event-based start and
 * length take the place of the stored period and duration. The copy constructor gives the copy its
 * own record and event lists but shares the immutable period.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One segment of an activity: a lap of a sport activity (its measure records in time order), or a
 * part of a day (its type, when it starts, its sleep events, its heart rate zone times and its
 * distance, steps and calories).
 */
public class MeasureEntry {
    /**
     * Copied on construction, so the caller may reuse or clear its list afterwards, as
     * MeasureSeries does between laps.
     */
    private final List<MeasureRecord> records;
    private int type;
    /**
     * Start 0 with offset 0 until setPeriod is called; getPeriod ignores it whenever events exist.
     */
    private MeasurePeriod period = new MeasurePeriod(0L, 0);
    /**
     * Kept in list order, and getPeriod and getDuration read only the first and last, so callers
     * must add events in time order.
     */
    private final List<TransferStats> events = new ArrayList<>();
    private long zone1;
    private long zone2;
    private long zone3;
    private long zone4;
    private long distance;
    private long steps;
    private long calorie;
    private long activeCalorie;
    /**
     * The stored length, returned only while the entry has no events.
     */
    private long duration;

    public MeasureEntry(List<MeasureRecord> records) {
        this.records = new ArrayList<>(records);
    }

    public MeasureEntry() {
        this(new ArrayList<>());
    }

    /**
     * A copy whose record and event lists are new lists, so that merging events into the copy
     * leaves the original untouched.
     */
    public MeasureEntry(MeasureEntry other) {
        this(other.records);
        this.type = other.type;
        // Shared, not copied; MeasurePeriod has only final fields, so neither entry can change it
        // through the other.
        this.period = other.period;
        this.events.addAll(other.events);
        this.zone1 = other.zone1;
        this.zone2 = other.zone2;
        this.zone3 = other.zone3;
        this.zone4 = other.zone4;
        this.distance = other.distance;
        this.steps = other.steps;
        this.calorie = other.calorie;
        this.activeCalorie = other.activeCalorie;
        this.duration = other.duration;
    }

    public List<MeasureRecord> getRecords() {
        return records;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * When the segment starts: with sleep events, when its first event starts (a night joined over
     * midnight starts the evening before).
     */
    public MeasurePeriod getPeriod() {
        if (events.isEmpty()) {
            return period;
        }
        TransferStats first = events.get(0);
        // The first event's elapsed nanos become the start time, and its start time, narrowed to
        // int, becomes the offset in seconds.
        return new MeasurePeriod(first.getElapsedNanos(), (int) first.getStartTime());
    }

    public void setPeriod(MeasurePeriod period) {
        this.period = period;
    }

    public List<TransferStats> getEvents() {
        return events;
    }

    public long getZone1() {
        return zone1;
    }

    public long getZone2() {
        return zone2;
    }

    public long getZone3() {
        return zone3;
    }

    public long getZone4() {
        return zone4;
    }

    public void setZones(long zone1, long zone2, long zone3, long zone4) {
        this.zone1 = zone1;
        this.zone2 = zone2;
        this.zone3 = zone3;
        this.zone4 = zone4;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getSteps() {
        return steps;
    }

    public void setSteps(long steps) {
        this.steps = steps;
    }

    public long getCalorie() {
        return calorie;
    }

    public void setCalorie(long calorie) {
        this.calorie = calorie;
    }

    public long getActiveCalorie() {
        return activeCalorie;
    }

    public void setActiveCalorie(long activeCalorie) {
        this.activeCalorie = activeCalorie;
    }

    /**
     * In seconds: with sleep events, from the start of the first to the end of the last.
     */
    public long getDuration() {
        if (events.isEmpty()) {
            return duration;
        }
        TransferStats first = events.get(0);
        TransferStats last = events.get(events.size() - 1);
        // The elapsed gap between the first and last event is divided by 1000 (integer division),
        // then the last event's end is added and the first event's start is subtracted. For
        // example, elapsed 0 and 3600000, first start 0 and last end 600 give 3600 + 600 - 0 =
        // 4200.
        return (last.getElapsedNanos() - first.getElapsedNanos()) / 1000 + last.getEndTime() - first.getStartTime();
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Time in deep sleep (phase 31) over the session's sleep events, in the events' unit
     * (seconds).
     */
    public long getDeepDuration() {
        return phaseDuration(31, 31);
    }

    /** Time in light sleep (phase 32). */
    public long getLightDuration() {
        return phaseDuration(32, 32);
    }

    /** Time in REM sleep (phase 34). */
    public long getRemDuration() {
        return phaseDuration(34, 34);
    }

    /** Time awake (phases 33 and 35). */
    public long getAwakeDuration() {
        return phaseDuration(33, 35);
    }

    /**
     * The summed durations of the events whose phase (sent count) is one of the two given.
     */
    private long phaseDuration(int phase, int otherPhase) {
        // Sums over all events in list order; with no events, or none in the given phases, the
        // result is 0.
        long total = 0;
        for (TransferStats event : events) {
            // Passing the same phase twice, as the deep, light and REM getters do, matches that
            // one phase only.
            if (event.getSentCount() == phase || event.getSentCount() == otherPhase) {
                total += event.getDuration();
            }
        }
        return total;
    }

    @Override
    public String toString() {
        // Prints the stored period, not getPeriod, so an entry with events shows the start set by
        // setPeriod rather than its first event's.
        return "MeasureEntry(type=" + type + ", start=" + period.getStartTime() + ", offset="
                + period.getOffsetSeconds() + ", events=" + events.size() + ", records=" + records.size()
                + ", distance=" + distance + ", steps=" + steps + ", calorie=" + calorie
                + ", activeCalorie=" + activeCalorie + ")";
    }

    /**
     * When a segment starts: a start time in milliseconds and an offset in seconds from it.
     */
    public static final class MeasurePeriod {
        /**
         * MeasureSeries.startMillis reads this as startTime plus offsetSeconds times 1000.
         */
        private final long startTime;
        private final int offsetSeconds;

        public MeasurePeriod(long startTime, int offsetSeconds) {
            this.startTime = startTime;
            this.offsetSeconds = offsetSeconds;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getOffsetSeconds() {
            return offsetSeconds;
        }
    }
}
