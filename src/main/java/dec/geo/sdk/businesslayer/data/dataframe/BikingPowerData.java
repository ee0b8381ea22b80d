/*
 * Holds one biking power sample with its lap flag, decoded payload by payload from a device frame.
 * setValue casts each value to Integer and sends it to the setter for its identifier. getMapValues
 * turns the stored stopwatch, power and flag back into a map keyed for slot 0 or 1. The _1 and _2
 * variants of each identifier share one field, so a later payload overwrites an earlier one. The
 * frame id also drives the activity type through setResponseFrameID.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public class BikingPowerData extends SdkActivityMeasure{

    private static final String TAG = BikingPowerData.class.getSimpleName();

    /**
     * Frame id from the last FRAME_ID payload; every map from getMapValues includes it.
     */
    private Integer responseFrameId;
    private Integer power;
    /**
     * Lap flag from the last FLAG payload, or null when the raw value matched no Flag constant.
     */
    private Flag flag;

    /**
     * Copies the base-class state via super.copyMeasure, then the flag and power; the flag
     * reference is shared because enum constants are singletons.
     */
    public void copyMeasure(BikingPowerData other)
    {
        super.copyMeasure(other);
        flag = other.getFlag();
        setPower(other.getPower());
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Builds the map for one slot. Index 0 uses the _1 keys and index 1 the _2 keys, each with the
     * same stored values and FRAME_ID. For example, index 0 gives FRAME_ID, STOP_WATCH_1, POWER_1
     * and FLAG_1, with the flag stored as the enum constant rather than its number. Any other
     * index throws IndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, Object> getMapValues(int index) throws IndexOutOfBoundsException{
        HashMap<String, Object> values = new HashMap<>();
        values.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameId);
        switch (index){
            case 0:
                values.put(ConfigPayloadIdentifier.STOP_WATCH_1.name(), stopWatch);
                values.put(ConfigPayloadIdentifier.POWER_1.name(), power);
                values.put(ConfigPayloadIdentifier.FLAG_1.name(), flag);

                break;
            case 1:
                values.put(ConfigPayloadIdentifier.STOP_WATCH_2.name(), stopWatch);
                values.put(ConfigPayloadIdentifier.POWER_2.name(), power);
                values.put(ConfigPayloadIdentifier.FLAG_2.name(), flag);
                break;
            default:
                throw new IndexOutOfBoundsException();
        }
        return values;
    }

    /**
     * Only FRAME_ID is expected here and it is dropped without being stored; every other
     * identifier just logs a warning.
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
     * Turns the raw number into a Flag: 1 gives LAP_TAKEN, 0 gives NONE and 2 gives null.
     */
    public void setFlag(int flag) {
        this.flag = Flag.getFlagTypeById(flag);
    }

    /**
     * Records the frame id and derives the activity type from it in the same call, keeping the two
     * consistent.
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
     * Casts data to Integer before looking at the identifier, so a non-Integer value throws
     * ClassCastException even for identifiers with no case. A null value passes the cast but
     * throws when a matched case logs it. Identifiers outside the listed cases are ignored.
     */
    @Override
    public void setValue(ConfigPayloadIdentifier payloadIdentifier, Object data) {
        Integer dataInt = (Integer) data;
        switch (payloadIdentifier){
            case STOP_WATCH_1:
                SdkLog.d(TAG, "STOP_WATCH_1 : "+dataInt.toString());
                setStopWatch(dataInt);
                break;
            case STOP_WATCH_2:
                SdkLog.d(TAG, "STOP_WATCH_2 : "+dataInt.toString());
                setStopWatch(dataInt);
                break;
            case POWER_1:
                SdkLog.d(TAG, "POWER_1 : "+dataInt.toString());
                setPower(dataInt);
                break;
            case POWER_2:
                SdkLog.d(TAG, "POWER_2 : "+dataInt.toString());
                setPower(dataInt);
                break;
            case FLAG_1:
                SdkLog.d(TAG, "FLAG_1 : "+dataInt.toString());
                setFlag(dataInt);
                break;
            case FLAG_2:
                SdkLog.d(TAG, "FLAG_2 : "+dataInt.toString());
                setFlag(dataInt);
                break;
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : "+dataInt.toString());
                setResponseFrameID(dataInt);
                break;
        }
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }


    public Flag getFlag() {
        return flag;
    }

    public Integer getPower() {
        return power;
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

    public void setPower(Integer power) {
        this.power = power;
    }

    /**
     * Lap marker carried by power samples; flagID is the raw number that getFlagTypeById matches
     * and name is a readable label.
     */
    public enum Flag
    {
        NONE(0, "none"),
        LAP_TAKEN(1, "lap taken");

        private Integer flagID;
        private String name;

        Flag(Integer id, String name){
            this.flagID = id;
            this.name = name;
        }

        /**
         * Linear search over the constants. The int from getFlagID is compared with the unboxed
         * id, so values compare by number. A null id throws NullPointerException, and an unmatched
         * id returns null.
         */
        public static Flag getFlagTypeById(Integer id) {
            for(Flag statusType : values()) {
                if(statusType.getFlagID() == id) {
                    return statusType;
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
