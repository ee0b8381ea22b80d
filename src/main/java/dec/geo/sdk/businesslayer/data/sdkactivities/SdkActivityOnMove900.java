package dec.geo.sdk.businesslayer.data.sdkactivities;

import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkGeneralSession;
import dec.geo.sdk.businesslayer.data.SdkIdleSession;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSleepSession;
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
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnMove900;
import dec.geo.sdk.utils.CSVGeneratorUtils;
import dec.geo.sdk.utils.logger.CSVUtils;

import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A wrapper of an activity on move 900
 *
 *
 */
public class SdkActivityOnMove900 extends SdkActivity {
    /**
     * Shared by every instance and incremented once per constructor call, so it counts all
     * activities built in this process and is never reset here.
     */
    public static Integer numberOfActivities = 0;

    public static final String TAG = SdkActivityOnMove900.class.getSimpleName();

    /**
     * All the headers for activity
     */
    private SdkHeaderOnMove900 header;

    /**
     * Value of the activity on coach
     */
    private Integer activityId;

    //Set by setEndOfActivityTime: the given time if it is the most recent activity, otherwise SdkSession.ENDOFDAY
    private Integer theoricalEndOfActivity = null;

    /**
     * Creates an activity and counts it in numberOfActivities
     *
     * @param activityId Id of the activity
     * @param header     Frame containing reference of the activity
     */
    public SdkActivityOnMove900(int activityId, CommonHeader header) {
        super();
        // The wrapper is built from the given common header; every getter that reads
        // getCommonHeader() depends on that header being non-null.
        this.header = new SdkHeaderOnMove900(activityId, header);
        this.activityId= activityId;
        // Starts with empty sorted maps so the getters return an empty map rather than null before
        // toCSV builds the sessions.
        this.smGeneralSessions = new TreeMap<Integer, SdkGeneralSession>();
        this.smSportSessions = new TreeMap<Integer, SdkSportSession>();

        // Must stay the last step, so that numberOfActivities equals this activity's id when it is
        // the last one created; setEndOfActivityTime compares against it.
        SdkActivityOnMove900.numberOfActivities++;
    }

    /**
     * Generate activity flow and all sessions tree from the given frames.
     *
     * @param frames Frame flow of this activity.
     */
    private void generateActivityFlowAndSessions(LinkedList<ResponseFrame> frames) {
        // For a null or empty flow the method does nothing, and the session maps keep their
        // earlier values.
        if (frames != null && !frames.isEmpty()) {
            SessionFactory factory = new SessionFactoryShared<>(this);
            factory.generateActivityFlowAndSessions(frames);

            // Replaces all five session maps with the factory's results, so any sessions held
            // before this call are discarded.
            this.hmSessions = factory.getHmSessions();
            this.smSportSessions = factory.getSmSportSessions();
            this.smGeneralSessions = factory.getSmGeneralSessions();
            this.smIdleSessions = factory.getSmIdleSessions();
            this.smSleepSessions = factory.getSmSleepSessions();
        }
    }

    /**
     * @return Date of Activity
     */
    @Override
    public Date getDate() {
        // Passes the header fields straight to the deprecated java.util.Date constructor, which
        // treats year as an offset from 1900 and month as zero-based. For example, year 16 and
        // month 0 give January 1916 plus the day and time.
        return new Date(getActivityYear(), getActivityMonth(), getActivityDay(), getActivityHour(), getActivityMinutes());
    }

    /**
     * Add a frame to the activity flow of the activity
     *
     * @param frame the frame to be added
     */
    @Override
    public void addToFrameFlow(ResponseFrame frame) {
        // Frames are only collected here; sessions are built from them later, in toCSV.
        frameFlow.add(frame);
    }

    /**
     * @return The day on which took place the activity
     */
    @Override
    public Integer getActivityDay() {
        return this.header.getCommonHeader().getDay();
    }

    /**
     * @return The hour at which activity took place
     */
    @Override
    public Integer getActivityHour() {
        return this.header.getCommonHeader().getHour();
    }

