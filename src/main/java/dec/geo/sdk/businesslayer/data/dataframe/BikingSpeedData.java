/*
 * Holds one biking speed sample with its lap flag, filled field by field from decoded payloads.
 * setValue casts every value to Integer and dispatches on the payload identifier. getMapValues
 * emits the stored stopwatch, speed and flag under the _1 or _2 keys chosen by the slot index.
 * Both suffix variants of an identifier write the same field, so the object represents one sample
 * at a time. Applying FRAME_ID also resolves the activity type.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public class BikingSpeedData extends SdkActivityMeasure{

    private static final String TAG = BikingSpeedData.class.getSimpleName();

    /**
     * Frame id of the last FRAME_ID payload; getMapValues adds it to each map.
     */
    private Integer responseFrameId;
    private Integer speed;
    /**
     * Lap flag decoded from the last FLAG payload; null when no Flag constant has the raw value.
     */
    private Flag flag;

    /**
     * Copies the base-class state through super.copyMeasure, then the flag and speed from the
     * other sample.
     */
    public void copyMeasure(BikingSpeedData other)
    {
        super.copyMeasure(other);
        flag = other.getFlag();
        setSpeed(other.getSpeed());
    }

    @Override
    public String toString() {
        return "";
    }

    /**
     * Index 0 maps to STOP_WATCH_1, SPEED_1 and FLAG_1, and index 1 to the _2 keys, each alongside
     * FRAME_ID. Both slots read the same fields, so with speed 30 either index reports 30. Indices
     * other than 0 and 1 throw IndexOutOfBoundsException.
     */
    @Override
    public HashMap<String, Object> getMapValues(int index) throws IndexOutOfBoundsException{
        HashMap<String, Object> values = new HashMap<>();
        values.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameId);
        switch (index){
            case 0:
                values.put(ConfigPayloadIdentifier.STOP_WATCH_1.name(), stopWatch);
                values.put(ConfigPayloadIdentifier.SPEED_1.name(), speed);
                values.put(ConfigPayloadIdentifier.FLAG_1.name(), flag);

                break;
            case 1:
                values.put(ConfigPayloadIdentifier.STOP_WATCH_2.name(), stopWatch);
                values.put(ConfigPayloadIdentifier.SPEED_2.name(), speed);
                values.put(ConfigPayloadIdentifier.FLAG_2.name(), flag);
                break;
            default:
                throw new IndexOutOfBoundsException();
        }
        return values;
    }

    /**
     * FRAME_ID passes through with no effect; any other identifier reaching this method only
     * produces a warning log.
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
     * Converts the raw value with Flag.getFlagTypeById. For example, 1 gives LAP_TAKEN and 5 gives
     * null, while a null argument throws NullPointerException during the lookup's comparison.
     */
    public void setFlag(Integer flag) {
        this.flag = Flag.getFlagTypeById(flag);
    }

    /**
     * Keeps the frame id and sets the activity type looked up from it, so both change together.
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
     * Every value is cast to Integer up front, so any other type throws ClassCastException
     * whatever the identifier. A null value survives the cast but fails when a matched case logs
     * it. Identifiers with no case are skipped.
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
            case SPEED_1:
                SdkLog.d(TAG, "SPEED_1 : "+dataInt.toString());
                setSpeed(dataInt);
                break;
            case SPEED_2:
                SdkLog.d(TAG, "SPEED_2 : "+dataInt.toString());
                setSpeed(dataInt);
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

    public Integer getResponseFrameId() {
        return responseFrameId;
    }

    public Integer getSpeed() {
        return speed;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    /**
     * Lap marker for speed samples; its numbers match the Flag in the power data, but it is a
     * separate type.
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
         * Scans the constants in order and returns the first whose int id equals the unboxed
         * argument. It returns null when none matches and throws NullPointerException for a null
         * id.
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
