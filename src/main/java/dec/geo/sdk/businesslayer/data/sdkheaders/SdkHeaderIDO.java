package dec.geo.sdk.businesslayer.data.sdkheaders;

import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.HeartRateHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLengthHeader;

/**
 * SDK wrapper for the following frames :
 *  - Common header
 *  - General Sport
 *  - Heart Rate
 *  - Swim Length
 *  - Daily Header
 */
public class SdkHeaderIDO extends SdkHeader {

    /**
     * This field must be set before any date getter, toString or allHeadersToString is called.
     */
    private CommonHeader commonHeader;
    private GenericSportHeader genericSportHeader;
    private HeartRateHeader heartRateHeader;
    /**
     * The field is named swimmingHeader but holds the swim length header, and it is accessed
     * through getSwimLengthHeader and setSwimLengthHeader.
     */
    private SwimLengthHeader swimmingHeader;
    private DailyHeader dailyHeader;

    @Override
    public String allHeadersToString() {
        // The dump includes only the common and daily headers; the sport, heart rate and swim
        // headers are left out even when set.
        return getCommonHeader().toString() + (getDailyHeader()!=null ? getDailyHeader().toString() : "");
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

    /**
     * @return the common header of the activity
     */
    public CommonHeader getCommonHeader() {
        return commonHeader;
    }

    /**
     * @return the daily header of the activity
     */
    public DailyHeader getDailyHeader() {
        return dailyHeader;
    }

    /**
     * @return the sport header of the activity
     */
    public GenericSportHeader getGenericSportHeader() {
        return genericSportHeader;
    }

    /**
     * @return the HeartRate header of the activity
     */
    public HeartRateHeader getHeartRateHeader() {
        return heartRateHeader;
    }

    /**
     * @return the swim length header of the activit
     */
    public SwimLengthHeader getSwimLengthHeader() {
        return swimmingHeader;
    }

    @Override
    public Integer getStepObjective() {
        // The step objective is always 0, even when a daily header is present.
        return 0;
    }

    @Override
    public Integer getTotalSteps() {
        if (getDailyHeader()!=null) {
            // Total steps is read from the daily header only when one is set, and is 0 otherwise.
            // The call to intValue throws if the daily header's step total is null.
            return dailyHeader.getTotalSteps().intValue();
        }
        return 0;
    }

    @Override
    public Integer getNumberOfActivities() {
        return 0;
    }

    @Override
    public Integer getNumberOfRecords() {
        return 0;
    }

    /**
     * Set the Common Header of the activity
     *
     * @param commonHeader Common header of the activity
     */
    public void setCommonHeader(CommonHeader commonHeader) {
        this.commonHeader = commonHeader;
    }

    /**
     * Set the daily header of the activity
     *
     * @param dailyHeader daily header of the activity
     */
    public void setDailyHeader(DailyHeader dailyHeader) {
        this.dailyHeader = dailyHeader;
    }

    /**
     * Set the sport header of the activity
     *
     * @param genericSportHeader Sport header of the activity
     */
    public void setGenericSportHeader(GenericSportHeader genericSportHeader) {
        this.genericSportHeader = genericSportHeader;
    }

    /**
     * Set the HeartRate header of the activity
     *
     * @param heartRateHeader HR header of the activity
     */
    public void setHeartRateHeader(HeartRateHeader heartRateHeader) {
        this.heartRateHeader = heartRateHeader;

    }
    /**
     * Set the swimming length header of the activity
     *
     * @param  swimmingHeader swimming length header of the activity
     */
    public void setSwimLengthHeader(SwimLengthHeader swimmingHeader) {
        this.swimmingHeader = swimmingHeader;

    }

    /**
     * This is not part of SdkHeader. It unboxes the common header's seconds, so a null value
     * throws.
     */
    public int getSeconds(){
        return getCommonHeader().getSeconds();
    }

    @Override
    public String toString() {
        // The output begins with "{, " because of the leading separator, in the same way as
        // SdkHeaderBC100.
        return "SdkHeaderIDO{" +
                ", year=" + getYear() +
                ", month=" + getMonth() +
                ", day=" + getDay() +
                ", hour=" + getHour() +
                ", minutes=" + getMinutes() +
                ", seconds=" + getSeconds() +
                ", activityId=" + getActivityId() +
                '}';
    }
}
