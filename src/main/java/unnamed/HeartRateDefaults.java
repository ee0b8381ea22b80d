/*
 * The resting fallback is the constant 60, and the maximum for an age is whatever
 * UserSettingsManager.estimateMaxHeartRate returns for it.
 */
package unnamed;

/**
 * Heart rates sent to a device when the user's own are unknown.
 */
public final class HeartRateDefaults {

    /** The usual adult resting heart rate, in beats per minute. */
    public static final int DEFAULT_REST_HEART_RATE = 60;

    public static int defaultMaxHeartRate(int age) {
        return UserSettingsManager.estimateMaxHeartRate(age);
    }

    public static int defaultRestHeartRate() {
        return DEFAULT_REST_HEART_RATE;
    }
}
