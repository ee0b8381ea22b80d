/*
 * Mutable holder for one recorded activity or daily summary: workout totals and averages, sleep
 * figures, step goals, swimming data, laps and track points. Every field is public, and each
 * setter stores its argument as given with no checks or conversion, so a value reads back exactly
 * as it was set. Only two results are derived. getPointCount totals records across laps, and
 * hasTrackData combines the hasTrack flag with the segments list. toString prints a fixed subset
 * of the fields.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import dec.geo.sdk.businesslayer.config.data.SdkSwimmingStroke;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ActivitySummary {
    public int activeTime;
    public float averageBikingCadence;
    public float averageHR;
    public float averagePower;
    public float averageSpeed;
    public float averageStepCadence;
    public int calories;
    public int deepSleep;
    public int distance;
    public int duration;
    public int elevationGain;
    public Date endDate;
    public boolean hasTrack;
    public int lightSleepValue;
    public float maxElevation;
    /**
     * Starts as an empty list, so a new summary reports zero points. Because the field is public
     * it can still be replaced with null, and getPointCount tolerates that.
     */
    public List<MeasureEntry> laps = new ArrayList<>();
    public IActivityLinkdata linkdata;
    public int sleepObjective;
    public int sleepTotal;
    public int sleepValue;
    public String userLdid;
    public String activityId;
    public int sportId;
    public Date startDate;
    public int stepsNumber;
    public int stepsObjective;
    public SdkSwimmingStroke swimmingStroke;
    public int swimmingLength;
    public int swimmingPoolLength;
    /**
     * Stays null until setSegments is called; hasTrackData treats a null list and an empty list
     * the same way.
     */
    public List<TrackPoint> segments;
    public int lightSleepValueUnused;
    public int indexedValue;

    public void setAverageSpeed(float averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setAverageStepCadence(float averageStepCadence) {
        this.averageStepCadence = averageStepCadence;
    }

    public void setSleepValue(int sleepValue) {
        this.sleepValue = sleepValue;
    }

    public void setCalories(int calories) {
        this.calories = calories;
    }

    public void setDeepSleep(int deepSleep) {
        this.deepSleep = deepSleep;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    /**
     * The Date object is kept by reference, the same as in setStartDate, so changing that Date
     * afterwards also changes this summary.
     */
    public void setEndDate(Date date) {
        this.endDate = date;
    }

    public void setHasTrack(boolean hasTrack) {
        this.hasTrack = hasTrack;
    }

    public void setLightSleepValue(int lightSleepValue) {
        this.lightSleepValue = lightSleepValue;
    }

    public void setMaxElevation(float maxElevation) {
        this.maxElevation = maxElevation;
    }

    public void setLinkdata(IActivityLinkdata iActivityLinkdata) {
        this.linkdata = iActivityLinkdata;
    }

    public void setSleepTotal(int sleepTotal) {
        this.sleepTotal = sleepTotal;
    }

    public void setSleepObjective(int sleepObjective) {
        this.sleepObjective = sleepObjective;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setStartDate(Date date) {
        this.startDate = date;
    }

    public void setStepsNumber(int stepsNumber) {
        this.stepsNumber = stepsNumber;
    }

    public void setStepsObjective(int stepsObjective) {
        this.stepsObjective = stepsObjective;
    }

    public void setSwimmingStroke(SdkSwimmingStroke sdkSwimmingStroke) {
        this.swimmingStroke = sdkSwimmingStroke;
    }

    public void setSwimmingLength(int swimmingLength) {
        this.swimmingLength = swimmingLength;
    }

    public void setSwimmingPoolLength(int swimmingPoolLength) {
        this.swimmingPoolLength = swimmingPoolLength;
    }

    public void setElevationGain(int elevationGain) {
        this.elevationGain = elevationGain;
    }

    public void setLightSleepValueUnused(int lightSleepValueUnused) {
        this.lightSleepValueUnused = lightSleepValueUnused;
    }

    public void setIndexedValue(int indexedValue) {
        this.indexedValue = indexedValue;
    }

    public void setSegments(List<TrackPoint> segments) {
        // Keeps the caller's list itself, so later additions or removals by the caller show
        // through getSegments and hasTrackData.
        this.segments = segments;
    }

    public int getActiveTime() {
        return this.activeTime;
    }

    public float getAverageSpeed() {
        return this.averageSpeed;
    }

    public int getSleepValue() {
        return this.sleepValue;
    }

    public int getCalories() {
        return this.calories;
    }

    public int getDeepSleep() {
        return this.deepSleep;
    }

    public int getDistance() {
        return this.distance;
    }

    public int getDuration() {
        return this.duration;
    }

    public String getActivityId() {
        return this.activityId;
    }

    public int getLightSleepValue() {
        return this.lightSleepValue;
    }

    /**
     * Sums the getRecords() size of each lap. Laps whose records are null are skipped, and the
     * result is 0 when laps itself is null. Example: laps holding 3 records, 5 records and null
     * records give 3 + 5 = 8.
     */
    public int getPointCount() {
        int size = 0;
        if (getLaps() != null) {
            for (MeasureEntry dktcMeasureSummary : getLaps()) {
                if (dktcMeasureSummary.getRecords() != null) {
                    size += dktcMeasureSummary.getRecords().size();
                }
            }
        }
        return size;
    }

    public int getSleepTotal() {
        return this.sleepTotal;
    }

    public List<MeasureEntry> getLaps() {
        return this.laps;
    }

    public int getSleepObjective() {
        return this.sleepObjective;
    }

    public int getSportId() {
        return this.sportId;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public int getStepsNumber() {
        return this.stepsNumber;
    }

    public int getStepsObjective() {
        return this.stepsObjective;
    }

    public int getSwimmingLength() {
        return this.swimmingLength;
    }

    public int getSwimmingPoolLength() {
        return this.swimmingPoolLength;
    }

    public List<TrackPoint> getSegments() {
        return this.segments;
    }

    public boolean hasTrackData() {
        // True when the hasTrack flag is set or at least one segment is present, so the flag alone
        // is enough. Example: hasTrack false with segments null or empty gives false; hasTrack
        // false with one TrackPoint gives true.
        return this.hasTrack || !(this.segments == null || this.segments.isEmpty());
    }

    public void setActiveTime(int activeTime) {
        this.activeTime = activeTime;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAverageBikingCadence(float averageBikingCadence) {
        this.averageBikingCadence = averageBikingCadence;
    }

    public void setAverageHR(float averageHR) {
        this.averageHR = averageHR;
    }

    public void setAveragePower(float averagePower) {
        this.averagePower = averagePower;
    }

    @Override
    public String toString() {
        // Printed under the label ActivityDktc. It leaves out laps, segments, linkdata,
        // swimmingStroke, elevationGain, sleepTotal, sleepValue, indexedValue and
        // lightSleepValueUnused, so a new field appears here only if it is added to this string.
        return "ActivityDktc{mIdActivity='" + this.activityId + "', mUserLdid='" + this.userLdid + "', mSportId=" + this.sportId + ", mDistance=" + this.distance + ", mStepsNumber=" + this.stepsNumber + ", mCalories=" + this.calories + ", mLightSleepValue=" + this.lightSleepValue + ", mDuration=" + this.duration + ", mActiveTime=" + this.activeTime + ", mDeepSleep=" + this.deepSleep + ", mStepsObjective=" + this.stepsObjective + ", mSleepObjective=" + this.sleepObjective + ", mAverageSpeed=" + this.averageSpeed + ", mAverageStepCadence=" + this.averageStepCadence + ", mAverageBikingCadence=" + this.averageBikingCadence + ", mAveragePower=" + this.averagePower + ", mSwimmingPoolLength=" + this.swimmingPoolLength + ", mSwimmingLength=" + this.swimmingLength + ", mStartDate=" + this.startDate + ", mEndDate=" + this.endDate + ", mAverageHR=" + this.averageHR + ", mMaxElevation=" + this.maxElevation + ", hasTrack=" + this.hasTrack + "}";
    }
}
