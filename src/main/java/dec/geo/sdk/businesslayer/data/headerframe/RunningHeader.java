/*
 * Holds the header values of a running or hiking frame: frame id, activity id, total duration,
 * average speed, sport type, low and high speed limits, and distance. Values arrive one at a time
 * through setCommonValue, which casts each to Integer and dispatches on the payload identifier.
 * The sport type number is turned into a SportType constant on the way in. Setting the frame id
 * also derives the activity type. getMapValues and toString read the same fields, and toString
 * produces a CSV line only when monitoring is enabled.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

/**
 * Running and hiking header
 */
public class RunningHeader extends SdkActivityMeasure {

    private static final String TAG = "RunningHeader";

    private Integer responseFrameID;

    private String responseFrameString;

    private Integer activityID;
    private Integer totalDuration;
    private Integer averageSpeed;
    private SportType sportType;
    private Integer speedLimitLow;
    private Integer speedLimitHigh;
    private Integer distance;

    public RunningHeader() {
        super();
    }

    /**
     * The id is stored directly rather than through setResponseFrameID, so no activity type is
     * derived from it. Call setResponseFrameID if the type is needed.
     */
    public RunningHeader(Integer frameID) {
        super();
        this.responseFrameID = frameID;
    }

    /**
     * Packs this class attributes in a HashMap
     */
    @Override
    public HashMap<String, Object> getMapValues(int capacity) throws IndexOutOfBoundsException {

        // SPORT_TYPE is stored as the SportType constant, or null, not as the number that arrived.
        // Every other entry is the raw Integer field, which is null until set.
        HashMap<String, Object> values = new HashMap<>();

        values.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
        values.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), activityID);

        values.put(ConfigPayloadIdentifier.TOTAL_DURATION.name(), totalDuration);
        values.put(ConfigPayloadIdentifier.AVERAGE_SPEED.name(), averageSpeed);
        values.put(ConfigPayloadIdentifier.SPORT_TYPE.name(), sportType);
        values.put(ConfigPayloadIdentifier.SPEED_LIMIT_LOW.name(), speedLimitLow);
        values.put(ConfigPayloadIdentifier.SPEED_LIMIT_HIGH.name(), speedLimitHigh);

        values.put(ConfigPayloadIdentifier.DISTANCE.name(), distance);

        return values;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier id, Object value) {

        // A non-Integer value throws ClassCastException. A null value reaches val.toString() in
        // every branch and throws NullPointerException before anything is stored.
        Integer val = (Integer) value;
        switch (id) {
            case FRAME_ID:

                SdkLog.d(TAG, "FRAME_ID : " + val.toString());
                setResponseFrameID(val);
                break;

            case ACTIVITY_ID:
                SdkLog.d(TAG, "ACTIVITY_ID : " + val.toString());
                setActivityID(val);
                break;

            case TOTAL_DURATION:
                SdkLog.d(TAG, "TOTAL_DURATION : " + val.toString());
                setTotalDuration(val);
                break;

            case AVERAGE_SPEED:
                SdkLog.d(TAG, "AVERAGE_SPEED : " + val.toString());
                setAverageSpeed(val);
                break;

            case SPORT_TYPE:
                SdkLog.d(TAG, "SPORT_TYPE : " + val.toString());
                // Ids outside 0 to 2 leave sportType null, which later breaks toString.
                setSportType(val);
                break;

            case SPEED_LIMIT_LOW:
                SdkLog.d(TAG, "SPEED_LIMIT_LOW : " + val.toString());
                setSpeedLimitLow(val);
                break;

            case SPEED_LIMIT_HIGH:
                SdkLog.d(TAG, "SPEED_LIMIT_HIGH : " + val.toString());
                setSpeedLimitHigh(val);
                break;

            case DISTANCE:
                SdkLog.d(TAG, "DISTANCE : " + val.toString());
                setDistance(val);
                break;

            default: {
                // Unknown identifiers are logged as errors and otherwise ignored.
                SdkLog.e(TAG, "Unknown payload : " + id.name() + " : " + val.toString());
            }
        }
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        this.responseFrameID = responseFrameID;
        // The activity type always follows the latest frame id, overwriting any type set earlier.
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    public void setSportType(Integer sportTypeId) {
        // The lookup returns null for unknown ids; for example, 5 leaves sportType null. A null id
        // throws NullPointerException inside the lookup.
        sportType = SportType.getSportTypeById(sportTypeId);
    }

    /**
     * Both setValue overloads are empty; data only enters through setCommonValue.
     */
    @Override
    public void setValue(Object value, ConfigPayloadIdentifier id) {
    }

    @Override
    public String toString() {

        if (SdkConfig.isMonitoringEnabled() == false) {
            return "";
        }
        // With monitoring on, sportType must hold a known constant, or getSportID throws
        // NullPointerException. The Integer fields are passed as they are and may be null.
        return CSVUtils.writeRunningHeaderOnTraining(responseFrameString, sportType.getSportID(),
            averageSpeed, totalDuration, distance, speedLimitLow, speedLimitHigh, activityID, responseFrameID);
    }

    @Override
    public void setValue(ConfigPayloadIdentifier id, Object value) {
    }

    /**
     * Getters and Setters
     */

    public Integer getActivityID() {
        return activityID;
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Integer getAverageSpeed() {
        return averageSpeed;
    }

    public Integer getDistance() {
        return distance;
    }

    public Integer getFrameID() {
        // Returns the same field that setResponseFrameID writes.
        return responseFrameID;
    }

    public Integer getSpeedLimitHigh() {
        return speedLimitHigh;
    }

    public Integer getSpeedLimitLow() {
        return speedLimitLow;
    }

    public SportType getSportType() {
        return sportType;
    }

    @Override
    public Integer getStopWatch() {
        // Always returns null and ignores the inherited stopWatch field.
        return null;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public void setActivityID(Integer activityID) {
        this.activityID = activityID;
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setAverageSpeed(Integer averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public void setResponseFrameString(String responseFrameString) {
        this.responseFrameString = responseFrameString;
    }

    public void setSpeedLimitHigh(Integer speedLimitHigh) {
        this.speedLimitHigh = speedLimitHigh;
    }

    public void setSpeedLimitLow(Integer speedLimitLow) {
        this.speedLimitLow = speedLimitLow;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * Maps the numeric sport ids 0, 1 and 2 to constants. Only sportID is used for lookup; name is
     * a display label.
     */
    public enum SportType {

        RUNNING(0, "running"),
        HIKING(1, "hiking"),
        WALKING(2, "walking");
        ;

        private Integer sportID;
        private String name;

        private SportType(Integer sportID, String name) {
            this.sportID = sportID;
            this.name = name;
        }

        public static SportType getSportTypeById(Integer id) {
            // Scans in declaration order, comparing int values. No match returns null, not a
            // fallback constant.
            for (SportType v : SportType.values()) {
                if (v.sportID.intValue() == id.intValue()) {
                    return v;
                }
            }
            return null;
        }

        /**
         * Unboxes the stored Integer into an int.
         */
        public int getSportID() {
            return sportID;
        }

        public String getName() {
            return name;
        }

    }
}
