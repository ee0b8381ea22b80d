/*
 * Immutable colour and limit pair; both fields are final and set only by the constructor.
 */
package unnamed;

/**
 * One zone of the stats chart: the colour its values are drawn in and the upper limit of the
 * zone's values.
 */
public class ZoneConfig {
    public final int color;
    public final float limit;

    public ZoneConfig(int color, float limit) {
        this.color = color;
        this.limit = limit;
    }
}
