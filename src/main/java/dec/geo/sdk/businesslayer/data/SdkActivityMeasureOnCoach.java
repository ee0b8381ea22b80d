/*
 * Builds activity measures (stop watch, step count, activity type) whose values arrive one at a
 * time, keyed by payload identifiers. The static setVal fills two pending instances side by side:
 * the unsuffixed identifiers go to one and the _2 identifiers to the other. When a pending measure
 * has all three values, it becomes the shared measure to process and a fresh instance replaces it.
 * getMapValues turns measures back into identifier-keyed values, using the unsuffixed keys for
 * index 0 and the _2 keys for index 1. reset clears all of this static state.
 */
package dec.geo.sdk.businesslayer.data;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("JavaDoc")
public class SdkActivityMeasureOnCoach extends SdkActivityMeasure {

    private static String TAG = SdkActivityMeasureOnCoach.class.getSimpleName();

    /**
     * Stays null until steps are set, so isAllSet can tell a missing count from a count of zero.
     */
    private Integer nbOfSteps;
    /**
     * Keyed by identifier ordinal, so adding the same identifier twice keeps one entry.
     */
    private Map<Integer, String> payloadIds = new HashMap<>();
    private String measuresFrame;
    /**
     * Pending measures shared by every caller of setVal; they are created lazily and replaced as
     * soon as one is complete.
     */
    private static SdkActivityMeasureOnCoach measure1;
    private static SdkActivityMeasureOnCoach measure2;
    /**
     * Holds only the latest completed measure, and a later completion overwrites it, so read it
     * right after setVal returns true.
     */
    private static SdkActivityMeasureOnCoach measureToProcess;
    /**
     * Counts writes made through setVal, setNbOfSteps and setActivityType, repeated writes
     * included; only toString shows it.
     */
    private int countCalls;

    /**
     * Reads the pending, not yet complete measures; either may be null before the first setVal or
     * after reset.
     */
    public static HashMap<String, Object> getMapValues() {
        return getMapValues(measure1, measure2);
    }

    /**
     * Stores a value in the first or second pending measure, depending on the identifier.
     *
     * @return true if one of the pending measures became complete and was set to be processed
     */
    public static boolean setVal(ConfigPayloadIdentifier configPayloadIdentifier, int val) {

        boolean isSetMeasureToProcess = false;

        if (measure1 == null) {
            measure1 = new SdkActivityMeasureOnCoach();
            SdkLog.d(TAG, "->Creating new measure1 coz null");
        }

        if (measure2 == null) {
            measure2 = new SdkActivityMeasureOnCoach();
            SdkLog.d(TAG, "->Creating new measure2 coz null");
        }

        // A repeated identifier overwrites the earlier value and still increments countCalls.
        // getSdkActivityTypeById never returns null, so a FLAGS value always counts as set, even
        // for an unknown id.
        switch (configPayloadIdentifier) {
            case STOP_WATCH:
                measure1.setStopWatch(val);
                measure1.countCalls++;
                break;
            case STOP_WATCH_2:
                measure2.setStopWatch(val);
                measure2.countCalls++;
                break;
            case TOTAL_STEPS:
                measure1.nbOfSteps = val;
                measure1.countCalls++;
                break;
            case TOTAL_STEPS_2:
                measure2.nbOfSteps = val;
                measure2.countCalls++;
                break;
            case FLAGS:
                measure1.activityType = SdkActivityType.getSdkActivityTypeById(val);
                measure1.countCalls++;
                break;
            case FLAGS_2:
                measure2.activityType = SdkActivityType.getSdkActivityTypeById(val);
                measure2.countCalls++;
                break;
        }

        SdkLog.d(TAG, "setting value for " + configPayloadIdentifier.name() + ": " + val);

        //one of the 2 measures is complete, so we set it to be processed
        if (measure1 != null && measure1.isAllSet()) {
            // Example: STOP_WATCH 100, TOTAL_STEPS 42 and FLAGS 1, in any order; the third call
            // returns true and getMeasureToProcess gives stop watch 100, 42 steps and
            // ONCOACH_RUNNING.
            isSetMeasureToProcess = true;
            SdkActivityMeasureOnCoach.setMeasureToProcess(measure1);
            // Replaced at once so that the completed instance, now held as the measure to process,
            // gets no further writes from setVal.
            measure1 = new SdkActivityMeasureOnCoach();
            SdkLog.d(TAG, "->Creating new measure1 coz allset");
        }

        if (measure2 != null && measure2.isAllSet()) {
            isSetMeasureToProcess = true;
            SdkActivityMeasureOnCoach.setMeasureToProcess(measure2);
            measure2 = new SdkActivityMeasureOnCoach();
            SdkLog.d(TAG, "->Creating new measure2 coz allset");
        }

        return isSetMeasureToProcess;
    }

    public void addPayloadId(ConfigPayloadIdentifier configPayloadIdentifier) {
        payloadIds.put(configPayloadIdentifier.ordinal(), configPayloadIdentifier.name());
    }

    /**
     * Fills this instance directly and treats suffixed and unsuffixed identifiers alike. It leaves
     * countCalls unchanged, never checks completeness and never touches the shared measures.
     */
    public void addValue(ConfigPayloadIdentifier configPayloadIdentifier, int val) {
        switch (configPayloadIdentifier) {
            case STOP_WATCH:
            case STOP_WATCH_2:
                setStopWatch(val);
                break;

            case TOTAL_STEPS:
            case TOTAL_STEPS_2:
                nbOfSteps = val;
                break;

            case FLAGS:
            case FLAGS_2:
                activityType = SdkActivityType.getSdkActivityTypeById(val);
                break;

        }
    }

