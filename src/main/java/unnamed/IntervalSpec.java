/*
 * Holds a count and a float minimum and maximum as final fields, unchecked.
 */
package unnamed;

public class IntervalSpec {
    public final int count;
    public final float minValue;
    public final float maxValue;

    public IntervalSpec(int count, float minValue, float maxValue) {
        this.count = count;
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
