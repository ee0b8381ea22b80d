package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * A {@link Scalable} that scales longs (ex: in milliseconds) to a specific device's performance class.
 */
public final class PerformanceScaler implements Scalable {
    public final PerformanceClassHelper performanceHelper;

    /**
     * @param performanceHelper a helper to understand the specific device's performance class
     */
    public PerformanceScaler(PerformanceClassHelper performanceHelper) {
        Intrinsics.checkNotNullParameter(performanceHelper, "devicePerformanceClassHelper");
        this.performanceHelper = performanceHelper;
    }

    @Override
    public long scaleLong(long value) {
        return scale(value);
    }

    @Override
    public int scaleInt(int value) {
        return (int) scale(value);
    }

    public final long scale(long value) {
        // Multiplies in double and truncates toward zero: factor 1.5 turns 100 into 150, and
        // factor 0.7 turns 3 into 2.
        return (long) (performanceHelper.getScaleFactor() * value);
    }
}
