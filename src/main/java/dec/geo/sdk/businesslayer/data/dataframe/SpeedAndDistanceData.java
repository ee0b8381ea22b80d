/*
 * Holds one decoded speed-and-distance measure: stop-watch time, step count, speed and a lap flag.
 * setValue decodes each payload into a field, with each plain key and its _1 twin writing the same
 * field. FRAME_ID also sets the activity type through SdkActivityType's id lookup. getMapValues
 * reads the fields back for slot 0 or slot 1 under the matching key set, and copyMeasure takes
 * over another instance's values. Unknown flag ids resolve to UNKNOWN, so the flag is non-null
 * once any FLAG payload has been decoded.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public class SpeedAndDistanceData extends SdkActivityMeasure {

    private static final String TAG = SpeedAndDistanceData.class.getSimpleName();

    /**
     * getFlagTypeById returns UNKNOWN for any id that no other constant claims; a payload equal to
     * UNKNOWN's own id also matches it directly.
     */
    public enum Flag {
        NONE(0, "none"),
        LAP_TAKEN(1, "lap taken"),
        UNKNOWN(2000, "unknown");

        private Integer flagID;
        private String name;

        Flag(Integer flagID, String name) {
            this.flagID = flagID;
            this.name = name;
        }

        /**
         * An id of 0 gives NONE, 1 gives LAP_TAKEN, and anything else, such as 7, gives UNKNOWN. A
         * null id throws NullPointerException when unboxed for the comparison.
         */
        public static Flag getFlagTypeById (Integer id) {
            for (Flag f : Flag.values()) {
                if (f.getFlagID() == id)
                    return f;
            }
            return Flag.UNKNOWN;
        }

        public int getFlagID() {
            return flagID;
        }

        public String getName() {
            return name;
        }
    }

    private Integer steps;
    private Integer speed;
    private Flag flag;
    private Integer responseFrameID;

    /**
     * Private overload taking a Flag constant, used by copyMeasure so the source's flag is taken
     * over as it is instead of being looked up by id.
     */
    private void setFlag(Flag flag) {
        this.flag = flag;
    }

    /**
     * Copies the inherited fields, then steps, speed and flag. This method copies no frame id
     * itself, so the target keeps the responseFrameID it already had.
     */
    public void copyMeasure (SpeedAndDistanceData p)
    {
        super.copyMeasure(p);
        setSteps(p.getSteps());
        setSpeed(p.getSpeed());
        setFlag(p.getFlag());
    }

    @Override
    public HashMap<String, Object> getMapValues(int i) throws IndexOutOfBoundsException {
        // Index 0 uses the plain keys and index 1 the _1 keys; any other index throws. For
        // example, index 1 with steps 250 gives STEPS_1=250 alongside FRAME_ID.
        HashMap<String, Object> returnMap = new HashMap<>();
        returnMap.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);

        switch (i) {
            case 0:
                returnMap.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
                returnMap.put(ConfigPayloadIdentifier.STEPS.name(), steps);
                returnMap.put(ConfigPayloadIdentifier.SPEED.name(), speed);
                returnMap.put(ConfigPayloadIdentifier.FLAG.name(), flag);
                break;
            case 1:
                returnMap.put(ConfigPayloadIdentifier.STOP_WATCH_1.name(), stopWatch);
                returnMap.put(ConfigPayloadIdentifier.STEPS_1.name(), steps);
                returnMap.put(ConfigPayloadIdentifier.SPEED_1.name(), speed);
                returnMap.put(ConfigPayloadIdentifier.FLAG_1.name(), flag);
                break;
            default:
                throw new IndexOutOfBoundsException();
        }

        return returnMap;
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier payloadIdentifier, Object value) {
        // FRAME_ID is the one key expected here, and even it is not stored; other keys log a
        // warning and are otherwise ignored.
        if (payloadIdentifier != ConfigPayloadIdentifier.FRAME_ID) {
            SdkLog.w(TAG, "this method was called, but it is unexpected. Please make sure you provided a setIndex in the" +
                    " protocol file for this payload : " + payloadIdentifier.name());
        }
    }

    @Override
    public void setResponseFrameID(Integer id){
        this.responseFrameID = id;
        setActivityType(SdkActivityType.getSdkActivityTypeById(id));
    }

    /**
     * Accepts Integer or Long. A Long is narrowed with intValue, which keeps only its low 32 bits,
     * so a value above Integer.MAX_VALUE wraps around. Null or any other type leaves stopWatch
     * unchanged.
     */
    public void setStopWatch(Object stopWatch) {
        if (stopWatch != null) {
            if (stopWatch instanceof Integer) {
                this.stopWatch = (Integer) stopWatch;
            } else if (stopWatch instanceof Long) {
                this.stopWatch = ((Long) stopWatch).intValue();
            }
        }
    }

    @Override
    public void setValue(ConfigPayloadIdentifier key, Object payload) {
        // No cast happens before the switch. The STOP_WATCH keys hand the raw payload to the
        // Object setter, so Long is accepted there, while the other keys cast to Integer and throw
        // ClassCastException on other types. A null payload throws NullPointerException at the log
        // call for every key.
        switch (key) {
            case STOP_WATCH:
                SdkLog.d(TAG, "STOP_WATCH : " + payload.toString());
                setStopWatch(payload);
                break;
            case STEPS:
                SdkLog.d(TAG, "TOTAL_STEPS : " + payload.toString());
                setSteps((Integer) payload);
                break;
            case SPEED:
                SdkLog.d(TAG, "SPEED : " + payload.toString());
                setSpeed((Integer) payload);
                break;
            case FLAG:
                SdkLog.d(TAG, "FLAG : " + payload.toString());
                setFlag((Integer) payload);
                break;
            case STOP_WATCH_1:
                SdkLog.d(TAG, "STOP_WATCH_1 : " + payload.toString());
                setStopWatch(payload);
                break;
            case STEPS_1:
                SdkLog.d(TAG, "TOTAL_STEPS_1 : " + payload.toString());
                setSteps((Integer) payload);
                break;
            case SPEED_1:
                SdkLog.d(TAG, "SPEED_1 : " + payload.toString());
                setSpeed((Integer) payload);
                break;
            case FLAG_1:
                SdkLog.d(TAG, "FLAG_1 : " + payload.toString());
                setFlag((Integer) payload);
                break;
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : " + payload.toString());
                setResponseFrameID((Integer) payload);
                break;
            default:
                SdkLog.e(TAG, "Unknown payload : " + key.name() + "value : " + payload.toString());
                break;
        }
    }

    public void setFlag(Integer flagId) {
        this.flag = Flag.getFlagTypeById(flagId);
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public Flag getFlag() {
        return flag;
    }

    @Override
    public Integer getNbOfSteps() throws NoSuchMethodError {
        // Reports the steps field as the inherited step count, so getSteps and getNbOfSteps return
        // the same value.
        return steps;
    }

    public Integer getSpeed() {
        return speed;
    }

    public Integer getSteps() {
        return steps;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    @Override
    public void setActivityType(SdkActivityType type) {
        this.activityType = type;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public void setSteps(Integer steps) {
        this.steps = steps;
    }

    @Override
    public String toString() {
        // Returns an empty string, so logging this object shows no field values.
        return "";
    }
}
