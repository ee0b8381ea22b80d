/*
 * Wraps one CommonHeader: the activity id and every date and time field are read from it, while
 * step objective, total steps, activity count and record count are fixed at 0.
 */
package dec.geo.sdk.businesslayer.data.sdkheaders;

import android.media.NotProvisionedException;

import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;

public class SdkHeaderBC900 extends SdkHeader {

    /**
     * Stays null until setCommonHeader runs, and every getter that reads through it, toString and
     * allHeadersToString included, throws NullPointerException before then.
     */
    private CommonHeader commonHeader;

    @Override
    public String allHeadersToString() {
        return getCommonHeader().toString();
    }

    @Override
    public Integer getActivityId() {
        return this.getCommonHeader().getActivityID();
    }

    @Override
    public Integer getYear() {
        return this.getCommonHeader().getYear();
    }

    @Override
    public Integer getMonth() {
        return this.getCommonHeader().getMonth();
    }

    @Override
    public Integer getDay() {
        return this.getCommonHeader().getDay();
    }

    @Override
    public Integer getHour() {
        return this.getCommonHeader().getHour();
    }

    @Override
    public Integer getMinutes() {
        return this.getCommonHeader().getMinutes();
    }

    @Override
    public Integer getStepObjective() {
        return 0;
    }

    @Override
    public Integer getTotalSteps() {
        return 0;
    }

    /**
     * Declares the checked exception of the base method but never throws it, so callers holding
     * this type must still catch or declare it.
     */
    @Override
    public Integer getNumberOfActivities() throws NotProvisionedException {
        return 0;
    }

    @Override
    public Integer getNumberOfRecords() {
        return 0;
    }

    /**
     * @return the common header of the activity
     */
    public CommonHeader getCommonHeader() {
        return commonHeader;
    }

    public void setCommonHeader(CommonHeader commonHeader) {
        this.commonHeader = commonHeader;
    }

    @Override
    public String toString() {
        // Lists year through minutes and the activity id but, unlike the other wrappers, no
        // seconds.
        return "SdkHeaderBC900{" +
                ", year=" + getYear() +
                ", month=" + getMonth() +
                ", day=" + getDay() +
                ", hour=" + getHour() +
                ", minutes=" + getMinutes() +
                ", activityId=" + getActivityId() +
                '}';
    }
}