    /**
     * @return The value of the activity in COACH
     */
    @Override
    public Integer getActivityID() {
        return this.activityId;
    }

    /**
     * @return Number of data cached during the activity
     */
    @Override
    public Integer getActivityNumberOfRecords() {
        return this.header.getCommonHeader().getNumberOfpoints();
    }

    /**
     * @return The value of the minut at which activity took place
     */
    @Override
    public Integer getActivityMinutes() {
        return this.header.getCommonHeader().getMinutes();
    }

    /**
     * @return The month at which activity took place
     */
    @Override
    public Integer getActivityMonth() {
        return this.header.getCommonHeader().getMonth();
    }

    /**
     * @return The second at which activity took place
     */
    @Override
    public Integer getActivitySeconds() {
        return this.header.getCommonHeader().getSeconds();
    }

    /**
     * @return The year at which activity took place
     */
    @Override
    public Integer getActivityYear() {
        return this.header.getCommonHeader().getYear();
    }

    /**
     * @return The altimeter header of the activity
     */
    @Override
    public AltimeterHeader getAltimeterHeader() {
        return this.header.getAltimeterHeader();
    }

    /**
     * @return The common header for the activity
     */
    @Override
    public CommonHeader getCommonHeader() {
        return this.header.getCommonHeader();
    }

    /**
     * @return the daily header of the activity
     */
    @Override
    public DailyHeader getDailyHeader() {
        // This getter checks header for null, but most of the other getters do not.
        return this.header!=null ? this.header.getDailyHeader() : null;
    }

    /**
     * @return The sport header of the activity
     */
    @Override
    public GenericSportHeader getGenericSportHeader() {
        return this.header.getGenericSportHeader();
    }

    /**
     * @return The GPS header of the activity
     */
    @Override
    public GpsHeader getGpsHeader() {
        return this.header.getGpsHeader();
    }

    /**
     * @return The HeartRate header of the activity
     */
    @Override
    public HeartRateHeader getHeartRateHeader() {
        return this.header.getHeartRateHeader();
    }

    /**
     * @return The multialtimeter header of the activity
     */
    @Override
    public MultiAltimeterHeader getMultiAltimeterHeader() {
        return this.header.getMultiAltimeterHeader();
    }

    /**
     * @return Get the number of headers linked to the activity
     */
    @Override
    public Integer getNumberOfHeaders() {
        return this.header.getCommonHeader().getNumberOfHeaders();
    }

    @Override
    public Integer getResponseFrameID() {
        return this.header.getCommonHeader().getResponseFrameID();
    }

    /**
     * @param id Id of the desired session
     * @return Instance of a session
     */
    @Override
    public SdkSession getSession(Integer id) {
        // Returns null for an unknown id. It throws if hmSessions has not been set, because the
        // constructor never sets it.
        return hmSessions.get(id);
    }

    /**
     * @return SpeedAndDistanceHeader
     */
    public SpeedAndDistanceHeader getSpeedAndDistanceHeader() {
        return this.header.getSpeedAndDistanceHeader();
    }

    /**
     * @return SwimLapHeader
     */
    @Override
    public SwimLapHeader getSwimLapHeader() {
        return this.header.getSwimLapHeader();
    }

    /**
     * @return SwimLengthHeader
     */
    @Override
    public SwimLengthHeader getSwimLengthHeader() {
        return this.header.getSwimLengthHeader();
    }

    /**
     * @return The consumption of energy in Kilocalory
     */
    @Override
    public Integer getTotalKCal() {
        return this.header.getCommonHeader().getTotalKCal();
    }

    /**
     * @return VO2MaxCFIHeader
     */
    @Override
    public VO2MaxCFIHeader getVO2MaxCFIHeader() {
        return this.header.getVo2MaxCfiHeader();
    }

    /**
     * @return return true if getDailyHeader returns something
     */
    @Override
    public boolean isDailyActivity() {
        return this.header!=null && this.header.getDailyHeader()!=null;
    }

