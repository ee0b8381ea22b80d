/*
 * Holds the header values of a stopwatch frame: frame id, activity id, total duration and sport
 * type. Values arrive one at a time through setCommonValue, which casts each to Integer and
 * dispatches on the identifier. Both setResponseFrameID and setActivityTypeBySportID write the
 * activity type, so whichever runs last decides it. getMapValues and toString read the same
 * fields, and toString builds a CSV line only while monitoring is enabled.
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
 * Stopwatch Header
 */
public class StopWatchHeader extends SdkActivityMeasure implements IAutomaticMeasure {

    private static final String TAG = "StopWatchHeader";

    /**
     * Control Frame id number
     */
    private Integer responseFrameID;

    private String responseFrameString;

    private Integer activityID;

    /**
     * Total Duration
     */
    private Integer totalDuration;

    /**
     * Stays null until setSportType receives a known id.
     */
    private SportType sportType;

    @Override
    public void setValue(ConfigPayloadIdentifier id, Object value) {
    }

    /**
     * Packs this class attributes in a HashMap
     */
    @Override
    public HashMap<String, Object> getMapValues(int capacity) throws IndexOutOfBoundsException {

        // SPORT_TYPE is the SportType constant or null; the other entries are raw Integers, null
        // when unset.
        HashMap<String, Object> values = new HashMap<>();

        values.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
        values.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), activityID);

        values.put(ConfigPayloadIdentifier.TOTAL_DURATION.name(), totalDuration);
        values.put(ConfigPayloadIdentifier.SPORT_TYPE.name(), sportType);

        return values;
    }

    public StopWatchHeader() {
        super();
    }

    public StopWatchHeader(Integer frameID) {
        super();
        // Stored directly, so the activity type is not derived from this id.
        this.responseFrameID = frameID;
    }

    /**
     * Sets the activity type matching the sport type
     */
    public void setActivityTypeBySportID() {
        // Switching on a null sportType throws NullPointerException, so setSportType must have
        // found a known id first. UNKNOWN (99) has no case and falls to default, becoming CYCLING.
        // setCommonValue never calls this, so callers must invoke it themselves after the sport
        // type arrives.
        switch (sportType) {
            case CYCLING:
                setActivityType(SdkActivityType.CYCLING);
                break;

            case CARDIO:
                setActivityType(SdkActivityType.CARDIO);
                break;

            case WEIGHT_TRAINING:
                setActivityType(SdkActivityType.WEIGHT_TRAINING);
                break;

            case OTHER:
                setActivityType(SdkActivityType.OTHER);
                break;

            case ELLIPTICAL:
                setActivityType(SdkActivityType.ELLIPTICAL);
                break;

            case INDOOR_BIKE:
                setActivityType(SdkActivityType.INDOOR_BIKE);
                break;

            default:
                setActivityType(SdkActivityType.CYCLING);
                break;
        }
    }


    @Override
    public void setCommonValue(ConfigPayloadIdentifier id, Object value) {

        // A non-Integer value throws ClassCastException. A null value throws NullPointerException
        // at the logging call in every branch.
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

            case SPORT_TYPE:
                SdkLog.d(TAG, "SPORT_TYPE : " + val.toString());
                setSportType(val);
                break;

            default: {
                // The message omits the identifier and shows only the value.
                SdkLog.e(TAG, "Unknown payload : " + val.toString());
            }
        }
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        this.responseFrameID = responseFrameID;
        // Overwrites any type chosen by setActivityTypeBySportID; call that method afterwards if
        // the sport should decide.
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    public void setSportType(Integer sportTypeId) {
        // Unknown ids such as 6 leave sportType null.
        sportType = SportType.getSportTypeById(sportTypeId);
    }

    @Override
    public void setStopWatch(int value) {
        // This and setStopwatch both write the same inherited stopWatch field.
        stopWatch = value;
    }

    @Override
    public String toString() {

        if (SdkConfig.isMonitoringEnabled() == false) {
            return "";
        }

        // With monitoring on, sportType must be non-null, or getSportID throws
        // NullPointerException.
        return CSVUtils.writeStopWatchHeader(responseFrameString, totalDuration, sportType.getSportID(), activityID, responseFrameID);
    }

    public Integer getActivityId() {
        return activityID;
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    public SportType getSportType() {
        return sportType;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    @Override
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

    public void setResponseFrameString(String responseFrameString) {
        this.responseFrameString = responseFrameString;
    }

    public void setStopwatch(Integer stopWatch) {
        this.stopWatch = stopWatch;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    /**
     * Maps the sport ids 0 to 5, plus 99 for UNKNOWN, to constants used by
     * setActivityTypeBySportID.
     */
    public enum SportType {

        CYCLING         (0, "cycling"),
        OTHER           (1, "other"),
        CARDIO          (2, "cardio"),
        INDOOR_BIKE     (3, "indoorBike"),
        ELLIPTICAL      (4, "elliptical"),
        WEIGHT_TRAINING (5, "weightTraining"),
        UNKNOWN         (99, "unknown");
        ;

        private Integer sportID;
        private String name;

        private SportType(Integer sportID, String name) {
            this.sportID = sportID;
            this.name = name;
        }

        public static SportType getSportTypeById(Integer id) {
            // Linear scan comparing int values. A null id throws NullPointerException, and no
            // match returns null.
            for (SportType v : SportType.values()) {
                if (v.sportID.intValue() == id.intValue()) {
                    return v;
                }
            }
            return null;
        }

        public int getSportID() {
            return sportID;
        }

        public String getName() {
            return name;
        }
    }


}
