/*
 * Holds one OnMove200 activity: the static create method sets its id and header, builds its
 * sessions with generateData, then writes its CSV file. generateData hands the frame list to
 * SessionFactoryOnMove200 and keeps the factory's session maps, while the date and time getters
 * read the SdkHeaderOnMove200. General, idle and sleep queries give new empty maps, the per-sensor
 * header getters shown here return null, and their setters do nothing. Calls must run in the order
 * create uses, because toCSV writes whatever the activity holds at that moment.
 */
package dec.geo.sdk.businesslayer.data.sdkactivities;

import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkGeneralSession;
import dec.geo.sdk.businesslayer.data.SdkIdleSession;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSleepSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.businesslayer.data.dataframe.PointData;
import dec.geo.sdk.businesslayer.data.factories.SessionFactory;
import dec.geo.sdk.businesslayer.data.factories.SessionFactoryOnMove200;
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
import dec.geo.sdk.businesslayer.data.sdkheaders.SdkHeaderOnMove200;
import dec.geo.sdk.utils.CSVGeneratorUtils;
import dec.geo.sdk.utils.logger.CSVUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * An activity from the OnMove200 watch, holding only sport sessions.
 */
public class SdkActivityOnMove200 extends SdkActivity {

	private int activityID;
	/**
	 * Sport sessions kept in ascending key order; generateData replaces this map with the
	 * factory's own map.
	 */
	private SortedMap<Integer, SdkSportSession> sportSessions = new TreeMap<Integer, SdkSportSession>();
	/**
	 * Every session by id; getActivityNumberOfRecords and getSession read from this map, which
	 * generateData also replaces.
	 */
	private Map<Integer, SdkSession> sessions = new HashMap<Integer, SdkSession>();
	/**
	 * Starts as an empty header so the getters have an object before setHeader runs;
	 * getNumberOfHeaders, getTotalKCal and the date getters use it without a null check.
	 */
	private SdkHeaderOnMove200 header = new SdkHeaderOnMove200();

	/**
	 * Builds an activity, generates its sessions and writes its CSV file.
	 * 
	 * @param id
	 *            of the activity
	 * @param header
	 *            header of the activity
	 * @param list
	 *            of responseFrame
	 */
	public static SdkActivityOnMove200 create(int id, SdkHeaderOnMove200 header, List<ResponseFrame> list) {
		SdkActivityOnMove200 activity = new SdkActivityOnMove200();
		activity.setActivityID(id);
		activity.setHeader(header);
		// Sessions and the frame flow are built before toCSV, so the activity is filled when its
		// CSV is written.
		activity.generateData(list);
		activity.toCSV();
		return activity;
	}

	/**
	 * @param point
	 *            the normal data we gather after analyze, and convert it to a
	 *            hr measure
	 * @return a new data with HR stuff.
	 */
	private HeartRateData generateHeartateData(PointData point) {
		// The new measure keeps the point's response frame id, so it stays linked to the same
		// frame as its source point.
		HeartRateData heartrateData = new HeartRateData(point.getResponseFrameID());
		heartrateData.setStopWatch(point.getStopWatch());
		heartrateData.setActivityType(point.getActivityType());
		heartrateData.setHrValue(point.getHeartrate());
		return heartrateData;
	}

	@Override
	public void addToFrameFlow(ResponseFrame frame) {
		frameFlow.add(frame);
	}

	public void generateData(List<ResponseFrame> list) {
		// Clearing all three collections first means a second call starts fresh instead of adding
		// to the previous frames and sessions.
		frameFlow.clear();
		sportSessions.clear();
		sessions.clear();
		// The factory receives this activity, so it can read its header and id while building
		// sessions.
		SessionFactory sessionFactory = new SessionFactoryOnMove200(this);
		sessionFactory.generateActivityFlowAndSessions(list);

		// Both maps are swapped for the factory's maps rather than copied into the cleared ones.
		sessions = sessionFactory.getHmSessions();
		sportSessions = sessionFactory.getSmSportSessions();

		// The frame flow is filled only after the factory has finished with the list.
		frameFlow.addAll(list);
	}

	@Override
	public Integer getActivityDay() throws NoSuchMethodError {
		return header.getDay();
	}

