/*
 * Holds a daily step-count sample assembled from decoded payloads. setValue routes stopwatch,
 * total-steps and frame-id payloads to their fields and logs any other identifier. getMapValues
 * rebuilds them under the plain, _1 or _2 keys for slots 0, 1 and 2. All three suffix variants
 * share one field each, so the latest payload wins. The frame id can be given at construction or
 * through a FRAME_ID payload, and either way it also sets the activity type.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public class DailyWalkingData extends SdkActivityMeasure{

    /**
     * The log tag is taken from DailyHeader, so messages from this class appear under that name.
     */
    private static final String TAG = DailyHeader.class.getSimpleName();
    private String responseFrameString;
    /**
     * Frame id from the constructor or the last FRAME_ID payload; every map from getMapValues
     * includes it.
     */
    private Integer responseFrameID;
    /**
     * Step total from the last TOTAL_STEPS payload; getNbOfSteps returns it, and it stays null
     * until one arrives.
     */
    private Integer totalSteps;


    /**
     * Creates an empty sample whose frame id and activity type stay unset until setResponseFrameID
     * runs.
     */
    public DailyWalkingData() {
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Has three slots: index 0 uses the unsuffixed STOP_WATCH and TOTAL_STEPS keys, index 1 the _1
     * keys and index 2 the _2 keys, each with FRAME_ID and the same stored values. Index 3 or a
     * negative index throws IndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, Object> getMapValues(int index) throws IndexOutOfBoundsException{
        HashMap<String, Object> values = new HashMap<>();
        values.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
        switch (index){
            case 0:
                values.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
                values.put(ConfigPayloadIdentifier.TOTAL_STEPS.name(), totalSteps);
                break;
            case 1:
                values.put(ConfigPayloadIdentifier.STOP_WATCH_1.name(), stopWatch);
                values.put(ConfigPayloadIdentifier.TOTAL_STEPS_1.name(), totalSteps);
                break;
            case 2:
                values.put(ConfigPayloadIdentifier.STOP_WATCH_2.name(), stopWatch);
                values.put(ConfigPayloadIdentifier.TOTAL_STEPS_2.name(), totalSteps);
                break;
            default:
                throw new IndexOutOfBoundsException();
        }
        return values;
    }

    /**
     * FRAME_ID is accepted without effect here; every other identifier only logs a warning.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadIdentifier, Object data) {
        switch (payloadIdentifier){
            case FRAME_ID:
                break;
            default:
                SdkLog.w(TAG, "this method was called, but it is unexpected. Please make sure you provided a setIndex in the protocol file for this payload : " + payloadIdentifier.name());
                break;
        }
    }

    /**
     * Stores the frame id and resolves the activity type from it; the int constructor relies on
     * this to set both at once.
     */
    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError{
        this.responseFrameID = responseFrameID;
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));

    }

    /**
     * Accepts either Integer or Long. A Long is narrowed to int, so 86400000L stays 86400000. Null
     * or any other type leaves stopWatch unchanged.
     */
    public void setStopWatch(Object data) {
        if(data != null){
            if(data instanceof Integer){
                this.stopWatch = (Integer)data;
            }
            else if(data instanceof Long){
                this.stopWatch = (int)(long)(Long)data;
            }
        }
    }

    /**
     * Sets the frame id and activity type straight away through setResponseFrameID.
     */
    public DailyWalkingData(Integer frameIdentifier) {
        setResponseFrameID(frameIdentifier);
    }

    /**
     * Data must be non-null, since every branch, including the default, logs it with toString.
     */
    @Override
    public void setValue(ConfigPayloadIdentifier payloadIdentifier, Object data) {
        switch (payloadIdentifier){
            case STOP_WATCH:
                SdkLog.d(TAG, "STOP_WATCH : "+data.toString());
                setStopWatch(data);
                break;
            case STOP_WATCH_2:
                SdkLog.d(TAG, "STOP_WATCH_2 : "+data.toString());
                setStopWatch(data);
                break;
            case STOP_WATCH_1:
                SdkLog.d(TAG, "STOP_WATCH_1 : "+data.toString());
                setStopWatch(data);
                break;
            case TOTAL_STEPS:
                SdkLog.d(TAG, "TOTAL_STEPS : "+data.toString());
                // Step payloads must be Integer, unlike stopwatch payloads, which may also be
                // Long; any other type throws ClassCastException.
                setTotalSteps((Integer) data);
                break;
            case TOTAL_STEPS_2:
                SdkLog.d(TAG, "TOTAL_STEPS_2 : "+data.toString());
                setTotalSteps((Integer)data);
                break;
            case TOTAL_STEPS_1:
                SdkLog.d(TAG, "TOTAL_STEPS_1 : "+data.toString());
                setTotalSteps((Integer)data);
                break;
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : "+data.toString());
                setResponseFrameID((Integer) data);
                break;
            // An unexpected identifier is logged with its data value, not its name, and changes
            // nothing.
            default:
                SdkLog.w(TAG, "Unknown payload : "+data.toString());
                break;
        }
    }


    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }


    /**
     * Returns the stored step total without conversion, null if no step payload has been applied.
     */
    @Override
    public Integer getNbOfSteps() throws NoSuchMethodError  {
        return totalSteps;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }


    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setResponseFrameString(String responseFrameString) {
        this.responseFrameString = responseFrameString;
    }

    public void setTotalSteps(Integer totalSteps) {
        this.totalSteps = totalSteps;
    }

}
