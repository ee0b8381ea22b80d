/*
 * Holds one biking cadence sample decoded from a device frame. setValue routes each payload
 * identifier to a setter, and getMapValues rebuilds a keyed map for slot 0 or 1. Identifiers
 * ending in _1 and _2 write the same fields, so the object keeps one stopwatch and cadence pair;
 * the slot index only picks the key suffix on the way out. Setting the frame id also sets the
 * activity type, so the FRAME_ID payload has to be applied before getActivityType returns anything
 * useful.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public class BikingCadenceData extends SdkActivityMeasure{

    private static final String TAG = BikingCadenceData.class.getSimpleName();

    /**
     * Frame id from the last FRAME_ID payload; it is added to every map getMapValues returns.
     */
    private Integer responseFrameId;
    private Integer cadence;

    /**
     * Copies the base-class state through super.copyMeasure, then the cadence; responseFrameId
     * keeps whatever value this object already had.
     */
    public void copyMeasure(BikingCadenceData other)
    {
        super.copyMeasure(other);
        setCadence(other.getCadence());
    }

    @Override
    public String toString() {
        return "";
    }


    /**
     * Index 0 yields STOP_WATCH_1 and CADENCE_1 keys and index 1 the _2 keys, both holding the
     * same stored values plus FRAME_ID. For example, index 1 gives a three-entry map, while index
     * 2 throws before anything is returned.
     */
    @Override
    public HashMap<String, Object> getMapValues(int index) throws IndexOutOfBoundsException{
        HashMap<String, Object> values = new HashMap<>();
        values.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameId);
        switch (index){
            case 0:
                values.put(ConfigPayloadIdentifier.STOP_WATCH_1.name(), stopWatch);
                values.put(ConfigPayloadIdentifier.CADENCE_1.name(), cadence);
                break;
            case 1:
                values.put(ConfigPayloadIdentifier.STOP_WATCH_2.name(), stopWatch);
                values.put(ConfigPayloadIdentifier.CADENCE_2.name(), cadence);
                break;
            default:
                throw new IndexOutOfBoundsException();
        }
        return values;
    }

    /**
     * FRAME_ID is accepted here without storing anything; any other identifier only logs a warning
     * and leaves the object unchanged.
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
     * Stores the frame id and looks up the matching activity type, so getActivityType follows the
     * latest frame id.
     */
    @Override
    public void setResponseFrameID(Integer responseFrameID) throws NoSuchMethodError{
        this.responseFrameId = responseFrameID;
        setActivityType(SdkActivityType.getSdkActivityTypeById(responseFrameID));

    }

    public void setStopWatch(int stopWatch) {
        this.stopWatch = stopWatch;
    }

    /**
     * Data must be non-null, because each case logs it with toString first; identifiers with no
     * case are ignored silently.
     */
    @Override
    public void setValue(ConfigPayloadIdentifier payloadIdentifier, Object data) {
        switch (payloadIdentifier){
            case STOP_WATCH_1:
                SdkLog.d(TAG, "STOP_WATCH_1 : "+data.toString());
                // Stopwatch payloads must arrive as Long. The cast to int keeps only the low 32
                // bits, so 5000L stays 5000 but 4294967297L becomes 1.
                setStopWatch((int)(long)(Long)data);
                break;
            case STOP_WATCH_2:
                SdkLog.d(TAG, "STOP_WATCH_2 : "+data.toString());
                setStopWatch((int)(long)(Long)data);
                break;
            case CADENCE_1:
                SdkLog.d(TAG, "CADENCE_1 : "+data.toString());
                // Cadence payloads must be Integer, unlike the Long stopwatch, or the cast throws
                // ClassCastException.
                setCadence((Integer)data);
                break;
            case CADENCE_2:
                SdkLog.d(TAG, "CADENCE_2 : "+data.toString());
                setCadence((Integer)data);
                break;
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : "+data.toString());
                setResponseFrameID((Integer)data);
                break;
        }
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Integer getCadence() {
        return cadence;
    }

    public Integer getResponseFrameId() {
        return responseFrameId;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setCadence(Integer cadence) {
        this.cadence = cadence;
    }
}