	@Override
	public Integer getActivityHour() throws NoSuchMethodError {
		return header.getHour();
	}

	@Override
	public Integer getActivityID() {
		return activityID;
	}

	@Override
	public Integer getActivityMinutes() throws NoSuchMethodError {
		return header.getMinutes();
	}

	@Override
	public Integer getActivityMonth() throws NoSuchMethodError {
		return header.getMonth();
	}

	@Override
	public Integer getActivityNumberOfRecords() {

		int nbRecords = 0;
		// Only the session under key 0 is counted; once the map is non-empty it must hold key 0,
		// since its entry is used without a null check.
		Integer mainSessionID = 0;

		if (sessions == null || sessions.isEmpty()) {
			return nbRecords;
		}

		if (sessions.get(mainSessionID).getSessionsMeasures() != null) {
			// Plain measures and GPS measures are added together, so a session 0 with 120 measures
			// and 30 GPS measures gives 150 records.
			nbRecords += sessions.get(mainSessionID).getSessionsMeasures().size();
		}
		if (sessions.get(mainSessionID).getSessionsGpsMeasures() != null) {
			nbRecords += sessions.get(mainSessionID).getSessionsGpsMeasures().size();
		}

		return nbRecords;
	}

	@Override
	public Integer getActivitySeconds() throws NoSuchMethodError {
		// No seconds are kept for this watch, so getDate always sets the second field to 0.
		return 0;
	}

	@Override
	public Integer getActivityYear() throws NoSuchMethodError {
		return header.getYear();
	}

	/**
	 * @return the commonHeader
	 */
	@Override
	public CommonHeader getCommonHeader() {
		return header != null ? header.getCommonHeader() : null;
	}

	@Override
	public Date getDate() {
		// Fields not set below, such as milliseconds, keep the values of the moment this Calendar
		// was created.
		Calendar calendar = Calendar.getInstance();

		// Two-digit years are counted from 2000
		if (getActivityYear() < 100) {
			// A year of 23 becomes 2023, while a year of 150 or more is used as given.
			calendar.set(Calendar.YEAR, getActivityYear() + 2000);
		} else {
			calendar.set(Calendar.YEAR, getActivityYear());
		}
		// Calendar months start at 0, so header month 3 becomes 2, which is March.
		calendar.set(Calendar.MONTH, getActivityMonth() - 1);
		calendar.set(Calendar.DAY_OF_MONTH, getActivityDay());
		calendar.set(Calendar.HOUR_OF_DAY, getActivityHour());
		calendar.set(Calendar.MINUTE, getActivityMinutes());
		calendar.set(Calendar.SECOND, getActivitySeconds());
		return calendar.getTime();
	}

	/**
	 * @return an empty map of general sessions
	 */
	@Override
	public SortedMap<Integer, SdkGeneralSession> getGeneralSessions() {
		// A new empty map on each call, so anything put into the returned map is not kept.
		return new TreeMap<Integer, SdkGeneralSession>();
	}

	/**
	 * @return the header
	 */
	@Override
	public SdkHeaderOnMove200 getHeader() {
		return header;
	}

	/**
	 * @return an empty map of idle sessions
	 */
	@Override
	public SortedMap<Integer, SdkIdleSession> getIdleSessions() {
		// As with general sessions, a new empty map each time.
		return new TreeMap<Integer, SdkIdleSession>();
	}

	@Override
	public Integer getNumberOfHeaders() {
		// Counts the non-null headers among common, details and training, giving a value from 0 to
		// 3.
		Integer countHeader = 0;

		if (header.getCommonHeader() != null) {
			countHeader++;
		}
		if (header.getDetailsHeader() != null) {
			countHeader++;
		}
		if (header.getTrainingHeader() != null) {
			countHeader++;
		}
		return countHeader;
	}

	/**
	 * @return the session with the given id
	 */
	@Override
	public SdkSession getSession(Integer id) {
		return sessions.get(id);
	}

	@Override
	public SortedMap<Integer, SdkSleepSession> getSleepSessions() {
		// Again a new empty map on each call.
		return new TreeMap<Integer, SdkSleepSession>();
	}

