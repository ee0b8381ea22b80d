/*
 * Holds one heart-rate sample (a stop watch value and a heart-rate value) plus the response frame
 * ID, and maps it to and from payload identifiers. A frame can carry up to three sets, told apart
 * by suffixed identifiers such as HR_VALUE_1 and HR_VALUE_2. setValue accepts any of them into the
 * same two fields, and getMapValues picks the key names from the set index. Setting the frame ID
 * also derives the activity type.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

/**
 * This class is the data structure for a HR (Heart rate) frame.
 */
public class HeartRateData extends SdkActivityMeasure {
    private static final String TAG = "HeartRateData";

    private Integer hrValue;
    private Integer responseFrameID;

    public HeartRateData() {
        super();
    }

    /**
     * Copies the inherited fields, then the heart-rate value; the frame ID is not copied by this
     * method.
     */
    public void copyMeasure(HeartRateData measure) {
        super.copyMeasure(measure);

        setHrValue(measure.getHrValue());
    }

    @Override
    public HashMap<String, Object> getMapValues(int setIndex) throws IndexOutOfBoundsException {
        HashMap<String, Object> tmp = new HashMap<>();

        tmp.put(ConfigPayloadIdentifier.FRAME_ID.name(), getResponseFrameID());
        // Only the key names depend on setIndex, the values are the same fields; e.g. setIndex 1
        // yields FRAME_ID, STOP_WATCH_1 and HR_VALUE_1. Indexes outside 0 to 2 throw
        // IndexOutOfBoundsException.
        switch (setIndex) {
            case 0:
                tmp.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
                tmp.put(ConfigPayloadIdentifier.HR_VALUE.name(), hrValue);
                break;
            case 1:
                tmp.put(ConfigPayloadIdentifier.STOP_WATCH_1.name(), stopWatch);
                tmp.put(ConfigPayloadIdentifier.HR_VALUE_1.name(), hrValue);
                break;
            case 2:
                tmp.put(ConfigPayloadIdentifier.STOP_WATCH_2.name(), stopWatch);
                tmp.put(ConfigPayloadIdentifier.HR_VALUE_2.name(), hrValue);
                break;
            default:
                throw new IndexOutOfBoundsException();
        }
        return tmp;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier identifier, Object value) {
        // FRAME_ID is accepted and ignored here because it is stored through setValue. Any other
        // identifier only logs a warning, since set-indexed payloads are expected to come through
        // setValue.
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
    public void setValue(ConfigPayloadIdentifier identifier, Object value) {
        // Each suffixed identifier writes the same field as its plain one, so an instance holds
        // one set and the last value written wins.
        switch (identifier) {
            case STOP_WATCH:
                SdkLog.d(TAG, "STOP_WATCH : " + value.toString());
                setStopWatch(value);
                break;
            case HR_VALUE:
                SdkLog.d(TAG, "HR_VALUE : " + value.toString());
                // A heart rate that is not an Integer throws ClassCastException; a null value
                // fails earlier in the log call.
                setHrValue((Integer) value);
                break;
            case STOP_WATCH_1:
                SdkLog.d(TAG, "STOP_WATCH_1 : " + value.toString());
                setStopWatch(value);
                break;
            case HR_VALUE_1:
                SdkLog.d(TAG, "HR_VALUE_1 : " + value.toString());
                setHrValue((Integer) value);
                break;
            case STOP_WATCH_2:
                SdkLog.d(TAG, "STOP_WATCH_2 : " + value.toString());
                setStopWatch(value);
                break;
            case HR_VALUE_2:
                SdkLog.d(TAG, "HR_VALUE_2 : " + value.toString());
                setHrValue((Integer) value);
                break;
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : " + value.toString());
                setResponseFrameID((Integer) value);
                break;
            default:
                SdkLog.d(TAG, "Unknown payload ID for this measure : " +
                        identifier.name() + " value : " + value.toString());
                break;
        }
    }

    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError {
        this.responseFrameID = responseFrameID;
        // Derives the activity type from the frame ID on every call.
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));
    }

    /**
     * Long values are narrowed with intValue, so values beyond the int range wrap; null and other
     * types are ignored, keeping the previous value.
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
        return "HeartRateData{" +
                "hrValue=" + hrValue +
                '}';
    }

    /**
     * Sets the frame ID and, through it, the activity type.
     */
    public HeartRateData(Integer frameId) {
        super();
        setResponseFrameID(frameId);
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Integer getHrValue() {
        return hrValue;
    }

    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setHrValue(Integer hrValue) {
        this.hrValue = hrValue;
    }
}
