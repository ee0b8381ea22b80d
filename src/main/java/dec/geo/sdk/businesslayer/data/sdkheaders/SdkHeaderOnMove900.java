/*
 * Wraps one activity header as an activity id plus a common sub-header, both given at
 * construction, and up to twelve optional sub-headers attached later through setters. Date and
 * time getters read through the common sub-header. Step values read through the daily sub-header
 * when it is present, and the count getters return a fixed 0. The other sub-headers are only
 * stored and returned.
 */
package dec.geo.sdk.businesslayer.data.sdkheaders;

import dec.geo.sdk.businesslayer.data.headerframe.AltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.CommonHeader;
import dec.geo.sdk.businesslayer.data.headerframe.DailyHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GenericSportHeader;
import dec.geo.sdk.businesslayer.data.headerframe.GpsHeader;
import dec.geo.sdk.businesslayer.data.headerframe.HeartRateHeader;
import dec.geo.sdk.businesslayer.data.headerframe.MultiAltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SpeedAndDistanceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.StopWatchHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLapHeader;
import dec.geo.sdk.businesslayer.data.headerframe.SwimLengthHeader;
import dec.geo.sdk.businesslayer.data.headerframe.VO2MaxCFIHeader;

public class SdkHeaderOnMove900 extends SdkHeader
{
    private AltimeterHeader altimeterHeader;
    private CommonHeader commonHeader;
    private DailyHeader dailyHeader;
    private GenericSportHeader genericSportHeader;
    private GpsHeader gpsHeader;
    private HeartRateHeader heartRateHeader;
    private MultiAltimeterHeader multiAltimeterHeader;
    private SpeedAndDistanceHeader speedAndDistanceHeader;
    private StopWatchHeader stopWatchHeader;
    private SwimLapHeader swimLapHeader;
    private SwimLengthHeader swimLengthHeader;
    private VO2MaxCFIHeader vo2MaxCfiHeader;
    /**
     * Kept separately from the common sub-header and never read from it, so the two ids can
     * differ.
     */
    private Integer activityId;

    /**
     * The int id is boxed into the field. A null common header is accepted here, but it makes
     * every date getter and toString throw NullPointerException.
     */
    public SdkHeaderOnMove900(int pActivityId, CommonHeader pCommonHeader)
    {
        activityId = pActivityId;
        commonHeader = pCommonHeader;
    }

    @Override
    public Integer getDay() {
        return commonHeader.getDay();
    }

    @Override
    public Integer getHour() {
        return commonHeader.getHour();
    }

    @Override
    public Integer getMinutes() {
        return commonHeader.getMinutes();
    }

    @Override
    public Integer getMonth() {
        return commonHeader.getMonth();
    }

    /**
     * Fixed at 0; neither this count nor the record count is derived from the sub-headers.
     */
    @Override
    public Integer getNumberOfActivities() {
        return 0;
    }

    @Override
    public Integer getNumberOfRecords() {
        return 0;
    }

    /**
     * Falls back to 0 when no daily sub-header was set. When one is set, its value is converted
     * with intValue(), which throws NullPointerException if that value is null.
     */
    @Override
    public Integer getStepObjective() {
        return dailyHeader != null ? dailyHeader.getStepObjective().intValue() : 0;
    }

    /**
     * Follows the same rule as the step objective, but reads the daily sub-header's total steps.
     */
    @Override
    public Integer getTotalSteps() {
        return dailyHeader != null ? dailyHeader.getTotalSteps().intValue() : 0;
    }

    @Override
    public Integer getYear() {
        return commonHeader.getYear();
    }

    /**
     * Goes through the getters, so it needs the common sub-header to be set.
     */
    @Override
    public String toString()
    {
        return "SdkHeaderOnMove900{" +
                ", year=" + getYear() +
                ", month=" + getMonth() +
                ", day=" + getDay() +
                ", hour=" + getHour() +
                ", minutes=" + getMinutes() +
                ", activityId=" + getActivityId() +
                '}';
    }

    /**
     * Always returns null; none of the sub-headers are rendered.
     */
    @Override
    public String allHeadersToString() {
        return null;
    }

    // region Getters and setters
    @Override
    public Integer getActivityId() {
        return activityId;
    }

    public AltimeterHeader getAltimeterHeader() {
        return altimeterHeader;
    }

    public CommonHeader getCommonHeader() {
        return commonHeader;
    }

    public DailyHeader getDailyHeader() {
        return dailyHeader;
    }

    public GenericSportHeader getGenericSportHeader() {
        return genericSportHeader;
    }

    public GpsHeader getGpsHeader() {
        return gpsHeader;
    }

    public HeartRateHeader getHeartRateHeader() {
        return heartRateHeader;
    }

    public MultiAltimeterHeader getMultiAltimeterHeader() {
        return multiAltimeterHeader;
    }

    public SpeedAndDistanceHeader getSpeedAndDistanceHeader() {
        return speedAndDistanceHeader;
    }

    public StopWatchHeader getStopWatchHeader() {
        return stopWatchHeader;
    }

    public SwimLapHeader getSwimLapHeader() {
        return swimLapHeader;
    }

    public SwimLengthHeader getSwimLengthHeader() {
        return swimLengthHeader;
    }

    public VO2MaxCFIHeader getVo2MaxCfiHeader() {
        return vo2MaxCfiHeader;
    }

    public void setAltimeterHeader(AltimeterHeader altimeterHeader) {
        this.altimeterHeader = altimeterHeader;
    }

    /**
     * Replacing the common sub-header changes all date and time getters but not the activity id.
     */
    public void setCommonHeader(CommonHeader commonHeader) {
        this.commonHeader = commonHeader;
    }

    /**
     * Setting null here returns both step getters to their 0 fallback.
     */
    public void setDailyHeader(DailyHeader dailyHeader) {
        this.dailyHeader = dailyHeader;
    }

    public void setGenericSportHeader(GenericSportHeader genericSportHeader) {
        this.genericSportHeader = genericSportHeader;
    }

    public void setGpsHeader(GpsHeader gpsHeader) {
        this.gpsHeader = gpsHeader;
    }

    public void setHeartRateHeader(HeartRateHeader heartRateHeader) {
        this.heartRateHeader = heartRateHeader;
    }

    public void setMultiAltimeterHeader(MultiAltimeterHeader multiAltimeterHeader) {
        this.multiAltimeterHeader = multiAltimeterHeader;
    }

    public void setSpeedAndDistanceHeader(SpeedAndDistanceHeader speedAndDistanceHeader) {
        this.speedAndDistanceHeader = speedAndDistanceHeader;
    }

    public void setStopWatchHeader(StopWatchHeader stopWatchHeader) {
        this.stopWatchHeader = stopWatchHeader;
    }

    public void setSwimLapHeader(SwimLapHeader swimLapHeader) {
        this.swimLapHeader = swimLapHeader;
    }

    public void setSwimLengthHeader(SwimLengthHeader swimLengthHeader) {
        this.swimLengthHeader = swimLengthHeader;
    }

    public void setVo2MaxCfiHeader(VO2MaxCFIHeader vo2MaxCfiHeader) {
        this.vo2MaxCfiHeader = vo2MaxCfiHeader;
    }
    // endregion
}