	@Override
	public Integer getTotalKCal() {
		if (header.getCommonHeader() != null) {
			// Calories come from the common header alone; with no common header the total is 0.
			return header.getCommonHeader().getTotalKCal();
		} else {
			return 0;
		}
	}

	/**
	 * @param commonHeader
	 *            the commonHeader to set
	 */
	@Override
	public void setCommonHeader(CommonHeader commonHeader) {
		// A null argument is ignored, so an existing common header is never cleared through this
		// method.
		if (commonHeader != null) {
			this.header.setCommonHeader(commonHeader);
		}
	}

	@Override
	public void setEndOfActivityTime(Integer time) {
		// Nothing
	}

	@Override
	public void toCSV() {
		// Init/prepare file according to initial info
		CSVUtils.initActivityOnCoach500(getActivityID());
		insertCsvString(0, CSVGeneratorUtils.getCommonColumnHeader());		
		// Both strings are inserted at position 0, so this header text ends up in front of the
		// column header and both precede the data rows.
		insertCsvString(0, 	getCsvStringHeader().toString());

		// Now store the existing CSV string into associated file.
		CSVUtils.writeInActivityFile(getCsvString());
		// And Last : clean the CSV memory
		cleanCsvMemory();
	}

	@Override
	public String toString() {
		// getActivityNumberOfRecords and getDate are both called here, so a header must be set
		// before printing.
		return "SdkActivityOnMove200{" + "activityID=" + activityID + ", nb headers=" + getNumberOfHeaders()
				+ ", nb Measures=" + getActivityNumberOfRecords() + ", StartTime =" + getDate() + "}";
	}

	@Override
	public AltimeterHeader getAltimeterHeader() {
		return null;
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
	public DailyHeader getDailyHeader() {
		return null;
	}

	@Override
	public GenericSportHeader getGenericSportHeader() {
		return null;
	}

	@Override
	public GpsHeader getGpsHeader() {
		return null;
	}

	@Override
	public HeartRateHeader getHeartRateHeader() {
		return null;
	}

	@Override
	public MultiAltimeterHeader getMultiAltimeterHeader() {
		return null;
	}

	@Override
	public SortedMap<Integer, SdkSportSession> getSportSessions() {
		return sportSessions;
	}

	@Override
	public SwimLapHeader getSwimLapHeader() {
		return null;
	}

	@Override
	public SwimLengthHeader getSwimLengthHeader() {
		return null;
	}

	@Override
	public VO2MaxCFIHeader getVO2MaxCFIHeader() {
		return null;
	}

	/**
	 * Always null, so no copy of this activity can be made through this method.
	 */
	@Override
	public SdkActivityCommonInterface newInstance(int activityId, CommonHeader header) {
		return null;
	}

	/**
	 * @param activityID
	 *            the activityID to set
	 */
	public void setActivityID(int activityID) {
		this.activityID = activityID;
	}

	@Override
	public void setAltimeterHeader(AltimeterHeader altimeterHeader) {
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

	@Override
	public void setDailyHeader(DailyHeader header) {
	}

	@Override
	public void setGenericSportHeader(GenericSportHeader genericHeader) {
	}

	@Override
	public void setGpsHeader(GpsHeader gpsHeader) {
	}

	/**
	 * @param header
	 *            the header to set
	 */
	public void setHeader(SdkHeaderOnMove200 header) {
		// The given header replaces the default one as is; the date getters and getNumberOfHeaders
		// then read from it.
		this.header = header;
	}

	@Override
	public void setHeartRateHeader(HeartRateHeader heartRateHeader) {
	}

	@Override
	public void setMultiAltimeterHeader(MultiAltimeterHeader header) {
	}

	@Override
	public void setSpeedAndDistanceHeader(SpeedAndDistanceHeader speedAndDistanceHeader) {
	}

	@Override
	public void setStopWatchHeader(StopWatchHeader stopWatchHeader) {
	}

	@Override
	public void setSwimLapHeader(SwimLapHeader swimLapHeader) {
	}

	@Override
	public void setSwimLengthHeader(SwimLengthHeader header) {
	}

	@Override
	public void setVO2MaxCFIHeader(VO2MaxCFIHeader header) {
	}
}