    /**
     * Add a altimeter header to the activity
     *
     * @param altimeterHeader Altimeter header of the activity
     */
    @Override
    public void setAltimeterHeader(AltimeterHeader altimeterHeader) {
        this.header.setAltimeterHeader(altimeterHeader);
    }

    /**
     * Set the Common Header of the activity
     *
     * @param commonHeader Common header of the activity
     */
    @Override
    public void setCommonHeader(CommonHeader commonHeader) {
        this.header.setCommonHeader(commonHeader);
    }

    @Override
    public void setDailyHeader(DailyHeader dailyHeader) {
        this.header.setDailyHeader(dailyHeader);
    }

    /**
     * Set the theoretical time of the end of the activity
     */
    @Override
    public void setEndOfActivityTime(Integer endOfActivityTime) {
        // Compares by intValue because comparing two Integer references with == would test
        // identity. It matches only when this activity's id equals the running count of instances
        // created so far.
        if (this.getActivityID().intValue()==SdkActivityOnMove900.numberOfActivities.intValue()) {
            this.theoricalEndOfActivity = endOfActivityTime;
        } else {
            // For every activity except the most recent one, the given time is dropped and the end
            // of day is used instead.
            this.theoricalEndOfActivity = SdkSession.ENDOFDAY;
        }
    }


    /**
     * Set the sport header of the activity
     *
     * @param genericSportHeader Sport header of the activity
     */
    @Override
    public void setGenericSportHeader(GenericSportHeader genericSportHeader) {
        this.header.setGenericSportHeader(genericSportHeader);
    }

    /**
     * Set the GPS header of the activity
     *
     * @param gpsHeader GPS header of the activity
     */
    @Override
    public void setGpsHeader(GpsHeader gpsHeader) {
        this.header.setGpsHeader(gpsHeader);
    }

    /**
     * Set the HeartRate header of the activity
     *
     * @param heartRateHeader HR header of the activity
     */
    @Override
    public void setHeartRateHeader(HeartRateHeader heartRateHeader) {
        this.header.setHeartRateHeader(heartRateHeader);
    }


    /**
     * Set the multialtimeter header of the activity
     *
     * @param multiAltimeterHeader multiAltimeterheader header of the activity
     */
    @Override
    public void setMultiAltimeterHeader(MultiAltimeterHeader multiAltimeterHeader) {
        this.header.setMultiAltimeterHeader(multiAltimeterHeader);
    }

    /**
     * Set the Speed&Distance header of the activity
     *
     * @param speedAndDistanceHeader Speed&Distance header of the activity
     */
    @Override
    public void setSpeedAndDistanceHeader(SpeedAndDistanceHeader speedAndDistanceHeader) {
        this.header.setSpeedAndDistanceHeader(speedAndDistanceHeader);
    }

    /**
     * Add a stopWatch header to the activity
     *
     * @param stopWatchHeader Stopwatch header of the activity
     */
    @Override
    public void setStopWatchHeader(StopWatchHeader stopWatchHeader) {
        this.header.setStopWatchHeader(stopWatchHeader);
    }

    /**
     * Set the SwimLap header of the activity
     *
     * @param swimLapHeader SwimLap header of the activity
     */
    @Override
    public void setSwimLapHeader(SwimLapHeader swimLapHeader) {
        this.header.setSwimLapHeader(swimLapHeader);
    }

    /**
     * Set the swim Length header of the activity
     *
     * @param swimLengthHeader Swim Length header of the activity
     */
    @Override
    public void setSwimLengthHeader(SwimLengthHeader swimLengthHeader) {
        this.header.setSwimLengthHeader(swimLengthHeader);
    }

    /**
     * The biking header setters and getters do nothing or return null, so biking data for this
     * type is lost.
     */
    @Override
    public void setBikingCadenceHeader(BikingCadenceHeader header) {
        // Ignored for this activity type
    }

    @Override
    public void setBikingPowerHeader(BikingPowerHeader header) {
        // Ignored for this activity type
    }

