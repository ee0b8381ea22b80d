package unnamed;

/**
 * The heart rate of the last days: the mean of each day's lowest heart rate (summary HR_MIN) and
 * the mean of each day's highest heart rate (summary HR_MAX).
 */
public final class AverageSummary {
    public final Float minHeartRate;
    public final Float maxHeartRate;

    public AverageSummary(Float minHeartRate, Float maxHeartRate) {
        this.minHeartRate = minHeartRate;
        this.maxHeartRate = maxHeartRate;
    }

    public Float getMinHeartRate() {
        return minHeartRate;
    }

    public Float getMaxHeartRate() {
        return maxHeartRate;
    }

    @Override
    public String toString() {
        return "AverageSummary(minHeartRate=" + minHeartRate + ", maxHeartRate=" + maxHeartRate + ")";
    }
}
