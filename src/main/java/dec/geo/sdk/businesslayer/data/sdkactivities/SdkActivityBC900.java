/*
 * Models one BC900 activity: it collects response frames, holds the headers the parser hands it,
 * and exports the whole activity as a CSV file. Callers build it with an id and a common header,
 * append frames through addToFrameFlow, set the sport headers they have, and then call toCSV.
 * toCSV turns the inherited frameFlow list into session maps through SessionFactoryShared, then
 * writes the CSV text and clears it from memory. The common header is stored twice: once in the
 * field here and once inside the SdkHeaderBC900 returned by getHeader, and setCommonHeader keeps
 * the two in step.
 */
package dec.geo.sdk.businesslayer.data.sdkactivities;

import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.factories.SessionFactory;
import dec.geo.sdk.businesslayer.data.factories.SessionFactoryShared;
import dec.geo.sdk.businesslayer.data.headerframe.AltimeterHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingCadenceHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingPowerHeader;
import dec.geo.sdk.businesslayer.data.headerframe.BikingSpeedHeader;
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
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeader;
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderBC900;
import dec.geo.sdk.utils.CSVGeneratorUtils;
import dec.geo.sdk.utils.logger.CSVUtils;

import java.util.Date;
import java.util.LinkedList;
import java.util.SortedMap;
import java.util.TreeMap;

public class SdkActivityBC900 extends SdkActivity {
    private static final String TAG = SdkActivityBC900.class.getSimpleName();

    private Integer activityId;
    /**
     * Each of these header fields stays null until its setter is called, and its getter hands back
     * the same object that was set.
     */
    private CommonHeader commonHeader;
    private StopWatchHeader stopWatchHeader;
    private SpeedAndDistanceHeader speedAndDistanceHeader;
    private GenericSportHeader genericSportHeader = null;
    private BikingPowerHeader bikingPowerHeader;
    private BikingSpeedHeader bikingSpeedHeader;
    private BikingCadenceHeader bikingCadenceHeader;
    private HeartRateHeader heartRateHeader;
    private AltimeterHeader altimeterHeader;
    private GpsHeader gpsHeader;

    /**
     * Returned by getHeader. It carries its own reference to the current common header.
     */
    private SdkHeaderBC900 sdkHeaderBC900;

    public SdkActivityBC900(int activityID, CommonHeader header) {
        activityId = activityID;
        // Starting with an empty sorted map means getSportSessions returns an empty map rather
        // than null if it is called before toCSV, or if the frame flow was empty.
        smSportSessions = new TreeMap<>();
        // The SDK header must exist before setCommonHeader runs, because that setter forwards into
        // it. Swapping these two lines would throw a NullPointerException.
        sdkHeaderBC900 = new SdkHeaderBC900();
        setCommonHeader(header);
    }

    // For generate sessions
    private void generateActivityFlowAndSessions(LinkedList<ResponseFrame> list) {
        // A null or empty list leaves hmSessions and smSportSessions unchanged. For a new activity
        // that means the empty TreeMap set in the constructor.
        if (list != null && ! list.isEmpty()) {
            SessionFactory factory = new SessionFactoryShared<>(this);
            factory.generateActivityFlowAndSessions(list);
            // The factory's maps replace the activity's maps outright instead of being merged into
            // them.
            this.hmSessions = factory.getHmSessions();
            this.smSportSessions = factory.getSmSportSessions();
        }
    }

    public SdkActivityCommonInterface newInstance(int activityID, CommonHeader header) {
        return null;
    }

    //  ACTIVITY DATE RETRIEVES METHODS
    public Integer getActivityDay() {
        // These date getters read straight from the common header, so they need a non-null header
        // from the constructor or from setCommonHeader.
        return getCommonHeader().getDay();
    }

    public Integer getActivityHour() {
        return getCommonHeader().getHour();
    }

    public Integer getActivityMinutes() {
        return getCommonHeader().getMinutes();
    }

    public Integer getActivityMonth() {
        return getCommonHeader().getMonth();
    }

    public Integer getActivitySeconds() {
        return getCommonHeader().getSeconds();
    }

    public Integer getActivityYear() {
        return getCommonHeader().getYear();
    }

    // SETTERS
    public void setCommonHeader(CommonHeader commonHeader) {
        this.commonHeader = commonHeader;
        // Forwarding here keeps getHeader's common header the same object as getCommonHeader's.
        sdkHeaderBC900.setCommonHeader(commonHeader);
    }

    public void toCSV() {
        // Sessions are built first so the CSV text written below can draw on them. The file is
        // then opened for the current activityId.
        generateActivityFlowAndSessions(frameFlow);
        CSVUtils.initActivityBC900(activityId);
        // Both header rows go in at index 0. The column header goes first, and the header string
        // then lands above it. With body rows [r1, r2], the result is [header string, column
        // header, r1, r2].
        insertCsvString(0, CSVGeneratorUtils.getCommonColumnHeader());
        insertCsvString(0, getCsvStringHeader().toString());
        CSVUtils.writeInActivityFile(getCsvString());
        // Clearing only after the write stops the buffered CSV text from being lost before it
        // reaches the file, and stops it from piling up across exports.
        cleanCsvMemory();
    }

