/*
 * Immutable snapshot the daily heart rate chart is drawn from, set in one constructor call and
 * read through getters. Unknown heart rates and unloaded bars are null, so readers must check
 * before use: unboxing a null Integer into an int throws NullPointerException.
 */
package unnamed;

import com.github.mikephil.charting.data.BarData;

/**
 * What the daily heart rate chart shows: its axis labels, the day's mean, resting (lowest) and
 * highest heart rate (null while unknown), the top of the value axis, whether the axis leaves
 * the larger room below the bars, and the bars themselves (null until loaded).
 */
public final class HeartRatePlotState {
    /**
     * The array is stored and returned as given, so a change made through either reference shows
     * in the other.
     */
    public final String[] labels;
    /**
     * Kept separately from the labels array; nothing here ties it to labels.length.
     */
    public final int slotCount;
    public final Integer heartRateValue;
    public final Integer restHeartRate;
    public final Integer maxHeartRate;
    /**
     * Set by the caller, not derived here from the heart rates.
     */
    public final float axisMaximum;
    /**
     * Read through useLargeBottomOffset.
     */
    public final boolean largeBottomOffset;
    public final BarData barData;

    public HeartRatePlotState(String[] labels, int slotCount, Integer heartRateValue, Integer restHeartRate, Integer maxHeartRate, float axisMaximum, boolean largeBottomOffset, BarData barData) {
        this.labels = labels;
        this.slotCount = slotCount;
        this.heartRateValue = heartRateValue;
        this.restHeartRate = restHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.axisMaximum = axisMaximum;
        this.largeBottomOffset = largeBottomOffset;
        this.barData = barData;
    }

    public String[] getLabels() {
        return labels;
    }

    public int getSlotCount() {
        return slotCount;
    }

    public Integer getHeartRateValue() {
        return heartRateValue;
    }

    public Integer getRestHeartRate() {
        return restHeartRate;
    }

    public Integer getMaxHeartRate() {
        return maxHeartRate;
    }

    public float getAxisMaximum() {
        return axisMaximum;
    }

    public boolean useLargeBottomOffset() {
        return largeBottomOffset;
    }

    public BarData getBarData() {
        return barData;
    }
}
