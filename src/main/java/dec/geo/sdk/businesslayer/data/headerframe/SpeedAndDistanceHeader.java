/*
 * Holds the header values of a speed and distance frame: frame id, activity id, total duration,
 * distance and a numeric type. Values arrive through setCommonValue, which casts each to Integer
 * and dispatches on the identifier. The activity type is derived from the type number by way of
 * the Type enum's name, not from the frame id. getMapValues and toString expose the raw fields,
 * and toString builds a CSV line only while monitoring is enabled.
 */
package dec.geo.sdk.businesslayer.data.headerframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.IAutomaticMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.CSVUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

import unnamed.SdkConfig;

/**
 * Speed & Distance Header
 */
public class SpeedAndDistanceHeader extends SdkActivityMeasure implements IAutomaticMeasure {

    private static final String TAG = "SpeedAndDistanceHeader";

    private String responseFrameString;

    private Integer responseFrameID;

    private Integer activityId;

    private Integer distance;

    private Integer totalDuration;

    /**
     * Type (e.g. Running, Hiking, etc)
     */
    private Integer type;

    @Override
    public void setValue(ConfigPayloadIdentifier id, Object value) {
    }

    /**
     * Packs this class attributes in a HashMap
     */
    @Override
    public HashMap<String, Object> getMapValues(int capacity) throws IndexOutOfBoundsException {

        // TYPE goes in as the raw number, not a Type constant. Unset fields are null.
        HashMap<String, Object> values = new HashMap<>();

        values.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);

        values.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), getActivityId());
        values.put(ConfigPayloadIdentifier.TOTAL_DURATION.name(), totalDuration);

        values.put(ConfigPayloadIdentifier.TYPE.name(), type);
        values.put(ConfigPayloadIdentifier.DISTANCE.name(), distance);

        return values;
    }

    public String getTypeName() {
        // type must be set, because the lookup unboxes it. For example, 3 gives
        // "SPEED_AND_DISTANCE_TREADMILL" and 255 gives "SPEED_AND_DISTANCE_UNDEFINED". Any id
        // without a match falls back to OTHER, and this method then returns null.
        Type sportType = Type.getTypeById(type);

        if (sportType != Type.OTHER) {
            return sportType.getName();
        }
        return null;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier id, Object value) {
        // A non-Integer value throws ClassCastException. A null value throws NullPointerException
        // in every logging branch. FRAME_ID does not log, so for that case null is simply stored.
        Integer val = (Integer) value;
        switch (id) {

            case FRAME_ID:
                // Only stores the id; in this class it does not touch the activity type.
                setResponseFrameID(val);
                break;

            case TOTAL_DURATION:
                SdkLog.d(TAG, "TOTAL_DURATION : " + val.toString());
                setTotalDuration(val);
                break;


            case TYPE:
                SdkLog.d(TAG, "TYPE : " + val.toString());
                setType(val);
                break;

            case DISTANCE:
                SdkLog.d(TAG, "DISTANCE : " + val.toString());
                setDistance(val);
                break;

            case DISTANCE_1:
                SdkLog.d(TAG, "DISTANCE : " + val.toString());
                // DISTANCE and DISTANCE_1 write the same field, so whichever arrives last wins.
                setDistance(val);
                break;

            case ACTIVITY_ID:
                SdkLog.d(TAG, "ACTIVITY_ID : " + val.toString());
                setActivityId(val);
                break;


            default: {
                // Unknown identifiers are only logged.
                SdkLog.e(TAG, "Unknown payload : " + id.name() + "value : " + val.toString());
            }
        }
    }

    @Override
    public void setStopWatch(int value) {
        // Writes the inherited stopWatch field that getStopWatch returns.
        stopWatch = value;
    }

    public void setType(Integer type) {
        this.type = type;
        // The Type lookup never yields null, so an unknown id such as 7 resolves to the name
        // "OTHER_TYPE". An id of 1 resolves to "SPEED_AND_DISTANCE_HIKING". A null argument throws
        // NullPointerException.
        setActivityType(SdkActivityType.getSdkActivityTypeByName(Type.getTypeById(type).getName()));
    }

    @Override
    public String toString() {

        String result = "";

        if (SdkConfig.isMonitoringEnabled() == false) {
            return result;
        }
        // type is passed as its raw number. Null fields are handed to the CSV writer unchanged.
        return CSVUtils.writeSpeedAndDistanceHeaderOnCoach500(responseFrameString, type, totalDuration, distance, activityId, responseFrameID);
    }

    public Integer getActivityId() {
        return activityId;
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Integer getDistance() {
        return distance;
    }

    public String getResponseFrameString() {
        return responseFrameString;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    @Override
    public Integer getTotalDuration() {
        return totalDuration;
    }

    public Integer getType() {
        return type;
    }

    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setDistance(Integer distance) {

        this.distance = distance;
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) {
        this.responseFrameID = responseFrameID;
    }

    public void setResponseFrameString(String responseFrameString) {
        this.responseFrameString = responseFrameString;
    }

    public void setTotalDuration(Integer duration) {
        this.totalDuration = duration;
    }

    /**
     * Maps numeric type ids to names that setType uses to look up the activity type. OTHER carries
     * -1 and serves as the fallback.
     */
    public enum Type {
        OTHER(-1,"OTHER_TYPE"),
        RUNNING(0, "SPEED_AND_DISTANCE_RUNNING"),
        HIKING(1, "SPEED_AND_DISTANCE_HIKING"),
        WALKING(2, "SPEED_AND_DISTANCE_WALKING"),
        TREADMILL(3, "SPEED_AND_DISTANCE_TREADMILL"),
        UNDEFINED(255, "SPEED_AND_DISTANCE_UNDEFINED");

        private Integer flagID;
        private String name;

        private Type(Integer flagID, String name) {
            this.flagID = flagID;
            this.name = name;
        }

        public static Type getTypeById(Integer id) {

            // Linear scan comparing int values; an id of -1 or any unlisted id returns OTHER.
            for (Type v : Type.values()) {
                if (v.flagID.intValue() == id.intValue()) {
                    return v;
                }
            }
            return OTHER;
        }

        public int getFlagID() {
            return flagID;
        }

        public String getName() {
            return name;
        }
    }
}
