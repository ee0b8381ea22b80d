/*
 * Holds one decoded sleep sample: stop-watch time, a sleep-stage flag, an activity id and the
 * frame id. setValue fills it from payloads, with the plain, _1 and _2 variants of STOP_WATCH and
 * FLAG writing the same fields. getMapValues reads it back for slot 0, 1 or 2 under the matching
 * key set. The frame id also sets the activity type through SdkActivityType's id lookup. A number
 * reaches the flag by two routes with different mappings: setFlag matches each constant's own id,
 * while setValue uses its own table.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public class SleepingData extends SdkActivityMeasure {

    private static final String TAG = SleepingData.class.getSimpleName();

    /**
     * Sleep stages, each carrying the numeric id that getFlagTypeById and setFlag match against.
     */
    public enum Flag {
        EMPTY_SLEEP(0),
        AWAKE_SLEEP(1),
        LIGHT_SLEEP(2),
        DEEP_SLEEP(3),
        REM_SLEEP(4),
        AWAKE(5);

        private final Integer flagId;

        Flag(Integer flagActivity) {
            this.flagId = flagActivity;
        }

        public int getFlagId() {
            return flagId;
        }

        /**
         * Compares ids as ints. A null id throws NullPointerException, and an id with no constant,
         * such as 9, returns null.
         */
        public static Flag getFlagTypeById (Integer id) {
            for (Flag f : Flag.values()) {
                if (f.getFlagId() == id.intValue())
                    return f;
            }
            return null;
        }

    }

    private Flag flag;
    private Integer responseFrameID;
    private Integer activityId;

    public Flag getFlag() {
        return flag;
    }

    @Override
    public HashMap<String, Object> getMapValues(int index) throws IndexOutOfBoundsException {
        HashMap<String, Object> returnMap = new HashMap<>();
        returnMap.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);
        // Frame id and activity id are added for every valid slot, ahead of the slot-specific
        // keys.
        returnMap.put(ConfigPayloadIdentifier.ACTIVITY_ID.name(), activityId);

        // Indexes 0, 1 and 2 select the plain, _1 and _2 keys; any other index throws
        // IndexOutOfBoundsException.
        switch (index) {
            case 0:
                returnMap.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
                returnMap.put(ConfigPayloadIdentifier.FLAG.name(), flag);
                break;
            case 1:
                returnMap.put(ConfigPayloadIdentifier.STOP_WATCH_1.name(), stopWatch);
                returnMap.put(ConfigPayloadIdentifier.FLAG_1.name(), flag);
                break;
            case 2:
                returnMap.put(ConfigPayloadIdentifier.STOP_WATCH_2.name(), stopWatch);
                returnMap.put(ConfigPayloadIdentifier.FLAG_2.name(), flag);
                break;
            default:
                throw new IndexOutOfBoundsException();
        }

        return returnMap;
    }

    @Override
    public Integer getNbOfSteps() throws NoSuchMethodError {
        // Defers to the inherited step count, since this class keeps no steps of its own.
        return super.getNbOfSteps();
    }

    public void setFlag(Integer flagId) {
        Flag f = Flag.getFlagTypeById(flagId);

        // Ids with no constant fall back to EMPTY_SLEEP: for example, 7 gives EMPTY_SLEEP while 3
        // gives DEEP_SLEEP. No constant has a negative id, so the negative check picks the same
        // fallback the null check already would.
        this.flag = (f == null || flagId.intValue() < 0 ? Flag.EMPTY_SLEEP : f);
    }

    @Override
    public void setResponseFrameID(Integer id) throws NoSuchMethodError {
        this.responseFrameID = id;
        setActivityType(SdkActivityType.getSdkActivityTypeById(id));
    }

    @Override
    public void setValue(ConfigPayloadIdentifier key, Object payload) {
        // Every key needs an Integer payload, because the cast comes before the switch. A null
        // payload fails at the first toString call or comparison.
        Integer value = (Integer) payload;
        switch (key) {
            case FRAME_ID:
                SdkLog.d(TAG, "FRAME_ID : " + value.toString());
                setResponseFrameID(value);
                break;
            case ACTIVITY_ID:
                SdkLog.d(TAG, "ACTIVITY_ID : " + value.toString());
                setActivityId(value);
                break;
            case STOP_WATCH:
            case STOP_WATCH_1:
            case STOP_WATCH_2:
                SdkLog.d(TAG, "STOP_WATCH : " + value.toString());
                setStopWatch(value);
                break;
            case FLAG:
            case FLAG_1:
            case FLAG_2:
                // This branch assigns the field directly from its own table instead of calling
                // setFlag: 1 gives DEEP_SLEEP, 0 LIGHT_SLEEP, 2 EMPTY_SLEEP, 3 AWAKE_SLEEP and
                // anything else EMPTY_SLEEP. So a payload of 1 yields DEEP_SLEEP here, while
                // setFlag(1) yields AWAKE_SLEEP.
                if (value == 1) flag = Flag.DEEP_SLEEP;
                else if (value == 0) flag = Flag.LIGHT_SLEEP;
                else if (value == 2) flag = Flag.EMPTY_SLEEP;
                else if (value == 3) flag = Flag.AWAKE_SLEEP;
                else flag = Flag.EMPTY_SLEEP;

                SdkLog.d(TAG, "Flag : " + flag);
                break;
            default:
                SdkLog.e(TAG, "Unknown payload : payloadID : " + key.name() + " value : " + value.toString());
                break;
        }
    }

    @Override
    public String toString() {
        // Calls flag.toString(), so a flag must have been set before this is used.
        return "SleepingData { " +
                "timestamp : " + stopWatch +
                ", flag : " + flag.toString() +
                " }";
    }

    @Override
    public void setValue(Object value, ConfigPayloadIdentifier payloadIdentifier) throws NoSuchMethodError {
        // Passes straight to the inherited two-argument setValue; the key-first setValue above is
        // the one that decodes payloads into this class's fields.
        super.setValue(value, payloadIdentifier);
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }
    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }
    @Override
    public void setActivityType(SdkActivityType type) {
        this.activityType = type;
    }

    public void setActivityId(Integer id) { this.activityId = id; }

    /**
     * Does nothing for any key, so values routed here are dropped.
     */
    @Override
    public void setCommonValue(ConfigPayloadIdentifier key, Object payload) {

    }

    public void setStopWatch(Integer stopWatch) {
        this.stopWatch = stopWatch;
    }
}
