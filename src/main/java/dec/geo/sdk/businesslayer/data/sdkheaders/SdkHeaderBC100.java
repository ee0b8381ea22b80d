package dec.geo.sdk.businesslayer.data.sdkheaders;

import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GpsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.HeartRateHeader;

/**
 * SDK wrapper for the following frames :
 * - Common header
 * - General Sport
 * - Heart Rate
 * - GPS
 */
public class SdkHeaderBC100 extends SdkHeader {

    /**
     * Every derived getter below dereferences this field, so a null value makes them throw
     * NullPointerException.
     */
    private CommonHeader commonHeader;
    private GenericSportHeader genericSportHeader;
    private HeartRateHeader heartRateHeader;
    private GpsHeader gpsHeader;

    /**
     * Gets all header internals as strings
     * @return The string representation of the activity meta-data
     */
    @Override
    public String allHeadersToString() {
        // Only the common header is required; each optional header is left out of the output when
        // it is null.
        return
                this.getCommonHeader().toString() +
                        (this.getGenericSportHeader()!=null ? this.getGenericSportHeader().toString():"") +
                        (this.getHeartRateHeader()!=null ? this.getHeartRateHeader().toString() : "") +
                        (this.getGpsHeader()!=null ? this.getGpsHeader().toString() : "")
                ;
    }

    @Override
    public Integer getActivityId () {
        return this.getCommonHeader().getActivityID();
    }

    @Override
    public Integer getYear () {
        return this.getCommonHeader().getYear();
    }

    @Override
    public Integer getMonth () {
        return this.getCommonHeader().getMonth();
    }

    @Override
    public Integer getDay () {
        return this.getCommonHeader().getDay();
    }

    @Override
    public Integer getHour () {
        return this.getCommonHeader().getHour();
    }

    @Override
    public Integer getMinutes () {
        return this.getCommonHeader().getMinutes();
    }

    @Override
    public Integer getStepObjective () {
        // The step, activity and record counters are fixed at 0 for this header type and do not
        // read any frame.
        return 0;
    }

    @Override
    public Integer getTotalSteps () {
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
     * @return the common header of the activity
     */
    public CommonHeader getCommonHeader() {
        return commonHeader;
    }

    /**
     * @return the sport header of the activity
     */
    public GenericSportHeader getGenericSportHeader() {
        return genericSportHeader;
    }

    /**
     * @return the GPS header of the activity
     */
    public GpsHeader getGpsHeader() {
        return gpsHeader;
    }

    /**
     * @return the HeartRate header of the activity
     */
    public HeartRateHeader getHeartRateHeader() {
        return heartRateHeader;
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
     * Set the sport header of the activity
     *
     * @param genericSportHeader Sport header of the activity
     */
    public void setGenericSportHeader(GenericSportHeader genericSportHeader) {
        this.genericSportHeader = genericSportHeader;
    }

    /**
     * Set the GPS header of the activity
     *
     * @param gpsHeader GPS header of the activity
     */
    public void setGpsHeader(GpsHeader gpsHeader) {
        this.gpsHeader = gpsHeader;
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
     * This is not part of SdkHeader; it unboxes the value, so a null seconds field throws.
     */
    public int getSeconds(){
        return getCommonHeader().getSeconds();
    }


    @Override
    public String toString() {
        // The output begins with "{, " because every field, the first included, has a leading
        // separator.
        return "SdkHeaderBC100{" +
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
