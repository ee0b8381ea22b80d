/*
 * Exposes an activity header made of three separately set sub-headers. Date, time and activity id
 * are read through the common sub-header on each call, while the count and step getters return a
 * fixed 0. There is no constructor, so setCommonHeader must be called before any date getter,
 * toString or allHeadersToString, or those calls throw NullPointerException.
 */
package dec.geo.sdk.businesslayer.data.sdkheaders;

import android.media.NotProvisionedException;

import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DetailsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.TrainingHeader;

public class SdkHeaderOnMove200 extends SdkHeader
{
    private CommonHeader commonHeader;
    private TrainingHeader trainingHeader;
    private DetailsHeader detailsHeader;


    @Override
    public String allHeadersToString()
    {
        // The output order is common, details, then training, and all three sub-headers must be
        // set.
        return getCommonHeader().toString() + getDetailsHeader().toString() + getTrainingHeader().toString();
    }

    @Override
    public Integer getActivityId() {
        return getCommonHeader().getActivityID();
    }

    @Override
    public Integer getDay() {
        return getCommonHeader().getDay();
    }

    @Override
    public Integer getHour() {
        return getCommonHeader().getHour();
    }

    @Override
    public Integer getMinutes() {
        return getCommonHeader().getMinutes();
    }

    @Override
    public Integer getMonth() {
        return getCommonHeader().getMonth();
    }

    /**
     * Fixed at 0 regardless of the sub-headers, and the declared exception is never thrown here.
     */
    @Override
    public Integer getNumberOfActivities() throws NotProvisionedException {
        return 0;
    }

    /**
     * Record count, step objective and total steps are likewise fixed at 0.
     */
    @Override
    public Integer getNumberOfRecords() {
        return 0;
    }

    @Override
    public Integer getStepObjective() {
        return 0;
    }

    @Override
    public Integer getTotalSteps() {
        return 0;
    }

    @Override
    public Integer getYear() {
        return getCommonHeader().getYear();
    }

    @Override
    public String toString()
    {
        return "SdkHeaderOnMove200{" +
                ", year=" + getYear() +
                ", month=" + getMonth() +
                ", day=" + getDay() +
                ", hour=" + getHour() +
                ", minutes=" + getMinutes() +
                ", activityId=" + getActivityId() +
                '}';
    }

    public CommonHeader getCommonHeader() {
        return commonHeader;
    }

    public DetailsHeader getDetailsHeader() {
        return detailsHeader;
    }

    public TrainingHeader getTrainingHeader() {
        return trainingHeader;
    }

    public void setCommonHeader(CommonHeader commonHeader) {
        this.commonHeader = commonHeader;
    }

    public void setDetailsHeader(DetailsHeader detailsHeader) {
        this.detailsHeader = detailsHeader;
    }

    public void setTrainingHeader(TrainingHeader trainingHeader) {
        this.trainingHeader = trainingHeader;
    }
}
