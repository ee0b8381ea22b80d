package unnamed;

/**
 * One entry of the daily widget: the steps, distance, calories and active duration it counts and
 * the steps goal it was measured against.
 */
public final class DailyDataItem {

    public final int steps;
    public final long stepsGoal;
    public final long distance;
    public final long calories;
    public final long duration;

    public DailyDataItem(int steps, long stepsGoal, long distance, long calories, long duration) {
        this.steps = steps;
        this.stepsGoal = stepsGoal;
        this.distance = distance;
        this.calories = calories;
        this.duration = duration;
    }

    public int getSteps() {
        return steps;
    }

    public long getStepsGoal() {
        return stepsGoal;
    }

    public long getDistance() {
        return distance;
    }

    public long getCalories() {
        return calories;
    }

    public long getDuration() {
        return duration;
    }
}