    @Override
    public SdkActivityType getActivityType() {
        return activityType;
    }

    public String getMeasuresFrame() {
        return measuresFrame;
    }

    @Override
    public Integer getNbOfSteps() {
        return nbOfSteps;
    }

    @Override
    public Integer getStopWatch() {
        return stopWatch;
    }

    /**
     * @return true when stop watch, number of steps and activity type are all set
     */
    public boolean isAllSet() {
        return (getStopWatch() != null && getNbOfSteps() != null && getActivityType() != null);
    }

    @Override
    public void setActivityType(SdkActivityType activityType) {
        this.activityType = activityType;
        countCalls++;
        SdkLog.d(TAG, "setting setActivityType");

    }

    public void setMeasuresFrame(String measuresFrame) {
        this.measuresFrame = measuresFrame;
    }

    public void setNbOfSteps(int nbOfSteps) {
        this.nbOfSteps = nbOfSteps;
        countCalls++;
        SdkLog.d(TAG, "setting setNbOfSteps");
    }

    /**
     * Unlike setNbOfSteps and setActivityType, this does not increment countCalls; passing null
     * unsets the stop watch, so isAllSet turns false.
     */
    public void setStopWatch(Integer stopWatch) {
        this.stopWatch = stopWatch;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("Measure" + " - StopWatch : " + getStopWatch() + "\n");
        // Requires an activity type: with none set, calling name() throws NullPointerException.
        sb.append("  Activity type: " + getActivityType().name() + "\n");
        sb.append("  Measure nb of steps: " + getNbOfSteps() + "\n");

        for (String payloadId : payloadIds.values()) {
            sb.append("*" + payloadId + "-");
        }

        sb.append("  " + "\n ******" + String.valueOf(countCalls) + "******\n" + "\n");
        return sb.toString();
    }

    /******** getMapValues() ********/


    /**
     * @param actualMeasure values put under index 0, skipped when null
     * @param oldMeasure values put under index 1, skipped when null
     * @return the values of both measures in one map
     */
    public static HashMap<String, Object> getMapValues(SdkActivityMeasureOnCoach actualMeasure, SdkActivityMeasureOnCoach oldMeasure) {
        // Both halves write different keys except DATA_ID, which they write with the same value,
        // so putAll loses nothing. Example: stop watches 10 and 20 give STOP_WATCH=10 and
        // STOP_WATCH_2=20.
        HashMap<String, Object> hmMeasures = new HashMap<>();

        if (actualMeasure != null) {
            hmMeasures.putAll(actualMeasure.getMapValues(0));
        }
        if (oldMeasure != null) {
            hmMeasures.putAll(oldMeasure.getMapValues(1));
        }
        return hmMeasures;
    }

    /******** clone() ********/

    @Override
    public SdkActivityMeasureOnCoach clone() throws CloneNotSupportedException {

        // Copies only stop watch, steps and activity type; the copy starts with empty payloadIds,
        // no measures frame and a countCalls of zero.
        SdkActivityMeasureOnCoach clonedMeasure = new SdkActivityMeasureOnCoach();
        clonedMeasure.stopWatch = this.stopWatch;
        clonedMeasure.nbOfSteps = this.nbOfSteps;
        clonedMeasure.activityType = this.activityType;

        return clonedMeasure;
    }

    /******** getMapValues() ********/
    @Override
    /**
     * return the measure values (stop watch, steps and activity type) keyed for the chosen Kepler.
     * @param numOfKepler the number of the Kepler - 0 or 1.
     */
    public HashMap<String, Object> getMapValues(int numOfKepler) throws IndexOutOfBoundsException {

        HashMap<String, Object> hmValues = new HashMap<>();
        // Every result carries this fixed DATA_ID entry, whatever the index.
        hmValues.put(ConfigPayloadIdentifier.DATA_ID.name(), 243);

        // Values are stored as they are, so unset fields appear as null entries, and the type
        // appears as the enum constant rather than its id.
        switch (numOfKepler) {
            case 0:
                hmValues.put(ConfigPayloadIdentifier.STOP_WATCH.name(), stopWatch);
                hmValues.put(ConfigPayloadIdentifier.TOTAL_STEPS.name(), nbOfSteps);
                hmValues.put(ConfigPayloadIdentifier.FLAGS.name(), activityType);
                break;

            case 1:
                hmValues.put(ConfigPayloadIdentifier.STOP_WATCH_2.name(), stopWatch);
                hmValues.put(ConfigPayloadIdentifier.TOTAL_STEPS_2.name(), nbOfSteps);
                hmValues.put(ConfigPayloadIdentifier.FLAGS_2.name(), activityType);
                break;

            default:
                // Any other index, such as 2, throws.
                throw new IndexOutOfBoundsException();
        }
        return hmValues;
    }

    /******** commandto kepler data setters *******/

    @Override
    public void setCommonValue(ConfigPayloadIdentifier type, Object val) {

    }

    public static SdkActivityMeasureOnCoach getMeasureToProcess() {
        return measureToProcess;
    }

    /**
     * Restores the state from before the first setVal, so the next setVal creates fresh pending
     * measures.
     */
    public static void reset() {
        measure1 = null;
        measure2 = null;
        measureToProcess = null;
    }

    private static void setMeasureToProcess(SdkActivityMeasureOnCoach measure) {
        SdkActivityMeasureOnCoach.measureToProcess = measure;
    }

    @Override
    public void setValue(ConfigPayloadIdentifier type, Object val) {

    }
}
