/*
 * An immutable pair of heart rate values. Both fields are boxed Floats and may be null, so a
 * reader must check them before unboxing, or it gets a NullPointerException. toString prints both
 * values, null included.
 */
package unnamed;

/**
 * The heart rate of the last days, as the dashboard's heart rate card reads it: the resting heart
 * rate is the mean of each day's lowest heart rate (summary HR_MIN, the day's resting heart rate)
 * and the average heart rate the mean of each day's highest heart rate (summary HR_MAX), the seven
 * days' average of the maximum.
 */
public final class AverageSummary {
    public final Float restingHeartRate;
    public final Float averageHeartRate;

    public AverageSummary(Float restingHeartRate, Float averageHeartRate) {
        this.restingHeartRate = restingHeartRate;
        this.averageHeartRate = averageHeartRate;
    }

    public Float getRestingHeartRate() {
        return restingHeartRate;
    }

    public Float getAverageHeartRate() {
        return averageHeartRate;
    }

    @Override
    public String toString() {
        return "AverageSummary(restingHeartRate=" + restingHeartRate + ", averageHeartRate=" + averageHeartRate + ")";
    }
}
