/*
 * Holds a frame with a response frame ID, an activity ID, a stop watch value and a sport type, and
 * maps it to and from payload identifiers. setValue casts each payload to Integer and routes it to
 * a setter, with the FLAG identifier carrying the sport type ID. getMapValues writes the fields
 * back and emits the sport type's numeric ID under FLAG. The nested SportType enum maps those
 * numeric IDs to named sports.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

/**
 * This class is the data structure for a frame with an activity id, a stopwatch and a sport type.
 */
public class OtherData extends SdkActivityMeasure {
    public static String TAG = "OtherData";

    private Integer responseFrameID;
    private Integer activityID;
    private String responseFrameString;
    SportType sportType;
    /**
     * Declared in this class, so setStopWatch and getMapValues read and write this field rather
     * than the inherited one.
     */
    Integer stopWatch;

    @Override
    public HashMap<String, Object> getMapValues(int setIndex) throws IndexOutOfBoundsException {
        HashMap<String, Object> tmp = new HashMap<>();
        tmp.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
        tmp.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), getActivityID());
        tmp.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
        // sportType must be set before this call; if no FLAG payload arrived, or its ID matched no
        // SportType, this throws NullPointerException.
        tmp.put(ConfigPayloadIdentifier.FLAG.name(), sportType.getSportID());
        return tmp;
    }

    @Override
    public Integer getNbOfSteps() throws NoSuchMethodError {
        return super.getNbOfSteps();
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
        // FRAME_ID is ignored here because fields are expected through setValue, so other
        // identifiers only log a warning.
        switch (identifier) {
            case FRAME_ID:
                break;
            default:
                SdkLog.w(TAG, "this method was called, but it is unexpected." +
                        " Please make sure you provided a setIndex in the protocol file for this payload : " + identifier.name());
                break;
        }
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        this.responseFrameID = responseFrameID;
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    public void setSportType(Integer sportType) {
        // An ID outside the defined constants stores null; a null ID throws NullPointerException
        // when unboxed for the lookup.
        this.sportType = SportType.getSportTypeById(sportType);
    }

    @Override
    public void setValue(ConfigPayloadIdentifier identifier, Object o) {
        // Every payload must be an Integer: any other type throws ClassCastException here before
        // the switch, and a null passes the cast but fails in the log calls.
        Integer value = (Integer) o;
            switch (identifier) {
                case FRAME_ID:
                    SdkLog.d(TAG, "FRAME_ID : " + value.toString());
                    setResponseFrameID(value);
                    break;
                case ACTIVITY_ID:
                    SdkLog.d(TAG, "ACTIVITY_ID : " + value.toString());
                    setActivityID(value);
                    break;
                case STOP_WATCH:
                    SdkLog.d(TAG, "STOP_WATCH : " + value.toString());
                    setStopWatch(value);
                    break;
                case FLAG:
                    SdkLog.d(TAG, "FLAG : " + value.toString());
                    // The FLAG identifier carries the sport type ID, e.g. 1 gives BIKING.
                    setSportType(value);
                    break;
                default:
                    SdkLog.d(TAG, "Unknown payload ID for this measure : " +
                            identifier.name() + " value : " + value.toString());
                    break;
        }
    }

    @Override
    public void setValue(Object value, ConfigPayloadIdentifier identifier) throws NoSuchMethodError {
        super.setValue(value, identifier);
    }

    @Override
    public String toString() {
        return "";
    }

    public Integer getActivityID() {
        return activityID;
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public SportType getSportType() {
        return sportType;
    }

    @Override
    public Integer getStopWatch() {
        return null;
    }

    public void setActivityID(Integer activityID) {
        this.activityID = activityID;
    }

    @Override
    public void setActivityType(SdkActivityType type) {

    }

    public void setStopWatch(Integer stopWatch) {
        this.stopWatch = stopWatch;
    }

    public enum SportType {
        OTHER(0, "OTHER"),
        BIKING(1, "BIKING");

        private int index;
        private String name;

        SportType(int index, String name) {
            this.index = index;
            this.name = name;
        }

        /**
         * Linear search over the constants; returns null when no index matches, e.g. for 2.
         */
        public static SportType getSportTypeById(int id) {
            for (SportType type : SportType.values()) {
                if (type.index == id) {
                    return type;
                }
            }
            return null;
        }

        public String getName() {
            return name;
        }

        public int getSportID() {
            return index;
        }
    }
}
