/*
 * Immutable row built by ZonesPresenter: a type constant, the per-zone values, the total they are
 * measured against and the activity duration.
 */
package unnamed;

/**
 * One row of the zones tab. Type 0 is heart rate (values are the percentage of the activity spent
 * in each HeartrateZone), type 1 is power (values are the time spent in each PowerZone and total is
 * their sum).
 */
public final class ZoneSection {

    public static final int TYPE_HEART_RATE = 0;
    public static final int TYPE_POWER = 1;

    public final int type;
    public final Long[] values;
    public final long total;
    public final long duration;

    public ZoneSection(int type, Long[] values, long total, long duration) {
        this.type = type;
        // The array is kept and returned as given, so whoever holds it can still change its
        // elements.
        this.values = values;
        this.total = total;
        this.duration = duration;
    }

    public int getType() {
        return type;
    }

    public Long[] getValues() {
        return values;
    }

    public long getTotal() {
        return total;
    }

    public long getDuration() {
        return duration;
    }
}
