/*
 * Stores the header values of one training activity in nullable fields, set together by the
 * constructor and individually by setters afterwards. Each getter returns its field as is, with no
 * defaults or checks. toString turns the fields into a text block, while allHeadersToString gives
 * nothing.
 */
package dec.geo.sdk.businesslayer.data.sdkheaders;

import android.media.NotProvisionedException;

public class SdkHeaderOnTraining extends SdkHeader
{
    private Integer activityId = null;
    private Integer day = null;
    private Integer hour = null;
    private Integer minute = null;
    private Integer month = null;
    private Integer numberOfActivities = null;
    private Integer numberOfRecords = null;
    private Integer stepObjective = null;
    private Integer totalSteps = null;
    private Integer year = null;

    /**
     * Every parameter is Integer, so swapped arguments compile unnoticed. The expected order is
     * activity count, step objective, total steps, year, month, day, hour, minutes, activity id,
     * then record count.
     */
    public SdkHeaderOnTraining(Integer pNumberOfActivities,
                               Integer pStepObjective,
                               Integer pTotalSteps,
                               Integer pYear,
                               Integer pMonth,
                               Integer pDay,
                               Integer pHour,
                               Integer pMinutes,
                               Integer pActivityId,
                               Integer pNumberOfRecords)
    {
        numberOfActivities = pNumberOfActivities;
        stepObjective = pStepObjective;
        totalSteps = pTotalSteps;
        year = pYear;
        month = pMonth;
        day = pDay;
        hour = pHour;
        minute = pMinutes;
        activityId = pActivityId;
        numberOfRecords = pNumberOfRecords;
    }

    /**
     * Always null for this header type.
     */
    @Override
    public String allHeadersToString()
    {
        return null;
    }

    @Override
    public Integer getActivityId()
    {
        return activityId;
    }

    @Override
    public Integer getDay()
    {
        return day;
    }

    @Override
    public Integer getHour()
    {
        return hour;
    }

    /**
     * Reads the field minute; its setter is setMinute, not setMinutes.
     */
    @Override
    public Integer getMinutes()
    {
        return minute;
    }

    @Override
    public Integer getMonth()
    {
        return month;
    }

    /**
     * Returns the stored value, or null if it was never given, and the declared exception is never
     * thrown here.
     */
    @Override
    public Integer getNumberOfActivities() throws NotProvisionedException
    {
        return numberOfActivities;
    }

    @Override
    public Integer getNumberOfRecords()
    {
        return numberOfRecords;
    }

    @Override
    public Integer getStepObjective()
    {
        return stepObjective;
    }

    @Override
    public Integer getTotalSteps()
    {
        return totalSteps;
    }

    @Override
    public Integer getYear()
    {
        return year;
    }

    /**
     * Setters only assign, with no validation, so any Integer including null is kept.
     */
    public void setActivityId(Integer activityId)
    {
        this.activityId = activityId;
    }

    public void setDay(Integer day)
    {
        this.day = day;
    }

    public void setHour(Integer hour)
    {
        this.hour = hour;
    }

    public void setMinute(Integer minute)
    {
        this.minute = minute;
    }

    public void setMonth(Integer month)
    {
        this.month = month;
    }

    public void setNumberOfActivities(Integer numberOfActivities)
    {
        this.numberOfActivities = numberOfActivities;
    }

    public void setNumberOfRecords(Integer numberOfRecords)
    {
        this.numberOfRecords = numberOfRecords;
    }

    public void setStepObjective(Integer stepObjective)
    {
        this.stepObjective = stepObjective;
    }

    public void setTotalSteps(Integer totalSteps)
    {
        this.totalSteps = totalSteps;
    }

    public void setYear(Integer year)
    {
        this.year = year;
    }

    /**
     * Opens with a marker line and lists every field except the number of activities; unset values
     * print as null.
     */
    @Override
    public String toString()
    {
        String stepObjective = "- Steps objective : " + this.getStepObjective() + "\n";
        String totalSteps = "- Total Steps : " + this.getTotalSteps() + "\n";
        String numberOfRecords = "- Number of records : " + this.getNumberOfRecords() + "\n";
        String year = "- Year : " + this.getYear() + "\n";
        String month = "- Month : " + this.getMonth() + "\n";
        String day = "- Day : " + this.getDay() + "\n";
        String hour = "- Hour : " + this.getHour() + "\n";
        String minutes = "- Minutes : " + this.getMinutes() + "\n";
        String activityId = "- Activity ID : " + this.getActivityId() + "\n";

        return " ==NEXT HEADER== \n" + stepObjective + totalSteps + numberOfRecords + year + month + day + hour + minutes +
                activityId;
    }
}