    public String toString() {
        return "";
    }

    public void addToFrameFlow(ResponseFrame responseFrame) {
        // Frames are kept in arrival order, and that is the order toCSV later passes to the
        // session factory.
        frameFlow.add(responseFrame);
    }

    // ID
    public Integer getActivityID() {
        return activityId;
    }

    /**
     * Changes the id that toCSV uses to open the activity file. The SDK header is not touched.
     */
    public void setActivityId(Integer activityId) {
        this.activityId = activityId;
    }

    // GETTERS
    public Integer getActivityNumberOfRecords() {
        return null;
    }

    public Date getDate() {
        return null;
    }

    @Override
    public void setEndOfActivityTime(Integer intProperty) {
    }

    public SdkSession getSession(Integer sessionId) {
        return null;
    }

    @Override
    public void setDailyHeader(DailyHeader dailyHeader) {
    }

    @Override
    public void setBikingCadenceHeader(BikingCadenceHeader bikingCadenceHeader) {
        this.bikingCadenceHeader = bikingCadenceHeader;
    }

    @Override
    public void setAltimeterHeader(AltimeterHeader altimeterHeader) {
        this.altimeterHeader = altimeterHeader;
    }

    @Override
    public void setSpeedAndDistanceHeader(SpeedAndDistanceHeader speedAndDistanceHeader) {
        this.speedAndDistanceHeader = speedAndDistanceHeader;
    }

    @Override
    public void setMultiAltimeterHeader(MultiAltimeterHeader multiAltimeterHeader) {

    }

    @Override
    public void setStopWatchHeader(StopWatchHeader stopWatchHeader) {
        this.stopWatchHeader = stopWatchHeader;
    }

    @Override
    public void setGenericSportHeader(GenericSportHeader genericSportHeader) {
        this.genericSportHeader = genericSportHeader;
    }

    @Override
    public void setSwimLapHeader(SwimLapHeader swimLapHeader) {

    }

    @Override
    public void setSwimLengthHeader(SwimLengthHeader swimLengthHeader) {

    }

    @Override
    public void setVO2MaxCFIHeader(VO2MaxCFIHeader vO2MaxCFIHeader) {

    }

    @Override
    public void setBikingPowerHeader(BikingPowerHeader bikingPowerHeader) {
        this.bikingPowerHeader = bikingPowerHeader;
    }

    @Override
    public void setBikingSpeedHeader(BikingSpeedHeader bikingSpeedHeader) {
        this.bikingSpeedHeader = bikingSpeedHeader;
    }

    @Override
    public void setHeartRateHeader(HeartRateHeader heartRateHeader) {
        this.heartRateHeader = heartRateHeader;
    }

    @Override
    public void setGpsHeader(GpsHeader gpsHeader) {
        this.gpsHeader = gpsHeader;
    }

    // GETTERS

    public DailyHeader getDailyHeader() {
        return null;
    }

    public MultiAltimeterHeader getMultiAltimeterHeader() {
        return null;
    }

    public SpeedAndDistanceHeader getSpeedAndDistanceHeader() {
        return speedAndDistanceHeader;
    }

    public StopWatchHeader getStopWatchHeader() {
        return stopWatchHeader;
    }

    public GenericSportHeader getGenericSportHeader() {
        return genericSportHeader;
    }

    public SwimLapHeader getSwimLapHeader() {
        return null;
    }

    public SwimLengthHeader getSwimLengthHeader() {
        return null;
    }

    public VO2MaxCFIHeader getVO2MaxCFIHeader() {
        return null;
    }

    public BikingPowerHeader getBikingPowerHeader() {
        return bikingPowerHeader;
    }

    public BikingSpeedHeader getBikingSpeedHeader() {
        return bikingSpeedHeader;
    }

    public BikingCadenceHeader getBikingCadenceHeader() {
        return bikingCadenceHeader;
    }

    public HeartRateHeader getHeartRateHeader() {
        return heartRateHeader;
    }

    public AltimeterHeader getAltimeterHeader() {
        return altimeterHeader;
    }

    public GpsHeader getGpsHeader() {
        return gpsHeader;
    }

    /**
     * Gives the BC900 header as the general SdkHeader type. Its common header is whatever
     * setCommonHeader stored last.
     */
    public SdkHeader getHeader() throws NoSuchMethodError {
        return sdkHeaderBC900;
    }

    public CommonHeader getCommonHeader() {
        return commonHeader;
    }

    public SortedMap<Integer, SdkSportSession> getSportSessions()
            throws NoSuchMethodError {
        // Returns the activity's own map object rather than a copy, so changes made by a caller
        // show up in this activity. After toCSV with a non-empty frame flow, it is the factory's
        // map.
        return smSportSessions;
    }
}
