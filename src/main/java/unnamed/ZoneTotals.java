/*
 * Plain record of four per-zone durations; the fields are final, each getter returns its field
 * unchanged, and nothing checks that the values are non-negative.
 */
package unnamed;

/**
 * Seconds spent in each of the four zones.
 */
public final class ZoneTotals {
    public final long zone1;
    public final long zone2;
    public final long zone3;
    public final long zone4;

    public ZoneTotals(long zone1, long zone2, long zone3, long zone4) {
        this.zone1 = zone1;
        this.zone2 = zone2;
        this.zone3 = zone3;
        this.zone4 = zone4;
    }

    public long getZone1() {
        return zone1;
    }

    public long getZone2() {
        return zone2;
    }

    public long getZone3() {
        return zone3;
    }

    public long getZone4() {
        return zone4;
    }
}
