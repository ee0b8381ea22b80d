/*
 * A holder of values computed elsewhere. The constructor stores the samples list and the three
 * heart rates as given, without checking that min, mean and max are in order.
 */
package unnamed;

import java.util.List;

/**
 * A day's heart rate: one sample per half hour, and the time-weighted mean, lowest and highest
 * heart rate of the day.
 */
public final class WeightedHeartRateData {
    public final List<HeartRateSample> samples;
    public final int meanHeartRate;
    public final int minHeartRate;
    public final int maxHeartRate;

    public WeightedHeartRateData(List<HeartRateSample> samples, int meanHeartRate, int minHeartRate, int maxHeartRate) {
        this.samples = samples;
        this.meanHeartRate = meanHeartRate;
        this.minHeartRate = minHeartRate;
        this.maxHeartRate = maxHeartRate;
    }

    public List<HeartRateSample> getSamples() {
        return samples;
    }

    public int getMeanHeartRate() {
        return meanHeartRate;
    }

    public int getMinHeartRate() {
        return minHeartRate;
    }

    public int getMaxHeartRate() {
        return maxHeartRate;
    }

    @Override
    public String toString() {
        // Prints only the sample count, not the samples, so samples must be non-null here; for
        // example, 48 half-hour samples print as samples=48.
        return "WeightedHeartRateData(mean=" + meanHeartRate + ", min=" + minHeartRate + ", max=" + maxHeartRate + ", samples=" + samples.size() + ")";
    }
}
