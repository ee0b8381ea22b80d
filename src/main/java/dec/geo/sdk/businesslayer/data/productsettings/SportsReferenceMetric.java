/*
 * Lists the metrics a sport page can show, each paired with a numeric id and a text label for its
 * unit or display format. The ids run without gaps from 0x00 to 0x30. UNKNOWN, with id 1000, is
 * the result for any id outside that set, so lookups never return null. getName returns the label,
 * not the enum name: PACE.getName() is "min/km", while PACE.name() is "PACE".
 */
package dec.geo.sdk.businesslayer.data.productsettings;

public enum SportsReferenceMetric {
    STOPWATCH_SINCE_BEGINNING_OF_TRIATHLON(0x00, "hh:mm:ss:cc"),
    STOPWATCH(0x01, "hh:mm:ss:cc"),
    STOPWATCH_PREVIOUS_LAP(0x02, "hh:mm:ss:cc"),
    STOPWATCH_CURRENT_LAP(0x03, "hh:mm:ss:cc"),
    DISTANCE(0x04, "km"),
    DISTANCE_CURRENT_LAP(0x05, "km"),
    DISTANCE_PREVIOUS_LAP(0x06, "km"),
    DISTANCE_SWIM(0x07, "meters"),
    DISTANCE_SWIM_CURRENT_LAP(0x08, "meters"),
    DISTANCE_SWIM_PREVIOUS_LAP(0x09, "meters"),

    SPEED(0x0a, "km/h"),
    AVG_SPEED_CURRENT_LAP(0x0b, "km/h"),
    AVG_SPEED_PREVIOUS_LAP(0x0c, "km/h"),
    PACE(0x0d, "min/km"),
    AVG_PACE_CURRENT_LAP(0x0e, "min/km"),
    AVG_PACE_PREVIOUS_LAP(0x0f, "min/km"),

    SPEED_MAS(0x10, "%"),
    AVG_SPEED_CURRENT_LAP_MAS(0x11, "%"),
    AVG_SPEED_PREVIOUS_LAP_MAS(0x12, "%"),
    PACE_SWIM(0x13, "min/100m"),
    AVG_PACE_SWIM_CURRENT_LAP(0x14, "min/100m"),
    AVG_PACE_SWIM_PREVIOUS_LAP(0x15, "min/100m"),

    STEPS(0x16, "Number of steps"),
    STEPS_CURRENT_LAP(0x17, "Number of steps"),
    STEPS_PREVIOUS_LAP(0x18, "Number of steps"),
    ALTITUDE(0x19, "meters"),
    ALTITUDE_MAX(0x1a, "meters"),
    TOTAL_ASCENT(0x1b, "meters"),
    ASCENT_PREVIOUS_LAP(0x1c, "meters"),
    ASCENT_CURRENT_LAP(0x1d, "meters"),

    AVG_CADENCE(0x1e, "step/mn"),
    AVG_CADENCE_PREVIOUS_LAP(0x1f, "step/mn"),
    AVG_CADENCE_CURRENT_LAP(0x20, "step/mn"),
    PERFORMANCE_CONDITION(0x21, "value between -20 and +20"),
    VO2MAX(0x22, "value between -20 and +20"),
    HEART_RATE(0x23, "BPM"),
    AVG_HEART_RATE(0x24, "BPM"),
    AVG_HEART_RATE_CURRENT_LAP(0x25, "BPM"),

    AVG_HEART_RATE_PREVIOUS_LAP(0x26, "BPM"),
    HEART_RATE_HRmax(0x27, "%HRmax"),
    AVG_HEART_RATE_HRmax(0x28, "%HRmax"),
    AVG_HEART_RATE_CURRENT_LAP_HRmax(0x29, "%HRmax"),
    AVG_HEART_RATE_PREVIOUS_LAP_HRmax(0x2a, "%HRmax"),
    HEART_RATE_ZONE(0x2b, "Zone 1 to 5"),
    AVG_HEART_RATE_ZONE(0x2c, "Zone 1 to 5"),
    AVG_HEART_RATE_ZONE_CURRENT_LAP(0x2d, "Zone 1 to 5"),

    AVG_HEART_RATE_ZONE_PREVIOUS_LAP(0x2e, "Zone 1 to 5"),
    SWIM_LAP(0x2f, "Number of laps"),
    CALORIES(0x30, "kcal"),
    /**
     * Fallback returned by getMetricById. Its id lies outside the 0x00 to 0x30 range of the real
     * metrics.
     */
    UNKNOWN(1000, "error");

    /**
     * Holds the unit or format label, not the constant's name.
     */
    private String name;
    private Integer metricID;

    SportsReferenceMetric(Integer metricID, String name) {
        this.metricID = metricID;
        this.name = name;
    }

    /**
     * Scans the constants in declaration order and unboxes value for a numeric comparison, so
     * value must not be null. For example, 0x23 returns HEART_RATE and 49 returns UNKNOWN.
     */
    public static SportsReferenceMetric getMetricById(Integer value) {
        for (SportsReferenceMetric key : values()) {
            if (key.metricID == value.intValue()) {
                return key;
            }
        }
        return UNKNOWN;
    }

    public int getMetricId() {
        return this.metricID;
    }

    public String getName() {
        return this.name;
    }

}
