/*
 * Mutable holder with public fields and plain accessors. Nothing is validated, so any value,
 * including negative numbers or a null date, is stored as given. Until set, fields hold 0, null
 * and false.
 */
package unnamed;

import java.util.Date;

/**
 * One activity of the day as the daily widget counts it: its sport, start, steps, distance,
 * calories and active duration, the steps goal it was measured against, whether it is the day's
 * activity (sport 402) and whether it is not imported yet.
 */
public final class DailyDataItem {

    /**
     * sportId and startDate have setters but no getters, so they can only be read through the
     * public fields.
     */
    public int sportId;
    public Date startDate;
    public int steps;
    /**
     * Has a getter but no setter, so it can only be written through the public field.
     */
    public long stepsGoal;
    public long distance;
    public long calories;
    public long duration;
    /**
     * daily and notImported are independent flags; setting one never changes the other.
     */
    public boolean daily;
    public boolean notImported;

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public long getStepsGoal() {
        return stepsGoal;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public long getCalories() {
        return calories;
    }

    public void setCalories(long calories) {
        this.calories = calories;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setStartDate(Date startDate) {
        this.startDate = startDate;
    }

    public boolean isDaily() {
        return daily;
    }

    public void setDaily(boolean daily) {
        this.daily = daily;
    }

    public boolean isNotImported() {
        return notImported;
    }

    public void setNotImported(boolean notImported) {
        this.notImported = notImported;
    }
}
