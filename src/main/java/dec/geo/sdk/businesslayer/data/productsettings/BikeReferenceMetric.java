/*
 * Lists the metrics a bike computer can show, each with a numeric ID and the device types that
 * support it. getListByDeviceType filters the constants by device type in declaration order.
 * getMetricById maps a numeric ID back to its constant and falls back to UNKNOWN when nothing
 * matches.
 */
package dec.geo.sdk.businesslayer.data.productsettings;

import dec.geo.sdk.sdklayer.devices.SdkDeviceType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum BikeReferenceMetric {
    TRIP_TIME(0, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    TIME(1, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_LAP_TIME(2, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    TRIP_DISTANCE(3, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_LAP_DISTANCE(4, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_SPEED(5, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    ZONE_SPEED(6, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    AVG_SPEED(7, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    MAXIMUM_SPEED(8, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    COMPARISON_CURRENT_SPEED_AVERAGE_SPEED(9, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_LAP_AVERAGE_SPEED(10, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    ZONE_RPM(11, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_CADENCE(12, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    AVG_CADENCE(13, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_LAP_AVG_CADENCE(14, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_HR(15, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    AVG_HR(16, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    MAX_HR(17, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    TARGET_ZONE_BPM(18, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    TARGET_ZONE_HRMAX(19, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    TARGET_ZONE_HRR(20, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_LAP_AVG_HR(21, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CALORIES(22, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_ALTITUDE(23, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    POSITIVE_CLIMB_ASCENT(24, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_LAP_ASCENT(25, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    NEGATIVE_CLIMB_DESCENT(26, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_LAP_DESCENT(27, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_POWER(28, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    AVG_POWER(29, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    TEN_SEC_AVG_POWER(30, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    MAX_POWER(31, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    POWER_TARGET_ZONE(32, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_LAP_AVG_POWER(33, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    CURRENT_TEMPERATURE(34, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    /**
     * From here to TOTAL_DISTANCE the metrics list only BC900LEV, so a BC900 query leaves them
     * out.
     */
    MODE(35, SdkDeviceType.BC900LEV),
    BATTERY(36, SdkDeviceType.BC900LEV),
    RANGE(37, SdkDeviceType.BC900LEV),
    TOTAL_DISTANCE(38, SdkDeviceType.BC900LEV),
    /**
     * DISABLED and UNKNOWN use IDs outside the 0 to 38 range and are listed for both device types.
     */
    DISABLED(255, SdkDeviceType.BC900, SdkDeviceType.BC900LEV),
    UNKNOWN(999, SdkDeviceType.BC900, SdkDeviceType.BC900LEV);

    private final int metricId;
    private final List<SdkDeviceType> types;

    /**
     * Log tag used when getMetricById meets an unknown ID.
     */
    private static String TAG = BikeReferenceMetric.class.getSimpleName();

    BikeReferenceMetric(int metricIdId, SdkDeviceType... types) {
        this.metricId = metricIdId;
        // Arrays.asList gives a fixed-size list backed by the varargs array; it is only read,
        // through contains.
        this.types = Arrays.asList(types);
    }

    /**
     * Scans every constant. BC900 yields 37 metrics (IDs 0 to 34 plus DISABLED and UNKNOWN) and
     * BC900LEV yields all 41. A type that no constant lists yields an empty list, never null.
     */
    public static List<BikeReferenceMetric> getListByDeviceType(SdkDeviceType type) {
        List<BikeReferenceMetric> metrics = new ArrayList<>();
        for (BikeReferenceMetric metric : BikeReferenceMetric.values()) {
            if (metric.types.contains(type)) {
                metrics.add(metric);
            }
        }
        return metrics;
    }

    /**
     * Linear scan by ID; an unmatched ID such as 40 is logged and UNKNOWN is returned. The
     * comparison unboxes id, so a null id throws NullPointerException.
     */
    public static BikeReferenceMetric getMetricById(Integer id) {
        for (BikeReferenceMetric metric : BikeReferenceMetric.values()) {
            if (metric.metricId == id) {
                return metric;
            }
        }
        SdkLog.d(TAG, "Unknown id " + id);
        return BikeReferenceMetric.UNKNOWN;
    }

    public int getMetricId() {
        return metricId;
    }
}
