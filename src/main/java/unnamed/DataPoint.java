/*
 * An immutable pair of values. y is filled from a primitive, so getY can never fail on unboxing,
 * while x and getX may be null.
 */
package unnamed;

/**
 * One point of a detail chart: x is the time in seconds, y the measure.
 */
public class DataPoint {

    public final Double x;
    public final Double y;

    public DataPoint(Double x, double y) {
        this.x = x;
        this.y = y;
    }

    public Double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
