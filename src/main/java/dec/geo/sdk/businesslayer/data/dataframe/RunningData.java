/*
 * Holds one decoded running measure: stop-watch time, total step count, speed and a lap flag. Both
 * constructors and setResponseFrameID fix the activity type to RUNNING, whatever the frame id.
 * setValue fills the fields from payloads, with each plain key and its _2 twin writing the same
 * field. getMapValues reads them back as slot 0 (plain keys) or slot 1 (_2 keys). The frame id is
 * stored and echoed in maps but has no effect on the type.
 */
package dec.geo.sdk.businesslayer.data.dataframe;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.SdkActivityMeasure;
import dec.geo.sdk.businesslayer.data.SdkActivityType;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;

public class RunningData extends SdkActivityMeasure {

    private static final String TAG = RunningData.class.getSimpleName();

    /**
     * Lap marker carried by a measure, with each constant tied to the numeric id found in the
     * payload.
     */
    public enum Flag {
        NONE(0, "none"),
        LAP_TAKEN(1, "lap taken");

        private Integer flagID;
        private String name;

        Flag(Integer flagID, String name) {
            this.flagID = flagID;
            this.name = name;
        }

        /**
         * Linear search over the constants. getFlagID returns int, so id is unboxed and compared
         * by value, and a null id throws NullPointerException. An unmatched id such as 5 returns
         * null, which setFlag then stores.
         */
        public static Flag getFlagTypeById (Integer id) {
            for (Flag f : Flag.values()) {
                if (f.getFlagID() == id)
                    return f;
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

    private Integer totalSteps;
    private Integer speed;
    private Flag flag;
    private Integer responseFrameID;

    /**
     * Leaves responseFrameID null, so maps built before a frame id is set carry a null FRAME_ID.
     */
    public RunningData() {
        setActivityType(SdkActivityType.RUNNING);
    }

    /**
     * Assigns the field directly instead of calling setResponseFrameID; the result is the same
     * because both set the type to RUNNING.
     */
    public RunningData (Integer id) {
        this.responseFrameID = id;
        setActivityType(SdkActivityType.RUNNING);
    }

    public Flag getFlag() {
        return flag;
    }

    @Override
    public HashMap<String, Object> getMapValues(int index) throws IndexOutOfBoundsException {
        // Index 0 uses the plain keys and index 1 the _2 keys; for example, index 1 gives
        // FRAME_ID, STOP_WATCH_2, TOTAL_STEPS_2, SPEED_2 and FLAG_2. Any other index throws. The
        // flag goes in as the Flag constant or null, not as its numeric id.
        HashMap<String, Object> returnMap = new HashMap<>();
        returnMap.put(ConfigPayloadIdentifier.FRAME_ID.name(), responseFrameID);

        switch (index) {
            case 0:
                returnMap.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
                returnMap.put(ConfigPayloadIdentifier.TOTAL_STEPS.name(), totalSteps);
                returnMap.put(ConfigPayloadIdentifier.SPEED.name(), speed);
                returnMap.put(ConfigPayloadIdentifier.FLAG.name(), flag);
                break;
            case 1:
                returnMap.put(ConfigPayloadIdentifier.STOP_WATCH_2.name(), stopWatch);
                returnMap.put(ConfigPayloadIdentifier.TOTAL_STEPS_2.name(), totalSteps);
                returnMap.put(ConfigPayloadIdentifier.SPEED_2.name(), speed);
                returnMap.put(ConfigPayloadIdentifier.FLAG_2.name(), flag);
                break;
            default:
                throw new IndexOutOfBoundsException();
        }

        return returnMap;
    }

    @Override
    public Integer getNbOfSteps() throws NoSuchMethodError {
        return getTotalSteps();
    }

    @Override
    public void setCommonValue(ConfigPayloadIdentifier key, Object payload) {
        // FRAME_ID is the one key expected here, and even it is not stored; any other key only
        // logs a warning and is dropped.
        if (key != ConfigPayloadIdentifier.FRAME_ID) {
            SdkLog.w(TAG, "this method was called, but it is unexpected. Please make sure you provided a setIndex in the" +
                    " protocol file for this payload : " + key.name());
        }
    }

    public void setFlag(Integer flagId) {
        this.flag = Flag.getFlagTypeById(flagId);
    }

    @Override
    public void setResponseFrameID(Integer id) throws NoSuchMethodError {
        // The id has no influence on the type. The type is reset to RUNNING, which also undoes any
        // earlier setActivityType call with another value.
        this.responseFrameID = id;
        setActivityType(SdkActivityType.RUNNING);
    }

    public void setStopWatch (Integer stopWatch){
        this.stopWatch = stopWatch;
    }

    @Override
    public void setValue(ConfigPayloadIdentifier key, Object payload) {
        // The cast comes before the switch, so a non-Integer payload throws ClassCastException for
        // every key, even one the default branch would only log. A null payload passes the cast
        // but throws at the first value.toString().
        Integer value = (Integer) payload;

        // FRAME_ID has no case here, so it falls to the default branch and is logged as unknown;
        // the frame id is set through the constructor or setResponseFrameID instead.
        switch (key) {
            case STOP_WATCH:
                SdkLog.d(TAG, "STOP_WATCH : " + value.toString());
                setStopWatch(value);
                break;
            case TOTAL_STEPS:
                SdkLog.d(TAG, "TOTAL_STEPS : " + value.toString());
                setTotalSteps(value);
                break;
            case STOP_WATCH_2:
                SdkLog.d(TAG, "STOP_WATCH_2 : " + value.toString());
                setStopWatch(value);
                break;
            case TOTAL_STEPS_2:
                SdkLog.d(TAG, "TOTAL_STEPS_2 : " + value.toString());
                setTotalSteps(value);
                break;
            case FLAG:
                SdkLog.d(TAG, "FLAG : " + value.toString());
                setFlag(value);
                break;
            case FLAG_2:
                SdkLog.d(TAG, "FLAG_2 : " + value.toString());
                setFlag(value);
                break;
            case SPEED:
                SdkLog.d(TAG, "SPEED : " + value.toString());
                setSpeed(value);
                break;
            case SPEED_2:
                SdkLog.d(TAG, "SPEED_2 : " + value.toString());
                setSpeed(value);
                break;
            default:
                SdkLog.e(TAG, "Unknown payload : " + key.name() + " : " + value.toString());
                break;
        }
    }

    @Override
    public String toString() {
        // Returns an empty string, so logging this object shows no field values.
        return "";
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }


    public Integer getResponseFrameID() {
        return responseFrameID;
    }

    public Integer getSpeed() {
        return speed;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    public Integer getTotalSteps() {
        return totalSteps;
    }

    @Override
    public void setActivityType(SdkActivityType type) {
        this.activityType = type;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    /**
     * Boxes the primitive and delegates to the Integer overload, so both overloads share one
     * assignment.
     */
    public void setStopWatch(int stopWatch) {
        this.setStopWatch(Integer.valueOf(stopWatch));
    }

    public void setTotalSteps(Integer totalSteps) {
        this.totalSteps = totalSteps;
    }
}
