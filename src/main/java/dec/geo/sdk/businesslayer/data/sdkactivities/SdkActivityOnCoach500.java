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
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnCoach500;
import dec.geo.sdk.utils.CSVGeneratorUtils;
import dec.geo.sdk.utils.logger.CSVUtils;

import java.util.Date;
import java.util.LinkedList;
import java.util.Map;
import java.util.SortedMap;

/**
 * An activity from the Coach500 watch.
 */
public class SdkActivityOnCoach500 extends SdkActivity {

	/*
	 * Identification number of this activity.
	 */
	private Integer activityId;
	
	public final static String TAG = SdkActivityOnCoach500.class.getSimpleName();
	/*
	 * Current activity. That attribute is used to make the link between the current
	 * activity and the incoming responseFrame. So do not fill it if the current 
	 * activity does not match with the Frame being used in Factory method
	 */
	public static Integer currentActivityId = null;

	/*
	 * the total number of activities.
	 */
	public static Integer numberOfActivities = 0;
	/*
	 * Common header of the activity.
	 */
	private CommonHeader commonHeader;

	/*
	 * The potential correspondant headers in case of sport activity
	 */
	private AltimeterHeader altimeterHeader;
	private DailyHeader dailyHeader;
	private GenericSportHeader genSportHeader;
	private GpsHeader gpsHeader;
	private HeartRateHeader heartRateHeader;
	private SpeedAndDistanceHeader speedAndDistanceHeader;
	private StopWatchHeader stopWatchHeader;
	private SwimLapHeader swimLapHeader;

	/*
	 * Theoretical end time of the activity.
	 */
	private Integer theoricalEndOfActivity = null;

	/**
	 * Public constructor used by the Factory Method.
	 * Increments the total number of activities.
	 * @param header : common header which defines the activity
	 * @param id : unique identifier to keep file names safe
	 */
	public SdkActivityOnCoach500(CommonHeader header, int id) {
		// Every construction bumps this static counter and also overwrites the static
		// currentActivityId, so both reflect the most recently built activity across all
		// instances.
		SdkActivityOnCoach500.numberOfActivities += 1;
		activityId = id;
		// The header must carry the activity id before setGenericHeader copies it into the SDK
		// header.
		header.setActivityID(activityId);
		commonHeader = header;
		currentActivityId = activityId;
		// commonHeader has to be assigned before this call, because the SDK header is built from
		// it.
		setGenericHeader();
	}

	/**
	 * Fill the map sportsessions with a flow of ResponseFrame. and generate
	 * also ALL sessions, because they have shared attributes.
	 * 
	 * @param flow
	 *            : the full list of waited ResponseFrame to get one complete
	 *            activity
	 */
	private void generateActivityFlowAndSessions(LinkedList<ResponseFrame> flow) {

		// With a null or empty flow, no factory runs and the session maps keep whatever they held
		// before.
		if (flow != null && !flow.isEmpty()) {

			// Use the shared session factory for this activity.
			SessionFactory sportSessionFactory = new SessionFactoryShared<>(this);

			// Generate all sessions
			sportSessionFactory.generateActivityFlowAndSessions(flow);

			// grab results
			hmSessions = sportSessionFactory.getHmSessions();
			// All five session maps come from the same factory run, so they share attributes and
			// must be taken together.
			smSportSessions = sportSessionFactory.getSmSportSessions();
			smGeneralSessions = sportSessionFactory.getSmGeneralSessions();
			smIdleSessions = sportSessionFactory.getSmIdleSessions();
			smSleepSessions = sportSessionFactory.getSmSleepSessions();
		}
	}

	/**
	 * As we want to keep continuous stopwatch along all the activity, we need
	 * to reset the seed for the next element of the map.
	 * 
	 * @param smStopwatchheader
	 *            : key is Integer (responseframe ID) and
	 *            contents Stopwatch header
	 */
	private void setStopWatchForStopWatchHeader(Map<Integer, StopWatchHeader> smStopwatchheader, int stopWatch) {
		// only if there is one stopwatch header at least
		if (smStopwatchheader.size() > 0) {
			int previousstopwatch = stopWatch;
			for (Map.Entry<Integer, StopWatchHeader> entry : smStopwatchheader.entrySet()) {
				StopWatchHeader s = entry.getValue();
				// Each header's stopwatch is the previous stopwatch minus its own total duration,
				// walking the map in iteration order; a seed of 1000 with durations 300 and 200
				// gives 700, then 500.
				s.setStopwatch(previousstopwatch - s.getTotalDuration().intValue());
				previousstopwatch = s.getStopWatch();
			}
			// The map is emptied after use, so the caller's map is consumed by this call.
			smStopwatchheader.clear();
		}
	}

	@Override
	public void addToFrameFlow(ResponseFrame frame) {
		frameFlow.add(frame);
	}

	@Override
	public Integer getActivityDay() {
		return commonHeader.getDay();
	}

