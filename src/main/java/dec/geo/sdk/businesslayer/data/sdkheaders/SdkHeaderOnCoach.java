/*
 * Builds activity headers one field at a time and keeps each completed header in a static map
 * keyed by activity id. Callers fetch the header in progress through getInstance. Every setter
 * stores its value and calls updateHmHeaders. Once all ten fields are non-null, that call stores
 * the current shared instance in the map and may write a CSV row, after which getInstance starts a
 * new header. initDeviceHeaders resets both the map and the current header before a new read, and
 * generateActivitiesFromHeaders turns the map into activities ordered by id.
 */
package dec.geo.sdk.businesslayer.data.sdkheaders;

import android.media.NotProvisionedException;

import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnCoach;
import dec.geo.sdk.utils.date.SimpleDateUtils;
import dec.geo.sdk.utils.logger.CSVUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SdkHeaderOnCoach extends SdkHeader
{
    public static final String TAG = SdkHeaderOnCoach.class.getSimpleName();

    private Integer activityId = null;
    private Integer day = null;
    private Integer hour = null;
    private Integer minutes = null;
    private Integer month = null;
    private Integer numberOfRecords = null;
    private Integer sportModeDuration = null;
    private Integer stepObjective = null;
    private Integer totalSteps = null;
    private Integer year = null;

    /**
     * Shared by all instances and holds only complete headers, one per activity id, so a later
     * header with the same id replaces the earlier one.
     */
    private static HashMap<Integer,SdkHeaderOnCoach> hmHeaders = new HashMap<>();
    /**
     * Header currently being filled. getInstance replaces it once it is complete, and
     * initDeviceHeaders drops it.
     */
    private static SdkHeaderOnCoach mInstance = null;
    
    /**
     * Per instance and true by default, so each new header from getInstance writes CSV unless it
     * is disabled on that header before its last field is set.
     */
    private boolean csvPrintEnabled = true;

    /**
     * Wraps each stored header in its own activity, all sharing one end time read once before the
     * loop. The TreeMap orders them by id, so stored ids 5, 1, 3 come out as 1, 3, 5. An empty map
     * gives an empty result.
     */
    public static SortedMap<Integer, SdkActivityOnCoach> generateActivitiesFromHeaders()
    {
        Integer current = SimpleDateUtils.getCurrentTimeInt();

        SortedMap<Integer,SdkActivityOnCoach> lActivities = new TreeMap<>();
        SdkActivityOnCoach activity;

        for (SdkHeaderOnCoach header : hmHeaders.values()) {
            activity = new SdkActivityOnCoach();
            activity.setActivityHeader(header);
            activity.setEndOfActivityTime(current);
            lActivities.put(header.getActivityId(), activity);
        }

        return lActivities;
    }

    /**
     * Returns the same object until its last missing field is set. A caller that keeps that
     * reference afterwards changes the header already stored in the map.
     */
    public static SdkHeaderOnCoach getInstance()
    {
        // A new header is started once the current one is fully set
        if (mInstance == null || mInstance.isAllSet())
        {
            mInstance = new SdkHeaderOnCoach();
        }

        return mInstance;
    }

    /**
     * Returns the largest stored activity id, not the entry count: ids 1, 2 and 5 give 5 though
     * only three headers exist. An empty map throws here before Collections.max, which would fail
     * on an empty set.
     */
    public static Integer getNbOfActivities() throws NotProvisionedException
    {
        if(hmHeaders == null || hmHeaders.size()==0)
        {
            throw new NotProvisionedException("The header collection is empty. either you did not retrieved" +
                    "the headers from the device before trying to get the number of available activities, " +
                    "or something went wrong when you tried to");
        }
        return Collections.max(hmHeaders.keySet());
    }

    /**
     * Call this before setting the headers of a new read, so stale headers are not reported and
     * the next getInstance starts empty.
     */
    public static void initDeviceHeaders()
    {
        hmHeaders.clear();
        mInstance = null;
    }

    /**
     * Does nothing until all ten fields are non-null. After that, every further setter call
     * repeats the put and writes another CSV row.
     */
    private void updateHmHeaders()
    {
        if (isAllSet())
        {
            hmHeaders.put(this.getActivityId(), mInstance);
            if(csvPrintEnabled)
                CSVUtils.writeHeader(
                        this.getStepObjective(),
                        this.getTotalSteps(),
                        this.getSportModeDuration(),
                        this.getNumberOfRecords(),
                        this.getYear(),
                        this.getMonth(),
                        this.getDay(),
                        this.getHour(),
                        this.getMinutes(),
                        this.getActivityId()
                );
        }
    }

    /**
     * Joins the stored headers in HashMap order, not by id, and an empty map gives an empty
     * string.
     */
    @Override
    public String allHeadersToString()
    {
        StringBuilder build = new StringBuilder();
        for (SdkHeaderOnCoach header : hmHeaders.values())
        {
            build.append(header.toString());
        }
        return build.toString();
    }

    /**
     * Ids come back in HashMap order, not sorted.
     */
    public Integer[] getActivitiesIds()
    {
        Set s = hmHeaders.keySet();
        return (Integer[])s.toArray(new Integer[s.size()]);
    }

    /**
     * A field set back to null makes this false again, but a header already put in the map stays
     * there.
     */
    public boolean isAllSet()
    {
        return this.getStepObjective() != null && this.getTotalSteps() != null && this.getSportModeDuration() != null &&
                this.getNumberOfRecords() != null && this.getYear() != null && this.getMonth() != null && this.getHour() != null &&
                this.getMinutes() != null && this.getActivityId() != null && this.getDay() != null;
    }

    /**
     * Each setter assigns and then rechecks completeness, so fields may arrive in any order and
     * the last one to arrive triggers storage.
     */
    public void setActivityId(Integer activityId)
    {
        this.activityId = activityId;
        this.updateHmHeaders();
    }

    public void setDay(Integer day)
    {
        this.day = day;
        this.updateHmHeaders();
    }

    public void setHour(Integer hour)
    {
        this.hour = hour;
        this.updateHmHeaders();
    }

    public void setMinutes(Integer minutes)
    {
        this.minutes = minutes;
        this.updateHmHeaders();
    }

    public void setMonth(Integer month)
    {
        this.month = month;
        this.updateHmHeaders();
    }

    public void setNumberOfRecords(Integer numberOfRecords)
    {
        this.numberOfRecords = numberOfRecords;
        this.updateHmHeaders();
    }
    public void setSportModeDuration(Integer sportModeDuration)
    {
        this.sportModeDuration = sportModeDuration;
        this.updateHmHeaders();
    }

    public void setStepObjective(Integer stepObjective)
    {
        this.stepObjective = stepObjective;
        this.updateHmHeaders();
    }

    public void setTotalSteps(Integer totalSteps)
    {
        this.totalSteps = totalSteps;
        this.updateHmHeaders();
    }

    public void  setYear(Integer year)
    {
        this.year = year;
        this.updateHmHeaders();
    }

    @Override
    public String toString()
    {
        String stepObjective = "- Steps objective : " + this.getStepObjective() + "\n";
        String totalSteps = "- Total Steps : " + this.getTotalSteps() + "\n";
        String sportModeDuration = "- Sport mode duration : " + this.getSportModeDuration() + "\n";
        String numberOfRecords = "- Number of records : " + this.getNumberOfRecords() + "\n";
        String year = "- Year : " + this.getYear() + "\n";
        String month = "- Month : " + this.getMonth() + "\n";
        String day = "- Day : " + this.getDay() + "\n";
        String hour = "- Hour : " + this.getHour() + "\n";
        String minutes = "- Minutes : " + this.getMinutes() + "\n";
        String activityId = "- Activity ID : " + this.getActivityId() + "\n";

        return " ==NEXT HEADER== \n" + stepObjective + totalSteps + sportModeDuration + numberOfRecords + year + month + day + hour + minutes +
                activityId;
    }

    /**
     * Returns the live static map itself, so changes made by callers affect every static method
     * here.
     */
    public static HashMap<Integer, SdkHeaderOnCoach> getHeaders(){return hmHeaders;}

    @Override
    public Integer getActivityId() {
        return activityId;
    }

    @Override
    public Integer getDay() {
        return day;
    }

    @Override
    public Integer getHour() {
        return hour;
    }

    @Override
    public Integer getMinutes() {
        return minutes;
    }

    @Override
    public Integer getMonth() {
        return month;
    }

    /**
     * Always null here; the static getNbOfActivities derives its value from the shared map
     * instead.
     */
    @Override
    public Integer getNumberOfActivities() throws NotProvisionedException {
        return null;
    }

    @Override
    public Integer getNumberOfRecords() {
        return numberOfRecords;
    }

    @Override
    public Integer getSportModeDuration() {
        return sportModeDuration;
    }

    @Override
    public Integer getStepObjective() {
        return stepObjective;
    }

    @Override
    public Integer getTotalSteps() {
        return totalSteps;
    }

    @Override
    public Integer getYear() {
        return year;
    }

    public void setCsvPrintEnabled(boolean bCsvPrintEnabled){
        this.csvPrintEnabled = bCsvPrintEnabled;
    }
}
