/*
 * Tracks running statistics for each registered listener. push records the value as the latest and
 * updates every listener's count, min, max and mean. onEvent registers a listener with empty stats
 * and, if a value was already pushed, feeds it that value at once. A NaN lastValue marks that
 * nothing has been pushed yet.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import java.util.LinkedHashMap;
import java.util.Map;

public final class StatsAggregator implements PositionListener {
    public final Map<VitalListener, VitalInfo> listeners = new LinkedHashMap();
    public double lastValue = Double.NaN;

    public final void notifyListener(VitalListener listener, double value) {
        VitalInfo vitalInfoOrDefault = this.listeners.get(listener);
        if (vitalInfoOrDefault == null) {
            vitalInfoOrDefault = VitalInfo.Companion.getEmpty();
        }
        int sampleCount = vitalInfoOrDefault.getSampleCount() + 1;
        // Incremental mean: count 2 with mean 5.0 plus a new value of 8.0 gives count 3 and mean
        // (10 + 8) / 3 = 6.0.
        double meanValue = ((vitalInfoOrDefault.getSampleCount() * vitalInfoOrDefault.getMeanValue()) + value) / sampleCount;
        VitalInfo updatedVitalInfo = new VitalInfo(sampleCount, Math.min(value, vitalInfoOrDefault.getMinValue()), Math.max(value, vitalInfoOrDefault.getMaxValue()), meanValue);
        listener.onResult(updatedVitalInfo);
        // This lock is reentrant, so it works while notifyListeners already holds it. Replacing an
        // existing key in the insertion-ordered LinkedHashMap is not a structural change, so the
        // keySet iteration carries on.
        synchronized (this.listeners) {
            this.listeners.put(listener, updatedVitalInfo);
            Unit unit = Unit.INSTANCE;
        }
    }

    public final void notifyListeners(double value) {
        synchronized (this.listeners) {
            for (VitalListener listener : this.listeners.keySet()) {
                notifyListener(listener, value);
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public void onEvent(VitalListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        double d = this.lastValue;
        synchronized (this.listeners) {
            this.listeners.put(listener, VitalInfo.Companion.getEmpty());
            Unit unit = Unit.INSTANCE;
        }
        if (Double.isNaN(d)) {
            return;
        }
        notifyListener(listener, d);
    }

    @Override
    public void push(double value) {
        this.lastValue = value;
        notifyListeners(value);
    }
}
