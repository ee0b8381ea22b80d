/*
 * Holds one lap frame: the response frame ID, an activity ID, a stop watch value and a Flag that
 * labels the lap or interval. Payloads are applied one identifier at a time through
 * setCommonValue, which turns the numeric flag into a Flag via getFlagTypeById. getMapValues
 * writes the fields back under identifier names. Setting the frame ID also sets the activity type
 * from it.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

/**
 * This class is the data structure for a lap frame.
 */
public class LapData extends SdkActivityMeasure {
    private static final String TAG = "LapData";

    private Integer responseFrameID;
    private Integer activityID;
    /**
     * Null until a FLAG payload arrives, and also null when the numeric ID matches no Flag
     * constant.
     */
    private Flag flag;

    public LapData() {
        super();
    }

    /**
     * Private overload used only by copyMeasure to copy the enum directly; payload input uses the
     * public Integer overload.
     */
    private void setFlag(Flag flag) {
        this.flag = flag;
    }

    public void copyMeasure(LapData measure) {
        super.copyMeasure(measure);
        // Copying through setResponseFrameID also re-derives the activity type from the copied ID.
        setResponseFrameID(measure.getResponseFrameID());
        setActivityID(measure.getActivityID());
        setFlag(measure.getFlag());
    }

    @Override
    public HashMap<String, Object> getMapValues(int setIndex) throws IndexOutOfBoundsException {
        HashMap<String, Object> tmp = new HashMap<>();
        tmp.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
        tmp.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), activityID);
        tmp.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
        tmp.put(ConfigPayloadIdentifier.FLAG.name(), flag);
        return tmp;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
        switch (identifier) {
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : " + value.toString());
                setResponseFrameID((Integer) value);
                break;
            case ACTIVITY_ID:
                SdkLog.d(TAG, "ACTIVITY_ID : " + value.toString());
                setActivityID((Integer) value);
                break;
            case STOP_WATCH:
                SdkLog.d(TAG, "STOP_WATCH : " + value.toString());
                setStopWatch(value);
                break;
            case FLAG:
                SdkLog.d(TAG, "FLAG : " + value.toString());
                // The Integer cast selects the public overload, which looks the Flag up by ID,
                // e.g. 4 gives REST_INTERVAL.
                setFlag((Integer) value);
                break;
            default:
                // Only the value is logged here, not the identifier name.
                SdkLog.e(TAG, "Unknown payload : " + value.toString());
                break;
        }
    }

    @Override
    public void setValue(ConfigPayloadIdentifier identifier, Object value) {
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        this.responseFrameID = responseFrameID;
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    /**
     * Long input is narrowed with intValue; null and other types are ignored, leaving the previous
     * value.
     */
    public void setStopWatch(Object stopWatch) {
        if (stopWatch != null) {
            if (stopWatch instanceof Integer) {
                this.stopWatch = (Integer) stopWatch;
            } else if (stopWatch instanceof Long) {
                this.stopWatch = ((Long)stopWatch).intValue();
            }
        }
    }

    @Override
    public String toString() {
        return "";
    }

    public LapData(Integer frameId) {
        super();
        setResponseFrameID(frameId);
    }

    public void setFlag(Integer flag) {
        // An ID with no matching constant, such as 9, stores null; a null ID throws
        // NullPointerException inside the lookup.
        this.flag = Flag.getFlagTypeById(flag);
    }

    public Integer getActivityID() {
        return activityID;
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Flag getFlag() {
        return flag;
    }

    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    public void setActivityID(Integer activityID) {
        this.activityID = activityID;
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    /**
     * This enum contains all the labels that you can have in a Flag of a LapData object.
     */
    public enum Flag {
        NONE(0, "none"),
        LAP_TAKEN(1, "lap taken"),
        WARM_UP_INTERVAL(2, "warm up interval"),
        ACTION_INTERVAL(3, "action interval"),
        REST_INTERVAL(4, "rest interval"),
        BREAK_INTERVAL(5, "break interval"),
        COOL_DOWN_INTERVAL(6, "cool down interval"),
        PAUSE(7, "pause");

        private Integer flagID;
        private String name;

        Flag(Integer flagID, String name) {
            this.flagID = flagID;
            this.name = name;
        }

        /**
         * Linear search over all constants comparing unboxed IDs; returns null when none matches.
         */
        public static Flag getFlagTypeById(Integer id) {
            for (Flag value : Flag.values()) {
                if (value.flagID.intValue() == id.intValue()) {
                    return value;
                }
            }
            return null;
        }

        public int getFlagID() {
            return flagID;
        }

        public String getName() {
            return name;
        }
    }
}
