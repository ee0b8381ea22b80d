/*
 * Closed range of doubles with both bounds inclusive, exposed to Kotlin's ClosedFloatingPointRange
 * through boxed getters and Number-based contains and comparison. Every empty range counts as
 * equal to every other, and hashCode keeps that by giving all empty ones the same value.
 */
package unnamed;

import kotlin.ranges.ClosedFloatingPointRange;

public final class DoubleRange implements ClosedFloatingPointRange {

    public final double start;

    public final double end;

    public DoubleRange(double start, double end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public boolean lessThanOrEquals(Comparable comparable, Comparable comparable2) {
        // Both arguments must be Number instances; any other Comparable fails the cast.
        return isLessOrEqual(((Number) comparable).doubleValue(), ((Number) comparable2).doubleValue());
    }

    public boolean containsValue(double d) {
        return d >= this.start && d <= this.end;
    }

    @Override
    public Double getEndInclusive() {
        return Double.valueOf(this.end);
    }

    @Override
    public boolean contains(Comparable comparable) {
        return containsValue(((Number) comparable).doubleValue());
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DoubleRange) {
            // Bounds decide equality only when at least one side is non-empty; 3.0..1.0 and
            // 5.0..2.0 are both empty and so are equal.
            if (!isEmpty() || !((DoubleRange) obj).isEmpty()) {
                DoubleRange doubleRange = (DoubleRange) obj;
                return this.start == doubleRange.start && this.end == doubleRange.end;
            }
            return true;
        }
        return false;
    }

    @Override
    public Double getStart() {
        return Double.valueOf(this.start);
    }

    public boolean isLessOrEqual(double a, double b) {
        return a <= b;
    }

    @Override
    public int hashCode() {
        // Matches equals: all empty ranges share one hash, whatever their bounds.
        if (isEmpty()) {
            return -1;
        }
        return Double.hashCode(this.end) + (Double.hashCode(this.start) * 31);
    }

    @Override
    public boolean isEmpty() {
        // Written as a negated <= so that a NaN bound also makes the range empty, since every
        // comparison with NaN is false.
        return !(this.start <= this.end);
    }

    @Override
    public String toString() {
        return this.start + ".." + this.end;
    }
}
