/*
 * A base for items that are ordered by the sequence numbers of their metrics, with a debug string
 * of class name and address.
 */
package unnamed;

public abstract class PrioritizedItem {
    public final boolean isBefore(PrioritizedItem event) {
        Metric<?> metric = this.getMetric();
        // If either metric is missing, the result is false, so neither item counts as before the
        // other.
        if (metric == null) {
            return false;
        }
        Metric<?> eventMetric = event.getMetric();
        if (eventMetric == null) {
            return false;
        }
        return metric.getSequence() < eventMetric.getSequence();
    }

    public abstract Object transform(Object object);

    public abstract Metric<?> getMetric();

    @Override
    public String toString() {
        return DebugNames.classNameOf(this) + "@" + DebugNames.addressOf(this);
    }
}