    @Override
    public void setBikingSpeedHeader(BikingSpeedHeader header) {
        // Ignored for this activity type
    }

    /**
     * @return always null for this activity type
     */
    @Override
    public BikingCadenceHeader getBikingCadenceHeader() {
        return null;
    }

    /**
     * @return always null for this activity type
     */
    @Override
    public BikingPowerHeader getBikingPowerHeader() {
        return null;
    }

    /**
     * @return always null for this activity type
     */
    @Override
    public BikingSpeedHeader getBikingSpeedHeader() {
        return null;
    }

    /**
     * Set the vo2Max header of the activity
     *
     * @param header vo2Max header of the activity
     */
    @Override
    public void setVO2MaxCFIHeader(VO2MaxCFIHeader header) {
        this.header.setVo2MaxCfiHeader(header);
    }


    //// SESSIONS ////

    /**
     * @return All the sport sessions
     */
    @Override
    public SortedMap<Integer, SdkSportSession> getSportSessions() {
        return smSportSessions;
    }

    /**
     * @return all the general sessions
     */
    @Override
    public SortedMap<Integer, SdkGeneralSession> getGeneralSessions() {
        return smGeneralSessions;
    }

    /**
     * @return All the idle sessions
     */
    @Override
    public SortedMap<Integer, SdkIdleSession> getIdleSessions() {
        return smIdleSessions;
    }

    /**
     * @return All the sleep sessions
     */
    @Override
    public SortedMap<Integer, SdkSleepSession> getSleepSessions() {
        return smSleepSessions;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Year : ").append(this.getActivityYear()).append("\n");
        sb.append("Day : ").append(this.getActivityDay()).append("\n");
        sb.append("Hour : ").append(this.getActivityHour()).append("\n");
        sb.append("minutes : ").append(this.getActivityMinutes()).append("\n");
        sb.append("activityID : ").append(this.getActivityID()).append("\n");
        sb.append("number of measures : ").append(this.getActivityNumberOfRecords()).append("\n");

        sb.append("\nSESSIONS AND MEASURES :\n");

        // The raw Map type is used only for the null and empty checks; the loop reads the same map
        // through the typed getter.
        Map sportSessions = this.smSportSessions;
        if (sportSessions!=null && !sportSessions.isEmpty()) {
            for (SdkSportSession sportSession : this.getSportSessions().values()) {
                sb.append(sportSession.toString());
            }
        } else {
            sb.append("No sport session for this activity.");
        }

        Map generalSessions = this.smGeneralSessions;
        if (generalSessions!=null && !generalSessions.isEmpty()) {
            for (SdkGeneralSession generalSession : this.getGeneralSessions().values()) {
                sb.append(generalSession.toString());
            }
        } else {
            // An activity with no general sessions is reported as unusual, while missing sport
            // sessions are not.
            sb.append("No general session for this activity. It is not so common, consider a possible problem.");
        }

        return sb.toString();
    }

    /**
     * Insert this activity in CSV
     */
    @Override
    public void toCSV() {
        // Sessions must be generated before the CSV text is assembled, and all the later steps
        // write from that result.
        this.generateActivityFlowAndSessions(this.frameFlow);
        CSVUtils.initActivityOnCoach500(this.activityId);
        // Both insertions go to index 0, so the second one ends up first. The activity header line
        // therefore comes before the common column header line.
        this.insertCsvString(0, CSVGeneratorUtils.getCommonColumnHeader());
        this.insertCsvString(0, this.getCsvStringHeader().toString());
        CSVUtils.writeInActivityFile(this.getCsvString());

        // Clears the buffered CSV text after writing, so each call to toCSV writes only what it
        // generated itself.
        cleanCsvMemory();
    }



    /**
     * @return The instance of the header
     */
    @Override
    public SdkHeader getHeader() {
        return header;
    }


    /**
     * @return always null for this activity type
     */
    @Override
    public SdkActivityCommonInterface newInstance(int activityId, CommonHeader commonHeader) {
        // Always returns null for this activity type, so callers cannot use this as a factory.
        return null;
    }
}
