/*
 * Builds a single sport session from a frame list, handling only GPS and point data frames plus
 * the common header, which the base class ignores; any other frame type reaching its stub throws
 * NoSuchMethodError. init creates the maps and a fresh session and starts the activity's CSV
 * output with a header line built from the activity's common header. Each data handler adds
 * measures to the session and writes one CSV row per measure, and close stores the session under
 * index 0 in both the general and the sport map.
 */
package dec.geo.sdk.businesslayer.data.factories;

import dec.geo.sdk.businesslayer.config.data.ConfigResponseFrameIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.businesslayer.data.SdkSession;
import dec.geo.sdk.businesslayer.data.SdkSportSession;
import dec.geo.sdk.businesslayer.data.SessionType;
import dec.geo.sdk.businesslayer.data.dataframe.GpsData;
import dec.geo.sdk.businesslayer.data.dataframe.HeartRateData;
import dec.geo.sdk.businesslayer.data.dataframe.PointData;
import dec.geo.sdk.businesslayer.data.sdkactivities.SdkActivityOnMove200;

import java.util.HashMap;
import java.util.List;
import java.util.TreeMap;

public class SessionFactoryOnMove200 extends SessionFactory 
{
	private final static String TAG = SessionFactoryOnMove200.class.getSimpleName();

	/**
	 * Shared by both data handlers, so each gap counts from the previous measure of either kind;
	 * it starts at 0 in init, so for stopwatch values 12 then 15 the gaps are 12 and 3.
	 */
	private  Integer          lastMeasureStopWatch;
	private  SdkSession       session;
	private  int              sportIndex;
	private  ResponseFrame    responseFrame;

	private  SdkActivityOnMove200 activityRef;

	public SessionFactoryOnMove200(SdkActivityOnMove200 activity) { 
		this.activityRef = activity;
	}
	
	/**
	 * return a heart rate entity from a point data entity
	 * @param pointData
	 * @return
	 */
	private HeartRateData generateHeartateData(PointData pointData) {
		HeartRateData hrm = new HeartRateData(pointData.getResponseFrameID());
		hrm.setStopWatch(pointData.getStopWatch());
		hrm.setActivityType(pointData.getActivityType());
		hrm.setHrValue(pointData.getHeartrate());
		return hrm;
	}
  // Place cleanup code here
  public void close() {
		// need to add to final collections
		hmSessions.put(this.sportIndex, this.session);
		// The cast holds because init always creates an SdkSportSession, and both maps get index 0
		// because sportIndex is set only in init.
		smSportSessions.put(this.sportIndex, (SdkSportSession) this.session);
	}

	// Place initialisation code here
	public void init() {
		smSportSessions = new TreeMap<Integer, SdkSportSession>();
		hmSessions = new HashMap<Integer, SdkSession>();
		lastMeasureStopWatch = 0;
		session = new SdkSportSession(ConfigResponseFrameIdentifier.GPS_DATA);
		session.setSessionType(SessionType.SPORT_SESSION);
		//Clean Memory
		activityRef.cleanCsvMemory();

		//Genera headers para los CSVs.
		activityRef.generateCsvStringHeader(activityRef.getHeader().getCommonHeader().toString());
		this.sportIndex = 0;
	}
	// Place initialisation code here
	public void initFrame(ResponseFrame  frame) {
		// Kept so the CSV rows can include the current frame's string, which is why initFrame must
		// run before the handlers.
		this.responseFrame = frame;
	}
	// Place cleanup code here
	public void cleanFrame() {
	}
	public void rfGpsData(List rfData) 
	throws NoSuchMethodError
	{
		int timeBetweenSeconds;

		@SuppressWarnings("unchecked")
		List<GpsData> gpsDataArray = rfData;
		for (GpsData gpsData: gpsDataArray) {

			// apply modifier for GPS data
			gpsData.applyGpsDataModifier(Math.pow(10,6));

			this.session.addGpsMeasureToSession(gpsData.getStopWatch(), gpsData);
			// Measures that arrive out of stopwatch order give a negative gap here.
			timeBetweenSeconds = (gpsData.getStopWatch() - this.lastMeasureStopWatch);	
			this.lastMeasureStopWatch = gpsData.getStopWatch();
			
			//Genera CSV de GPS
			activityRef.generateCsvString(responseFrame.getResponseFrameString(),activityRef.getActivityID(), session.getSessionType().name(),ConfigResponseFrameIdentifier.GPS_DATA,gpsData,gpsData.getStopWatch(),timeBetweenSeconds);
		}
	}
	public void rfPointData(List rfData) 
	throws NoSuchMethodError
	{
		int timeBetweenSeconds;

		@SuppressWarnings("unchecked")
		List<PointData> pointDataArray = (List<PointData>)rfData;

		for (PointData pointData: pointDataArray) {

			// add point data object to session
			this.session.addMeasureToSession(pointData.getStopWatch(), pointData);
			timeBetweenSeconds = (pointData.getStopWatch() - this.lastMeasureStopWatch);	
			this.lastMeasureStopWatch = pointData.getStopWatch(); 

			//Create session csv string
			activityRef.generateCsvString(this.responseFrame.getResponseFrameString(),activityRef.getActivityID(),this.session.getSessionType().name(),ConfigResponseFrameIdentifier.POINT_DATA,pointData,pointData.getStopWatch(),timeBetweenSeconds);

        	// any point data with a heart rate generates a heart rate entry
        	if (pointData.getHeartrate() != null) {

        		// The heart rate entry reuses the point's frame ID, stopwatch and activity type,
        		// and is written as a separate HEART_RATE_DATA row with the same gap as the point
        		// row.
        		HeartRateData hRPoint = generateHeartateData(pointData);
        		
        		// add heart rate point to session and stopwatch marker 
        		this.session.addHRMeasureToSession(pointData.getStopWatch(), hRPoint);
        		
        		activityRef.generateCsvString(this.responseFrame.getResponseFrameString(),activityRef.getActivityID(),this.session.getSessionType().name(),ConfigResponseFrameIdentifier.HEART_RATE_DATA,hRPoint,pointData.getStopWatch(),timeBetweenSeconds);
        	}
        }
    }
}
