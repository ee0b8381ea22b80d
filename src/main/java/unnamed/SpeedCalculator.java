package unnamed;

/**
 * Average speed of an activity from its distance and duration, in meters per hour (SpeedUnit.M_H),
 * the unit the summaries store speeds in.
 */
public final class SpeedCalculator {

    private SpeedCalculator() {
    }

    /**
     * Distance in meters over duration in seconds, as meters per hour. A duration of 0 or less
     * gives 0.
     */
    public static int calculate(int distanceMeters, int durationSeconds) {
        if (durationSeconds <= 0) {
            return 0;
        }
        return (int) ((long) distanceMeters * 3600L / durationSeconds);
    }
}