	@Override
	public Integer getActivityHour() {
		return commonHeader.getHour();
	}

	@Override
	public Integer getActivityMinutes() {
		return commonHeader.getMinutes();
	}

	@Override
	public Integer getActivityMonth() {
		return commonHeader.getMonth();
	}

	@Override
	public Integer getActivityNumberOfRecords() {
		return commonHeader.getNumberOfpoints();
	}

	@Override
	public Integer getActivitySeconds() {
		return commonHeader.getSeconds();
	}

	@Override
	public Integer getActivityYear() {
		return commonHeader.getYear();
	}

	@Override
	public Date getDate() {
		// This uses the deprecated Date constructor, which reads the year as an offset from 1900
		// and the month as 0 to 11, and leaves seconds at zero.
		return new Date(getActivityYear(), getActivityMonth(), getActivityDay(), getActivityHour(), getActivityMinutes());
	}

	@Override
	public Integer getNumberOfHeaders() {
		return commonHeader.getNumberOfHeaders();
	}

	@Override
	public Integer getResponseFrameID() {
		return commonHeader.getResponseFrameID();
	}

	@Override
	public SdkSession getSession(Integer id) {
		return hmSessions.get(id);
	}

	@Override
	public Integer getTotalKCal() {
		return commonHeader.getTotalKCal();
	}

	/**
	 * @param commonHeader
	 *            the commonHeader to set
	 */
	@Override
	public void setCommonHeader(CommonHeader commonHeader) {
		this.commonHeader = commonHeader;
		// Rebuilds the SDK header so it reflects the new common header.
		setGenericHeader();
	}

	/**
	 * @param header
	 *            the dailyHeader to set
	 */
	@Override
	public void setDailyHeader(DailyHeader header) {
		this.dailyHeader = header;
		// The SDK header embeds the daily step values, so it is rebuilt whenever the daily header
		// changes.
		setGenericHeader();
	}

	/**
	 * In case of coach500 world, there is no definitive end of all activities.
	 * The given time is only kept for the last activity; the other ones end
	 * at the end of the day.
	 */
	@Override
	public void setEndOfActivityTime(Integer time) {
		// An activity counts as the last one only when its id equals the number of activities
		// built so far; with ids 1, 2, 3 only activity 3 keeps the given time, while 1 and 2 get
		// ENDOFDAY.
		if (getActivityID().intValue() == numberOfActivities.intValue()) {
			theoricalEndOfActivity = time;
		} else {
			theoricalEndOfActivity = SdkSession.ENDOFDAY;
		}
	}

	/**
	 * Rebuilds the generic SDK header from the common and daily headers.
	 */
	public void setGenericHeader() {
		// With no daily header, step objective and total steps fall back to DUMB_EMPTY_VALUE, so
		// this is safe to call before setDailyHeader.
		sdkHeader = new SdkHeaderOnCoach500(activityId,
				dailyHeader == null ? DUMB_EMPTY_VALUE : dailyHeader.getStepObjective(),
						dailyHeader == null ? DUMB_EMPTY_VALUE : dailyHeader.getTotalSteps(),
								commonHeader.getYear(), commonHeader.getMonth(), commonHeader.getDay(),
								commonHeader.getHour(), commonHeader.getMinutes(),commonHeader.getActivityID(), commonHeader.getNumberOfpoints());
	}

	/**
	 * First Factory by Activity , then factory by Session.
	 */
	@Override
	public void toCSV() {
		// First, Generate all Activity, and then next the CSV string in one go.
		generateActivityFlowAndSessions(frameFlow);
		
		// Then init/prepare file according to initial info
		CSVUtils.initActivityOnCoach500(activityId);

		// Both inserts go to position 0, so the second one ends up first: the header string comes
		// before the column header line.
		insertCsvString(0,CSVGeneratorUtils.getCommonColumnHeader());		
		insertCsvString(0, 	getCsvStringHeader().toString());

		// Now store the existing CSV string into associated file.
		CSVUtils.writeInActivityFile(getCsvString());

		// And Last : clean the CSV memory
		cleanCsvMemory();
	}

	@Override
	public String toString() {
		StringBuilder sbActivity = new StringBuilder();
		sbActivity.append("Year : " + getActivityYear() + "\n");
		sbActivity.append("Day : " + getActivityDay() + "\n");
		sbActivity.append("Hour : " + getActivityHour() + "\n");
		sbActivity.append("minutes : " + getActivityMinutes() + "\n");
		sbActivity.append("activityID : " + getActivityID() + "\n");
		sbActivity.append("number of measures : " + getActivityNumberOfRecords() + "\n");
		sbActivity.append("\nSESSIONS AND MEASURES :\n");

		// The sport sessions map stays null until toCSV has generated the sessions, so the null
		// check is needed.
		if (smSportSessions == null || smSportSessions.isEmpty()) {
			sbActivity.append("No sport session for this activity.");
		} else {
			for (SdkSportSession sportSession : getSportSessions().values()) {
				sbActivity.append(sportSession.toString());
			}
		}

		if (smGeneralSessions == null || smGeneralSessions.isEmpty()) {
			sbActivity
			.append("No general session for this activity. It is not so common, consider a possible problem.");
		} else {
			for (SdkGeneralSession generalSession : getGeneralSessions().values()) {
				sbActivity.append(generalSession.toString());
			}
		}
		return sbActivity.toString();
	}

