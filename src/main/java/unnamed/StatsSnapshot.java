/*
 * Immutable value holding the count, minimum, maximum and mean of a set of samples. equals and
 * hashCode are based on all four fields, and a single shared EMPTY instance is reachable through
 * the static getter or through Companion.getEmpty().
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StatsSnapshot {

    public static final Companion Companion = new Companion(null);

    /**
     * The minimum starts at the largest double and the maximum at the most negative double, the
     * identity values for taking a min and a max; the count and mean are zero.
     */
    public static final StatsSnapshot EMPTY = new StatsSnapshot(0, Double.MAX_VALUE, -1.7976931348623157E308d, 0.0d);
    public final int sampleCount;
    public final double minValue;
    public final double maxValue;
    public final double meanValue;

    /**
     * Gives Kotlin-style access to the empty instance through Companion.getEmpty().
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final StatsSnapshot getEmpty() {
            return StatsSnapshot.getEmptyInstance();
        }
    }

    public StatsSnapshot(int sampleCount, double minValue, double maxValue, double meanValue) {
        this.sampleCount = sampleCount;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.meanValue = meanValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StatsSnapshot)) {
            return false;
        }
        StatsSnapshot statsSnapshot = (StatsSnapshot) other;
        // Double.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==.
        return this.sampleCount == statsSnapshot.sampleCount && Double.compare(this.minValue, statsSnapshot.minValue) == 0 && Double.compare(this.maxValue, statsSnapshot.maxValue) == 0 && Double.compare(this.meanValue, statsSnapshot.meanValue) == 0;
    }

    public final double getMaxValue() {
        return this.maxValue;
    }

    public final double getMeanValue() {
        return this.meanValue;
    }

    public final double getMinValue() {
        return this.minValue;
    }

    public final int getSampleCount() {
        return this.sampleCount;
    }

    @Override
    public int hashCode() {
        // Multiplies by 31 at each step, in field order. Double.hashCode works on the same bits
        // that Double.compare separates, so the result agrees with equals.
        return (((((this.sampleCount * 31) + Double.hashCode(this.minValue)) * 31) + Double.hashCode(this.maxValue)) * 31) + Double.hashCode(this.meanValue);
    }

    @Override
    public String toString() {
        return "VitalInfo(sampleCount=" + this.sampleCount + ", minValue=" + this.minValue + ", maxValue=" + this.maxValue + ", meanValue=" + this.meanValue + ")";
    }

    public static final StatsSnapshot getEmptyInstance() {
        return EMPTY;
    }
}