	@Override
	public Integer getActivityID() {
		return activityId;
	}

	@Override
	public AltimeterHeader getAltimeterHeader() {
		return altimeterHeader;
	}

	@Override
	public BikingCadenceHeader getBikingCadenceHeader() {
		return null;
	}

	@Override
	public BikingPowerHeader getBikingPowerHeader() {
		return null;
	}

	@Override
	public BikingSpeedHeader getBikingSpeedHeader() {
		return null;
	}

	@Override
	public CommonHeader getCommonHeader() {
		return commonHeader;
	}

	@Override
	public DailyHeader getDailyHeader() {
		return this.dailyHeader;
	}

	/**
	 * @return the smGeneralsessions
	 */
	@Override
	public SortedMap<Integer, SdkGeneralSession> getGeneralSessions() {
		return smGeneralSessions;
	}

	@Override
	public GenericSportHeader getGenericSportHeader() {
		return genSportHeader;
	}

	@Override
	public GpsHeader getGpsHeader() {
		return gpsHeader;
	}

	@Override
	public SdkHeader getHeader() {
		return sdkHeader;
	}

	@Override
	public HeartRateHeader getHeartRateHeader() {
		return heartRateHeader;
	}

	/**
	 * @return the smIdleSessions
	 */
	@Override
	public SortedMap<Integer, SdkIdleSession> getIdleSessions() {
		return smIdleSessions;
	}

	@Override
	public SdkActivityCommonInterface newInstance(int activityId,CommonHeader header) {
		return null;
	}

	@Override
	public MultiAltimeterHeader getMultiAltimeterHeader() {
		return null;
	}

	/**
	 * @return the smSleepSessions
	 */
	@Override
	public SortedMap<Integer, SdkSleepSession> getSleepSessions() {
		return smSleepSessions;
	}

	/**
	 * @return the speedAndDistanceHeader
	 */
	public SpeedAndDistanceHeader getSpeedAndDistanceHeader() {
		return speedAndDistanceHeader;
	}

	/**
	 * @return the smSportSessions
	 */
	@Override
	public SortedMap<Integer, SdkSportSession> getSportSessions() {
		return smSportSessions;
	}

	/**
	 * @return the stopWatchHeader
	 */
	public StopWatchHeader getStopWatchHeader() {
		return stopWatchHeader;
	}

	@Override
	public SwimLapHeader getSwimLapHeader() {
		return swimLapHeader;
	}

	@Override
	public SwimLengthHeader getSwimLengthHeader() {
		return null;
	}

	@Override
	public VO2MaxCFIHeader getVO2MaxCFIHeader() {
		return null;
	}

	@Override
	public boolean isDailyActivity() {
		// A daily activity is exactly one that has received a daily header.
		return dailyHeader == null ? false : true;
	}

	@Override
	public void setAltimeterHeader(AltimeterHeader header) {
		altimeterHeader = header;
	}

	@Override
	public void setBikingCadenceHeader(BikingCadenceHeader header) {
	}

	@Override
	public void setBikingPowerHeader(BikingPowerHeader header) {
	}

	@Override
	public void setBikingSpeedHeader(BikingSpeedHeader header) {
	}

	/**
	 * @param header
	 *            the generic sport header to set
	 */
	@Override
	public void setGenericSportHeader(GenericSportHeader header) {
		genSportHeader = header;
	}

	@Override
	public void setGpsHeader(GpsHeader header) {
		gpsHeader = header;
	}

	@Override
	public void setHeartRateHeader(HeartRateHeader header) {
		heartRateHeader = header;
	}

	@Override
	public void setMultiAltimeterHeader(MultiAltimeterHeader header) {
	}

	/**
	 * @param header
	 *            the speedAndDistanceHeader to set
	 */
	@Override
	public void setSpeedAndDistanceHeader(SpeedAndDistanceHeader header) {
		speedAndDistanceHeader = header;
	}

	/**
	 * @param header
	 *            the stopWatchHeader to set
	 */
	@Override
	public void setStopWatchHeader(StopWatchHeader header) {
		stopWatchHeader = header;
	}

	/**
	 * @param header
	 *            the swimLapHeader to set
	 */
	@Override
	public void setSwimLapHeader(SwimLapHeader header) {
		swimLapHeader = header;
	}

	@Override
	public void setSwimLengthHeader(SwimLengthHeader header) {
	}

	@Override
	public void setVO2MaxCFIHeader(VO2MaxCFIHeader header) {
	}
}
